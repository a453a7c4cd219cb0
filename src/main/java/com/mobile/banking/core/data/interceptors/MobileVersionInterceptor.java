/*
 * OkHttp interceptor that sets a Mobile-Version header on every request. The value is the prefix
 * AND followed by the installed versionName, so version 2.3.1 gives AND2.3.1.
 */
package com.mobile.banking.core.data.interceptors;

import android.content.Context;
import android.content.pm.PackageManager;

import com.mobile.banking.core.util.base.CrashlyticsLogger;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class MobileVersionInterceptor implements Interceptor {

  private Context context;

  @Inject
  MobileVersionInterceptor(Context context) {
    this.context = context;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();

    // If the package lookup fails, the header is still sent with just the prefix.
    String mobileVersion = "AND";
    try {
      mobileVersion += context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
      timber.log.Timber.d("%s %s", "Mobile-Version", mobileVersion);
    } catch (PackageManager.NameNotFoundException e) {
      CrashlyticsLogger.logError(e);
    }

    // header replaces any existing Mobile-Version value instead of adding a second one.
    return chain.proceed(request.newBuilder().header("Mobile-Version", mobileVersion).build());
  }
}

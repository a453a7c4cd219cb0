/*
 * OkHttp interceptor that adds a User-Agent of the form ID/<cached install timestamp>
 * okhttp/3.12.1 to each request.
 */
package com.mobile.banking.core.data.interceptors;

import com.mobile.banking.core.util.base.InstallTimestamp;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Response;

@Singleton
public final class UserAgentInterceptor implements Interceptor {

  private final InstallTimestamp appIdManager;

  @Inject
  public UserAgentInterceptor(InstallTimestamp appIdManager) {
    this.appIdManager = appIdManager;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    // addHeader appends rather than replaces, so a request that already has a User-Agent sends
    // both values.
    Response response = chain.proceed(chain.request().newBuilder()
        .addHeader("User-Agent", "ID/" + this.appIdManager.getCachedInstallTimestamp() + " okhttp/3.12.1")
        .build());
    return response;
  }


}

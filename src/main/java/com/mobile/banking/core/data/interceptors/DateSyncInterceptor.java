/*
 * OkHttp interceptor that sets the shared DateSelection clock from each response's Date header
 * once the request completes. When the header is absent, it falls back to device time.
 */
package com.mobile.banking.core.data.interceptors;

import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.base.CrashlyticsLogger;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Response;

@Singleton
public class DateSyncInterceptor implements Interceptor {

  private DateSelection clock;

  @Inject
  public DateSyncInterceptor(DateSelection clock) {
    this.clock = clock;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Response response = chain.proceed(chain.request());

    String dateString = response.header("date");
    // The pattern matches dates such as "Tue, 3 Jun 2008 11:05:30 GMT". The English locale lets
    // day and month names parse on any device language.
    DateFormat format = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH);
    try {
      if (dateString == null) {
        clock.setDate(System.currentTimeMillis());
      } else {
        clock.setDate(format.parse(dateString).getTime());
      }
    } catch (ParseException e) {
      // An unparsable header is only logged; the clock keeps its previous value and the response
      // still passes through.
      CrashlyticsLogger.logError(e);
    }
    return response;
  }
}

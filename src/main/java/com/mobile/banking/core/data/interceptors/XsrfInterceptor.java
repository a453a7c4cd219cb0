/*
 * OkHttp interceptor that keeps an XSRF token in memory across calls. It sends the last token seen
 * as X-XSRF-TOKEN, and it updates the token from any XSRF-TOKEN Set-Cookie in the response. The
 * token is cleared after a 401, a 403 or a logout path.
 */
package com.mobile.banking.core.data.interceptors;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class XsrfInterceptor implements Interceptor {

  /**
   * Null until a response sets XSRF-TOKEN, so the first request goes out without the header.
   */
  private String token;
  private final CookieParser cookieParser;

  @Inject
  public XsrfInterceptor(CookieParser cookieParser) {
    this.cookieParser = cookieParser;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    if (token != null) {
      request = request.newBuilder().header("X-XSRF-TOKEN", token).build();
    }
    final Response response = chain.proceed(request);
    final String newToken = cookieParser.parseCookie(response, "XSRF-TOKEN");
    if (newToken != null) {
      token = newToken;
    }
    // Runs after the update, so a 401 response that also sets the cookie still ends with no token.
    clearTokenIfExpired(response);
    return response;
  }

  private void clearTokenIfExpired(Response response) {
    if (response.code() == 401 || response.code() == 403 || isLogoutResponse(response)) {
      token = null;
    }
  }

  private boolean isLogoutResponse(Response response) {
    return response.request().url().encodedPath().contains("mobile/logout");
  }

}

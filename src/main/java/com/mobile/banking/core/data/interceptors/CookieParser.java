/*
 * Contract for reading one cookie's value from an OkHttp response.
 */
package com.mobile.banking.core.data.interceptors;

import okhttp3.Response;

public interface CookieParser {
  String parseCookie(Response response, String name);
}

/*
 * Cookie parser that scans the response's Set-Cookie headers in order and returns the value from
 * the first header containing the key. HttpException uses it directly to read tracking_id.
 */
package com.mobile.banking.core.data.interceptors;

import com.mobile.banking.core.util.ext.StringExtensions;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Response;

public final class SetCookieParser implements CookieParser {
  @Inject
  public SetCookieParser() {
  }

  @Override
  public String parseCookie(Response response, String cookieKey) {
    List<String> cookieValues = response.headers().values("Set-Cookie");
    // Null header values are dropped before the scan.
    Iterator iterator = ((Iterable) kotlin.collections.CollectionsKt.filterNotNull((Iterable) cookieValues)).iterator();
    String cookie = null;
    while (iterator.hasNext()) {
      String candidate = (String) iterator.next();
      // Case-sensitive substring test on the whole header, not only the cookie name. When nothing
      // matches, cookie stays null.
      if (kotlin.text.StringsKt.contains((CharSequence) candidate, (CharSequence) cookieKey, false)) {
        cookie = candidate;
        break;
      }
    }

    // Value of the first matching Set-Cookie header, taken between '=' and ';'
    return cookie != null ? StringExtensions.substringBetween(cookie, "=", ";") : null;
  }
}

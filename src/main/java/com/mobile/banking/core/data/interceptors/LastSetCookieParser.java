/*
 * Cookie parser that walks the response's Set-Cookie headers from last to first, so the latest
 * matching header wins.
 */
package com.mobile.banking.core.data.interceptors;

import com.mobile.banking.core.util.ext.StringExtensions;

import java.util.List;
import java.util.ListIterator;

import okhttp3.Response;

public final class LastSetCookieParser implements CookieParser {
  @Override
  public String parseCookie(Response response, String cookieKey) {
    List cookieValues = response.headers().values("Set-Cookie");
    ListIterator listIterator = cookieValues.listIterator(cookieValues.size());
    String preprocessedCookie;
    // Ends with null when the headers run out, or with the first header found scanning backwards
    // whose text contains cookieKey. The match is a case-sensitive substring test on the whole
    // header.
    do {
      if (!listIterator.hasPrevious()) {
        preprocessedCookie = (String)null;
        break;
      }

      preprocessedCookie = (String)listIterator.previous();
    } while(!kotlin.text.StringsKt.contains((CharSequence)preprocessedCookie, (CharSequence)cookieKey, false));

    String cookie = preprocessedCookie;
    return cookie != null ? StringExtensions.substringBetween(cookie, "=", ";") : null;
  }
}

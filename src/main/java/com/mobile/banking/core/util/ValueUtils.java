/*
 * Static null-tolerant helpers: reading nullable Booleans, checking strings, collections, maps and
 * arrays for emptiness, counting characters, parsing "1"/"0" flags and joining values with a
 * delimiter.
 */
package com.mobile.banking.core.util;

import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class ValueUtils {

  private ValueUtils() {}

  public static boolean isTrue(final Boolean b) {
    // Null counts as false.
    return null != b && b;
  }

  public static boolean isTrueOrNull(final Boolean b) {
    // Null counts as true, for flags that default to allowed.
    return null == b || b;
  }

  public static boolean isEmptyValue(final Object object) {
    if (object == null) return true;

    if(object instanceof String) {
      return TextUtils.isEmpty((String) object);
    }

    if(object instanceof Collection) {
      return !isNotEmpty((Collection) object);
    }

    if(object instanceof Map) {
      return isMapEmpty((Map) object);
    }

    // Order matters: String and common Collection types are also Serializable, so they must be
    // tested first, or an empty one would count as non-empty.
    if(object instanceof Parcelable) return false;
    if(object instanceof Serializable) return false;
    if(object instanceof kotlin.Unit) return false;

    // Types not listed above are rejected instead of being given a guessed answer.
    throw new IllegalArgumentException("Given object isn't handled. Its type: " + object.getClass().toString());
  }

  public static boolean isNotEmpty(final Collection collection) {
    return (collection != null) && !collection.isEmpty();
  }

  public static boolean isCollectionEmpty(final Collection collection) {
    return collection == null || collection.isEmpty();
  }

  public static boolean isMapEmpty(final Map<?, ?> map) {
    return map == null || map.isEmpty();
  }

  /**
   * Counts exact char matches: countChar("a.b.c", '.') is 2.
   */
  public static int countChar(String string, char searchedChar) {
    int count = 0;
    for (int i = 0; i < string.length(); i++) {
      if (string.charAt(i) == searchedChar) {
        count++;
      }
    }
    return count;
  }

  public static Boolean toBoolean( final String num ) {

    if ( null == num ) return null;
    // Only the exact strings "1" and "0" map to a value; "true" or " 1" gives null.
    switch ( num ) {
      case "1": return true;
      case "0": return false;
      default: return null;
    }
  }

  /**
   * Returns {@code true} if this nullable char sequence is either null or empty.
   */
  @SuppressWarnings("unused")
  public static boolean isNullOrEmpty(final CharSequence str) {
    return str == null || str.toString().isEmpty();
  }

  /**
   * Returns {@code true} if this nullable char sequence is either null or blank.
   */
  @SuppressWarnings("unused")
  public static boolean isNullOrBlank(final CharSequence str) {
    return str == null || str.toString().trim().isEmpty();
  }

  /**
   * Returns this String? if it's not empty and `null` otherwise.
   */
  @SuppressWarnings("unused")
  public static String nullIfBlank(final String str) {
    // Tests emptiness rather than blankness, so "  " is returned unchanged.
    return isNullOrEmpty(str) ? null : str ;
  }

  public static boolean hasSingleElement(final Collection<?> collection) {
      return collection != null && collection.size() == 1;
  }

  public static String join(final CharSequence delimiter, final Iterable elements) {
    final StringBuilder builder = new StringBuilder();
    Iterator iterator = elements.iterator();

    // The first element goes in without a delimiter and each later one after it: [a, b, c] with ",
    // " gives "a, b, c"; no elements give "", and a null element appends as "null".
    if (iterator.hasNext()) {
      builder.append(iterator.next());

      while (iterator.hasNext()) {
        builder.append(delimiter);
        builder.append(iterator.next());
      }
    }

    return builder.toString();
  }

  public static boolean isEmptyArray(Object[] array) {
    return array == null || array.length == 0 ;
  }
}

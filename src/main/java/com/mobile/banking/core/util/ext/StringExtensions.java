package com.mobile.banking.core.util.ext;

import b.c.b.j;

public final class StringExtensions {
    public static final String removeWhiteSpaces(String str) {
        j.b(str, "$this$removeWhiteSpaces");
        return new b.g.e_2(" ").a((CharSequence) str, "");
    }

    /**
     * An empty string returns true. Character.isDigit also accepts non-ASCII digits, while signs
     * and decimal points fail.
     */
    public static final boolean isNumber(String isNumber) {
        j.b(isNumber, "$this$isNumber");
        char[] charArray = isNumber.toCharArray();
        j.a(charArray, "(this as java.lang.String).toCharArray()");
        boolean z = true;
        int length = charArray.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                return z;
            }
            if (!Character.isDigit(charArray[i])) {
                z = false;
                break;
            }
            i++;
        }
        return z;
    }

    public static final String substringBetween(String str, String afterDelimiter, String beforeDelimiter) {
        j.b(str, "$this$substringBetween");
        j.b(afterDelimiter, "afterDelimiter");
        j.b(beforeDelimiter, "beforeDelimiter");
        String after = b.g.g.b(str, afterDelimiter, null, 2, null);
        // Null is returned whenever a step leaves its input unchanged.
        if (j.a((Object) str, (Object) after)) {
            return null;
        }
        String between = b.g.g.a(after, beforeDelimiter, null, 2, null);
        if (j.a((Object) between, (Object) after)) {
            return null;
        }
        return between;
    }
}

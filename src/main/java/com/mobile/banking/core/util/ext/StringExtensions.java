/*
 * String helpers that strip spaces, test whether every character is a digit and extract the text
 * between two delimiters. Each one first rejects null arguments through Intrinsics.
 */
package com.mobile.banking.core.util.ext;

import kotlin.jvm.internal.Intrinsics;

public final class StringExtensions {
    public static final String removeWhiteSpaces(String str) {
        Intrinsics.checkParameterIsNotNull(str, "$this$removeWhiteSpaces");
        // Only the space character matches, so tabs and line breaks stay.
        return new kotlin.text.Regex(" ").replace((CharSequence) str, "");
    }

    public static final boolean isNumber(String isNumber) {
        Intrinsics.checkParameterIsNotNull(isNumber, "$this$isNumber");
        char[] charArray = isNumber.toCharArray();
        Intrinsics.areEqual(charArray, "(this as java.lang.String).toCharArray()");
        // An empty string yields true because the loop ends at once. Any sign, dot or space yields
        // false, while Character.isDigit also accepts non-ASCII digits.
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
        Intrinsics.checkParameterIsNotNull(str, "$this$substringBetween");
        Intrinsics.checkParameterIsNotNull(afterDelimiter, "afterDelimiter");
        Intrinsics.checkParameterIsNotNull(beforeDelimiter, "beforeDelimiter");
        // Each lookup falls back to its input when a delimiter is missing, and a result equal to
        // that input signals absence. With "[" and "]", "a[b]c" gives "b", "a[]c" gives an empty
        // string, and "a[b" gives null.
        String after = kotlin.text.StringsKt.substringAfter(str, afterDelimiter, str);
        if (Intrinsics.areEqual((Object) str, (Object) after)) {
            return null;
        }
        String between = kotlin.text.StringsKt.substringBefore(after, beforeDelimiter, after);
        if (Intrinsics.areEqual((Object) between, (Object) after)) {
            return null;
        }
        return between;
    }
}

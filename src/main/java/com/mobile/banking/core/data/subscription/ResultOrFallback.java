package com.mobile.banking.core.data.subscription;

import a.b.l;

/**
 * Returns the new value wrapped in a single when it is present and no error occurred,
 * otherwise the fallback.
 */
public class ResultOrFallback {

    public static <T> l<T> valueOrFallback(T newValue, boolean errorOccurred, l<T> fallbackValue) {
        // A null value counts as missing even when no error occurred, and errorOccurred alone also
        // forces the fallback, so both conditions must hold to use the new value.
        if (newValue != null && !errorOccurred) {
            return l.a(newValue);
        } else {
            return fallbackValue;
        }
    }

}

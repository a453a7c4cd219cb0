package com.mobile.banking.core.data.subscription;

import io.reactivex.Single;

/**
 * Returns the new value wrapped in a single when it is present and no error occurred,
 * otherwise the fallback.
 */
public class ResultOrFallback {

    public static <T> Single<T> valueOrFallback(T newValue, boolean errorOccurred, Single<T> fallbackValue) {
        // A null value counts as missing even when no error occurred, and errorOccurred alone also
        // forces the fallback, so both conditions must hold to use the new value.
        if (newValue != null && !errorOccurred) {
            return Single.just(newValue);
        } else {
            return fallbackValue;
        }
    }

}

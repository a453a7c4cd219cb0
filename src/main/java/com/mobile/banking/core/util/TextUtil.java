package com.mobile.banking.core.util;

import java.lang.reflect.Method;

/**
 * Small text helpers, including the read of an Android system property (a "getprop" value).
 */
public final class TextUtil {

    private TextUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * The value of the system property, "" when it is not set, or null when it cannot be read.
     */
    public static String getSystemProperty(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            timber.log.Timber.e(e);
            return null;
        }
    }
}

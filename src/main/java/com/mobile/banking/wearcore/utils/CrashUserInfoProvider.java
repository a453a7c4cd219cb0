package com.mobile.banking.wearcore.utils;

import android.content.Context;

/**
 * What crash reports say about the user: the id of the phone app the watch is paired with (its
 * "appIdKey", the id the bank knows the installation by), once the phone has sent it.
 */
public final class CrashUserInfoProvider {

    private CrashUserInfoProvider() {
    }

    /** The user identifier for crash reports. */
    public static String create(Context context) {
        return context.getSharedPreferences("wear", Context.MODE_PRIVATE).getString("appIdKey", "unknown");
    }

    /** A non-fatal report of an error, naming the user. */
    public static Exception create(Context context, String error) {
        return new Exception(error + " (app id " + create(context) + ")");
    }
}

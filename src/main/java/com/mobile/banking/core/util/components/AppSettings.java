/*
 * Stores and reads booleans, ints and strings in one private SharedPreferences file named
 * "AppSettingsData", through static helpers only. Each load goes through getPrefs and each save
 * through getEditor. Saves use commit, so the write has finished before the method returns.
 */
package com.mobile.banking.core.util.components;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSettings {

    private AppSettings() { }

    public static void saveBoolean(Context context, final String key, boolean value)
    {
        getEditor(context).putBoolean(key, value).commit();
    }

    public static boolean loadBoolean(Context context, final String key, boolean defaultValue)
    {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static int loadInt(Context context, final String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static void saveString(Context context,  final String key, String value) {
        getEditor(context).putString(key, value).commit();
    }

    public static String loadString(Context context, final String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static SharedPreferences getPrefs(final Context context) {
        // Returns null when no context is given instead of opening the file.
        return context != null ? context.getSharedPreferences("AppSettingsData", Context.MODE_PRIVATE): null;
    }

    public static SharedPreferences.Editor getEditor(final Context context) {
        return getPrefs(context).edit();
    }
}

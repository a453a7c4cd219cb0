/*
 * Stores a first-start timestamp in AppSettings under a fixed key. It keeps the value this process
 * wrote in memory and otherwise reads it back from storage.
 */
package com.mobile.banking.core.util.base;

import android.content.Context;
import android.text.TextUtils;

import com.mobile.banking.core.util.components.AppSettings;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class is designed to return a timestamp of the moment the application is installed.
 */
@Singleton
public class InstallTimestamp {

    private final Context context;
    private String installTimestamp;

    @Inject
    public InstallTimestamp(Context context) {
        this.context = context;
    }

    void recordInstallTime() {
        // Only writes when nothing is stored, so a value from an earlier start is kept.
        if (getInstallTimestamp() == null) {
            // Milliseconds since the fixed base value are divided by 100 with integer division,
            // giving tenths of a second. A difference of 12,345 ms stores 123.
            long tenthOfSecond = (System.currentTimeMillis() - 1514761200000L) / 100L;
            AppSettings.saveString(context, "PjuN9y2j", String.valueOf(tenthOfSecond));
            installTimestamp = String.valueOf(tenthOfSecond);
        }
    }

    public String getInstallTimestamp() {
        return AppSettings.loadString(context, "PjuN9y2j", null);
    }

    public String getCachedInstallTimestamp() {
        // The in-memory copy is set only when this process wrote the value. Otherwise storage is
        // read on every call.
        if (TextUtils.isEmpty(installTimestamp)) {
            return getInstallTimestamp();
        }
        return installTimestamp;
    }
}

/*
 * Stand-in for the Crashlytics SDK, which no registry serves: a crash-reporting service is not
 * rebuilt. This core keeps what the app sets (user id, custom keys, log lines, non-fatal
 * exceptions) in memory for the process and writes each of them to android.util.Log.
 */
package com.crashlytics.android.core;

import android.util.Log;

import io.fabric.sdk.android.Kit;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

public class CrashlyticsCore extends Kit<Void> {
    private static final String TAG = "CrashlyticsCore";
    private static final int MAX_LOG_CHARS = 64 * 1024;
    private static final int MAX_EXCEPTIONS = 8;

    private final boolean disabled;
    private String userIdentifier;
    private final Map<String, String> keys = new LinkedHashMap<>();
    private final Deque<String> logs = new ArrayDeque<>();
    private int logChars;
    private final Deque<Throwable> exceptions = new ArrayDeque<>();

    CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean isDisabled) {
            this.disabled = isDisabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }

    public synchronized void setUserIdentifier(String identifier) {
        if (disabled) {
            return;
        }
        userIdentifier = identifier;
        Log.i(TAG, "User identifier: " + identifier);
    }

    public synchronized void setString(String key, String value) {
        if (disabled || key == null) {
            return;
        }
        keys.put(key, value);
        Log.d(TAG, "Key " + key + " = " + value);
    }

    /** Lines are kept for the next report; the oldest go once they pass 64 KB. */
    public synchronized void log(String msg) {
        if (disabled || msg == null) {
            return;
        }
        logs.addLast(msg);
        logChars += msg.length();
        while (logChars > MAX_LOG_CHARS && logs.size() > 1) {
            logChars -= logs.removeFirst().length();
        }
        Log.d(TAG, msg);
    }

    /** Records a non-fatal report: the exception with the user id, keys and log lines set so far. */
    public synchronized void logException(Throwable throwable) {
        if (disabled || throwable == null) {
            return;
        }
        exceptions.addLast(throwable);
        if (exceptions.size() > MAX_EXCEPTIONS) {
            exceptions.removeFirst();
        }
        Log.w(TAG, "Non-fatal for user " + userIdentifier + ", keys " + keys + ", " + logs.size() + " log lines", throwable);
    }
}

/*
 * Stand-in for the Crashlytics SDK, which no registry serves: the kit given to Fabric.with(...);
 * its static calls go to the CrashlyticsCore it was built with, which keeps the state in memory and
 * writes it to android.util.Log. Before Fabric starts it, calls are dropped with a warning.
 */
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit<Void> {
    private static final String TAG = "Crashlytics";

    private final CrashlyticsCore core;

    Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }

    public static void setUserIdentifier(String identifier) {
        CrashlyticsCore core = startedCore();
        if (core != null) {
            core.setUserIdentifier(identifier);
        }
    }

    public static void setString(String key, String value) {
        CrashlyticsCore core = startedCore();
        if (core != null) {
            core.setString(key, value);
        }
    }

    public static void log(String msg) {
        CrashlyticsCore core = startedCore();
        if (core != null) {
            core.log(msg);
        }
    }

    public static void logException(Throwable throwable) {
        CrashlyticsCore core = startedCore();
        if (core != null) {
            core.logException(throwable);
        }
    }

    private static CrashlyticsCore startedCore() {
        Crashlytics kit = Fabric.getKit(Crashlytics.class);
        if (kit == null) {
            Log.w(TAG, "Crashlytics must be started with Fabric.with(...) first; call dropped");
            return null;
        }
        return kit.core;
    }
}

/*
 * Stand-in for the Fabric SDK, which no registry serves: a crash-reporting service is not rebuilt;
 * with(...) records the kits it is given for the process, isInitialized() tells whether it ran.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Fabric {
    private static final String TAG = "Fabric";
    private static volatile Fabric singleton;

    private final Map<Class<? extends Kit>, Kit> kits;

    private Fabric(Map<Class<? extends Kit>, Kit> kits) {
        this.kits = kits;
    }

    /** Starts the kits once per process; later calls return the first instance unchanged. */
    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            synchronized (Fabric.class) {
                if (singleton == null) {
                    Map<Class<? extends Kit>, Kit> started = new LinkedHashMap<>();
                    for (Kit kit : kits) {
                        started.put(kit.getClass(), kit);
                        Log.i(TAG, "Started kit " + kit.getClass().getName());
                    }
                    singleton = new Fabric(Collections.unmodifiableMap(started));
                }
            }
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    /** The started kit of that type, or null when Fabric did not start one. */
    public static <T extends Kit> T getKit(Class<T> type) {
        Fabric fabric = singleton;
        return fabric == null ? null : type.cast(fabric.kits.get(type));
    }
}

package com.mobile.banking.testing;

import android.app.Service;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The part of Android that runs a service the wearable network asks for: when a message or data change
 * arrives for an app with no listener, the network (the Play services stand-in) calls startService for the
 * app's WearableListenerService; Robolectric records the call, and start() creates and starts that service as
 * Android would.
 */
public final class WearableServices {

    private final List<Service> running = new ArrayList<>();
    private int seen;

    /** A condition for AppDriver.runUntil that first lets the services asked for start, as the device runs on. */
    public BooleanSupplier until(BooleanSupplier condition) {
        return () -> {
            start();
            return condition.getAsBoolean();
        };
    }

    /** Creates the wearable listener services asked for since the last call; true when there was one. */
    public boolean start() {
        List<Intent> started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
        boolean any = false;
        for (; seen < started.size(); seen++) {
            Intent intent = started.get(seen);
            String action = intent.getAction();
            if (!"com.google.android.gms.wearable.MESSAGE_RECEIVED".equals(action)
                    && !"com.google.android.gms.wearable.DATA_CHANGED".equals(action)) {
                continue;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                running.add(Robolectric.buildService(type, intent).create().startCommand(0, seen + 1).get());
                any = true;
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return any;
    }
}

/*
 * Routes lifecycle events to LocationStateObserver: ON_START calls registerReceiver and ON_DESTROY
 * calls unregisterReceiver, each at most once per event when a logger is present. Other events and
 * the catch-all dispatch do nothing. It lives in the same package, so it can call those
 * package-private methods.
 */
package com.mobile.banking.maps.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LocationStateObserver_LifecycleAdapter implements GeneratedAdapter {
    final LocationStateObserver observer;

    LocationStateObserver_LifecycleAdapter(LocationStateObserver observer) {
        this.observer = observer;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                  MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // onAny marks the catch-all pass; this observer has no method for it, so the adapter
        // exits.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("registerReceiver", 1)) {
                observer.registerReceiver();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("unregisterReceiver", 1)) {
                observer.unregisterReceiver();
            }
            return;
        }
    }
}

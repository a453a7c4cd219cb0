/*
 * Dispatches lifecycle events to LocationProviderObserver. It ignores the catch-all dispatch. On
 * ON_DESTROY it calls removeLocationUpdates, first consulting the logger when one is present, so
 * the method runs at most once per event.
 */
package com.mobile.banking.maps.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LocationProviderObserver_LifecycleAdapter implements GeneratedAdapter {
    final LocationProviderObserver observer;

    LocationProviderObserver_LifecycleAdapter(LocationProviderObserver observer) {
        this.observer = observer;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("removeLocationUpdates", 1)) {
                observer.removeLocationUpdates();
            }
        }
    }
}

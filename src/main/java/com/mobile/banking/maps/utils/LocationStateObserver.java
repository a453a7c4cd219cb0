/*
 * Reports whether the device's location mode is high accuracy. A broadcast receiver is registered
 * on the owner's ON_START and unregistered on its ON_DESTROY. On each mode-change broadcast it
 * reads the secure location-mode setting and posts true only for high accuracy. The LiveData holds
 * no value until the first such broadcast arrives.
 */
package com.mobile.banking.maps.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.provider.Settings.Secure;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.MutableLiveData;

public class LocationStateObserver implements LifecycleObserver {
    private Context context;
    private BroadcastReceiver modeReceiver;
    private MutableLiveData<Boolean> locationModeLiveData;

    public LocationStateObserver(Context context) {
        this.context = context;
        locationModeLiveData = new MutableLiveData<>();
        modeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The action is null-checked first because calling matches on null would throw.
                if (intent.getAction() != null && intent.getAction().matches(LocationManager.MODE_CHANGED_ACTION)) {
                    // If the setting is missing, the default 0 is read; it differs from
                    // LOCATION_MODE_HIGH_ACCURACY, so false is published.
                    int locationMode = Secure.getInt(context.getContentResolver(), Secure.LOCATION_MODE, 0);
                    locationModeLiveData.setValue(locationMode == Secure.LOCATION_MODE_HIGH_ACCURACY);
                }
            }
        };
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void registerReceiver() {
        context.registerReceiver(modeReceiver, new IntentFilter(LocationManager.MODE_CHANGED_ACTION));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void unregisterReceiver() {
        context.unregisterReceiver(modeReceiver);
    }

    public MutableLiveData<Boolean> getLocationMode() {
        return locationModeLiveData;
    }
}

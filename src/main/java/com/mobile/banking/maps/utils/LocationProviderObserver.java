/*
 * Streams device location fixes into a LiveData for an activity. The constructor prepares three
 * things: the fused location client, a callback that posts each LocationResult to the LiveData,
 * and the request settings. Updates begin only when requestLocationUpdates is called. They are
 * removed on ON_DESTROY once this observer has been added to the owner's lifecycle.
 */
package com.mobile.banking.maps.utils;

import android.annotation.SuppressLint;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class LocationProviderObserver implements LifecycleObserver {

    private final LocationRequest locationRequest;
    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;
    private MutableLiveData<LocationResult> locationLiveData;

    public LocationProviderObserver(AppCompatActivity lifecycleOwner) {
        locationClient = LocationServices.getFusedLocationProviderClient(lifecycleOwner);
        locationCallback = createLocationCallback();
        locationRequest = createLocationRequest();
        locationLiveData = new MutableLiveData<>();
    }

    private LocationCallback createLocationCallback() {
        return new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // setValue must run on the main thread. The callback is delivered on the looper
                // captured at request time, so updates should be requested from the main thread.
                locationLiveData.setValue(locationResult);
            }
        };
    }

    private LocationRequest createLocationRequest() {
        LocationRequest locationRequest = LocationRequest.create();
        // Intervals are in milliseconds: roughly one fix every 10 s, but fixes that are available
        // sooner may arrive as often as every 1 s.
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(1000L);
        locationRequest.setPriority(100);
        return locationRequest;
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates() {
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void removeLocationUpdates() {
        locationClient.removeLocationUpdates(locationCallback);
    }

    public MutableLiveData<LocationResult> getLocationLiveData() {
        return locationLiveData;
    }
}

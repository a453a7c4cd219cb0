/*
 * Creates a throwaway MapView on a new background thread and runs it once through onCreate,
 * onResume and onPause. initialize returns at once, and nothing is kept afterwards.
 */
package com.mobile.banking.maps.utils;

import android.content.Context;

import com.google.android.gms.maps.MapView;

import timber.log.Timber;

public final class MapViewInitializer {
    private MapViewInitializer() {

    }

    public static void initialize(Context context) {
        Runnable initTask = () -> initMapView(context);
        new Thread(initTask).start();
    }

    private static void initMapView(Context context) {
        try {
            Timber.d("Start init mapView", new Object[0]);
            MapView mapView = new MapView(context);
            // A null bundle means no saved state is restored.
            mapView.onCreate(null);
            mapView.onResume();
            mapView.onPause();
            Timber.d("Start init mapView - done", new Object[0]);
        } catch (Exception e) {
            // Pre-initialization is best effort; failures are ignored
        }
    }
}

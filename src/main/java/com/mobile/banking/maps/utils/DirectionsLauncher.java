/*
 * Shows directions between two coordinates by firing an ACTION_VIEW intent for a Google Maps URL.
 * If no installed app can handle that intent, it shows an error snackbar on the given activity
 * instead.
 */
package com.mobile.banking.maps.utils;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.maps.R;

public class DirectionsLauncher {
    private LatLng origin;
    private LatLng destination;
    private BaseActivity activity;

    public DirectionsLauncher(BaseActivity activity, LatLng origin, LatLng destination) {
        this.origin = origin;
        this.destination = destination;
        this.activity = activity;
    }

    public void launchDirections() {
        Uri directionsIntentUri = buildDirectionsUri();
        Intent directionsIntent = new Intent(Intent.ACTION_VIEW, directionsIntentUri);
        // resolveActivity returns null when nothing can handle the URI. Checking first keeps
        // startActivity from throwing ActivityNotFoundException.
        if (directionsIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(directionsIntent);
        } else {
            activity.showErrorSnackbar(activity.getString(R.string.map_no_app_to_directions));
        }
    }

    private Uri buildDirectionsUri() {
        // The saddr parameter carries the origin and daddr the destination, each written as
        // latitude,longitude.
        return new Uri.Builder()
                .scheme("http")
                .authority("maps.google.com")
                .appendPath("maps")
                .appendQueryParameter("saddr", formatLatLng(origin))
                .appendQueryParameter("daddr", formatLatLng(destination))
                .build();
    }

    private String formatLatLng(LatLng latLng) {
        // Plain double-to-string concatenation; for example, latitude 52.23 and longitude 21.01
        // give "52.23,21.01".
        return latLng.latitude + "," + latLng.longitude;
    }
}

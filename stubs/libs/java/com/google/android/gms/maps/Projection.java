/*
 * Stand-in for the Google Maps SDK (play-services-maps): what part of the world a map view of the
 * given size in dp shows for a camera, on the Web Mercator projection the SDK draws with (at zoom
 * z the world is 256 * 2^z dp wide).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final VisibleRegion visibleRegion;

    Projection(CameraPosition camera, float widthDp, float heightDp) {
        double world = 256.0 * Math.pow(2.0, camera.zoom);
        double centerX = (camera.target.longitude + 180.0) / 360.0 * world;
        double sin = Math.sin(Math.toRadians(camera.target.latitude));
        double centerY = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        double west = Math.max(-180.0, longitude(centerX - widthDp / 2, world));
        double east = Math.min(180.0, longitude(centerX + widthDp / 2, world));
        double north = latitude(Math.max(0, centerY - heightDp / 2), world);
        double south = latitude(Math.min(world, centerY + heightDp / 2), world);
        visibleRegion = new VisibleRegion(new LatLng(south, west), new LatLng(south, east), new LatLng(north, west),
                new LatLng(north, east), new LatLngBounds(new LatLng(south, west), new LatLng(north, east)));
    }

    private static double longitude(double x, double world) {
        return x / world * 360.0 - 180.0;
    }

    private static double latitude(double y, double world) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }
}

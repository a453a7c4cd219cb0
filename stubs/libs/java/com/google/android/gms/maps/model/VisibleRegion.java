/*
 * Stand-in for the Google Maps SDK (play-services-maps): the four corners of what the map view
 * shows and the bounds around them.
 */
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.latLngBounds = latLngBounds;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VisibleRegion && nearLeft.equals(((VisibleRegion) o).nearLeft) && nearRight.equals(((VisibleRegion) o).nearRight)
                && farLeft.equals(((VisibleRegion) o).farLeft) && farRight.equals(((VisibleRegion) o).farRight);
    }

    @Override
    public int hashCode() {
        return latLngBounds.hashCode();
    }
}

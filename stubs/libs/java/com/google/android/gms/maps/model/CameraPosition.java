/*
 * Stand-in for the Google Maps SDK (play-services-maps): where the camera looks, and how close.
 */
package com.google.android.gms.maps.model;

/**
 * Unlike the SDK, which rejects a null target or a tilt outside 0 to 90, this stub checks neither.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CameraPosition && target.equals(((CameraPosition) o).target) && zoom == ((CameraPosition) o).zoom
                && tilt == ((CameraPosition) o).tilt && bearing == ((CameraPosition) o).bearing;
    }

    @Override
    public int hashCode() {
        return target.hashCode() * 31 + Float.hashCode(zoom);
    }
}

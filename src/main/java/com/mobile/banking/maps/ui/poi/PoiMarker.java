/*
 * Pairs a map Marker with the Poi it displays, so code holding one can reach the other.
 */
package com.mobile.banking.maps.ui.poi;

import com.google.android.gms.maps.model.Marker;

public class PoiMarker {

    private Marker icon;
    private Poi poi;

    public PoiMarker(Marker icon, Poi poi) {
        this.icon = icon;
        this.poi = poi;
    }

    public Marker getMarker() {
        return icon;
    }

    public Poi getPoi() {
        return poi;
    }
}

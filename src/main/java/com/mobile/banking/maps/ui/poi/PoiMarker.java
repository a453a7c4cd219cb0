package com.mobile.banking.maps.ui.poi;

import com.google.android.gms.maps.model.d_2;

/**
 * Pairs a POI with the icon its marker uses.
 */
public class PoiMarker {

    private d_2 icon;
    private Poi poi;

    public PoiMarker(d_2 icon, Poi poi) {
        this.icon = icon;
        this.poi = poi;
    }

    public d_2 getIcon() {
        return icon;
    }

    public Poi getPoi() {
        return poi;
    }
}

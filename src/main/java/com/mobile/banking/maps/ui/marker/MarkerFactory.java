/*
 * Builds the map objects for the user's location: a marker with the active location icon and a
 * circle drawn in the accuracy color. The color and the active icon are prepared once in the
 * constructor and reused by every createMarker and createCircle call. getInactiveIcon builds a new
 * bitmap on each call.
 */
package com.mobile.banking.maps.ui.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mobile.banking.core.util.views.UiUtils;
import com.mobile.banking.maps.R;

public class MarkerFactory {

  private int accuracyColor;
  private BitmapDescriptor activeIcon;
  private Context context;

  public MarkerFactory(Context context) {
    this.context = context;
    initStyles();
  }

  private void initStyles() {
    // The color int is printed as eight hex digits, alpha first, and then parsed back to the same
    // ARGB value; for example, 0x3300AAFF becomes "#3300aaff".
    String colorHex
        = String.format("#%08x", ContextCompat.getColor(context, R.color.location_marker_accuracy_color));
    accuracyColor = Color.parseColor(colorHex);

    Bitmap iconBitmap = UiUtils.createDrawableBitmap(context, R.drawable.map_location_active_marker,
      R.dimen.map_location_marker_size);
    activeIcon = BitmapDescriptorFactory.fromBitmap(iconBitmap);
  }

  public MarkerOptions createMarker(double lat, double lng) {
    // The icon is centred on the position and drawn above map items that have a lower z-index.
    return new MarkerOptions()
      .position(new LatLng(lat, lng))
      .icon(activeIcon)
      .anchor(0.5f, 0.5f)
      .zIndex(1f);
  }

  public CircleOptions createCircle(double lat, double lng, float radius) {
    // The radius is in meters, and the stroke and fill share the accuracy color.
    return new CircleOptions()
      .center(new LatLng(lat, lng))
      .radius(radius)
      .strokeColor(accuracyColor)
      .fillColor(accuracyColor)
      .strokeWidth(2f);
  }

  /**
   * Nothing is cached here, so every call decodes the drawable again.
   */
  public BitmapDescriptor getInactiveIcon() {
    Bitmap iconBitmap = UiUtils.createDrawableBitmap(context, R.drawable.map_location_non_active_marker,
      R.dimen.map_location_marker_size);
    return BitmapDescriptorFactory.fromBitmap(iconBitmap);
  }
}

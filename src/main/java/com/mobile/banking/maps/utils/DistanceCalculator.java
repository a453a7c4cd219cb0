/*
 * Measures the distance over the earth's surface between two coordinates and picks a display unit
 * for it. It also builds Location objects that never carry null coordinates. calculateDistance
 * returns the raw metres, the value in the chosen unit, and that unit. The unit's formatValue then
 * renders the value with its own fraction-digit limit in the default locale.
 */
package com.mobile.banking.maps.utils;

import android.location.Location;

import kotlin.Pair;
import kotlin.Triple;

import com.mobile.banking.core.util.base.CrashlyticsLogger;
import com.mobile.banking.maps.R;

import java.text.DecimalFormat;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DistanceCalculator {

    @Inject
    public DistanceCalculator() {

    }

    public Triple<Double, Double, DistanceUnit> calculateDistance(double startLat, double startLng, double endLat, double endLng) {
        // distanceBetween writes the distance in metres to results[0] and bearings to the later
        // slots; only the first slot is used.
        float[] results = new float[3];
        Location.distanceBetween(startLat, startLng, endLat, endLng, results);
        double distanceInMeters = results[0];
        Pair<Double, DistanceUnit> formattedDistance = formatDistance(distanceInMeters);
        return new Triple<>(distanceInMeters, formattedDistance.getFirst(), formattedDistance.getSecond());
    }

    private Pair<Double, DistanceUnit> formatDistance(Double distanceInMeters) {
        double distanceInKilometers = distanceInMeters / 1000;
        // Units switch only when the distance is strictly greater than 1 km: 1500 m gives (1.5,
        // KM), while exactly 1000 m gives (1000.0, M).
        if (distanceInKilometers > 1) {
            return new Pair<>(distanceInKilometers, DistanceUnit.KM);
        } else {
            return new Pair<>(distanceInMeters, DistanceUnit.M);
        }
    }

    public Location createDefaultLocation() {
        return createLocation(null, null);
    }

    public Location createLocation(Double latitude, Double longitude) {
        // If either coordinate is null, both are reset to 0.0, so a known coordinate is dropped
        // too. The case is reported through CrashlyticsLogger.
        if (latitude == null || longitude == null) {
            latitude = 0.0;
            longitude = 0.0;
            CrashlyticsLogger.logError(new Throwable("User latitude or longitude is null. Default location was set"));
        }
        Location startLocation = new Location("");
        startLocation.setLatitude(latitude);
        startLocation.setLongitude(longitude);
        return startLocation;
    }

    public enum DistanceUnit {
        /**
         * The second value is the maximum number of fraction digits used by formatValue.
         */
        M(R.string.map_meter_unit_of_length, 0),
        KM(R.string.map_kilometer_unit_of_length, 2);

        private final int unitResource;
        private final int maximumFractionDigits;

        DistanceUnit(int unit, int maximumFractionDigits) {
            unitResource = unit;
            this.maximumFractionDigits = maximumFractionDigits;
        }

        public int getUnitResource() {
            return unitResource;
        }

        public String formatValue(Double value) {
            // Separators follow the device locale. For example, KM with 1.236 gives "1.24" in an
            // English locale, and M with 734.6 gives "735".
            DecimalFormat format = (DecimalFormat) DecimalFormat.getInstance(Locale.getDefault());
            format.setMaximumFractionDigits(maximumFractionDigits);
            return format.format(value);
        }
    }
}

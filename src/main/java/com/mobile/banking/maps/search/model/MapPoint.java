/*
 * A map location that Gson reads from JSON through the SerializedName keys, with an identifier,
 * name, kind, address and coordinates. Equality and hashing use only latitude and longitude. This
 * lets MapPointsDeduplicator treat points at the same spot as duplicates and separate them by
 * changing the longitude.
 */
package com.mobile.banking.maps.search.model;

import com.mobile.banking.core.data.model.servicesModel.common.Address;

import java.util.Objects;

public class MapPoint {

    @com.google.gson.annotations.SerializedName("id")
    private String pointId;
    @com.google.gson.annotations.SerializedName("name")
    private String name;
    @com.google.gson.annotations.SerializedName("kind")
    private String kind;
    @com.google.gson.annotations.SerializedName("address")
    private Address address;
    @com.google.gson.annotations.SerializedName("latitude")
    private Double latitude;
    @com.google.gson.annotations.SerializedName("longitude")
    private Double longitude;

    public String getPointId() {
        return pointId;
    }

    public String getName() {
        return name;
    }

    public String getKind() {
        return kind;
    }

    public Address getAddress() {
        return address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /**
     * This is the only setter. MapPointsDeduplicator uses it to shift a colliding point's
     * longitude by 0.00005 degrees per step.
     */
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MapPoint mapPoint = (MapPoint) o;
        // Identifier, name, kind and address are ignored, so two different places with identical
        // coordinates compare equal. Objects.equals also makes two null coordinates match.
        return Objects.equals(latitude, mapPoint.latitude) &&
               Objects.equals(longitude, mapPoint.longitude);
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude);
    }
}

/*
 * A point of interest shown on the map and in lists, implementing the clustering library's item
 * contract and ordered by its sort key. Instances come only from the nested builder, which copies
 * every field through the setters. The builder has no methods for distance, distance text, sort
 * key or snippet, so those start as null or 0.0 until they are set later. Equality and hashing use
 * only id, name, latitude and longitude, so POIs that differ in address or distance still compare
 * equal.
 */
package com.mobile.banking.maps.ui.poi;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import java.util.List;
import java.util.Objects;

public class Poi implements ClusterItem, Comparable {

    private String name;
    private String type; // Street
    private String district; // - Region
    private String address; // - Zip
    private String city;
    private String phone; // - Country
    private String zip; // - Address lines joined
    private String country;
    private double latitude;
    private double longitude;
    private List<String> tags;
    /**
     * Ordering key for compareTo; a smaller value sorts first.
     */
    private double sortKey;
    /**
     * Display text for the distance, filled in after the distance is computed.
     */
    private String distanceText;
    private double distance;
    /**
     * Returned by getSnippetText, unlike getSnippet, which builds its text from type and city.
     */
    private String snippet;
    /**
     * Drawable resource for the marker icon.
     */
    private int iconRes;
    /**
     * The POI mapper stores the marked variant of the icon drawable here.
     */
    private int rank;
    private String id;

    /**
     * Values are copied through the setters, so the tags list is the builder's own reference, not
     * a copy.
     */
    private Poi(PoiBuilder builder) {
        setId(builder.id);
        setName(builder.name);
        setType(builder.type);
        setDistrict(builder.district);
        setAddress(builder.address);
        setCity(builder.city);
        setPhone(builder.phone);
        setZip(builder.zip);
        setTags(builder.tags);
        setCountry(builder.country);
        setLatitude(builder.latitude);
        setLongitude(builder.longitude);
        setDistanceText(builder.distanceText);
        setDistance(builder.distance);
        setSortKey(builder.sortKey);
        setSnippet(builder.snippet);
        setIconRes(builder.iconRes);
        setRank(builder.rank);
    }

    public static PoiBuilder builder() {
        return new PoiBuilder();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }


    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getSnippetText() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setSortKey(double sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public LatLng getPosition() {
        // A new LatLng is built from the current coordinates on each call.
        return new LatLng(latitude, longitude);
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getSnippet() {
        // Type and city are separated by a space, and a null part prints as "null"; for example,
        // type "S" with a null city gives "S null".
        return String.format("%s %s", type, city);
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public boolean isNameEmpty() {
        return TextUtils.isEmpty(name);
    }

    public int compareSortKey(Poi poi) {
        // Double.compare places NaN above all values and -0.0 below 0.0, which keeps sorting
        // consistent.
        return Double.compare(this.sortKey, poi.sortKey);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so the hash stays consistent with equality.
        return Objects.hash(id, name, latitude, longitude);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Poi poi = (Poi) o;
        // Double.compare is used instead of == so that NaN coordinates still equal themselves.
        return Double.compare(poi.latitude, latitude) == 0
                && Double.compare(poi.longitude, longitude) == 0
                && Objects.equals(name, poi.name)
                && Objects.equals(id, poi.id);
    }

    @Override
    public int compareTo(Object another) {
        // There is no type check, so a non-Poi argument throws ClassCastException and a null one
        // throws NullPointerException.
        return compareSortKey((Poi) another);
    }

    @Override
    public String toString() {
        // Null fields appear as the word "null".
        return name + " " + type + " " + city + " " + address + " " + district + " " + phone + " " + zip;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Each with method stores one value and returns the same builder for chaining. Fields that are
     * never set keep the Java defaults null, 0 or 0.0.
     */
    public static final class PoiBuilder {

        private String name;
        private String type;
        private String district;
        private String address;
        private String city;
        private String phone;
        private String zip;
        private String country;
        private double latitude;
        private double longitude;
        private String distanceText;
        private double distance;
        private double sortKey;
        private String snippet;
        private int iconRes;
        private int rank;
        private List<String> tags;
        private String id;

        private PoiBuilder() {
        }

        public PoiBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public PoiBuilder withType(String type) {
            this.type = type;
            return this;
        }

        public PoiBuilder withDistrict(String district) {
            this.district = district;
            return this;
        }

        public PoiBuilder withAddress(String address) {
            this.address = address;
            return this;
        }

        public PoiBuilder withCity(String city) {
            this.city = city;
            return this;
        }

        public PoiBuilder withPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public PoiBuilder withZip(String zip) {
            this.zip = zip;
            return this;
        }

        public PoiBuilder withCountry(String country) {
            this.country = country;
            return this;
        }

        public PoiBuilder withLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public PoiBuilder withLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public PoiBuilder withIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public PoiBuilder withRank(int rank) {
            this.rank = rank;
            return this;
        }

        public PoiBuilder withTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public Poi build() {
            // Each call creates a new Poi from the builder's current values.
            return new Poi(this);
        }

        public PoiBuilder withId(String id) {
            this.id = id;
            return this;
        }
    }
}

/*
 * Gson-mapped wrapper around the "points" JSON array. The list constructor lets
 * MapPointsDeduplicator rebuild a response through MapPointsResponse::new.
 */
package com.mobile.banking.maps.search.model;

import java.util.List;

public class MapPointsResponse {
    @com.google.gson.annotations.SerializedName("points")
    private List<MapPoint> points;

    public MapPointsResponse() {
    }

    public MapPointsResponse(List<MapPoint> points) {
        this.points = points;
    }

    public List<MapPoint> getPoints() {
        return points;
    }
}

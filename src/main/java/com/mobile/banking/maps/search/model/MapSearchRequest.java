/*
 * Request body for a map text search, serialized by Gson under the SerializedName keys: query
 * text, category filter, the user's coordinates and a page number. Instances come only from the
 * builder, whose build hands itself to the private constructor, which copies every value through
 * the setters. Gson reads the fields directly, so query, filter and page need no getters; only the
 * user coordinates can be read back.
 */
package com.mobile.banking.maps.search.model;

public class MapSearchRequest {
    @com.google.gson.annotations.SerializedName("query")
    private String query;
    @com.google.gson.annotations.SerializedName("filter")
    private MapFilter filter;
    @com.google.gson.annotations.SerializedName("userLatitude")
    private Double userLatitude;
    @com.google.gson.annotations.SerializedName("userLongitude")
    private Double userLongitude;
    @com.google.gson.annotations.SerializedName("page")
    private Integer page;

    /**
     * Any builder value that was never set stays null here, since the builder fields start as
     * null.
     */
    private MapSearchRequest(MapSearchRequestBuilder builder) {
        setQuery(builder.query);
        setFilter(builder.filter);
        setUserLatitude(builder.userLatitude);
        setUserLongitude(builder.userLongitude);
        // MapSearchRepository.searchMap sends the finished request unchanged through postPages.
        setPage(builder.page);
    }

    public static MapSearchRequestBuilder builder() {
        return new MapSearchRequestBuilder();
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setFilter(MapFilter filter) {
        this.filter = filter;
    }

    public Double getUserLatitude() {
        return userLatitude;
    }

    public void setUserLatitude(Double userLatitude) {
        this.userLatitude = userLatitude;
    }

    public Double getUserLongitude() {
        return userLongitude;
    }

    public void setUserLongitude(Double userLongitude) {
        this.userLongitude = userLongitude;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    /**
     * Each build call makes a new request from the builder's current values. Later calls on the
     * builder do not change requests already built.
     */
    public static final class MapSearchRequestBuilder {
        private String query;
        private MapFilter filter;
        private Double userLatitude;
        private Double userLongitude;
        private Integer page;

        private MapSearchRequestBuilder() {
        }

        public MapSearchRequestBuilder query(String query) {
            this.query = query;
            return this;
        }

        public MapSearchRequestBuilder filter(MapFilter filter) {
            this.filter = filter;
            return this;
        }

        public MapSearchRequestBuilder userLatitude(Double userLatitude) {
            this.userLatitude = userLatitude;
            return this;
        }

        public MapSearchRequestBuilder userLongitude(Double userLongitude) {
            this.userLongitude = userLongitude;
            return this;
        }

        public MapSearchRequestBuilder page(Integer page) {
            this.page = page;
            return this;
        }

        public MapSearchRequest build() {
            return new MapSearchRequest(this);
        }
    }
}

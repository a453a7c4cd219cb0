/*
 * Area query for map points: the south, west, north and east edges of a box, a center point and a
 * category filter. It has no Gson keys. MapSearchRepository.fetchPoints reads each coordinate and
 * passes them as separate arguments to getPoints, and loadPoints reads the filter's categories.
 * Instances are made through AreaSearchQueryBuilder, whose build hands itself to the private
 * constructor, and they stay mutable through the setters afterwards.
 */
package com.mobile.banking.maps.search.model;

public class MapViewport {
    /**
     * These are the edges of the box. No code here checks that south is below north, that west is
     * below east, or that values are non-null. Whatever values are set reach getPoints unchanged.
     */
    private Double southLatitude;
    private Double westLongitude;
    private Double northLatitude;
    private Double eastLongitude;
    /**
     * Center of the view, sent alongside the box edges as the fifth and sixth arguments of
     * getPoints.
     */
    private Double centerLatitude;
    private Double centerLongitude;
    /**
     * Must be non-null, with a category list, before loadPoints is called. loadPoints reads
     * filter.getFilter().getCategories() without checking for null.
     */
    private MapFilter filter;

    private MapViewport(AreaSearchQueryBuilder builder) {
        setSouthLatitude(builder.southLatitude);
        setWestLongitude(builder.westLongitude);
        setNorthLatitude(builder.northLatitude);
        setEastLongitude(builder.eastLongitude);
        setCenterLatitude(builder.centerLatitude);
        setCenterLongitude(builder.centerLongitude);
        setFilter(builder.filter);
    }

    public static AreaSearchQueryBuilder builder() {
        return new AreaSearchQueryBuilder();
    }

    public Double getSouthLatitude() {
        return southLatitude;
    }

    public void setSouthLatitude(Double southLatitude) {
        this.southLatitude = southLatitude;
    }

    public Double getWestLongitude() {
        return westLongitude;
    }

    public void setWestLongitude(Double westLongitude) {
        this.westLongitude = westLongitude;
    }

    public Double getNorthLatitude() {
        return northLatitude;
    }

    public void setNorthLatitude(Double northLatitude) {
        this.northLatitude = northLatitude;
    }

    public Double getEastLongitude() {
        return eastLongitude;
    }

    public void setEastLongitude(Double eastLongitude) {
        this.eastLongitude = eastLongitude;
    }

    public Double getCenterLatitude() {
        return centerLatitude;
    }

    public void setCenterLatitude(Double centerLatitude) {
        this.centerLatitude = centerLatitude;
    }

    public Double getCenterLongitude() {
        return centerLongitude;
    }

    public void setCenterLongitude(Double centerLongitude) {
        this.centerLongitude = centerLongitude;
    }

    public MapFilter getFilter() {
        return filter;
    }

    public void setFilter(MapFilter filter) {
        this.filter = filter;
    }

    /**
     * Holds values until build. Each build makes a new viewport from the current values, and any
     * value never set stays null.
     */
    public static final class AreaSearchQueryBuilder {
        private Double southLatitude;
        private Double westLongitude;
        private Double northLatitude;
        private Double eastLongitude;
        private Double centerLatitude;
        private Double centerLongitude;
        private MapFilter filter;

        private AreaSearchQueryBuilder() {
        }

        public AreaSearchQueryBuilder southLatitude(Double southLatitude) {
            this.southLatitude = southLatitude;
            return this;
        }

        public AreaSearchQueryBuilder westLongitude(Double westLongitude) {
            this.westLongitude = westLongitude;
            return this;
        }

        public AreaSearchQueryBuilder northLatitude(Double northLatitude) {
            this.northLatitude = northLatitude;
            return this;
        }

        public AreaSearchQueryBuilder eastLongitude(Double eastLongitude) {
            this.eastLongitude = eastLongitude;
            return this;
        }

        public AreaSearchQueryBuilder centerLatitude(Double centerLatitude) {
            this.centerLatitude = centerLatitude;
            return this;
        }

        public AreaSearchQueryBuilder centerLongitude(Double centerLongitude) {
            this.centerLongitude = centerLongitude;
            return this;
        }

        public AreaSearchQueryBuilder filter(MapFilter filter) {
            this.filter = filter;
            return this;
        }

        public MapViewport build() {
            return new MapViewport(this);
        }
    }
}

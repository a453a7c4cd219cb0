/*
 * Search result that adds Gson-mapped "searchMeta" paging data to the inherited points list. The
 * two-argument constructor lets MapSearchRepository.withPoints rebuild it with deduplicated points
 * while keeping the same SearchMeta.
 */
package com.mobile.banking.maps.search.model;

import java.util.List;

public class MapSearchResponse extends MapPointsResponse {
    @com.google.gson.annotations.SerializedName("searchMeta")
    private SearchMeta searchMeta;

    public MapSearchResponse() {
    }

    public MapSearchResponse(List<MapPoint> points, SearchMeta searchMeta) {
        super(points);
        this.searchMeta = searchMeta;
    }

    public SearchMeta getSearchMeta() {
        return searchMeta;
    }
}

package com.mobile.banking.maps.search.api;

import a.b.l;

import com.mobile.banking.maps.search.model.MapPointsResponse;
import com.mobile.banking.maps.search.model.MapSearchRequest;
import com.mobile.banking.maps.search.model.MapSearchResponse;

import e.c.f_2;
import e.c.o;
import e.c.t;

/**
 * Service to retrieve map points of interest.
 */

public interface MapPointsApi {

    /**
     * Shares its path with getPages; this variant takes a whole MapSearchRequest instead of a
     * token and page.
     */
    @o(a = "mobile/maps/points/pages")
    l<MapSearchResponse> postPages(
            @e.c.a_2 MapSearchRequest searchRequest);

    /**
     * Every coordinate is a boxed Double, so callers can pass null for any of them. All point
     * kinds go in one string.
     */
    @f_2(a = "mobile/maps/points")
    l<MapPointsResponse> getPoints(
            @t(a = "swLatitude") Double swLatitude,
            @t(a = "swLongitude") Double swLongitude,
            @t(a = "neLatitude") Double neLatitude,
            @t(a = "neLongitude") Double neLongitude,
            @t(a = "userLatitude") Double userLatitude,
            @t(a = "userLongitude") Double userLongitude,
            @t(a = "kinds") String kinds
    );

    /**
     * Pages are picked by searchToken plus page number, not by coordinates.
     */
    @f_2(a = "mobile/maps/points/pages")
    l<MapSearchResponse> getPages(
            @t(a = "searchToken") String searchToken,
            @t(a = "page") Integer page
    );
}

/*
 * Retrofit interface with three calls, each returning an RxJava Single. A POST starts a paged
 * point search from a request body. One GET returns points inside a box given by its south-west
 * and north-east corners. The other GET fetches a further page of an earlier search by its token
 * and page number.
 */
package com.mobile.banking.maps.search.api;

import io.reactivex.Single;

import com.mobile.banking.maps.search.model.MapPointsResponse;
import com.mobile.banking.maps.search.model.MapSearchRequest;
import com.mobile.banking.maps.search.model.MapSearchResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Service to retrieve map points of interest.
 */

public interface MapPointsApi {

    @POST("mobile/maps/points/pages")
    Single<MapSearchResponse> postPages(
            @retrofit2.http.Body MapSearchRequest searchRequest);

    @GET("mobile/maps/points")
    Single<MapPointsResponse> getPoints(
            @Query("swLatitude") Double swLatitude,
            @Query("swLongitude") Double swLongitude,
            @Query("neLatitude") Double neLatitude,
            @Query("neLongitude") Double neLongitude,
            @Query("userLatitude") Double userLatitude,
            @Query("userLongitude") Double userLongitude,
            @Query("kinds") String kinds
    );

    @GET("mobile/maps/points/pages")
    Single<MapSearchResponse> getPages(
            @Query("searchToken") String searchToken,
            @Query("page") Integer page
    );
}

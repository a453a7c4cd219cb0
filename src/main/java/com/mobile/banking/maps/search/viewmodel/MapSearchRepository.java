package com.mobile.banking.maps.search.viewmodel;

import a.b.d.f_2;
import a.b.l;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p;

import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.repository.BaseRepository;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.maps.search.api.MapApiProvider;
import com.mobile.banking.maps.search.api.MapPointsApi;
import com.mobile.banking.maps.search.model.MapPointsResponse;
import com.mobile.banking.maps.search.model.MapSearchRequest;
import com.mobile.banking.maps.search.model.MapSearchResponse;
import com.mobile.banking.maps.search.model.MapViewport;

import java.util.List;

import javax.inject.Inject;

/**
 * Each public method returns LiveData that starts at Resource.loading() and later receives success
 * or goes through postIfConnected on error.
 */
public class MapSearchRepository extends BaseRepository<MapPointsApi> {

    private MapPointsDeduplicator searchRemote;

    @Inject
    public MapSearchRepository(MapApiProvider apiProvider, MapPointsDeduplicator searchRemote) {
        super(apiProvider);
        this.searchRemote = searchRemote;
    }

    /**
     * Precondition: filter and filter.getFilter() must be non-null, since categories are read
     * before the request is built.
     */
    public LiveData<Resource<MapPointsResponse>> loadPoints(MapViewport filter) {
        p<Resource<MapPointsResponse>> points = new p<>();
        points.a(Resource.loading());
        List<String> categories = filter.getFilter().getCategories();
        // All categories travel to getPoints as one joined string, not as a list.
        String csv = ValueUtils.join(",", categories);

        requestExecutor.execute(fetchPoints(filter, csv),
                pointsResponse -> postPoints(points, pointsResponse),
                error -> postError(points, error));

        return points;
    }

    private static void postPoints(p<Resource<MapPointsResponse>> points, MapPointsResponse pointsResponse) {
        points.a(Resource.success(pointsResponse));
    }

    private void postError(p<Resource<MapPointsResponse>> points, HttpException error) {
        postIfConnected(error, points);
    }

    /**
     * Argument order is north, east, south, west, centre latitude, centre longitude, then
     * categories. It must match the getPoints parameter order.
     */
    private l<MapPointsResponse> fetchPoints(MapViewport filter, String csv) {
        return data.getPoints(
                filter.getNorthLatitude(), filter.getEastLongitude(),
                filter.getSouthLatitude(), filter.getWestLongitude(),
                filter.getCenterLatitude(), filter.getCenterLongitude(),
                csv).a(a.b.h.a_2.a())
                .a((f_2<MapPointsResponse, MapPointsResponse>) response -> deduplicatePoints(response));
    }

    /**
     * Coinciding points are spread apart before the result reaches the LiveData. A new
     * MapPointsResponse is built from the resulting list.
     */
    private MapPointsResponse deduplicatePoints(MapPointsResponse response) throws Exception {
        return searchRemote.deduplicate(response, MapPointsResponse::new);
    }

    public LiveData<Resource<MapSearchResponse>> searchMap(MapSearchRequest request) {
        p<Resource<MapSearchResponse>> points = new p<>();
        points.a(Resource.loading());

        requestExecutor.execute(fetchSearch(request),
                pointsResponse -> postSearchResult(points, pointsResponse),
                error -> postSearchError(points, error));

        return points;
    }

    private static void postSearchResult(p<Resource<MapSearchResponse>> points, MapSearchResponse pointsResponse) {
        points.a(Resource.success(pointsResponse));
    }

    private void postSearchError(p<Resource<MapSearchResponse>> points, HttpException error) {
        postIfConnected(error, points);
    }

    private l<MapSearchResponse> fetchSearch(MapSearchRequest request) {
        return data.postPages(request).a(a.b.h.a_2.a())
                .a((f_2<MapSearchResponse, MapSearchResponse>) response -> deduplicateSearch(response));
    }

    /**
     * Rebuilds a MapSearchResponse so searchMeta survives deduplication. MapPointsResponse::new
     * would drop it and lose the paging token.
     */
    private MapSearchResponse deduplicateSearch(MapSearchResponse response) {
        return searchRemote.deduplicate(response, points -> withPoints(response, points));
    }

    private static MapSearchResponse withPoints(MapSearchResponse response, List points) {
        return new MapSearchResponse(points, response.getSearchMeta());
    }

    /**
     * Fetches another page of an earlier search by token. Each page is deduplicated on its own,
     * not against earlier pages.
     */
    public LiveData<Resource<MapSearchResponse>> searchPage(String searchToken, Integer page) {
        p<Resource<MapSearchResponse>> points = new p<>();
        points.a(Resource.loading());

        requestExecutor.execute(fetchPage(searchToken, page),
                pointsResponse -> postPage(points, pointsResponse),
                error -> postPageError(points, error));

        return points;
    }

    private static void postPage(p<Resource<MapSearchResponse>> points, MapSearchResponse pointsResponse) {
        points.a(Resource.success(pointsResponse));
    }

    private void postPageError(p<Resource<MapSearchResponse>> points, HttpException error) {
        postIfConnected(error, points);
    }

    private l<MapSearchResponse> fetchPage(String searchToken, Integer page) {
        return data.getPages(searchToken, page).a(a.b.h.a_2.a())
                .a((f_2<MapSearchResponse, MapSearchResponse>) response -> deduplicateSearch(response));
    }
}

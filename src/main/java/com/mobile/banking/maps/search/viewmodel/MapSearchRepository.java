/*
 * Loads map points and text-search results from the map API and exposes each request as LiveData
 * wrapping a Resource. Each public method sets a loading value, subscribes through the inherited
 * compositeDisposable to a Single from the inherited data API, and returns the LiveData at once.
 * On success the value becomes Resource.success; on failure the error goes to the inherited
 * postIfConnected. Every response is deduplicated by MapPointsDeduplicator on the computation
 * scheduler before it is posted, and search responses are rebuilt so their SearchMeta survives.
 */
package com.mobile.banking.maps.search.viewmodel;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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

public class MapSearchRepository extends BaseRepository<MapPointsApi> {

    /**
     * Holds the MapPointsDeduplicator used on all three request paths.
     */
    private MapPointsDeduplicator searchRemote;

    @Inject
    public MapSearchRepository(MapApiProvider apiProvider, MapPointsDeduplicator searchRemote) {
        super(apiProvider);
        this.searchRemote = searchRemote;
    }

    public LiveData<Resource<MapPointsResponse>> loadPoints(MapViewport filter) {
        MutableLiveData<Resource<MapPointsResponse>> points = new MutableLiveData<>();
        // Set before subscribing so observers see the loading state first. A new LiveData is made
        // for each call, so separate calls never share results.
        points.setValue(Resource.loading());
        // The categories list is passed to ValueUtils.join with a comma separator and sent as one
        // string parameter. This needs a non-null filter inside the viewport.
        List<String> categories = filter.getFilter().getCategories();
        String csv = ValueUtils.join(",", categories);

        compositeDisposable.subscribe(fetchPoints(filter, csv),
                pointsResponse -> postPoints(points, pointsResponse),
                error -> postError(points, error));

        return points;
    }

    private static void postPoints(MutableLiveData<Resource<MapPointsResponse>> points, MapPointsResponse pointsResponse) {
        points.setValue(Resource.success(pointsResponse));
    }

    /**
     * Errors arriving as HttpException are handed to the base class's postIfConnected along with
     * the LiveData to update.
     */
    private void postError(MutableLiveData<Resource<MapPointsResponse>> points, HttpException error) {
        postIfConnected(error, points);
    }

    /**
     * Argument order is south, west, north, east, centre latitude, centre longitude, then
     * categories. It must match the getPoints parameter order.
     */
    private Single<MapPointsResponse> fetchPoints(MapViewport filter, String csv) {
        // observeOn moves the following map step, and so the deduplication, onto a
        // computation-scheduler thread.
        return data.getPoints(
                filter.getSouthLatitude(), filter.getWestLongitude(),
                filter.getNorthLatitude(), filter.getEastLongitude(),
                filter.getCenterLatitude(), filter.getCenterLongitude(),
                csv).observeOn(io.reactivex.schedulers.Schedulers.computation())
                .map((Function<MapPointsResponse, MapPointsResponse>) response -> deduplicatePoints(response));
    }

    private MapPointsResponse deduplicatePoints(MapPointsResponse response) throws Exception {
        // MapPointsResponse::new keeps only the points, so this path suits responses with no extra
        // fields.
        return searchRemote.deduplicate(response, MapPointsResponse::new);
    }

    public LiveData<Resource<MapSearchResponse>> searchMap(MapSearchRequest request) {
        MutableLiveData<Resource<MapSearchResponse>> points = new MutableLiveData<>();
        points.setValue(Resource.loading());

        compositeDisposable.subscribe(fetchSearch(request),
                pointsResponse -> postSearchResult(points, pointsResponse),
                error -> postSearchError(points, error));

        return points;
    }

    private static void postSearchResult(MutableLiveData<Resource<MapSearchResponse>> points, MapSearchResponse pointsResponse) {
        points.setValue(Resource.success(pointsResponse));
    }

    private void postSearchError(MutableLiveData<Resource<MapSearchResponse>> points, HttpException error) {
        postIfConnected(error, points);
    }

    private Single<MapSearchResponse> fetchSearch(MapSearchRequest request) {
        return data.postPages(request).observeOn(io.reactivex.schedulers.Schedulers.computation())
                .map((Function<MapSearchResponse, MapSearchResponse>) response -> deduplicateSearch(response));
    }

    private MapSearchResponse deduplicateSearch(MapSearchResponse response) {
        // The creator lambda captures the incoming response so the rebuilt MapSearchResponse keeps
        // its SearchMeta. Using MapPointsResponse::new here would drop it.
        return searchRemote.deduplicate(response, points -> withPoints(response, points));
    }

    private static MapSearchResponse withPoints(MapSearchResponse response, List points) {
        return new MapSearchResponse(points, response.getSearchMeta());
    }

    /**
     * Fetches another page of an earlier search by token and page number through getPages. It
     * follows the same loading, success and error path as searchMap.
     */
    public LiveData<Resource<MapSearchResponse>> searchPage(String searchToken, Integer page) {
        MutableLiveData<Resource<MapSearchResponse>> points = new MutableLiveData<>();
        points.setValue(Resource.loading());

        compositeDisposable.subscribe(fetchPage(searchToken, page),
                pointsResponse -> postPage(points, pointsResponse),
                error -> postPageError(points, error));

        return points;
    }

    private static void postPage(MutableLiveData<Resource<MapSearchResponse>> points, MapSearchResponse pointsResponse) {
        points.setValue(Resource.success(pointsResponse));
    }

    private void postPageError(MutableLiveData<Resource<MapSearchResponse>> points, HttpException error) {
        postIfConnected(error, points);
    }

    private Single<MapSearchResponse> fetchPage(String searchToken, Integer page) {
        // Shares deduplicateSearch with fetchSearch, so paged results also keep their SearchMeta.
        return data.getPages(searchToken, page).observeOn(io.reactivex.schedulers.Schedulers.computation())
                .map((Function<MapSearchResponse, MapSearchResponse>) response -> deduplicateSearch(response));
    }
}

/*
 * Turns three kinds of map request into LiveData lists of Poi. A viewport feeds the bounding-box
 * point list, a search request feeds the first page of a paged search, and a token/page pair feeds
 * later pages. Each request LiveData is mapped through the repository and then to Poi items with
 * distances. The page search and next-page streams share the searchLocation and pagination fields,
 * so next pages measure distance from the last page-search origin and continue the last received
 * page numbers.
 */
package com.mobile.banking.maps.ui;

import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;

import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsCache;
import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsResponse;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.data.LiveDataSwitchMap;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;
import com.mobile.banking.maps.search.model.MapPointsResponse;
import com.mobile.banking.maps.search.model.MapSearchRequest;
import com.mobile.banking.maps.search.model.MapSearchResponse;
import com.mobile.banking.maps.search.model.MapViewport;
import com.mobile.banking.maps.search.model.SearchMeta;
import com.mobile.banking.maps.search.viewmodel.MapSearchRepository;
import com.mobile.banking.maps.ui.poi.Poi;
import com.mobile.banking.maps.ui.poi.PoiMapper;
import com.mobile.banking.maps.utils.DistanceCalculator;

import java.util.List;

import javax.inject.Inject;

public class MapViewModel extends ErrorAggregatingViewModel {

    private final MapSearchRepository poiRepository;
    private final PoiMapper poiMapper;
    private final DistanceCalculator locationFactory;
    private final ContactsCache locationSettings;

    private final MutableLiveData<MapViewport> mapBoundsRequest;
    private final MutableLiveData<Resource<List<Poi>>> poiList;
    /**
     * Holds the page-search origin and the latest search paging data. Both are written inside the
     * map functions, so they change only while the matching result LiveData has an active
     * observer.
     */
    private final LiveData<Resource<List<Poi>>> nextPageResult;

    private final MutableLiveData<Pair<String, Integer>> nextPageTrigger;
    private final MutableLiveData<MapSearchRequest> pointsPageRequest;
    private final LiveData<Resource<List<Poi>>> pointsPageResult;

    private Location userLocation;
    private Location searchLocation;
    private SearchMeta pagination;

    @Inject
    public MapViewModel(MapSearchRepository poiRepository, PoiMapper poiMapper, DistanceCalculator locationFactory, ContactsCache locationSettings) {
        super(poiRepository);
        this.poiRepository = poiRepository;
        this.poiMapper = poiMapper;
        this.locationFactory = locationFactory;
        this.locationSettings = locationSettings;
        // The request LiveData must exist before the derived streams are built, because the create
        // methods read these fields; reversing the order would hand a null source to the switch
        // maps.
        mapBoundsRequest = new MutableLiveData<>();
        pointsPageRequest = new MutableLiveData<>();
        nextPageTrigger = new MutableLiveData<>();
        poiList = createPoiList();
        pointsPageResult = createPageResult();
        nextPageResult = createNextPageResult();
    }

    private MutableLiveData<Resource<List<Poi>>> createPoiList() {
        // Each new viewport replaces the previous load, so only the latest viewport's result
        // reaches poiList.
        return LiveDataSwitchMap.switchMap(mapBoundsRequest, viewport -> fetchPoints(viewport));
    }

    private LiveData<Resource<List<Poi>>> fetchPoints(MapViewport viewport) {
        return Transformations.map(poiRepository.loadPoints(viewport),
                result -> withDistance(viewport, result));
    }

    /**
     * Distances for this list are measured from the viewport centre, not from the user's location.
     */
    private Resource<List<Poi>> withDistance(MapViewport viewport, Resource<MapPointsResponse> result) {
        return buildPoiItems(locationFactory.createLocation(viewport.getCenterLatitude(), viewport.getCenterLongitude())
                , result);
    }

    private Resource<List<Poi>> buildPoiItems(Location location, Resource<? extends MapPointsResponse> result) {
        MapPointsResponse data = result.getData();
        // With no data or an empty point list, the result keeps its status and error but carries
        // null data. Otherwise the points are mapped from the given location, and the error is not
        // passed on.
        if(data == null || !ValueUtils.isNotEmpty(data.getPoints())) return new Resource<>(result.getStatus(), null, result.getError());
        return new Resource<>(result.getStatus(),
                poiMapper.toPoiList(location, data.getPoints()));
    }

    private LiveData<Resource<List<Poi>>> createPageResult() {
        // switchMap forwards only the newest request's load; results from an earlier request stop
        // arriving once a new one is set.
        return Transformations.switchMap(pointsPageRequest, request -> fetchPointsPage(request));
    }

    private LiveData<Resource<List<Poi>>> fetchPointsPage(MapSearchRequest request) {
        return Transformations.map(poiRepository.searchMap(request),
                result -> withPagination(request, result));
    }

    private Resource<List<Poi>> withPagination(MapSearchRequest request, Resource<MapSearchResponse> result) {
        // The origin comes from the request's user coordinates and is reset on every emission, so
        // later pages reuse the most recent search origin.
        searchLocation = locationFactory.createLocation(request.getUserLatitude(), request.getUserLongitude());
        if (result.getData() != null) pagination = result.getData().getSearchMeta();
        return buildPoiItems(searchLocation, result);
    }

    private LiveData<Resource<List<Poi>>> createNextPageResult() {
        return Transformations.switchMap(nextPageTrigger, trigger -> fetchNextPage(trigger));
    }

    private LiveData<Resource<List<Poi>>> fetchNextPage(Pair<String, Integer> trigger) {
        return Transformations.map(poiRepository.searchPage(trigger.getFirst(), trigger.getSecond()),
                result -> withNextPagination(result));
    }

    private Resource<List<Poi>> withNextPagination(Resource<MapSearchResponse> result) {
        // Paging data is updated only when a response body exists; a result without data leaves
        // the previous page numbers in place.
        if (result.getData() != null) pagination = result.getData().getSearchMeta();
        return buildPoiItems(searchLocation, result);
    }

    public void requestPage(MapSearchRequest request) {
        pointsPageRequest.setValue(request);
    }

    /**
     * Nothing happens before the first page response, after clearPagination, or once the last page
     * is reached. For example, page 2 of 3 triggers page 3, while page 3 of 3 gives 4, which
     * exceeds 3 and stops.
     */
    public void loadNextPage() {
        if (pagination == null) return;

        int nextPage = pagination.getPage() + 1;
        if (nextPage > pagination.getTotalPages()) return;
        nextPageTrigger.setValue(new Pair<>(pagination.getSearchToken(), nextPage));
    }

    public void clearPagination() {
        // Only the paging data is cleared; searchLocation keeps the last origin until the next
        // page search arrives.
        pagination = null;
    }

    public void requestPoints(MapViewport viewport) {
        mapBoundsRequest.setValue(viewport);
    }

    public LiveData<Resource<List<Poi>>> getPoiList() {
        return poiList;
    }

    public LiveData<Resource<List<Poi>>> getPointsPageResult() {
        return pointsPageResult;
    }

    public LiveData<Resource<List<Poi>>> getNextPageResult() {
        return nextPageResult;
    }

    /**
     * A stored location wins. Otherwise the configured default map location, when present, is
     * built and stored for later calls.
     */
    public Location getUserLocation() {
        if (userLocation != null) {
            return userLocation;
        } else if(locationSettings.getContactsResponse() != null
                && locationSettings.getContactsResponse().getDefaultMapLocation() != null){
            ContactsResponse.MapLocation mapLocation = locationSettings.getContactsResponse().getDefaultMapLocation();
            userLocation = locationFactory.createLocation(mapLocation.getDefaultLatitude(), mapLocation.getDefaultLongitude());
        } else{
            // The fallback location is not cached so a configured one can still be picked up later.
            return locationFactory.createDefaultLocation();
        }
        return userLocation;
    }

    public void updatePoiList(Location myLocation) {
        Resource<List<Poi>> res = poiList.getValue();
        // Only a successful, non-empty list is refreshed; loading, failed or empty results are
        // left unchanged. The poiList LiveData itself goes to PoiMapper.loadPois along with the
        // new location and the current items.
        if(res != null && res.isSuccess() && ValueUtils.isNotEmpty(poiList.getValue().getData())){
            poiMapper.loadPois(poiList, myLocation, poiList.getValue().getData());
        }
    }
}

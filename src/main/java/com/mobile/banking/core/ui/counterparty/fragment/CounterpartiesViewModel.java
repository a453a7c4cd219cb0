/*
 * Drives four kinds of counterparty data requests through LiveData. Each request method sets a
 * trigger LiveData, and a switchMap on that trigger calls the matching CounterpartiesRepository
 * method and maps the Resource it returns. Because of the switchMap, observers of a getter only
 * see the result of the latest request. Page and group-page results become CounterpartyItem lists
 * through CounterpartyItemMapper, details pass through with their data kept, and group results are
 * reduced to id strings. selectedCounterparty is plain state kept on the view model and is not
 * observed.
 */
package com.mobile.banking.core.ui.counterparty.fragment;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.mobile.banking.core.data.lifecycle.SingleLiveEvent;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.counterparties.groups.CounterpartyGroup;
import com.mobile.banking.core.data.model.servicesModel.counterparties.groups.CounterpartyGroupsResponse;
import com.mobile.banking.core.data.model.servicesModel.counterparties.pages.CounterpartiesPagesRequest;
import com.mobile.banking.core.data.model.servicesModel.counterparties.pages.CounterpartiesPagesResponse;
import com.mobile.banking.core.data.repository.CounterpartiesRepository;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.ui.counterparty.fragment.items.CounterpartyItem;
import com.mobile.banking.core.ui.counterparty.fragment.items.CounterpartyItemMapper;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CounterpartiesViewModel extends ErrorAggregatingViewModel {
    private final CounterpartiesRepository repository;
    private final CounterpartyItemMapper mapper;
    private final MutableLiveData<CounterpartiesPagesRequest> pagesRequest;
    private final MutableLiveData<Pair<String, Integer>> groupPageRequest;
    private final MutableLiveData<String> detailsRequest;
    private final SingleLiveEvent<Void> groupNamesRefresh;
    private final LiveData<Resource<List<CounterpartyItem>>> pagesResult;
    private final LiveData<Resource<List<CounterpartyItem>>> groupPagesResult;
    private final LiveData<Resource<CounterpartyDetailsResponse>> detailsResult;
    private final LiveData<Resource<List<String>>> groupNamesResult;
    /**
     * A plain field, so setting it notifies no one; it lives as long as the view model, which
     * outlasts configuration changes.
     */
    private CounterpartyItem selectedCounterparty;

    @Inject
    CounterpartiesViewModel(CounterpartiesRepository repository, CounterpartyItemMapper mapper) {
        super(repository);
        this.mapper = mapper;
        this.repository = repository;
        // The triggers are created before the build methods run because each build method hands
        // its trigger to switchMap.
        pagesRequest = new MutableLiveData<>();
        groupPageRequest = new MutableLiveData<>();
        detailsRequest = new MutableLiveData<>();
        groupNamesRefresh = new SingleLiveEvent<>();
        pagesResult = buildPagesResult();
        groupPagesResult = buildGroupPagesResult();
        detailsResult = buildDetailsResult();
        groupNamesResult = buildGroupNamesResult();
    }

    private LiveData<Resource<List<CounterpartyItem>>> buildPagesResult() {
        // switchMap stops listening to the previous repository LiveData when a new request
        // arrives, and nothing is fetched until getPages has an active observer.
        return Transformations.switchMap(pagesRequest, this::fetchPages);
    }

    private LiveData<Resource<List<CounterpartyItem>>> fetchPages(CounterpartiesPagesRequest request) {
        return Transformations.map(repository.getCounterpartiesPages(request), this::mapPagesResult);
    }

    private LiveData<Resource<List<CounterpartyItem>>> buildGroupPagesResult() {
        return Transformations.switchMap(groupPageRequest, this::fetchGroupPage);
    }

    private LiveData<Resource<List<CounterpartyItem>>> fetchGroupPage(Pair<String, Integer> pageParam) {
        return Transformations.map(repository.searchCounterpartiesPages(pageParam),
                this::mapPagesResult);
    }

    private Resource<List<CounterpartyItem>> mapPagesResult(Resource<CounterpartiesPagesResponse> result) {
        if (result == null) return null;
        CounterpartiesPagesResponse pagesResponse = result.getData();
        // Only a non-empty page is mapped, using the page's search meta alongside its
        // counterparties; the source error is not carried into the mapped Resource.
        if (pagesResponse != null && ValueUtils.isNotEmpty(pagesResponse.getCounterparties())) {
            return new Resource<>(result.getStatus(), mapper.toItems(pagesResponse.getCounterparties(), pagesResponse.getSearchMeta()));
        }
        // Empty pages and missing data share this branch, so observers see null data for both: a
        // success with zero counterparties arrives with its status, null data and the original
        // error.
        return new Resource<>(result.getStatus(), null, result.getError());
    }

    private LiveData<Resource<CounterpartyDetailsResponse>> buildDetailsResult() {
        return Transformations.switchMap(detailsRequest, this::fetchDetails);
    }

    private LiveData<Resource<CounterpartyDetailsResponse>> fetchDetails(String id) {
        return Transformations.map(repository.getCounterpartyDetails(id),
                CounterpartiesViewModel::mapDetailsResult);
    }

    private static Resource<CounterpartyDetailsResponse> mapDetailsResult(Resource<CounterpartyDetailsResponse> result) {
        // Null in gives null out; a Resource without data keeps its status and error, while one
        // with data keeps its status and data and drops its error.
        if (result == null || result.getData() == null) {
            if (result != null)
                return new Resource<>(result.getStatus(), null, result.getError());
            else
                return null;
        }
        return new Resource<>(result.getStatus(), result.getData());
    }

    private LiveData<Resource<List<String>>> buildGroupNamesResult() {
        return Transformations.switchMap(groupNamesRefresh, this::fetchGroupNames);
    }

    private LiveData<Resource<List<String>>> fetchGroupNames(Void unused) {
        return Transformations.map(repository.getCounterpartyGroups(), CounterpartiesViewModel::mapGroupNamesResult);
    }

    // Collects the ids of all returned groups into a list
    private static Resource<List<String>> mapGroupNamesResult(Resource<CounterpartyGroupsResponse> result) {
        // Only a successful result with data is turned into ids; blockingGet returns at once
        // because fromIterable is given no scheduler and runs on the calling thread.
        if (result.isSuccess() && result.getData() != null) {
            return Resource.success(Observable.fromIterable(result.getData().getCompanyGroups())
                    .map((Function<CounterpartyGroup, String>) CounterpartyGroup::getId)
                    .toList()
                    .blockingGet());
        }
        // Failure or missing data yields an empty list rather than null, unlike the page mapper,
        // and keeps the original status and error.
        return new Resource<>(result.getStatus(), Collections.emptyList(), result.getError());
    }

    void requestPages(CounterpartiesPagesRequest request) {
        // setValue must be called on the main thread; the switchMap in buildPagesResult then stops
        // listening to the previous page fetch.
        pagesRequest.setValue(request);
    }

    void requestGroupPage(Pair<String, Integer> pageParam) {
        // The pair is passed unchanged to searchCounterpartiesPages, and group pages go through
        // the same mapPagesResult as ordinary pages.
        groupPageRequest.setValue(pageParam);
    }

    void requestDetails(String id) {
        detailsRequest.setValue(id);
    }

    void refreshGroupNames() {
        // The null value is only a signal: fetchGroupNames ignores it, and each refresh that
        // reaches switchMap starts a new getCounterpartyGroups call.
        groupNamesRefresh.setValue(null);
    }

    /**
     * Each getter returns the same LiveData built in the constructor, so every observer shares one
     * request chain.
     */
    LiveData<Resource<List<CounterpartyItem>>> getPages() {
        return pagesResult;
    }

    LiveData<Resource<List<CounterpartyItem>>> getGroupPages() {
        return groupPagesResult;
    }

    LiveData<Resource<CounterpartyDetailsResponse>> getDetails() {
        return detailsResult;
    }

    LiveData<Resource<List<String>>> getGroupNames() {
        return groupNamesResult;
    }

    CounterpartyItem getSelectedCounterparty() {
        return selectedCounterparty;
    }

    void setSelectedCounterparty(CounterpartyItem selectedCounterparty) {
        this.selectedCounterparty = selectedCounterparty;
    }
}

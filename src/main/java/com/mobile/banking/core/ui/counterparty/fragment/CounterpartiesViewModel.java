package com.mobile.banking.core.ui.counterparty.fragment;

import a.b.d.f_2;
import a.b.h_2;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p;
import androidx.lifecycle.v;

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

/**
 * Each result LiveData is derived from its own request source. The request methods push the input,
 * and the getters expose the mapped result.
 */
public class CounterpartiesViewModel extends ErrorAggregatingViewModel {
    private final CounterpartiesRepository repository;
    private final CounterpartyItemMapper mapper;
    private final p<CounterpartiesPagesRequest> pagesRequest;
    private final p<Pair<String, Integer>> groupPageRequest;
    private final p<String> detailsRequest;
    private final SingleLiveEvent<Void> groupNamesRefresh;
    private final LiveData<Resource<List<CounterpartyItem>>> pagesResult;
    private final LiveData<Resource<List<CounterpartyItem>>> groupPagesResult;
    private final LiveData<Resource<CounterpartyDetailsResponse>> detailsResult;
    private final LiveData<Resource<List<String>>> groupNamesResult;
    private CounterpartyItem selectedCounterparty;

    @Inject
    CounterpartiesViewModel(CounterpartiesRepository repository, CounterpartyItemMapper mapper) {
        super(repository);
        this.mapper = mapper;
        this.repository = repository;
        // The request sources must exist before the build methods run, because those methods read
        // these final fields. Building first would pass them null.
        pagesRequest = new p<>();
        groupPageRequest = new p<>();
        detailsRequest = new p<>();
        groupNamesRefresh = new SingleLiveEvent<>();
        pagesResult = buildPagesResult();
        groupPagesResult = buildGroupPagesResult();
        detailsResult = buildDetailsResult();
        groupNamesResult = buildGroupNamesResult();
    }

    private LiveData<Resource<List<CounterpartyItem>>> buildPagesResult() {
        return v.b(pagesRequest, this::fetchPages);
    }

    private LiveData<Resource<List<CounterpartyItem>>> fetchPages(CounterpartiesPagesRequest request) {
        return v.a(repository.getCounterpartiesPages(request), this::mapPagesResult);
    }

    private LiveData<Resource<List<CounterpartyItem>>> buildGroupPagesResult() {
        return v.b(groupPageRequest, this::fetchGroupPage);
    }

    private LiveData<Resource<List<CounterpartyItem>>> fetchGroupPage(Pair<String, Integer> pageParam) {
        return v.a(repository.searchCounterpartiesPages(pageParam),
                this::mapPagesResult);
    }

    private Resource<List<CounterpartyItem>> mapPagesResult(Resource<CounterpartiesPagesResponse> result) {
        // A null repository result stays null, and no Resource is created for it.
        if (result == null) return null;
        CounterpartiesPagesResponse pagesResponse = result.getData();
        // A response with no counterparties gives a Resource with null data that keeps the status
        // and error. An empty page and a failure therefore look alike apart from status.
        if (pagesResponse != null && ValueUtils.isNotEmpty(pagesResponse.getCounterparties())) {
            return new Resource<>(result.getStatus(), mapper.toItems(pagesResponse.getCounterparties(), pagesResponse.getSearchMeta()));
        }
        return new Resource<>(result.getStatus(), null, result.getError());
    }

    private LiveData<Resource<CounterpartyDetailsResponse>> buildDetailsResult() {
        return v.b(detailsRequest, this::fetchDetails);
    }

    private LiveData<Resource<CounterpartyDetailsResponse>> fetchDetails(String id) {
        return v.a(repository.getCounterpartyDetails(id),
                CounterpartiesViewModel::mapDetailsResult);
    }

    private static Resource<CounterpartyDetailsResponse> mapDetailsResult(Resource<CounterpartyDetailsResponse> result) {
        // The details response is passed through. Missing data keeps the status and error but
        // drops the data, and a null result stays null.
        if (result == null || result.getData() == null) {
            if (result != null)
                return new Resource<>(result.getStatus(), null, result.getError());
            else
                return null;
        }
        return new Resource<>(result.getStatus(), result.getData());
    }

    private LiveData<Resource<List<String>>> buildGroupNamesResult() {
        return v.b(groupNamesRefresh, this::fetchGroupNames);
    }

    private LiveData<Resource<List<String>>> fetchGroupNames(Void unused) {
        return v.a(repository.getCounterpartyGroups(), CounterpartiesViewModel::mapGroupNamesResult);
    }

    // Collects the ids of all returned groups into a list
    private static Resource<List<String>> mapGroupNamesResult(Resource<CounterpartyGroupsResponse> result) {
        // Only a successful result with data yields ids. Any other result carries an empty list
        // instead of null, along with its status and error.
        if (result.isSuccess() && result.getData() != null) {
            return Resource.success(h_2.a(result.getData().getCompanyGroups())
                    .b((f_2<CounterpartyGroup, String>) CounterpartyGroup::getId)
                    .g()
                    .a());
        }
        return new Resource<>(result.getStatus(), Collections.emptyList(), result.getError());
    }

    void requestPages(CounterpartiesPagesRequest request) {
        pagesRequest.a(request);
    }

    void requestGroupPage(Pair<String, Integer> pageParam) {
        groupPageRequest.a(pageParam);
    }

    void requestDetails(String id) {
        detailsRequest.a(id);
    }

    void refreshGroupNames() {
        // The payload is Void, so null is the only value. The call works only as a trigger for a
        // new group fetch.
        groupNamesRefresh.setValue(null);
    }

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

    /**
     * This is a plain field with no observers. It holds the selection only for as long as this
     * view model lives.
     */
    void setSelectedCounterparty(CounterpartyItem selectedCounterparty) {
        this.selectedCounterparty = selectedCounterparty;
    }
}

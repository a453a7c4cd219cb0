/*
 * Turns package-order requests into lists of AuthorizationItem for the package details screen. Two
 * request LiveData objects act as inputs, set through requestOrders and requestPage. Each one is
 * switch-mapped to a repository call whose Resource response is converted by mapOrdersResponse.
 * Callers observe getOrdersResult and getPageResult. A newer request replaces the repository
 * source of the previous one, and nothing is fetched until a result has an active observer.
 */
package com.mobile.banking.core.ui.authorization.packageDetails;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.data.repository.PackageRepository;
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesResponse;
import com.mobile.banking.core.data.model.servicesModel.packages.pages.PackageOrdersPagesRequest;
import com.mobile.banking.core.data.model.servicesModel.packages.pages.PackagePageRequest;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.ui.authorization.list.items.AuthorizationItem;
import com.mobile.banking.core.ui.authorization.list.items.AuthorizationItemMapper;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;

import java.util.List;

import javax.inject.Inject;

public class PackageOrdersViewModel extends ErrorAggregatingViewModel {

    private PackageRepository repository;
    private AuthorizationItemMapper mapper;

    /**
     * Pairs an auth id with the page request, so a single LiveData value carries both arguments of
     * getPackageOrders.
     */
    private MutableLiveData<Pair<String, PackageOrdersPagesRequest>> ordersRequest;
    private MutableLiveData<PackagePageRequest> pageRequest;

    private LiveData<Resource<List<AuthorizationItem>>> ordersResult;
    private LiveData<Resource<List<AuthorizationItem>>> pageResult;

    @Inject
    PackageOrdersViewModel(final PackageRepository repository, final AuthorizationItemMapper mapper) {
        super(repository);
        this.repository = repository;
        this.mapper = mapper;

        // The request LiveData must exist before initResults, because switchMap registers them as
        // sources at construction.
        initLiveData();
        initResults();
    }

    private void initLiveData() {
        ordersRequest = new MutableLiveData<>();
        pageRequest = new MutableLiveData<>();
    }

    private void initResults() {
        ordersResult = createOrdersResult();
        pageResult = createPageResult();
    }

    private LiveData<Resource<List<AuthorizationItem>>> createOrdersResult() {
        // Each new ordersRequest value starts a fresh getPackageOrders call, and the result stops
        // following the previous call's LiveData.
        return Transformations.switchMap(ordersRequest, this::fetchOrders);
    }

    private LiveData<Resource<List<AuthorizationItem>>> fetchOrders(final Pair<String, PackageOrdersPagesRequest> request) {
        return Transformations.map(repository.getPackageOrders(request), this::mapOrdersResponse);
    }

    private LiveData<Resource<List<AuthorizationItem>>> createPageResult() {
        return Transformations.switchMap(pageRequest, this::fetchPage);
    }

    private LiveData<Resource<List<AuthorizationItem>>> fetchPage(final PackagePageRequest request) {
        return Transformations.map(repository.getPackageOrdersPage(request), this::mapOrdersResponse);
    }

    /**
     * A null response maps to null. A missing body, or an orders list rejected by isNotEmpty,
     * keeps the status and error but has null data. Otherwise the orders and searchMeta become
     * items, and this two-argument Resource carries no error.
     */
    private Resource<List<AuthorizationItem>> mapOrdersResponse(final Resource<OrdersPagesResponse> response) {
        if (response == null) {
            return null;
        }
        final OrdersPagesResponse body = response.getData();
        if (body == null || !ValueUtils.isNotEmpty(body.getOrders())) {
            return new Resource<>(response.getStatus(), null, response.getError());
        }
        return new Resource<>(response.getStatus(), mapper.toItems(body.getOrders(), body.getSearchMeta()));
    }

    /**
     * LiveData.setValue must run on the main thread. Sending an equal pair still triggers a new
     * fetch, because switchMap reacts to every value set.
     */
    void requestOrders(final String authId, final PackageOrdersPagesRequest request) {
        ordersRequest.setValue(new Pair<>(authId, request));
    }

    /**
     * Each call starts a new getPackageOrdersPage request, independent of the orders request
     * above.
     */
    void requestPage(final PackagePageRequest request) {
        pageRequest.setValue(request);
    }

    LiveData<Resource<List<AuthorizationItem>>> getOrdersResult() {
        return ordersResult;
    }

    LiveData<Resource<List<AuthorizationItem>>> getPageResult() {
        return pageResult;
    }
}

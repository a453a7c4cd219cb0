/*
 * Exposes counterparty groups, counterparty details and paged or searched counterparty lists to
 * the UI as LiveData of Resource. Each public method creates its own MutableLiveData and sets it
 * to loading. It then subscribes the matching call of the inherited data API through the inherited
 * compositeDisposable and returns the LiveData at once. The success handler later sets a success
 * Resource. The error handler goes through postConnectivityError, which runs a connectivity check
 * and reports either a plain error or a missing connection.
 */
package com.mobile.banking.core.data.repository;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.counterparties.groups.CounterpartyGroupsResponse;
import com.mobile.banking.core.data.model.servicesModel.counterparties.pages.CounterpartiesPagesRequest;
import com.mobile.banking.core.data.model.servicesModel.counterparties.pages.CounterpartiesPagesResponse;
import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.data.cookies.MobileApi;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.result.Resource;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Dagger builds this class through CounterpartiesRepositoryFactory, passing in the
 * ApiServiceHolder.
 */
@Singleton
public class CounterpartiesRepository extends BaseRepository<MobileApi> {

    @Inject
    public CounterpartiesRepository(ApiServiceHolder apiProvider) {
        // The data and compositeDisposable members used below are not declared here, so they come
        // from the base repository that receives this holder.
        super(apiProvider);
    }

    /**
     * Returns before the request ends. Observers see loading, then either success with the groups
     * or the error state set by postConnectivityError. Because setValue is called synchronously
     * here and LiveData allows setValue only on the main thread, the caller must be on the main
     * thread.
     */
    public LiveData<Resource<CounterpartyGroupsResponse>> getCounterpartyGroups() {
        final MutableLiveData<Resource<CounterpartyGroupsResponse>> result = new MutableLiveData<>();

        // Ok let's get started
        result.setValue(Resource.loading());

        // Make one call for the response
        compositeDisposable.subscribe(data.fetchCounterpartyGroups(),
                success -> postCounterpartyGroups(result, success),
                error -> postConnectivityError(error, result));

        // Return the data
        return result;
    }

    private static void postCounterpartyGroups(MutableLiveData<Resource<CounterpartyGroupsResponse>> result, CounterpartyGroupsResponse r) {
        result.setValue(Resource.success(r));
    }

    /**
     * Follows the same loading-then-result flow as getCounterpartyGroups. The token is passed
     * unchanged to fetchCounterpartyDetails.
     */
    public LiveData<Resource<CounterpartyDetailsResponse>> getCounterpartyDetails(String token) {
        final MutableLiveData<Resource<CounterpartyDetailsResponse>> result = new MutableLiveData<>();

        // Ok let's get started
        result.setValue(Resource.loading());

        // Make one call for the response
        compositeDisposable.subscribe(data.fetchCounterpartyDetails(token),
                success -> postCounterpartyDetails(result, success),
                error -> postConnectivityError(error, result));

        // Return the data
        return result;

    }

    private static void postCounterpartyDetails(MutableLiveData<Resource<CounterpartyDetailsResponse>> result, CounterpartyDetailsResponse r) {
        result.setValue(Resource.success(r));
    }

    /**
     * Each call gets a fresh LiveData, so a new page request never shows an earlier page's result.
     * Success goes through postPagesData, which the search path shares.
     */
    public LiveData<Resource<CounterpartiesPagesResponse>> getCounterpartiesPages(CounterpartiesPagesRequest pagesRequest) {
        final MutableLiveData<Resource<CounterpartiesPagesResponse>> result = new MutableLiveData<>();

        // Emit the loading state
        result.setValue(Resource.loading());

        // Get the response that will emit the result
        compositeDisposable.subscribe(data.fetchCounterpartiesPage(pagesRequest),
                r -> postPagesResponse(result, r),
                e -> postPagesError(result, e));

        // And go for result
        return result;
    }

    private void postPagesResponse(MutableLiveData<Resource<CounterpartiesPagesResponse>> result,
                                   CounterpartiesPagesResponse r) {
        // Successful response
        postPagesData(r, result);
    }

    private void postPagesError(MutableLiveData<Resource<CounterpartiesPagesResponse>> result, HttpException e) {
        // Failure response
        postConnectivityError(e, result);
    }

    // Reports the error as a plain error when online, otherwise as a missing connection
    private <T> void postConnectivityError(HttpException error, MutableLiveData<Resource<T>> result) {
        // The connectivity check runs on the io scheduler and its answer is observed on the main
        // thread, where setValue is allowed. Its subscription is added to compositeDisposable with
        // the repository's other subscriptions. For example, connected == true sets
        // Resource.error(error) and false sets Resource.noInternetConnection(error); both carry
        // the original HttpException.
        compositeDisposable.add(com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.checkInternetConnectivity().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<Boolean>) connected -> result.setValue(connected ? Resource.error(error) : Resource.noInternetConnection(error))));
    }

    /**
     * searchTokenWithPage.first is the search token and .second is the page. For example,
     * Pair("rent", 2) calls fetchCounterpartiesPageByToken("rent", 2). Results reach the LiveData
     * through the same postPagesData path as getCounterpartiesPages.
     */
    public LiveData<Resource<CounterpartiesPagesResponse>> searchCounterpartiesPages(Pair<String, Integer> searchTokenWithPage) {
        final MutableLiveData<Resource<CounterpartiesPagesResponse>> result = new MutableLiveData<>();

        // Emit the loading state
        result.setValue(Resource.loading());

        // Get the response that will emit the result
        compositeDisposable.subscribe(data.fetchCounterpartiesPageByToken(searchTokenWithPage.first, searchTokenWithPage.second),
                r -> postSearchResponse(result, r),
                e -> postSearchError(result, e));

        // And go for result
        return result;
    }

    private void postSearchResponse(MutableLiveData<Resource<CounterpartiesPagesResponse>> result,
                                    CounterpartiesPagesResponse r) {
        // Successful response
        postPagesData(r, result);
    }

    private void postSearchError(MutableLiveData<Resource<CounterpartiesPagesResponse>> result, HttpException e) {
        // Failure response
        postConnectivityError(e, result);
    }

    /**
     * Page results and search results both end here, so both publish the same kind of success
     * Resource.
     */
    private void postPagesData(CounterpartiesPagesResponse response,
                               MutableLiveData<Resource<CounterpartiesPagesResponse>> result) {
        // Picking the response
        result.setValue(Resource.success(response));
    }
}

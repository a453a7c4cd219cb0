/*
 * Fetches package details and package order pages from the MobileApi service and exposes each
 * request as its own LiveData of Resource. Every public method creates a fresh LiveData, sets
 * loading, then subscribes the API Single through the shared bag. Success posts Resource.success.
 * A failure starts an internet connectivity check whose answer chooses between an error result and
 * a no-connection result. Because each call gets a new LiveData, two requests never overwrite each
 * other's state.
 */
package com.mobile.banking.core.data.repository;

import android.util.Pair;

import androidx.lifecycle.LiveData;

import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.data.cookies.MobileApi;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesResponse;
import com.mobile.banking.core.data.model.servicesModel.packages.details.PackageDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.packages.pages.PackageOrdersPagesRequest;
import com.mobile.banking.core.data.model.servicesModel.packages.pages.PackagePageRequest;
import com.mobile.banking.core.data.result.Resource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PackageRepository extends BaseRepository<MobileApi> {

    @Inject
    public PackageRepository(ApiServiceHolder dataSource) {
        super(dataSource);
    }

    /**
     * Loading is set synchronously before subscribing, so an observer attached to the returned
     * LiveData sees loading first; the id goes unchanged to fetchOrderPackageDetails.
     */
    public LiveData<Resource<PackageDetailsResponse>> getPackageDetails(String id) {
        androidx.lifecycle.MutableLiveData<Resource<PackageDetailsResponse>> live = new androidx.lifecycle.MutableLiveData<>();
        live.setValue(Resource.loading());
        compositeDisposable.subscribe(data.fetchOrderPackageDetails(id), response -> postPackageDetails(live, response), aErr -> PackageRepository.handlePackageDetailsError(live, aErr));
        return live;
    }

    private static void postPackageDetails(androidx.lifecycle.MutableLiveData<Resource<PackageDetailsResponse>> live, PackageDetailsResponse response){
        live.setValue(Resource.success(response));
    }

    // Checks connectivity on the io scheduler and posts the outcome on the main thread
    private static void handlePackageDetailsError(androidx.lifecycle.MutableLiveData<Resource<PackageDetailsResponse>> live, HttpException aErr) {
        // setValue must run on the main thread, which is why the check runs on io but its answer
        // is observed on the main thread.
        com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.checkInternetConnectivity()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(connected -> {
                    // For example, connected false posts Resource.noInternetConnection(aErr);
                    // connected true means the network was reachable, so the failure is posted as
                    // Resource.error(aErr).
                    postResultOrError(live, aErr, connected);
                });
    }

    private static void postResultOrError(androidx.lifecycle.MutableLiveData<Resource<PackageDetailsResponse>> live, HttpException aErr, Boolean connected) throws Exception {
        live.setValue(connected ? Resource.error(aErr) : Resource.noInternetConnection(aErr));
    }

    /**
     * pair.first is the first argument and pair.second the request of fetchOrderPackageOrdersPage;
     * a null pair throws at the subscribe step, after loading has already been set.
     */
    public LiveData<Resource<OrdersPagesResponse>> getPackageOrders(Pair<String, PackageOrdersPagesRequest> pair) {
        androidx.lifecycle.MutableLiveData<Resource<OrdersPagesResponse>> live = new androidx.lifecycle.MutableLiveData<>();
        live.setValue(Resource.loading());
        compositeDisposable.subscribe(data.fetchOrderPackageOrdersPage(pair.first, pair.second), orders -> postPackageOrders(live, orders),  aErr-> handlePackageOrdersError(live, aErr));
        return live;
    }

    private static void postPackageOrders(androidx.lifecycle.MutableLiveData<Resource<OrdersPagesResponse>> live, OrdersPagesResponse orders){
        live.setValue(Resource.success(orders));
    }
    /**
     * Uses the same connectivity path as the page-by-token request, so both order requests report
     * failures the same way.
     */
    private void handlePackageOrdersError(androidx.lifecycle.MutableLiveData<Resource<OrdersPagesResponse>> live, HttpException aErr) {
        checkConnectionAndPost(live, aErr);
    }

    /**
     * The request's query, order and page values are passed in that order to
     * fetchOrderPackageOrdersPageByToken.
     */
    public LiveData<Resource<OrdersPagesResponse>> getPackageOrdersPage(PackagePageRequest card) {
        androidx.lifecycle.MutableLiveData<Resource<OrdersPagesResponse>> live = new androidx.lifecycle.MutableLiveData<>();
        live.setValue(Resource.loading());
        compositeDisposable.subscribe(data.fetchOrderPackageOrdersPageByToken(card.getQuery(), card.getOrder(), card.getPage()), orders -> postPackageOrdersPage(live, orders), aErr -> handlePackageOrdersPageError(live, aErr) );
        return live;
    }

    private static void postPackageOrdersPage(androidx.lifecycle.MutableLiveData<Resource<OrdersPagesResponse>> live, OrdersPagesResponse orders){
        live.setValue(Resource.success(orders));
    }

    private void handlePackageOrdersPageError(androidx.lifecycle.MutableLiveData<Resource<OrdersPagesResponse>> live, HttpException aErr) {
        checkConnectionAndPost(live, aErr);
    }

    // Checks connectivity on the io scheduler and posts the outcome on the main thread
    private void checkConnectionAndPost(androidx.lifecycle.MutableLiveData<Resource<OrdersPagesResponse>> live, HttpException aErr) {
        com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.checkInternetConnectivity()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(connected -> {
                    postConnectionResult(live, aErr, connected);
                });
    }

    /**
     * The throws clause lets it be called from the Rx consumer lambda, whose accept method may
     * throw.
     */
    private static void postConnectionResult(androidx.lifecycle.MutableLiveData<Resource<OrdersPagesResponse>> live, HttpException aErr, Boolean connected) throws Exception {
        live.setValue(connected ? Resource.error(aErr) : Resource.noInternetConnection(aErr));
    }
}

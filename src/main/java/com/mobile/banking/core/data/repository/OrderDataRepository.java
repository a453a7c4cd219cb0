/*
 * Wraps the banking order endpoints of the inherited `data` API into observable request states,
 * and also hands out raw Single calls for callers that drive the subscription themselves. Each
 * LiveData method creates its own MutableLiveData, sets it to loading, subscribes the matching
 * call through the inherited compositeDisposable, and returns at once. The success and error
 * callbacks later replace that loading value. On success the callback publishes the response as a
 * success. On failure the callback first probes internet connectivity and then publishes either a
 * plain error or a no-connection error wrapping the same HttpException. The Single methods use the
 * MobileApi passed in rather than `data`, and add no loading or error wrapping.
 */
package com.mobile.banking.core.data.repository;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.data.subscription.ResultOrFallback;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.export.ExportRequest;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.export.ExportResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.inclusion.CancellationCounts;
import com.mobile.banking.core.data.model.servicesModel.orders.inclusion.SelectionRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.inclusionRequest.DeleteOrderResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.inclusionRequest.InclusionRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.stub.OrderStub;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderFilter;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderStateHolder;
import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.data.cookies.MobileApi;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.result.Resource;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

/**
 * Each call below builds its own result holder, so two callers of the same method never share a
 * LiveData even though the repository instance is shared.
 */
@Singleton
public class OrderDataRepository extends BaseRepository<MobileApi> {

    /**
     * The holder goes to BaseRepository, which supplies the `data` API and the compositeDisposable
     * that every LiveData method here subscribes through.
     */
    @Inject
    public OrderDataRepository(ApiServiceHolder serviceHolder) {
        super(serviceHolder);
    }

    public MutableLiveData<Resource<ExportResponse>> getAccountOperations(ExportRequest requestBody) {
        MutableLiveData<Resource<ExportResponse>> liveData = new MutableLiveData<>();
        // Loading is set before the request starts, so an observer that attaches to the returned
        // LiveData sees loading first. LiveData.setValue must run on the main thread, so these
        // public methods must be called from it.
        liveData.setValue(Resource.loading());

        // The error callback receives an HttpException, so the inherited subscribe helper is where
        // failures get converted to that type.
        compositeDisposable.subscribe(data.exportOrders(requestBody),
                response -> postAccountOperations(liveData, response),
                error -> handleAccountOperationsError(liveData, error));
        // Returned before the request finishes; the value moves from loading to success or error
        // when the callback fires.
        return liveData;
    }

    private static void postAccountOperations(MutableLiveData<Resource<ExportResponse>> liveData,
                                              ExportResponse response) {
        // Overwrites the loading value; observers get only the latest state, not a history.
        liveData.setValue(Resource.success(response));
    }

    private void handleAccountOperationsError(MutableLiveData<Resource<ExportResponse>> data,
                                              HttpException exception) {
        handleError(data, exception);
    }

    /**
     * The string argument is passed straight to downloadFileByUrl. The raw OkHttp body reaches
     * observers unread, and whoever consumes it is responsible for reading and closing it.
     */
    public MutableLiveData<Resource<ResponseBody>> getDocument(String contentType) {
        MutableLiveData<Resource<ResponseBody>> liveData = new MutableLiveData<>();
        liveData.setValue(Resource.loading());

        compositeDisposable.subscribe(data.downloadFileByUrl(contentType),
                response -> postDocument(liveData, response),
                error -> handleDocumentError(liveData, error));
        return liveData;
    }

    private static void postDocument(MutableLiveData<Resource<ResponseBody>> liveData, ResponseBody response) {
        liveData.setValue(Resource.success(response));
    }

    private void handleDocumentError(MutableLiveData<Resource<ResponseBody>> data,
                                     HttpException exception) {
        handleError(data, exception);
    }

    /**
     * Shared failure path for the export and document requests. The connectivity probe runs on the
     * io scheduler because it does blocking network work. Its Boolean result is moved to the main
     * thread because setValue may only be called there. Example: the server answers with an error
     * while the device is online, so the probe yields true and observers get
     * Resource.error(exception). With no network the probe yields false and they get
     * Resource.noInternetConnection(exception). In both cases the original exception is kept.
     */
    private <T> void handleError(MutableLiveData<Resource<T>> data, HttpException exception) {
        com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.checkInternetConnectivity().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<Boolean>) consumer -> {
            if (consumer.booleanValue()) {
                data.setValue(Resource.error(exception));
            } else {
                data.setValue(Resource.noInternetConnection(exception));
            }
        });
    }

    public LiveData<Resource<OrdersPagesResponse>> getOrdersPages(OrdersPagesRequest request) {
        MutableLiveData<Resource<OrdersPagesResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(Resource.loading());

        compositeDisposable.subscribe(data.fetchOrdersPage(request),
                response -> postOrdersPages(liveData, response),
                error -> handleOrdersPagesError(liveData, error));
        return liveData;
    }

    private static void postOrdersPages(MutableLiveData<Resource<OrdersPagesResponse>> liveData,
                                        OrdersPagesResponse response) {
        liveData.setValue(Resource.success(response));
    }

    private void handleOrdersPagesError(MutableLiveData<Resource<OrdersPagesResponse>> data,
                                        HttpException exception) {
        // Page requests share one failure path, so all four page variants report errors the same
        // way.
        retryOrdersPages(data, exception);
    }

    /**
     * Despite its name, this method does not reissue the request. It makes one connectivity probe
     * and publishes a single error state, using the same logic as handleError.
     */
    private void retryOrdersPages(MutableLiveData<Resource<OrdersPagesResponse>> data,
                                  HttpException exception) {
        com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.checkInternetConnectivity().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<Boolean>) consumer -> {
            if (consumer.booleanValue()) {
                data.setValue(Resource.error(exception));
            } else {
                data.setValue(Resource.noInternetConnection(exception));
            }
        });
    }

    /**
     * The pair is unpacked positionally. For example, Pair("abc", 2) becomes
     * fetchOrdersPageByToken("abc", 2). A null pair, or a null Integer where the API expects a
     * primitive, would fail before any request is made.
     */
    public LiveData<Resource<OrdersPagesResponse>> getOrdersPageByToken(Pair<String, Integer> signParams) {
        MutableLiveData<Resource<OrdersPagesResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(Resource.loading());

        compositeDisposable.subscribe(data.fetchOrdersPageByToken(signParams.first, signParams.second),
                response -> postOrdersPageByToken(liveData, response),
                error -> handleOrdersPageByAccountError(liveData, error));
        return liveData;
    }

    private static void postOrdersPageByToken(MutableLiveData<Resource<OrdersPagesResponse>> liveData,
                                              OrdersPagesResponse response) {
        liveData.setValue(Resource.success(response));
    }

    private void handleOrdersPageByAccountError(MutableLiveData<Resource<OrdersPagesResponse>> data,
                                                HttpException exception) {
        retryOrdersPages(data, exception);
    }

    /**
     * The string argument is forwarded unchanged to fetchOrderDetails.
     */
    public LiveData<Resource<OrderDetailsResponse>> getOrderDetails(String contentType) {
        MutableLiveData<Resource<OrderDetailsResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(Resource.loading());

        compositeDisposable.subscribe(data.fetchOrderDetails(contentType),
                response -> postOrderDetails(liveData, response),
                error -> handleOrderDetailsError(liveData, error));
        return liveData;
    }

    private static void postOrderDetails(MutableLiveData<Resource<OrderDetailsResponse>> liveData,
                                         OrderDetailsResponse response) {
        liveData.setValue(Resource.success(response));
    }

    /**
     * This static copy of the connectivity branch returns early instead of using else. For the
     * same probe result it publishes the same state as handleError.
     */
    private static void handleOrderDetailsError(MutableLiveData<Resource<OrderDetailsResponse>> data,
                                                HttpException exception) {
        com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.checkInternetConnectivity().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<Boolean>) consumer -> {
            if (consumer.booleanValue()) {
                data.setValue(Resource.error(exception));
                return;
            }
            data.setValue(Resource.noInternetConnection(exception));
        });
    }

    /**
     * The filter body goes to fetchDispositions, the same call that getOrderStatusOrFallback makes
     * on the API passed to it.
     */
    public LiveData<Resource<OrderResponse>> getOrderStatus(OrderFilter body) {
        MutableLiveData<Resource<OrderResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(Resource.loading());

        compositeDisposable.subscribe(data.fetchDispositions(body),
                response -> postOrderStatus(liveData, response),
                error -> handleOrderStatusError(liveData, error));
        return liveData;
    }

    private static void postOrderStatus(MutableLiveData<Resource<OrderResponse>> liveData,
                                        OrderResponse response) {
        liveData.setValue(Resource.success(response));
    }

    private static void handleOrderStatusError(MutableLiveData<Resource<OrderResponse>> data,
                                               HttpException exception) {
        com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.checkInternetConnectivity().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<Boolean>) consumer -> {
            if (consumer.booleanValue()) {
                data.setValue(Resource.error(exception));
                return;
            }
            data.setValue(Resource.noInternetConnection(exception));
        });
    }

    /**
     * Combines the holder's current response, the fallbackAllowed flag and a network Single.
     * ResultOrFallback decides which of these the caller receives. The network branch only runs
     * when subscribed.
     */
    public io.reactivex.Single<OrderResponse> getOrderStatusOrFallback(OrderStateHolder orderStateHolder,
                                                         MobileApi api,
                                                         boolean fallbackAllowed,
                                                         OrderFilter orderFilter) {
        // getResponse is read once, when this method is called, not when the Single is subscribed.
        return ResultOrFallback.valueOrFallback(orderStateHolder.getResponse(), fallbackAllowed,
                api.fetchDispositions(orderFilter).map((io.reactivex.functions.Function<OrderResponse, OrderResponse>) response -> {
                    // A successful network response is stored in the holder first, so later calls
                    // pass it to valueOrFallback as the current response. The value emitted is
                    // then read back from the holder rather than taken from the response directly.
                    orderStateHolder.setResponse(response);
                    return orderStateHolder.getResponse();
                }));
    }

    /**
     * The pair supplies the string and the page request as the two arguments of
     * fetchDispositionsPage, in that order.
     */
    public LiveData<Resource<OrdersPagesResponse>> getOrdersPageByAccount(Pair<String, OrdersPagesRequest> signParams) {
        MutableLiveData<Resource<OrdersPagesResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(Resource.loading());

        compositeDisposable.subscribe(data.fetchDispositionsPage(signParams.first, signParams.second),
                response -> postOrdersPageByAccount(liveData, response),
                error -> handleOrdersPageWithRangeError(liveData, error));
        return liveData;
    }

    private static void postOrdersPageByAccount(MutableLiveData<Resource<OrdersPagesResponse>> liveData,
                                                OrdersPagesResponse response) {
        liveData.setValue(Resource.success(response));
    }

    private void handleOrdersPageWithRangeError(MutableLiveData<Resource<OrdersPagesResponse>> data,
                                                HttpException exception) {
        retryOrdersPages(data, exception);
    }

    public LiveData<Resource<OrdersPagesResponse>> getOrdersPageNested(Pair<String, Pair<String, Integer>> signParams) {
        MutableLiveData<Resource<OrdersPagesResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(Resource.loading());

        // The nested pair flattens into three arguments. For example, Pair("a", Pair("b", 3))
        // becomes fetchDispositionsPageByToken("a", "b", 3).
        compositeDisposable.subscribe(data.fetchDispositionsPageByToken(signParams.first, signParams.second.first, signParams.second.second),
                response -> postOrdersPageNested(liveData, response),
                error -> handleOrdersPageNestedError(liveData, error));
        return liveData;
    }

    private static void postOrdersPageNested(MutableLiveData<Resource<OrdersPagesResponse>> liveData,
                                             OrdersPagesResponse response) {
        liveData.setValue(Resource.success(response));
    }

    private void handleOrdersPageNestedError(MutableLiveData<Resource<OrdersPagesResponse>> data,
                                             HttpException exception) {
        retryOrdersPages(data, exception);
    }

    /**
     * Publishes the DeleteOrderResponse as it comes from the server. Whether any order was
     * actually removed must be read from that response.
     */
    public LiveData<Resource<DeleteOrderResponse>> deleteOrders(InclusionRequest requestBody) {
        MutableLiveData<Resource<DeleteOrderResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(Resource.loading());

        compositeDisposable.subscribe(data.deleteOrder(requestBody),
                response -> postDeleteOrderResponse(liveData, response),
                error -> handleDeleteOrderError(liveData, error));
        return liveData;
    }

    private static void postDeleteOrderResponse(MutableLiveData<Resource<DeleteOrderResponse>> liveData,
                                                DeleteOrderResponse response) {
        liveData.setValue(Resource.success(response));
    }

    private static void handleDeleteOrderError(MutableLiveData<Resource<DeleteOrderResponse>> data,
                                               HttpException exception) {
        com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.checkInternetConnectivity().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<Boolean>) consumer -> {
            if (consumer.booleanValue()) {
                data.setValue(Resource.error(exception));
                return;
            }
            data.setValue(Resource.noInternetConnection(exception));
        });
    }

    /**
     * Despite the getter name, this sends cancelOrder with the selection. It is the same call
     * fetchCancellationCounts makes, but observed through LiveData.
     */
    public LiveData<Resource<CancellationCounts>> getCancellationCounts(SelectionRequest requestBody) {
        MutableLiveData<Resource<CancellationCounts>> liveData = new MutableLiveData<>();
        liveData.setValue(Resource.loading());

        compositeDisposable.subscribe(data.cancelOrder(requestBody),
                response -> postCancellationCounts(liveData, response),
                error -> handleCancellationCountsError(liveData, error));
        return liveData;
    }

    private static void postCancellationCounts(MutableLiveData<Resource<CancellationCounts>> liveData,
                                               CancellationCounts response) {
        liveData.setValue(Resource.success(response));
    }

    private static void handleCancellationCountsError(MutableLiveData<Resource<CancellationCounts>> data,
                                                      HttpException exception) {
        com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.checkInternetConnectivity().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<Boolean>) consumer -> {
            if (consumer.booleanValue()) {
                data.setValue(Resource.error(exception));
                return;
            }
            data.setValue(Resource.noInternetConnection(exception));
        });
    }

    /**
     * The returned Single is cold and unsubscribed. The caller chooses the schedulers and owns the
     * disposal, and no loading or connectivity handling is applied.
     */
    public io.reactivex.Single<CancellationCounts> fetchCancellationCounts(MobileApi mobileApi,
                                                             SelectionRequest params) {
        return mobileApi.cancelOrder(params);
    }

    public io.reactivex.Single<DeleteOrderResponse> fetchDeleteOrderResponse(MobileApi api,
                                                               InclusionRequest requestBody) {
        return api.deleteOrder(requestBody);
    }

    /**
     * The order id is passed to saveOrder. Nothing is sent until the caller subscribes to the
     * returned Single.
     */
    public io.reactivex.Single<OrderStub> fetchOrderStub(MobileApi api,
                                           String orderId) {
        return api.saveOrder(orderId);
    }
}

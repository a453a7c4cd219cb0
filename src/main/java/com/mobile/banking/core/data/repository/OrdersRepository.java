/*
 * Exposes the signing and challenge order endpoints of the inherited `data` API. It has two
 * styles: LiveData methods that move from loading to success or error, and plain Single methods on
 * a caller-supplied MobileApi. Each LiveData method sets loading, subscribes through the inherited
 * compositeDisposable, and returns immediately. Its callback later publishes the response, or the
 * outcome of a connectivity probe deciding between a plain error and a no-connection error. The
 * Single methods only forward their arguments to a MobileApi call, leaving threading and disposal
 * to the caller.
 */
package com.mobile.banking.core.data.repository;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.data.model.servicesModel.orders.challenge.ChallengeRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.challenge.ChallengeResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.signature.OrderCounters;
import com.mobile.banking.core.data.model.servicesModel.orders.signature.SignatureRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.execution.ExecutionCounters;
import com.mobile.banking.core.data.model.servicesModel.orders.execution.ExecutionSignatureRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.approvalCounts.ApprovalCounts;
import com.mobile.banking.core.data.model.servicesModel.orders.approvalCounts.SignatureData;
import com.mobile.banking.core.data.model.servicesModel.orders.group.OrderChallengeRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.group.OrderChallengeResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.executionCounts.ExecutionCounts;
import com.mobile.banking.core.data.model.servicesModel.orders.executionCounts.ExecutionSignature;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.counts.CountsOptions;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.counts.OrderCounts;
import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.data.cookies.MobileApi;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.result.Resource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OrdersRepository extends BaseRepository<MobileApi> {

    @Inject
    public OrdersRepository(ApiServiceHolder serviceHolder) {
        // BaseRepository receives the holder and supplies the `data` API and compositeDisposable
        // used below.
        super(serviceHolder);
    }

    /**
     * The pair's string and request become the two arguments of requestDispositionSignChallenge.
     * For example, Pair("x", req) sends requestDispositionSignChallenge("x", req). The loading
     * value is set with setValue, so this must be called on the main thread.
     */
    public LiveData<Resource<ChallengeResponse>> getOrders(Pair<String, ChallengeRequest> signParams) {
        MutableLiveData<Resource<ChallengeResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(Resource.loading());

        compositeDisposable.subscribe(data.requestDispositionSignChallenge(signParams.first, signParams.second),
                response -> postOrders(liveData, response),
                error -> handleOrdersError(liveData, error));
        return liveData;
    }

    private static void postOrders(MutableLiveData<Resource<ChallengeResponse>> liveData,
                                   ChallengeResponse response) {
        liveData.setValue(Resource.success(response));
    }

    private static void handleOrdersError(MutableLiveData<Resource<ChallengeResponse>> data,
                                          HttpException exception) {
        // The probe runs on io and its result returns to the main thread so setValue is legal. A
        // true result means the device has connectivity, so the failure is reported as a plain
        // error. A false result marks it as a missing connection, with the same exception kept in
        // both cases.
        com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.checkInternetConnectivity().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<Boolean>) consumer -> {
            if (consumer.booleanValue()) {
                data.setValue(Resource.error(exception));
                return;
            }
            data.setValue(Resource.noInternetConnection(exception));
        });
    }

    /**
     * The counts options travel in the pair's second slot and are sent through sendDisposition
     * together with the string from the first slot.
     */
    public LiveData<Resource<OrderCounts>> getOrdersByDate(Pair<String, CountsOptions> signParams) {
        MutableLiveData<Resource<OrderCounts>> liveData = new MutableLiveData<>();
        liveData.setValue(Resource.loading());

        compositeDisposable.subscribe(data.sendDisposition(signParams.first, signParams.second),
                response -> postOrderCounts(liveData, response),
                error -> handleOrdersByDateError(liveData, error));
        return liveData;
    }

    private static void postOrderCounts(MutableLiveData<Resource<OrderCounts>> liveData,
                                        OrderCounts response) {
        liveData.setValue(Resource.success(response));
    }

    private static void handleOrdersByDateError(MutableLiveData<Resource<OrderCounts>> data,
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
     * Returns the signDisposition call unsubscribed, on whichever service the caller passes. No
     * loading state or connectivity check is added here.
     */
    public io.reactivex.Single<OrderCounters> getOrderCounters(MobileApi service, String contentType, SignatureRequest requestBody) {
        return service.signDisposition(contentType, requestBody);
    }

    public io.reactivex.Single<ExecutionCounters> getExecutionCounters(MobileApi service, String contentType,
                                                         ExecutionSignatureRequest requestBody) {
        // Like getOrderCounters, but forwards to signAndSendDisposition with an execution
        // signature request.
        return service.signAndSendDisposition(contentType, requestBody);
    }

    /**
     * Both arguments go unchanged to requestOrderSignChallenge. The result is published through
     * the same loading-then-result sequence as getOrders.
     */
    public LiveData<Resource<OrderChallengeResponse>> getOrderChallenge(String contentType, OrderChallengeRequest requestBody) {
        MutableLiveData<Resource<OrderChallengeResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(Resource.loading());

        compositeDisposable.subscribe(data.requestOrderSignChallenge(contentType, requestBody),
                response -> postOrderChallenge(liveData, response),
                error -> handleOrderChallengeError(liveData, error));
        return liveData;
    }

    private static void postOrderChallenge(MutableLiveData<Resource<OrderChallengeResponse>> liveData,
                                           OrderChallengeResponse response) {
        liveData.setValue(Resource.success(response));
    }

    private static void handleOrderChallengeError(MutableLiveData<Resource<OrderChallengeResponse>> data,
                                                  HttpException exception) {
        // Same connectivity decision as the other error handlers. An early return replaces else,
        // so only one state is published per failure.
        com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.checkInternetConnectivity().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<Boolean>) consumer -> {
            if (consumer.booleanValue()) {
                data.setValue(Resource.error(exception));
                return;
            }
            data.setValue(Resource.noInternetConnection(exception));
        });
    }

    public io.reactivex.Single<ApprovalCounts> getApprovalCounts(MobileApi service, String contentType,
                                                   SignatureData requestBody) {
        // Forwards to signOrder on the given service. The caller subscribes to the returned Single
        // and handles any error.
        return service.signOrder(contentType, requestBody);
    }

    public io.reactivex.Single<ExecutionCounts> getExecutionCounts(MobileApi service, String contentType,
                                                     ExecutionSignature requestBody) {
        // Forwards to signAndSendOrder. As with the other Single methods, nothing is sent until
        // the caller subscribes.
        return service.signAndSendOrder(contentType, requestBody);
    }
}

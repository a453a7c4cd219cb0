/*
 * Turns the offers service calls into LiveData streams of Resource. Each public method creates a
 * fresh MutableLiveData, sets it to loading and starts the inherited service's Single through
 * compositeDisposable. It returns the LiveData at once, before the request finishes. A success
 * listener later replaces the value with Resource.success. Business errors from either call go
 * through handleBusinessError to the base class's postIfConnected. Every call gets its own
 * LiveData, so observers of one request never see another request's results.
 */
package com.mobile.banking.offers.data.repository;

import io.reactivex.Single;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.data.model.servicesModel.contextualMarketing.ContextualMarketingResponse;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.repository.BaseRepository;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.data.subscription.SubscriptionHelper.BusinessErrorListener;
import com.mobile.banking.core.data.subscription.SubscriptionHelper.SuccessListener;
import com.mobile.banking.offers.data.dto.RequestOfContactRequest;
import com.mobile.banking.offers.data.service.OffersServiceApi;
import com.mobile.banking.offers.data.service.OffersServiceFactory;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class OffersRepository extends BaseRepository<OffersServiceApi> {

    @Inject
    public OffersRepository(OffersServiceFactory offersServiceApiProvider) {
        super(offersServiceApiProvider);
    }

    public final LiveData<Resource<ContextualMarketingResponse>> fetchContents(final List<String> placeHolderIds) {
        Intrinsics.checkParameterIsNotNull(placeHolderIds, "placeHolderIds");

        final MutableLiveData liveData = new MutableLiveData();

        // LiveData.setValue must run on the main thread, so callers have to invoke this method
        // from it. Observers see loading before any result arrives.
        liveData.setValue(Resource.loading());

        Single<ContextualMarketingResponse> service = data.fetchContents(placeHolderIds);

        // The listeners capture this call's liveData, so the result of this request and any
        // business error land only on it.
        compositeDisposable.subscribe(service, new ContentsCallback(liveData), (BusinessErrorListener)new BusinessErrorListener() {
            @Override
            public final void onBusinessError(HttpException exception) {
                OffersRepository.handleBusinessError(OffersRepository.this, exception, liveData);
            }
        });

        return (LiveData)liveData;
    }

    /**
     * The type parameter is not checked: onSuccess casts the response to
     * ContextualMarketingResponse, and any other type would throw ClassCastException.
     */
    static final class ContentsCallback<T> implements SuccessListener<T> {
        final MutableLiveData liveData;

        @Override
        public void onSuccess(T response) {
            deliverResponse((ContextualMarketingResponse) response);
        }

        public final void deliverResponse(ContextualMarketingResponse response) {
            liveData.setValue(Resource.success(response));
        }

        ContentsCallback(MutableLiveData liveData) {
            this.liveData = liveData;
        }
    }

    /**
     * The POST has no response body of interest, so success carries Unit and observers only learn
     * that the request completed.
     */
    public final LiveData<Resource<Unit>> submitContactRequest(final RequestOfContactRequest request) {
        Intrinsics.checkParameterIsNotNull(request, "request");

        final MutableLiveData liveData = new MutableLiveData();

        liveData.setValue(Resource.loading());

        Single<Unit> service = data.submitContactRequest(request);

        compositeDisposable.subscribe(service, (SuccessListener<Unit>) new ContactRequestCallback(liveData), (BusinessErrorListener)new BusinessErrorListener() {
            @Override
            public final void onBusinessError(HttpException exception) {
                OffersRepository.handleBusinessError(OffersRepository.this, exception, liveData);
            }
        });

        return (LiveData)liveData;
    }

    /**
     * Mirrors ContentsCallback but casts the result to Unit before wrapping it in
     * Resource.success.
     */
    static final class ContactRequestCallback<T> implements SuccessListener<T> {
        final MutableLiveData liveData;

        @Override
        public void onSuccess(T result) {
            deliverResult((Unit) result);
        }

        public final void deliverResult(Unit result) {
            liveData.setValue(Resource.success(result));
        }

        ContactRequestCallback(MutableLiveData liveData) {
            this.liveData = liveData;
        }
    }

    /**
     * A static bridge that lets the anonymous listeners pass the error and their own liveData to
     * the inherited postIfConnected.
     */
    public static final void handleBusinessError(OffersRepository offersRepository, HttpException exception, MutableLiveData liveData) {
        offersRepository.postIfConnected(exception, liveData);
    }
}

/*
 * Holds the latest PaymentRequest and turns each new one into a payment-types request to
 * PaymentsRepository through a switchMap, exposing the result through getTypes(). It also reads
 * the company id and a feature flag from ProfileStore for callers that build requests. The request
 * stays readable through getRequest(), so observers can reuse its details.
 */
package com.mobile.banking.core.ui.home.fragments.payments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.data.payments.request.PaymentRequest;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;

import javax.inject.Inject;

public class PaymentTypesViewModel extends ErrorAggregatingViewModel {

    private MutableLiveData<PaymentRequest> requestTrigger;

    private LiveData<Resource<PaymentsTypesResponse>> typesLiveData;

    private PaymentsRepository repository;

    private ProfileStore paymentsRepository;

    @Inject
    public PaymentTypesViewModel(PaymentsRepository paymentsRepository,
                                 ProfileStore dataRepository) {
        super(paymentsRepository);
        repository = paymentsRepository;
        this.paymentsRepository = dataRepository;
        requestTrigger = new MutableLiveData<>();
        typesLiveData = createTypesLiveData();
    }

    private LiveData fetchTypes(PaymentRequest request) {
        return repository.getPaymentTypes(request);
    }

    private LiveData<Resource<PaymentsTypesResponse>> createTypesLiveData() {
        // switchMap drops the earlier types request when a new PaymentRequest is set, so only the
        // latest request's result is delivered.
        return Transformations.switchMap(requestTrigger, this::fetchTypes);
    }

    public void requestTypes(PaymentRequest request) {
        // Must be called on the main thread, as setValue requires.
        requestTrigger.setValue(request);
    }

    public PaymentRequest getRequest() {
        // Null until requestTypes has been called.
        return requestTrigger.getValue();
    }

    public LiveData<Resource<PaymentsTypesResponse>> getTypes() {
        return typesLiveData;
    }

    public String getUserId() {
        return paymentsRepository.getProfileData().getPersonalData().getCompanyId();
    }

    public boolean isPaymentEnabled() {
        // PaymentTypeController uses this flag to decide whether a single type may be offered
        // directly.
        return paymentsRepository.isPrimaryFeatureEnabled();
    }
}

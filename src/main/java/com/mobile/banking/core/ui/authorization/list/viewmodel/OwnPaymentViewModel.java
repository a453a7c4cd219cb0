/*
 * Loads own-payment details for the order set on it. setOrderDetails pushes the order's internal
 * id into selectedAccountId, and a switchMap turns each new id into a repository request. reload
 * replaces both the id holder and the derived LiveData, which drops the old id and any observers.
 */
package com.mobile.banking.core.ui.authorization.list.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.details.own.OwnPaymentDetailsResponse;

import javax.inject.Inject;

public class OwnPaymentViewModel extends OrderDetailsViewModel {
    private MutableLiveData<String> selectedAccountId;
    private LiveData<Resource<OwnPaymentDetailsResponse>> paymentDetails;
    private PaymentsRepository repository;

    @Inject
    public OwnPaymentViewModel(final PaymentsRepository repository) {
        super();
        this.initialize(repository);
    }

    /**
     * Order matters: selectedAccountId must exist before createPaymentDetails wraps it.
     */
    private void initialize(final PaymentsRepository repository) {
        this.repository = repository;
        this.selectedAccountId = new MutableLiveData<>();
        this.paymentDetails = createPaymentDetails();
    }

    @Override
    public void reload() {
        this.initialize(this.repository);
    }

    @Override
    public void setOrderDetails(final OrderDetailsResponse order) {
        super.setOrderDetails(order);
        // The internal id is used as the request key; setValue must be called on the main thread.
        updateSelectedAccountId(order.getInternalId());
    }

    private void updateSelectedAccountId(final String accountId) {
        this.selectedAccountId.setValue(accountId);
    }

    /**
     * The switchMap only runs while the result is observed, and each new id drops the previous
     * request's LiveData in favour of a fresh one.
     */
    private LiveData<Resource<OwnPaymentDetailsResponse>> createPaymentDetails() {
        return Transformations.switchMap(this.selectedAccountId,
                accountId -> loadPaymentDetails(accountId));
    }

    private LiveData<Resource<OwnPaymentDetailsResponse>> loadPaymentDetails(final String accountId) {
        return Transformations.map(repository.getOwnPaymentDetails(accountId),
                resource -> resource);
    }

    public LiveData<Resource<OwnPaymentDetailsResponse>> getPaymentDetails() {
        return paymentDetails;
    }
}

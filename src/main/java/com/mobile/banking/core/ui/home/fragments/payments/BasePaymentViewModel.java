/*
 * Shared base for payment view models. select() records the chosen payment type, counterparty
 * details and account id, then publishes the type on typeTrigger, which subclasses use as the
 * start of their loading chain.
 */
package com.mobile.banking.core.ui.home.fragments.payments;

import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;

public abstract class BasePaymentViewModel extends ErrorAggregatingViewModel {

    protected PaymentsTypesResponse.PaymentType selectedType;

    protected CounterpartyResponse.Counterparty selectedDetails;

    protected String selectedAccountId;

    /**
     * Subclasses build their transformations on this trigger in their constructors, after this
     * constructor has created it.
     */
    protected MutableLiveData<PaymentsTypesResponse.PaymentType> typeTrigger;

    public BasePaymentViewModel(PaymentsRepository paymentsRepository) {
        super(paymentsRepository);
        typeTrigger = new MutableLiveData<>();
    }

    public void select(PaymentsTypesResponse.PaymentType type,
                       CounterpartyResponse.Counterparty details,
                       String accountId) {
        selectedType = type;
        selectedDetails = details;
        selectedAccountId = accountId;

        // The fields are assigned before the trigger fires because subclass transformations read
        // them while the new type is being dispatched.
        typeTrigger.setValue(type);
    }
}

package com.mobile.banking.core.ui.payments.ownPayment;

import androidx.lifecycle.LiveData;

import com.mobile.banking.core.data.model.servicesModel.payments.schedule.WorkingDays;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;

import java.math.BigDecimal;

import javax.inject.Inject;

/**
 * View model for own payments: loads working days and validates entered amounts
 */
public final class OwnPaymentViewModel extends ErrorAggregatingViewModel {

    /**
     * Payments repository for fetching payment working days
     */
    private final PaymentsRepository paymentsRepository;

    /**
     * Formatter used to parse entered amounts
     */
    private final ValueFormatter formatterUtils;

    /**
     * Parameterized constructor for initializing view model
     *
     * @param paymentsRepository paymentsRepository is passed as a constructor parameter.
     * @param formatterUtils formatter used to parse entered amounts
     */
    @Inject
    public OwnPaymentViewModel(PaymentsRepository paymentsRepository, ValueFormatter formatterUtils) {
        // The same repository instance goes to ErrorAggregatingViewModel and to this class's
        // field, so base and subclass share it.
        super(paymentsRepository);
        this.paymentsRepository = paymentsRepository;
        this.formatterUtils = formatterUtils;
    }

    /**
     * Returns {@link PaymentsRepository#getWorkingDays} using payment type and currency
     *
     * @param paymentType of the payments needed
     * @param currency of the payment amount
     * @return working days for the given payment type and currency
     */
    public final LiveData<Resource<WorkingDays>> getPaymentsByType(String paymentType, String currency) {
        // Nothing is cached here. Each call returns the LiveData the repository hands back for
        // this payment type and currency pair.
        return paymentsRepository.getWorkingDays(paymentType, currency);
    }

    /**
     * Validates if amount is positive or not
     *
     * @param text entered amount text
     * @return true if text > 0 or false
     */
    public final boolean isPositiveAmount(String text) {
        // compareTo ignores scale, so a parsed 0.00 counts as zero and gives false, as does any
        // negative amount, while 0.01 gives true. How unparsable text is handled is up to
        // ValueFormatter.
        return formatterUtils.parseDecimal(text).compareTo(BigDecimal.ZERO) > 0;
    }
}

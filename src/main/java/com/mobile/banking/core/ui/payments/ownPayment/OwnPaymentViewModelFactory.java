package com.mobile.banking.core.ui.payments.ownPayment;

import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.util.ValueFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating {@link OwnPaymentViewModel} instances
 */
public final class OwnPaymentViewModelFactory implements Factory {

    /**
     * Provider of the payments repository
     */
    private final Provider<PaymentsRepository> paymentsRepositoryProvider;

    /**
     * Provider of the formatter used to parse entered amounts
     */
    private final Provider<ValueFormatter> formatterUtilsProvider;

    /**
     * Each get() builds a new view model. This factory never reuses an instance.
     */
    @Override
    public Object get() {
        return newInstance();
    }

    /**
     * Parameterized constructor for initializing view model factory
     *
     * @param paymentsRepositoryProvider provider of the payments repository
     * @param formatterUtilsProvider provider of the formatter used to parse entered amounts
     */
    public OwnPaymentViewModelFactory(Provider<PaymentsRepository> paymentsRepositoryProvider, Provider<ValueFormatter> formatterUtilsProvider) {
        this.paymentsRepositoryProvider = paymentsRepositoryProvider;
        this.formatterUtilsProvider = formatterUtilsProvider;
    }

    /**
     * Both providers are queried on every call, so each view model gets the repository and
     * formatter their bindings yield at that time.
     */
    public OwnPaymentViewModel newInstance() {
        PaymentsRepository paymentsRepository = this.paymentsRepositoryProvider.get();
        ValueFormatter formatterUtils = this.formatterUtilsProvider.get();
        return new OwnPaymentViewModel(paymentsRepository, formatterUtils);
    }

    /**
     * Equivalent to the constructor. No provider is queried until get or newInstance runs.
     */
    public static OwnPaymentViewModelFactory create(Provider<PaymentsRepository> paymentsRepositoryProvider, Provider<ValueFormatter> formatterUtilsProvider) {
        return new OwnPaymentViewModelFactory(paymentsRepositoryProvider, formatterUtilsProvider);
    }
}

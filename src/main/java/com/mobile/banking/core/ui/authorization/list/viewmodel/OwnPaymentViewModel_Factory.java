/*
 * Dagger factory that builds a new OwnPaymentViewModel on each get(), taking the repository from
 * the provider at that moment.
 */
package com.mobile.banking.core.ui.authorization.list.viewmodel;

import com.mobile.banking.core.data.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OwnPaymentViewModel_Factory implements Factory<OwnPaymentViewModel> {
    private final Provider<PaymentsRepository> repositoryProvider;

    public OwnPaymentViewModel_Factory(Provider<PaymentsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public OwnPaymentViewModel get() {
        return new OwnPaymentViewModel(repositoryProvider.get());
    }

    /**
     * Returns a new factory on each call; the provider is stored, and not queried until get()
     * runs.
     */
    public static OwnPaymentViewModel_Factory create(Provider<PaymentsRepository> repositoryProvider) {
        return new OwnPaymentViewModel_Factory(repositoryProvider);
    }
}

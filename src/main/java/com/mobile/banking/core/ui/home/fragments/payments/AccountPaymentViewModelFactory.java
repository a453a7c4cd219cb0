/*
 * Factory that builds a new AccountPaymentViewModel on each get() or create() call, taking the
 * repository and ProfileStore from their providers at that moment rather than when the factory is
 * constructed. newInstance is a static shortcut to the constructor.
 */
package com.mobile.banking.core.ui.home.fragments.payments;

import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.repository.PaymentsRepository;

import dagger.internal.Factory;

public final class AccountPaymentViewModelFactory implements Factory {

    private final javax.inject.Provider<PaymentsRepository> repositoryProvider;

    private final javax.inject.Provider<ProfileStore> paymentsRepositoryProvider;

    @Override
    public Object get() {
        return create();
    }

    public AccountPaymentViewModelFactory(javax.inject.Provider<PaymentsRepository> repositoryProvider, javax.inject.Provider<ProfileStore> paymentsRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    }

    public AccountPaymentViewModel create() {
        // Both providers are queried on every call, so each view model gets whatever instances the
        // providers return at that time.
        return new AccountPaymentViewModel(this.repositoryProvider.get(), this.paymentsRepositoryProvider.get());
    }

    public static AccountPaymentViewModelFactory newInstance(javax.inject.Provider<PaymentsRepository> repositoryProvider, javax.inject.Provider<ProfileStore> paymentsRepositoryProvider) {
        return new AccountPaymentViewModelFactory(repositoryProvider, paymentsRepositoryProvider);
    }
}

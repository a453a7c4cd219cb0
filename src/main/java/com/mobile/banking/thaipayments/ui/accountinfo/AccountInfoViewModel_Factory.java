/*
 * Dagger factory that creates an AccountInfoViewModel from three providers. Every call to get asks
 * each provider for a value and constructs a new view model, so the factory never returns a cached
 * instance. Whether the dependencies themselves are shared depends on the providers.
 */
package com.mobile.banking.thaipayments.ui.accountinfo;

import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.thaipayments.data.repository.PaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfoViewModel_Factory implements Factory<AccountInfoViewModel> {
    private final Provider<PaymentRepository> repositoryProvider;
    private final Provider<ProfileStore> initProvider;
    private final Provider<ValueFormatter> formatterProvider;

    public AccountInfoViewModel_Factory(Provider<PaymentRepository> repositoryProvider, Provider<ProfileStore> initProvider, Provider<ValueFormatter> formatterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.initProvider = initProvider;
        this.formatterProvider = formatterProvider;
    }

    @Override
    public AccountInfoViewModel get() {
        return newViewModel();
    }

    public AccountInfoViewModel newViewModel() {
        return new AccountInfoViewModel(repositoryProvider.get(), initProvider.get(), formatterProvider.get());
    }

    /**
     * Static entry point that takes its arguments in the same order as the constructor: repository
     * provider, profile store provider, then formatter provider.
     */
    public static AccountInfoViewModel_Factory create(Provider<PaymentRepository> repositoryProvider, Provider<ProfileStore> initProvider, Provider<ValueFormatter> formatterProvider) {
        return new AccountInfoViewModel_Factory(repositoryProvider, initProvider, formatterProvider);
    }
    
}

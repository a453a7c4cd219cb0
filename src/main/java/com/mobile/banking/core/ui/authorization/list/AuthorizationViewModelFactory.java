/*
 * Dagger Factory that builds a new AuthorizationViewModel on each get() call. It holds only the
 * four providers: the static create method wires them in, and get delegates to createViewModel.
 * Each build asks every provider again, so whether view models share repositories depends on how
 * those providers are bound.
 */
package com.mobile.banking.core.ui.authorization.list;

import com.mobile.banking.core.data.repository.CounterpartiesRepository;
import com.mobile.banking.core.data.repository.OrderDataRepository;
import com.mobile.banking.core.data.repository.PackageRepository;
import com.mobile.banking.core.ui.authorization.list.items.AuthorizationItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationViewModelFactory implements Factory<AuthorizationViewModel> {
    private final Provider<OrderDataRepository> ordersRepositoryProvider;
    private final Provider<CounterpartiesRepository> counterpartyRepositoryProvider;
    private final Provider<PackageRepository> paymentRepositoryProvider;
    private final Provider<AuthorizationItemMapper> authorizationMapperProvider;

    /**
     * Stores the providers only. Nothing is resolved until a view model is built.
     */
    public AuthorizationViewModelFactory(Provider<OrderDataRepository> ordersRepositoryProvider, Provider<CounterpartiesRepository> counterpartyRepositoryProvider, Provider<PackageRepository> paymentRepositoryProvider, Provider<AuthorizationItemMapper> authorizationMapperProvider) {
        this.ordersRepositoryProvider = ordersRepositoryProvider;
        this.counterpartyRepositoryProvider = counterpartyRepositoryProvider;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.authorizationMapperProvider = authorizationMapperProvider;
    }

    /**
     * The Factory entry point, which simply calls createViewModel.
     */
    @Override
    public AuthorizationViewModel get() {
        return createViewModel();
    }

    public AuthorizationViewModel createViewModel() {
        // Asks each provider once per call, in constructor-argument order. The view model's
        // constructor is package-private, which this factory can reach because it shares the
        // package.
        return new AuthorizationViewModel(ordersRepositoryProvider.get(), counterpartyRepositoryProvider.get(), paymentRepositoryProvider.get(), authorizationMapperProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static AuthorizationViewModelFactory create(Provider<OrderDataRepository> ordersRepositoryProvider, Provider<CounterpartiesRepository> counterpartyRepositoryProvider, Provider<PackageRepository> paymentRepositoryProvider, Provider<AuthorizationItemMapper> authorizationMapperProvider) {
        return new AuthorizationViewModelFactory(ordersRepositoryProvider, counterpartyRepositoryProvider, paymentRepositoryProvider, authorizationMapperProvider);
    }
}

/*
 * Dagger-style factory for OrdersRepository that resolves an ApiServiceHolder from its provider on
 * each build. get() keeps no instance, so each call yields a new repository. The static create
 * method is just an alternative to calling the constructor.
 */
package com.mobile.banking.core.data.repository;

import com.mobile.banking.core.data.cookies.ApiServiceHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides instances of {@link OrdersRepository}
 */
public final class OrdersRepositoryFactory implements Factory<OrdersRepository> {
    private final Provider<ApiServiceHolder> serviceHolderProvider;

    @Override
    public OrdersRepository get() {
        // get() and getOrdersRepository share one construction path.
        return getOrdersRepository();
    }

    public OrdersRepositoryFactory(Provider<ApiServiceHolder> serviceHolderProvider) {
        this.serviceHolderProvider = serviceHolderProvider;
    }

    public OrdersRepository getOrdersRepository() {
        // The holder is fetched from the provider at build time, so a provider that yields
        // different holders gives repositories bound to different API services.
        return new OrdersRepository(serviceHolderProvider.get());
    }

    public static OrdersRepositoryFactory create(
            Provider<ApiServiceHolder> serviceHolderProvider) {
        return new OrdersRepositoryFactory(serviceHolderProvider);
    }
}

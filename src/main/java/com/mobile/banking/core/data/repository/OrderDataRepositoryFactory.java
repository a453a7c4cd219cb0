/*
 * Dagger-style factory for OrderDataRepository. It takes a Provider of ApiServiceHolder and
 * resolves it each time a repository is built. get() does not cache, so each call constructs a new
 * repository with a freshly provided holder.
 */
package com.mobile.banking.core.data.repository;

import com.mobile.banking.core.data.cookies.ApiServiceHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDataRepositoryFactory implements Factory<OrderDataRepository> {
    private final Provider<ApiServiceHolder> serviceHolderProvider;

    @Override
    public OrderDataRepository get() {
        // Delegates to the named builder, so get() and direct callers take the same construction
        // path.
        return getOrderDataRepository();
    }

    public OrderDataRepositoryFactory(Provider<ApiServiceHolder> serviceHolderProvider) {
        this.serviceHolderProvider = serviceHolderProvider;
    }

    public OrderDataRepository getOrderDataRepository() {
        // The provider is queried here, not in the constructor, so a holder is only obtained when
        // a repository is actually built.
        return new OrderDataRepository(serviceHolderProvider.get());
    }

    public static OrderDataRepositoryFactory create(
            Provider<ApiServiceHolder> serviceHolderProvider) {
        return new OrderDataRepositoryFactory(serviceHolderProvider);
    }
}

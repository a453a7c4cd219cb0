/*
 * Builds a PackageOrdersViewModel from a PackageRepository provider and an AuthorizationItemMapper
 * provider. Both providers are resolved only when a view model is created.
 */
package com.mobile.banking.core.ui.authorization.packageDetails;

import com.mobile.banking.core.data.repository.PackageRepository;
import com.mobile.banking.core.ui.authorization.list.items.AuthorizationItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageOrdersViewModel_Factory implements Factory<PackageOrdersViewModel> {

    private final Provider<PackageRepository> repositoryProvider;
    private final Provider<AuthorizationItemMapper> mapperProvider;

    public PackageOrdersViewModel_Factory(final Provider<PackageRepository> repositoryProvider,
                                          final Provider<AuthorizationItemMapper> mapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
    }

    /**
     * Delegates to create, so every get() returns a new view model and nothing is cached here.
     */
    @Override
    public PackageOrdersViewModel get() {
        return create();
    }

    /**
     * Asks both providers at call time, so each view model gets whatever the providers return at
     * that moment.
     */
    public PackageOrdersViewModel create() {
        return new PackageOrdersViewModel(
                repositoryProvider.get(),
                mapperProvider.get()
        );
    }

    /**
     * Returns a new factory that wraps the given providers, not a view model.
     */
    public static PackageOrdersViewModel_Factory newInstance(final Provider<PackageRepository> repositoryProvider,
                                                             final Provider<AuthorizationItemMapper> mapperProvider) {
        return new PackageOrdersViewModel_Factory(repositoryProvider, mapperProvider);
    }
}

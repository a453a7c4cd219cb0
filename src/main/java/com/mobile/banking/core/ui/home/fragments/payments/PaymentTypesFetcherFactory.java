/*
 * Factory that creates a new PaymentTypesFetcher on each get() or create() call, using the
 * ViewModelProvider.Factory and navigator returned by its providers at call time. newInstance is a
 * static shortcut to the constructor.
 */
package com.mobile.banking.core.ui.home.fragments.payments;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

public final class PaymentTypesFetcherFactory implements Factory {

    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final javax.inject.Provider<PaymentNavigator<?>> navigatorProvider;

    @Override
    public Object get() {
        return create();
    }

    public PaymentTypesFetcherFactory(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<PaymentNavigator<?>> navigatorProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public PaymentTypesFetcher create() {
        // Both providers are read per call, so each fetcher is built with the navigator the
        // provider returns at that time.
        return new PaymentTypesFetcher(this.viewModelFactoryProvider.get(), this.navigatorProvider.get());
    }

    public static PaymentTypesFetcherFactory newInstance(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<PaymentNavigator<?>> navigatorProvider) {
        return new PaymentTypesFetcherFactory(viewModelFactoryProvider, navigatorProvider);
    }
}

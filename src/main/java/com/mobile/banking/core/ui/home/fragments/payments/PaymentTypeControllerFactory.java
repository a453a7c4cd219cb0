/*
 * Factory that creates a new PaymentTypeController on each get() or create() call, using the
 * ViewModelProvider.Factory and navigator returned by its providers at call time. newInstance is a
 * static shortcut to the constructor.
 */
package com.mobile.banking.core.ui.home.fragments.payments;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

public final class PaymentTypeControllerFactory implements Factory {

    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final javax.inject.Provider<PaymentNavigator<?>> navigatorProvider;

    @Override
    public Object get() {
        return create();
    }

    public PaymentTypeControllerFactory(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<PaymentNavigator<?>> navigatorProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public PaymentTypeController create() {
        // Both providers are read per call, so each controller gets the navigator instance the
        // provider returns at that time.
        return new PaymentTypeController(this.viewModelFactoryProvider.get(), this.navigatorProvider.get());
    }

    public static PaymentTypeControllerFactory newInstance(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<PaymentNavigator<?>> navigatorProvider) {
        return new PaymentTypeControllerFactory(viewModelFactoryProvider, navigatorProvider);
    }
}

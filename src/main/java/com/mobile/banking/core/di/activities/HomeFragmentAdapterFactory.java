/*
 * Produces the PaymentNavigator<?> binding by taking one value from lifecycleOwnerProvider and
 * passing it to AppProvidersModule.provideHomeFragmentAdapter, which wraps that value in a
 * PaymentTypeNavigator. get() and provideHomeFragmentAdapter() follow the same path through the
 * static proxy.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.home.fragments.payments.PaymentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentAdapterFactory implements Factory {
    private final AppProvidersModule module;

    private final Provider<androidx.lifecycle.x.b_2> lifecycleOwnerProvider;
    public HomeFragmentAdapterFactory(AppProvidersModule module,
                                      Provider<androidx.lifecycle.x.b_2> lifecycleOwnerProvider) {
        this.module = module;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    }
    @Override
    public Object get() {
        return provideHomeFragmentAdapter();
    }

    public PaymentNavigator<?> provideHomeFragmentAdapter() {
        // Each call draws a new value from the provider and builds a new navigator. The proxy
        // throws NullPointerException if the module returns null.
        return proxyProvideHomeFragmentAdapter(module, lifecycleOwnerProvider.get());
    }

    public static HomeFragmentAdapterFactory create(AppProvidersModule module,
                                                    Provider<androidx.lifecycle.x.b_2> lifecycleOwnerProvider) {
        return new HomeFragmentAdapterFactory(module, lifecycleOwnerProvider);
    }

    public static PaymentNavigator<?> proxyProvideHomeFragmentAdapter(
        AppProvidersModule instance, androidx.lifecycle.x.b_2 lifecycleOwner) {
        return Preconditions.checkNotNull(instance.provideHomeFragmentAdapter(lifecycleOwner),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}

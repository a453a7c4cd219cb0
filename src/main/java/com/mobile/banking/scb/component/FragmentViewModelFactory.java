/*
 * Dagger factory that supplies a PaymentNavigator with an unknown type argument through
 * ScbProvidersModule.provideHomeFragments, fed by a b_2 and a PaymentTypeRouter. Both Providers
 * are queried on each provide call, and the pair goes to the static provideNonNull. That method
 * turns a null module result into a NullPointerException.
 */
package com.mobile.banking.scb.component;

import androidx.lifecycle.x.b_2;

import com.mobile.banking.core.ui.home.fragments.payments.PaymentNavigator;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentViewModelFactory implements Factory<PaymentNavigator<?>> {

    private final ScbProvidersModule module;
    private final Provider<b_2> lifecycleProvider;
    /**
     * Queried once per provide call; whether every navigator shares one router depends on how this
     * Provider's binding is scoped.
     */
    private final Provider<PaymentTypeRouter> thaiPaymentsProvider;

    public FragmentViewModelFactory(ScbProvidersModule module, Provider<b_2> lifecycleProvider,
                                    Provider<PaymentTypeRouter> thaiPaymentsProvider) {
        this.module = module;
        this.lifecycleProvider = lifecycleProvider;
        this.thaiPaymentsProvider = thaiPaymentsProvider;
    }

    @Override
    public PaymentNavigator<?> get() {
        return provide();
    }

    public static FragmentViewModelFactory create(ScbProvidersModule module,
                                                  Provider<b_2> lifecycleProvider, Provider<PaymentTypeRouter> thaiPaymentsProvider) {
        return new FragmentViewModelFactory(module, lifecycleProvider, thaiPaymentsProvider);
    }

    public PaymentNavigator<?> provide() {
        // Java evaluates arguments left to right, so the b_2 Provider is called before the router
        // Provider.
        return provideNonNull(module, lifecycleProvider.get(), thaiPaymentsProvider.get());
    }

    public static PaymentNavigator<?> provideNonNull(ScbProvidersModule module,
                                                      b_2 lifecycleFactory, PaymentTypeRouter scbPaymentHelper) {
        return Preconditions.checkNotNull(module.provideHomeFragments(lifecycleFactory, scbPaymentHelper),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}

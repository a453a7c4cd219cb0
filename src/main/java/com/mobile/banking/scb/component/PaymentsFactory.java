/*
 * Dagger factory that supplies a PaymentTypeHandler from ScbProvidersModule.providePaymentsUtil.
 * get, provide and the static provideNonNull form one chain that asks the module on every call.
 */
package com.mobile.banking.scb.component;

import com.mobile.banking.core.util.payments.PaymentTypeHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentsFactory implements Factory<PaymentTypeHandler> {

    private final ScbProvidersModule module;

    public PaymentsFactory(ScbProvidersModule module) {
        this.module = module;
    }

    @Override
    public PaymentTypeHandler get() {
        return provide();
    }

    public static PaymentsFactory create(ScbProvidersModule module) {
        return new PaymentsFactory(module);
    }

    public PaymentTypeHandler provide() {
        return provideNonNull(module);
    }

    public static PaymentTypeHandler provideNonNull(ScbProvidersModule module) {
        // Nothing is cached: repeated gets return whatever the module hands back, and a null
        // throws with this message.
        return Preconditions.checkNotNull(module.providePaymentsUtil(), "Cannot return null from a non-@Nullable @Provides method");
    }

}

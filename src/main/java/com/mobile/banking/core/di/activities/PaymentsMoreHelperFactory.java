/*
 * Builds the PaymentsMoreValidator binding from three text checkers: a PermissiveCharFilter, a
 * SafeTextValidator and an ExtendedCharFilter. Each checker is drawn from its own provider and
 * passed to AppProvidersModule.providePaymentsMoreHelper. get() and providePaymentsMoreHelper()
 * both end in the static proxy, which throws NullPointerException if the module returns null.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.payments.base.more.PaymentsMoreValidator;
import com.mobile.banking.core.util.text.ExtendedCharFilter;
import com.mobile.banking.core.util.text.PermissiveCharFilter;
import com.mobile.banking.core.util.text.SafeTextValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsMoreHelperFactory implements Factory {
    private final AppProvidersModule module;

    /**
     * Supplies the PermissiveCharFilter, which is passed first to the module.
     */
    private final Provider<PermissiveCharFilter> paymentsLimitsProvider;

    /**
     * Supplies the SafeTextValidator, which is passed second.
     */
    private final Provider<SafeTextValidator> paymentsRatesProvider;

    /**
     * Supplies the ExtendedCharFilter, which is passed third.
     */
    private final Provider<ExtendedCharFilter> paymentsFeesProvider;

    public PaymentsMoreHelperFactory(AppProvidersModule module,
                                     Provider<PermissiveCharFilter> paymentsLimitsProvider,
                                     Provider<SafeTextValidator> paymentsRatesProvider,
                                     Provider<ExtendedCharFilter> paymentsFeesProvider) {
        this.module = module;
        this.paymentsLimitsProvider = paymentsLimitsProvider;
        this.paymentsRatesProvider = paymentsRatesProvider;
        this.paymentsFeesProvider = paymentsFeesProvider;
    }

    @Override
    public Object get() {
        return providePaymentsMoreHelper();
    }

    public PaymentsMoreValidator providePaymentsMoreHelper() {
        // Java evaluates arguments left to right, so the providers are read in field order on
        // every call. The module builds a new validator each time, and builds fresh checkers too
        // whenever those providers are unscoped. The argument order must match the module method's
        // parameter list.
        return proxyProvidePaymentsMoreHelper(
                module, paymentsLimitsProvider.get(), paymentsRatesProvider.get(), paymentsFeesProvider.get());
    }

    public static PaymentsMoreHelperFactory create(AppProvidersModule module,
                                                   Provider<PermissiveCharFilter> paymentsLimitsProvider,
                                                   Provider<SafeTextValidator> paymentsRatesProvider,
                                                   Provider<ExtendedCharFilter> paymentsFeesProvider) {
        return new PaymentsMoreHelperFactory(module, paymentsLimitsProvider, paymentsRatesProvider,
                paymentsFeesProvider);
    }

    /**
     * This static entry point lets callers that already hold the three checkers build a validator
     * without a factory instance.
     */
    public static PaymentsMoreValidator proxyProvidePaymentsMoreHelper(AppProvidersModule instance,
                                                                       PermissiveCharFilter paymentsLimitsFilter,
                                                                       SafeTextValidator paymentsRatesValidator,
                                                                       ExtendedCharFilter paymentsFeesFilter) {
        return Preconditions.checkNotNull(instance.providePaymentsMoreHelper(paymentsLimitsFilter, paymentsRatesValidator, paymentsFeesFilter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

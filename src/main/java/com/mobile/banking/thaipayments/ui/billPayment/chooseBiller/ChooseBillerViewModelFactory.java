/*
 * Dagger factory for ChooseBillerViewModel that pulls a BillerStore and a StringConverter from
 * their providers on each request. get and createViewModel both build a new instance every time.
 */
package com.mobile.banking.thaipayments.ui.billPayment.chooseBiller;

import javax.inject.Provider;

import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.thaipayments.data.dto.bill.biller.BillerStore;

import dagger.internal.Factory;

public final class ChooseBillerViewModelFactory implements Factory {
    private final Provider<BillerStore> billerRepositoryProvider;
    private final Provider<StringConverter> accountFormatterProvider;

    @Override
    public Object get() {
        return createViewModel();
    }

    /**
     * Asks both providers again on each call, so each view model gets whatever instances the
     * providers supply at that moment, and constructing it loads the biller catalog.
     */
    public ChooseBillerViewModel createViewModel() {
        return new ChooseBillerViewModel((BillerStore)this.billerRepositoryProvider.get(), (StringConverter)this.accountFormatterProvider.get());
    }

    public ChooseBillerViewModelFactory(final Provider<BillerStore> billerRepositoryProvider, final Provider<StringConverter> accountFormatterProvider) {
        this.billerRepositoryProvider = billerRepositoryProvider;
        this.accountFormatterProvider = accountFormatterProvider;
    }

    /**
     * Static entry point that takes the two providers and just wraps them in a new factory.
     */
    public static ChooseBillerViewModelFactory create(final Provider<BillerStore> billerRepository, final Provider<StringConverter> accountFormatter) {
        return new ChooseBillerViewModelFactory(billerRepository, accountFormatter);
    }
}

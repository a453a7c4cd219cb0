/*
 * Fills the formatter field of an existing NumberAbbreviator from a ValueFormatter provider.
 * injectMembers casts its argument, so any other type throws ClassCastException. The static
 * injectFormatter can set the package-private field directly because it shares the class's
 * package.
 */
package com.mobile.banking.core.util;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NumberAbbreviatorMembersInjector implements MembersInjector {

    @Override
    public void injectMembers(Object instance) {
        this.inject((NumberAbbreviator) instance);
    }

    private Provider<ValueFormatter> formatterProvider;

    public NumberAbbreviatorMembersInjector(Provider<ValueFormatter> formatterProvider) {
        this.formatterProvider = formatterProvider;
    }

    public void inject(NumberAbbreviator instance) {
        injectFormatter(instance, formatterProvider.get());
    }

    public static void injectFormatter(NumberAbbreviator instance, ValueFormatter formatter) {
        instance.formatter = formatter;
    }
}

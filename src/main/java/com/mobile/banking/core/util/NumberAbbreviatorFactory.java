/*
 * Builds NumberAbbreviator instances for dependency injection. get() and newInstance() each create
 * a new abbreviator and then set its formatter through NumberAbbreviatorMembersInjector, because
 * the class receives the formatter by field injection rather than through its constructor.
 */
package com.mobile.banking.core.util;

import javax.inject.Provider;

public final class NumberAbbreviatorFactory implements dagger.a.c_2 {

    @Override
    public NumberAbbreviator get() {
        return newInstance();
    }

    private final Provider<ValueFormatter> formatterProvider;

    public NumberAbbreviatorFactory(Provider<ValueFormatter> formatterProvider) {
        this.formatterProvider = formatterProvider;
    }

    public NumberAbbreviator newInstance() {
        NumberAbbreviator numberAbbreviator = new NumberAbbreviator();
        NumberAbbreviatorMembersInjector.injectFormatter(numberAbbreviator, formatterProvider.get());
        return numberAbbreviator;
    }

    public static NumberAbbreviatorFactory create(Provider<ValueFormatter> formatterProvider) {
        return new NumberAbbreviatorFactory(formatterProvider);
    }

}

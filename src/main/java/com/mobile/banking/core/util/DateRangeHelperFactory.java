/*
 * Creates DateRangeHelper instances for dependency injection from two providers. get() delegates
 * to newInstance(), which reads the current ValueFormatter and DateSelection from the providers
 * and constructs a new helper on every call. create() is a static shortcut for the constructor.
 */
package com.mobile.banking.core.util;

import javax.inject.Provider;

public final class DateRangeHelperFactory implements dagger.a.c_2 {

    @Override
    public DateRangeHelper get() {
        return newInstance();
    }

    private final Provider<ValueFormatter> formatterProvider;
    private final  Provider<DateSelection> calendarProvider;

    public DateRangeHelperFactory(
            Provider<ValueFormatter> formatterProvider,
            Provider<DateSelection> calendarProvider
    ) {
        this.formatterProvider = formatterProvider;
        this.calendarProvider = calendarProvider;
    }

    public DateRangeHelper newInstance() {
        return new DateRangeHelper(formatterProvider.get(), calendarProvider.get());
    }

    public static DateRangeHelperFactory create(
            Provider<ValueFormatter> formatterProvider,
            Provider<DateSelection> calendarProvider
    ) {
        return new DateRangeHelperFactory(formatterProvider, calendarProvider);
    }

}

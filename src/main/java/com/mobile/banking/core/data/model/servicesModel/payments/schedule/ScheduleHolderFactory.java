/*
 * A Dagger Factory whose get() builds a fresh ScheduleHolder on each call. create() always returns
 * the one shared factory instance, which itself does no caching.
 */
package com.mobile.banking.core.data.model.servicesModel.payments.schedule;

import dagger.internal.Factory;

public final class ScheduleHolderFactory implements Factory<ScheduleHolder> {
    private static final ScheduleHolderFactory INSTANCE = new ScheduleHolderFactory();

    @Override
    public ScheduleHolder get() {
        return newHolder();
    }

    public ScheduleHolder newHolder() {
        return new ScheduleHolder();
    }

    public static ScheduleHolderFactory create() {
        return INSTANCE;
    }
}

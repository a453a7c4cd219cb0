/*
 * Dagger Factory that builds OrdersPagesCache: get() calls create(), which makes a new cache every
 * time, and getInstance() returns the one shared factory object.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.pages;

import dagger.internal.Factory;

public final class OrdersPagesFactory implements Factory<OrdersPagesCache> {
    private static final OrdersPagesFactory INSTANCE = new OrdersPagesFactory();

    @Override
    public OrdersPagesCache get() {
        return create();
    }

    public OrdersPagesCache create() {
        return new OrdersPagesCache();
    }

    public static OrdersPagesFactory getInstance() {
        return INSTANCE;
    }
}

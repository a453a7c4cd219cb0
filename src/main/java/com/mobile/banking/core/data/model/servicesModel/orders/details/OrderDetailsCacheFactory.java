/*
 * Supplies OrderDetailsCache objects through Dagger's Factory interface: get() delegates to
 * create(), which builds a fresh cache on every call, and getInstance() hands out one shared
 * factory.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.details;

import dagger.internal.Factory;

public final class OrderDetailsCacheFactory implements Factory<OrderDetailsCache> {
    private static final OrderDetailsCacheFactory INSTANCE = new OrderDetailsCacheFactory();

    @Override
    public OrderDetailsCache get() {
        return create();
    }

    public OrderDetailsCache create() {
        return new OrderDetailsCache();
    }

    public static OrderDetailsCacheFactory getInstance() {
        return INSTANCE;
    }
}

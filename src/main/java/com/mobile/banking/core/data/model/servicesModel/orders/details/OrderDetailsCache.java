/*
 * Keeps one order-details response in a singleton-scoped object; clear() drops it by nulling the
 * stored reference.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.details;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OrderDetailsCache {

    private OrderDetailsResponse response;

    @Inject
    public OrderDetailsCache() {
    }

    public void clear() {
        this.response = null;
    }
}

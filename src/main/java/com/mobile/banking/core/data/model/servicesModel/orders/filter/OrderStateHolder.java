/*
 * Shared slot for one OrderResponse, kept for the injector's lifetime through @Singleton.
 * setResponse overwrites it, clear resets it to null, and getResponse returns null until the first
 * set or after a clear.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.filter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OrderStateHolder {

    private OrderResponse response;

    @Inject
    public OrderStateHolder() {

    }

    public OrderResponse getResponse() {
        return response;
    }

    public void setResponse(OrderResponse response) {
        this.response = response;
    }

    public void clear() {
        this.response = null;
    }
}

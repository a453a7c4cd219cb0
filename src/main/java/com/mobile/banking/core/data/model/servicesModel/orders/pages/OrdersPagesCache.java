/*
 * Holds one OrdersPagesResponse in a singleton-scoped object; clear() nulls the stored reference.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.pages;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OrdersPagesCache {

    private OrdersPagesResponse response;

    @Inject
    public OrdersPagesCache() {
    }

    public void clear() {
        this.response = null;
    }
}

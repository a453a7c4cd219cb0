/*
 * Holds one OrdersPagesResponse in a singleton-scoped object of the filter cache package; clear()
 * releases it by nulling the field.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.filter.cache;

import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PageCache {

    private OrdersPagesResponse response;

    @Inject
    public PageCache() {
    }

    public void clear() {
        this.response = null;
    }
}

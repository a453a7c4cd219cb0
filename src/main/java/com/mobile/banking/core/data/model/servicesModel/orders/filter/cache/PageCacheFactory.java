/*
 * Dagger Factory for PageCache: get() forwards to create(), which returns a new PageCache on every
 * call, while getInstance() returns the one shared factory.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.filter.cache;

import dagger.internal.Factory;

public final class PageCacheFactory implements Factory<PageCache> {
    private static final PageCacheFactory INSTANCE = new PageCacheFactory();

    @Override
    public PageCache get() {
        return create();
    }

    public PageCache create() {
        return new PageCache();
    }

    public static PageCacheFactory getInstance() {
        return INSTANCE;
    }
}

/*
 * Dagger factory that makes a new BannerDetailsMapper on each get call, taking the
 * EndpointProvider from the injected Provider at that moment.
 */
package com.mobile.banking.offers.model;

import com.mobile.banking.core.data.cookies.EndpointProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerDetailsMapper_Factory implements Factory<BannerDetailsMapper> {
    private final Provider<EndpointProvider> provider;

    @Override
    public BannerDetailsMapper get() {
        return this.newInstance();
    }

    public BannerDetailsMapper_Factory(Provider<EndpointProvider> provider) {
        this.provider = provider;
    }

    public BannerDetailsMapper newInstance() {
        // The provider is asked again on every call, so two calls build two separate mappers.
        return new BannerDetailsMapper(this.provider.get());
    }

    public static BannerDetailsMapper_Factory create(Provider<EndpointProvider> provider) {
        return new BannerDetailsMapper_Factory(provider);
    }
}

/*
 * Acts as a Dagger factory for OffersServiceFactory. Every get() constructs a new instance from
 * the ServiceBuilder the provider currently returns; this class caches nothing. Any singleton
 * behaviour therefore has to come from the component's scoping, not from here.
 */
package com.mobile.banking.offers.data.service;

import com.mobile.banking.core.data.cookies.ServiceBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersServiceFactoryProvider implements Factory<OffersServiceFactory> {
    private final Provider<ServiceBuilder> serviceApiFactoryProvider;

    @Override
    public OffersServiceFactory get() {
        return this.create();
    }

    public OffersServiceFactoryProvider(Provider<ServiceBuilder> serviceApiFactoryProvider) {
        this.serviceApiFactoryProvider = serviceApiFactoryProvider;
    }

    public OffersServiceFactory create() {
        return new OffersServiceFactory(this.serviceApiFactoryProvider.get());
    }

    public static OffersServiceFactoryProvider create(Provider<ServiceBuilder> provider) {
        return new OffersServiceFactoryProvider(provider);
    }
}

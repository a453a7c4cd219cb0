/*
 * Acts as a Dagger factory for OffersRepository. Each get() or create() builds a new repository
 * from the OffersServiceFactory that the provider supplies at that moment. This class keeps no
 * instance between calls. The static create wraps a provider in a new factory.
 */
package com.mobile.banking.offers.data.repository;

import com.mobile.banking.offers.data.service.OffersServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersRepositoryFactory implements Factory<OffersRepository> {
    private final Provider<OffersServiceFactory> offersServiceApiProvider;

    @Override
    public OffersRepository get() {
        return this.create();
    }

    public OffersRepositoryFactory(Provider<OffersServiceFactory> offersServiceApiProvider) {
        this.offersServiceApiProvider = offersServiceApiProvider;
    }

    public OffersRepository create() {
        return new OffersRepository(this.offersServiceApiProvider.get());
    }

    public static OffersRepositoryFactory create(Provider<OffersServiceFactory> provider) {
        return new OffersRepositoryFactory(provider);
    }
}

/*
 * Supplies OffersModel instances for injection. Each get() asks the BannerDetailsMapper provider
 * for a mapper and builds a new OffersModel around it. create is a static shorthand for the
 * constructor.
 */
package com.mobile.banking.offers.ui;

import com.mobile.banking.offers.model.BannerDetailsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersModelFactory implements Factory<OffersModel> {
    private final Provider<BannerDetailsMapper> modelProvider;
    @Override
    public OffersModel get() {
        return createModel();
    }

    public OffersModelFactory(Provider<BannerDetailsMapper> modelProvider) {
        this.modelProvider = modelProvider;

    }

    public OffersModel createModel() {
        // A new OffersModel per call, never cached.
        return new OffersModel(modelProvider.get());
    }

    public static OffersModelFactory create(
            Provider<BannerDetailsMapper> modelProvider) {
        return new OffersModelFactory(modelProvider);
    }
}

/*
 * Holds the single OffersServiceApi for the app. It hands the interface class and the injected
 * ServiceBuilder to ServiceHolder, which supplies the service to OffersRepository.
 */
package com.mobile.banking.offers.data.service;

import com.mobile.banking.core.data.cookies.ServiceBuilder;
import com.mobile.banking.core.data.cookies.ServiceHolder;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class OffersServiceFactory extends ServiceHolder<OffersServiceApi> {

    @Inject
    public OffersServiceFactory(ServiceBuilder serviceApiFactory) {
        super(OffersServiceApi.class, serviceApiFactory);
    }
}

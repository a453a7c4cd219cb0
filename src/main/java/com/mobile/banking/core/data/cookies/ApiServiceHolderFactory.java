package com.mobile.banking.core.data.cookies;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Fabryka wywołania serwisów REST HTTP
 *
 */
public final class ApiServiceHolderFactory implements Factory<ApiServiceHolder> {
    /**
     * Kreator serwisów żądań
     */
    private final Provider<ServiceBuilder> serviceBuilderProvider;

    /**
     * The provider is stored without being resolved. It is queried only when a holder is created.
     */
    public ApiServiceHolderFactory(Provider<ServiceBuilder> serviceBuilderProvider) {
        this.serviceBuilderProvider = serviceBuilderProvider;
    }

    @Override
    public ApiServiceHolder get() {
        return createHolder();
    }

    /**
     * Utworzenie nowego ServiceHolder’a dla interfejsu sieci usług
     *
     * @return Nowy ServiceHolder dla interfejsu sieci usług
     */
    public ApiServiceHolder createHolder() {
        // Each call builds a new holder and a new MobileApi service. The @Singleton on
        // ApiServiceHolder does not stop this.
        return new ApiServiceHolder(serviceBuilderProvider.get());
    }

    /**
     * Utworzenie nowej fabryki wywołania serwisów REST HTTP
     *
     * @param serviceBuilderProvider Kreator serwisów żądań
     * @return Nowa fabryka wywołania serwisów REST HTTP
     */
    public static ApiServiceHolderFactory create(Provider<ServiceBuilder> serviceBuilderProvider) {
        // Each call returns a new factory around the given provider.
        return new ApiServiceHolderFactory(serviceBuilderProvider);
    }
}

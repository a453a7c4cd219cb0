package com.mobile.banking.core.data.cookies;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Fabryka kreatora serwisów REST HTTP
 *
 */
public final class ServiceBuilderFactory implements Factory<ServiceBuilder> {
    /**
     * Budowniczy klienta HTTP
     */
    private final Provider<HttpClientProvider> clientProvider;

    /**
     * Budowniczy adresu endpoint’a
     */
    private final Provider<EndpointProvider> endpointProvider;

    /**
     * Konstruktor domyślny
     *
     * @param clientProvider   Budowniczy klienta HTTP
     * @param endpointProvider Budowniczy adresu endpoint’a
     */
    public ServiceBuilderFactory(Provider<HttpClientProvider> clientProvider, Provider<EndpointProvider> endpointProvider) {
        // Providers are stored unresolved. Both are queried only in create(), and only once per
        // call.
        this.clientProvider = clientProvider;
        this.endpointProvider = endpointProvider;
    }

    /**
     * @see Factory#get()
     */
    @Override
    public ServiceBuilder get() {
        return create();
    }

    /**
     * Utworzenie nowego ServiceBuilder
     *
     * @return Nowy kreator serwisów REST HTTP
     */
    public ServiceBuilder create() {
        // Each call builds a new ServiceBuilder, and that in turn builds a new client through
        // buildHttpClient.
        return new ServiceBuilder(clientProvider.get(), endpointProvider.get());
    }

    /**
     * Utworzenie nowej fabryki kreatora serwisów REST HTTP
     *
     * @param clientProvider   Budowniczy klienta HTTP
     * @param endpointProvider Budowniczy adresu endpoint’a
     * @return Nowa fabryka kreatora serwisów REST HTTP
     */
    public static ServiceBuilderFactory create(Provider<HttpClientProvider> clientProvider, Provider<EndpointProvider> endpointProvider) {
        // Each call returns a new factory. The providers passed in are stored as given.
        return new ServiceBuilderFactory(clientProvider, endpointProvider);
    }
}

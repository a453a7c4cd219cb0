package com.mobile.banking.core.data.cookies;

import com.mobile.banking.core.data.errors.ErrorHandlingCallAdapterFactory;

import retrofit2.Retrofit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * Kreator serwisów REST HTTP
 *
 */
@Singleton
public class ServiceBuilder {
    /**
     * Klient HTTP
     */
    private final OkHttpClient httpClient;

    /**
     * Budowniczy adresu endpoint’a
     */
    private final EndpointProvider endpointProvider;

    /**
     * Konstruktor domyślny
     *
     * @param clientProvider   Budowniczy klienta HTTP
     * @param endpointProvider Budowniczy adresu endpoint’a
     */
    @Inject
    public ServiceBuilder(HttpClientProvider clientProvider, EndpointProvider endpointProvider) {
        // The client is built once here and shared by every service this builder creates.
        this.httpClient = clientProvider.buildHttpClient();
        this.endpointProvider = endpointProvider;
    }

    /**
     * Utworzenie nowego serwisu REST HTTP
     *
     * @param serviceClass    Klasa usługi żądania
     * @param endpointAddress Adres endpoint’a
     * @return Serwis REST HTTP
     */
    public <T> T buildService(Class<T> serviceClass, String endpointAddress) {
        // A new builder is made on every call. Services share httpClient, but each one gets the
        // base address passed in.
        Retrofit.Builder retrofit_builder = new Retrofit.Builder();
        Retrofit client = retrofit_builder.baseUrl(endpointAddress)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
                .client(httpClient)
                .build();
        return client.create(serviceClass);
    }

    /**
     * Utworzenie serwisu z domyślnym endpointem
     *
     * @param serviceClass Klasa usługi żądań
     * @return Nowy serwis
     */
    <T> T createService(Class<T> serviceClass) {
        // The endpoint URL is rebuilt on every call, so a changed SERVER_PORT setting applies to
        // services created after the change.
        return buildService(serviceClass, endpointProvider.buildEndpointUrl());
    }
}

/*
 * Supplies EndpointProvider objects to the dependency graph: each request reads a BaseApplication
 * and an AppConfig from the two stored providers and passes them to the EndpointProvider
 * constructor.
 */
package com.mobile.banking.core.data.cookies;

import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.util.base.BaseApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndpointProviderFactory implements Factory<EndpointProvider> {
    private final Provider<BaseApplication> applicationProvider;
    private final Provider<AppConfig> buildConfigProvider;

    public EndpointProviderFactory(Provider<BaseApplication> applicationProvider, Provider<AppConfig> buildConfigProvider) {
        this.applicationProvider = applicationProvider;
        this.buildConfigProvider = buildConfigProvider;
    }


    @Override
    public EndpointProvider get() {
        return create();
    }

    /**
     * Builds a new EndpointProvider on every call and caches nothing here, so two get calls return
     * two distinct objects.
     */
    public EndpointProvider create() {
        return new EndpointProvider(applicationProvider.get(), buildConfigProvider.get());
    }

    public static EndpointProviderFactory create(Provider<BaseApplication> applicationProvider, Provider<AppConfig> buildConfigProvider) {
        return new EndpointProviderFactory(applicationProvider, buildConfigProvider);
    }
}

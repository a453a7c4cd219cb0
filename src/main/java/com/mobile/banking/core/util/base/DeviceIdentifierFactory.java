/*
 * Dagger factory for DeviceIdentifier. create only wraps the two providers. Each get() goes
 * through provideInstance, which reads both providers and builds a new DeviceIdentifier. Nothing
 * is cached in this class, so every call returns a fresh object.
 */
package com.mobile.banking.core.util.base;

import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.config.DeviceInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceIdentifierFactory implements Factory<DeviceIdentifier> {
    private final Provider<DeviceInfoProvider> deviceInfoProvider;
    private final Provider<AppConfig> appIdProvider;

    @Override
    public DeviceIdentifier get() {
        return provideInstance();
    }

    public DeviceIdentifierFactory(Provider<DeviceInfoProvider> deviceInfoProvider, Provider<AppConfig> appIdProvider) {
        this.deviceInfoProvider = deviceInfoProvider;
        this.appIdProvider = appIdProvider;
    }

    public DeviceIdentifier provideInstance() {
        return new DeviceIdentifier(deviceInfoProvider.get(), appIdProvider.get());
    }

    public static DeviceIdentifierFactory create(Provider<DeviceInfoProvider> deviceInfoProvider, Provider<AppConfig> appIdProvider) {
        return new DeviceIdentifierFactory(deviceInfoProvider, appIdProvider);
    }
}

/*
 * Builds DeviceInfo instances for dependency injection by pulling a Context and an
 * InstallTimestamp from their providers and passing them to the DeviceInfo constructor. Each get()
 * call creates a new DeviceInfo, and the static create method only wraps the two providers in a
 * new factory.
 */
package com.mobile.banking.core.util.secured.device;

import android.content.Context;

import com.mobile.banking.core.util.base.InstallTimestamp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoFactory implements Factory<DeviceInfo> {
    private final Provider<Context> contextProvider;
    private final Provider<InstallTimestamp> baseInfoProvider;

    public DeviceInfoFactory(Provider<Context> contextProvider, Provider<InstallTimestamp> baseInfoProvider) {
        this.contextProvider = contextProvider;
        this.baseInfoProvider = baseInfoProvider;
    }

    @Override
    public DeviceInfo get() {
        return createDeviceInfo();
    }

    public DeviceInfo createDeviceInfo() {
        return new DeviceInfo(this.contextProvider.get(), this.baseInfoProvider.get());
    }

    public static DeviceInfoFactory create(Provider<Context> contextProvider, Provider<InstallTimestamp> baseInfoProvider) {
        return new DeviceInfoFactory(contextProvider, baseInfoProvider);
    }
}

/*
 * Builds DeviceIntegrityChecker instances for the dependency graph. It pulls a Context and a
 * RootDetector from their providers at the moment an instance is requested.
 */
package com.mobile.banking.core.ui.accounts.chooseAccounts.integrity;

import android.content.Context;

import com.mobile.banking.core.util.d.RootDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates DeviceIntegrityChecker instances.
 */
public final class DeviceIntegrityCheckerFactory implements Factory<DeviceIntegrityChecker> {
    private final Provider<Context> contextProvider;
    private final Provider<RootDetector> rootDetectorProvider;

    /**
     * Stores the providers only; no dependency is resolved until get is called.
     */
    public DeviceIntegrityCheckerFactory(Provider<Context> contextProvider, Provider<RootDetector> rootDetectorProvider) {
        this.contextProvider = contextProvider;
        this.rootDetectorProvider = rootDetectorProvider;
    }

    @Override
    public DeviceIntegrityChecker get() {
        // Each call constructs a new checker; nothing here caches the result.
        return provideDeviceIntegrityChecker();
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static DeviceIntegrityCheckerFactory create(Provider<Context> contextProvider, Provider<RootDetector> rootDetectorProvider) {
        return new DeviceIntegrityCheckerFactory(contextProvider, rootDetectorProvider);
    }

    public DeviceIntegrityChecker provideDeviceIntegrityChecker() {
        return new DeviceIntegrityChecker(contextProvider.get(), rootDetectorProvider.get());
    }
}

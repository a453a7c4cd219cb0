/*
 * Builds ImeiViewModel instances from two providers. create wraps the providers in a factory, and
 * get delegates to createViewModel.
 */
package com.mobile.banking.core.ui.activation.devicecheck;

import com.mobile.banking.core.ui.activation.ActivationDeviceRegistry;
import com.mobile.banking.core.util.secured.device.DeviceInfo;

import javax.inject.Provider;

public final class ImeiViewModel_Factory implements dagger.a.c_2 {
    private final Provider<ActivationDeviceRegistry> imeisCacheProvider;
    private final Provider<DeviceInfo> deviceVerifierProvider;

    public ImeiViewModel_Factory(Provider<ActivationDeviceRegistry> imeisCacheProvider, Provider<DeviceInfo> deviceVerifierProvider) {
        this.imeisCacheProvider = imeisCacheProvider;
        this.deviceVerifierProvider = deviceVerifierProvider;
    }

    @Override
    public ImeiViewModel get() {
        return createViewModel();
    }
    /**
     * Resolves both providers on every call and constructs a new view model each time, so a caller
     * that needs one shared instance must keep it.
     */
    public ImeiViewModel createViewModel() {
        return new ImeiViewModel(imeisCacheProvider.get(), deviceVerifierProvider.get());
    }

    public static ImeiViewModel_Factory create(Provider<ActivationDeviceRegistry> imeisCacheProvider, Provider<DeviceInfo> deviceVerifierProvider) {
        return new ImeiViewModel_Factory(imeisCacheProvider, deviceVerifierProvider);
    }
}

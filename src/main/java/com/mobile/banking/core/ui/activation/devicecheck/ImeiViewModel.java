/*
 * A view model that, when asked, copies the device's id list from DeviceInfo into
 * ActivationDeviceRegistry. The constructor rejects a null for either collaborator.
 */
package com.mobile.banking.core.ui.activation.devicecheck;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.mobile.banking.core.ui.activation.ActivationDeviceRegistry;
import com.mobile.banking.core.util.secured.device.DeviceInfo;

import javax.inject.Inject;

public final class ImeiViewModel extends ViewModel {
    private final ActivationDeviceRegistry imeisCache;
    private final DeviceInfo deviceVerifier;

    @Inject
    public ImeiViewModel(ActivationDeviceRegistry imeisCache, DeviceInfo deviceVerifier) {
        Intrinsics.checkParameterIsNotNull(imeisCache, "imeisCache");
        Intrinsics.checkParameterIsNotNull(deviceVerifier, "deviceVerifier");
        this.imeisCache = imeisCache;
        this.deviceVerifier = deviceVerifier;
    }

    /**
     * Each call overwrites the registry with whatever getDeviceIdList returns at that moment.
     */
    public final void loadPhoneImeis() {
        imeisCache.setImeis(deviceVerifier.getDeviceIdList());
    }
}

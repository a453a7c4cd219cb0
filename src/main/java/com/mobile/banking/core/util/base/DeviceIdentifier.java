/*
 * Singleton that returns the device id from DeviceInfoProvider and a platform id built from the
 * app id.
 */
package com.mobile.banking.core.util.base;

import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.config.DeviceInfoProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeviceIdentifier {

    private DeviceInfoProvider deviceInfo;
    private AppConfig appIdProvider;

    @Inject
    public DeviceIdentifier(DeviceInfoProvider deviceInfo, AppConfig appIdProvider) {
        this.deviceInfo = deviceInfo;
        this.appIdProvider = appIdProvider;
    }

    public String getPlatformId() {
        // Prefixes the app id with AND, so an app id of 42 gives AND42.
        return "AND" + appIdProvider.getAppId();
    }

    public String getDeviceId() {
        return deviceInfo.getDeviceId();
    }
}

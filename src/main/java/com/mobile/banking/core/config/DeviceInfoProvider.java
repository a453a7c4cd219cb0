package com.mobile.banking.core.config;

import com.mobile.banking.core.util.HexEncoder;
import com.talronor.security.ecsl.SecurityClient;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app settings together with the device's identity.
 */
@Singleton
public class DeviceInfoProvider extends DefaultAppSettings {

    private final SecurityClient securityClient;

    @Inject
    public DeviceInfoProvider(SecurityClient securityClient) {
        this.securityClient = securityClient;
    }

    /**
     * The security client's device id as lower-case hex, unhashed (BaseApplication.getDeviceId
     * gives its SHA-256).
     */
    public String getDeviceId() {
        return HexEncoder.encode(securityClient.getDeviceId()).toLowerCase();
    }
}

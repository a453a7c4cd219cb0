/*
 * Reads the stored device token and device id through the application's secure preferences, and
 * wipes those preferences on request.
 */
package com.mobile.banking.core.data.session;

import android.annotation.SuppressLint;

import com.mobile.banking.core.data.model.servicesModel.authentication.deviceToken.DeviceTokenRequest;
import com.mobile.banking.core.ui.prelogin.PreloginPreferences;
import com.mobile.banking.core.util.base.BaseApplication;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SessionStorage {

    private BaseApplication application;

    @Inject
    public SessionStorage(BaseApplication application) {
        this.application = application;
    }

    /**
     * Builds a new DeviceTokenRequest on each call from the hashed device id and the "T1Token"
     * entry; when that entry is missing, the given default is used instead of null.
     */
    public DeviceTokenRequest loadToken() {
        PreloginPreferences sharedPreferences = application.getSecurePreferences();
        String deviceId = application.getHashedDeviceId();
        String t1Token = sharedPreferences.getString("T1Token", "");
        DeviceTokenRequest token = new DeviceTokenRequest();
        token.setDeviceId(deviceId);
        token.setT1Token(t1Token);
        return token;
    }

    /**
     * Clears every entry through the preferences editor and commits it in the same call; the lint
     * suppression covers using commit rather than apply.
     */
    @SuppressLint("ApplySharedPref")
    public void clearPreferences() {
        application.getSecurePreferences().getEditor().clear().commit();
    }

}

/*
 * Request body carrying a t1 token and a device id, filled through setters before Gson serializes
 * it; any field never set stays null.
 */
package com.mobile.banking.core.data.model.servicesModel.authentication.deviceToken;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceTokenRequest {

    @SerializedName("t1token") @Expose
    private String t1Token;

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    public void setT1Token(String t1Token) {
        this.t1Token = t1Token;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}

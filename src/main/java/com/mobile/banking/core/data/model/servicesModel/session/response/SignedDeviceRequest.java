/*
 * Request body with a signature, a device id and a t1token, each set once in the constructor and
 * written by Gson under the key named in its @SerializedName; the class has no getters.
 */
package com.mobile.banking.core.data.model.servicesModel.session.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignedDeviceRequest {

    @Expose
    @SerializedName("signature")
    private String signature;

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    @Expose
    @SerializedName("t1token")
    private String t1token;

    public SignedDeviceRequest(String signature, String deviceId, String t1token) {
        this.signature = signature;
        this.deviceId = deviceId;
        this.t1token = t1token;
    }
}

/*
 * Request body that pairs a device id with a t2token; the constructor sets both fields, and Gson
 * writes them under the keys deviceId and t2token.
 */
package com.mobile.banking.core.data.model.servicesModel.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceTokenRequest {

    @Expose
    @SerializedName("deviceId")
    public String deviceId;

    @Expose
    @SerializedName("t2token")
    public String t2token;

    public DeviceTokenRequest(String deviceId, String t2token) {
        this.deviceId = deviceId;
        this.t2token = t2token;
    }
}

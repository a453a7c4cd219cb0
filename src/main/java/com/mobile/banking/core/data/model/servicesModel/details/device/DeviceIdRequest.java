/*
 * Carries one device identifier that Gson writes under the JSON key deviceId; the only way to fill
 * it is the setter.
 */
package com.mobile.banking.core.data.model.servicesModel.details.device;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceIdRequest {

    @Expose
    @SerializedName("deviceId")
    private String deviceId;


    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}

/*
 * Request body pairing a device id with a report string; both are set once in the constructor and
 * have no getters.
 */
package com.mobile.banking.core.data.model.servicesModel.e.d;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceReport {

    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    @SerializedName("report")
    @Expose
    private String report;

    public DeviceReport(String deviceId, String report) {
        this.deviceId = deviceId;
        this.report = report;
    }
}

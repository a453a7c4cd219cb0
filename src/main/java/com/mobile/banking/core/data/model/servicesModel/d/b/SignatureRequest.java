/*
 * Request body pairing a signature with the device id and t1token, which Gson writes under the
 * annotated JSON names.
 */
package com.mobile.banking.core.data.model.servicesModel.d.b;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignatureRequest {

    @SerializedName("signature")
    @Expose
    private String signature;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    @SerializedName("t1token")
    @Expose
    private String t1token;

    /**
     * Stores the three arguments as given; no checks are made.
     */
    public SignatureRequest(String signature, String deviceId, String token) {
        this.signature = signature;
        this.deviceId = deviceId;
        t1token = token;
    }
}

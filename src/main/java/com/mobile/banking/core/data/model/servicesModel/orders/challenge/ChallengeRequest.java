/*
 * Request body carrying a challenge string, a device id and a t1token. The constructor's first
 * argument is stored in challengeRequest, so Gson writes it under that key, and the class has no
 * getters.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.challenge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChallengeRequest {

    @Expose
    @SerializedName("challengeRequest")
    private String challengeRequest;

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    @Expose
    @SerializedName("t1token")
    private String t1token;

    public ChallengeRequest(String challenge, String deviceId, String t1token) {
        this.challengeRequest = challenge;
        this.deviceId = deviceId;
        this.t1token = t1token;
    }
}

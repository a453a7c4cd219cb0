/*
 * Request body with a challenge string, a device id and a t1token, all set once in the
 * constructor. Its JSON keys match ChallengeRequest's, but it is a separate type.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderChallengeRequest {

    @Expose
    @SerializedName("challengeRequest")
    private String challengeRequest;

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    @Expose
    @SerializedName("t1token")
    private String t1token;

    public OrderChallengeRequest(String challenge, String deviceId, String t1token) {
        this.challengeRequest = challenge;
        this.deviceId = deviceId;
        this.t1token = t1token;
    }
}

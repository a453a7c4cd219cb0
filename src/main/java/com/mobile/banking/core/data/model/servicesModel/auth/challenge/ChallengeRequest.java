/*
 * Gson request body carrying a challenge request, a device id and a token under the keys
 * challengeRequest, deviceId and t1token; the constructor stores all three as given, null
 * included, and nothing changes them afterwards.
 */
package com.mobile.banking.core.data.model.servicesModel.auth.challenge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChallengeRequest {

    public ChallengeRequest(String challengeRequest, final String deviceId, String t1Token) {
        this.challengeRequest = challengeRequest;
        this.deviceId = deviceId;
        this.t1token = t1Token;
    }

    @Expose
    @SerializedName("challengeRequest")
    private String challengeRequest;

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    @Expose
    @SerializedName("t1token")
    private String t1token;

}

/*
 * Request body carrying a challenge string, a device id and a t1token, which Gson writes under the
 * JSON names given in each SerializedName annotation.
 */
package com.mobile.banking.core.data.model.servicesModel.d.a;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChallengeRequest {

    @SerializedName("challengeRequest")
    @Expose
    private String challengeRequest;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    @SerializedName("t1token")
    @Expose
    private String t1token;

    /**
     * Stores the three arguments as given, with no checks.
     */
    public ChallengeRequest(String challenge, String deviceId, String token) {
        challengeRequest = challenge;
        this.deviceId = deviceId;
        t1token = token;
    }
}

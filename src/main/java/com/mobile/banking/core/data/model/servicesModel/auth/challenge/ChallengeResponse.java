/*
 * Gson response body whose only value, the challenge string from the challenge key, stays null
 * when the key is absent.
 */
package com.mobile.banking.core.data.model.servicesModel.auth.challenge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChallengeResponse {
    @Expose
    @SerializedName("challenge")
    private String challenge;

    public String getChallenge() {
        return challenge;
    }
}

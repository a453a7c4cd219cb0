/*
 * Response body whose single challenge field Gson fills; getChallenge returns it, or null when the
 * JSON lacks it.
 */
package com.mobile.banking.core.data.model.servicesModel.d.a;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChallengeResult {

    @SerializedName("challenge")
    @Expose
    private String challenge;

    public String getChallenge() {
        return challenge;
    }
}

/*
 * Holds the challenge string Gson reads from a response; getChallenge returns null when the key
 * was absent.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.challenge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChallengeResponse implements Serializable {
    @Expose
    @SerializedName("challenge")
    private String challenge;

    public String getChallenge() {
        return challenge;
    }
}

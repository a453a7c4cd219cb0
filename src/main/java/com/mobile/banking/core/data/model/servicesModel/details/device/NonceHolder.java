/*
 * Holds one nonce string mapped by Gson to the JSON key nonce. It can be read and set through its
 * accessors and passed whole as a Serializable.
 */
package com.mobile.banking.core.data.model.servicesModel.details.device;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NonceHolder implements Serializable {
    @Expose
    @SerializedName("nonce")
    String nonce;

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }
}

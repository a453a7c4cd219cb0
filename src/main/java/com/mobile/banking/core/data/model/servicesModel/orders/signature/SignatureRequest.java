/*
 * Request body with a single signature string, set in the constructor and written by Gson under
 * the key signature.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.signature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignatureRequest {

    @Expose
    @SerializedName("signature")
    private String signature;

    public SignatureRequest(String signature) {
        this.signature = signature;
    }
}

/*
 * Wraps one signature string so Gson writes it as a JSON object with a single "signature" key; it
 * is set only through the constructor and has no getter.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.approvalCounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignatureData {

    @Expose
    @SerializedName("signature")
    private String signature;

    public SignatureData(String signature) {
        this.signature = signature;
    }

}

/*
 * Same shape as SignatureData: one string written under the "signature" key, set only through the
 * constructor, with no getter.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.executionCounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExecutionSignature {

    @Expose
    @SerializedName("signature")
    private String signature;

    public ExecutionSignature(String signature) {
        this.signature = signature;
    }

}

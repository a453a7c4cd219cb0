/*
 * Request body with one signature string, set by the constructor and written by Gson under the key
 * signature.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.execution;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExecutionSignatureRequest {

    @Expose
    @SerializedName("signature")
    private String signature;

    public ExecutionSignatureRequest(String signature) {
        this.signature = signature;
    }
}

/*
 * Holds the two tokens Gson reads from the JSON keys t1token and t2token; each getter returns null
 * when its key is absent.
 */
package com.mobile.banking.core.data.model.servicesModel.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenResponse {

    @SerializedName("t1token") @Expose
    private String t1Token;

    @SerializedName("t2token") @Expose
    private String t2Token;

    public String getT1Token() { return t1Token; }
    public String getT2Token() { return t2Token; }
}

/*
 * Holds an account balance as read from JSON by Gson; each field takes the key in its
 * @SerializedName, and each getter returns its field unchanged.
 */
package com.mobile.banking.core.data.model.servicesModel.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountBalance {

    @Expose
    @SerializedName("balance")
    public String balance;

    @Expose
    @SerializedName("operationsToSign")
    public Integer operationsToSign;

    @Expose
    @SerializedName("exchangeRates")
    public List<Object> exchangeRates = null;

    @Expose
    @SerializedName("updateDate")
    private String updateDate;

    public String getBalance() {
        return balance;
    }

    public Integer getOperationsToSign() {
        return operationsToSign;
    }

    public List<Object> getExchangeRates() {
        return exchangeRates;
    }

    public String getUpdateDate() {
        return updateDate;
    }
}

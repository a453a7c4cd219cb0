/*
 * Gson model for a list of account ids; the list stays null until parsing supplies the accountIds
 * key, and the getter returns that same list.
 */
package com.mobile.banking.core.data.model.servicesModel.payments.accounts.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AccountsResponse implements Serializable {

    @Expose
    @SerializedName("accountIds")
    private ArrayList<String> accountIds = null;

    public ArrayList<String> getAccountIds() {
        return accountIds;
    }
}

/*
 * Result of the account-info lookup: Gson fills the account, branch and bank names from JSON keys
 * of the same names, and the class exposes them only through getters.
 */
package com.mobile.banking.thaipayments.data.dto.bankaccount;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankAccount implements Serializable {

    @SerializedName("accountName")
    private String accountName;

    @SerializedName("branchName")
    private String branchName;

    @SerializedName("bankName")
    private String bankName;

    public String getAccountName() {
        return accountName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBankName() {
        return bankName;
    }
}

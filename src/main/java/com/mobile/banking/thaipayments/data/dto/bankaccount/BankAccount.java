package com.mobile.banking.thaipayments.data.dto.bankaccount;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

/**
 * There are no setters, so any of the three getters may return null.
 */
@Getter
public class BankAccount implements Serializable {

    @SerializedName("accountName")
    private String accountName;

    @SerializedName("branchName")
    private String branchName;

    @SerializedName("bankName")
    private String bankName;
}

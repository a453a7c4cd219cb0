package com.mobile.banking.thaipayments.data.dto.bankaccount;

import com.google.a.a.c_2;

import java.io.Serializable;

import lombok.Getter;

/**
 * There are no setters, so any of the three getters may return null.
 */
@Getter
public class BankAccount implements Serializable {

    @c_2(a = "accountName")
    private String accountName;

    @c_2(a = "branchName")
    private String branchName;

    @c_2(a = "bankName")
    private String bankName;
}

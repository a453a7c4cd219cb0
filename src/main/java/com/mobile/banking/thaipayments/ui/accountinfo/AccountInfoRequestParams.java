/*
 * Immutable value holding the five inputs for one account info lookup: payment type, account
 * number, counterparty bank id, debitable bank id and amount. equals and hashCode both use all
 * five fields, so two instances built from the same inputs compare equal and give the same hash.
 * toString lists the fields in declaration order.
 */
package com.mobile.banking.thaipayments.ui.accountinfo;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

public final class AccountInfoRequestParams {
    private final String paymentType;
    private final String accountNumber;
    private final String counterpartyBankId;
    private final String debitableBankId;
    private final BigDecimal amount;

    public AccountInfoRequestParams(String paymentType, String accountNumber, String counterpartyBankId, String debitableBankId, BigDecimal amount) {
        // paymentType is the only argument that must be non-null, and this throws if it is null.
        // The other four arguments may be null.
        Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
        this.paymentType = paymentType;
        this.accountNumber = accountNumber;
        this.counterpartyBankId = counterpartyBankId;
        this.debitableBankId = debitableBankId;
        this.amount = amount;
    }

    public final String getPaymentType() {
        return paymentType;
    }

    public final String getAccountNumber() {
        return accountNumber;
    }

    public final String getCounterpartyBankId() {
        return counterpartyBankId;
    }

    public final String getDebitableBankId() {
        return debitableBankId;
    }

    public final BigDecimal getAmount() {
        return amount;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AccountInfoRequestParams) {
                AccountInfoRequestParams accountInfoRequestParams = (AccountInfoRequestParams) o;
                // Each field is compared null-safely, with two nulls counting as equal. amount is
                // compared with BigDecimal.equals, which also compares scale, so amounts of 1.0
                // and 1.00 make two otherwise identical objects unequal.
                if (Intrinsics.areEqual((Object) this.paymentType, (Object) accountInfoRequestParams.paymentType) && Intrinsics.areEqual(this.accountNumber, accountInfoRequestParams.accountNumber) && Intrinsics.areEqual(this.counterpartyBankId, accountInfoRequestParams.counterpartyBankId) && Intrinsics.areEqual(this.debitableBankId, accountInfoRequestParams.debitableBankId) && Intrinsics.areEqual(this.amount, accountInfoRequestParams.amount)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the five fields using the usual multiply-by-31 scheme; a null field adds 0, and int
     * overflow simply wraps. For example, a paymentType with hash h and all other fields null
     * gives h*31*31*31*31, which is h*923521.
     */
    public int hashCode() {
        int i2 = 0;
        int hashCode = (this.paymentType != null ? this.paymentType.hashCode() : 0) * 31;
        int hashCode2 = (hashCode + (this.accountNumber != null ? this.accountNumber.hashCode() : 0)) * 31;
        int hashCode3 = (hashCode2 + (this.counterpartyBankId != null ? this.counterpartyBankId.hashCode() : 0)) * 31;
        int hashCode4 = (hashCode3 + (this.debitableBankId != null ? this.debitableBankId.hashCode() : 0)) * 31;
        BigDecimal bigDecimal = this.amount;
        return hashCode4 + (bigDecimal != null ? bigDecimal.hashCode() : i2);
    }

    public String toString() {
        return "AccountInfoRequestParams(paymentType=" + this.paymentType + ", accountNumber=" + this.accountNumber + ", counterpartyBankId=" + this.counterpartyBankId + ", debitableBankId=" + this.debitableBankId + ", amount=" + this.amount + ")";
    }
}

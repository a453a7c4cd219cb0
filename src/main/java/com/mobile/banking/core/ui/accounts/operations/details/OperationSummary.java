/*
 * Immutable value holding six display strings for an operation summary: name, amount, currency,
 * description, count and date. The constructor rejects null for every one of them. equals,
 * hashCode and toString each use all six fields in declaration order, so two summaries built from
 * the same text behave as the same value in sets, maps or list comparisons.
 */
package com.mobile.banking.core.ui.accounts.operations.details;

import kotlin.jvm.internal.Intrinsics;

public final class OperationSummary {
    private final String name;
    private final String amount;
    private final String currency;
    private final String description;
    private final String count;
    private final String date;

    public OperationSummary(String name, String operationAmount, String operationCurrency, String operationDescription, String operationCount, String operationDate) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(operationAmount, "operationAmount");
        Intrinsics.checkParameterIsNotNull(operationCurrency, "operationCurrency");
        Intrinsics.checkParameterIsNotNull(operationDescription, "operationDescription");
        Intrinsics.checkParameterIsNotNull(operationCount, "operationCount");
        Intrinsics.checkParameterIsNotNull(operationDate, "operationDate");
        this.name = name;
        this.amount = operationAmount;
        this.currency = operationCurrency;
        this.description = operationDescription;
        this.count = operationCount;
        this.date = operationDate;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getCount() {
        return this.count;
    }

    public final String getDate() {
        return this.date;
    }

    /**
     * Equal when it is the same instance, or another OperationSummary whose six fields match
     * pairwise under a null-safe comparison; any other type gives false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OperationSummary) {
                OperationSummary operationSummary = (OperationSummary) obj;
                if (Intrinsics.areEqual(this.name, operationSummary.name) && Intrinsics.areEqual(this.amount, operationSummary.amount) && Intrinsics.areEqual(this.currency, operationSummary.currency) && Intrinsics.areEqual(this.description, operationSummary.description) && Intrinsics.areEqual(this.count, operationSummary.count) && Intrinsics.areEqual(this.date, operationSummary.date)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds each field's hash with multiplier 31 in the order name, amount, currency, description,
     * count, date, so equal summaries always share a hash. A null field would count as 0, though
     * the constructor never stores null.
     */
    public int hashCode() {
        String str = this.name;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.amount;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.currency;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.description;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.count;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.date;
        if (str6 != null) {
            i = str6.hashCode();
        }
        return hashCode5 + i;
    }

    /**
     * The printed text begins with MassPaymentSummary and labels the fields by the constructor
     * parameter names rather than the field names.
     */
    public String toString() {
        return "MassPaymentSummary(name=" + this.name + ", operationAmount=" + this.amount + ", operationCurrency=" + this.currency + ", operationDescription=" + this.description + ", operationCount=" + this.count + ", operationDate=" + this.date + ")";
    }
}

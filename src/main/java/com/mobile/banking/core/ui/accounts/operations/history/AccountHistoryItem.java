/*
 * Carries one account operation as an immutable, serializable list row, together with the search
 * metadata it came from and optional mass-operation parameters. Equality and hashing cover all ten
 * fields, so two items match only when every value matches, including searchMeta and
 * massOperationParams. MassOperationParams is a nested value of the same kind that holds a name
 * and a sub-operation count.
 */
package com.mobile.banking.core.ui.accounts.operations.history;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import com.mobile.banking.core.data.model.servicesModel.accounts.operations.pages.post.AccountOperationsVO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Class used to show operation as list item data.
 */
public final class AccountHistoryItem implements Serializable {
    /**
     * Every field is final and set once in the constructor. Java serialization writes each of
     * these non-transient fields, so a non-null searchMeta must itself be serializable for the
     * item to serialize.
     */
    private final String id;
    private final AccountOperationsVO.SearchMeta searchMeta;
    /**
     * BigDecimal equality includes scale, so 1.0 and 1.00 count as different amounts in equals and
     * usually hash differently.
     */
    private final BigDecimal amount;
    private final String currency;
    private final String description;
    private final String counterpartyName;
    private final String date;
    private final String time;
    /**
     * Tells whether the row may open details. The mapper sets it to false when the server sends no
     * value.
     */
    private final boolean isCanViewDetails;
    /**
     * Marked nullable on its getter, although the mapper always supplies an instance.
     */
    private final MassOperationParams massOperationParams;

    public AccountHistoryItem(String id,
                       AccountOperationsVO.SearchMeta searchMeta,
                       BigDecimal amount,
                       String currency,
                       String description,
                       String counterpartyName,
                       String date,
                       String time,
                       boolean canViewDetails,
                       MassOperationParams massOperationParams) {
        this.id = id;
        this.searchMeta = searchMeta;
        this.amount = amount;
        this.currency = currency;
        this.description = description;
        this.counterpartyName = counterpartyName;
        this.date = date;
        this.time = time;
        this.isCanViewDetails = canViewDetails;
        this.massOperationParams = massOperationParams;
    }

    public String getId() {
        return id;
    }

    public AccountOperationsVO.SearchMeta getSearchMeta() {
        return searchMeta;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getCounterpartyName() {
        return counterpartyName;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public boolean isCanViewDetails() {
        return isCanViewDetails;
    }

    @Nullable
    public MassOperationParams getMassOperationParams() {
        return massOperationParams;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountHistoryItem)) return false;
        AccountHistoryItem that = (AccountHistoryItem) o;
        // The boolean is compared directly. The object fields use null-safe equality, so two nulls
        // match.
        return isCanViewDetails == that.isCanViewDetails &&
                Intrinsics.areEqual(id, that.id) &&
                Intrinsics.areEqual(searchMeta, that.searchMeta) &&
                Intrinsics.areEqual(amount, that.amount) &&
                Intrinsics.areEqual(currency, that.currency) &&
                Intrinsics.areEqual(description, that.description) &&
                Intrinsics.areEqual(counterpartyName, that.counterpartyName) &&
                Intrinsics.areEqual(date, that.date) &&
                Intrinsics.areEqual(time, that.time) &&
                Intrinsics.areEqual(massOperationParams, that.massOperationParams);
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order: each step multiplies by 31 and adds the next
        // hash, using 0 for null and 1 or 0 for the boolean. An item with every field null and
        // false hashes to 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (searchMeta != null ? searchMeta.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (counterpartyName != null ? counterpartyName.hashCode() : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + (time != null ? time.hashCode() : 0);
        result = 31 * result + (isCanViewDetails ? 1 : 0);
        result = 31 * result + (massOperationParams != null ? massOperationParams.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text starts with the label AccountHistoryPresentationModel instead of the class
        // name, so logs and any string matching see that label.
        return "AccountHistoryPresentationModel(" +
                "id=" + id +
                ", searchMeta=" + searchMeta +
                ", amount=" + amount +
                ", currency=" + currency +
                ", description=" + description +
                ", counterpartyName=" + counterpartyName +
                ", date=" + date +
                ", time=" + time +
                ", isCanViewDetails=" + isCanViewDetails +
                ", massOperationParams=" + massOperationParams +
                ")";
    }

    /**
     * Holds the name and sub-operation count of a mass operation attached to a history row.
     */
    public static final class MassOperationParams implements Serializable {
        private final String name;
        private final int subOperationsCount;

        public MassOperationParams(String name, int subOperationsCount) {
            this.name = name;
            this.subOperationsCount = subOperationsCount;
        }

        public String getName() {
            return name;
        }

        public int getSubOperationsCount() {
            return subOperationsCount;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MassOperationParams)) return false;
            MassOperationParams that = (MassOperationParams) o;
            // The count is compared first, then the name with null-safe equality.
            return subOperationsCount == that.subOperationsCount &&
                    Intrinsics.areEqual(name, that.name);
        }

        @Override
        public int hashCode() {
            int result = name != null ? name.hashCode() : 0;
            // Example: a null name with a count of 3 gives 31 * 0 + 3 = 3.
            result = 31 * result + subOperationsCount;
            return result;
        }

        @Override
        public String toString() {
            return "MassOperationParams(" +
                    "name=" + name +
                    ", subOperationsCount=" + subOperationsCount +
                    ")";
        }
    }
}

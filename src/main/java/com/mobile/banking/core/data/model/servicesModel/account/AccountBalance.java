/*
 * Holds an account balance response that Gson fills from JSON by the keys in @SerializedName: a
 * top-level available balance, currency and update date, plus a list of BalanceEntry items, each
 * with its own date, currency and amount. The outer class has only getters. Callers can copy an
 * entry and change the copy's amount without changing the parsed entry, because BigDecimal is
 * immutable.
 */
package com.mobile.banking.core.data.model.servicesModel.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class AccountBalance {

    /**
     * Returns null, not an empty list, when the JSON has no "balances" key, because the field
     * starts as null.
     */
    public List<BalanceEntry> getBalances() {
        return balances;
    }

    public BigDecimal getAvailableBalance() {
        return availableBalance;
    }

    public String getCurrency() {
        return currency;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    @SuppressWarnings("unused")
    public static class BalanceEntry {
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("currency")
        @Expose
        private String currency;
        @SerializedName("availableBalance")
        @Expose
        private BigDecimal availableBalance;

        public String getDate() {
            return date;
        }

        public String getCurrency() {
            return currency;
        }

        public BigDecimal getAvailableBalance() {
            return availableBalance;
        }

        /**
         * Returns the same entry so it can be chained after the copy constructor, as in new
         * BalanceEntry(e).setAvailableBalance(x).
         */
        public BalanceEntry setAvailableBalance(BigDecimal availableBalance) {
            this.availableBalance = availableBalance;
            return this;
        }

        /**
         * Private, so in this code it is reached only through the copy constructor.
         */
        private BalanceEntry(String date, String currency, BigDecimal availableBalance) {
            this.date = date;
            this.currency = currency;
            this.availableBalance = availableBalance;
        }

        /**
         * Copies the three values by reference and throws NullPointerException if balanceEntry is
         * null.
         */
        public BalanceEntry(BalanceEntry balanceEntry) {
            this(balanceEntry.getDate(), balanceEntry.getCurrency(), balanceEntry.getAvailableBalance());
        }
    }

    @SuppressWarnings("unused")
    @SerializedName("availableBalance")
    @Expose
    private BigDecimal availableBalance;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("updateDate")
    @Expose
    private String updateDate;
    @SerializedName("balances")
    @Expose
    private List<BalanceEntry> balances = null;
}

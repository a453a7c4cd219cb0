/*
 * Holds the currency list and the total balance, either filled by Gson from JSON or assembled
 * through the builder, which passes its two fields to the private constructor. CurrencyEntry and
 * BalanceAmount are inner classes whose setters return the same object, so calls can be chained.
 */
package com.mobile.banking.core.data.model.servicesModel.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CurrencyBalances {

    @Expose
    @SerializedName("currencies")
    public List<CurrencyEntry> currencies = null;

    @Expose
    @SerializedName("balance")
    public BalanceAmount balance;

    public class CurrencyEntry {

        @Expose
        @SerializedName("currency")
        public String currency;

        @Expose
        @SerializedName("selected")
        public Boolean selected;

        public String getCurrency() {
            return currency;
        }

        public boolean isSelected() {
            // A missing or null selected value counts as not selected instead of throwing on
            // unboxing.
            return selected == null ? false : selected;
        }

        public CurrencyEntry setSelected(Boolean selected) {
            this.selected = selected;

            return this;
        }
    }

    public class BalanceAmount {
        @Expose
        @SerializedName("companyId")
        public String companyId;

        @Expose
        @SerializedName("totalAmount")
        public BigDecimal totalAmount;

        public String getCompanyId() {
            return companyId;
        }

        public BalanceAmount setCompanyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public BigDecimal getTotalAmount() {
            return totalAmount;
        }

        public BalanceAmount setTotalAmount(BigDecimal totalAmount) {
            this.totalAmount = totalAmount;
            return this;
        }
    }

    /**
     * Copies the builder's references as they are, so a list given to withCurrencies is shared
     * with this object.
     */
    private CurrencyBalances(CurrencyBalancesBuilder builder) {
        currencies = builder.currencies;
        this.balance = builder.balance;
    }

    public static CurrencyBalancesBuilder builder() {
        return new CurrencyBalancesBuilder();
    }

    public List<CurrencyEntry> getCurrencies() {
        // Returns a new empty list when currencies is null, so elements added to that result are
        // not kept in this object.
        return currencies == null ? new ArrayList<>() : currencies;
    }

    public BalanceAmount getBalance() {
        return balance;
    }

    /**
     * Its constructor is private, so instances come only from CurrencyBalances.builder(), and any
     * field left unset stays null in the built object.
     */
    public static final class CurrencyBalancesBuilder {
        private List<CurrencyEntry> currencies;
        private BalanceAmount balance;

        private CurrencyBalancesBuilder() {}

        public CurrencyBalancesBuilder withCurrencies(List<CurrencyEntry> currencies) {
            this.currencies = currencies;
            return this;
        }

        public CurrencyBalancesBuilder withBalance(BalanceAmount balance) {
            this.balance = balance;
            return this;
        }

        public CurrencyBalances build() {
            return new CurrencyBalances(this);
        }
    }
}

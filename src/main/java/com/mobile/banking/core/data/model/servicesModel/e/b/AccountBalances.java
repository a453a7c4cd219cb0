/*
 * Gson model of a balances reply: a list of per-account entries, each holding an account id and
 * optional booking balance, available balance and credit limit, typed from StartupData.
 * ProfileStore copies these entries onto the matching portfolio accounts and records through
 * setMerged whether the list held any entries.
 */
package com.mobile.banking.core.data.model.servicesModel.e.b;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;

import java.util.ArrayList;

public class AccountBalances {

    @SerializedName("accountBalances")
    private ArrayList<AccountBalance> accountBalances;
    /**
     * Starts false; ProfileStore sets it after a merge, true only when the list held entries.
     */
    private boolean merged = false;

    public ArrayList<AccountBalance> getAccountBalances() {
        return accountBalances;
    }

    public boolean getMerged() {
        return merged;
    }

    /**
     * Returns this so the call can be chained.
     */
    public AccountBalances setMerged(boolean merged) {
        this.merged = merged;
        return this;
    }

    public class AccountBalance {

        @Expose
        @SerializedName("accountId")
        public String accountId;
        @Expose
        @SerializedName("bookingBalance")
        public StartupData.BookingBalance bookingBalance;
        @Expose
        @SerializedName("availableBalance")
        public StartupData.AvailableBalance availableBalance;
        @Expose
        @SerializedName("creditLimit")
        public StartupData.CreditLimit creditLimit;

        public String getAccountId() {
            return accountId;
        }

        public StartupData.BookingBalance getBookingBalance() {
            return bookingBalance;
        }

        public StartupData.AvailableBalance getAvailableBalance() {
            return availableBalance;
        }

        public StartupData.CreditLimit getCreditLimit() {
            return creditLimit;
        }
    }
}

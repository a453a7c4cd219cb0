/*
 * Gson-read list of banks, each with a name, an id and a code taken from the matching JSON keys.
 */
package com.mobile.banking.core.data.model.servicesModel.bankSelection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankList {

    @SerializedName("banks")
    private List<Bank> banks;

    /**
     * Returns null, not an empty list, when the response has no banks key.
     */
    public List<Bank> getBanks() {
        return banks;
    }

    public static class Bank {

        @SerializedName("name")
        private String name;
        @SerializedName("id")
        private String id;
        @SerializedName("code")
        private String code;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }
    }
}

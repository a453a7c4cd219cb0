/*
 * Gson-read list of a bank's branches, each with a code, a name, an id and a nested Address parsed
 * from the address object.
 */
package com.mobile.banking.core.data.model.servicesModel.bankSelection.branchSelection;

import com.google.gson.annotations.SerializedName;
import com.mobile.banking.core.data.model.servicesModel.common.Address;

import java.util.List;

public class BranchList {


    @SerializedName("branches")
    private List<Branch> branches;

    /**
     * Null, not an empty list, when the response has no branches key.
     */
    public List<Branch> getBranches() {
        return branches;
    }

    public static class Branch {
        @SerializedName("code")
        private String code;
        /**
         * Parsed into an Address in the same Gson pass; it stays null if the branch JSON has no
         * address key.
         */
        @SerializedName("address")
        private Address address;
        @SerializedName("name")
        private String name;
        @SerializedName("id")
        private String id;

        public String getCode() {
            return code;
        }

        public Address getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}

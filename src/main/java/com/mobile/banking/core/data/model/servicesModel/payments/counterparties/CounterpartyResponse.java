/*
 * Gson model for a list of counterparties, each describing a payee's bank, branch, account and
 * address details. A Counterparty is made either by Gson from JSON through the annotated fields,
 * or in code through CounterpartyBuilder, whose values the private constructor copies field by
 * field. After building, a few fields can still be changed through chaining setters, and
 * getDisplayName picks the label to show. Only the inner Counterparty is Serializable, so it can
 * be passed on its own, while the outer list wrapper cannot.
 */
package com.mobile.banking.core.data.model.servicesModel.payments.counterparties;

import com.google.gson.annotations.SerializedName;
import com.mobile.banking.core.data.model.servicesModel.common.Address;

import java.io.Serializable;
import java.util.List;

public class CounterpartyResponse {

    @SerializedName("counterparties")
    private List<Counterparty> counterparties;

    /**
     * Returns the parsed list itself; it is null when the JSON had no counterparties key.
     */
    public List<Counterparty> getCounterparties() {
        return counterparties;
    }

    /**
     * Java serialization of a Counterparty also walks its Address field, so that type must be
     * serializable too for writing to succeed.
     */
    public static class Counterparty implements Serializable {

        @SerializedName("bankBranchId")
        private String bankBranchId;
        @SerializedName("bankId")
        private String bankId;
        @SerializedName("address")
        private Address address;
        @SerializedName("bankBranchName")
        private String bankBranchName;
        @SerializedName("name")
        private String name;
        @SerializedName("alias")
        private String alias;
        @SerializedName("bankName")
        private String bankName;
        @SerializedName("id")
        private String id;
        @SerializedName("accountNumber")
        private String accountNumber;
        @SerializedName("nameEn")
        private String nameEn;
        @SerializedName("bankCode")
        private String bankCode;
        /**
         * The JSON key is bankBranchCode while the field and getter use branchCode, and the
         * builder's withBranchCode feeds it.
         */
        @SerializedName("bankBranchCode")
        private String branchCode;
        @SerializedName("accountName")
        private String accountName;
        @SerializedName("companyId")
        private String companyId;

        /**
         * reference and key carry no SerializedName and, in this code, are set only through the
         * builder's withReference and withKey.
         */
        private String reference;
        private String key;

        /**
         * Copies every builder value as is; id and accountNumber come from the builder's idValue
         * and accountNumberValue fields, and anything not set stays null.
         */
        private Counterparty(CounterpartyBuilder builder) {
            key = builder.key;
            reference = builder.reference;
            bankBranchId = builder.bankBranchId;
            bankId = builder.bankId;
            address = builder.address;
            bankBranchName = builder.bankBranchName;
            name = builder.name;
            alias = builder.alias;
            bankName = builder.bankName;
            id = builder.idValue;
            accountNumber = builder.accountNumberValue;
            nameEn = builder.nameEn;
            bankCode = builder.bankCode;
            branchCode = builder.branchCode;
            accountName = builder.accountName;
            companyId = builder.companyId;
        }

        /**
         * The only public way to create a Counterparty in code, since the constructor is private.
         */
        public static CounterpartyBuilder builder() {
            return new CounterpartyBuilder();
        }

        public String getBankBranchId() {
            return bankBranchId;
        }

        public String getBankId() {
            return bankId;
        }

        public Address getAddress() {
            return address;
        }

        public String getBankBranchName() {
            return bankBranchName;
        }

        /**
         * The set-methods here and below change the built object in place and return it, so they
         * chain; only bankBranchName, name, bankName, accountNumber and address can be changed
         * this way.
         */
        public Counterparty setBankBranchName(String bankBranchName) {
            this.bankBranchName = bankBranchName;
            return this;
        }

        public String getName() {
            return name;
        }

        public Counterparty setName(String name) {
            this.name = name;
            return this;
        }

        public String getAlias() {
            return alias;
        }

        public String getBankName() {
            return bankName;
        }

        public Counterparty setBankName(String bankName) {
            this.bankName = bankName;
            return this;
        }

        public String getId() {
            return id;
        }

        public String getReference() {
            return reference;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public Counterparty setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
            return this;
        }

        public String getKey() {
            return key;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getCompanyId() {
            return companyId;
        }

        /**
         * The alias when there is one, else the name.
         */
        public String getDisplayName() {
            // Example: alias "Rent" with name "Landlord" gives "Rent"; alias "" or null gives
            // "Landlord"; with both null the result is null.
            return alias != null && !alias.isEmpty() ? alias : name;
        }

        /**
         * Unlike the builder's withAddress, this setter accepts null and clears the address.
         */
        public Counterparty setAddress(Address address) {
            this.address = address;
            return this;
        }

        /**
         * Holds pending values for one Counterparty; each with-method stores its argument and
         * returns the same builder, and every build call makes a new object from the current
         * values.
         */
        public static final class CounterpartyBuilder {
            private String key;
            private String reference;
            private String bankBranchId;
            private String bankId;
            private Address address;
            private String bankBranchName;
            private String name;
            private String alias;
            private String bankName;
            private String idValue;
            private String accountNumberValue;
            private String nameEn;
            private String bankCode;
            private String branchCode;
            private String accountName;
            private String companyId;

            private CounterpartyBuilder() {
            }

            public CounterpartyBuilder withAccountName(String accountName) {
                this.accountName = accountName;
                return this;
            }

            public CounterpartyBuilder withCompanyId(String companyId) {
                this.companyId = companyId;
                return this;
            }

            public CounterpartyBuilder withNameEn(String nameEn) {
                this.nameEn = nameEn;
                return this;
            }

            public CounterpartyBuilder withBankCode(String bankCode) {
                this.bankCode = bankCode;
                return this;
            }

            public CounterpartyBuilder withBranchCode(String branchCode) {
                this.branchCode = branchCode;
                return this;
            }

            public CounterpartyBuilder withBankBranchId(String bankBranchId) {
                this.bankBranchId = bankBranchId;
                return this;
            }

            public CounterpartyBuilder withBankId(String bankId) {
                this.bankId = bankId;
                return this;
            }

            // A null address leaves the current one unchanged.
            public CounterpartyBuilder withAddress(Address address) {
                // Every other with-method overwrites even with null, but here
                // withAddress(a).withAddress(null) still builds with a.
                if (address != null) {
                    this.address = address;
                }
                return this;
            }

            public CounterpartyBuilder withBankBranchName(String bankBranchName) {
                this.bankBranchName = bankBranchName;
                return this;
            }

            public CounterpartyBuilder withName(String name) {
                this.name = name;
                return this;
            }

            public CounterpartyBuilder withAlias(String alias) {
                this.alias = alias;
                return this;
            }

            public CounterpartyBuilder withBankName(String bankName) {
                this.bankName = bankName;
                return this;
            }

            public CounterpartyBuilder withId(String id) {
                this.idValue = id;
                return this;
            }

            public CounterpartyBuilder withAccountNumber(String accountNumber) {
                this.accountNumberValue = accountNumber;
                return this;
            }

            public CounterpartyBuilder withKey(String key) {
                this.key = key;
                return this;
            }

            public CounterpartyBuilder withReference(String reference) {
                this.reference = reference;
                return this;
            }

            /**
             * No field is required: building with nothing set gives a Counterparty whose fields
             * are all null, and getDisplayName then returns null.
             */
            public Counterparty build() {
                return new Counterparty(this);
            }
        }
    }
}

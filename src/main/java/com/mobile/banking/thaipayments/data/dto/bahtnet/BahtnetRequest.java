/*
 * Request body for a Bahtnet transfer, built in code and written as JSON by Gson under the key
 * names given in @SerializedName. Callers start from builder(), set the values they need through
 * chained calls, and call build(), which copies each value into a new request; there are no
 * setters afterwards. Confirmations, a nested list of type and email entries, are built the same
 * way and attached as an ArrayList.
 */
package com.mobile.banking.thaipayments.data.dto.bahtnet;

import com.google.gson.annotations.SerializedName;
import com.mobile.banking.core.data.model.servicesModel.common.Address;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Nothing checks the values: a field left unset in the builder stays null here, and saveTemplate
 * stays false.
 */
public class BahtnetRequest implements Serializable {

    @SerializedName("executionDate")
    private String executionDate;

    @SerializedName("description")
    private String description;

    @SerializedName("type")
    private String type;

    @SerializedName("counterpartyAccountNumber")
    private String counterpartyAccountNumber;

    @SerializedName("counterpartyBankBranchId")
    private String counterpartyBankBranchId;

    @SerializedName("customerReference")
    private String customerReference;

    @SerializedName("currency")
    private String currency;

    /**
     * BigDecimal keeps the decimal digits exactly as given, e.g. new BigDecimal("1500.50") is
     * written as 1500.50 with no floating-point rounding.
     */
    @SerializedName("amount")
    private BigDecimal amount;

    @SerializedName("counterpartyAddress")
    private Address counterpartyAddress;

    /**
     * Serialized as a JSON array of objects with type and emails keys; the list is the one handed
     * to the builder, not a copy.
     */
    @SerializedName("confirmations")
    private ArrayList<Confirmation> confirmations;

    @SerializedName("paymentReference1")
    private String paymentReference1;

    @SerializedName("paymentReference2")
    private String paymentReference2;

    @SerializedName("chargesOn")
    private String chargesOn;

    @SerializedName("counterpartyId")
    private String counterpartyId;

    @SerializedName("counterpartyBankId")
    private String counterpartyBankId;

    @SerializedName("serviceType")
    private String serviceType;

    /**
     * Like type, counterpartyBankBranchId, counterpartyId, counterpartyBankId, debitedAccountId
     * and saveTemplate, this field has no getter, so outside this class its value only shows up in
     * the serialized JSON.
     */
    @SerializedName("companyId")
    private String companyId;

    @SerializedName("debitedAccountId")
    private String debitedAccountId;

    @SerializedName("counterpartyName")
    private String counterpartyName;

    @SerializedName("comment")
    private String comment;

    /**
     * A primitive, so it is always sent as true or false, and it is false when the builder's
     * saveTemplate is never called.
     */
    @SerializedName("saveTemplate")
    private boolean saveTemplate;

    public String getExecutionDate() {
        return executionDate;
    }

    public String getDescription() {
        return description;
    }

    public String getCounterpartyAccountNumber() {
        return counterpartyAccountNumber;
    }

    public String getCustomerReference() {
        return customerReference;
    }

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Address getCounterpartyAddress() {
        return counterpartyAddress;
    }

    /**
     * Returns the stored list itself; adding or removing entries changes what this request will
     * serialize.
     */
    public ArrayList<Confirmation> getConfirmations() {
        return confirmations;
    }

    public String getPaymentReference1() {
        return paymentReference1;
    }

    public String getPaymentReference2() {
        return paymentReference2;
    }

    public String getChargesOn() {
        return chargesOn;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getCounterpartyName() {
        return counterpartyName;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Copies each builder value by reference, so the lists and the Address are shared with the
     * builder and with any other request built from it.
     */
    private BahtnetRequest(Builder builder) {
        executionDate = builder.executionDate;
        description = builder.description;
        type = builder.type;
        counterpartyAccountNumber = builder.counterpartyAccountNumber;
        counterpartyBankBranchId = builder.counterpartyBankBranchId;
        customerReference = builder.customerReference;
        currency = builder.currency;
        amount = builder.amount;
        counterpartyAddress = builder.counterpartyAddress;
        confirmations = builder.confirmations;
        paymentReference1 = builder.paymentReference1;
        paymentReference2 = builder.paymentReference2;
        chargesOn = builder.chargesOn;
        counterpartyId = builder.counterpartyId;
        counterpartyBankId = builder.counterpartyBankId;
        serviceType = builder.serviceType;
        companyId = builder.companyId;
        debitedAccountId = builder.debitedAccountId;
        counterpartyName = builder.counterpartyName;
        comment = builder.comment;
        saveTemplate = builder.saveTemplate;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each setter stores its argument and returns the same Builder so calls can be chained;
     * calling a setter twice keeps the last value.
     */
    public static final class Builder {
        private String serviceType;
        private String executionDate;
        private String description;
        private String type;
        private String counterpartyAccountNumber;
        private String customerReference;
        private String currency;
        private BigDecimal amount;
        private Address counterpartyAddress;
        private String counterpartyBankBranchId;
        private ArrayList<Confirmation> confirmations;
        private String paymentReference1;
        private String paymentReference2;
        private String chargesOn;
        private String counterpartyId;
        private String counterpartyBankId;
        private String companyId;
        private String debitedAccountId;
        private String counterpartyName;
        private String comment;
        private boolean saveTemplate;

        private Builder() {
        }

        public Builder serviceType(String serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        public Builder executionDate(String executionDate) {
            this.executionDate = executionDate;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder counterpartyAccountNumber(String counterpartyAccountNumber) {
            this.counterpartyAccountNumber = counterpartyAccountNumber;
            return this;
        }

        public Builder customerReference(String customerReference) {
            this.customerReference = customerReference;
            return this;
        }

        public Builder currency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder amount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public Builder counterpartyAddress(Address counterpartyAddress) {
            this.counterpartyAddress = counterpartyAddress;
            return this;
        }

        public Builder counterpartyBankBranchId(String counterpartyBankBranchId) {
            this.counterpartyBankBranchId = counterpartyBankBranchId;
            return this;
        }

        public Builder confirmations(ArrayList<Confirmation> confirmations) {
            this.confirmations = confirmations;
            return this;
        }

        public Builder paymentReference1(String paymentReference1) {
            this.paymentReference1 = paymentReference1;
            return this;
        }

        public Builder paymentReference2(String paymentReference2) {
            this.paymentReference2 = paymentReference2;
            return this;
        }

        public Builder chargesOn(String chargesOn) {
            this.chargesOn = chargesOn;
            return this;
        }

        public Builder counterpartyId(String counterpartyId) {
            this.counterpartyId = counterpartyId;
            return this;
        }

        public Builder counterpartyBankId(String counterpartyBankId) {
            this.counterpartyBankId = counterpartyBankId;
            return this;
        }

        public Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder debitedAccountId(String debitedAccountId) {
            this.debitedAccountId = debitedAccountId;
            return this;
        }

        public Builder counterpartyName(String counterpartyName) {
            this.counterpartyName = counterpartyName;
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder saveTemplate(boolean saveTemplate) {
            this.saveTemplate = saveTemplate;
            return this;
        }

        /**
         * Each call makes a new request from the current builder state, so one builder can produce
         * several requests that share its mutable objects.
         */
        public BahtnetRequest build() {
            return new BahtnetRequest(this);
        }
    }

    /**
     * One confirmation entry: a type plus the email addresses for it, created only through its own
     * Builder.
     */
    public static class Confirmation implements Serializable {
        @SerializedName("type")
        private String type;
        @SerializedName("emails")
        private ArrayList<String> emails;

        public String getType() {
            return type;
        }

        public ArrayList<String> getEmails() {
            return emails;
        }

        private Confirmation(Builder builder) {
            type = builder.type;
            emails = builder.emails;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String type;
            private ArrayList<String> emails;

            private Builder() {
            }

            public Builder type(String type) {
                this.type = type;
                return this;
            }

            /**
             * Keeps the caller's list as is; later edits to it show up in the built Confirmation.
             */
            public Builder emails(ArrayList<String> emails) {
                this.emails = emails;
                return this;
            }

            public Confirmation build() {
                return new Confirmation(this);
            }
        }
    }


}

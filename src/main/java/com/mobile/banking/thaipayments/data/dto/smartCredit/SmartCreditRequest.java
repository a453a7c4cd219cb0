/*
 * Holds the fields of a smart credit payment request, each tied to a JSON key by SerializedName,
 * and is Serializable so the whole request can be passed as one object. Instances come only from
 * SmartCreditRequestBuilder: callers get one through builder(), chain setters, and build() copies
 * every builder field into a new request through the private constructor. Confirmation entries,
 * which may be attached as a list, are built the same way from their own builder. Most setters
 * store their argument as given; setServiceType is the one that ignores null or empty input. The
 * request itself has getters only and no setters.
 */
package com.mobile.banking.thaipayments.data.dto.smartCredit;

import com.google.gson.annotations.SerializedName;
import com.mobile.banking.core.data.model.servicesModel.common.Address;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Request body object of a smart credit payment
 */
public class SmartCreditRequest implements Serializable {
    @SerializedName("serviceType")
    private String serviceType;

    public String getServiceType() {
        return serviceType;
    }

    @SerializedName("executionDate")
    private String executionDate;

    public String getExecutionDate() {
        return executionDate;
    }

    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }

    /**
     * type has no getter here, and neither do counterpartyBankBranchId, counterpartyId,
     * counterpartyBankId, companyId, debitedAccountId or saveTemplate; all of them are set only
     * through the builder.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("counterpartyAccountNumber")
    private String counterpartyAccountNumber;

    public String getCounterpartyAccountNumber() { return counterpartyAccountNumber; }

    @SerializedName("customerReference")
    private String customerReference;

    public String getCustomerReference() { return customerReference; }

    @SerializedName("currency")
    private String currency;

    public String getCurrency() { return currency; }

    /**
     * A BigDecimal keeps the exact decimal digits and scale of the sum, where a double would round
     * values such as 0.1.
     */
    @SerializedName("amount")
    private BigDecimal amount;

    public BigDecimal getAmount() {
        return amount;
    }

    @SerializedName("counterpartyAddress")
    private Address counterpartyAddress;

    public Address getCounterpartyAddress() {
        return counterpartyAddress;
    }

    @SerializedName("counterpartyBankBranchId")
    private String counterpartyBankBranchId;

    /**
     * This is the same list instance the builder held, not a copy, so changes made to it after
     * build, or through getConfirmations, show up in the request.
     */
    @SerializedName("confirmations")
    private ArrayList<Confirmation> confirmations;

    public ArrayList<Confirmation> getConfirmations() {
        return confirmations;
    }

    @SerializedName("paymentReference1")
    private String paymentReference1;

    public String getPaymentReference1() {
        return paymentReference1;
    }

    @SerializedName("paymentReference2")
    private String paymentReference2;

    public String getPaymentReference2() {
        return paymentReference2;
    }

    @SerializedName("chargesOn")
    private String chargesOn;

    public String getChargesOn() { return chargesOn; }

    @SerializedName("counterpartyId")
    private String counterpartyId;

    @SerializedName("counterpartyBankId")
    private String counterpartyBankId;

    @SerializedName("companyId")
    private String companyId;

    @SerializedName("debitedAccountId")
    private String debitedAccountId;

    @SerializedName("counterpartyName")
    private String counterpartyName;

    public String getCounterpartyName() { return counterpartyName; }

    @SerializedName("comment")
    private String comment;

    public String getComment() { return comment; }

    /**
     * This is a primitive boolean, so a request built without calling setSaveTemplate carries
     * false.
     */
    @SerializedName("saveTemplate")
    private boolean saveTemplate;


    /**
     * Copies each of the builder's 21 fields one by one. A field added to the builder but not
     * assigned here would be left at its default in the request. Because only references are
     * copied, the builder can be reused afterwards without changing requests already built, except
     * through shared mutable objects such as the lists.
     */
    private SmartCreditRequest(SmartCreditRequestBuilder builder) {
        serviceType = builder.serviceType;
        executionDate = builder.executionDate;
        description = builder.description;
        type = builder.type;
        counterpartyAccountNumber = builder.counterpartyAccountNumber;
        customerReference = builder.customerReference;
        currency = builder.currency;
        amount = builder.amount;
        counterpartyAddress = builder.counterpartyAddress;
        counterpartyBankBranchId = builder.counterpartyBankBranchId;
        confirmations = builder.confirmations;
        paymentReference1 = builder.paymentReference1;
        paymentReference2 = builder.paymentReference2;
        chargesOn = builder.chargesOn;
        counterpartyId = builder.counterpartyId;
        counterpartyBankId = builder.counterpartyBankId;
        companyId = builder.companyId;
        debitedAccountId = builder.debitedAccountId;
        counterpartyName = builder.counterpartyName;
        comment = builder.comment;
        saveTemplate = builder.saveTemplate;
    }

    /**
     * This is the only way to create a request, since the constructors of both the request and its
     * builder are private.
     */
    public static SmartCreditRequestBuilder builder() {
        return new SmartCreditRequestBuilder();
    }


    /**
     * One confirmation entry, with a type string and a list of email strings. It is built only
     * through ConfirmationBuilder, and its emails field is the builder's own list instance.
     */
    public static class Confirmation implements Serializable {
        @SerializedName("type")
        private String type;

        public String getType() {
            return type;
        }

        @SerializedName("emails")
        private ArrayList<String> emails;

        public ArrayList<String> getEmails() {
            return emails;
        }

        private Confirmation(ConfirmationBuilder builder) {
            type = builder.type;
            emails = builder.emails;
        }

        public static ConfirmationBuilder builder() {
            return new ConfirmationBuilder();
        }


        public static final class ConfirmationBuilder {
            private String type;
            private ArrayList<String> emails;

            private ConfirmationBuilder() {
            }

            public ConfirmationBuilder setType(String type) {
                this.type = type;
                return this;
            }

            public ConfirmationBuilder setEmails(ArrayList<String> emails) {
                this.emails = emails;
                return this;
            }

            /**
             * Each call makes a new Confirmation, and repeated calls share the same emails list.
             */
            public Confirmation build() {
                return new Confirmation(this);
            }
        }
    }


    /**
     * Mutable staging area for a request. Setters return this so that calls can be chained, and
     * calling a setter twice keeps the last value, except as noted for serviceType. Nothing is
     * checked at build time, so any field left unset reaches the request as null, or as false for
     * saveTemplate.
     */
    public static final class SmartCreditRequestBuilder {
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

        private SmartCreditRequestBuilder() {
        }

        /**
         * Only a non-null, non-empty value is stored; null or an empty string leaves the earlier
         * serviceType in place. For example, setServiceType(X) followed by setServiceType("")
         * keeps X, and with no earlier call the field stays null.
         */
        public SmartCreditRequestBuilder setServiceType(String serviceType) {
            if (serviceType != null && !serviceType.isEmpty()) {
                this.serviceType = serviceType;
            }
            return this;
        }

        public SmartCreditRequestBuilder setExecutionDate(String executionDate) {
            this.executionDate = executionDate;
            return this;
        }

        public SmartCreditRequestBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public SmartCreditRequestBuilder setType(String type) {
            this.type = type;
            return this;
        }

        public SmartCreditRequestBuilder setCounterpartyAccountNumber(String counterpartyAccountNumber) {
            this.counterpartyAccountNumber = counterpartyAccountNumber;
            return this;
        }

        public SmartCreditRequestBuilder setCustomerReference(String customerReference) {
            this.customerReference = customerReference;
            return this;
        }

        public SmartCreditRequestBuilder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        /**
         * The amount is stored as given, with no check for null, sign or scale.
         */
        public SmartCreditRequestBuilder setAmount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public SmartCreditRequestBuilder setCounterpartyAddress(Address counterpartyAddress) {
            this.counterpartyAddress = counterpartyAddress;
            return this;
        }

        public SmartCreditRequestBuilder setCounterpartyBankBranchId(String counterpartyBankBranchId) {
            this.counterpartyBankBranchId = counterpartyBankBranchId;
            return this;
        }

        public SmartCreditRequestBuilder setConfirmations(ArrayList<Confirmation> confirmations) {
            this.confirmations = confirmations;
            return this;
        }

        public SmartCreditRequestBuilder setPaymentReference1(String paymentReference1) {
            this.paymentReference1 = paymentReference1;
            return this;
        }

        public SmartCreditRequestBuilder setPaymentReference2(String paymentReference2) {
            this.paymentReference2 = paymentReference2;
            return this;
        }

        public SmartCreditRequestBuilder setChargesOn(String chargesOn) {
            this.chargesOn = chargesOn;
            return this;
        }

        public SmartCreditRequestBuilder setCounterpartyId(String counterpartyId) {
            this.counterpartyId = counterpartyId;
            return this;
        }

        public SmartCreditRequestBuilder setCounterpartyBankId(String counterpartyBankId) {
            this.counterpartyBankId = counterpartyBankId;
            return this;
        }

        public SmartCreditRequestBuilder setCompanyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public SmartCreditRequestBuilder setDebitedAccountId(String debitedAccountId) {
            this.debitedAccountId = debitedAccountId;
            return this;
        }

        public SmartCreditRequestBuilder setCounterpartyName(String counterpartyName) {
            this.counterpartyName = counterpartyName;
            return this;
        }

        public SmartCreditRequestBuilder setComment(String comment) {
            this.comment = comment;
            return this;
        }

        public SmartCreditRequestBuilder setSaveTemplate(boolean saveTemplate) {
            this.saveTemplate = saveTemplate;
            return this;
        }

        /**
         * Can be called more than once. Each call returns a new request holding the builder's
         * current values, and requests built from the same builder share any list instances.
         */
        public SmartCreditRequest build() {
            return new SmartCreditRequest(this);
        }
    }
}

/*
 * Payment submission body, assembled with PaymentRequestBuilder and written to JSON by Gson under
 * the @SerializedName keys. Callers chain setters on the builder, then build() copies every
 * collected value into a new request. After that the request exposes only getters. Confirmations
 * are made with their own nested builder and handed to setConfirmations. Any builder field left
 * unset reaches the request as null, or as false for saveTemplate.
 */
package com.mobile.banking.thaipayments.data.dto.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.banking.core.data.model.servicesModel.common.Address;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PaymentRequest {
    @SerializedName("companyId")
    @Expose
    private String companyId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("debitedAccountId")
    @Expose
    private String debitedAccountId;
    /**
     * Kept as BigDecimal so the money amount is never rounded through floating point.
     */
    @SerializedName("amount")
    @Expose
    private BigDecimal amount;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("executionDate")
    @Expose
    private String executionDate;
    @SerializedName("customerReference")
    @Expose
    private String customerReference;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Left null unless setConfirmations is called. Gson leaves null fields out of its output by
     * default, so an unset list produces no "confirmations" key.
     */
    @SerializedName("confirmations")
    @Expose
    private List<Confirmation> confirmations = null;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("counterpartyIdType")
    @Expose
    private String counterpartyIdType;
    @SerializedName("counterpartyIdValue")
    @Expose
    private String counterpartyIdValue;
    @SerializedName("counterpartyType")
    @Expose
    private String counterpartyType;
    @SerializedName("counterpartyAddress")
    @Expose
    private Address counterpartyAddress;
    /**
     * Sent as a plain string, while PaymentDetailsResponse reads the same key back as a Charges
     * type. chargesOn works the same way.
     */
    @SerializedName("serviceType")
    @Expose
    private String serviceType;
    @SerializedName("paymentReference1")
    @Expose
    private String paymentReference1;
    @SerializedName("paymentReference2")
    @Expose
    private String paymentReference2;
    @SerializedName("chargesOn")
    @Expose
    private String chargesOn;
    /**
     * A primitive, so it is always present in the output and is false unless setSaveTemplate(true)
     * is called.
     */
    @SerializedName("saveTemplate")
    @Expose
    private boolean saveTemplate;
    /**
     * Final and assigned only in the constructor, so the name is fixed once build() runs.
     */
    @SerializedName("counterpartyName")
    @Expose
    private final String counterpartyName;

    /**
     * Private, so build() is the only way to create a request. Fields are assigned by reference,
     * so the confirmations list and Address passed to the builder are the same objects the request
     * holds. Later changes to them show through.
     */
    private PaymentRequest(PaymentRequestBuilder builder) {
        this.companyId = builder.companyId;
        this.type = builder.type;
        this.debitedAccountId = builder.debitedAccountId;
        this.amount = builder.amount;
        this.currency = builder.currency;
        this.executionDate = builder.executionDate;
        this.customerReference = builder.customerReference;
        this.description = builder.description;
        this.confirmations = builder.confirmations;
        this.comment = builder.comment;
        this.counterpartyIdType = builder.counterpartyIdType;
        this.counterpartyIdValue = builder.counterpartyIdValue;
        this.counterpartyType = builder.counterpartyType;
        this.counterpartyAddress = builder.counterpartyAddress;
        this.serviceType = builder.serviceType;
        this.confirmations = builder.confirmations;
        this.paymentReference1 = builder.paymentReference1;
        this.paymentReference2 = builder.paymentReference2;
        this.chargesOn = builder.chargesOn;
        this.saveTemplate = builder.saveTemplate;
        this.counterpartyName = builder.counterpartyName;
    }

    public String getCounterpartyName() {
        return counterpartyName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExecutionDate() {
        return executionDate;
    }

    public String getCustomerReference() {
        return customerReference;
    }

    public String getDescription() {
        return description;
    }

    public List<Confirmation> getConfirmations() {
        return confirmations;
    }

    public String getComment() {
        return comment;
    }

    public String getCounterpartyIdType() {
        return counterpartyIdType;
    }

    public String getCounterpartyIdValue() {
        return counterpartyIdValue;
    }

    public String getCounterpartyType() {
        return counterpartyType;
    }

    public Address getCounterpartyAddress() {
        return counterpartyAddress;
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

    /**
     * Each call returns a fresh builder with every field unset.
     */
    public static PaymentRequestBuilder builder() {
        return new PaymentRequestBuilder();
    }


    /**
     * A mutable builder. build() can be called more than once, and each call snapshots the current
     * values. For example, build(), then setAmount(new BigDecimal("50")), then build() again gives
     * two requests whose amounts differ.
     */
    public static final class PaymentRequestBuilder {
        private String companyId;
        private String type;
        private String debitedAccountId;
        private BigDecimal amount;
        private String currency;
        private String executionDate;
        private String customerReference;
        private String description;
        private List<Confirmation> confirmations;
        private String comment;
        private String counterpartyIdType;
        private String counterpartyIdValue;
        private String counterpartyType;
        private Address counterpartyAddress;
        private String serviceType;
        private String paymentReference1;
        private String paymentReference2;
        private String chargesOn;
        private boolean saveTemplate;
        private String counterpartyName;

        private PaymentRequestBuilder() {
        }

        public PaymentRequestBuilder setCompanyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public PaymentRequestBuilder setType(String type) {
            this.type = type;
            return this;
        }

        public PaymentRequestBuilder setDebitedAccountId(String debitedAccountId) {
            this.debitedAccountId = debitedAccountId;
            return this;
        }

        public PaymentRequestBuilder setAmount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public PaymentRequestBuilder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public PaymentRequestBuilder setExecutionDate(String executionDate) {
            this.executionDate = executionDate;
            return this;
        }

        public PaymentRequestBuilder setCustomerReference(String customerReference) {
            this.customerReference = customerReference;
            return this;
        }

        public PaymentRequestBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public PaymentRequestBuilder setConfirmations(List<Confirmation> confirmations) {
            this.confirmations = confirmations;
            return this;
        }

        public PaymentRequestBuilder setComment(String comment) {
            this.comment = comment;
            return this;
        }

        public PaymentRequestBuilder setCounterpartyIdType(String counterpartyIdType) {
            this.counterpartyIdType = counterpartyIdType;
            return this;
        }

        public PaymentRequestBuilder setCounterpartyIdValue(String counterpartyIdValue) {
            this.counterpartyIdValue = counterpartyIdValue;
            return this;
        }

        public PaymentRequestBuilder setCounterpartyType(String counterpartyType) {
            this.counterpartyType = counterpartyType;
            return this;
        }

        public PaymentRequestBuilder setCounterpartyAddress(Address counterpartyAddress) {
            this.counterpartyAddress = counterpartyAddress;
            return this;
        }

        public PaymentRequestBuilder setServiceType(String serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        public PaymentRequestBuilder setPaymentReference1(String paymentReference1) {
            this.paymentReference1 = paymentReference1;
            return this;
        }

        public PaymentRequestBuilder setPaymentReference2(String paymentReference2) {
            this.paymentReference2 = paymentReference2;
            return this;
        }

        public PaymentRequestBuilder setChargesOn(String chargesOn) {
            this.chargesOn = chargesOn;
            return this;
        }

        public PaymentRequestBuilder setSaveTemplate(boolean saveTemplate) {
            this.saveTemplate = saveTemplate;
            return this;
        }

        /**
         * Does no validation: required-looking fields such as amount or debitedAccountId may still
         * be null in the result.
         */
        public PaymentRequest build() {
            return new PaymentRequest(this);
        }

        /**
         * This setter sits after build() but chains like the others, so it can be called at any
         * point before build().
         */
        public PaymentRequestBuilder setCounterpartyName(String counterpartyName) {
            this.counterpartyName = counterpartyName;
            return this;
        }
    }

    /**
     * One confirmation entry: a type plus the email addresses for it. It is created only through
     * ConfirmationBuilder.
     */
    public static class Confirmation {
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("emails")
        @Expose
        private List<String> emails = null;

        /**
         * Stores the builder's list reference as is; emails stays null if setEmails was never
         * called.
         */
        private Confirmation(ConfirmationBuilder builder) {
            this.type = builder.type;
            this.emails = builder.emails;
        }

        public static ConfirmationBuilder builder() {
            return new ConfirmationBuilder();
        }

        public String getType() {
            return type;
        }

        /**
         * Returns a new ArrayList on every call, empty when emails is null. Editing the returned
         * list never changes this confirmation.
         */
        public ArrayList<String> getEmails() {
            return emails == null ? new ArrayList<>() : new ArrayList<>(emails);
        }

        /**
         * Chained builder for Confirmation. Each build() creates a new Confirmation from the
         * current type and emails.
         */
        public static final class ConfirmationBuilder {
            private String type;
            private List<String> emails;

            private ConfirmationBuilder() {
            }

            public ConfirmationBuilder setType(String type) {
                this.type = type;
                return this;
            }

            public ConfirmationBuilder setEmails(List<String> emails) {
                this.emails = emails;
                return this;
            }

            public Confirmation build() {
                return new Confirmation(this);
            }
        }
    }
}

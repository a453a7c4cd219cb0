/*
 * Builds the JSON body for a payment between own accounts, sent by Gson through its SerializedName
 * keys and marked Serializable so it can also go through Java serialization. Instances are made
 * only through builder(): the private constructor copies every field from a
 * PaymentOwnRequestBuilder, and nested Confirmation objects are built the same way through their
 * own builder. The only check in the builder drops a null or empty description. Callers must set
 * the needed fields themselves; any left unset stay null, or false for saveTemplate.
 */
package com.mobile.banking.core.data.model.servicesModel.payments.own;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class PaymentOwnRequest implements Serializable {

    @SerializedName("amount")
    private BigDecimal amount;
    @SerializedName("executionDate")
    private String executionDate;
    @SerializedName("description")
    private String description;
    @SerializedName("type")
    private String type;
    @SerializedName("confirmations")
    private ArrayList<Confirmation> confirmations;
    @SerializedName("companyId")
    private String companyId;
    @SerializedName("customerReference")
    private String customerReference;
    @SerializedName("debitedAccountId")
    private String debitedAccountId;
    @SerializedName("currency")
    private String currency;
    @SerializedName("comment")
    private String comment;
    @SerializedName("creditedAccountId")
    private String creditedAccountId;
    /**
     * Primitive, so it always has a value, and it is false when the builder never set it.
     */
    @SerializedName("saveTemplate")
    private boolean saveTemplate;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getExecutionDate() {
        return executionDate;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<Confirmation> getConfirmations() {
        return confirmations;
    }

    public String getCustomerReference() {
        return customerReference;
    }

    public String getCurrency() {
        return currency;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Private, so the builder is the only way to construct a request. References are copied as
     * they are, so the confirmations list is the same object the caller gave the builder.
     */
    private PaymentOwnRequest(PaymentOwnRequestBuilder paymentOwnRequestBuilder) {
        this.amount = paymentOwnRequestBuilder.amount;
        this.executionDate = paymentOwnRequestBuilder.executionDate;
        this.description = paymentOwnRequestBuilder.description;
        this.type = paymentOwnRequestBuilder.type;
        this.confirmations = paymentOwnRequestBuilder.confirmations;
        this.companyId = paymentOwnRequestBuilder.companyId;
        this.customerReference = paymentOwnRequestBuilder.customerReference;
        this.debitedAccountId = paymentOwnRequestBuilder.debitedAccountId;
        this.currency = paymentOwnRequestBuilder.currency;
        this.comment = paymentOwnRequestBuilder.comment;
        this.creditedAccountId = paymentOwnRequestBuilder.creditedAccountId;
        this.saveTemplate = paymentOwnRequestBuilder.saveTemplate;
    }

    public static PaymentOwnRequestBuilder builder() {
        return new PaymentOwnRequestBuilder();
    }

    /**
     * One confirmation group in the request, holding a type and a list of emails. Unlike the
     * response model, it has no SMS or fax lists.
     */
    public static class Confirmation implements Serializable {
        @SerializedName("type")
        private String type;
        @SerializedName("emails")
        private ArrayList<String> emails;

        private Confirmation(ConfirmationBuilder confirmationBuilder) {
            this.type = confirmationBuilder.type;
            this.emails = confirmationBuilder.emails;
        }

        public static ConfirmationBuilder builder() {
            return new ConfirmationBuilder();
        }

        public String getType() {
            return type;
        }

        public ArrayList<String> getEmails() {
            return emails;
        }

        /**
         * Its constructor is private, so it is obtained through Confirmation.builder(). build()
         * can be called repeatedly, and each call makes a new Confirmation from the current
         * values.
         */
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

            public Confirmation build() {
                return new Confirmation(this);
            }
        }
    }

    /**
     * A mutable builder whose fields mirror the request. Each setter returns this for chaining.
     * Each build() call snapshots the current values into a new request, and later setter calls do
     * not change requests already built.
     */
    public static final class PaymentOwnRequestBuilder {
        private BigDecimal amount;
        private String executionDate;
        private String description;
        private String type;
        private ArrayList<Confirmation> confirmations;
        private String companyId;
        private String customerReference;
        private String debitedAccountId;
        private String currency;
        private String comment;
        private String creditedAccountId;
        private boolean saveTemplate;

        private PaymentOwnRequestBuilder() {
        }

        public PaymentOwnRequestBuilder setAmount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public PaymentOwnRequestBuilder setExecutionDate(String executionDate) {
            this.executionDate = executionDate;
            return this;
        }

        /**
         * A later call with null or "" keeps any description set earlier instead of clearing it.
         * For example, setDescription("Rent") followed by setDescription("") still builds with
         * "Rent".
         */
        public PaymentOwnRequestBuilder setDescription(String description) {
            // A null or empty description leaves the field unset
            if (description != null && !description.isEmpty()) {
                this.description = description;
            }
            return this;
        }

        public PaymentOwnRequestBuilder setType(String type) {
            this.type = type;
            return this;
        }

        public PaymentOwnRequestBuilder setCompanyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        /**
         * The list is stored as passed, not copied, so later changes to it show up in any request
         * already built from this builder.
         */
        public PaymentOwnRequestBuilder setConfirmations(ArrayList<Confirmation> confirmations) {
            this.confirmations = confirmations;
            return this;
        }

        public PaymentOwnRequestBuilder setCustomerReference(String customerReference) {
            this.customerReference = customerReference;
            return this;
        }

        public PaymentOwnRequestBuilder setDebitedAccountId(String debitedAccountId) {
            this.debitedAccountId = debitedAccountId;
            return this;
        }

        public PaymentOwnRequestBuilder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public PaymentOwnRequestBuilder setComment(String comment) {
            this.comment = comment;
            return this;
        }

        public PaymentOwnRequestBuilder setCreditedAccountId(String creditedAccountId) {
            this.creditedAccountId = creditedAccountId;
            return this;
        }

        public PaymentOwnRequestBuilder setSaveTemplate(boolean saveTemplate) {
            this.saveTemplate = saveTemplate;
            return this;
        }

        /**
         * Nothing is validated here. For example, builder().setAmount(BigDecimal.TEN).build()
         * gives a request with amount 10, every other reference null and saveTemplate false.
         */
        public PaymentOwnRequest build() {
            return new PaymentOwnRequest(this);
        }
    }
}

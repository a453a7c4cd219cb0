/*
 * Describes a transfer by amount, currency, source and target accounts, description, date and
 * reference, all held as strings. Instances come only from the nested Builder: builder() starts an
 * empty one, chained setters fill it, and build() copies the values into a new object. Unlike the
 * other fields, the source account can still be replaced after building, through the instance's
 * own setter.
 */
package com.mobile.banking.core.ui.components.payments.model;

public class TransferDetails {
    private String amount;
    private String currency;
    private String sourceAccount;
    private String targetAccount;
    private String description;
    private String date;
    private String reference;

    /**
     * Copies the builder's seven values once; fields that were never set stay null.
     */
    private TransferDetails(Builder builder) {
        this.amount = builder.amount;
        this.currency = builder.currency;
        this.sourceAccount = builder.sourceAccount;
        this.targetAccount = builder.targetAccount;
        this.description = builder.description;
        this.date = builder.date;
        this.reference = builder.reference;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Changes only this instance; the builder that produced it and any other object built from
     * that builder keep their own field.
     */
    public void setSourceAccount(String sourceAccount) {
        this.sourceAccount = sourceAccount;
    }

    public String getSourceAccount() {
        return sourceAccount;
    }

    public String getTargetAccount() {
        return targetAccount;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getReference() {
        return reference;
    }

    public static final class Builder {
        private String amount;
        private String currency;
        private String sourceAccount;
        private String targetAccount;
        private String description;
        private String date;
        private String reference;

        private Builder() {
        }

        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder setSourceAccount(String sourceAccount) {
            this.sourceAccount = sourceAccount;
            return this;
        }

        public Builder setTargetAccount(String targetAccount) {
            this.targetAccount = targetAccount;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setDate(String date) {
            this.date = date;
            return this;
        }

        public Builder setReference(String reference) {
            this.reference = reference;
            return this;
        }

        /**
         * Returns a fresh object on each call, so building twice from one builder gives two
         * independent instances whose source accounts can then be changed separately.
         */
        public TransferDetails build() {
            return new TransferDetails(this);
        }
    }
}

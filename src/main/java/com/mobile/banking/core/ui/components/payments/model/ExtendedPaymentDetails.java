/*
 * Carries the values of one payment: name, code, reference, amount, currency, note, date, account,
 * branch, a two-string metadata pair and an urgent flag. Values flow one way: setters on the
 * Builder store them, build() hands the builder to the private constructor, which copies each
 * field, and the getters then only read. Amount and date are held as plain strings, so no parsing
 * or format check happens here.
 */
package com.mobile.banking.core.ui.components.payments.model;

import kotlin.Pair;

public class ExtendedPaymentDetails {

    private String name;
    private String code;
    /**
     * A kotlin.Pair of two strings, stored as given, so it is null when never set.
     */
    private Pair<String, String> metadata;
    private String reference;
    private String amount;
    private String currency;
    private String note;
    private String date;
    private String account;
    private String branch;
    /**
     * Defaults to false, because a boolean builder field that setUrgent never touched starts as
     * false.
     */
    private boolean urgent;

    /**
     * Copies all eleven builder fields; the Pair reference is assigned, so the builder and this
     * instance point to the same Pair object.
     */
    private ExtendedPaymentDetails(Builder builder) {
        this.name = builder.name;
        this.code = builder.code;
        this.metadata = builder.metadata;
        this.reference = builder.reference;
        this.amount = builder.amount;
        this.currency = builder.currency;
        this.note = builder.note;
        this.date = builder.date;
        this.account = builder.account;
        this.branch = builder.branch;
        this.urgent = builder.urgent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getReference() {
        return reference;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getNote() {
        return note;
    }

    public String getDate() {
        return date;
    }

    public String getAccount() {
        return account;
    }

    public String getBranch() {
        return branch;
    }

    public Pair<String, String> getMetadata() {
        return metadata;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public static final class Builder {
        private String name;
        private String code;
        private Pair<String, String> metadata;
        private String reference;
        private String amount;
        private String currency;
        private String note;
        private String date;
        private String account;
        private String branch;
        private boolean urgent;

        private Builder() {
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrgent(boolean urgent) {
            this.urgent = urgent;
            return this;
        }

        public Builder setMetadata(Pair<String, String> metadata) {
            this.metadata = metadata;
            return this;
        }

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public Builder setReference(String reference) {
            this.reference = reference;
            return this;
        }

        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder setNote(String note) {
            this.note = note;
            return this;
        }

        public Builder setDate(String date) {
            this.date = date;
            return this;
        }

        public Builder setAccount(String account) {
            this.account = account;
            return this;
        }

        public Builder setBranch(String branch) {
            this.branch = branch;
            return this;
        }

        /**
         * Each call returns a new instance from the builder's current values, so one builder can
         * produce several objects that differ only in fields changed between calls.
         */
        public ExtendedPaymentDetails build() {
            return new ExtendedPaymentDetails(this);
        }
    }
}

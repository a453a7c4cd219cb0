/*
 * Holds the display values for one payment's summary screen: mostly strings, plus three lists, a
 * rate, a string pair and two flags. It is Serializable, so it can be passed as one object. Values
 * are collected on the nested builder, which can only be reached through newBuilder because the
 * builder's constructor is private. build copies every builder field into a new instance through
 * the protected constructor, and the getters read them back. Three setters (reference, description
 * and channel) ignore null or empty input, while every other setter stores whatever it is given,
 * null included.
 */
package com.mobile.banking.core.ui.payments.base.summary;

import kotlin.Pair;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Serializable only holds if every field value is serializable; the lists and the pair hold
 * strings, and BigDecimal, ArrayList and kotlin Pair are serializable.
 */
public class PaymentSummary implements Serializable {
    protected String title;

    protected String subtitle;

    protected String amount;

    protected String currency;

    /**
     * PaymentSummaryViewModel reads this as a field, not through a getter, for the title data; the
     * builder has no setter for it, so a built summary leaves it false unless a subclass sets it.
     */
    protected boolean archived;

    protected String senderAccount;

    protected String recipientAccount;

    protected String recipientName;

    protected String bankName;

    protected String transferType;

    protected String message;

    protected String date;

    protected String fee;

    protected boolean confirmationRequired;

    /**
     * Stays null unless setReference received a non-empty string, because of the guard in the
     * builder.
     */
    protected String reference;

    protected String description;

    protected String channel;

    protected String ownerName;

    protected String ownerAddress;

    protected String ownerCity;

    protected String ownerPostalCode;

    protected String ownerCountry;

    /**
     * Holds the caller's list itself, not a copy: the builder and the constructor pass only the
     * reference, and getTags returns it, so changes made to that list after build show up in the
     * summary.
     */
    protected ArrayList<String> tags;

    protected ArrayList<String> options;

    protected ArrayList<String> items;

    protected String totalAmount;

    /**
     * Formatted together with currency in PaymentSummaryViewModel; null when setRate was never
     * called.
     */
    protected BigDecimal rate;

    protected Pair<String, String> details;

    protected String note;

    protected String payee;

    protected String payer;

    protected String deliveryMode;

    protected String priority;

    protected String origin;

    /**
     * Like origin, details, items and archived, this field has no builder setter, so the builder
     * leaves it at its default; only a subclass writing the protected field can fill it.
     */
    protected String sourceNumber;

    /**
     * Leaves every field at its default (null, or false for the two flags); subclasses and this
     * package must then set the protected fields themselves.
     */
    protected PaymentSummary() {
    }

    /**
     * Copies each builder field by value, so later setter calls on the same builder do not change
     * a summary that is already built; the three lists are the exception, because only their
     * references are copied.
     */
    protected PaymentSummary(PaymentSummaryBuilder builder) {
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.amount = builder.amount;
        this.currency = builder.currency;
        this.senderAccount = builder.senderAccount;
        this.recipientAccount = builder.recipientAccount;
        this.recipientName = builder.recipientName;
        this.bankName = builder.bankName;
        this.transferType = builder.transferType;
        this.message = builder.message;
        this.date = builder.date;
        this.fee = builder.fee;
        this.totalAmount = builder.totalAmount;
        this.reference = builder.reference;
        this.description = builder.description;
        this.channel = builder.channel;
        this.confirmationRequired = builder.confirmationRequired;
        this.ownerName = builder.ownerName;
        this.ownerAddress = builder.ownerAddress;
        this.ownerCity = builder.ownerCity;
        this.ownerPostalCode = builder.ownerPostalCode;
        this.ownerCountry = builder.ownerCountry;
        this.tags = builder.tags;
        this.options = builder.options;
        this.items = builder.items;
        this.rate = builder.rate;
        this.details = builder.details;
        this.note = builder.note;
        this.payer = builder.payer;
        this.payee = builder.payee;
        this.deliveryMode = builder.deliveryMode;
        this.priority = builder.priority;
        this.origin = builder.origin;
        this.archived = builder.archived;
        this.sourceNumber = builder.sourceNumber;
    }

    /**
     * Each call returns a fresh builder with every field null or false, so nothing carries over
     * from an earlier summary.
     */
    public static PaymentSummaryBuilder newBuilder() {
        return new PaymentSummaryBuilder();
    }


    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getAmount() {
        return amount;
    }

    public String getSenderAccount() {
        return senderAccount;
    }

    public String getRecipientAccount() {
        return recipientAccount;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTransferType() {
        return transferType;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public String getFee() {
        return fee;
    }

    public boolean isConfirmationRequired() {
        return confirmationRequired;
    }

    public String getReference() {
        return reference;
    }

    public String getDescription() {
        return description;
    }

    public String getChannel() {
        return channel;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerAddress() {
        return ownerAddress;
    }

    public String getOwnerCity() {
        return ownerCity;
    }

    public String getOwnerPostalCode() {
        return ownerPostalCode;
    }

    public String getOwnerCountry() {
        return ownerCountry;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public ArrayList<String> getOptions() {
        return options;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public String getNote() {
        return note;
    }

    public String getPayer() {
        return payer;
    }

    public String getPayee() {
        return payee;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public String getPriority() {
        return priority;
    }

    public String getOrigin() {
        return origin;
    }

    public Pair<String, String> getDetails() {
        return details;
    }

    public String getSourceNumber() {
        return sourceNumber;
    }

    /**
     * Header of the summary screen's "from" block. The own transfer shows its debited account in the
     * subtitle (number) and at the head of the transfer line (name), so its block stays empty;
     * BasePaymentSummary fills it.
     */
    public String getFromAccountTitle() {
        return null;
    }

    /**
     * Line under the "from" title; empty here, as the title.
     */
    public String getFromAccountFirstLine() {
        return null;
    }

    /**
     * The payment description; null hides the payment information text.
     */
    public String getPaymentInformation() {
        // Because setDescription ignores null and empty input, an empty description yields null
        // here: setDescription("") on a new builder leaves description null, and the payment
        // information text stays hidden.
        return description;
    }

    /**
     * The credited account's number line, added to the transfer details under the amount when the
     * settings show it (the line that otherwise shows the payee).
     */
    public String getSourceAccount() {
        // Backed by recipientName, so it returns the same value as getRecipientName: null when
        // setRecipientName was never called or was given null.
        return recipientName;
    }

    /**
     * Each setter writes one field and returns this, so calls can be chained. build can be called
     * more than once, and each call makes a new summary from the builder's current values.
     */
    public static final class PaymentSummaryBuilder {
        private
        String title;
        private
        String subtitle;
        private
        String amount;
        private
        String currency;
        private
        boolean archived;
        private
        String senderAccount;
        private
        String recipientAccount;
        private
        String recipientName;
        private
        String bankName;
        private
        String transferType;
        private
        String message;
        private
        String date;
        private
        String fee;
        private
        boolean confirmationRequired;
        private
        String reference;
        private
        String description;
        private
        String channel;
        private
        String ownerName;
        private
        String ownerAddress;
        private
        String ownerCity;
        private
        String ownerPostalCode;
        private
        String ownerCountry;
        private
        ArrayList<String> tags;
        private
        ArrayList<String> options;
        private
        ArrayList<String> items;
        private
        String totalAmount;
        private
        BigDecimal rate;
        private
        Pair<String, String> details;
        private
        String note;
        private
        String payer;
        private
        String payee;
        private
        String deliveryMode;
        private
        String priority;
        private
        String origin;
        private
        String sourceNumber;

        /**
         * Private, so newBuilder is the only entry point from outside this class.
         */
        private PaymentSummaryBuilder() {
        }

        public PaymentSummaryBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public PaymentSummaryBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        /**
         * Stores the amount text exactly as given, with no parsing, and null is accepted.
         */
        public PaymentSummaryBuilder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public PaymentSummaryBuilder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public PaymentSummaryBuilder setSenderAccount(String senderAccount) {
            this.senderAccount = senderAccount;
            return this;
        }

        public PaymentSummaryBuilder setRecipientAccount(String recipientAccount) {
            this.recipientAccount = recipientAccount;
            return this;
        }

        public PaymentSummaryBuilder setRecipientName(String recipientName) {
            this.recipientName = recipientName;
            return this;
        }

        public PaymentSummaryBuilder setBankName(String bankName) {
            this.bankName = bankName;
            return this;
        }

        public PaymentSummaryBuilder setTransferType(String transferType) {
            this.transferType = transferType;
            return this;
        }

        public PaymentSummaryBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public PaymentSummaryBuilder setDate(String date) {
            this.date = date;
            return this;
        }

        public PaymentSummaryBuilder setFee(String fee) {
            this.fee = fee;
            return this;
        }

        public PaymentSummaryBuilder setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
            return this;
        }

        public PaymentSummaryBuilder setReference(String reference) {
            // Ignores null and empty input instead of clearing the field: setReference("R1")
            // followed by setReference("") keeps "R1", so the builder cannot reset a reference to
            // null.
            if (reference != null && !reference.isEmpty())
                this.reference = reference;
            return this;
        }

        public PaymentSummaryBuilder setDescription(String description) {
            // Same guard as setReference; skipping empty text here is what lets
            // getPaymentInformation return null for a description that was blank.
            if (description != null && !description.isEmpty())
                this.description = description;
            return this;
        }

        public PaymentSummaryBuilder setChannel(String channel) {
            // Same guard again; a null or empty channel keeps the earlier value, which is null on
            // a new builder.
            if (channel != null && !channel.isEmpty())
                this.channel = channel;
            return this;
        }

        public PaymentSummaryBuilder setOwnerName(String ownerName) {
            this.ownerName = ownerName;
            return this;
        }

        public PaymentSummaryBuilder setOwnerAddress(String ownerAddress) {
            this.ownerAddress = ownerAddress;
            return this;
        }

        public PaymentSummaryBuilder setOwnerCity(String ownerCity) {
            this.ownerCity = ownerCity;
            return this;
        }

        public PaymentSummaryBuilder setOwnerPostalCode(String ownerPostalCode) {
            this.ownerPostalCode = ownerPostalCode;
            return this;
        }

        public PaymentSummaryBuilder setOwnerCountry(String ownerCountry) {
            this.ownerCountry = ownerCountry;
            return this;
        }

        public PaymentSummaryBuilder setTags(ArrayList<String> tags) {
            // Stores the list reference as given; null is accepted and reaches the summary
            // unchanged.
            this.tags = tags;
            return this;
        }

        public PaymentSummaryBuilder setOptions(ArrayList<String> options) {
            this.options = options;
            return this;
        }

        public PaymentSummaryBuilder setRate(BigDecimal rate) {
            // Accepts null; the view model then passes that null rate on to formatCurrency.
            this.rate = rate;
            return this;
        }

        public PaymentSummaryBuilder setNote(String note) {
            this.note = note;
            return this;
        }

        public PaymentSummaryBuilder setPayer(String payer) {
            this.payer = payer;
            return this;
        }

        public PaymentSummaryBuilder setPayee(String payee) {
            this.payee = payee;
            return this;
        }

        public PaymentSummaryBuilder setDeliveryMode(String deliveryMode) {
            this.deliveryMode = deliveryMode;
            return this;
        }

        public PaymentSummaryBuilder setPriority(String priority) {
            this.priority = priority;
            return this;
        }

        public PaymentSummaryBuilder setConfirmationRequired(boolean confirmationRequired) {
            // Defaults to false when never called; the view model forwards the flag as the urgent
            // value of its action data.
            this.confirmationRequired = confirmationRequired;
            return this;
        }

        public PaymentSummary build() {
            // Each call creates a separate summary, but any list set on this builder is shared by
            // every summary built from it.
            return new PaymentSummary(this);
        }
    }
}

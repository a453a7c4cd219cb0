/*
 * Holds the display values of a Thai payment summary on top of BasePaymentSummary. Callers get a
 * Builder from newSummaryBuilder or builder, set the values they have, and call build. The
 * constructor then pushes every builder value through the base class's own builder in one chain.
 * The overridden getters read inherited fields, and some of those fields, such as primaryTitle,
 * secondaryTitle and confirmationRequired, have no setter on this Builder.
 */
package com.mobile.banking.thaipayments.ui.base.summary;

import com.mobile.banking.core.ui.payments.base.summary.BasePaymentSummary;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class PaymentSummary extends BasePaymentSummary implements Serializable {

    /**
     * The constructor is public, yet a Builder can only come from newSummaryBuilder or builder
     * because its constructor is private. Unset String, BigDecimal and list values reach the base
     * builder as null, and urgent arrives as false. The builder's paymentType is passed on as the
     * transfer type.
     */
    public PaymentSummary(Builder builder) {
        super(BasePaymentSummary.baseBuilder()
                .setSenderName(builder.senderName)
                .setReference(builder.reference)
                .setSenderAccount(builder.senderAccount)
                .setRecipientAccount(builder.recipientAccount)
                .setRecipientName(builder.recipientName)
                .setRecipientBank(builder.recipientBank)
                .setRecipientBankCode(builder.recipientBankCode)
                .setRecipientAddress(builder.recipientAddress)
                .setAmountText(builder.amountText)
                .setAmount(builder.amount)
                .setCurrencyCode(builder.currencyCode)
                .setFeeText(builder.feeText)
                .setExecutionDate(builder.executionDate)
                .setStatusText(builder.statusText)
                .setTitle(builder.title)
                .setSubtitle(builder.subtitle)
                .setNote(builder.note)
                .setServiceType(builder.serviceType)
                .setChargesOn(builder.chargesOn)
                .setDateLabel(builder.dateLabel)
                .setCustomerReference(builder.customerReference)
                .setPaymentReference(builder.paymentReference)
                .setInvoices(builder.invoices)
                .setTaxNumber(builder.taxNumber)
                .setCounterpartyAddress(builder.counterpartyAddress)
                .setCounterpartyBankBranch(builder.counterpartyBankBranch)
                .setPaymentReferenceOne(builder.paymentReferenceOne)
                .setExchangeRate(builder.exchangeRate)
                .setWhtForms(builder.whtForms)
                .setUrgent(builder.urgent)
                .setPaymentReferenceTwo(builder.paymentReferenceTwo)
                .setTransferType(builder.paymentType)
                .setDescription(builder.description)
                .setDebitEmails(builder.debitEmails)
                .setCreditEmails(builder.creditEmails));
    }

    /**
     * Each call returns a new builder with nothing set, so builders are not shared between
     * summaries.
     */
    public static Builder newSummaryBuilder() {
        return new Builder();
    }

    /**
     * Same as newSummaryBuilder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each getter returns an inherited field directly, with no formatting or null handling.
     */
    @Override public String getTitle() {
        return title;
    }

    @Override public String getSubtitle() {
        return subtitle;
    }

    @Override public String getAmount() {
        return amount;
    }

    @Override public String getSenderAccount() {
        return senderAccount;
    }

    @Override public String getRecipientAccount() {
        return recipientAccount;
    }

    @Override public String getRecipientName() {
        return bankName;
    }

    @Override public String getBankName() {
        return transferType;
    }

    @Override public String getTransferType() {
        return message;
    }

    @Override public String getMessage() {
        return date;
    }

    @Override public String getDate() {
        return fee;
    }

    @Override public String getFee() {
        return totalAmount;
    }

    /**
     * No setter in this Builder touches confirmationRequired, so its value depends on
     * BasePaymentSummary alone.
     */
    @Override public boolean isConfirmationRequired() {
        return confirmationRequired;
    }

    @Override public String getNote() {
        return note;
    }

    @Override public String getServiceType() {
        return serviceType;
    }

    @Override public String getChargesOn() {
        return chargesOn;
    }

    @Override public String getDateLabel() {
        return dateLabel;
    }

    @Override public String getCustomerReference() {
        return customerReference;
    }

    @Override public String getPaymentReference() {
        return paymentReference;
    }

    /**
     * secondaryTitle here, and primaryTitle below, are likewise not set from this Builder.
     */
    @Override public String getSecondaryTitle() {
        return secondaryTitle;
    }

    @Override public String getPrimaryTitle() {
        return primaryTitle;
    }

    /**
     * Returns the inherited list field itself, so a caller holding it sees and can change the list
     * the summary keeps.
     */
    @Override public ArrayList<String> getInvoices() {
        return invoices;
    }

    @Override public ArrayList<String> getWhtForms() {
        return whtForms;
    }

    @Override public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    @Override public String getPaymentReferenceTwo() {
        return paymentReferenceTwo;
    }

    @Override public String getTaxNumber() {
        return taxNumber;
    }

    @Override public String getCounterpartyAddress() {
        return counterpartyAddress;
    }

    @Override public String getCounterpartyBankBranch() {
        return counterpartyBankBranch;
    }

    @Override public String getPaymentReferenceOne() {
        return paymentReferenceOne;
    }

    /**
     * Collects summary values before build. Fields start at Java defaults: null for objects and
     * false for urgent. Most setters overwrite without checks, so passing null clears an earlier
     * value.
     */
    public static final class Builder {

        private String reference;
        private String senderName;
        private String senderAccount;
        private String recipientName;
        private String recipientAccount;
        private String recipientBank;
        private String recipientBankCode;
        private String recipientAddress;
        private String amountText;
        private BigDecimal amount;
        private String currencyCode;
        private String feeText;
        private String statusText;
        private String executionDate;

        private String title;
        private String subtitle;
        private String note;
        private String serviceType;
        private String chargesOn;
        private String dateLabel;
        private String customerReference;
        private String paymentReference;
        private ArrayList<String> invoices;
        private ArrayList<String> whtForms;
        private BigDecimal exchangeRate;
        private String paymentReferenceOne;
        private String paymentReferenceTwo;
        private String counterpartyBankBranch;
        private String counterpartyAddress;
        private String taxNumber;
        private boolean urgent;
        private String paymentType;
        private String description;
        private ArrayList<String> debitEmails;
        private ArrayList<String> creditEmails;

        private Builder() {}

        public Builder setReference(String reference) {
            this.reference = reference;
            return this;
        }

        public Builder setSenderName(String senderName) {
            this.senderName = senderName;
            return this;
        }

        public Builder setSenderAccount(String senderAccount) {
            this.senderAccount = senderAccount;
            return this;
        }

        public Builder setRecipientName(String recipientName) {
            this.recipientName = recipientName;
            return this;
        }

        public Builder setRecipientAccount(String recipientAccount) {
            this.recipientAccount = recipientAccount;
            return this;
        }

        public Builder setRecipientBank(String recipientBank) {
            this.recipientBank = recipientBank;
            return this;
        }

        public Builder setRecipientBankCode(String recipientBankCode) {
            this.recipientBankCode = recipientBankCode;
            return this;
        }

        public Builder setRecipientAddress(String recipientAddress) {
            this.recipientAddress = recipientAddress;
            return this;
        }

        public Builder setAmountText(String amountText) {
            this.amountText = amountText;
            return this;
        }

        /**
         * amount and amountText are set independently, and nothing here keeps the two consistent.
         */
        public Builder setAmount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
            return this;
        }

        public Builder setFeeText(String feeText) {
            this.feeText = feeText;
            return this;
        }

        public Builder setStatusText(String statusText) {
            this.statusText = statusText;
            return this;
        }

        public Builder setExecutionDate(String executionDate) {
            this.executionDate = executionDate;
            return this;
        }

        // Null or empty values keep the previously set one
        public Builder setTitle(String title) {
            if (title != null && !title.isEmpty()) {
                this.title = title;
            }
            return this;
        }

        /**
         * Follows the same rule as setTitle: setSubtitle("Bills") then setSubtitle("") keeps
         * Bills, and a subtitle cannot be cleared once set.
         */
        public Builder setSubtitle(String subtitle) {
            if (subtitle != null && !subtitle.isEmpty()) {
                this.subtitle = subtitle;
            }
            return this;
        }

        /**
         * Note follows the same non-empty rule, so an empty note leaves any earlier note in place.
         */
        public Builder setNote(String note) {
            if (note != null && !note.isEmpty()) {
                this.note = note;
            }
            return this;
        }

        /**
         * Unlike title, subtitle and note, a null or empty service type replaces the earlier
         * value.
         */
        public Builder setServiceType(String serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        public Builder setChargesOn(String chargesOn) {
            this.chargesOn = chargesOn;
            return this;
        }

        public Builder setDateLabel(String dateLabel) {
            this.dateLabel = dateLabel;
            return this;
        }

        public Builder setCustomerReference(String customerReference) {
            this.customerReference = customerReference;
            return this;
        }

        public Builder setPaymentReference(String paymentReference) {
            this.paymentReference = paymentReference;
            return this;
        }

        public Builder setInvoices(ArrayList<String> invoices) {
            this.invoices = invoices;
            return this;
        }

        public Builder setWhtForms(ArrayList<String> whtForms) {
            this.whtForms = whtForms;
            return this;
        }

        public Builder setExchangeRate(BigDecimal exchangeRate) {
            this.exchangeRate = exchangeRate;
            return this;
        }

        public Builder setPaymentReferenceOne(String paymentReferenceOne) {
            this.paymentReferenceOne = paymentReferenceOne;
            return this;
        }

        public Builder setPaymentReferenceTwo(String paymentReferenceTwo) {
            this.paymentReferenceTwo = paymentReferenceTwo;
            return this;
        }

        public Builder setCounterpartyBankBranch(String counterpartyBankBranch) {
            this.counterpartyBankBranch = counterpartyBankBranch;
            return this;
        }

        public Builder setCounterpartyAddress(String counterpartyAddress) {
            this.counterpartyAddress = counterpartyAddress;
            return this;
        }

        public Builder setTaxNumber(String taxNumber) {
            this.taxNumber = taxNumber;
            return this;
        }

        /**
         * The change is one-way: no setter unmarks it, so a builder once marked stays urgent for
         * every summary it builds afterwards.
         */
        public Builder markUrgent() {
            this.urgent = true;
            return this;
        }

        /**
         * The payment type code of the transfer.
         */
        public Builder setPaymentType(String paymentType) {
            // The value reaches the base builder through setTransferType, not through a field
            // named paymentType.
            this.paymentType = paymentType;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * The e-mail addresses that get the debit and the credit advice. The lists are kept as
         * given, like setInvoices.
         */
        public Builder setDebitEmails(ArrayList<String> debitEmails) {
            this.debitEmails = debitEmails;
            return this;
        }

        public Builder setCreditEmails(ArrayList<String> creditEmails) {
            this.creditEmails = creditEmails;
            return this;
        }

        /**
         * Each call makes a new summary from the builder's current values, and the builder stays
         * usable. Title, subtitle and note carry over even if they are later set to empty.
         */
        public PaymentSummary build() {
            return new PaymentSummary(this);
        }
    }
}

/*
 * Carries the Thai transfer summaries to the common summary screen. A subclass fills a
 * SummaryBuilder from baseBuilder and passes it to the protected constructor, which spreads each
 * builder value across the inherited PaymentSummary fields and this class's own fields. Several
 * builder values land in more than one field, so inherited getters and the extra getters here can
 * read the same data. This class has no setters; after construction its values change only through
 * the lists it shares with the builder and the builder's callers.
 */
package com.mobile.banking.core.ui.payments.base.summary;

import com.mobile.banking.core.util.text.AmountFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * A PaymentSummary with the extra values of the Thai transfer summaries: service type, charges,
 * references, invoices, WHT forms, exchange rate and the counterparty's bank branch and address.
 * Being a PaymentSummary, it is shown by the common summary screen. Build it through baseBuilder.
 */
public abstract class BasePaymentSummary extends PaymentSummary {

    protected String serviceType;

    protected String chargesOn;

    protected String dateLabel;

    protected String customerReference;

    protected String paymentReference;

    protected String secondaryTitle;

    protected String primaryTitle;

    protected ArrayList<String> invoices;

    protected ArrayList<String> whtForms;

    protected BigDecimal exchangeRate;

    protected String paymentReferenceOne;

    protected String paymentReferenceTwo;

    protected String taxNumber;

    protected String counterpartyAddress;

    protected String counterpartyBankBranch;

    protected String recipientBankCode;

    protected ArrayList<String> debitEmails;

    protected ArrayList<String> creditEmails;

    /**
     * Copies the builder. The common summary fields are filled the way the own transfer fills
     * them for PaymentSummaryViewModel, through the getters the Thai PaymentSummary overrides
     * (its getRecipientName reads bankName, getBankName transferType, getTransferType message,
     * getMessage date, getDate fee and getFee totalAmount): the debited account's name and its
     * number line (the title unless one is given) for the "from" block, the counterparty's name
     * and its account line (or PromptPay id) for the transfer line and its details,
     * the amount as a number (parsed back from the amount text), the currency, the payment type,
     * the execution date, the charges and service type rows, the fee, the customer's and payment
     * references and the advice e-mails. The sender's name is the primary title and the
     * recipient's name the secondary one. Lists are kept as given, not copied.
     */
    protected BasePaymentSummary(SummaryBuilder builder) {
        // Values are read from the builder once. Setters called on the builder afterwards do not
        // reach this summary, except through the four lists, which are the same objects the
        // builder holds.
        super();
        // A null title falls back to the sender account, e.g. title null and senderAccount
        // "Savings 1234" make getFromAccountFirstLine() return "Savings 1234"; an empty title is
        // kept as empty.
        this.title = builder.title != null ? builder.title : builder.senderAccount;
        this.subtitle = builder.subtitle;
        this.reference = builder.reference;
        this.senderAccount = builder.recipientName;
        this.payer = builder.senderName;
        // senderName is stored twice: as payer, which getFromAccountTitle returns, and as
        // primaryTitle.
        this.primaryTitle = builder.senderName;
        this.recipientAccount = builder.recipientAccount;
        this.recipientName = builder.recipientName;
        // recipientName is stored twice as well, so getSecondaryTitle and the inherited
        // recipientName field hold the same text.
        this.secondaryTitle = builder.recipientName;
        this.bankName = builder.recipientAccount;
        this.transferType = builder.recipientBank;
        this.recipientBankCode = builder.recipientBankCode;
        // The customer's reference and both payment references are also copied into the inherited
        // owner address, city and postal code fields, besides their own fields set below.
        this.ownerAddress = builder.customerReference;
        this.ownerCity = builder.paymentReferenceOne;
        this.ownerPostalCode = builder.paymentReferenceTwo;
        // For rate, a BigDecimal given through setAmount wins, even if amountText shows another
        // figure. The text is parsed only when no amount was set, and rate stays null when both
        // are null.
        this.amount = builder.amountText;
        // the summary screen formats the amount from rate with the currency
        this.rate = builder.amount != null ? builder.amount : amountOf(builder.amountText);
        this.currency = builder.currencyCode;
        this.deliveryMode = builder.feeText;
        // The currency code fills both currency and priority.
        this.priority = builder.currencyCode;
        this.message = builder.transferType;
        this.date = builder.executionDate;
        this.fee = builder.chargesOn;
        // A blank service type is stored as null here but kept as given in serviceType, e.g. ""
        // leaves totalAmount null while getServiceType() returns "".
        this.totalAmount = builder.serviceType == null || builder.serviceType.isEmpty() ? null : builder.serviceType;
        this.note = builder.note;
        // urgent is false when setUrgent was never called.
        this.confirmationRequired = builder.urgent;
        this.serviceType = builder.serviceType;
        this.chargesOn = builder.chargesOn;
        this.dateLabel = builder.dateLabel;
        this.customerReference = builder.customerReference;
        this.paymentReference = builder.paymentReference;
        this.invoices = builder.invoices;
        this.whtForms = builder.whtForms;
        this.exchangeRate = builder.exchangeRate;
        this.paymentReferenceOne = builder.paymentReferenceOne;
        this.paymentReferenceTwo = builder.paymentReferenceTwo;
        this.taxNumber = builder.taxNumber;
        this.counterpartyAddress = builder.counterpartyAddress;
        this.counterpartyBankBranch = builder.counterpartyBankBranch;
        this.description = builder.description;
        this.debitEmails = builder.debitEmails;
        this.creditEmails = builder.creditEmails;
        // tags and options are the very debitEmails and creditEmails lists, so a change to either
        // list shows under both fields.
        this.tags = builder.debitEmails;
        this.options = builder.creditEmails;
    }

    /**
     * The number the amount text shows: the text comes from the app's currency formatting, so
     * dropping its grouping separators and reading its decimal separator as a point gives the
     * amount back (e.g. "1,500.00" is 1500.00). Null stays null.
     */
    private static BigDecimal amountOf(String amountText) {
        // If the normalized text is not a plain decimal number, the BigDecimal constructor throws
        // NumberFormatException and the summary is not built.
        return amountText == null ? null
                : new BigDecimal(AmountFormatter.getInstance().normalizeDecimal(amountText));
    }

    /**
     * payer holds the builder's senderName.
     */
    @Override
    public String getFromAccountTitle() {
        return payer;
    }

    @Override
    public String getFromAccountFirstLine() {
        return title;
    }

    /**
     * Each call gives a fresh builder whose strings, numbers and lists are null, and whose urgent
     * flag is false, until set.
     */
    public static SummaryBuilder baseBuilder() {
        return new SummaryBuilder();
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getChargesOn() {
        return chargesOn;
    }

    public String getDateLabel() {
        return dateLabel;
    }

    /**
     * The same value also sits in the inherited ownerAddress field.
     */
    public String getCustomerReference() {
        return customerReference;
    }

    public String getPaymentReference() {
        return paymentReference;
    }

    public String getSecondaryTitle() {
        return secondaryTitle;
    }

    public String getPrimaryTitle() {
        return primaryTitle;
    }

    /**
     * Returns the stored list itself, shared with the builder and with whoever passed it in; edits
     * through it change this summary.
     */
    public ArrayList<String> getInvoices() {
        return invoices;
    }

    public ArrayList<String> getWhtForms() {
        return whtForms;
    }

    /**
     * Null unless setExchangeRate was called; no rate is derived from the amounts.
     */
    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    /**
     * The same value also sits in the inherited ownerCity field.
     */
    public String getPaymentReferenceOne() {
        return paymentReferenceOne;
    }

    /**
     * The same value also sits in the inherited ownerPostalCode field.
     */
    public String getPaymentReferenceTwo() {
        return paymentReferenceTwo;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getCounterpartyAddress() {
        return counterpartyAddress;
    }

    public String getCounterpartyBankBranch() {
        return counterpartyBankBranch;
    }

    /**
     * Kept only in this field; the recipient bank's name goes to the inherited transferType
     * instead.
     */
    public String getRecipientBankCode() {
        return recipientBankCode;
    }

    /**
     * The same list as the inherited tags field.
     */
    public ArrayList<String> getDebitEmails() {
        return debitEmails;
    }

    /**
     * The same list as the inherited options field.
     */
    public ArrayList<String> getCreditEmails() {
        return creditEmails;
    }

    /**
     * Plain setters: each stores its value as given, null included, and returns the builder.
     */
    public static final class SummaryBuilder {
        private String title;
        private String subtitle;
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
        private String executionDate;
        private String statusText;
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
        private String taxNumber;
        private String counterpartyAddress;
        private String counterpartyBankBranch;
        private boolean urgent;
        private String transferType;
        private String description;
        private ArrayList<String> debitEmails;
        private ArrayList<String> creditEmails;

        /**
         * Private, so builders come only from baseBuilder.
         */
        private SummaryBuilder() {
        }

        public SummaryBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public SummaryBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public SummaryBuilder setReference(String reference) {
            this.reference = reference;
            return this;
        }

        public SummaryBuilder setSenderName(String senderName) {
            this.senderName = senderName;
            return this;
        }

        public SummaryBuilder setSenderAccount(String senderAccount) {
            this.senderAccount = senderAccount;
            return this;
        }

        public SummaryBuilder setRecipientName(String recipientName) {
            this.recipientName = recipientName;
            return this;
        }

        public SummaryBuilder setRecipientAccount(String recipientAccount) {
            this.recipientAccount = recipientAccount;
            return this;
        }

        public SummaryBuilder setRecipientBank(String recipientBank) {
            this.recipientBank = recipientBank;
            return this;
        }

        public SummaryBuilder setRecipientBankCode(String recipientBankCode) {
            this.recipientBankCode = recipientBankCode;
            return this;
        }

        public SummaryBuilder setRecipientAddress(String recipientAddress) {
            this.recipientAddress = recipientAddress;
            return this;
        }

        /**
         * The text shown as the amount; it is parsed into rate only when setAmount is not used.
         */
        public SummaryBuilder setAmountText(String amountText) {
            this.amountText = amountText;
            return this;
        }

        /**
         * Takes precedence over amountText for rate and does not change the displayed amount text.
         */
        public SummaryBuilder setAmount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public SummaryBuilder setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
            return this;
        }

        public SummaryBuilder setFeeText(String feeText) {
            this.feeText = feeText;
            return this;
        }

        public SummaryBuilder setExecutionDate(String executionDate) {
            this.executionDate = executionDate;
            return this;
        }

        public SummaryBuilder setStatusText(String statusText) {
            this.statusText = statusText;
            return this;
        }

        public SummaryBuilder setNote(String note) {
            this.note = note;
            return this;
        }

        /**
         * An empty or null value leaves the inherited totalAmount null.
         */
        public SummaryBuilder setServiceType(String serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        public SummaryBuilder setChargesOn(String chargesOn) {
            this.chargesOn = chargesOn;
            return this;
        }

        public SummaryBuilder setDateLabel(String dateLabel) {
            this.dateLabel = dateLabel;
            return this;
        }

        public SummaryBuilder setCustomerReference(String customerReference) {
            this.customerReference = customerReference;
            return this;
        }

        public SummaryBuilder setPaymentReference(String paymentReference) {
            this.paymentReference = paymentReference;
            return this;
        }

        /**
         * Stored by reference and handed to the summary as is; a null list stays null.
         */
        public SummaryBuilder setInvoices(ArrayList<String> invoices) {
            this.invoices = invoices;
            return this;
        }

        public SummaryBuilder setWhtForms(ArrayList<String> whtForms) {
            this.whtForms = whtForms;
            return this;
        }

        public SummaryBuilder setExchangeRate(BigDecimal exchangeRate) {
            this.exchangeRate = exchangeRate;
            return this;
        }

        public SummaryBuilder setPaymentReferenceOne(String paymentReferenceOne) {
            this.paymentReferenceOne = paymentReferenceOne;
            return this;
        }

        public SummaryBuilder setPaymentReferenceTwo(String paymentReferenceTwo) {
            this.paymentReferenceTwo = paymentReferenceTwo;
            return this;
        }

        public SummaryBuilder setTaxNumber(String taxNumber) {
            this.taxNumber = taxNumber;
            return this;
        }

        public SummaryBuilder setCounterpartyAddress(String counterpartyAddress) {
            this.counterpartyAddress = counterpartyAddress;
            return this;
        }

        public SummaryBuilder setCounterpartyBankBranch(String counterpartyBankBranch) {
            this.counterpartyBankBranch = counterpartyBankBranch;
            return this;
        }

        public SummaryBuilder setUrgent(boolean urgent) {
            this.urgent = urgent;
            return this;
        }

        public SummaryBuilder setTransferType(String transferType) {
            this.transferType = transferType;
            return this;
        }

        public SummaryBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * This list ends up in the summary both as debitEmails and as the inherited tags.
         */
        public SummaryBuilder setDebitEmails(ArrayList<String> debitEmails) {
            this.debitEmails = debitEmails;
            return this;
        }

        /**
         * This list ends up in the summary both as creditEmails and as the inherited options.
         */
        public SummaryBuilder setCreditEmails(ArrayList<String> creditEmails) {
            this.creditEmails = creditEmails;
            return this;
        }
    }
}

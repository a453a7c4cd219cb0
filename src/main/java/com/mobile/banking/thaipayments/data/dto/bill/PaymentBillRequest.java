/*
 * Builds the JSON body for a bill payment request, mapped to wire keys by Gson through
 * @SerializedName. Callers get a PaymentBillRequestBuilder from newBuilder(), set any subset of
 * fields, then call build(), which copies each builder field into the private constructor; fields
 * never set stay null, or false for saveTemplate. The nested References and Confirmation types use
 * the same builder pattern and go into the request as lists. The confirmation setters ignore empty
 * input instead of storing it, so an empty e-mail list or type is not placed into the body by
 * them.
 */
package com.mobile.banking.thaipayments.data.dto.bill;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * There are no setters, and only some fields have getters; billerId, references, type, companyId,
 * debitedAccountId and saveTemplate are reachable here only by serializing the object.
 */
public class PaymentBillRequest implements Serializable {

    @SerializedName("billerId")
    private String billerId;

    @SerializedName("amount")
    private BigDecimal amount;

    @SerializedName("references")
    private List<References> references;

    @SerializedName("executionDate")
    private String executionDate;

    @SerializedName("description")
    private String description;

    @SerializedName("type")
    private String type;

    @SerializedName("confirmations")
    private ArrayList<Confirmation> confirmations;

    @SerializedName("paymentReference1")
    private String paymentReference1;

    @SerializedName("paymentReference2")
    private String paymentReference2;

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

    /**
     * As a primitive this is always serialized, as false when setSaveTemplate was never called.
     */
    @SerializedName("saveTemplate")
    private boolean saveTemplate;

    /**
     * Assigns references rather than copying, so the request and the builder share the same lists;
     * changing a list passed to setReferences or setConfirmations after build() also changes the
     * built request.
     */
    private PaymentBillRequest(PaymentBillRequestBuilder builder) {
        this.billerId = builder.billerId;
        this.amount = builder.amount;
        this.references = builder.references;
        this.executionDate = builder.executionDate;
        this.description = builder.description;
        this.type = builder.type;
        this.confirmations = builder.confirmations;
        this.paymentReference1 = builder.paymentReference1;
        this.paymentReference2 = builder.paymentReference2;
        this.companyId = builder.companyId;
        this.customerReference = builder.customerReference;
        this.debitedAccountId = builder.debitedAccountId;
        this.currency = builder.currency;
        this.comment = builder.comment;
        this.saveTemplate = builder.saveTemplate;
    }

    public static PaymentBillRequestBuilder newBuilder() {
        return new PaymentBillRequestBuilder();
    }

    /**
     * Mutable and reusable, with no validation: build() can be called any number of times, and
     * requests built from one builder share its list objects.
     */
    public static final class PaymentBillRequestBuilder {
        private String billerId;
        private BigDecimal amount;
        private List<References> references;
        private String executionDate;
        private String description;
        private String type;
        private ArrayList<Confirmation> confirmations;
        private String paymentReference1;
        private String paymentReference2;
        private String companyId;
        private String customerReference;
        private String debitedAccountId;
        private String currency;
        private String comment;
        private boolean saveTemplate;

        /**
         * Private, so newBuilder() is the only way to obtain a builder.
         */
        private PaymentBillRequestBuilder() {
        }

        public PaymentBillRequestBuilder setBillerId(String billerId) {
            this.billerId = billerId;
            return this;
        }

        public PaymentBillRequestBuilder setAmount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public PaymentBillRequestBuilder setReferences(List<References> references) {
            this.references = references;
            return this;
        }

        public PaymentBillRequestBuilder setExecutionDate(String executionDate) {
            this.executionDate = executionDate;
            return this;
        }

        public PaymentBillRequestBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public PaymentBillRequestBuilder setType(String type) {
            this.type = type;
            return this;
        }

        // Only keeps the list when its first confirmation carries e-mails.
        public PaymentBillRequestBuilder setConfirmations(ArrayList<Confirmation> confirmations) {
            // The private emails field of Confirmation is read directly, which Java allows inside
            // the same top-level class. When the check fails the previously stored list is kept,
            // not cleared: a call whose first entry has null emails, made after a valid call,
            // leaves the earlier list in place. Entries after the first are not checked.
            if (confirmations != null && !confirmations.isEmpty() && confirmations.get(0) != null && confirmations.get(0).emails != null && !confirmations.get(0).emails.isEmpty()) {
                this.confirmations = confirmations;
            }
            return this;
        }

        public PaymentBillRequestBuilder setPaymentReference1(String paymentReference1) {
            this.paymentReference1 = paymentReference1;
            return this;
        }

        public PaymentBillRequestBuilder setPaymentReference2(String paymentReference2) {
            this.paymentReference2 = paymentReference2;
            return this;
        }

        public PaymentBillRequestBuilder setCompanyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public PaymentBillRequestBuilder setCustomerReference(String customerReference) {
            this.customerReference = customerReference;
            return this;
        }

        public PaymentBillRequestBuilder setDebitedAccountId(String debitedAccountId) {
            this.debitedAccountId = debitedAccountId;
            return this;
        }

        public PaymentBillRequestBuilder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public PaymentBillRequestBuilder setComment(String comment) {
            this.comment = comment;
            return this;
        }

        public PaymentBillRequestBuilder setSaveTemplate(boolean saveTemplate) {
            this.saveTemplate = saveTemplate;
            return this;
        }

        /**
         * No field is required; a request built from an untouched builder has every reference
         * field null.
         */
        public PaymentBillRequest build() {
            return new PaymentBillRequest(this);
        }
    }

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

    public String getPaymentReference1() {
        return paymentReference1;
    }

    public String getPaymentReference2() {
        return paymentReference2;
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
     * A code and value pair sent under "references"; it is Parcelable, so it can also be passed
     * between Android components.
     */
    public static class References implements Parcelable {
        @SerializedName("code")
        private String code;

        @SerializedName("value")
        private String value;

        /**
         * Used by ReferenceBuilder.build(); the Parcel constructor below is the other way to
         * create an instance.
         */
        private References(ReferenceBuilder referenceBuilder) {
            code = referenceBuilder.code;
            value = referenceBuilder.value;
        }

        public static ReferenceBuilder newBuilder() {
            return new ReferenceBuilder();
        }

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes code, then value; the Parcel constructor must read them in this same order or
            // the two fields swap.
            dest.writeString(this.code);
            dest.writeString(this.value);
        }

        protected References(Parcel in) {
            this.code = in.readString();
            this.value = in.readString();
        }

        /**
         * Android looks up this static CREATOR to rebuild References objects and arrays from a
         * Parcel.
         */
        public static final Parcelable.Creator<References> CREATOR = new Parcelable.Creator<References>() {
            @Override
            public References createFromParcel(Parcel source) {
                return new References(source);
            }

            @Override
            public References[] newArray(int size) {
                return new References[size];
            }
        };

        public static final class ReferenceBuilder {
            private String code;
            private String value;

            private ReferenceBuilder() {
            }

            public ReferenceBuilder setCode(String code) {
                this.code = code;
                return this;
            }

            public ReferenceBuilder setValue(String value) {
                this.value = value;
                return this;
            }

            public References build() {
                return new References(this);
            }
        }
    }

    /**
     * A confirmation entry holding e-mail addresses and a type; its builder ensures emails is
     * either null or a non-empty list.
     */
    public static class Confirmation implements Serializable {
        @SerializedName("emails")
        private ArrayList<String> emails;

        @SerializedName("type")
        private String type;

        private Confirmation(ConfirmationBuilder confirmation) {
            emails = confirmation.emails;
            type = confirmation.type;
        }

        public static ConfirmationBuilder newBuilder() {
            return new ConfirmationBuilder();
        }

        public ArrayList<String> getEmails() {
            return emails;
        }

        public String getType() {
            return type;
        }

        public static final class ConfirmationBuilder {
            private ArrayList<String> emails;
            private String type;

            private ConfirmationBuilder() {
            }

            public ConfirmationBuilder setEmails(ArrayList<String> emails) {
                // Null or empty input is ignored and any earlier list is kept, which is what lets
                // setConfirmations rely on a non-null emails list being non-empty.
                if (emails != null && !emails.isEmpty()) {
                    this.emails = emails;
                }
                return this;
            }

            public ConfirmationBuilder setType(String type) {
                // TextUtils.isEmpty is true for both null and "", so those leave type unchanged; a
                // whitespace-only string such as " " is still stored.
                if (!TextUtils.isEmpty(type)) {
                    this.type = type;
                }
                return this;
            }

            public Confirmation build() {
                return new Confirmation(this);
            }
        }
    }
}

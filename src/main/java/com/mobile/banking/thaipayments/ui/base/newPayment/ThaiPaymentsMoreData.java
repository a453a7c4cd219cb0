/*
 * Carries the extra fields of a Thai transfer and passes them between screens as a Parcelable:
 * payee text fields, two advice-address lists, three address lines and the autoConfirm flag.
 * Objects are made through Builder, either from explicit setters or from a stored payment via
 * fromPaymentDetails. After that, only the address lines and autoConfirm can change. The Parcel
 * constructor reads fields in the exact order writeToParcel writes them, so the two must change
 * together.
 */
package com.mobile.banking.thaipayments.ui.base.newPayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.banking.core.data.model.servicesModel.common.Address;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.thaipayments.data.dto.details.PaymentDetailsResponse;

import java.util.ArrayList;

/**
 * More-data value object for ThaiPayments flows.
 */
public class ThaiPaymentsMoreData implements Parcelable {
    private String payeeName;
    private String payeeAccount;
    private String payeeReference;
    private String payeeMemo;
    private String payeeBankCode;
    private ArrayList<String> errors;
    private ArrayList<String> warnings;
    private boolean autoConfirm;

    private String addressLine1;
    private String addressLine2;
    private String addressZip;

    /**
     * Copies each value from the builder, storing the two lists by reference, so a builder reused
     * after build shares its lists with every object it made.
     */
    private ThaiPaymentsMoreData(Builder builder) {
        addressLine1 = builder.addressLine1;
        addressLine2 = builder.addressLine2;
        addressZip = builder.addressZip;
        payeeName = builder.payeeName;
        payeeAccount = builder.payeeAccount;
        payeeReference = builder.payeeReference;
        payeeMemo = builder.payeeMemo;
        payeeBankCode = builder.payeeBankCode;
        errors = builder.errors;
        warnings = builder.warnings;
        autoConfirm = builder.autoConfirm;
    }

    /**
     * Must read in writeToParcel order: the three address lines, the five payee strings, errors,
     * warnings, then the flag byte, where any non-zero byte means true.
     */
    protected ThaiPaymentsMoreData(Parcel in) {
        addressLine1 = in.readString();
        addressLine2 = in.readString();
        addressZip = in.readString();
        payeeName = in.readString();
        payeeAccount = in.readString();
        payeeReference = in.readString();
        payeeMemo = in.readString();
        payeeBankCode = in.readString();
        errors = in.createStringArrayList();
        warnings = in.createStringArrayList();
        autoConfirm = in.readByte() != 0;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The address getters turn null into an empty string, so areAllEmpty and the forms never see
     * null there; the payee getters return null as stored.
     */
    public String getAddressLine1() {
        return addressLine1 == null ? "" : addressLine1;
    }

    /**
     * Unlike the other two address setters, this one returns the object so calls can be chained.
     */
    public ThaiPaymentsMoreData setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
        return this;
    }

    public String getAddressLine2() {
        return addressLine2 == null ? "" : addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAddressZip() {
        return addressZip == null ? "" : addressZip;
    }

    public void setAddressZip(String addressZip) {
        this.addressZip = addressZip;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getPayeeAccount() {
        return payeeAccount;
    }

    public String getPayeeReference() {
        return payeeReference;
    }

    public String getPayeeMemo() {
        return payeeMemo;
    }

    public String getPayeeBankCode() {
        return payeeBankCode;
    }

    public ArrayList<String> getErrors() {
        return errors;
    }

    public ArrayList<String> getWarnings() {
        return warnings;
    }

    public boolean getAutoConfirm() {
        return autoConfirm;
    }

    public void setAutoConfirm(boolean autoConfirm) {
        this.autoConfirm = autoConfirm;
    }

    /**
     * The more-data screens and the forms read the same fields under these names: the description
     * is payeeName, the customer reference payeeAccount, the two references payeeReference and
     * payeeMemo, the comment payeeBankCode, the debit and credit advice e-mails errors and
     * warnings, and the third address line addressZip. autoConfirm marks the address read-only.
     */
    public String getPaymentDescription() {
        return payeeName;
    }

    public String getDescription() {
        return payeeName;
    }

    public String getCustomerReference() {
        return payeeAccount;
    }

    public String getReferenceFirst() {
        return payeeReference;
    }

    public String getPaymentReference1() {
        return payeeReference;
    }

    public String getReferenceSecond() {
        return payeeMemo;
    }

    public String getPaymentReference2() {
        return payeeMemo;
    }

    public String getComment() {
        return payeeBankCode;
    }

    public ArrayList<String> getDebitAdvices() {
        return errors;
    }

    public ArrayList<String> getDebitConfirmationEmails() {
        return errors;
    }

    public ArrayList<String> getCreditAdvices() {
        return warnings;
    }

    public ArrayList<String> getCreditConfirmationEmails() {
        return warnings;
    }

    public boolean isAddressReadOnly() {
        return autoConfirm;
    }

    public String getAddressFirstLine() {
        return getAddressLine1();
    }

    public String getAddressSecondLine() {
        return getAddressLine2();
    }

    public String getAddressThirdLine() {
        return getAddressZip();
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the layout the Parcel constructor reads; a new field must be added at
        // the same position in both.
        dest.writeString(addressLine1);
        dest.writeString(addressLine2);
        dest.writeString(addressZip);
        dest.writeString(payeeName);
        dest.writeString(payeeAccount);
        dest.writeString(payeeReference);
        dest.writeString(payeeMemo);
        dest.writeString(payeeBankCode);
        dest.writeStringList(errors);
        dest.writeStringList(warnings);
        dest.writeByte((byte) (autoConfirm ? 1 : 0));
    }

    /**
     * Android looks up this static CREATOR field to rebuild objects from a Parcel.
     */
    public static final Creator<ThaiPaymentsMoreData> CREATOR = new Creator<ThaiPaymentsMoreData>() {
        @Override
        public ThaiPaymentsMoreData createFromParcel(Parcel in) {
            return new ThaiPaymentsMoreData(in);
        }

        @Override
        public ThaiPaymentsMoreData[] newArray(int size) {
            return new ThaiPaymentsMoreData[size];
        }
    };

    /**
     * The private constructor makes builder() the only entry point, and every setter returns the
     * builder for chaining.
     */
    public static final class Builder {
        private String addressLine1;
        private String addressLine2;
        private String addressZip;

        private String payeeName;
        private String payeeAccount;
        private String payeeReference;
        private String payeeMemo;
        private String payeeBankCode;
        private ArrayList<String> errors;
        private ArrayList<String> warnings;
        private boolean autoConfirm;

        private Builder() {
        }

        public Builder setPayeeName(String payeeName) {
            this.payeeName = payeeName;
            return this;
        }

        public Builder setPayeeAccount(String payeeAccount) {
            this.payeeAccount = payeeAccount;
            return this;
        }

        public Builder setPayeeReference(String payeeReference) {
            this.payeeReference = payeeReference;
            return this;
        }

        public Builder setPayeeMemo(String payeeMemo) {
            this.payeeMemo = payeeMemo;
            return this;
        }

        public Builder setPayeeBankCode(String payeeBankCode) {
            this.payeeBankCode = payeeBankCode;
            return this;
        }

        public Builder setErrors(ArrayList<String> errors) {
            this.errors = errors;
            return this;
        }

        public Builder setWarnings(ArrayList<String> warnings) {
            this.warnings = warnings;
            return this;
        }

        public Builder setAutoConfirm(boolean autoConfirm) {
            this.autoConfirm = autoConfirm;
            return this;
        }

        /**
         * The more-data screens fill the builder under these names; each one sets the field its
         * getter of the same name reads.
         */
        public Builder paymentDescription(String paymentDescription) {
            return setPayeeName(paymentDescription);
        }

        public Builder customerReference(String customerReference) {
            return setPayeeAccount(customerReference);
        }

        public Builder referenceFirst(String referenceFirst) {
            return setPayeeReference(referenceFirst);
        }

        public Builder reference1(String reference1) {
            return setPayeeReference(reference1);
        }

        public Builder referenceSecond(String referenceSecond) {
            return setPayeeMemo(referenceSecond);
        }

        public Builder reference2(String reference2) {
            return setPayeeMemo(reference2);
        }

        public Builder comment(String comment) {
            return setPayeeBankCode(comment);
        }

        public Builder debitAdvice(ArrayList<String> debitAdvice) {
            return setErrors(debitAdvice);
        }

        public Builder debitAddresses(ArrayList<String> debitAddresses) {
            return setErrors(debitAddresses);
        }

        public Builder creditAdvice(ArrayList<String> creditAdvice) {
            return setWarnings(creditAdvice);
        }

        public Builder creditAddresses(ArrayList<String> creditAddresses) {
            return setWarnings(creditAddresses);
        }

        public Builder autoConfirm(boolean autoConfirm) {
            return setAutoConfirm(autoConfirm);
        }

        public Builder addressFirstLine(String addressFirstLine) {
            return setAddressLine1(addressFirstLine);
        }

        public Builder addressLine1(String addressLine1) {
            return setAddressLine1(addressLine1);
        }

        public Builder addressSecondLine(String addressSecondLine) {
            return setAddressLine2(addressSecondLine);
        }

        public Builder addressLine2(String addressLine2) {
            return setAddressLine2(addressLine2);
        }

        public Builder addressThirdLine(String addressThirdLine) {
            return setAddressZip(addressThirdLine);
        }

        public Builder addressZip(String addressZip) {
            return setAddressZip(addressZip);
        }

        /**
         * Can be called many times; each call makes a new object from the builder's current
         * values.
         */
        public ThaiPaymentsMoreData build() {
            return new ThaiPaymentsMoreData(this);
        }

        /**
         * Sets the description, customer reference and both references from the stored payment,
         * fills the address, then builds directly. Fields not set here, such as the comment, the
         * advice lists and autoConfirm, keep whatever the builder held, which for a fresh builder
         * is null, null and false.
         */
        public ThaiPaymentsMoreData fromPaymentDetails(PaymentDetailsResponse paymentDetails, AddressFormatter addressHelper) {
            payeeName = paymentDetails.getDescription();
            payeeAccount = paymentDetails.getCustomerReference();
            payeeReference = paymentDetails.getPaymentReference1();
            payeeMemo = paymentDetails.getPaymentReference2();

            fillAddress(paymentDetails, addressHelper);

            return new ThaiPaymentsMoreData(this);
        }

        /**
         * The address lines change only when the formatter reports lines on the counterparty
         * address. Otherwise the builder's earlier values stay, so a fresh builder leaves them
         * null and the getters then show empty strings.
         */
        private void fillAddress(PaymentDetailsResponse paymentDetails, AddressFormatter addressHelper) {
            final Address address = paymentDetails.getCounterpartyAddress();
            if (addressHelper.hasAddressLines(address)) {
                addressLine1 = addressHelper.getFirstLine(address);
                addressLine2 = addressHelper.getSecondLine(address);
                addressZip = addressHelper.getThirdLine(address);
            }
        }

        /**
         * The alias methods above all land in these three setters; addressThirdLine and addressZip
         * both write addressZip.
         */
        public Builder setAddressLine1(String addressLine1) {
            this.addressLine1 = addressLine1;
            return this;
        }

        public Builder setAddressLine2(String addressLine2) {
            this.addressLine2 = addressLine2;
            return this;
        }

        public Builder setAddressZip(String addressZip) {
            this.addressZip = addressZip;
            return this;
        }
    }
}

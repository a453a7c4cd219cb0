/*
 * Holds the details of a payment as read from JSON through Gson's SerializedName keys, and moves
 * that data between Android components as a Parcelable. Gson fills the fields after the no-arg
 * constructor runs. The Parcel constructor and writeToParcel mirror each other field by field, in
 * the same order, including the nested confirmations list, the actions object and the export
 * documents. Every field except exportDocuments is protected, so a subclass can read them and
 * append its own fields after calling the superclass parcel methods.
 */
package com.mobile.banking.core.data.model.servicesModel.payments.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.details.ExportDocuments;

import java.math.BigDecimal;
import java.util.List;

public class BasePaymentsDetailsResponse implements Parcelable {

    @SerializedName("companyId")
    protected String companyId;
    @SerializedName("type")
    protected String type;
    @SerializedName("debitedAccountId")
    protected String debitedAccountId;
    @SerializedName("amount")
    protected BigDecimal amount;
    @SerializedName("currency")
    protected String currency;
    @SerializedName("executionDate")
    protected String executionDate;
    @SerializedName("customerReference")
    protected String customerReference;
    @SerializedName("description")
    protected String description;
    @SerializedName("confirmations")
    protected List<PaymentDetailsConfirmations> confirmations;
    @SerializedName("actions")
    protected PaymentDetailsActions actions;
    @SerializedName("internalReference")
    protected String internalReference;
    @SerializedName("bankReference")
    protected String bankReference;
    @SerializedName("feeAmount")
    protected BigDecimal feeAmount;
    @SerializedName("feeCurrency")
    protected String feeCurrency;
    /**
     * Private, so subclasses cannot reach it directly. It is still carried through the parcel as
     * the last base field, and subclass data follows it.
     */
    @SerializedName("exportDocuments")
    private ExportDocuments exportDocuments;

    /**
     * Gson uses this constructor and then sets the fields by reflection. Subclass no-arg
     * constructors also chain to it.
     */
    public BasePaymentsDetailsResponse() {
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getType() {
        return type;
    }

    public String getDebitedAccountId() {
        return debitedAccountId;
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

    public List<PaymentDetailsConfirmations> getConfirmations() {
        return confirmations;
    }

    public PaymentDetailsActions getActions() {
        return actions;
    }

    public String getInternalReference() {
        return internalReference;
    }

    public String getBankReference() {
        return bankReference;
    }

    public BigDecimal getFeeAmount() {
        return feeAmount;
    }

    public String getFeeCurrency() {
        return feeCurrency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcels are read by position, so this write order must match the Parcel constructor exactly.
     * Moving one write shifts every later read. Subclasses call this first and then write their
     * own fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyId);
        dest.writeString(this.type);
        dest.writeString(this.debitedAccountId);
        // BigDecimal is not Parcelable, so it goes through Java serialization. A null amount is
        // written as null and read back as null.
        dest.writeSerializable(this.amount);
        dest.writeString(this.currency);
        dest.writeString(this.executionDate);
        dest.writeString(this.customerReference);
        dest.writeString(this.description);
        // writeTypedList writes the element count and then calls each element's own writeToParcel.
        // A null list is written as a -1 count, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.confirmations);
        // writeParcelable stores the class name ahead of the object, so the reading side must pass
        // a class loader that can find PaymentDetailsActions.
        dest.writeParcelable(this.actions, flags);
        dest.writeString(this.internalReference);
        dest.writeString(this.bankReference);
        dest.writeSerializable(this.feeAmount);
        dest.writeString(this.feeCurrency);
        dest.writeParcelable(this.exportDocuments, flags);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. It is protected so that subclasses call
     * super(in) before reading their extra fields.
     */
    protected BasePaymentsDetailsResponse(Parcel in) {
        this.companyId = in.readString();
        this.type = in.readString();
        this.debitedAccountId = in.readString();
        this.amount = (BigDecimal) in.readSerializable();
        this.currency = in.readString();
        this.executionDate = in.readString();
        this.customerReference = in.readString();
        this.description = in.readString();
        this.confirmations = in.createTypedArrayList(PaymentDetailsConfirmations.CREATOR);
        this.actions = in.readParcelable(PaymentDetailsActions.class.getClassLoader());
        this.internalReference = in.readString();
        this.bankReference = in.readString();
        this.feeAmount = (BigDecimal) in.readSerializable();
        this.feeCurrency = in.readString();
        this.exportDocuments = in.readParcelable(ExportDocuments.class.getClassLoader());
    }

    /**
     * Android looks up this static field to rebuild instances. It only builds the base type, so a
     * subclass needs its own CREATOR.
     */
    public static final Creator<BasePaymentsDetailsResponse> CREATOR = new Creator<BasePaymentsDetailsResponse>() {
        @Override
        public BasePaymentsDetailsResponse createFromParcel(Parcel source) {
            return new BasePaymentsDetailsResponse(source);
        }

        @Override
        public BasePaymentsDetailsResponse[] newArray(int size) {
            return new BasePaymentsDetailsResponse[size];
        }
    };
}

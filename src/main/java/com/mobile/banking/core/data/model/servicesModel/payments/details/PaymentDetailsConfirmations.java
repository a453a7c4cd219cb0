/*
 * Describes one confirmation entry of a payment: its type plus lists of email, SMS and fax
 * targets, read from JSON and parceled as part of the payment details' typed list. writeToParcel
 * and the Parcel constructor handle the four fields in the same order. String lists are written
 * with writeStringList and rebuilt as new ArrayLists, and a null list comes back as null.
 */
package com.mobile.banking.core.data.model.servicesModel.payments.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentDetailsConfirmations implements Parcelable {

    @SerializedName("type")
    private String type;
    @SerializedName("emails")
    private List<String> emails;
    @SerializedName("smses")
    private List<String> smses;
    @SerializedName("faxes")
    private List<String> faxes;

    public String getType() {
        return type;
    }

    public List<String> getEmails() {
        return emails;
    }

    public List<String> getSmses() {
        return smses;
    }

    public List<String> getFaxes() {
        return faxes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeStringList(this.emails);
        dest.writeStringList(this.smses);
        dest.writeStringList(this.faxes);
    }

    public PaymentDetailsConfirmations() {
    }

    /**
     * BasePaymentsDetailsResponse passes this class's CREATOR to createTypedArrayList, and that
     * CREATOR calls this constructor once per list entry.
     */
    protected PaymentDetailsConfirmations(Parcel in) {
        this.type = in.readString();
        this.emails = in.createStringArrayList();
        this.smses = in.createStringArrayList();
        this.faxes = in.createStringArrayList();
    }

    public static final Parcelable.Creator<PaymentDetailsConfirmations> CREATOR = new Parcelable.Creator<PaymentDetailsConfirmations>() {
        @Override
        public PaymentDetailsConfirmations createFromParcel(Parcel source) {
            return new PaymentDetailsConfirmations(source);
        }

        @Override
        public PaymentDetailsConfirmations[] newArray(int size) {
            return new PaymentDetailsConfirmations[size];
        }
    };
}

/*
 * Carries the cancel, approve, delete and duplicate flags of a payment's details as Gson-filled
 * Boolean values that also travel through a Parcel. Each flag is boxed, so a key missing from the
 * JSON stays null rather than false, and writeValue/readValue keep that null through parceling.
 */
package com.mobile.banking.core.data.model.servicesModel.payments.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentDetailsActions implements Parcelable {

    @SerializedName("cancel")
    private Boolean cancel;
    @SerializedName("approve")
    private Boolean approve;
    @SerializedName("delete")
    private Boolean delete;
    @SerializedName("duplicate")
    private Boolean duplicate;

    public Boolean getCancel() {
        return cancel;
    }

    public Boolean getApprove() {
        return approve;
    }

    public Boolean getDuplicate() {
        return duplicate;
    }

    public Boolean getDelete() {
        return delete;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null survives the round trip. This order
        // (cancel, approve, delete, duplicate) must match the constructor's reads, even though it
        // differs from the order of the getters.
        dest.writeValue(cancel);
        dest.writeValue(approve);
        dest.writeValue(delete);
        dest.writeValue(duplicate);
    }

    public PaymentDetailsActions() {
    }

    protected PaymentDetailsActions(Parcel in) {
        this.cancel = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.approve = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.delete = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.duplicate = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<PaymentDetailsActions> CREATOR = new Parcelable.Creator<PaymentDetailsActions>() {
        @Override
        public PaymentDetailsActions createFromParcel(Parcel source) {
            return new PaymentDetailsActions(source);
        }

        @Override
        public PaymentDetailsActions[] newArray(int size) {
            return new PaymentDetailsActions[size];
        }
    };
}

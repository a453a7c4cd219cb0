/*
 * Carries the server's reply to a smart credit payment: an order id, an updated execution date
 * string and a nested set of three action flags, all filled from JSON by their SerializedName
 * keys. Both the outer class and Actions can be written to an Android Parcel and rebuilt from it.
 * In each class the Parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package com.mobile.banking.thaipayments.data.dto.smartCredit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the Smart Credit payment response
 */
public class PaymentsSmartCreditResponse implements Parcelable {
    @SerializedName("orderId")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    @SerializedName("actions")
    private Actions actions;

    public Actions getActions() {
        return actions;
    }

    @SerializedName("updatedExecutionDate")
    private String updatedExecutionDate;

    public String getUpdatedExecutionDate() {
        return updatedExecutionDate;
    }

    public PaymentsSmartCreditResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        // actions is written as a nested Parcelable, so a null actions field comes back as null
        // after unparcelling.
        dest.writeParcelable(this.actions, flags);
        dest.writeString(this.updatedExecutionDate);
    }

    protected PaymentsSmartCreditResponse(Parcel in) {
        this.orderId = in.readString();
        // The reads mirror writeToParcel: orderId, then actions, then updatedExecutionDate.
        // Swapping any two reads, or adding a field on one side only, would put values into the
        // wrong fields.
        this.actions = in.readParcelable(Actions.class.getClassLoader());
        this.updatedExecutionDate = in.readString();
    }

    public static final Parcelable.Creator<PaymentsSmartCreditResponse> CREATOR = new Parcelable.Creator<PaymentsSmartCreditResponse>() {
        @Override
        public PaymentsSmartCreditResponse createFromParcel(Parcel source) {
            return new PaymentsSmartCreditResponse(source);
        }

        @Override
        public PaymentsSmartCreditResponse[] newArray(int size) {
            return new PaymentsSmartCreditResponse[size];
        }
    };

    /**
     * Holds three flags named save, sign and signAndSend. They are boxed Booleans so that a key
     * missing from the JSON stays null, and each getter turns null into false.
     */
    public static class Actions implements Parcelable {
        @SerializedName("save")
        private Boolean save;

        public boolean getSave() {
            return save == null ? false : save;
        }

        @SerializedName("sign")
        private Boolean sign;

        public boolean getSign() {
            return sign == null ? false : sign;
        }

        @SerializedName("signAndSend")
        private Boolean signAndSend;

        public boolean getSignAndSend() {
            return signAndSend == null ? false : signAndSend;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue keeps the null state of each Boolean, so an absent flag is still null
            // after the round trip rather than false.
            dest.writeValue(this.save);
            dest.writeValue(this.sign);
            dest.writeValue(this.signAndSend);
        }

        public Actions() {
        }

        protected Actions(Parcel in) {
            this.save = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.sign = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.signAndSend = (Boolean) in.readValue(Boolean.class.getClassLoader());
        }

        public static final Parcelable.Creator<Actions> CREATOR = new Parcelable.Creator<Actions>() {
            @Override
            public Actions createFromParcel(Parcel source) {
                return new Actions(source);
            }

            @Override
            public Actions[] newArray(int size) {
                return new Actions[size];
            }
        };
    }
}

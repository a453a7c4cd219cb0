/*
 * Holds the server's reply to a bill payment request, filled in by Gson through the
 * @SerializedName fields and read only through getters. It is Parcelable so it can be passed
 * between Android components: writeToParcel writes the five fields in a fixed order and the Parcel
 * constructor reads them back in that same order, with the nested Actions written as one byte per
 * flag. Each type's CREATOR rebuilds it from a Parcel.
 */
package com.mobile.banking.thaipayments.data.dto.bill;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentBillResponse implements Parcelable {

    public double getFeeAmount() {
        return feeAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getFeeCurrency() {
        return feeCurrency;
    }

    public Actions getActions() {
        return actions;
    }

    public String getUpdatedExecutionDate() {
        return updatedExecutionDate;
    }

    @SerializedName("feeAmount")
    private double feeAmount;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("feeCurrency")
    private String feeCurrency;

    @SerializedName("actions")
    private Actions actions;

    @SerializedName("updatedExecutionDate")
    private String updatedExecutionDate;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.feeAmount);
        dest.writeString(this.orderId);
        dest.writeString(this.feeCurrency);
        // The nested Actions is written as a Parcelable; it is read back with the Actions class
        // loader in the Parcel constructor, at the same position in the order.
        dest.writeParcelable(this.actions, flags);
        dest.writeString(this.updatedExecutionDate);
    }

    /**
     * The public no-argument constructor lets Gson create the object before setting its fields.
     */
    public PaymentBillResponse() {
    }

    protected PaymentBillResponse(Parcel in) {
        this.feeAmount = in.readDouble();
        this.orderId = in.readString();
        this.feeCurrency = in.readString();
        this.actions = in.readParcelable(Actions.class.getClassLoader());
        this.updatedExecutionDate = in.readString();
    }

    public static final Parcelable.Creator<PaymentBillResponse> CREATOR = new Parcelable.Creator<PaymentBillResponse>() {
        @Override
        public PaymentBillResponse createFromParcel(Parcel source) {
            return new PaymentBillResponse(source);
        }

        @Override
        public PaymentBillResponse[] newArray(int size) {
            return new PaymentBillResponse[size];
        }
    };

    /**
     * Three flags that come back with the response; each is false when its key is missing from the
     * JSON.
     */
    public static class Actions implements Parcelable {
        @SerializedName("save")
        private boolean save;

        @SerializedName("sign")
        private boolean sign;

        @SerializedName("signAndSend")
        private boolean signAndSend;

        public boolean isSave() {
            return save;
        }

        public boolean isSign() {
            return sign;
        }

        public boolean isSignAndSend() {
            return signAndSend;
        }

        public Actions() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each boolean becomes one byte, 1 or 0, and the Parcel constructor turns any non-zero
            // byte back into true, so the three reads must follow this same order.
            dest.writeByte(this.save ? (byte) 1 : (byte) 0);
            dest.writeByte(this.sign ? (byte) 1 : (byte) 0);
            dest.writeByte(this.signAndSend ? (byte) 1 : (byte) 0);
        }

        protected Actions(Parcel in) {
            this.save = in.readByte() != 0;
            this.sign = in.readByte() != 0;
            this.signAndSend = in.readByte() != 0;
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

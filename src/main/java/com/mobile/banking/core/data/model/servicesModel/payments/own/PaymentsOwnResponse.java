/*
 * Reply to submitting an own-account payment: an order id, the server's save/sign/signAndSend
 * flags, and an execution date string. The outer response and its nested Actions are both
 * Parcelable. The outer one writes Actions with writeParcelable, which stores the class name, so
 * the reader passes Actions' class loader to find it. Each class reads its fields in the order it
 * writes them.
 */
package com.mobile.banking.core.data.model.servicesModel.payments.own;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentsOwnResponse implements Parcelable {

    @SerializedName("orderId")
    private String orderId;
    @SerializedName("actions")
    private Actions actions;
    /**
     * Kept as the raw string received, with no date parsing in this class.
     */
    @SerializedName("updatedExecutionDate")
    private String updatedExecutionDate;

    public String getOrderId() {
        return orderId;
    }

    public Actions getActions() {
        return actions;
    }

    public String getUpdatedExecutionDate() {
        return updatedExecutionDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        // Actions is written between the two strings, so the Parcel constructor must read it
        // between them too.
        dest.writeParcelable(this.actions, flags);
        dest.writeString(this.updatedExecutionDate);
    }

    public PaymentsOwnResponse() {
    }

    protected PaymentsOwnResponse(Parcel in) {
        this.orderId = in.readString();
        this.actions = in.readParcelable(Actions.class.getClassLoader());
        this.updatedExecutionDate = in.readString();
    }

    public static final Parcelable.Creator<PaymentsOwnResponse> CREATOR = new Parcelable.Creator<PaymentsOwnResponse>() {
        @Override
        public PaymentsOwnResponse createFromParcel(Parcel source) {
            return new PaymentsOwnResponse(source);
        }

        @Override
        public PaymentsOwnResponse[] newArray(int size) {
            return new PaymentsOwnResponse[size];
        }
    };

    /**
     * Boxed Booleans keep null for keys missing from the JSON. writeValue/readValue preserve that
     * null across parceling, in the fixed order save, sign, signAndSend.
     */
    public static class Actions implements Parcelable {

        @SerializedName("save")
        private Boolean save;
        @SerializedName("sign")
        private Boolean sign;
        @SerializedName("signAndSend")
        private Boolean signAndSend;

        public Boolean getSave() {
            return save;
        }

        public Boolean getSign() {
            return sign;
        }

        public Boolean getSignAndSend() {
            return signAndSend;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.save);
            dest.writeValue(this.sign);
            dest.writeValue(this.signAndSend);
        }

        public Actions() {
        }

        /**
         * Reads the three flags back in the same order writeToParcel wrote them. Reordering either
         * side would swap flag values.
         */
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

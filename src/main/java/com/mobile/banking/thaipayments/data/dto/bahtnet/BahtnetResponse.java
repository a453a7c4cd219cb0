/*
 * Reply to a Bahtnet payment, decoded by Gson: the new order id, the actions allowed next and an
 * updated execution date. It is Parcelable so it can be handed between Android components, writing
 * its three fields and reading them back in the same order. The nested Actions does the same for
 * its three flags.
 */
package com.mobile.banking.thaipayments.data.dto.bahtnet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BahtnetResponse implements Parcelable {

    @com.google.gson.annotations.Expose
    @SerializedName("orderId")
    private String orderId;

    @com.google.gson.annotations.Expose
    @SerializedName("actions")
    private Actions actions;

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

    /**
     * Field order here must match the Parcel constructor exactly; a Parcel stores no field names,
     * so reordering one side reads values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeParcelable(this.actions, flags);
        dest.writeString(this.updatedExecutionDate);
    }

    public BahtnetResponse() {
    }

    protected BahtnetResponse(Parcel in) {
        this.orderId = in.readString();
        // writeParcelable records a null Actions, so a reply without actions comes back with
        // actions still null.
        this.actions = in.readParcelable(Actions.class.getClassLoader());
        this.updatedExecutionDate = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild the object and arrays of it from a Parcel.
     */
    public static final Parcelable.Creator<BahtnetResponse> CREATOR = new Parcelable.Creator<BahtnetResponse>() {
        public BahtnetResponse createFromParcel(Parcel source) {
            return new BahtnetResponse(source);
        }

        public BahtnetResponse[] newArray(int size) {
            return new BahtnetResponse[size];
        }
    };

    public static class Actions implements Parcelable {
        @com.google.gson.annotations.Expose
        @SerializedName("save")
        private Boolean save;
        @com.google.gson.annotations.Expose
        @SerializedName("sign")
        private Boolean sign;
        @com.google.gson.annotations.Expose
        @SerializedName("signAndSend")
        private Boolean signAndSend;

        /**
         * Flags missing from the JSON stay null and read as false here, e.g. {"sign":true} gives
         * getSign true and getSave false.
         */
        public boolean getSave() {
            return save == null ? false : save;
        }

        public boolean getSign() {
            return sign == null ? false : sign;
        }

        public boolean getSignAndSend() {
            return signAndSend == null ? false : signAndSend;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue keeps null apart from false, so a missing flag is still null after the
            // parcel round trip.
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
            public Actions createFromParcel(Parcel source) {
                return new Actions(source);
            }

            public Actions[] newArray(int size) {
                return new Actions[size];
            }
        };
    }
}

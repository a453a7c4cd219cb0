/*
 * Holds the details of one package as parsed from JSON by Gson: references, an order count, an
 * approval-orders summary and a set of action flags. The whole tree can also travel between
 * Android components as a Parcel. There are no setters, so the getters only expose what parsing or
 * unparcelling put in. The outer writeToParcel hands the two nested objects to writeParcelable,
 * and the Parcel constructor reads everything back in the same order, so each write sequence must
 * stay in step with its matching read sequence.
 */
package com.mobile.banking.core.data.model.servicesModel.packages.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class PackageDetailsResponse implements Parcelable {

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
     * empty array of the requested length.
     */
    public static final Creator<PackageDetailsResponse> CREATOR = new Creator<PackageDetailsResponse>() {
        @Override
        public PackageDetailsResponse createFromParcel(Parcel parcel) {
            return new PackageDetailsResponse(parcel);
        }

        @Override
        public PackageDetailsResponse[] newArray(int i) {
            return new PackageDetailsResponse[i];
        }
    };
    @SerializedName("bankReference")
    private String bankReference;
    @SerializedName("orderCount")
    private int orderCount;
    @SerializedName("internalReference")
    private String internalReference;
    @SerializedName("packageType")
    private String packageType;
    @SerializedName("approvalOrders")
    private ApprovalOrders approvalOrders;
    @SerializedName("actions")
    private Actions actions;

    public String getBankReference() {
        return bankReference;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getInternalReference() {
        return internalReference;
    }

    public String getPackageType() {
        return packageType;
    }

    public ApprovalOrders getApprovalOrders() {
        return approvalOrders;
    }

    public Actions getActions() {
        return actions;
    }

    /**
     * Money summary of the package: size and amount stay BigDecimal both in the JSON mapping and
     * in the Parcel, so a value such as 1234.56 keeps its exact scale.
     */
    public static class ApprovalOrders implements Parcelable {
        public static final Creator<ApprovalOrders> CREATOR = new Creator<ApprovalOrders>() {
            @Override
            public ApprovalOrders createFromParcel(Parcel parcel) {
                return new ApprovalOrders(parcel);
            }

            @Override
            public ApprovalOrders[] newArray(int i) {
                return new ApprovalOrders[i];
            }
        };
        @SerializedName("size")
        private BigDecimal size;
        @SerializedName("amount")
        private BigDecimal amount;
        @SerializedName("currency")
        private String currency;

        public BigDecimal getSize() {
            return size;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // BigDecimal is not Parcelable, so size and amount go through Java serialization; the
            // Parcel constructor casts them back in this same order, size first.
            dest.writeSerializable(this.size);
            dest.writeSerializable(this.amount);
            dest.writeString(this.currency);
        }

        public ApprovalOrders() {
        }

        protected ApprovalOrders(Parcel in) {
            this.size = (BigDecimal) in.readSerializable();
            this.amount = (BigDecimal) in.readSerializable();
            this.currency = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Four permission flags for the package; each is false after the no-arg constructor until Gson
     * sets it.
     */
    public static class Actions implements Parcelable {
        public static final Creator<Actions> CREATOR = new Creator<Actions>() {
            @Override
            public Actions createFromParcel(Parcel parcel) {
                return new Actions(parcel);
            }

            @Override
            public Actions[] newArray(int i) {
                return new Actions[i];
            }
        };
        @SerializedName("viewList")
        private boolean viewList;
        @SerializedName("cancel")
        private boolean cancel;
        @SerializedName("approve")
        private boolean approve;
        @SerializedName("delete")
        private boolean delete;

        public boolean getViewList() {
            return viewList;
        }

        public boolean getCancel() {
            return cancel;
        }

        public boolean getApprove() {
            return approve;
        }

        public boolean getDelete() {
            return delete;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each flag is stored as one byte, 1 for true and 0 for false; with only approve true
            // the bytes written are 0, 0, 1, 0.
            dest.writeByte(this.viewList ? (byte) 1 : (byte) 0);
            dest.writeByte(this.cancel ? (byte) 1 : (byte) 0);
            dest.writeByte(this.approve ? (byte) 1 : (byte) 0);
            dest.writeByte(this.delete ? (byte) 1 : (byte) 0);
        }

        public Actions() {
        }

        protected Actions(Parcel in) {
            // Any nonzero byte reads as true, and the four reads must follow the write order
            // viewList, cancel, approve, delete.
            this.viewList = in.readByte() != 0;
            this.cancel = in.readByte() != 0;
            this.approve = in.readByte() != 0;
            this.delete = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankReference);
        dest.writeInt(this.orderCount);
        dest.writeString(this.internalReference);
        dest.writeString(this.packageType);
        // The nested objects are written together with their class name so readParcelable can
        // locate each one's CREATOR; the flags are passed on unchanged.
        dest.writeParcelable(this.approvalOrders, flags);
        dest.writeParcelable(this.actions, flags);
    }

    /**
     * Leaves every field at its default, null references and a zero count, until Gson fills it.
     */
    public PackageDetailsResponse() {
    }

    protected PackageDetailsResponse(Parcel in) {
        this.bankReference = in.readString();
        this.orderCount = in.readInt();
        this.internalReference = in.readString();
        this.packageType = in.readString();
        // Each nested read uses that nested class's loader so its CREATOR can be resolved by name;
        // reading out of order would pair the stored values with the wrong fields.
        this.approvalOrders = in.readParcelable(ApprovalOrders.class.getClassLoader());
        this.actions = in.readParcelable(Actions.class.getClassLoader());
    }
}

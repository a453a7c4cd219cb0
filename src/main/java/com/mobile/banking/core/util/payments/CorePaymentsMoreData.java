/*
 * Carries a payment's three labels, code, type, amount, currency, date, editable flag and three
 * lists of field names as one value. The value can be built step by step and passed between
 * Android components as a Parcelable. A Builder collects values through chained setters and hands
 * itself to the private constructor, which copies each field; both build and fromDetailsResponse
 * end this way. writeToParcel and the Parcel constructor are a matched pair: Parcel data carries
 * no field names, so both must handle the same fields in the same order. The lists are held by
 * reference, so a caller's later changes to a list passed in or returned show up in this object.
 */
package com.mobile.banking.core.util.payments;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.banking.core.data.model.servicesModel.payments.details.BasePaymentsDetailsResponse;

import java.util.ArrayList;

public class CorePaymentsMoreData implements Parcelable {
    private String primaryLabel;
    private String secondaryLabel;
    private String tertiaryLabel;
    private String code;
    private String type;
    private String amount;
    private String currency;
    private String date;
    private boolean editable;

    private ArrayList<String> requiredFields;
    private ArrayList<String> optionalFields;
    private ArrayList<String> hiddenFields;

    public static Builder builder() {
        return new Builder();
    }

    public String getPrimaryLabel() {
        return primaryLabel;
    }

    public String getSecondaryLabel() {
        return secondaryLabel;
    }

    public String getTertiaryLabel() {
        return tertiaryLabel;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDate() {
        return date;
    }

    public ArrayList<String> getHiddenFields() {
        return hiddenFields;
    }

    public ArrayList<String> getRequiredFields() {
        return requiredFields;
    }

    public ArrayList<String> getOptionalFields() {
        return optionalFields;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Copies the builder's current values. The builder keeps the same list references, so two
     * objects built from one Builder share their lists.
     */
    private CorePaymentsMoreData(Builder builder) {
        this.primaryLabel = builder.primaryLabel;
        this.secondaryLabel = builder.secondaryLabel;
        this.tertiaryLabel = builder.tertiaryLabel;
        this.code = builder.code;
        this.type = builder.type;
        this.amount = builder.amount;
        this.currency = builder.currency;
        this.date = builder.date;
        this.requiredFields = builder.requiredFields;
        this.optionalFields = builder.optionalFields;
        this.hiddenFields = builder.hiddenFields;
        this.editable = builder.editable;
    }

    /**
     * Android uses this to rebuild instances from a Parcel. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<CorePaymentsMoreData> CREATOR = new Parcelable.Creator<CorePaymentsMoreData>() {
        @Override
        public CorePaymentsMoreData createFromParcel(Parcel source) {
            return new CorePaymentsMoreData(source);
        }

        @Override
        public CorePaymentsMoreData[] newArray(int size) {
            return new CorePaymentsMoreData[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: eight strings, then three string lists,
     * then one byte. Adding or reordering a field in one method but not the other moves every
     * later read onto the wrong value.
     */
    protected CorePaymentsMoreData(Parcel in) {
        this.primaryLabel = in.readString();
        this.secondaryLabel = in.readString();
        this.tertiaryLabel = in.readString();
        this.code = in.readString();
        this.type = in.readString();
        this.amount = in.readString();
        this.currency = in.readString();
        this.date = in.readString();
        // createStringArrayList gives null when a null list was written, so a null list comes back
        // as null, not as an empty list.
        this.requiredFields = in.createStringArrayList();
        this.optionalFields = in.createStringArrayList();
        this.hiddenFields = in.createStringArrayList();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.editable = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.primaryLabel);
        dest.writeString(this.secondaryLabel);
        dest.writeString(this.tertiaryLabel);
        dest.writeString(this.code);
        dest.writeString(this.type);
        dest.writeString(this.amount);
        dest.writeString(this.currency);
        dest.writeString(this.date);
        dest.writeStringList(this.requiredFields);
        dest.writeStringList(this.optionalFields);
        dest.writeStringList(this.hiddenFields);
        // The boolean goes out as one byte, 1 for true and 0 for false, to match the read in the
        // Parcel constructor.
        dest.writeByte(this.editable ? (byte) 1 : (byte) 0);
    }

    /**
     * Mutable staging area for values before construction. Any field left unset stays null in the
     * built object, or false for editable.
     */
    public static final class Builder {
        private String primaryLabel;
        private String secondaryLabel;
        private String tertiaryLabel;
        private String code;
        private String type;
        private String amount;
        private String currency;
        private String date;
        private boolean editable;

        private ArrayList<String> requiredFields;
        private ArrayList<String> optionalFields;
        private ArrayList<String> hiddenFields;

        private Builder() {
        }

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setDate(String date) {
            this.date = date;
            return this;
        }

        public Builder setRequiredFields(ArrayList<String> requiredFields) {
            this.requiredFields = requiredFields;
            return this;
        }

        public Builder setOptionalFields(ArrayList<String> optionalFields) {
            this.optionalFields = optionalFields;
            return this;
        }

        public Builder setHiddenFields(ArrayList<String> hiddenFields) {
            this.hiddenFields = hiddenFields;
            return this;
        }

        public CorePaymentsMoreData build() {
            return new CorePaymentsMoreData(this);
        }

        /**
         * Takes code from the response's description and type from its customer reference. Labels,
         * date and lists already set on this builder are kept, and the object is built at once, so
         * no build call is needed afterwards.
         */
        public CorePaymentsMoreData fromDetailsResponse(BasePaymentsDetailsResponse response) {
            this.code = response.getDescription();
            this.type = response.getCustomerReference();
            return new CorePaymentsMoreData(this);
        }

        public Builder setPrimaryLabel(String primaryLabel) {
            this.primaryLabel = primaryLabel;
            return this;
        }

        public Builder setSecondaryLabel(String secondaryLabel) {
            this.secondaryLabel = secondaryLabel;
            return this;
        }

        public Builder setTertiaryLabel(String tertiaryLabel) {
            this.tertiaryLabel = tertiaryLabel;
            return this;
        }
    }
}

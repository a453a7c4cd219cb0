/*
 * Holds an id and name pair, built through a Builder and passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must stay in step: both handle itemId first
 * and itemName second, so reordering one side swaps the fields on read. Equality and hashing use
 * both fields, so two models match only when id and name both match.
 */
package com.mobile.banking.core.util.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.banking.core.ui.components.Selectable2;

import java.util.Objects;

public class SimpleItemModel implements Parcelable, Selectable2 {

    private String itemId;
    private String itemName;

    @Override
    public String getId() {
        return itemName;
    }

    private SimpleItemModel(Builder builder) {
        this.itemId = builder.itemId;
        this.itemName = builder.itemName;
    }

    private SimpleItemModel(Parcel in) {
        itemId = in.readString();
        itemName = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<SimpleItemModel> CREATOR = new Creator<SimpleItemModel>() {
        @Override
        public SimpleItemModel createFromParcel(Parcel in) {
            return new SimpleItemModel(in);
        }

        @Override
        public SimpleItemModel[] newArray(int size) {
            return new SimpleItemModel[size];
        }
    };

    public static Builder builder() {
        return new Builder();
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(itemId);
        parcel.writeString(itemName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemId, itemName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals a SimpleItemModel, even with
        // the same fields.
        if (o == null || getClass() != o.getClass()) return false;
        SimpleItemModel that = (SimpleItemModel) o;
        return Objects.equals(itemId, that.itemId) &&
                Objects.equals(itemName, that.itemName);
    }

    @Override
    public String toString() {
        return new StringBuffer("SimpleItemModel{")
                .append("id='").append(itemId).append('\'')
                .append(", name='").append(itemName).append('\'')
                .append('}').toString();
    }

    public static final class Builder {
        private String itemId;
        private String itemName;

        private Builder() {
        }

        public Builder withItemId(String val) {
            itemId = val;
            return this;
        }

        public Builder withItemName(String val) {
            itemName = val;
            return this;
        }

        /**
         * No validation: any field not set stays null, and null strings are written to and read
         * back from the Parcel as null.
         */
        public SimpleItemModel build() {
            return new SimpleItemModel(this);
        }
    }
}

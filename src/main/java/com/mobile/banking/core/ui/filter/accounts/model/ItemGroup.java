/*
 * Holds one group's key and title as a fixed pair that can be written to and read from a Parcel,
 * so lists of it can travel inside AccountFilterParams.
 */
package com.mobile.banking.core.ui.filter.accounts.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemGroup implements Parcelable {

    public static final Creator<ItemGroup> CREATOR = new Creator<ItemGroup>() {
        @Override
        public ItemGroup createFromParcel(Parcel in) {
            return new ItemGroup(in);
        }

        @Override
        public ItemGroup[] newArray(int size) {
            return new ItemGroup[size];
        }
    };

    private String key;
    private String title;

    public ItemGroup(String key, String title) {
        this.key = key;
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // key is written before title, and the Parcel constructor reads them back in that same
        // order. Swapping either side would exchange the two values.
        parcel.writeString(key);
        parcel.writeString(title);
    }

    protected ItemGroup(Parcel in) {
        key = in.readString();
        title = in.readString();
    }

}

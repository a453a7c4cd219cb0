/*
 * Describes one document type offered within an export format, read by Gson from the code, name
 * and enabled keys. It is parcelled as two strings followed by a one-byte flag, and the Parcel
 * constructor reads them back in that order.
 */
package com.mobile.banking.core.data.model.servicesModel.accounts.operations.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DocumentTypesItem implements Parcelable {
    @SerializedName(value = "code")
    private String code;
    @SerializedName(value = "name")
    private String name;
    /**
     * Being a primitive boolean, an absent flag and a false flag both read as false through
     * getEnabled.
     */
    @SerializedName(value = "enabled")
    private boolean enabled;

    public String getCode() {
        return code;
    }

    public boolean getEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return
                "DocumentTypesItem{" +
                        "code = '" + code + '\'' +
                        ",name = '" + name + '\'' +
                        ",enabled = '" + enabled + '\'' +
                        "}";
    }

    public static final Parcelable.Creator<DocumentTypesItem> CREATOR = new Parcelable.Creator<DocumentTypesItem>() {
        public DocumentTypesItem createFromParcel(Parcel p1) {
            return new DocumentTypesItem(p1);
        }

        public DocumentTypesItem[] newArray(int p1) {
            return new DocumentTypesItem[p1];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        // True is stored as 1 and false as 0; the constructor treats any non-zero byte as true.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
    }

    protected DocumentTypesItem(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.enabled = in.readByte() != 0;
    }
}

/*
 * Names one export file format as a code and a name, read by Gson and parcelled as two strings in
 * code-then-name order, which the Parcel constructor reads back in the same order.
 */
package com.mobile.banking.core.data.model.servicesModel.accounts.operations.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FileFormat implements Parcelable {
    @SerializedName(value = "code")
    private String code;
    @SerializedName(value = "name")
    private String name;

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return
                "FileFormat{" +
                        "code = '" + code + '\'' +
                        ",name = '" + name + '\'' +
                        "}";
    }

    public static final Parcelable.Creator<FileFormat> CREATOR = new Parcelable.Creator<FileFormat>() {
        public FileFormat createFromParcel(Parcel p1) {
            return new FileFormat(p1);
        }

        public FileFormat[] newArray(int p1) {
            return new FileFormat[p1];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing code before name fixes the wire order; swapping the order on only one side would
        // exchange the two values on read.
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    protected FileFormat(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }
}

/*
 * Wraps the list of export formats offered for an operation; Gson fills it from the formats key,
 * and parcelling copies it with writeList and readList.
 */
package com.mobile.banking.core.data.model.servicesModel.accounts.operations.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ExportDocuments implements Parcelable {
    @SerializedName(value = "formats")
    private List<FormatsItem> formats = new ArrayList<>();

    public List<FormatsItem> getFormats() {
        return formats;
    }

    @Override
    public String toString() {
        return
                "ExportDocuments{" +
                        "formats = '" + formats + '\'' +
                        "}";
    }

    public static final Parcelable.Creator<ExportDocuments> CREATOR = new Parcelable.Creator<ExportDocuments>() {
        public ExportDocuments createFromParcel(Parcel p1) {
            return new ExportDocuments(p1);
        }

        public ExportDocuments[] newArray(int p1) {
            return new ExportDocuments[p1];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element with its class name, so readList needs FormatsItem's class
        // loader to rebuild the elements.
        dest.writeList(this.formats);
    }

    protected ExportDocuments(Parcel in) {
        in.readList(this.formats, FormatsItem.class.getClassLoader());
    }
}

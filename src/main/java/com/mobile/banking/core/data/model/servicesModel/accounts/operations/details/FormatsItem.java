/*
 * Pairs one FileFormat with the DocumentTypesItem entries available in it, one element of the
 * formats list in ExportDocuments. Gson fills both from JSON, and parcelling writes the typed list
 * first and the file format second, which the Parcel constructor follows.
 */
package com.mobile.banking.core.data.model.servicesModel.accounts.operations.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormatsItem implements Parcelable {
    @SerializedName(value = "documentTypes")
    private List<DocumentTypesItem> documentTypes;
    @SerializedName(value = "fileFormat")
    private FileFormat fileFormat;

    public List<DocumentTypesItem> getDocumentTypes() {
        return documentTypes;
    }

    public FileFormat getFileFormat() {
        return fileFormat;
    }

    @Override
    public String toString() {
        return
                "FormatsItem{" +
                        "documentTypes = '" + documentTypes + '\'' +
                        ",fileFormat = '" + fileFormat + '\'' +
                        "}";
    }

    public static final Parcelable.Creator<FormatsItem> CREATOR = new Parcelable.Creator<FormatsItem>() {
        public FormatsItem createFromParcel(Parcel p1) {
            return new FormatsItem(p1);
        }

        public FormatsItem[] newArray(int p1) {
            return new FormatsItem[p1];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList omits class names, so the reader rebuilds the elements with
        // DocumentTypesItem.CREATOR; a null list is written as -1 and comes back as null.
        dest.writeTypedList(this.documentTypes);
        dest.writeParcelable(this.fileFormat, flags);
    }

    protected FormatsItem(Parcel in) {
        this.documentTypes = in.createTypedArrayList(DocumentTypesItem.CREATOR);
        this.fileFormat = in.readParcelable(FileFormat.class.getClassLoader());
    }
}

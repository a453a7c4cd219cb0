/*
 * A code-and-name pair, both required by the constructor, that Gson fills from JSON and that
 * travels through a Parcel as two strings, code first. AutomaticNotification writes its type entry
 * through this class without a presence marker, so a DictionaryEntry there takes exactly two
 * string slots.
 */
package com.mobile.banking.core.data.model.servicesModel.events.pages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DictionaryEntry implements Parcelable {

    @SerializedName("code")
    private final String code;
    @SerializedName("name")
    private final String name;

    // Parcelization code

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DictionaryEntry) {
                DictionaryEntry entry = (DictionaryEntry) o;
                if (Intrinsics.areEqual(code, entry.code) && Intrinsics.areEqual(name, entry.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String code = this.code;
        // The hash is 31 times the code hash plus the name hash; with code hash 2 and name hash 3
        // the result is 65.
        int result = (code != null ? code.hashCode() : 0) * 31;
        String name = this.name;
        return result + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DictionaryEntry(code=" + code + ", name=" + name + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        parcel.writeString(code);
        parcel.writeString(name);
    }

    public DictionaryEntry(String code, String name) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.code = code;
        this.name = name;
    }

    public static final Creator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // By Java's left-to-right evaluation, the first readString becomes code and the second
            // name. A null read for either fails the constructor check.
            return new DictionaryEntry(in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new DictionaryEntry[size];
        }
    }

}

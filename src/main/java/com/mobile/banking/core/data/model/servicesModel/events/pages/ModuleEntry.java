/*
 * A code-and-name pair for a module, both required by the constructor, filled by Gson and
 * parcelled as two strings, code first; getCode exposes only the code. AutomaticNotification
 * embeds it optionally by writing a presence int before it, so that marker belongs to the
 * enclosing object, not to this class.
 */
package com.mobile.banking.core.data.model.servicesModel.events.pages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ModuleEntry implements Parcelable {

    @SerializedName("code")
    private final String code;
    @SerializedName("name")
    private final String name;

    public final String getCode() {
        return code;
    }

    // Parcelization code

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ModuleEntry) {
                ModuleEntry entry = (ModuleEntry) o;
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
        // Same scheme as the DictionaryEntry hash: 31 times the code hash plus the name hash, so
        // code hash 1 with name hash 0 gives 31.
        int result = (code != null ? code.hashCode() : 0) * 31;
        String name = this.name;
        return result + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ModuleEntry(code=" + code + ", name=" + name + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        parcel.writeString(code);
        parcel.writeString(name);
    }

    public ModuleEntry(String code, String name) {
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
            // Reads code then name, mirroring writeToParcel; a null string for either fails the
            // constructor check.
            return new ModuleEntry(in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ModuleEntry[size];
        }
    }
}

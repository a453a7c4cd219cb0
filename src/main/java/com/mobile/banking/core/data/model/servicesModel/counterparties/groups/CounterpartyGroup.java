/*
 * Holds a single counterparty group identified by a string id, read from JSON under the key "id"
 * and passed between Android components as a Parcelable. Equality, hashing and text form all come
 * from the id alone. The parcel form is just that one string, so writing an instance and
 * rebuilding it through CREATOR gives back an equal object.
 */
package com.mobile.banking.core.data.model.servicesModel.counterparties.groups;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CounterpartyGroup implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("id")
    private final String id;

    public CounterpartyGroup(String str) {
        this.id = str;
    }

    public final String getId() {
        return this.id;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CounterpartyGroup) {
                if (Intrinsics.areEqual(this.id, ((CounterpartyGroup) obj).id)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.id;
        // A null id hashes to 0, which agrees with equals, since two null ids compare as equal.
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        return "CounterpartyGroup(id=" + this.id + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.id);
    }

    public static final class Creator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            return new CounterpartyGroup(in.readString());
        }

        public final Object[] newArray(int i) {
            return new CounterpartyGroup[i];
        }
    }
}

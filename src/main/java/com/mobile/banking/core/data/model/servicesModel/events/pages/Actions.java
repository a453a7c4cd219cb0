/*
 * Gson model for a single optional requestContact flag that can also be carried in a Parcel. The
 * nullable Boolean is stored as up to two ints, which ParcelCreator.createFromParcel decodes in
 * the same order. The no-argument constructor goes through the default-arguments constructor and
 * yields a null flag.
 */
package com.mobile.banking.core.data.model.servicesModel.events.pages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Actions implements Parcelable {

    @SerializedName("requestContact")
    private final Boolean requestContact;

    // Parcelization code

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Actions) {
                Actions actions = (Actions) o;
                if (Intrinsics.areEqual(requestContact, actions.requestContact)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null gives 0; otherwise Boolean.hashCode applies, which is 1231 for true and 1237 for
        // false.
        Boolean requestContact = this.requestContact;
        return requestContact != null ? requestContact.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Actions(requestContact=" + requestContact + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        // A null value is written as a single 0; otherwise a 1 marker precedes the flag
        Boolean contact = requestContact;
        int value;
        if (requestContact != null) {
            parcel.writeInt(1);
            value = contact.booleanValue() ? 1 : 0;
        } else {
            value = 0;
        }

        parcel.writeInt(value);
    }

    public Actions(Boolean requestContact) {
        this.requestContact = requestContact;
    }

    // Default-arguments constructor: bit 0 of defaultsMask selects null for requestContact
    public Actions(Boolean requestContact, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? (Boolean) null : requestContact);
    }

    public Actions() {
        // Mask 1 sets bit 0, so the default-arguments constructor substitutes null and the object
        // ends up with requestContact null.
        this(null, 1, null);
    }

    public static final Creator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // The first int is the presence marker, and a second int is read only when it is
            // nonzero, where any nonzero value means true. So (1,1) gives true, (1,0) gives false
            // and (0) gives null.
            return new Actions(in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Actions[size];
        }
    }

}

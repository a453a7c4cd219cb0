/*
 * One sort rule for a counterparty page request, made of a field name and an optional direction,
 * serialized to JSON as "name" and "order". Instances are parceled inside
 * CounterpartiesPagesRequest, so writeToParcel and the Creator must keep the same layout. That
 * layout is a presence flag, then the enum constant's name when it is set, then the field name.
 */
package com.mobile.banking.core.data.model.servicesModel.counterparties.pages;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Sorting implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @com.google.gson.annotations.SerializedName("order")
    private final SortOrder order;
    @com.google.gson.annotations.SerializedName("name")
    private final String name;

    public Sorting(SortOrder sortOrder, String str) {
        this.order = sortOrder;
        this.name = str;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Sorting) {
                Sorting sorting = (Sorting) obj;
                if (Intrinsics.areEqual(this.order, sorting.order) && Intrinsics.areEqual(this.name, sorting.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        SortOrder sortOrder = this.order;
        int i = 0;
        // Uses the same 31-multiplier scheme as the request, with null fields counting as 0.
        int hashCode = (sortOrder != null ? sortOrder.hashCode() : 0) * 31;
        String str = this.name;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "Sorting(order=" + this.order + ", name=" + this.name + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        SortOrder sortOrder = this.order;
        if (sortOrder != null) {
            parcel.writeInt(1);
            // Stores the constant's Java name, such as "ASC", not its JSON form, because the
            // reader restores it with Enum.valueOf.
            parcel.writeString(sortOrder.name());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.name);
    }

    public static final class Creator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates the arguments left to right, so the flag and the order are consumed
            // before the name, which matches the write order.
            return new Sorting(in.readInt() != 0 ? Enum.valueOf(SortOrder.class, in.readString()) : null, in.readString());
        }

        public final Object[] newArray(int i) {
            return new Sorting[i];
        }
    }
}

/*
 * Describes the filter part of a counterparty page query: the group ids that results are
 * restricted to, serialized to JSON as "companyGroupIds". It is embedded as the optional filter of
 * CounterpartiesPagesRequest and parceled as a plain string list. Every constructor leaves a
 * non-null list, which is empty when the no-argument constructor is used.
 */
package com.mobile.banking.core.data.model.servicesModel.counterparties.pages;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CounterpartiesFilterDefinition implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @com.google.gson.annotations.SerializedName("companyGroupIds")
    private final List<String> companyGroupIds;

    public CounterpartiesFilterDefinition() {
        // Passes mask 1 so the delegating constructor substitutes an empty list for the null
        // argument.
        this(null, 1, null);
    }

    public CounterpartiesFilterDefinition(List<String> list) {
        Intrinsics.checkParameterIsNotNull(list, "companyGroupIds");
        this.companyGroupIds = list;
    }

    // Falls back to an empty list when bit 0 of the mask is set
    public CounterpartiesFilterDefinition(List list, int i, DefaultConstructorMarker gVar) {
        this((i & 1) != 0 ? CollectionsKt.emptyList() : list);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CounterpartiesFilterDefinition) {
                if (Intrinsics.areEqual(this.companyGroupIds, ((CounterpartiesFilterDefinition) obj).companyGroupIds)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<String> list = this.companyGroupIds;
        return list != null ? list.hashCode() : 0;
    }

    public String toString() {
        return "CounterpartiesFilterDefinition(companyGroupIds=" + this.companyGroupIds + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // writeStringList writes the element count and then each string, and createStringArrayList
        // reads them back into a new ArrayList.
        parcel.writeStringList(this.companyGroupIds);
    }

    public static final class Creator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Because the stored list is never null, the parcel always holds a count here, and the
            // rebuilt list passes the constructor's non-null check.
            return new CounterpartiesFilterDefinition(in.createStringArrayList());
        }

        public final Object[] newArray(int i) {
            return new CounterpartiesFilterDefinition[i];
        }
    }
}

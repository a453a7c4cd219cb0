/*
 * Wraps the list of counterparty groups returned under the JSON key "companyGroups" and carries it
 * across Android parcels. The constructors keep the list non-null: the no-argument form passes
 * mask 1 so the list becomes empty, and the one-argument form rejects null. Parceling writes a
 * count and then each group in order. The Creator reads the count and hands each element to
 * CounterpartyGroup.CREATOR, so both sides must keep the same element layout.
 */
package com.mobile.banking.core.data.model.servicesModel.counterparties.groups;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CounterpartyGroupsResponse implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("companyGroups")
    private final List<CounterpartyGroup> companyGroups;

    public CounterpartyGroupsResponse() {
        // Mask 1 sets bit 0, so the null list argument is ignored and an empty list is stored
        // instead.
        this(null, 1, null);
    }

    public CounterpartyGroupsResponse(List<CounterpartyGroup> list) {
        Intrinsics.checkParameterIsNotNull(list, "companyGroups");
        this.companyGroups = list;
    }

    public final List<CounterpartyGroup> getCompanyGroups() {
        return this.companyGroups;
    }

    // Falls back to an empty list when bit 0 of the mask is set
    public CounterpartyGroupsResponse(List list, int i, DefaultConstructorMarker gVar) {
        this((i & 1) != 0 ? CollectionsKt.emptyList() : list);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CounterpartyGroupsResponse) {
                if (Intrinsics.areEqual(this.companyGroups, ((CounterpartyGroupsResponse) obj).companyGroups)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<CounterpartyGroup> list = this.companyGroups;
        return list != null ? list.hashCode() : 0;
    }

    public String toString() {
        return "CounterpartyGroupsResponse(companyGroups=" + this.companyGroups + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        Collection collection = this.companyGroups;
        // The size goes first so the reader knows how many groups follow; an empty list writes
        // just 0.
        parcel.writeInt(collection.size());
        for (CounterpartyGroup group : (Collection<CounterpartyGroup>) collection) {
            group.writeToParcel(parcel, 0);
        }
    }

    public static final class Creator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            int size = in.readInt();
            ArrayList<CounterpartyGroup> list = new ArrayList<>(size);
            // Counts down from the stored size, so for a size of 3 the loop runs three times, and
            // each call consumes one group's string from the parcel.
            for (; size != 0; size--) {
                list.add((CounterpartyGroup) CounterpartyGroup.CREATOR.createFromParcel(in));
            }
            return new CounterpartyGroupsResponse(list);
        }

        public final Object[] newArray(int i) {
            return new CounterpartyGroupsResponse[i];
        }
    }
}

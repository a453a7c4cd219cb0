/*
 * Carries a counterparty page search to the server as JSON, made of an optional free-text query,
 * an optional group filter, a required list of sort rules and an optional page number. Equality,
 * hashing and text form cover all four fields. Parceling writes the fields in a fixed order, with
 * a 1/0 presence flag before each nullable object. The Creator reads them back in the same order
 * and hands the filter and each sort rule to their own CREATORs.
 */
package com.mobile.banking.core.data.model.servicesModel.counterparties.pages;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CounterpartiesPagesRequest implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @com.google.gson.annotations.SerializedName("query")
    private final String query;
    @com.google.gson.annotations.SerializedName("filter")
    private final CounterpartiesFilterDefinition filter;
    @com.google.gson.annotations.SerializedName("sorting")
    private final List<Sorting> sorting;
    @com.google.gson.annotations.SerializedName("page")
    private final Integer page;

    public CounterpartiesPagesRequest(String str, CounterpartiesFilterDefinition counterpartiesFilterDefinition, List<Sorting> list, Integer num) {
        // Only sorting is required; query, filter and page may each be null.
        Intrinsics.checkParameterIsNotNull(list, "sorting");
        this.query = str;
        this.filter = counterpartiesFilterDefinition;
        this.sorting = list;
        this.page = num;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CounterpartiesPagesRequest) {
                CounterpartiesPagesRequest counterpartiesPagesRequest = (CounterpartiesPagesRequest) obj;
                if (Intrinsics.areEqual(this.query, counterpartiesPagesRequest.query) && Intrinsics.areEqual(this.filter, counterpartiesPagesRequest.filter) && Intrinsics.areEqual(this.sorting, counterpartiesPagesRequest.sorting) && Intrinsics.areEqual(this.page, counterpartiesPagesRequest.page)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.query;
        int i = 0;
        // Combines the fields in declaration order, multiplying the running value by 31 before
        // adding the next field's hash, with null fields adding 0. For example, with no query or
        // filter, an empty sorting list (hash 1) and page 2, the result is (0 + 1) * 31 + 2 = 33.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        CounterpartiesFilterDefinition counterpartiesFilterDefinition = this.filter;
        hashCode = (hashCode + (counterpartiesFilterDefinition != null ? counterpartiesFilterDefinition.hashCode() : 0)) * 31;
        List list = this.sorting;
        hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        Integer num = this.page;
        if (num != null) {
            i = num.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "CounterpartiesPagesRequest(query=" + this.query + ", filter=" + this.filter + ", sorting=" + this.sorting + ", page=" + this.page + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // A nullable string needs no flag because writeString records null itself.
        parcel.writeString(this.query);
        Parcelable parcelable = this.filter;
        // Flag 1 means filter data follows and 0 means the filter was null; the reader checks the
        // same flag before calling the filter's CREATOR.
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        Collection collection = this.sorting;
        parcel.writeInt(collection.size());
        for (Sorting item : (Collection<Sorting>) collection) {
            item.writeToParcel(parcel, 0);
        }
        Integer num = this.page;
        if (num != null) {
            parcel.writeInt(1);
            // The page value is written after its flag only when present, so a null page takes one
            // int and a set page takes two.
            parcel.writeInt(num.intValue());
            return;
        }
        parcel.writeInt(0);
    }

    public static final class Creator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            String query = in.readString();
            // Reads must follow the write order: query, filter flag and data, sort count and
            // rules, then page flag and value.
            CounterpartiesFilterDefinition filter = in.readInt() != 0
                    ? (CounterpartiesFilterDefinition) CounterpartiesFilterDefinition.CREATOR.createFromParcel(in)
                    : null;
            int size = in.readInt();
            ArrayList<Sorting> sorting = new ArrayList<>(size);
            for (; size != 0; size--) {
                sorting.add((Sorting) Sorting.CREATOR.createFromParcel(in));
            }
            Integer page = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            return new CounterpartiesPagesRequest(query, filter, sorting, page);
        }

        public final Object[] newArray(int i) {
            return new CounterpartiesPagesRequest[i];
        }
    }
}

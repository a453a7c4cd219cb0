/*
 * Wraps the list of marketing content items from a JSON response and parcels it for Android.
 * writeToParcel writes a count, then each item's fields directly, with no header or null flag per
 * item. ResponseCreator reads the count and rebuilds that many items through
 * ContextualMarketingContent.CREATOR.
 */
package com.mobile.banking.core.data.model.servicesModel.contextualMarketing;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ContextualMarketingResponse implements Parcelable {

    @SerializedName("contents")
    private final List<ContextualMarketingContent> contents;
    public static final Parcelable.Creator CREATOR = new ResponseCreator();

    public ContextualMarketingResponse(final List<ContextualMarketingContent> contents) {
        this.contents = contents;
    }

    public final List<ContextualMarketingContent> getContents() {
        return contents;
    }

    /**
     * @see Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ContextualMarketingResponse) {
            final ContextualMarketingResponse response = (ContextualMarketingResponse) other;
            // Compares the lists with their own equals, so both the order and each item's field
            // equality count.
            return Intrinsics.areEqual(contents, response.contents);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return contents != null ? contents.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ContextualMarketingResponse(contents=" + contents + ")";
    }

    public static final class ResponseCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(final Parcel in) {
            // Example: a count of 2 makes the loop call the content creator twice, each call
            // consuming one item's full layout; a count of 0 yields an empty list, not null.
            int size = in.readInt();
            final List arrayList = new ArrayList(size);
            while (size != 0) {
                arrayList.add(ContextualMarketingContent.CREATOR.createFromParcel(in));
                --size;
            }
            return new ContextualMarketingResponse(arrayList);
        }

        @Override
        public final Object[] newArray(final int size) {
            return new ContextualMarketingResponse[size];
        }
    }

    /**
     * @see Parcelable#writeToParcel(Parcel, int)
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        final Collection collection = contents;
        // The count goes first so the reader knows how many inline items follow; items are written
        // with flags 0, which the content writer does not use, so their layout is unaffected.
        parcel.writeInt(collection.size());
        final Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            ((ContextualMarketingContent) iterator.next()).writeToParcel(parcel, 0);
        }
    }

}

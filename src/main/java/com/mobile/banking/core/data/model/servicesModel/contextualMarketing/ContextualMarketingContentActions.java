/*
 * Holds one optional requestContact flag, read by Gson and parceled as part of a marketing content
 * item. Equality, the hash and the text output all follow that one nullable Boolean.
 */
package com.mobile.banking.core.data.model.servicesModel.contextualMarketing;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ContextualMarketingContentActions implements Parcelable {

    @SerializedName("requestContact")
    private final Boolean requestContact;

    public ContextualMarketingContentActions(final Boolean requestContact) {
        this.requestContact = requestContact;
    }

    public final Boolean getRequestContact() {
        return requestContact;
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
        if (other instanceof ContextualMarketingContentActions) {
            final ContextualMarketingContentActions actions = (ContextualMarketingContentActions) other;
            return Intrinsics.areEqual(requestContact, actions.requestContact);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Null hashes to 0; a set flag uses Boolean.hashCode.
        return requestContact != null ? requestContact.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ContextualMarketingContentActions(requestContact=" + requestContact + ")";
    }

    public static final Parcelable.Creator CREATOR = new ActionsCreator();

    public static final class ActionsCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(final Parcel in) {
            // Reads the presence int first and only then the value int, so a null takes one int
            // and a set flag takes two. The order inside the conditional matters because both
            // calls consume from the same Parcel position.
            return new ContextualMarketingContentActions(in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null);
        }

        @Override
        public final Object[] newArray(final int size) {
            return new ContextualMarketingContentActions[size];
        }
    }

    /**
     * @see Parcelable#writeToParcel(Parcel, int)
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        final Boolean requestContact = this.requestContact;
        // Encodes three states as ints: null as 0, true as 1 then 1, and false as 1 then 0. The
        // reader must consume exactly this count, because the content item that writes these
        // actions goes on reading right after them.
        if (requestContact != null) {
            parcel.writeInt(1);
            parcel.writeInt(requestContact ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
    }
}

/*
 * Models one dashboard event: an id, a date string, and optional marketing content and automatic
 * notification, bound to JSON through Gson names. writeToParcel and ParcelCreator.createFromParcel
 * must agree on a fixed order: id, date, a presence int plus the marketing content, then a
 * presence int plus the notification. Equality and hashCode cover all four fields. The sibling
 * pages.Event holds the same data but parcels the notification before the marketing content, so
 * the two layouts are not interchangeable.
 */
package com.mobile.banking.core.data.model.servicesModel.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mobile.banking.core.data.model.servicesModel.contextualMarketing.ContextualMarketingContent;
import com.mobile.banking.core.data.model.servicesModel.events.pages.AutomaticNotification;

import kotlin.jvm.internal.Intrinsics;

public final class Event implements Parcelable {

    @SerializedName("id")
    private final String eventId;
    @SerializedName("date")
    private final String eventDate;
    @SerializedName("marketingContent")
    private final ContextualMarketingContent marketingContent;
    @SerializedName("automaticNotification")
    private final AutomaticNotification automaticNotification;

    public final String getEventDate() {
        return eventDate;
    }

    public final ContextualMarketingContent getMarketingContent() {
        return marketingContent;
    }

    public final AutomaticNotification getAutomaticNotification() {
        return automaticNotification;
    }

    // Parcelization code

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Event) {
                Event event = (Event) o;
                // All four fields take part, each compared with null-tolerant equality. Two events
                // whose marketing content is null and whose other fields are equal are therefore
                // equal.
                if (Intrinsics.areEqual(eventId, event.eventId) && Intrinsics.areEqual(eventDate, event.eventDate)
                        && Intrinsics.areEqual(marketingContent, event.marketingContent)
                        && Intrinsics.areEqual(automaticNotification, event.automaticNotification)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String eventId = this.eventId;
        // Standard 31-multiplier chain over the four fields, with null counting as 0. With only
        // eventId set, to hash h, the result is h * 29791 (31 cubed), wrapping on int overflow.
        int result = (eventId != null ? eventId.hashCode() : 0) * 31;
        String eventDate = this.eventDate;
        result = (result + (eventDate != null ? eventDate.hashCode() : 0)) * 31;
        ContextualMarketingContent marketingContent = this.marketingContent;
        result = (result + (marketingContent != null ? marketingContent.hashCode() : 0)) * 31;
        AutomaticNotification automaticNotification = this.automaticNotification;
        return result + (automaticNotification != null ? automaticNotification.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Event(id=" + eventId + ", date=" + eventDate + ", marketingContent=" + marketingContent
                + ", automaticNotification=" + automaticNotification + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        parcel.writeString(eventId);
        parcel.writeString(eventDate);

        ContextualMarketingContent content = marketingContent;
        // Each optional object is preceded by 1 when present and by a lone 0 when absent.
        // createFromParcel reads that int to decide whether to call the nested CREATOR.
        if (marketingContent != null) {
            parcel.writeInt(1);
            content.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        AutomaticNotification notification = automaticNotification;
        if (automaticNotification != null) {
            parcel.writeInt(1);
            notification.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    public Event(String eventId, String eventDate, ContextualMarketingContent marketingContent,
                 AutomaticNotification automaticNotification) {
        // Only the id is mandatory; date, marketing content and notification may be null. A parcel
        // whose id string reads back as null fails here during createFromParcel.
        Intrinsics.checkParameterIsNotNull(eventId, "id");
        this.eventId = eventId;
        this.eventDate = eventDate;
        this.marketingContent = marketingContent;
        this.automaticNotification = automaticNotification;
    }

    public static final Creator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Relies on Java's left-to-right argument evaluation: the first readString is the id
            // and the second the date. Each presence int is read just before the object it guards.
            return new Event(in.readString(), in.readString(), in.readInt() != 0 ?
                    (ContextualMarketingContent) ContextualMarketingContent.CREATOR.createFromParcel(in) : null,
                    in.readInt() != 0 ?
                            (AutomaticNotification) AutomaticNotification.CREATOR.createFromParcel(in) : null);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Event[size];
        }
    }
}

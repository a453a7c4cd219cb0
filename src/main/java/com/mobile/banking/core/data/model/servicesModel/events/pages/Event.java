/*
 * Page-level event model: an id, a date, and optional automatic notification and marketing
 * content, bound by Gson names and parcelable. Unlike the dashboard Event in the parent package,
 * both id and date are mandatory, and the parcel puts the notification before the marketing
 * content. writeToParcel and ParcelCreator.createFromParcel keep that shared order: id, date, a
 * presence int plus notification, then a presence int plus marketing content. EventsPagesResponse
 * parcels a list of these.
 */
package com.mobile.banking.core.data.model.servicesModel.events.pages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mobile.banking.core.data.model.servicesModel.contextualMarketing.ContextualMarketingContent;

import kotlin.jvm.internal.Intrinsics;

public final class Event implements Parcelable {

    @SerializedName("id")
    private final String eventId;
    @SerializedName("date")
    private final String eventDate;
    @SerializedName("automaticNotification")
    private final AutomaticNotification automaticNotification;
    @SerializedName("marketingContent")
    private final ContextualMarketingContent marketingContent;

    public final String getEventDate() {
        return eventDate;
    }

    public final AutomaticNotification getAutomaticNotification() {
        return automaticNotification;
    }

    public final ContextualMarketingContent getMarketingContent() {
        return marketingContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Event) {
                Event event = (Event) o;
                // Two events are equal only when id, date, notification and marketing content all
                // match under null-tolerant equality.
                if (Intrinsics.areEqual(eventId, event.eventId) && Intrinsics.areEqual(eventDate, event.eventDate)
                        && Intrinsics.areEqual(automaticNotification, event.automaticNotification)
                        && Intrinsics.areEqual(marketingContent, event.marketingContent)) {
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
        // 31-multiplier chain in the field order id, date, notification, marketing content.
        // Example: id hash 1 and date hash 1 with both objects null gives ((1 * 31 + 1) * 31) * 31
        // = 30752.
        int result = (eventId != null ? eventId.hashCode() : 0) * 31;
        String eventDate = this.eventDate;
        result = (result + (eventDate != null ? eventDate.hashCode() : 0)) * 31;
        AutomaticNotification automaticNotification = this.automaticNotification;
        result = (result + (automaticNotification != null ? automaticNotification.hashCode() : 0)) * 31;
        ContextualMarketingContent marketingContent = this.marketingContent;
        return result + (marketingContent != null ? marketingContent.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Event(id=" + eventId + ", date=" + eventDate + ", automaticNotification=" + automaticNotification
                + ", marketingContent=" + marketingContent + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        parcel.writeString(eventId);
        parcel.writeString(eventDate);

        AutomaticNotification notification = automaticNotification;
        // A 1 precedes a present notification and a lone 0 marks it absent; the same scheme
        // follows for marketing content.
        if (automaticNotification != null) {
            parcel.writeInt(1);
            notification.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        ContextualMarketingContent content = marketingContent;
        if (marketingContent != null) {
            parcel.writeInt(1);
            content.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    public Event(String eventId, String eventDate, AutomaticNotification automaticNotification,
                 ContextualMarketingContent marketingContent) {
        // Both id and date must be non-null, so a parcel whose id or date reads back null fails
        // here inside createFromParcel.
        Intrinsics.checkParameterIsNotNull(eventId, "id");
        Intrinsics.checkParameterIsNotNull(eventDate, "date");
        this.eventId = eventId;
        this.eventDate = eventDate;
        this.automaticNotification = automaticNotification;
        this.marketingContent = marketingContent;
    }

    public static final Creator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            String id = in.readString();
            String date = in.readString();
            // Each presence int is read immediately before the object it guards, so these two
            // lines must stay in this order to match writeToParcel.
            AutomaticNotification notification = in.readInt() != 0 ? (AutomaticNotification) AutomaticNotification.CREATOR.createFromParcel(in) : null;
            ContextualMarketingContent content = in.readInt() != 0 ? (ContextualMarketingContent) ContextualMarketingContent.CREATOR.createFromParcel(in) : null;
            return new Event(id, date, notification, content);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Event[size];
        }
    }
}

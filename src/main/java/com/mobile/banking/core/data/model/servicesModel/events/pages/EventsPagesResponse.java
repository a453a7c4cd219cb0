/*
 * A page of events returned under the JSON key events, together with search metadata under
 * searchMeta. Both are required by the constructor, so the parcel layout carries no presence
 * markers: the event count, each pages.Event written inline, then the SearchMeta written through
 * its own writeToParcel. ParcelCreator.createFromParcel reads the same sequence back in that
 * order.
 */
package com.mobile.banking.core.data.model.servicesModel.events.pages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EventsPagesResponse implements Parcelable {

    @SerializedName("events")
    private final List<Event> events;
    @SerializedName("searchMeta")
    private final SearchMeta searchMeta;

    public final List<Event> getEvents() {
        return events;
    }

    public final SearchMeta getSearchMeta() {
        return searchMeta;
    }

    // Parcelization code

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EventsPagesResponse) {
                EventsPagesResponse response = (EventsPagesResponse) o;
                if (Intrinsics.areEqual(events, response.events)
                        && Intrinsics.areEqual(searchMeta, response.searchMeta)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Event> events = this.events;
        int result = (events != null ? events.hashCode() : 0) * 31;
        SearchMeta searchMeta = this.searchMeta;
        return result + (searchMeta != null ? searchMeta.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EventsPagesResponse(events=" + events + ", searchMeta=" + searchMeta + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        List<Event> eventList = events;
        // Unlike DashboardEventsResponse there is no null check, because the constructor
        // guarantees a list. An empty list writes just the count 0 before the metadata.
        parcel.writeInt(eventList.size());
        for (Event it : eventList) {
            it.writeToParcel(parcel, 0);
        }

        searchMeta.writeToParcel(parcel, 0);
    }

    public EventsPagesResponse(List<Event> events, SearchMeta searchMeta) {
        Intrinsics.checkParameterIsNotNull(events, "events");
        Intrinsics.checkParameterIsNotNull(searchMeta, "searchMeta");
        this.events = events;
        this.searchMeta = searchMeta;
    }

    public static final Creator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            List<Event> events;
            int size;
            // The count read first sizes the list and is then counted down to zero, reading one
            // Event per step, so a count of 3 runs the loop three times. A negative count makes
            // the ArrayList constructor throw before the loop starts.
            for (events = new ArrayList<>(size = in.readInt()); size != 0; --size) {
                events.add((Event) Event.CREATOR.createFromParcel(in));
            }
            // Metadata is read only after every event, because writeToParcel places it last.
            SearchMeta meta = (SearchMeta) SearchMeta.CREATOR.createFromParcel(in);
            return new EventsPagesResponse(events, meta);
        }

        @Override
        public final Object[] newArray(int size) {
            return new EventsPagesResponse[size];
        }
    }


}

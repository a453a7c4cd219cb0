/*
 * Wraps the dashboard events received under the JSON key events so they can travel inside an
 * Android Parcel. writeToParcel and ParcelCreator.createFromParcel share one layout: a presence
 * int, then, when the list exists, its size and each Event written inline. Equality and hashing
 * delegate to the list, so two responses match when their lists hold equal events in the same
 * order.
 */
package com.mobile.banking.core.data.model.servicesModel.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder of dashboard events.
 */
public final class DashboardEventsResponse implements Parcelable {

    @SerializedName("events")
    private final List<Event> events;

    public final List<Event> getEvents() {
        return events;
    }

    // Parcelization code

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once; otherwise only another DashboardEventsResponse with an
        // equal list matches, and two null lists count as equal.
        if (this != o) {
            if (o instanceof DashboardEventsResponse) {
                DashboardEventsResponse response = (DashboardEventsResponse) o;
                if (Intrinsics.areEqual(events, response.events)) {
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
        return events != null ? events.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DashboardEventsResponse(events=" + events + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        List<Event> eventList = events;
        // A null list writes just 0, while an empty list writes 1 then size 0, so the reader can
        // tell them apart. Every element must be non-null, since each one is asked to write
        // itself.
        if (events != null) {
            parcel.writeInt(1);
            parcel.writeInt(eventList.size());

            for (Event it : eventList) {
                it.writeToParcel(parcel, 0);
            }

        } else {
            parcel.writeInt(0);
        }
    }

    public DashboardEventsResponse(List<Event> events) {
        this.events = events;
    }

    public static final Creator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            List<Event> list;
            // Mirrors writeToParcel exactly: presence flag, count, then one Event per count, each
            // consuming its own fields from the parcel.
            if (in.readInt() != 0) {
                int size = in.readInt();
                list = new ArrayList<>(size);
                int i = 0;

                while (i < size) {
                    list.add((Event) Event.CREATOR.createFromParcel(in));
                    ++i;
                }
            } else {
                list = null;
            }

            return new DashboardEventsResponse(list);
        }

        @Override
        public final Object[] newArray(int size) {
            return new DashboardEventsResponse[size];
        }
    }
}

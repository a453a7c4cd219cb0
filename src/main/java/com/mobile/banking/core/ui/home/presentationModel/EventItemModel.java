/*
 * Immutable value that carries an event's title, date, message, optional icon and a nested
 * Parcelable payload, so it can travel between Android components inside a Parcel. writeToParcel
 * and the nested Creator must agree field for field: three strings, then an icon presence marker
 * and value, then the payload, read back in that same order. equals and hashCode both cover all
 * five fields, so two models with equal contents act as the same map key or list entry.
 */
package com.mobile.banking.core.ui.home.presentationModel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class EventItemModel implements Parcelable {
    /**
     * Framework hook that rebuilds instances from a Parcel; it delegates to
     * Creator.createFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Creator();


    private final String title;
    private final String date;
    private final String message;
    /**
     * The only field allowed to be null; the constructor checks the other four.
     */
    private final Integer icon;
    private final Parcelable detailsData;

    /**
     * Rejects a null title, date, message or detailsData through the Kotlin null check, so a model
     * never holds null in those fields; icon is the only optional value.
     */
    public EventItemModel(String title, String date, String message, Integer icon, Parcelable detailsData) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(date, "date");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(detailsData, "detailsData");
        this.title = title;
        this.date = date;
        this.message = message;
        this.icon = icon;
        this.detailsData = detailsData;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDate() {
        return date;
    }

    public final String getMessage() {
        return message;
    }

    public final Integer getIcon() {
        return icon;
    }

    public final Parcelable getDetailsData() {
        return detailsData;
    }




    /**
     * Returns 0 because no field carries a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EventItemModel) {
                EventItemModel model = (EventItemModel)o;
                if (Intrinsics.areEqual(this.title, model.title) && Intrinsics.areEqual(this.date, model.date) && Intrinsics.areEqual(this.message, model.message) && Intrinsics.areEqual(this.icon, model.icon) && Intrinsics.areEqual(this.detailsData, model.detailsData)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the five field hashes with multiplier 31 and treats null as 0: with a title hash of 1
     * and every other field null, the result is 1*31*31*31*31 = 923521.
     */
    public int hashCode() {
        String text = this.title;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.date;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.message;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Integer iconValue = this.icon;
        result = (result + (iconValue != null ? iconValue.hashCode() : 0)) * 31;
        Parcelable details = this.detailsData;
        return result + (details != null ? details.hashCode() : 0);
    }

    public String toString() {
        return "EventItemModel(title=" + this.title + ", date=" + this.date + ", message=" + this.message + ", icon=" + this.icon + ", detailsData=" + this.detailsData + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.title);
        parcel.writeString(this.date);
        parcel.writeString(this.message);
        Integer iconValue = this.icon;
        int value;
        // a present icon is written as a 1 marker followed by its value
        if (iconValue != null) {
            parcel.writeInt(1);
            value = iconValue;
        } else {
            // An absent icon is written as a single 0, which the reader takes as the marker and
            // then skips the value read.
            value = 0;
        }

        parcel.writeInt(value);
        // The payload goes last, to match the final readParcelable in Creator.
        parcel.writeParcelable(this.detailsData, flags);
    }

    public static final class Creator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Arguments are evaluated left to right, so the reads consume the Parcel in the exact
            // order writeToParcel wrote it; the payload is loaded with this class's class loader.
            EventItemModel model = new EventItemModel(in.readString(), in.readString(), in.readString(), in.readInt() != 0 ? in.readInt() : null, (Parcelable)in.readParcelable(EventItemModel.class.getClassLoader()));
            return model;
        }

        /**
         * Gives the framework a sized array when it unparcels arrays of models.
         */
        public final Object[] newArray(int size) {
            return new EventItemModel[size];
        }
    }



}

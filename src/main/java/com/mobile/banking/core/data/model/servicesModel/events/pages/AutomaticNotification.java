/*
 * Describes an automatic notification: an id, a description, optional see-more text and title, a
 * required type entry and an optional module entry. The constructor rejects a null id, description
 * or type. writeToParcel relies on that by writing type without a presence marker, while module
 * gets a marker because it may be null. ParcelCreator.createFromParcel reads the four strings, the
 * type and the optional module in exactly that order. Equality and hashing cover all six fields.
 */
package com.mobile.banking.core.data.model.servicesModel.events.pages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AutomaticNotification implements Parcelable {

    @SerializedName("id")
    private final String notificationId;
    @SerializedName("description")
    private final String description;
    @SerializedName("seeMore")
    private final String seeMore;
    @SerializedName("title")
    private final String title;
    @SerializedName("type")
    private final DictionaryEntry type;
    @SerializedName("module")
    private final ModuleEntry module;

    public final String getDescription() {
        return description;
    }

    public final String getTitle() {
        return title;
    }

    public final ModuleEntry getModule() {
        return module;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AutomaticNotification) {
                AutomaticNotification notification = (AutomaticNotification) o;
                // All six fields are compared with null-tolerant equality, including the nested
                // type and module entries.
                if (Intrinsics.areEqual(notificationId, notification.notificationId)
                        && Intrinsics.areEqual(description, notification.description)
                        && Intrinsics.areEqual(seeMore, notification.seeMore)
                        && Intrinsics.areEqual(title, notification.title)
                        && Intrinsics.areEqual(type, notification.type)
                        && Intrinsics.areEqual(module, notification.module)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String notificationId = this.notificationId;
        // 31-multiplier chain over six fields, with null as 0. The id hash ends up multiplied by
        // 31 to the fifth power, 28629151, wrapping on int overflow.
        int result = (notificationId != null ? notificationId.hashCode() : 0) * 31;
        String description = this.description;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        String seeMore = this.seeMore;
        result = (result + (seeMore != null ? seeMore.hashCode() : 0)) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        DictionaryEntry type = this.type;
        result = (result + (type != null ? type.hashCode() : 0)) * 31;
        ModuleEntry module = this.module;
        return result + (module != null ? module.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AutomaticNotification(id=" + notificationId + ", description=" + description + ", seeMore=" + seeMore
                + ", title=" + title + ", type=" + type + ", module=" + module + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        parcel.writeString(notificationId);
        parcel.writeString(description);
        parcel.writeString(seeMore);
        parcel.writeString(title);
        // Written inline with no presence int, because the reader calls DictionaryEntry.CREATOR
        // unconditionally. Adding a marker here means changing createFromParcel at the same time.
        type.writeToParcel(parcel, 0);
        ModuleEntry moduleEntry = module;
        // Module is optional: a 1 followed by its code and name, or a lone 0.
        if (module != null) {
            parcel.writeInt(1);
            moduleEntry.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    public AutomaticNotification(String notificationId, String description, String seeMore, String title,
                                 DictionaryEntry type, ModuleEntry module) {
        // seeMore, title and module are the only fields allowed to be null.
        Intrinsics.checkParameterIsNotNull(notificationId, "id");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.notificationId = notificationId;
        this.description = description;
        this.seeMore = seeMore;
        this.title = title;
        this.type = type;
        ModuleEntry module2 = module;
        this.module = module2;
    }

    public static final Creator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // The locals fix the read order explicitly: id, description, seeMore, title, the same
            // order writeToParcel uses for the strings.
            String id = in.readString();
            String description = in.readString();
            String seeMore = in.readString();
            String title = in.readString();
            // No presence int is consumed before type, matching writeToParcel. A module follows
            // only if the next int is nonzero.
            DictionaryEntry type = (DictionaryEntry) DictionaryEntry.CREATOR.createFromParcel(in);
            ModuleEntry module = in.readInt() != 0 ? (ModuleEntry) ModuleEntry.CREATOR.createFromParcel(in) : null;
            return new AutomaticNotification(id, description, seeMore, title, type, module);
        }

        @Override
        public final Object[] newArray(int size) {
            return new AutomaticNotification[size];
        }
    }
}

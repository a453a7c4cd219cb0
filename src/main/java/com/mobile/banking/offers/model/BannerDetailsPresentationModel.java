/*
 * Immutable parcelable holder of everything the banner details screen shows. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: title, message, label id, date, id,
 * image Uri, learn-more URL, then the two flags as ints. Changing one side without the other mixes
 * up fields when the model passes through an Intent. The constructor rejects null title, message,
 * date and id, while imageUri and learnMoreUrl may be null.
 */
package com.mobile.banking.offers.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class BannerDetailsPresentationModel implements Parcelable {

    private final String title;
    private final String message;
    /**
     * Drawable resource id supplied by the mapper; it is carried through the parcel but has no
     * getter.
     */
    private final int labelResId;
    private final String date;
    private final String id;
    private final Uri imageUri;
    private final String learnMoreUrl;
    private final boolean showContactButton;
    private final boolean showLearnMore;

    /**
     * Rebuilds the model on the receiving side of an Intent extra.
     */
    public static final Parcelable.Creator CREATOR = (Parcelable.Creator)(new Parcelable.Creator() {

        public BannerDetailsPresentationModel createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Reads run in exactly the order writeToParcel writes; each flag int becomes true when
            // non-zero, so a written 1 reads back as true.
            return new BannerDetailsPresentationModel(in.readString(), in.readString(), in.readInt(), in.readString(), in.readString(), (Uri)in.readParcelable(BannerDetailsPresentationModel.class.getClassLoader()), in.readString(), in.readInt() != 0, in.readInt() != 0);
        }

        public BannerDetailsPresentationModel[] newArray(int size) {
            return new BannerDetailsPresentationModel[size];
        }
    });

    public final String getTitle() {
        return this.title;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getId() {
        return this.id;
    }

    public final Uri getImageUri() {
        return this.imageUri;
    }

    public final String getLearnMoreUrl() {
        return this.learnMoreUrl;
    }

    public final boolean getShowContactButton() {
        return this.showContactButton;
    }

    public final boolean getShowLearnMore() {
        return this.showLearnMore;
    }

    public BannerDetailsPresentationModel(String title,
                                          String message,
                                          int labelResId,
                                          String date,
                                          String id,
                                          Uri imageUri,
                                          String learnMoreUrl,
                                          boolean showContactButton, boolean showLearnMore) {
        // These checks throw at construction, so a parcel carrying a null title, message, date or
        // id fails to unparcel rather than yielding a partial model.
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(date, "date");
        Intrinsics.checkParameterIsNotNull(id, "id");
        this.title = title;
        this.message = message;
        this.labelResId = labelResId;
        this.date = date;
        this.id = id;
        this.imageUri = imageUri;
        this.learnMoreUrl = learnMoreUrl;

        this.showContactButton = showContactButton;

        this.showLearnMore = showLearnMore;
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.title);
        parcel.writeString(this.message);
        parcel.writeInt(this.labelResId);
        parcel.writeString(this.date);
        parcel.writeString(this.id);
        // The Uri goes in as a Parcelable, which is why createFromParcel needs a class loader to
        // read it back.
        parcel.writeParcelable((Parcelable)this.imageUri, flags);
        parcel.writeString(this.learnMoreUrl);
        // Flags are stored as 1 or 0 because the parcel calls used here carry ints, not booleans.
        parcel.writeInt(this.showContactButton ? 1 : 0);
        parcel.writeInt(this.showLearnMore ? 1 : 0);
    }

}

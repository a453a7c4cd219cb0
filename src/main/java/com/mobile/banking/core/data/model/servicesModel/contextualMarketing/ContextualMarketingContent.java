/*
 * Immutable marketing content item, read from JSON by Gson and passed between Android components
 * as a Parcelable. Equality covers all nine fields, and hashCode and toString are built from the
 * same fields, so two items with equal fields compare equal and share a hash. Parceling writes
 * seven strings, then the company id list, then a presence flag and the inline actions.
 * ContentCreator reads them back in that order. ContextualMarketingResponse relies on the same
 * layout when it writes items without headers.
 */
package com.mobile.banking.core.data.model.servicesModel.contextualMarketing;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ContextualMarketingContent implements Parcelable {

    @SerializedName("id")
    private final String id;
    @SerializedName("placeholderId")
    private final String placeholderId;
    @SerializedName("title")
    private final String title;
    @SerializedName("textHeader")
    private final String textHeader;
    @SerializedName("textContent")
    private final String textContent;
    @SerializedName("graphicContentId")
    private final String graphicContentId;
    @SerializedName("linkTo")
    private final String linkTo;
    /**
     * Kept as the list object passed in, not a copy; it takes part in equals, hashCode and
     * parceling.
     */
    @SerializedName("targetCompanyIds")
    private final List<String> targetCompanyIds;
    @SerializedName("actions")
    private final ContextualMarketingContentActions actions;

    /**
     * Stores every argument as given, with no null checks, so any field may be null and the
     * methods below handle null for each field.
     */
    public ContextualMarketingContent(final String id, final String placeholderId, final String title, final String textHeader, final String textContent,
                                      final String graphicContentId, final String linkTo, final List<String> targetCompanyIds, final ContextualMarketingContentActions actions) {
        this.id = id;
        this.placeholderId = placeholderId;
        this.title = title;
        this.textHeader = textHeader;
        this.textContent = textContent;
        this.graphicContentId = graphicContentId;
        this.linkTo = linkTo;
        this.targetCompanyIds = targetCompanyIds;
        this.actions = actions;
    }

    public final String getId() {
        return id;
    }

    public final String getPlaceholderId() {
        return placeholderId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTextHeader() {
        return textHeader;
    }

    public final String getTextContent() {
        return textContent;
    }

    public final String getGraphicContentId() {
        return graphicContentId;
    }

    public final String getLinkTo() {
        return linkTo;
    }

    public final ContextualMarketingContentActions getActions() {
        return actions;
    }

    /**
     * @see Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        // Zero: no file descriptors are among the written values.
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        // The same instance returns true at once, before any field comparison.
        if (this == other) {
            return true;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null fields
        // never throw here; the list and the actions compare through their own equals.
        if (other instanceof ContextualMarketingContent) {
            final ContextualMarketingContent content = (ContextualMarketingContent) other;
            return Intrinsics.areEqual(id, content.id) && Intrinsics.areEqual(placeholderId, content.placeholderId) && Intrinsics.areEqual(title, content.title)
                    && Intrinsics.areEqual(textHeader, content.textHeader) && Intrinsics.areEqual(textContent, content.textContent)
                    && Intrinsics.areEqual(graphicContentId, content.graphicContentId) && Intrinsics.areEqual(linkTo, content.linkTo)
                    && Intrinsics.areEqual(targetCompanyIds, content.targetCompanyIds) && Intrinsics.areEqual(actions, content.actions);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Standard hash with a multiplier of 31 and 0 for each null field. Worked example: if
        // every field is null, the result is 0. If only id is set, with hash h, the eight later
        // steps each multiply by 31, giving h times 31 to the eighth power, wrapped to an int.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (placeholderId != null ? placeholderId.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (textHeader != null ? textHeader.hashCode() : 0);
        result = 31 * result + (textContent != null ? textContent.hashCode() : 0);
        result = 31 * result + (graphicContentId != null ? graphicContentId.hashCode() : 0);
        result = 31 * result + (linkTo != null ? linkTo.hashCode() : 0);
        result = 31 * result + (targetCompanyIds != null ? targetCompanyIds.hashCode() : 0);
        result = 31 * result + (actions != null ? actions.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, including the list and the actions through their own toString.
        return "ContextualMarketingContent(id=" + id + ", placeholderId=" + placeholderId + ", title=" + title + ", textHeader=" + textHeader + ", textContent="
                + textContent + ", graphicContentId=" + graphicContentId + ", linkTo=" + linkTo + ", targetCompanyIds=" + targetCompanyIds + ", actions=" + actions
                + ")";
    }

    /**
     * Raw Creator type, so createFromParcel returns Object and callers have to cast the result.
     */
    public static final Parcelable.Creator CREATOR = new ContentCreator();

    public static final class ContentCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(final Parcel in) {
            // Java evaluates arguments left to right, so the reads run in write order: seven
            // strings, the id list, then a presence flag and the actions. The actions are read inline
            // through their CREATOR, with no class-name header, matching how writeToParcel writes them.
            return new ContextualMarketingContent(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.createStringArrayList(), in.readInt() != 0 ? (ContextualMarketingContentActions) ContextualMarketingContentActions.CREATOR.createFromParcel(in) : null);
        }

        @Override
        public final Object[] newArray(final int size) {
            // Allocates an array of this class, so the returned Object[] can be cast to
            // ContextualMarketingContent[].
            return new ContextualMarketingContent[size];
        }
    }

    /**
     * @see Parcelable#writeToParcel(Parcel, int)
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(id);
        parcel.writeString(placeholderId);
        parcel.writeString(title);
        parcel.writeString(textHeader);
        parcel.writeString(textContent);
        parcel.writeString(graphicContentId);
        parcel.writeString(linkTo);
        // A null list is written as a marker that createStringArrayList turns back into null.
        parcel.writeStringList(targetCompanyIds);
        // Written inline rather than with writeParcelable, so no class name precedes it, and the
        // reader calls the actions CREATOR directly. A leading flag marks whether actions are present.
        if (actions != null) {
            parcel.writeInt(1);
            actions.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }
}

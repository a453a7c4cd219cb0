/*
 * Carries one contact request as an immutable value object with six non-null strings: content,
 * company, email, phone, contact hours and comment. Gson maps each field through its
 * SerializedName key, and Android can pass the object between components as a Parcelable. The
 * nested builder collects fields one at a time before build() calls the checking constructor. The
 * parcel has no keys, so writeToParcel and the creator must keep the same field order. equals,
 * hashCode and toString all cover the same six fields.
 */
package com.mobile.banking.offers.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RequestOfContactRequest implements Parcelable {

    @SerializedName("contentId")
    private final String contentId;
    @SerializedName("companyId")
    private final String companyId;
    @SerializedName("email")
    private final String email;
    @SerializedName("phone")
    private final String phone;
    @SerializedName("contactHours")
    private final String contactHours;
    @SerializedName("comment")
    private final String comment;

    public final String getContentId() {
        return this.contentId;
    }

    public final String getCompanyId() {
        return this.companyId;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getContactHours() {
        return this.contactHours;
    }

    public final String getComment() {
        return this.comment;
    }

    /**
     * Each argument goes through Intrinsics.checkParameterIsNotNull, which throws on null, so
     * every field is non-null once construction succeeds. hashCode depends on this because it
     * calls hashCode on each field without a null guard.
     */
    public RequestOfContactRequest(String contentId, String companyId, String email, String phone, String contactHours, String comment) {
        Intrinsics.checkParameterIsNotNull(contentId, "contentId");
        Intrinsics.checkParameterIsNotNull(companyId, "companyId");
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(contactHours, "contactHours");
        Intrinsics.checkParameterIsNotNull(comment, "comment");
        this.contentId = contentId;
        this.companyId = companyId;
        this.email = email;
        this.phone = phone;
        this.contactHours = contactHours;
        this.comment = comment;
    }

    /**
     * Every field starts as an empty string, and each setter rejects null. A build() that leaves
     * some setters uncalled therefore still passes the constructor's checks, and the unset fields
     * stay empty. Setters return this so calls can be chained.
     */
    public static final class RequestOfContactRequestBuilder {
        private String contentId = "";
        private String companyId = "";
        private String email = "";
        private String phone = "";
        private String contactHours = "";
        private String comment = "";

        public final RequestOfContactRequestBuilder setContentId(String contentId) {
            Intrinsics.checkParameterIsNotNull(contentId, "contentId");
            this.contentId = contentId;
            return this;
        }

        public final RequestOfContactRequestBuilder setCompanyId(String companyId) {
            Intrinsics.checkParameterIsNotNull(companyId, "companyId");
            this.companyId = companyId;
            return this;
        }

        public final RequestOfContactRequestBuilder setEmail(String email) {
            Intrinsics.checkParameterIsNotNull(email, "email");
            this.email = email;
            return this;
        }

        public final RequestOfContactRequestBuilder setPhone(String phone) {
            Intrinsics.checkParameterIsNotNull(phone, "phone");
            this.phone = phone;
            return this;
        }

        public final RequestOfContactRequestBuilder setContactHours(String contactHours) {
            Intrinsics.checkParameterIsNotNull(contactHours, "contactHours");
            this.contactHours = contactHours;
            return this;
        }

        public final RequestOfContactRequestBuilder setComment(String comment) {
            Intrinsics.checkParameterIsNotNull(comment, "comment");
            this.comment = comment;
            return this;
        }

        /**
         * Copies the builder's current values into a new instance. Setters called later change
         * only the builder, not objects it has already built.
         */
        public final RequestOfContactRequest build() {
            return new RequestOfContactRequest(this.contentId, this.companyId, this.email, this.phone, this.contactHours, this.comment);
        }
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The write order is contentId, companyId, email, phone, contactHours, comment.
        // createFromParcel reads positionally in that same order, so adding or reordering a field
        // means changing both methods together.
        parcel.writeString(this.contentId);
        parcel.writeString(this.companyId);
        parcel.writeString(this.email);
        parcel.writeString(this.phone);
        parcel.writeString(this.contactHours);
        parcel.writeString(this.comment);
    }

    public static final class RequestOfContactRequestCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // The six readString calls are evaluated left to right, matching the write order. If
            // the parcel yields null for any of them, the constructor throws.
            return new RequestOfContactRequest(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Android uses this to allocate typed arrays when it unparcels lists of these objects.
            return new RequestOfContactRequest[size];
        }
    }

    /**
     * Android finds the unparceling creator through a public static field named CREATOR.
     */
    public static final Creator CREATOR = (Creator) (new RequestOfContactRequest.RequestOfContactRequestCreator());

    @Override
    public boolean equals(Object o) {
        // Identical references are equal at once. Otherwise the other object must be a
        // RequestOfContactRequest whose six fields are all equal according to Intrinsics.areEqual.
        if (this != o) {
            if (o instanceof RequestOfContactRequest) {
                RequestOfContactRequest other = (RequestOfContactRequest) o;
                if (Intrinsics.areEqual(this.contentId, other.contentId) && Intrinsics.areEqual(this.companyId, other.companyId) && Intrinsics.areEqual(this.email, other.email) && Intrinsics.areEqual(this.phone, other.phone) && Intrinsics.areEqual(this.contactHours, other.contactHours) && Intrinsics.areEqual(this.comment, other.comment)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Computes contentId·31⁵ + companyId·31⁴ + email·31³ + phone·31² + contactHours·31 +
        // comment, using each field's hash in int arithmetic that wraps on overflow. Equal objects
        // therefore get equal hashes, as equals requires.
        int result = this.contentId.hashCode() * 31 + this.companyId.hashCode();
        // Folds the email and phone steps into one line; it gives the same result as two separate
        // multiply-and-add steps.
        result = (result * 31 + this.email.hashCode()) * 31 + this.phone.hashCode();
        result = result * 31 + this.contactHours.hashCode();
        return result * 31 + this.comment.hashCode();
    }

    @Override
    public String toString() {
        return "RequestOfContactRequest(contentId=" + this.contentId + ", companyId=" + this.companyId + ", email=" + this.email + ", phone=" + this.phone + ", contactHours=" + this.contactHours + ", comment=" + this.comment + ")";
    }
}

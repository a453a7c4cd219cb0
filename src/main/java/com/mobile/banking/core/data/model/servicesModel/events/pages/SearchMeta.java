/*
 * Paging metadata returned with a search: current page, page size, a search token, size and total
 * counts, read by Gson and passed between Android components as a Parcelable. writeToParcel writes
 * the six values in declaration order, and SearchMetaCreator reads them back in that same order
 * directly into the constructor, so the two must change together. The constructor rejects a null
 * searchToken, so every instance built through it, including one recreated from a parcel, carries
 * a token. Only page, searchToken and totalPages have getters.
 */
package com.mobile.banking.core.data.model.servicesModel.events.pages;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SearchMeta implements Parcelable {

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new SearchMetaCreator();
    @SerializedName("page")
    private final int page;
    @SerializedName("pageSize")
    private final int pageSize;
    @SerializedName("searchToken")
    private final String searchToken;
    @SerializedName("size")
    private final int size;
    @SerializedName("totalElements")
    private final int totalElements;
    @SerializedName("totalPages")
    private final int totalPages;

    public static final class SearchMetaCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Argument order matches the write order of page, pageSize, searchToken, size,
            // totalElements and totalPages; reading out of order would silently shift values
            // between fields.
            return new SearchMeta(in.readInt(), in.readInt(), in.readString(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new SearchMeta[size];
        }
    }

    public SearchMeta(int page, int pageSize, String searchToken, int size, int totalElements, int totalPages) {
        Intrinsics.checkParameterIsNotNull(searchToken, "searchToken");
        this.page = page;
        this.pageSize = pageSize;
        this.searchToken = searchToken;
        this.size = size;
        this.totalElements = totalElements;
        this.totalPages = totalPages;
    }

    public final int getPage() {
        return this.page;
    }

    public final String getSearchToken() {
        return this.searchToken;
    }

    public final int getTotalPages() {
        return this.totalPages;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SearchMeta) {
                SearchMeta searchMeta = (SearchMeta) obj;
                if (this.page == searchMeta.page) {
                    if (this.pageSize == searchMeta.pageSize) {
                        // Each of the six fields must match; the first mismatch in declaration
                        // order returns false.
                        if ((!Intrinsics.areEqual(this.searchToken, searchMeta.searchToken)) || this.size != searchMeta.size) {
                            return false;
                        }
                        if (this.totalElements == searchMeta.totalElements) {
                            if (this.totalPages == searchMeta.totalPages) {
                                return true;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: page 1 and pageSize 20 give (1*31+20)*31 = 1581 before the token, size and
        // totals are folded in the same way.
        int result = ((this.page * 31) + this.pageSize) * 31;
        String str = this.searchToken;
        return (((result + (str != null ? str.hashCode() : 0)) * 31 + this.size) * 31 + this.totalElements) * 31 + this.totalPages;
    }

    @Override
    public String toString() {
        return "SearchMeta(page=" + this.page + ", pageSize=" + this.pageSize + ", searchToken=" + this.searchToken + ", size=" + this.size + ", totalElements=" + this.totalElements + ", totalPages=" + this.totalPages + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must stay in step with SearchMetaCreator.createFromParcel.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.page);
        parcel.writeInt(this.pageSize);
        parcel.writeString(this.searchToken);
        parcel.writeInt(this.size);
        parcel.writeInt(this.totalElements);
        parcel.writeInt(this.totalPages);
    }
}

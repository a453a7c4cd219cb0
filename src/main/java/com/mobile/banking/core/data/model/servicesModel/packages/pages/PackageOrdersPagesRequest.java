/*
 * Describes one page request for a package's orders: a free-text query, a list of sort rules and a
 * page number. Callers build it through this builder and the nested Sorting builder. The private
 * constructor copies the builder's values as they are, so anything not set stays null or 0. Gson
 * maps the three fields to JSON keys, and the Parcelable side writes query, sorting list and page
 * in that order, which the Parcel constructor reads back identically.
 */
package com.mobile.banking.core.data.model.servicesModel.packages.pages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PackageOrdersPagesRequest implements Parcelable {

    public static final Creator<PackageOrdersPagesRequest> CREATOR = new Creator<PackageOrdersPagesRequest>() {
        @Override
        public PackageOrdersPagesRequest createFromParcel(Parcel parcel) {
            return new PackageOrdersPagesRequest(parcel);
        }

        @Override
        public PackageOrdersPagesRequest[] newArray(int i) {
            return new PackageOrdersPagesRequest[i];
        }
    };
    @SerializedName("query")
    private String query;
    @SerializedName("sorting")
    private List<Sorting> sorting;
    @SerializedName("page")
    private int page;

    public String getQuery() {
        return query;
    }

    /**
     * Takes the list reference from the builder as is, so later changes to that list also show in
     * the request.
     */
    private PackageOrdersPagesRequest(PackageOrdersPagesRequestBuilder builder) {
        query = builder.query;
        sorting = builder.sorting;
        page = builder.page;
    }

    public static PackageOrdersPagesRequestBuilder builder() {
        return new PackageOrdersPagesRequestBuilder();
    }

    /**
     * Each with-method overwrites its field and returns the same builder for chaining; build works
     * with nothing set, giving a null query and sorting and page 0.
     */
    public static final class PackageOrdersPagesRequestBuilder {
        private String query;
        private List<Sorting> sorting;
        private int page;

        private PackageOrdersPagesRequestBuilder() {
        }

        public PackageOrdersPagesRequestBuilder withQuery(String query) {
            this.query = query;
            return this;
        }

        public PackageOrdersPagesRequestBuilder withSorting(List<Sorting> sorting) {
            this.sorting = sorting;
            return this;
        }

        public PackageOrdersPagesRequestBuilder withPage(int page) {
            this.page = page;
            return this;
        }

        public PackageOrdersPagesRequest build() {
            return new PackageOrdersPagesRequest(this);
        }
    }

    /**
     * One sort rule as a name plus an order string, created only through its builder or from a
     * Parcel; it has no getters, so its values are read only through Gson or the Parcel.
     */
    public static class Sorting implements Parcelable {
        public static final Creator<Sorting> CREATOR = new Creator<Sorting>() {
            @Override
            public Sorting createFromParcel(Parcel parcel) {
                return new Sorting(parcel);
            }

            @Override
            public Sorting[] newArray(int i) {
                return new Sorting[i];
            }
        };
        @SerializedName("name")
        private String name;
        @SerializedName("order")
        private String order;

        private Sorting(SortingBuilder builder) {
            name = builder.name;
            order = builder.order;
        }

        public static SortingBuilder builder() {
            return new SortingBuilder();
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.order);
        }

        protected Sorting(Parcel in) {
            this.name = in.readString();
            this.order = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final class SortingBuilder {
            private String name;
            private String order;

            private SortingBuilder() {
            }

            public SortingBuilder withName(String name) {
                this.name = name;
                return this;
            }

            public SortingBuilder withOrder(String order) {
                this.order = order;
                return this;
            }

            public Sorting build() {
                return new Sorting(this);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.query);
        // writeList stores each Sorting through its Parcelable form, so the reader must supply
        // Sorting's class loader to rebuild them.
        dest.writeList(this.sorting);
        dest.writeInt(this.page);
    }

    protected PackageOrdersPagesRequest(Parcel in) {
        this.query = in.readString();
        // A fresh ArrayList is made first because readList appends into an existing list rather
        // than returning one.
        this.sorting = new ArrayList<Sorting>();
        in.readList(this.sorting, Sorting.class.getClassLoader());
        this.page = in.readInt();
    }

}

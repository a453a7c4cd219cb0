/*
 * Builds the request body for fetching one page of orders: a Filter of criteria, a free-text
 * query, a list of Sorting rules and a page number, turned into JSON by Gson through the
 * @SerializedName keys. Callers assemble it with the chained builders of the outer class, Sorting
 * and Filter. Each build() copies the builder's held values into a new object through that
 * object's public setters. All three classes also implement Parcelable, writing and reading their
 * fields in matching order so that a request can be passed between Android components.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.pages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrdersPagesRequest implements Parcelable {

    /**
     * Framework hook that rebuilds a request through the Parcel constructor; it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<OrdersPagesRequest> CREATOR = new Creator<OrdersPagesRequest>() {
        @Override
        public OrdersPagesRequest createFromParcel(Parcel source) {
            return new OrdersPagesRequest(source);
        }

        @Override
        public OrdersPagesRequest[] newArray(int size) {
            return new OrdersPagesRequest[size];
        }
    };

    @SerializedName("filter")
    private Filter filter;

    @SerializedName("query")
    private String query;

    @SerializedName("sorting")
    private List<Sorting> sorting;

    /**
     * A primitive int, so a page that is never set is sent as 0 rather than left out.
     */
    @SerializedName("page")
    private int page;

    /**
     * Stores the filter and the sorting list by reference, so later changes to the list handed to
     * the builder also show up in the request.
     */
    private OrdersPagesRequest(Builder builder) {
        setFilter(builder.filter);
        setQuery(builder.query);
        setSorting(builder.sorting);
        setPage(builder.page);
    }

    /**
     * Entry point for the chained builder; for example, builder().setPage(2).setQuery("x").build()
     * yields page 2 with query "x" and a null filter and sorting.
     */
    public static Builder builder() {
        return new Builder();
    }

    public Filter getFilter() {
        return filter;
    }

    public String getQuery() {
        return query;
    }

    /**
     * The setters stay public, so a built request can still be changed before it is sent.
     */
    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSorting(List<Sorting> sorting) {
        this.sorting = sorting;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records Filter's class name, so the reader must pass Filter's class
        // loader to resolve it.
        dest.writeParcelable(this.filter, flags);
        dest.writeString(this.query);
        // writeList tags each Sorting with its class name through writeValue; a null list is
        // written as length -1, and readList then adds nothing, so it comes back as an empty list
        // rather than null.
        dest.writeList(this.sorting);
        dest.writeInt(this.page);
    }

    /**
     * Leaves every reference field null and page at 0, for Gson or the setters to fill.
     */
    public OrdersPagesRequest() {
    }

    protected OrdersPagesRequest(Parcel in) {
        this.filter = in.readParcelable(Filter.class.getClassLoader());
        this.query = in.readString();
        // The list has to exist before readList, because readList appends into it instead of
        // creating one.
        this.sorting = new ArrayList<Sorting>();
        in.readList(this.sorting, Sorting.class.getClassLoader());
        // Read last, matching the position where writeToParcel wrote the page number.
        this.page = in.readInt();
    }

    /**
     * Keeps values until build(); any field that is never set passes through as null, and page
     * passes through as 0.
     */
    public static final class Builder {
        private Filter filter;
        private String query;
        private List<Sorting> sorting;
        private int page;

        private Builder() {
        }

        public Builder setFilter(Filter filter) {
            this.filter = filter;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setSorting(List<Sorting> sorting) {
            this.sorting = sorting;
            return this;
        }

        public Builder setPage(int page) {
            this.page = page;
            return this;
        }

        public OrdersPagesRequest build() {
            return new OrdersPagesRequest(this);
        }
    }

    /**
     * One sort rule, made of a field name and an order string, both sent to the server as given.
     */
    public static class Sorting implements Parcelable {

        public static final Creator<Sorting> CREATOR = new Creator<Sorting>() {
            @Override
            public Sorting createFromParcel(Parcel source) {
                return new Sorting(source);
            }

            @Override
            public Sorting[] newArray(int size) {
                return new Sorting[size];
            }
        };

        @SerializedName("name")
        private String name;

        @SerializedName("order")
        private String order;

        /**
         * Copies the builder's name and order through the setters; either one may be null if it
         * was never set.
         */
        private Sorting(Builder builder) {
            setName(builder.name);
            setOrder(builder.order);
        }

        public static Builder builder() {
            return new Builder();
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.order);
        }

        /**
         * Gson or code can use this no-argument constructor to create an empty rule and then fill
         * it through the setters.
         */
        public Sorting() {
        }

        /**
         * Reads name and then order, the same order in which writeToParcel wrote them.
         */
        protected Sorting(Parcel in) {
            this.name = in.readString();
            this.order = in.readString();
        }

        /**
         * Chained builder for Sorting; build() returns a new rule on each call.
         */
        public static final class Builder {
            private String name;
            private String order;

            private Builder() {
            }

            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            public Builder setOrder(String order) {
                this.order = order;
                return this;
            }

            public Sorting build() {
                return new Sorting(this);
            }
        }
    }

    /**
     * Holds the order criteria: amount bounds, account ids, kinds, states, a date range and the
     * excludeSignedByMe flag.
     */
    public static class Filter implements Parcelable {

        public static final Creator<Filter> CREATOR = new Creator<Filter>() {
            @Override
            public Filter createFromParcel(Parcel source) {
                return new Filter(source);
            }

            @Override
            public Filter[] newArray(int size) {
                return new Filter[size];
            }
        };

        @SerializedName("amountTo")
        private BigDecimal amountTo;
        @SerializedName("accountIds")
        private List<String> accountIds;
        /**
         * Boxed so that it can be null; under Gson's default settings a null field is left out of
         * the JSON entirely.
         */
        @SerializedName("excludeSignedByMe")
        private Boolean excludeSignedByMe;
        @SerializedName("dateTo")
        private String dateTo;
        @SerializedName("amountFrom")
        private BigDecimal amountFrom;
        @SerializedName("kinds")
        private List<String> kinds;
        @SerializedName("dateFrom")
        private String dateFrom;
        @SerializedName("states")
        private List<String> states;

        /**
         * Copies all eight builder fields through the setters, but the builder offers setters for
         * only accountIds, dateTo, kinds, dateFrom and states. A built Filter therefore always
         * holds null amountTo, amountFrom and excludeSignedByMe until the Filter's own setters are
         * called.
         */
        private Filter(Builder builder) {
            setAmountTo(builder.amountTo);
            setAccountIds(builder.accountIds);
            setExcludeSignedByMe(builder.excludeSignedByMe);
            setDateTo(builder.dateTo);
            setAmountFrom(builder.amountFrom);
            setKinds(builder.kinds);
            setDateFrom(builder.dateFrom);
            setStates(builder.states);
        }

        public static Builder builder() {
            return new Builder();
        }

        public void setAmountTo(BigDecimal amountTo) {
            this.amountTo = amountTo;
        }

        public void setAccountIds(List<String> accountIds) {
            this.accountIds = accountIds;
        }

        public void setExcludeSignedByMe(Boolean excludeSignedByMe) {
            this.excludeSignedByMe = excludeSignedByMe;
        }

        public void setDateTo(String dateTo) {
            this.dateTo = dateTo;
        }

        public void setAmountFrom(BigDecimal amountFrom) {
            this.amountFrom = amountFrom;
        }

        public void setKinds(List<String> kinds) {
            this.kinds = kinds;
        }

        public void setDateFrom(String dateFrom) {
            this.dateFrom = dateFrom;
        }

        public void setStates(List<String> states) {
            this.states = states;
        }

        public BigDecimal getAmountTo() {
            return amountTo;
        }

        public List<String> getAccountIds() {
            return accountIds;
        }

        public Boolean getExcludeSignedByMe() {
            return excludeSignedByMe;
        }

        public String getDateTo() {
            return dateTo;
        }

        public BigDecimal getAmountFrom() {
            return amountFrom;
        }

        public List<String> getKinds() {
            return kinds;
        }

        public String getDateFrom() {
            return dateFrom;
        }

        public List<String> getStates() {
            return states;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public Filter() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The BigDecimal bounds go through Java serialization because BigDecimal is not
            // Parcelable, and writeStringList paired with createStringArrayList keeps a null list
            // null.
            dest.writeSerializable(this.amountTo);
            dest.writeStringList(this.accountIds);
            dest.writeValue(this.excludeSignedByMe);
            dest.writeString(this.dateTo);
            dest.writeSerializable(this.amountFrom);
            dest.writeStringList(this.kinds);
            dest.writeString(this.dateFrom);
            dest.writeStringList(this.states);
        }

        /**
         * Reads in the writer's order: amountTo, accountIds, excludeSignedByMe, dateTo,
         * amountFrom, kinds, dateFrom, states.
         */
        protected Filter(Parcel in) {
            this.amountTo = (BigDecimal) in.readSerializable();
            this.accountIds = in.createStringArrayList();
            // writeValue tagged the flag with its type, so null comes back as null, and the cast
            // relies on that tag.
            this.excludeSignedByMe = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.dateTo = in.readString();
            this.amountFrom = (BigDecimal) in.readSerializable();
            this.kinds = in.createStringArrayList();
            this.dateFrom = in.readString();
            this.states = in.createStringArrayList();
        }

        /**
         * Collects criteria for Filter; its amount and excludeSignedByMe fields have no setters
         * and stay null.
         */
        public static final class Builder {
            private BigDecimal amountTo;
            private List<String> accountIds;
            private Boolean excludeSignedByMe;
            private String dateTo;
            private BigDecimal amountFrom;
            private List<String> kinds;
            private String dateFrom;
            private List<String> states;

            private Builder() {
            }

            public Builder setAccountIds(List<String> accountIds) {
                this.accountIds = accountIds;
                return this;
            }

            public Builder setDateTo(String dateTo) {
                this.dateTo = dateTo;
                return this;
            }

            public Builder setKinds(List<String> kinds) {
                this.kinds = kinds;
                return this;
            }

            public Builder setDateFrom(String dateFrom) {
                this.dateFrom = dateFrom;
                return this;
            }

            public Builder setStates(List<String> states) {
                this.states = states;
                return this;
            }

            /**
             * Returns a new Filter on each call, so one builder can produce several filters that
             * share the same list references.
             */
            public Filter build() {
                return new Filter(this);
            }
        }
    }
}

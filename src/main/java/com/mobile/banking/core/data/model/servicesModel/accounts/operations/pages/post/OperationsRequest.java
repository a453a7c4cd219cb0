/*
 * Request body for searching account operations, serialized by Gson under the SerializedName keys:
 * a free-text query, an OperationsFilter, a list of SortingOption entries and a page number.
 * Instances are built through OperationsRequestBuilder, whose build passes the collected values to
 * the private constructor; setters stay available to change a request after it is built.
 * SortingOption has its own builder, while OperationsFilter is set up by chained with-methods that
 * change and return the same object. All of these classes implement Serializable.
 */
package com.mobile.banking.core.data.model.servicesModel.accounts.operations.pages.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OperationsRequest implements Serializable {
    /**
     * Gson skips null fields unless serializeNulls is set, so any value left unset in the builder
     * is left out of the JSON body.
     */
    @Expose
    @SerializedName("query")
    private String query;

    @Expose
    @SerializedName("filter")
    private OperationsFilter filter;

    @Expose
    @SerializedName("sorting")
    private List<SortingOption> sorting = null;

    /**
     * page is public and has no getter; setPage and direct field access both write it.
     */
    @Expose
    @SerializedName("page")
    public Integer page;

    /**
     * Copies the builder's values through the setters. Lists are stored by reference, so later
     * changes to a list passed to withSorting also show up in this request.
     */
    private OperationsRequest(OperationsRequestBuilder builder) {
        setQuery(builder.query);
        setFilter(builder.filter);
        setSorting(builder.sorting);
        setPage(builder.page);
    }

    /**
     * The builder's constructor is private, so this is the only way to obtain one; each call
     * returns a fresh, empty builder.
     */
    public static OperationsRequestBuilder builder() {
        return new OperationsRequestBuilder();
    }

    public void setSorting(List<SortingOption> sorting) {
        this.sorting = sorting;
    }

    public OperationsFilter getFilter() {
        return filter;
    }

    public void setFilter(OperationsFilter filter) {
        this.filter = filter;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    /**
     * Each with-method overwrites any earlier value and returns the same builder for chaining.
     */
    public static final class OperationsRequestBuilder {
        private String query;
        private OperationsFilter filter;
        private List<SortingOption> sorting;
        private Integer page;

        private OperationsRequestBuilder() {
        }

        public OperationsRequestBuilder withQuery(String query) {
            this.query = query;
            return this;
        }

        public OperationsRequestBuilder withFilter(OperationsFilter filter) {
            this.filter = filter;
            return this;
        }

        public OperationsRequestBuilder withSorting(List<SortingOption> sorting) {
            this.sorting = sorting;
            return this;
        }

        public OperationsRequestBuilder withPage(Integer page) {
            this.page = page;
            return this;
        }

        /**
         * No values are checked here; anything not supplied stays null. Calling build twice gives
         * two requests that share the same list references.
         */
        public OperationsRequest build() {
            return new OperationsRequest(this);
        }
    }

    /**
     * A single sort key given as a name and an order. There are no setters, so an option is fixed
     * once it is built.
     */
    public static class SortingOption implements Serializable {
        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("order")
        private String order;

        private SortingOption(SortingOptionBuilder builder) {
            this.name = builder.name;
            this.order = builder.order;
        }

        public static SortingOptionBuilder builder() {
            return new SortingOptionBuilder();
        }

        public static final class SortingOptionBuilder {
            private String name;
            private String order;

            private SortingOptionBuilder() {
            }

            public SortingOptionBuilder withName(String name) {
                this.name = name;
                return this;
            }

            public SortingOptionBuilder withOrder(String order) {
                this.order = order;
                return this;
            }

            public SortingOption build() {
                return new SortingOption(this);
            }
        }
    }

    /**
     * Created through the implicit no-argument constructor with every criterion null. Each
     * with-method changes this object and returns it, so a shared filter changes for every request
     * that holds it.
     */
    public static class OperationsFilter implements Serializable {
        @Expose
        @SerializedName("accountIds")
        private List<String> accountIds = null;

        /**
         * The date bounds are plain strings; no format is checked here, and they are sent to Gson
         * exactly as given.
         */
        @Expose
        @SerializedName("dateFrom")
        private String dateFrom;

        @Expose
        @SerializedName("dateTo")
        private String dateTo;

        /**
         * Gson writes BigDecimal bounds as JSON numbers with their scale, so 100.50 is sent as
         * 100.50.
         */
        @Expose
        @SerializedName("amountFrom")
        private BigDecimal amountFrom;

        @Expose
        @SerializedName("amountTo")
        private BigDecimal amountTo;

        @Expose
        @SerializedName("kinds")
        private List<String> kinds = null;

        public List<String> getAccountIds() {
            return accountIds;
        }

        /**
         * Stores the caller's list itself, not a copy.
         */
        public OperationsFilter withAccountIds(List<String> accountIds) {
            this.accountIds = accountIds;
            return this;
        }

        public String getDateFrom() {
            return dateFrom;
        }

        public OperationsFilter withDateFrom(String dateFrom) {
            this.dateFrom = dateFrom;
            return this;
        }

        public String getDateTo() {
            return dateTo;
        }

        public OperationsFilter withDateTo(String dateTo) {
            this.dateTo = dateTo;
            return this;
        }

        public BigDecimal getAmountFrom() {
            return amountFrom;
        }

        public OperationsFilter withAmountFrom(BigDecimal amountFrom) {
            this.amountFrom = amountFrom;
            return this;
        }

        public BigDecimal getAmountTo() {
            return amountTo;
        }

        public OperationsFilter withAmountTo(BigDecimal amountTo) {
            this.amountTo = amountTo;
            return this;
        }

        public List<String> getKinds() {
            return kinds;
        }

        public OperationsFilter withKinds(List<String> kinds) {
            this.kinds = kinds;
            return this;
        }
    }
}

/*
 * Request body assembled with nested builders. FilterCriteria and FilterSelection are each built
 * by their own builder, then OrderFilter.Builder takes the selection and the skipInvalid flag. The
 * criteria are attached afterwards with setFilter, because the outer builder has no setter for
 * them. Gson writes the three parts under the "filter", "selection" and "skipInvalid" keys, and
 * any part left unset stays null, which Gson omits by default. The builders store list and
 * BigDecimal references as given, and the built objects keep those same references.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class OrderFilter {

    /**
     * Always null right after build(), because the constructor copies Builder.filter, which
     * nothing assigns; setFilter is the only way to fill it.
     */
    @Expose
    @SerializedName("filter")
    private FilterCriteria filter;

    @Expose
    @SerializedName("selection")
    private FilterSelection selection;

    @Expose
    @SerializedName("skipInvalid")
    private Boolean skipInvalid;

    /**
     * Copies the builder's three fields by reference, so two objects built from one builder share
     * the same selection instance.
     */
    private OrderFilter(Builder builder) {
        this.filter = builder.filter;
        this.selection = builder.selection;
        this.skipInvalid = builder.skipInvalid;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutates an already built object, so OrderFilter is not immutable; calling this twice keeps
     * only the last criteria.
     */
    public void setFilter(FilterCriteria filter) {
        this.filter = filter;
    }

    /**
     * The private constructor makes OrderFilter.builder() the only entry point, and each setter
     * returns this so calls can be chained before build().
     */
    public static final class Builder {
        private FilterCriteria filter;
        private FilterSelection selection;
        private Boolean skipInvalid;

        private Builder() {
        }


        public Builder setSelection(FilterSelection val) {
            this.selection = val;
            return this;
        }

        public Builder setSkipInvalid(Boolean val) {
            this.skipInvalid = val;
            return this;
        }

        public OrderFilter build() {
            return new OrderFilter(this);
        }
    }

    /**
     * Holds the ids to exclude and include, written as the "excluded" and "included" string lists;
     * either list is null if its setter was never called.
     */
    public static class FilterSelection {
        @Expose
        @SerializedName("excluded")
        private List<String> excluded;

        @Expose
        @SerializedName("included")
        private List<String> included;

        private FilterSelection(Builder builder) {
            this.excluded = builder.excluded;
            this.included = builder.included;
        }

        public static Builder builder() {
            return new Builder();
        }

        public List<String> getExcluded() {
            return excluded;
        }

        public List<String> getIncluded() {
            return included;
        }

        public static final class Builder {
            private List<String> excluded;
            private List<String> included;

            private Builder() {
            }

            public Builder setExcluded(List<String> val) {
                this.excluded = val;
                return this;
            }

            public Builder setIncluded(List<String> val) {
                this.included = val;
                return this;
            }

            public FilterSelection build() {
                return new FilterSelection(this);
            }
        }

    }

    /**
     * Holds account ids, a date range kept as plain strings, an amount range as BigDecimal, a
     * flag, and state and kind lists. The builder does no validation, so a dateFrom after dateTo
     * or an amountFrom above amountTo is passed through unchanged.
     */
    public static class FilterCriteria {
        @Expose
        @SerializedName("accountIds")
        private List<String> accountIds;

        @Expose
        @SerializedName("dateFrom")
        private String dateFrom;

        @Expose
        @SerializedName("dateTo")
        private String dateTo;

        @Expose
        @SerializedName("amountFrom")
        private BigDecimal amountFrom;

        @Expose
        @SerializedName("amountTo")
        private BigDecimal amountTo;

        @Expose
        @SerializedName("excludeSignedByMe")
        private Boolean excludeSignedByMe;

        @Expose
        @SerializedName("states")
        private List<String> states;

        @Expose
        @SerializedName("kinds")
        private List<String> kinds;

        private FilterCriteria(Builder builder) {

            this.accountIds = builder.accountIds;
            this.dateFrom = builder.dateFrom;
            this.dateTo = builder.dateTo;
            this.amountFrom = builder.amountFrom;
            this.amountTo = builder.amountTo;
            this.excludeSignedByMe = builder.excludeSignedByMe;
            this.states = builder.states;
            this.kinds = builder.kinds;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private List<String> accountIds;
            private String dateFrom;
            private String dateTo;
            private BigDecimal amountFrom;
            private BigDecimal amountTo;
            private List<String> states;
            private List<String> kinds;
            private Boolean excludeSignedByMe;

            private Builder() {
            }

            public Builder setAccountIds(List<String> val) {
                this.accountIds = val;
                return this;
            }

            public Builder setDateFrom(String val) {
                this.dateFrom = val;
                return this;
            }

            public Builder setDateTo(String val) {
                this.dateTo = val;
                return this;
            }

            public Builder setAmountFrom(BigDecimal val) {
                this.amountFrom = val;
                return this;
            }

            public Builder setAmountTo(BigDecimal val) {
                this.amountTo = val;
                return this;
            }

            public Builder setStates(List<String> val) {
                this.states = val;
                return this;
            }

            public Builder setKinds(List<String> val) {
                this.kinds = val;
                return this;
            }

            public Builder setExcludeSignedByMe(Boolean val) {
                this.excludeSignedByMe = val;
                return this;
            }

            /**
             * For example, FilterCriteria.builder().setAccountIds(ids).setAmountFrom(new
             * BigDecimal("100")).build() yields criteria whose accountIds and amountFrom are set
             * while the other six fields stay null.
             */
            public FilterCriteria build() {
                return new FilterCriteria(this);
            }
        }

    }

}

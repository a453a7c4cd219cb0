/*
 * Holds one page of orders that Gson parses from JSON: the list of orders plus SearchMeta, which
 * carries the page number and the totals. Unlike the request, it is not Parcelable. Every field,
 * including each count, is a reference type and is null when its key is missing from the JSON.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.pages;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class OrdersPagesResponse {

    @SerializedName("orders")
    private List<Order> orders;
    @SerializedName("searchMeta")
    private SearchMeta searchMeta;

    public List<Order> getOrders() {
        return orders;
    }

    public SearchMeta getSearchMeta() {
        return searchMeta;
    }

    /**
     * Paging data returned with the page; its Integer fields stay null when absent, so unboxing
     * one without a null check throws NullPointerException.
     */
    public static class SearchMeta {

        @SerializedName("totalPages")
        private Integer totalPages;
        @SerializedName("searchToken")
        private String searchToken;
        @SerializedName("totalElements")
        private Integer totalElements;
        @SerializedName("page")
        private Integer page;

        public Integer getTotalPages() {
            return totalPages;
        }

        public String getSearchToken() {
            return searchToken;
        }

        public Integer getTotalElements() {
            return totalElements;
        }

        public Integer getPage() {
            return page;
        }
    }

    /**
     * One row of the orders list, lighter than OrderDetailsResponse: it adds a description and
     * optional package details and carries a company that has only a name.
     */
    public static class Order {

        @SerializedName("date")
        private String date;
        @SerializedName("amount")
        private BigDecimal amount;
        @SerializedName("kind")
        private String kind;
        @SerializedName("description")
        private String description;
        @SerializedName("internalType")
        private String internalType;
        @SerializedName("accountNumber")
        private String accountNumber;
        @SerializedName("name")
        private String name;
        @SerializedName("company")
        private OrderCompany company;
        @SerializedName("currency")
        private String currency;
        @SerializedName("id")
        private String id;
        @SerializedName("state")
        private String state;
        @SerializedName("signedByMe")
        private Boolean signedByMe;
        /**
         * Null when the JSON carries no packageDetails object.
         */
        @SerializedName("packageDetails")
        private PackageDetails packageDetails;

        public String getDate() {
            return date;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public String getKind() {
            return kind;
        }

        public String getDescription() {
            return description;
        }

        public String getInternalType() {
            return internalType;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getName() {
            return name;
        }

        public OrderCompany getCompany() {
            return company;
        }

        public String getCurrency() {
            return currency;
        }

        public String getId() {
            return id;
        }

        public String getState() {
            return state;
        }

        public Boolean getSignedByMe() {
            return signedByMe;
        }

        public PackageDetails getPackageDetails() {
            return packageDetails;
        }
    }

    public static class OrderCompany {

        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Holds two counts, size and approvalSize, exactly as the server sends them; either one is
     * null when its key is missing.
     */
    public static class PackageDetails {

        @SerializedName("size")
        private Integer size;
        @SerializedName("approvalSize")
        private Integer approvalSize;

        public Integer getSize() {
            return size;
        }

        public Integer getApprovalSize() {
            return approvalSize;
        }
    }
}

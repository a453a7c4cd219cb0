/*
 * Holds one row of the authorisation list as values fixed at build time, except for the selection
 * flag. Values go into a mutable AuthorizationItemBuilder, and build() copies them into a new item
 * through the private constructor, so the only way to get an item is builder(), then setters, then
 * build(). The setters return the builder so calls can be chained. Any field left unset keeps its
 * Java default: null, 0 or false.
 */
package com.mobile.banking.core.ui.authorization.list.items;

import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesResponse;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * List row for one order awaiting authorisation, created only through the builder. Java
 * serialization of an item also requires the SearchMeta and PackageDetails types to be
 * serializable.
 */
public class AuthorizationItem implements Serializable {
    /**
     * AuthorizationItemMapper fills several fields from differently named order values: date from
     * the currency, reference from the description, status from the company name, description from
     * the state, accountNumber from the date, recipient from the kind, orderType from the account
     * number and bankCode from the internal type.
     */
    private String orderNumber;
    /**
     * Search context the item was listed under; AuthorizationItemMapper passes the same SearchMeta
     * to every item of one list.
     */
    private OrdersPagesResponse.SearchMeta category;
    private String title;
    private BigDecimal amount;
    private String date;
    private String reference;
    private String status;
    private String description;
    private String accountNumber;
    private String recipient;
    private String bankCode;
    private String orderType;
    /**
     * When built by AuthorizationItemMapper this holds an Android drawable resource id, either
     * R.drawable.chech_empty_v2 or R.drawable.check depending on which list method was used.
     */
    private int priority;
    /**
     * Set by the mapper from the order's signedByMe flag.
     */
    private boolean urgent;
    /**
     * The only field that can change after build; the builder has no setter for it, so every new
     * item starts unselected.
     */
    private boolean selected;
    private OrdersPagesResponse.PackageDetails details;

    /**
     * Copies each builder field, so a later change to the builder does not affect an item already
     * built.
     */
    private AuthorizationItem(AuthorizationItemBuilder builder) {
        this.orderNumber = builder.orderNumber;
        this.category = builder.category;
        this.title = builder.title;
        this.amount = builder.amount;
        this.date = builder.date;
        this.reference = builder.reference;
        this.status = builder.status;
        this.description = builder.description;
        this.accountNumber = builder.accountNumber;
        this.recipient = builder.recipient;
        this.bankCode = builder.bankCode;
        this.orderType = builder.orderType;
        this.priority = builder.priority;
        this.urgent = builder.urgent;
        this.selected = builder.selected;
        this.details = builder.details;
    }

    public static AuthorizationItemBuilder builder() {
        return new AuthorizationItemBuilder();
    }

    public String getOrderNumber() {
        return this.orderNumber;
    }

    public OrdersPagesResponse.SearchMeta getCategory() {
        return this.category;
    }

    public String getTitle() {
        return this.title;
    }

    public BigDecimal getAmount() {
        return this.amount;
    }

    public String getDate() {
        return this.date;
    }

    public String getReference() {
        return this.reference;
    }

    public String getStatus() {
        return this.status;
    }

    public String getDescription() {
        return this.description;
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public String getRecipient() {
        return this.recipient;
    }

    public String getBankCode() {
        return this.bankCode;
    }

    public String getOrderType() {
        return this.orderType;
    }

    public int getPriority() {
        return this.priority;
    }

    public boolean isUrgent() {
        return this.urgent;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public OrdersPagesResponse.PackageDetails getDetails() {
        return details;
    }

    /**
     * The only mutator, so a list can toggle a row's checked state in place without rebuilding the
     * item.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Mutable and unsynchronised, so one builder instance belongs to one thread. It can be reused,
     * and each build() takes a snapshot of the values set so far.
     */
    public static final class AuthorizationItemBuilder {
        private String orderNumber;
        private OrdersPagesResponse.SearchMeta category;
        private String title;
        private BigDecimal amount;
        private String date;
        private String reference;
        private String status;
        private String description;
        private String accountNumber;
        private String recipient;
        private String bankCode;
        private String orderType;
        /**
         * Defaults to 0 when setPriority is never called.
         */
        private int priority;
        private boolean urgent;
        private boolean selected;
        private OrdersPagesResponse.PackageDetails details;

        private AuthorizationItemBuilder() {
        }

        public AuthorizationItemBuilder setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
            return this;
        }

        public AuthorizationItemBuilder setCategory(OrdersPagesResponse.SearchMeta category) {
            this.category = category;
            return this;
        }

        public AuthorizationItemBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AuthorizationItemBuilder setAmount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public AuthorizationItemBuilder setDate(String date) {
            this.date = date;
            return this;
        }

        public AuthorizationItemBuilder setReference(String reference) {
            this.reference = reference;
            return this;
        }

        public AuthorizationItemBuilder setStatus(String status) {
            this.status = status;
            return this;
        }

        public AuthorizationItemBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public AuthorizationItemBuilder setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
            return this;
        }

        public AuthorizationItemBuilder setRecipient(String recipient) {
            this.recipient = recipient;
            return this;
        }

        public AuthorizationItemBuilder setBankCode(String bankCode) {
            this.bankCode = bankCode;
            return this;
        }

        public AuthorizationItemBuilder setOrderType(String orderType) {
            this.orderType = orderType;
            return this;
        }

        public AuthorizationItemBuilder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public AuthorizationItemBuilder setUrgent(boolean urgent) {
            this.urgent = urgent;
            return this;
        }


        public AuthorizationItemBuilder setDetails(OrdersPagesResponse.PackageDetails details) {
            this.details = details;
            return this;
        }

        /**
         * Creates a new item on every call; no field is checked, so a missing value simply stays
         * null.
         */
        public AuthorizationItem build() {
            return new AuthorizationItem(this);
        }
    }
}

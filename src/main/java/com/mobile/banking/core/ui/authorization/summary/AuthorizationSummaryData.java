/*
 * Serializable holder for one authorization summary, filled through chainable setters that each
 * return this. The setters named after a disposition's fields forward to the generic ones, so each
 * value can only be read back through the generic getter. For example, after amount("12.50") the
 * value is read with getTitle().
 */
package com.mobile.banking.core.ui.authorization.summary;

import java.io.Serializable;
import java.util.List;

import com.mobile.banking.core.ui.authorization.model.AuthorizationItem;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderResponse;

/**
 * Java serialization writes the fields as stored, so the items list, its elements and a non-null
 * orderType must themselves be serializable.
 */
public class AuthorizationSummaryData implements Serializable {

    private String title;
    private long timeMillis;
    private String subtitle;
    private String description;
    private List<AuthorizationItem> items;
    private OrderResponse.DispositionActions orderType;
    /**
     * itemCount and pageCount are boxed and stay null until set, while timeMillis defaults to 0.
     */
    private Integer itemCount;
    private Integer pageCount;

    public String getTitle() {
        return this.title;
    }

    public long getTimeMillis() {
        return this.timeMillis;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getDescription() {
        return this.description;
    }

    public List<AuthorizationItem> getItems() {
        return this.items;
    }

    public Integer getItemCount() {
        return this.itemCount;
    }

    public Integer getPageCount() {
        return this.pageCount;
    }

    public OrderResponse.DispositionActions getOrderType() {
        return this.orderType;
    }

    public AuthorizationSummaryData setTitle(String title) {
        this.title = title;
        return this;
    }

    public AuthorizationSummaryData setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
        return this;
    }

    public AuthorizationSummaryData setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public AuthorizationSummaryData setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show through
     * getItems.
     */
    public AuthorizationSummaryData setItems(List<AuthorizationItem> items) {
        this.items = items;
        return this;
    }

    public AuthorizationSummaryData setOrderType(OrderResponse.DispositionActions orderType) {
        this.orderType = orderType;
        return this;
    }

    public AuthorizationSummaryData setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
        return this;
    }

    public AuthorizationSummaryData setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    /**
     * Builder-style setters named after the disposition's fields: the amount is kept as the
     * title, the currency as the subtitle, the id as the description, the number of orders as
     * timeMillis, the expired and holiday execution-date counts as itemCount and pageCount.
     */
    public AuthorizationSummaryData currency(String currency) {
        return setSubtitle(currency);
    }

    /**
     * The Integer is unboxed and widened to long, so size(3) stores 3L and a null size throws
     * NullPointerException.
     */
    public AuthorizationSummaryData size(Integer size) {
        return setTimeMillis(size);
    }

    public AuthorizationSummaryData amount(String amount) {
        return setTitle(amount);
    }

    public AuthorizationSummaryData id(String id) {
        return setDescription(id);
    }

    public AuthorizationSummaryData items(List<AuthorizationItem> items) {
        return setItems(items);
    }

    public AuthorizationSummaryData actions(OrderResponse.DispositionActions actions) {
        return setOrderType(actions);
    }

    /**
     * Passing null leaves itemCount null, unlike size, because the Integer is stored without
     * unboxing.
     */
    public AuthorizationSummaryData expiredExecutionDateSize(Integer expiredExecutionDateSize) {
        return setItemCount(expiredExecutionDateSize);
    }

    public AuthorizationSummaryData holidayExecutionDateSize(Integer holidayExecutionDateSize) {
        return setPageCount(holidayExecutionDateSize);
    }
}

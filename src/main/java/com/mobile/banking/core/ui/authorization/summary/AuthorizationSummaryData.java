package com.mobile.banking.core.ui.authorization.summary;

import java.io.Serializable;
import java.util.List;

import com.mobile.banking.core.ui.authorization.model.AuthorizationEntry;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderResponse;

/**
 * Holder for the summary screen. Every stored value, including the items list and its entries,
 * must itself be serializable for serialization to succeed.
 */
public class AuthorizationSummaryData implements Serializable {

    private String title;
    /**
     * 0 when never set.
     */
    private long timeMillis;
    private String subtitle;
    private String description;
    private List<AuthorizationEntry> items;
    private OrderResponse.DispositionActions orderType;
    /**
     * Boxed, so an unset count stays null rather than 0; callers must check for null before
     * unboxing.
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

    /**
     * Returns the list instance given to setItems, not a copy; null if none was set.
     */
    public List<AuthorizationEntry> getItems() {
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

    /**
     * Setters return this so a summary can be built in one chained expression.
     */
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

    public AuthorizationSummaryData setItems(List<AuthorizationEntry> items) {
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
}

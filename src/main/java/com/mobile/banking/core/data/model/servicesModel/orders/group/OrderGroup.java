/*
 * Describes a group of orders read by Gson: a type, credited account and bank, counterparty and
 * biller ids, an order count and a total amount with its currency. The orders list holds further
 * OrderGroup objects, so groups can nest to any depth.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.group;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OrderGroup implements Serializable {
    @SerializedName("type")
    private String type;

    @SerializedName("creditedAccountNumber")
    private String creditedAccountNumber;

    @SerializedName("creditedBankName")
    private String creditedBankName;

    @SerializedName("counterpartyIdValue")
    private String counterpartyIdValue;

    @SerializedName("billerId")
    private String billerId;

    /**
     * Boxed Long, so an absent orderCount reads as null; nothing here compares it with the size of
     * orders.
     */
    @SerializedName("orderCount")
    private Long orderCount;

    /**
     * BigDecimal keeps the amount as an exact decimal; its currency code is held separately in
     * totalAmountCurrency.
     */
    @SerializedName("totalAmount")
    private BigDecimal totalAmount;

    @SerializedName("totalAmountCurrency")
    private String totalAmountCurrency;

    @SerializedName("orders")
    private List<OrderGroup> orders;

    public String getType() {
        return type;
    }

    public String getCreditedAccountNumber() {
        return creditedAccountNumber;
    }

    public String getCreditedBankName() {
        return creditedBankName;
    }

    public String getCounterpartyIdValue() {
        return counterpartyIdValue;
    }

    public String getBillerId() {
        return billerId;
    }

    public Long getOrderCount() {
        return orderCount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public String getTotalAmountCurrency() {
        return totalAmountCurrency;
    }

    public List<OrderGroup> getOrders() {
        return orders;
    }
}

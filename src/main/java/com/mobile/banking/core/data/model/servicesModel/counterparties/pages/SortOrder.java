/*
 * Direction of a sort rule, written to JSON as "asc" or "desc".
 */
package com.mobile.banking.core.data.model.servicesModel.counterparties.pages;

import com.google.gson.annotations.SerializedName;

public enum SortOrder {
    @SerializedName("asc")
    ASC,
    @SerializedName("desc")
    DESC;
}

package com.mobile.banking.core.data.model.servicesModel.counterparties.pages;

import com.google.a.a.c_2;

/**
 * Parcels store the constant names ASC and DESC, not the lowercase annotation strings.
 */
public enum SortOrder {
    @c_2(a = "asc")
    ASC,
    @c_2(a = "desc")
    DESC;
}

/*
 * Request body that Gson serializes, carrying lists of account and company ids and a from/to date
 * range. The date strings are passed through without checks.
 */
package com.mobile.banking.core.data.model.servicesModel.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountRequest {

    @SerializedName("accountIds")
    @Expose
    public List<String> accountIds = null;
    @SerializedName("companyIds")
    @Expose
    public List<String> companyIds = null;
    @SerializedName("dateFrom")
    @Expose
    public String dateFrom;
    @SerializedName("dateTo")
    @Expose
    public String dateTo;

    /**
     * Returns this so both dates can be set in one chained expression.
     */
    public AccountRequest setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
        return this;
    }

    public AccountRequest setDateTo(String dateTo) {
        this.dateTo = dateTo;
        return this;
    }
}

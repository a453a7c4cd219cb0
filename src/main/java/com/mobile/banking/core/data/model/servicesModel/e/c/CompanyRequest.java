/*
 * Request body with one companyId field, set through setCompanyId and written by Gson as
 * companyId.
 */
package com.mobile.banking.core.data.model.servicesModel.e.c;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyRequest {

    @SerializedName("companyId")
    @Expose
    private String companyId;

    public void setCompanyId(String id) {
        companyId = id;
    }
}

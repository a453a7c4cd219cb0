/*
 * Carries a single skipInvalid flag as a request option, which Gson serializes under the
 * "skipInvalid" key.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.filter.counts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountsOptions {

    @Expose
    @SerializedName("skipInvalid")
    private boolean skipInvalid;

    public CountsOptions(boolean skipInvalid) {
        this.skipInvalid = skipInvalid;
    }
}

/*
 * Read-only holder of five integer counters that Gson fills from a JSON object whose keys match
 * the SerializedName values. No constructor or setter is shown, so the fields are set only by
 * reflection during deserialization.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.approvalCounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApprovalCounts {

    @Expose
    @SerializedName("allSize")
    private Integer allSize;

    @Expose
    @SerializedName("pendingApproval")
    private Integer pendingApproval;

    @Expose
    @SerializedName("approved")
    private Integer approved;

    @Expose
    @SerializedName("changedInMeantime")
    private Integer changedInMeantime;

    @Expose
    @SerializedName("insufficientSignLimit")
    private Integer insufficientSignLimit;

    /**
     * Each getter returns a boxed Integer, which is null when its key was absent from the JSON, so
     * callers must check before unboxing.
     */
    public Integer getAllSize() {
        return allSize;
    }

    public Integer getPendingApproval() {
        return pendingApproval;
    }

    public Integer getApproved() {
        return approved;
    }

    public Integer getChangedInMeantime() {
        return changedInMeantime;
    }

    public Integer getInsufficientSignLimit() {
        return insufficientSignLimit;
    }

}

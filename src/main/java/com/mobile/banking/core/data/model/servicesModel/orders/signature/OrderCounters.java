/*
 * Holds five integer counters read by Gson, each returned by a getter: a total in allSize plus
 * pending-approval, approved, changed-in-meantime and insufficient-sign-limit counts.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.signature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderCounters {

    /**
     * Boxed Integer fields read as null when their key is absent, so check for null before
     * unboxing.
     */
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

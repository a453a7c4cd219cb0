/*
 * Read-only holder of eight integer counters that Gson deserializes from a JSON object. It uses
 * the allSize, pendingApproval, changedInMeantime and insufficientSignLimit keys found in
 * ApprovalCounts plus four more. Values arrive only by reflection, since no constructor or setter
 * is shown.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.executionCounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExecutionCounts {
    @Expose
    @SerializedName("allSize")
    private Integer allSize;
    @Expose
    @SerializedName("pendingApproval")
    private Integer pendingApproval;
    @Expose
    @SerializedName("sentToExecution")
    private Integer sentToExecution;
    @Expose
    @SerializedName("changedInMeantime")
    private Integer changedInMeantime;
    @Expose
    @SerializedName("insufficientLimit")
    private Integer insufficientLimit;
    @Expose
    @SerializedName("insufficientSignLimit")
    private Integer insufficientSignLimit;
    @Expose
    @SerializedName("cutOffTime")
    private Integer cutOffTime;
    @Expose
    @SerializedName("insufficientPrivileges")
    private Integer insufficientPrivileges;

    /**
     * Every getter returns a boxed Integer that is null when its key was missing from the
     * response, so unboxing it without a check throws NullPointerException.
     */
    public Integer getAllSize() {
        return allSize;
    }

    public Integer getPendingApproval() {
        return pendingApproval;
    }

    public Integer getSentToExecution() {
        return sentToExecution;
    }

    public Integer getChangedInMeantime() {
        return changedInMeantime;
    }

    public Integer getInsufficientLimit() {
        return insufficientLimit;
    }

    public Integer getInsufficientSignLimit() {
        return insufficientSignLimit;
    }

    public Integer getCutOffTime() {
        return cutOffTime;
    }

    public Integer getInsufficientPrivileges() {
        return insufficientPrivileges;
    }
}

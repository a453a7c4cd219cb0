/*
 * Holds eight integer counters that Gson reads from JSON, one per @SerializedName key, each
 * returned unchanged by its getter. Every field is a boxed Integer, so a counter absent from the
 * JSON reads as null, and unboxing it into an int throws NullPointerException.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.execution;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExecutionCounters {

    /**
     * Nothing here checks that allSize equals the sum of the other counters; each value is taken
     * as sent.
     */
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

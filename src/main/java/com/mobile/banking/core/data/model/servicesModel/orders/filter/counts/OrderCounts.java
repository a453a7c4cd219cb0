/*
 * Receives per-category order counts from JSON through Gson, one Integer per key such as allSize,
 * pendingApproval or cutOffTime, each read back through a plain getter. The fields are boxed, so a
 * count the server leaves out reads as null rather than 0, and callers must check for null before
 * unboxing. Because the class implements Serializable, an instance can be placed in a Bundle or
 * Intent as a serializable extra.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.filter.counts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderCounts implements Serializable {

    @Expose
    @SerializedName("allSize")
    private Integer allSize;

    @Expose
    @SerializedName("sentToExecution")
    private Integer sentToExecution;

    @Expose
    @SerializedName("changedInMeantime")
    private Integer changedInMeantime;

    @Expose
    @SerializedName("pendingApproval")
    private Integer pendingApproval;

    @Expose
    @SerializedName("insufficientLimit")
    private Integer insufficientLimit;

    @Expose
    @SerializedName("cutOffTime")
    private Integer cutOffTime;

    @Expose
    @SerializedName("insufficientPrivileges")
    private Integer insufficientPrivileges;

    public Integer getAllSize() {
        return allSize;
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

    public Integer getCutOffTime() {
        return cutOffTime;
    }

    public Integer getInsufficientPrivileges() {
        return insufficientPrivileges;
    }

    public Integer getPendingApproval() {
        return pendingApproval;
    }
}

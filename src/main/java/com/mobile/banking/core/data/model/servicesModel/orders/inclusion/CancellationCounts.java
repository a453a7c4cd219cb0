/*
 * Four integer counters that Gson reads from a cancellation result. The fields carry no @Expose,
 * so a Gson instance configured to require that annotation would leave every field null.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.inclusion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CancellationCounts implements Serializable {

    @SerializedName("allSize")
    private Integer allSize;
    @SerializedName("cancelled")
    private Integer cancelled;
    @SerializedName("notCancelled")
    private Integer notCancelled;
    @SerializedName("changedInMeantime")
    private Integer changedInMeantime;

    /**
     * Each getter returns a boxed Integer that is null when its key was absent, so callers must
     * check before unboxing.
     */
    public Integer getAllSize() {
        return allSize;
    }

    public Integer getCancelled() {
        return cancelled;
    }

    public Integer getNotCancelled() {
        return notCancelled;
    }

    public Integer getChangedInMeantime() {
        return changedInMeantime;
    }
}

package com.mobile.banking.core.data.model.servicesModel.orders.inclusionRequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of "mobile/orders/delete": how many of the selected orders were deleted, and how many had
 * changed in the meantime. A count the response omits stays null.
 */
public class DeleteOrderResponse implements Serializable {

    @SerializedName("allSize")
    private Integer allSize;
    @SerializedName("deleted")
    private Integer deleted;
    @SerializedName("changedInMeantime")
    private Integer changedInMeantime;

    public Integer getAllSize() {
        return allSize;
    }

    public Integer getDeleted() {
        return deleted;
    }

    public Integer getChangedInMeantime() {
        return changedInMeantime;
    }
}

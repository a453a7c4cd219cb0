/*
 * A Gson model that holds the list of working days as strings under the "workingDays" key. It is
 * Serializable so it can also pass through Java serialization.
 */
package com.mobile.banking.core.data.model.servicesModel.payments.schedule;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WorkingDays implements Serializable {

    @SerializedName("workingDays")
    private List<String> workingDays;

    public List<String> getWorkingDays() {
        return workingDays;
    }

}

/*
 * Carries the counterparty name that Gson maps from the JSON key "counterpartyName". It is
 * Serializable, so it can be passed around as a serialized object.
 */
package com.mobile.banking.thaipayments.data.dto.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Counterparty implements Serializable {

    @Expose
    @SerializedName("counterpartyName")
    private String counterpartyName;


    public String getCounterpartyName() {
        return counterpartyName;
    }

}

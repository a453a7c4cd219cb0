/*
 * Gson response body holding the timestamp string from the timestamp key, kept unparsed and null
 * if absent.
 */
package com.mobile.banking.core.data.model.servicesModel.auth.challenge;

import com.google.gson.annotations.SerializedName;

public class TimestampResponse {
    @SerializedName("timestamp")
    private String timestamp;

    public String getTimestamp() {
        return timestamp;
    }
}

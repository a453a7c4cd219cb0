/*
 * Request body for sending a report with a language, device id and t1token, built through the
 * nested Builder. build copies the builder's four values into a new request, so later changes to
 * the builder do not reach it. setReport and setT1token still let the report and token be replaced
 * on the built object before Gson writes it.
 */
package com.mobile.banking.core.data.model.servicesModel.e.a;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportRequest {

    @Expose
    @SerializedName("lang")
    private String lang;
    @Expose
    @SerializedName("deviceId")
    private String deviceId;
    @Expose
    @SerializedName("t1token")
    private String t1token;
    @Expose
    @SerializedName("report")
    private String report;

    private ReportRequest(Builder builder) {
        lang = builder.lang;
        deviceId = builder.deviceId;
        t1token = builder.t1token;
        report = builder.report;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getLang() {
        return lang;
    }

    /**
     * Lets a built request take a new report without rebuilding it.
     */
    public void setReport(String report) {
        this.report = report;
    }

    public void setT1token(String t1token) {
        this.t1token = t1token;
    }

    /**
     * Fluent builder in which each setter returns this; any field left unset stays null in the
     * request.
     */
    public static final class Builder {

        private String lang;
        private String deviceId;
        private String t1token;
        private String report;

        private Builder() {
        }

        public Builder setLang(String lang) {
            this.lang = lang;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setT1token(String t1token) {
            this.t1token = t1token;
            return this;
        }

        public Builder setReport(String report) {
            this.report = report;
            return this;
        }

        public ReportRequest build() {
            return new ReportRequest(this);
        }
    }
}

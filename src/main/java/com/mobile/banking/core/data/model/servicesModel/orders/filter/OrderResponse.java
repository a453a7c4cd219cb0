/*
 * Response model read by Gson. The top-level object holds one Disposition, which carries a total
 * amount and currency, item counts, an id, a list of Summary entries each naming a kind, and a
 * DispositionActions block of three boolean flags. Every class implements Serializable and exposes
 * only getters. The fields carry no @Expose, so a Gson instance that requires that annotation
 * would skip all of them.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.filter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OrderResponse implements Serializable {

    @SerializedName("disposition")
    private Disposition disposition;

    public Disposition getDisposition() {
        return disposition;
    }

    public static class Disposition implements Serializable {

        @SerializedName("amount")
        private BigDecimal amount;
        @SerializedName("size")
        private Integer size;
        @SerializedName("currency")
        private String currency;

        @SerializedName("id")
        private String id;

        @SerializedName("actions")
        private DispositionActions actions;

        @SerializedName("summaries")
        private List<Summary> summaries;

        @SerializedName("expiredExecutionDateSize")
        private Integer expiredExecutionDateSize;

        @SerializedName("holidayExecutionDateSize")
        private Integer holidayExecutionDateSize;

        public BigDecimal getAmount() {
            return amount;
        }

        public Integer getSize() {
            return size;
        }

        public String getCurrency() {
            return currency;
        }

        public String getId() {
            return id;
        }


        public DispositionActions getActions() {
            return actions;
        }

        public List<Summary> getSummaries() {
            return summaries;
        }

        public Integer getExpiredExecutionDateSize() {
            return expiredExecutionDateSize;
        }

        public Integer getHolidayExecutionDateSize() {
            return holidayExecutionDateSize;
        }

    }

    /**
     * Only the kind string is mapped, so Gson ignores any other keys in a summary object.
     */
    public static class Summary implements Serializable {

        @SerializedName("kind")
        private String kind;

        public String getKind() {
            return kind;
        }
    }

    /**
     * The flags are boxed Booleans that are null when missing from the JSON, so
     * Boolean.TRUE.equals(getSign()) avoids unboxing a null.
     */
    public static class DispositionActions implements Serializable {

        @SerializedName("sign")
        private Boolean sign;

        @SerializedName("send")
        private Boolean send;

        @SerializedName("signAndSend")
        private Boolean signAndSend;


        public Boolean getSign() {
            return sign;
        }

        public Boolean getSend() {
            return send;
        }

        public Boolean getSignAndSend() {
            return signAndSend;
        }
    }


}

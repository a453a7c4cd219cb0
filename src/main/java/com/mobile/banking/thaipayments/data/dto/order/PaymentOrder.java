/*
 * Holds the server's reply to a payment order: the order id, an updated execution date and the
 * follow-up actions that are allowed. Gson fills the fields from JSON. OrderActions turns absent
 * flags into false, so callers always get plain booleans.
 */
package com.mobile.banking.thaipayments.data.dto.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentOrder implements Serializable {
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("actions")
    @Expose
    private OrderActions actions;
    @SerializedName("updatedExecutionDate")
    private String updatedExecutionDate;

    public String getOrderId() {
        return orderId;
    }

    public OrderActions getActions() {
        return actions;
    }

    public String getUpdatedExecutionDate() {
        return updatedExecutionDate;
    }

    public static class OrderActions implements Serializable{

        @SerializedName("save")
        @Expose
        private Boolean save;
        @SerializedName("sign")
        @Expose
        private Boolean sign;
        @SerializedName("signAndSend")
        @Expose
        private Boolean signAndSend;

        /**
         * A missing or null "save" key leaves the Boolean null. It reads here as false instead of
         * failing on unboxing, and the same holds for sign and signAndSend.
         */
        public boolean getSave() {
            return save == null ? false : save;
        }

        public boolean getSign() {
            return sign == null ? false : sign;
        }

        public boolean getSignAndSend() {
            return signAndSend == null ? false : signAndSend;
        }
    }
}

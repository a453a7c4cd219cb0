/*
 * Dictionary result of the dictionaries request: Gson fills a list of service types and a list of
 * charge options, each a code and name pair, plus the maximum amount as an exact BigDecimal.
 * Getters return the stored lists themselves, and any part missing from the JSON stays null.
 */
package com.mobile.banking.thaipayments.data.dto.charges;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class Charges implements Serializable {

    @SerializedName("serviceTypes")
    private ArrayList<ServiceType> serviceTypes;

    @SerializedName("chargesOn")
    private ArrayList<ChargeOn> chargesOn;

    @SerializedName("maxAmount")
    private BigDecimal maxAmount;

    public ArrayList<ServiceType> getServiceTypes() {
        return serviceTypes;
    }

    public ArrayList<ChargeOn> getChargesOn() {
        return chargesOn;
    }

    public BigDecimal getMaxAmount() {
        return maxAmount;
    }

    public static class ServiceType implements Serializable {
        @SerializedName("code")
        private String code;

        @SerializedName("name")
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public static class ChargeOn implements Serializable {
        @SerializedName("code")
        private String code;

        @SerializedName("name")
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}

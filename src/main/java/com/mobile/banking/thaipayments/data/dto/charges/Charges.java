package com.mobile.banking.thaipayments.data.dto.charges;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

import lombok.Getter;

/**
 * Any field may be null. ChargesHolder checks chargesOn before indexing into it.
 */
@Getter
public class Charges implements Serializable {

    @SerializedName("serviceTypes")
    private ArrayList<ServiceType> serviceTypes;

    @SerializedName("chargesOn")
    private ArrayList<ChargeOn> chargesOn;

    /**
     * maxAmount is a BigDecimal, so limits compare exactly with no floating-point rounding.
     */
    @SerializedName("maxAmount")
    private BigDecimal maxAmount;

    @Getter
    public static class ServiceType implements Serializable {
        @SerializedName("code")
        private String code;

        @SerializedName("name")
        private String name;
    }

    @Getter
    public static class ChargeOn implements Serializable {
        @SerializedName("code")
        private String code;

        @SerializedName("name")
        private String name;
    }
}

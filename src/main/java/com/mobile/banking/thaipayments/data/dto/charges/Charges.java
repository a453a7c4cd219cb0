package com.mobile.banking.thaipayments.data.dto.charges;

import com.google.a.a.c_2;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

import lombok.Getter;

/**
 * Any field may be null. ChargesHolder checks chargesOn before indexing into it.
 */
@Getter
public class Charges implements Serializable {

    @c_2(a = "serviceTypes")
    private ArrayList<ServiceType> serviceTypes;

    @c_2(a = "chargesOn")
    private ArrayList<ChargeOn> chargesOn;

    /**
     * maxAmount is a BigDecimal, so limits compare exactly with no floating-point rounding.
     */
    @c_2(a = "maxAmount")
    private BigDecimal maxAmount;

    @Getter
    public static class ServiceType implements Serializable {
        @c_2(a = "code")
        private String code;

        @c_2(a = "name")
        private String name;
    }

    @Getter
    public static class ChargeOn implements Serializable {
        @c_2(a = "code")
        private String code;

        @c_2(a = "name")
        private String name;
    }
}

/*
 * Gson model for one quote: a currency string, a unit count, and buy and sell prices, any of them
 * null when missing. The fields are public as well as exposed through getters.
 */
package com.mobile.banking.core.data.model.servicesModel.rates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class CurrencyQuote {

    @Expose
    @SerializedName("currency")
    public String currency;
    @Expose
    @SerializedName("numberOfUnits")
    public Integer numberOfUnits;
    /**
     * Prices are BigDecimal, so Gson keeps the JSON decimal digits exactly instead of rounding
     * them to binary floating point.
     */
    @Expose
    @SerializedName("buyPrice")
    public BigDecimal buyPrice;
    @Expose
    @SerializedName("sellPrice")
    public BigDecimal sellPrice;

    public String getCurrency() {
        return currency;
    }

    public Integer getNumberOfUnits() {
        return numberOfUnits;
    }

    public BigDecimal getBuyPrice() {
        return buyPrice;
    }

    public BigDecimal getSellPrice() {
        return sellPrice;
    }
}

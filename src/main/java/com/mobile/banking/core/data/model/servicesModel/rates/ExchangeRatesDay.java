/*
 * Gson model pairing a date, kept as an unparsed string, with its list of CurrencyQuote entries.
 */
package com.mobile.banking.core.data.model.servicesModel.rates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExchangeRatesDay {
    @Expose
    @SerializedName("date")
    public String date;
    /**
     * Stays null rather than empty when the key is missing.
     */
    @Expose
    @SerializedName("exchangeRates")
    public List<CurrencyQuote> exchangeRates = null;

    public String getDate() {
        return date;
    }

    public List<CurrencyQuote> getExchangeRates() {
        return exchangeRates;
    }
}

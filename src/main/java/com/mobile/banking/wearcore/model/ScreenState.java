package com.mobile.banking.wearcore.model;

import com.google.android.gms.wearable.DataMap;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the phone last sent in its anonymous data item: whether the app on the phone is activated,
 * the balance (a percentage of the amount set for the watch), the number of orders to sign, the
 * chosen currencies' rates and when the data was taken. The phone writes the text "null" (not
 * activated) or nothing for a missing value; both read as null here.
 */
public class ScreenState {

    private final boolean activated;
    private final String balance;
    private final String pendingOrders;
    private final String updateDate;
    private final List<Rate> rates;

    public ScreenState(boolean activated, String balance, String pendingOrders, String updateDate, List<Rate> rates) {
        this.activated = activated;
        this.balance = balance;
        this.pendingOrders = pendingOrders;
        this.updateDate = updateDate;
        this.rates = rates;
    }

    public static ScreenState fromDataMap(DataMap map) {
        return new ScreenState(map.getBoolean("APP_ACTIVATED_KEY"),
                value(map.getString("PERCENTAGE_BALANCE_COUNT_KEY")),
                value(map.getString("PENDING_ORDERS_COUNT_KEY")),
                value(map.getString("UPDATE_DATE_KEY")),
                rates(value(map.getString("CURRENCIES_LIST"))));
    }

    private static String value(String text) {
        return text == null || text.equals("null") ? null : text;
    }

    private static List<Rate> rates(String json) {
        if (json == null) {
            return Collections.emptyList();
        }
        List<Rate> rates = new ArrayList<>();
        JsonArray list = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement element : list) {
            JsonObject rate = element.getAsJsonObject();
            rates.add(new Rate(text(rate, "currency"), Integer.toString(rate.get("numberOfUnits").getAsInt()),
                    text(rate, "buyPrice"), text(rate, "sellPrice")));
        }
        return rates;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.getAsJsonPrimitive().isNumber() ? value.getAsBigDecimal().toPlainString() : value.getAsString();
    }

    public boolean isActivated() {
        return activated;
    }

    public String getBalance() {
        return balance;
    }

    public String getPendingOrders() {
        return pendingOrders;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public List<Rate> getRates() {
        return rates;
    }

    /** One currency's buy and sell price for its number of units (JPY per 100), as the phone sent them. */
    public static class Rate {
        private final String currency;
        private final String units;
        private final String buyPrice;
        private final String sellPrice;

        public Rate(String currency, String units, String buyPrice, String sellPrice) {
            this.currency = currency;
            this.units = units;
            this.buyPrice = buyPrice;
            this.sellPrice = sellPrice;
        }

        public String getCurrency() {
            return currency;
        }

        public String getUnits() {
            return units;
        }

        public String getBuyPrice() {
            return buyPrice;
        }

        public String getSellPrice() {
            return sellPrice;
        }
    }
}

/*
 * Holds fixed answers to the AppSettings questions. The date formats and weak PIN list are built
 * once when the object is made, and the same instances are returned on every call; the other
 * getters return constants.
 */
package com.mobile.banking.core.config;

import com.mobile.banking.core.security.DateFormats;
import com.mobile.banking.core.util.CharClassifier;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/**
 * Dates go to and come from the server as "yyyy-MM-dd" (ISO date-times as
 * "yyyy-MM-dd'T'HH:mm:ss") and are shown as "dd.MM.yyyy". Amounts have two decimals, rates four.
 * Thai letters count as local characters. Every feature switch is on.
 */
public class DefaultAppSettings implements AppSettings {

    /**
     * The server-side patterns use Locale.US so their digits do not follow the device language.
     * "dd MMM yyyy" and "LLLL" take Locale.getDefault() when this object is made, so their month
     * names stay in the language of that moment; for example, "LLLL" gives a stand-alone full
     * month name such as "March" in English.
     */
    private final DateFormats dateFormats = new DateFormats(
            new SimpleDateFormat("yyyy-MM-dd", Locale.US),
            new SimpleDateFormat("dd.MM.yyyy", Locale.US),
            new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US),
            new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US),
            new SimpleDateFormat("LLLL", Locale.getDefault()));

    /**
     * Twelve six-digit PINs: each repeated digit plus the ascending and descending runs. The
     * unmodifiable wrapper makes add or remove throw UnsupportedOperationException.
     */
    private final List<String> weakPins = Collections.unmodifiableList(Arrays.asList(
            "000000", "111111", "222222", "333333", "444444", "555555", "666666", "777777",
            "888888", "999999", "123456", "654321"));

    @Override
    public String getLanguage() {
        return "en";
    }

    @Override
    public int getMaxIntegerDigits() {
        // Together with two fraction digits, the largest amount is 9999999999999.99.
        return 13;
    }

    @Override
    public int getMaxFractionDigits() {
        return 2;
    }

    @Override
    public int getDefaultAmountScale() {
        return 2;
    }

    @Override
    public int getDecimalPlaces() {
        return 2;
    }

    @Override
    public int getNumberFormat() {
        return 4;
    }

    @Override
    public String getDecimalSeparator() {
        return null;
    }

    @Override
    public DateFormats getDateFormats() {
        return dateFormats;
    }

    @Override
    public Function<Character, Boolean> getIsLocalCharacterFunction() {
        return CharClassifier::isThaiCharacter;
    }

    @Override
    public String getBaseCurrency() {
        return "THB";
    }

    @Override
    public List<String> getWeakPins() {
        return weakPins;
    }

    @Override
    public float getSummarySettings() {
        // For example, with the integer part at 20sp the decimals take 15sp.
        return 0.75f;
    }

    @Override
    public boolean isAccountSortingEnabled() {
        return true;
    }

    @Override
    public boolean isGroupingEnabled() {
        return true;
    }

    @Override
    public boolean isDeviceCheckEnabled() {
        return true;
    }

    @Override
    public boolean isFullAccessEnabled() {
        return true;
    }

    @Override
    public boolean isSourceAccountVisible() {
        return true;
    }
}

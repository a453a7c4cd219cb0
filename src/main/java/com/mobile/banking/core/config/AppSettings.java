package com.mobile.banking.core.config;

import com.mobile.banking.core.security.DateFormats;

import java.util.List;
import java.util.function.Function;

/**
 * Formats, limits and feature switches of the app that do not depend on the signed-in user.
 */
public interface AppSettings {

    /** Language whose separators AmountFormatter uses, e.g. "en". */
    String getLanguage();

    /** Most integer digits an amount may have. */
    int getMaxIntegerDigits();

    /** Most (and least) fraction digits of an amount. */
    int getMaxFractionDigits();

    /** Scale of an amount whose currency has no scale of its own. */
    int getDefaultAmountScale();

    /** Scale of the amounts on the operation details screen. */
    int getDecimalPlaces();

    /** Scale of the exchange rates. */
    int getNumberFormat();

    /** Replaces '.' in scaled amounts; null keeps '.'. */
    String getDecimalSeparator();

    DateFormats getDateFormats();

    /** Tells whether a character outside the basic set is a local letter that text fields take. */
    Function<Character, Boolean> getIsLocalCharacterFunction();

    /** Currency of the credited side of an exchange rate. */
    String getBaseCurrency();

    /** PINs too easy to guess, refused when a PIN is set. */
    List<String> getWeakPins();

    /** Relative size of the decimals in the summary amount. */
    float getSummarySettings();

    boolean isAccountSortingEnabled();

    boolean isGroupingEnabled();

    boolean isDeviceCheckEnabled();

    boolean isFullAccessEnabled();

    boolean isSourceAccountVisible();
}

/*
 * Process-wide amount helper that is built once from AppSettings: initialize creates the single
 * instance, and getInstance throws until that has happened. The constructor reads the digit
 * limits, builds a locale DecimalFormat with them, and then takes the decimal and grouping
 * characters from that format. Every later check and conversion therefore follows the same locale.
 * The methods validate typed text against the limits, convert between display text and plain
 * BigDecimal text, or format numbers for display.
 */
package com.mobile.banking.core.util.text;

import android.text.TextUtils;

import com.mobile.banking.core.config.AppSettings;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

public class AmountFormatter {

    private static volatile AmountFormatter instance;

    /**
     * Double-checked locking over the volatile field: only the first call's settings take effect,
     * and later calls are ignored even when they pass different settings.
     */
    public static void initialize(AppSettings settings) {
        Objects.requireNonNull(settings);

        if (instance == null) {
            synchronized (AmountFormatter.class) {
                if (instance == null) {
                    instance = new AmountFormatter(settings);
                }
            }
        }
    }

    public static AmountFormatter getInstance() {
        if (instance == null) {
            throw new IllegalStateException(
                    "AmountUtil isn't initialized. Call initInstance method");
        }

        return instance;
    }

    private String allowedChars;

    private char decimalSeparator, groupingSeparator;

    private String decimalSeparatorText, groupingSeparatorText, escapedDecimalSeparator;

    private int maxIntegerDigits, maxFractionDigits;

    private Locale locale;

    private DecimalFormat decimalFormat;

    private final AppSettings settings;

    /**
     * The order matters: the limits must be read before the format is configured with them, and
     * the symbols are then read from that configured format.
     */
    private AmountFormatter(AppSettings settings) {
        this.settings = settings;

        readSettings();

        createDecimalFormat();

        readSymbols();
    }

    private void readSettings() {
        maxIntegerDigits = settings.getMaxIntegerDigits();
        maxFractionDigits = settings.getMaxFractionDigits();
    }

    private void createDecimalFormat() {
        // The Locale is built from the language code alone, so the separators follow that
        // language's defaults without a country.
        locale = new Locale(settings.getLanguage());

        decimalFormat = (DecimalFormat) DecimalFormat.getInstance(getLocale());
        decimalFormat.setMaximumIntegerDigits(maxIntegerDigits);
        decimalFormat.setMaximumFractionDigits(maxFractionDigits);
        // The minimum and maximum fraction digits are equal, so formatAmount always prints exactly
        // that many decimals; with 2 and an English locale, 5 becomes "5.00".
        decimalFormat.setMinimumFractionDigits(maxFractionDigits);
    }

    private void readSymbols() {
        DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();

        decimalSeparator = symbols.getDecimalSeparator();
        groupingSeparator = symbols.getGroupingSeparator();

        decimalSeparatorText = String.valueOf(decimalSeparator);
        groupingSeparatorText = String.valueOf(groupingSeparator);

        // The backslash makes String.split treat the separator literally; an unescaped '.' would
        // be a regex that matches any character.
        escapedDecimalSeparator = String.format("\\%s", decimalSeparatorText);

        allowedChars = "0123456789" + decimalSeparator;
    }

    public Locale getLocale() {
        return locale;
    }

    /**
     * Returns true when the input exceeds the configured digit limits.
     */
    public boolean isValidAmount(final String input) {
        return exceedsDigitLimit(maxIntegerDigits, input, maxFractionDigits);
    }

    /**
     * Returns true when the input breaks a limit. Take a '.' separator, 9 integer digits and 2
     * decimals: "123.456" splits into "123" and "456", and 3 decimals > 2 gives true. "1234567890"
     * is one part of 10 digits > 9, which is also true. String.split drops a trailing empty part,
     * so "12." is checked as the single part "12".
     */
    public boolean exceedsDigitLimit(final Integer maxNumDigits, final String input, final int maxNumDecimalDigits) {
        // A string cannot contain more than one decimal separator
        if (hasMultipleSeparators(input))
            return true;

        // No decimal digits allowed and the string contains a decimal separator. NOT Acceptable
        if (hasSeparatorWithoutDecimals(maxNumDecimalDigits, input))
            return true;

        // Split the string by the escaped decimal separator
        String[] split = input.split(escapedDecimalSeparator);

        // Remove the decimal separator
        String hackAmount = input.replace(decimalSeparatorText, "");

        return !(
                (split.length != 1 || hackAmount.length() <= maxNumDigits)
                        &&
                        (
                                split.length != 2 || (split[0].length() <= maxNumDigits)
                                        && (split[1] == null || split[1].length() <= maxNumDecimalDigits)
                        )

        );
    }

    private boolean hasSeparatorWithoutDecimals(int maxNumDecimalDigits, String input) {
        return (maxNumDecimalDigits == 0 && input.indexOf(decimalSeparator) != -1);
    }

    private boolean hasMultipleSeparators(String input) {
        return (input.indexOf(decimalSeparator) != input.lastIndexOf(decimalSeparator));
    }

    public boolean isSeparatorOnly(String input) {
        return (input.length() == 1 && input.charAt(0) == decimalSeparator);
    }

    public boolean isDigitsOnly(final String input) {
        // Counts the characters that match an allowed character. The allowed characters are
        // distinct, so each input character matches at most once, and an empty string gives 0 ==
        // 0, which is true.
        int numMatches = 0;

        for (int i = 0; i < input.length(); i++) {
            for (int k = 0; k < allowedChars.length(); k++) {
                if (input.charAt(i) == allowedChars.charAt(k)) {
                    ++numMatches;
                }
            }
        }

        return numMatches == input.length();
    }

    public String stripGrouping(String number) {
        return number.replace(groupingSeparatorText, "");
    }

    /**
     * Grouping is removed before commas become dots. In a locale with '.' grouping and ','
     * decimals, "1.234,5" becomes "1234.5"; with ',' grouping the commas are already gone.
     */
    public String normalizeDecimal(String decimal) {
        decimal = stripGrouping(decimal);

        if (decimal.contains(",")) {
            decimal = decimal.replace(",", ".");
        }

        return decimal;
    }

    /**
     * Turns display text into editable text. The formatted zero becomes empty. Otherwise "1234.50"
     * parses to 1234.50, stripTrailingZeros gives 1234.5, and "1234.5" is returned. toPlainString
     * writes 100, held after stripping as 1E+2, as "100". Text that cannot be parsed throws
     * NumberFormatException from the BigDecimal constructor.
     */
    public String formatForEdit(String decimal) throws NumberFormatException {
        String zeroText = formatAmount(BigDecimal.ZERO);

        if (decimal.equals(zeroText)) {
            return "";
        }

        decimal = normalizeDecimal(decimal);

        BigDecimal decimalValue = new BigDecimal(decimal);

        decimal = decimalValue.stripTrailingZeros().toPlainString();

        if (usesCommaDecimal() && decimal.contains(".")) {
            decimal = decimal.replace(".", ",");
        }

        return decimal;
    }

    public String stripSign(String decimal) {
        String unsignedText;

        // Null or empty text, and text without a leading '-', are returned unchanged; only one
        // leading minus is removed.
        if (TextUtils.isEmpty(decimal) || '-' != decimal.charAt(0)) {
            unsignedText = decimal;
        } else {
            unsignedText = decimal.substring(1);
        }

        return unsignedText;
    }

    public String formatAmount(Number number) {
        return decimalFormat.format(number);
    }

    public String formatWithScale(Number number, int decimalPlaces) {
        // Builds a new NumberFormat on each call with a fixed number of decimals; unlike
        // formatAmount, it applies no integer-digit limit.
        NumberFormat numberFormat = NumberFormat.getInstance(getLocale());
        numberFormat.setMinimumFractionDigits(decimalPlaces);
        numberFormat.setMaximumFractionDigits(decimalPlaces);

        return numberFormat.format(number);
    }

    public boolean usesCommaDecimal() {
        return ",".equals(decimalSeparatorText);
    }

    public boolean usesDotGrouping() {
        return ".".equals(groupingSeparatorText);
    }

    public boolean usesCommaGrouping() {
        return ",".equals(groupingSeparatorText);
    }

    public int getMaxIntegerDigits() {
        return maxIntegerDigits;
    }

    public char getDecimalSeparator() {
        return decimalSeparator;
    }

    public char getGroupingSeparator() {
        return groupingSeparator;
    }

}

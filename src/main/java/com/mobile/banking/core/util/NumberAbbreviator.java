/*
 * Shortens amounts to a number plus a K, M, B or T suffix for display. abbreviate strips the sign,
 * and scaleAndSuffix picks the largest power of a thousand that does not exceed the value and
 * divides by it at the requested scale. abbreviate then restores the sign and formats the result
 * through the injected ValueFormatter in AmountFormatter's locale. The formatter is filled by
 * field injection after the empty constructor runs.
 */
package com.mobile.banking.core.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Pair;

import com.mobile.banking.core.util.text.AmountFormatter;

@Singleton
public class NumberAbbreviator {

    private static final BigDecimal THOUSAND = new BigDecimal("1000");
    private static final BigDecimal MILLION = new BigDecimal("1000000");
    private static final BigDecimal BILLION = new BigDecimal("1000000000");
    private static final BigDecimal TRILLION = new BigDecimal("1000000000000");

    @Inject
    ValueFormatter formatter;

    @Inject
    public NumberAbbreviator() { }


    public String abbreviate(BigDecimal bigDecimal, int scale) {
        final boolean isNegative = bigDecimal.compareTo(BigDecimal.ZERO) < 0;
        Pair<BigDecimal, String> pair = scaleAndSuffix(
                bigDecimal.abs(),
                scale
        );
        final BigDecimal scaled = isNegative ? pair.getFirst().negate() : pair.getFirst();
        return String.format(
                AmountFormatter.getInstance().getLocale(),
                "%s%s",
                formatter.formatDecimal(scaled, scale),
                pair.getSecond()
        );
    }

    private Pair<BigDecimal, String> scaleAndSuffix(BigDecimal bigDecimal, int scale) {
        String suffix = "";
        BigDecimal amount = bigDecimal;

        if (isAtLeast(amount, THOUSAND) && isBelow(amount, MILLION)) {
            // HALF_DOWN rounds a discarded part of exactly one half down. At scale 1, 1,234.5
            // gives 1.2345, which rounds to 1.2, and 2,250 gives 2.25, which rounds to 2.2.
            amount = amount.divide(THOUSAND, scale, RoundingMode.HALF_DOWN);
            suffix = "K";
        } else if (isAtLeast(amount, MILLION) && isBelow(amount, BILLION)) {
            amount = amount.divide(MILLION, scale, RoundingMode.HALF_DOWN);
            suffix = "M";
        } else if (isAtLeast(amount, BILLION) && isBelow(amount, TRILLION)) {
            amount = amount.divide(BILLION, scale, RoundingMode.HALF_DOWN);
            suffix = "B";
        } else if (isAtLeast(amount, TRILLION)) {
            amount = amount.divide(TRILLION, scale, RoundingMode.HALF_DOWN);
            suffix = "T";
        }

        // Scales up by ten, rounds to 16 significant digits and divides back to the requested
        // scale with HALF_DOWN. This rounds unsuffixed amounts too, so 12.345 at scale 2 becomes
        // 12.34.
        amount = amount.multiply(BigDecimal.TEN)
                .round(MathContext.DECIMAL64)
                .divide(BigDecimal.TEN, scale, RoundingMode.HALF_DOWN);

        // Rounding up to 1000 of a unit moves the value to the next larger suffix.
        if (isAtLeast(amount, THOUSAND) && !suffix.equals(normalizeSuffix(suffix))) {
            // For example, 999,960 at scale 1 divides to 999.96 and rounds to 1000.0 with suffix
            // K, so it becomes 1 with suffix M. T has no larger suffix, so amounts of a thousand
            // trillion or more keep values of 1000 and up.
            amount = BigDecimal.ONE;
            suffix = normalizeSuffix(suffix);
        }
        return new Pair<>(amount, suffix);
    }

    // Returns the next larger suffix; "T" and any other suffix stay unchanged.
    private String normalizeSuffix(String suffix) {
        switch (suffix) {
            case "K":
                return "M";
            case "M":
                return "B";
            case "B":
            case "T":
                return "T";
            default:
                return suffix;
        }
    }

    public boolean isAtLeast(BigDecimal bigDecimal, BigDecimal other) {
        return bigDecimal.compareTo(other) >= 0;
    }

    private boolean isBelow(BigDecimal bigDecimal, BigDecimal other) {
        return bigDecimal.compareTo(other) < 0;
    }

}

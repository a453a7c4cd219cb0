package com.mobile.banking.core.util.views;

import android.content.Context;

import java.util.Locale;

/**
 * Finds the flag drawable of a currency by its ISO code: drawable "flag_" + the code in lower
 * case (for example flag_thb). Returns 0, which shows no image, for a null code or a currency
 * without a flag.
 */
public final class FlagResolver {

    private FlagResolver() {
    }

    public static int getFlagResource(Context context, String currency) {
        if (currency == null) {
            return 0;
        }
        return context.getResources().getIdentifier("flag_" + currency.toLowerCase(Locale.US),
                "drawable", context.getPackageName());
    }
}

package com.mobile.banking.core.util.text;

import android.text.InputFilter;
import android.text.Spanned;

public class Base64CharFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The input is rejected as soon as one of its characters is not allowed
        for (int i = start; i < end; i++) {
            if (!(Character.isLetter(source.charAt(i)) ||
                    Character.isDigit(source.charAt(i)) ||
                    source.charAt(i) == '+' ||
                    source.charAt(i) == '/' ||
                    source.charAt(i) == '=')) {
                // An empty result drops the chunk. isLetter and isDigit also accept non-ASCII
                // letters and digits.
                return "";
            }
        }
        // Only a chunk made entirely of allowed characters is kept as entered.
        return null;
    }

}

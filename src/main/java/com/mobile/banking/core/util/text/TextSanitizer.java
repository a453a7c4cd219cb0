package com.mobile.banking.core.util.text;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Last filter of the single-line free-text inputs (descriptions, references, comments, address
 * lines): control characters such as line breaks and tabs are removed from the inserted text.
 * Returning null keeps the chunk as entered.
 */
public class TextSanitizer implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sanitized = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isISOControl(c)) {
                if (sanitized == null) {
                    sanitized = new StringBuilder(source.subSequence(start, i));
                }
            } else if (sanitized != null) {
                sanitized.append(c);
            }
        }
        return sanitized;
    }
}

/*
 * Rejects a whole typed or pasted chunk when any of its characters fails the check below; a chunk
 * that passes is kept as entered.
 */
package com.mobile.banking.core.util.text;

import android.text.InputFilter;
import android.text.Spanned;

public class UnsupportedCharFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));

            // Rejects surrogate characters (such as emoji) and other symbols
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }

        // Returning null tells the framework to keep the source unchanged.
        return null;
    }

}

/*
 * Validates a from/to amount pair after every text change and shows at most one error on the
 * shared layout. The range error is shown when from exceeds to; otherwise the zero error when to
 * is zero; otherwise none. Empty or unparsable values raise neither error.
 */
package com.mobile.banking.core.util.text;

import android.text.Editable;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.util.components.AmountEditText;
import com.mobile.banking.core.util.e.SimpleTextWatcher;

import java.math.BigDecimal;

public class AmountRangeValidator extends SimpleTextWatcher {

    private AmountEditText fromField, toField;

    private String rangeError, zeroError;

    private TextInputLayout layout;

    public AmountRangeValidator(AmountEditText fromField, AmountEditText toField, final TextInputLayout layout,
                                String rangeError, String zeroError) {
        this.fromField = fromField;
        this.toField = toField;

        this.layout = layout;

        this.rangeError = rangeError;
        this.zeroError = zeroError;
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateError();
    }

    private void updateError() {
        if (isGreaterThan(fromField.getDecimalFormattedText(), toField.getDecimalFormattedText())) {
            layout.setError(rangeError);
        } else if (isToZero()) {
            layout.setError(zeroError);
        } else {
            layout.setError(null);
        }
    }

    /**
     * Empty text maps to null and skips the comparison. From "100" and to "50" compare as 1, which
     * gives the range error.
     */
    private boolean isGreaterThan(String fromText, String toText) {
        try {
            BigDecimal from = fromText.length() > 0 ? new BigDecimal(fromText) : null;
            BigDecimal to = toText.length() > 0 ? new BigDecimal(toText) : null;

            return from != null && to != null && from.compareTo(to) == 1;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * compareTo ignores scale, so "0.00" and "0" both count as zero, where BigDecimal.equals would
     * treat them as different.
     */
    private boolean isToZero() {
        String toText = toField.getDecimalFormattedText();

        if (!TextUtils.isEmpty(toText)) {
            try {
                BigDecimal to = new BigDecimal(toText);

                return BigDecimal.ZERO.compareTo(to) == 0;
            } catch (NumberFormatException e) {
                return false;
            }
        } else {
            return false;
        }
    }

}

package com.mobile.banking.core.ui.payments.base.more;

import androidx.annotation.NonNull;

import com.mobile.banking.core.util.text.ExtendedCharFilter;
import com.mobile.banking.core.util.text.PermissiveCharFilter;
import com.mobile.banking.core.util.text.SafeTextValidator;

/**
 * Validates the text of the additional payment fields.
 */
public class PaymentsMoreValidator {


    /**
     * Address lines and both references use noLimitsValidator. Comment, payment description and
     * customer reference use allValidator. specialValidator is only reachable through
     * getSpecialValidator.
     */
    private final PermissiveCharFilter noLimitsValidator;
    private final SafeTextValidator allValidator;
    private final ExtendedCharFilter specialValidator;

    public PaymentsMoreValidator(final @NonNull PermissiveCharFilter textNoLimitsValidator,
                                 final @NonNull SafeTextValidator textAllValidator,
                                 final @NonNull ExtendedCharFilter textSpecialValidator) {
        b.c.b.j.b(textNoLimitsValidator, "textNoLimitsValidator");
        b.c.b.j.b(textAllValidator, "textAllValidator");
        b.c.b.j.b(textSpecialValidator, "textSpecialValidator");
        this.noLimitsValidator = textNoLimitsValidator;
        this.allValidator = textAllValidator;
        this.specialValidator = textSpecialValidator;
    }


    /**
     * Final and protected: subclasses can read this validator but not replace the getter.
     */
    protected final @NonNull ExtendedCharFilter getSpecialValidator() {
        return this.specialValidator;
    }

    /**
     * All three address lines share the same rule, so changing one check changes none of the
     * others.
     */
    public boolean isValidFirstLine(@NonNull String line) {
        b.c.b.j.b(line, "line");
        return noLimitsValidator.isValid(line);
    }

    public boolean isValidSecondLine(@NonNull String line) {
        b.c.b.j.b(line, "line");
        return noLimitsValidator.isValid(line);
    }

    public boolean isValidThirdLine(@NonNull String line) {
        b.c.b.j.b(line, "line");
        return noLimitsValidator.isValid(line);
    }

    public boolean isValidComment(@NonNull String commentData) {
        b.c.b.j.b(commentData, "commentData");
        return allValidator.isValid(commentData);
    }

    public boolean isValidPaymentDescription(@NonNull String description) {
        b.c.b.j.b(description, "description");
        return allValidator.isValid(description);
    }

    public boolean isValidCustomerReference(@NonNull String customerReference) {
        b.c.b.j.b(customerReference, "customerReference");
        return allValidator.isValid(customerReference);
    }

    public boolean isValidReferenceFirst(@NonNull String reference) {
        b.c.b.j.b(reference, "reference");
        return noLimitsValidator.isValid(reference);
    }

    public boolean isValidReferenceSecond(@NonNull String reference) {
        b.c.b.j.b(reference, "reference");
        return noLimitsValidator.isValid(reference);
    }
}

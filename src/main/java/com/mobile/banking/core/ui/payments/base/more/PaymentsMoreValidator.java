/*
 * Field text checks for the payments-more screen, each delegating to one of three injected
 * character filters. Address lines and the two references go to the PermissiveCharFilter, while
 * comment, payment description and customer reference go to the SafeTextValidator; the
 * ExtendedCharFilter is used by no check here and is reachable only through the protected getter.
 */
package com.mobile.banking.core.ui.payments.base.more;

import androidx.annotation.NonNull;

import com.mobile.banking.core.util.text.ExtendedCharFilter;
import com.mobile.banking.core.util.text.PermissiveCharFilter;
import com.mobile.banking.core.util.text.SafeTextValidator;

/**
 * Validates the text of the additional payment fields.
 */
public class PaymentsMoreValidator {


    private final PermissiveCharFilter noLimitsValidator;
    private final SafeTextValidator allValidator;
    private final ExtendedCharFilter specialValidator;

    /**
     * Every filter is null-checked before any is stored, so a null argument fails construction
     * with an exception naming that parameter.
     */
    public PaymentsMoreValidator(final @NonNull PermissiveCharFilter textNoLimitsValidator,
                                 final @NonNull SafeTextValidator textAllValidator,
                                 final @NonNull ExtendedCharFilter textSpecialValidator) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(textNoLimitsValidator, "textNoLimitsValidator");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(textAllValidator, "textAllValidator");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(textSpecialValidator, "textSpecialValidator");
        this.noLimitsValidator = textNoLimitsValidator;
        this.allValidator = textAllValidator;
        this.specialValidator = textSpecialValidator;
    }


    /**
     * Protected and final: subclasses can read the extended filter but cannot replace the getter.
     */
    protected final @NonNull ExtendedCharFilter getSpecialValidator() {
        return this.specialValidator;
    }

    /**
     * Each isValid method first rejects null input with an exception naming the parameter, then
     * returns the filter's verdict unchanged; the three address lines share one filter, so they
     * accept exactly the same text.
     */
    public boolean isValidFirstLine(@NonNull String line) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(line, "line");
        return noLimitsValidator.isValid(line);
    }

    public boolean isValidSecondLine(@NonNull String line) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(line, "line");
        return noLimitsValidator.isValid(line);
    }

    public boolean isValidThirdLine(@NonNull String line) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(line, "line");
        return noLimitsValidator.isValid(line);
    }

    public boolean isValidComment(@NonNull String commentData) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(commentData, "commentData");
        return allValidator.isValid(commentData);
    }

    public boolean isValidPaymentDescription(@NonNull String description) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(description, "description");
        return allValidator.isValid(description);
    }

    public boolean isValidCustomerReference(@NonNull String customerReference) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(customerReference, "customerReference");
        return allValidator.isValid(customerReference);
    }

    public boolean isValidReferenceFirst(@NonNull String reference) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(reference, "reference");
        return noLimitsValidator.isValid(reference);
    }

    public boolean isValidReferenceSecond(@NonNull String reference) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(reference, "reference");
        return noLimitsValidator.isValid(reference);
    }
}

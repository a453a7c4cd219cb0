/*
 * Specializes the shared payments "more" validator for this module. The payment description is
 * checked with the LocalCharFilter passed first to the constructor, and the customer reference
 * with the base class's special validator. The other three filters go to the superclass, and all
 * checks not overridden here are inherited unchanged.
 */
package com.mobile.banking.thaipayments.ui.base.more;

import com.mobile.banking.core.ui.payments.base.more.PaymentsMoreValidator;
import com.mobile.banking.core.util.text.ExtendedCharFilter;
import com.mobile.banking.core.util.text.LocalCharFilter;
import com.mobile.banking.core.util.text.PermissiveCharFilter;
import com.mobile.banking.core.util.text.SafeTextValidator;

public final class ThaiPaymentsMoreValidator extends PaymentsMoreValidator {

    private final LocalCharFilter normalValidator;

    public ThaiPaymentsMoreValidator(LocalCharFilter textNormalValidator,
                                     PermissiveCharFilter textNoLimitsValidator,
                                     SafeTextValidator textAllValidator,
                                     ExtendedCharFilter textSpecialValidator) {
        super(textNoLimitsValidator, textAllValidator, textSpecialValidator);
        this.normalValidator = textNormalValidator;
    }

    @Override
    public boolean isValidPaymentDescription(String description) {
        return normalValidator.isValid(description);
    }

    @Override
    public boolean isValidCustomerReference(String customerReference) {
        return getSpecialValidator().isValid(customerReference);
    }

}

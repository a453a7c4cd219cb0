/*
 * A single input field for a payment description, with a hint and a default text taken from string
 * resources and a chain of input filters. The shorter constructors go through the masked
 * constructor, which swaps in default arguments before calling the full constructor.
 */
package com.mobile.banking.core.ui.components.payments;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.components.paymentsMore.SingleInputItem;
import com.mobile.banking.core.util.text.TextSanitizer;
import com.mobile.banking.core.util.text.UnsupportedCharFilter;

public final class PaymentDescription extends SingleInputItem {

    public PaymentDescription(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs falls back to null and defStyleAttr to 0.
        this(context, null, 0, 6, null);
    }

    public PaymentDescription(Context context, AttributeSet attrs) {
        // Mask 4 sets only bit 4, so attrs is kept and defStyleAttr becomes 0.
        this(context, attrs, 0, 4, null);
    }

    public PaymentDescription(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        setHint(context.getString(R.string.own_payment_payment_description));
        setText(context.getString(R.string.own_payment_money_transfer));
        // The filters run in array order: first the unsupported-character filter, then a length
        // cap read from an integer resource, then the sanitizer.
        setInputFilters(new InputFilter[]{
                new UnsupportedCharFilter(),
                new InputFilter.LengthFilter(getResources().getInteger(R.integer.maxPaymentDescriptionInputLength)),
                new TextSanitizer()
        });
    }

    // Applies the default arguments selected by the bit mask.
    public PaymentDescription(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}

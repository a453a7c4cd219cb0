/*
 * Binds AmountPaymentItem. The constructor fills amountLabel, amountInput, amountInputLayout and
 * amountCurrency from the source view, and unbind clears them, failing if called twice.
 */
package com.mobile.banking.core.ui.components.payments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.util.components.SecureAmountEditText;

public class AmountPaymentItem_ViewBinding implements Unbinder {
    private AmountPaymentItem target;

    public AmountPaymentItem_ViewBinding(AmountPaymentItem target, View source) {
        this.target = target;

        target.amountLabel = Utils.findRequiredViewAsType(source, R.id.amountLabel, "field 'amountLabel'", TextView.class);
        // The amount field must be a SecureAmountEditText and its wrapper a TextInputLayout. A
        // view of another class, or a missing id, makes the lookup throw IllegalStateException.
        target.amountInput = Utils.findRequiredViewAsType(source, R.id.amountInput, "field 'amountInput'", SecureAmountEditText.class);
        target.amountInputLayout = Utils.findRequiredViewAsType(source, R.id.amountInputLayout, "field 'amountInputLayout'", TextInputLayout.class);
        target.amountCurrency = Utils.findRequiredViewAsType(source, R.id.amountCurrency, "field 'amountCurrency'", TextView.class);
    }

    @Override
    public void unbind() {
        AmountPaymentItem target = this.target;
        // The check before nulling target makes unbinding a one-time operation.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.amountLabel = null;
        target.amountInput = null;
        target.amountInputLayout = null;
        target.amountCurrency = null;
    }
}

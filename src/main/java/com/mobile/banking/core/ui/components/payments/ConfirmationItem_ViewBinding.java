/*
 * Binds ConfirmationItem's eight view fields to views found by id in the inflated source and nulls
 * all of them on unbind. Text and container fields are checked for type as well as presence, while
 * the plain View fields only need to exist.
 */
package com.mobile.banking.core.ui.components.payments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;

public class ConfirmationItem_ViewBinding implements Unbinder {

    private ConfirmationItem target;

    public ConfirmationItem_ViewBinding(ConfirmationItem target, View source) {
        this.target = target;

        // The creditAdvice field is bound to the creditAdviceValue id, not to an id of the same
        // name.
        target.creditAdvice = Utils.findRequiredViewAsType(source, R.id.creditAdviceValue, "field 'creditAdvice'",android.widget.TextView.class);
        target.debitAdvice = Utils.findRequiredViewAsType(source, R.id.debitAdvice, "field 'debitAdvice'",android.widget.TextView.class);
        target.creditAdviceContainer = Utils.findRequiredView(source, R.id.creditAdviceContainer, "field 'creditAdviceContainer'");
        target.debitAdviceContainer = Utils.findRequiredView(source, R.id.debitAdviceContainer, "field 'debitAdviceContainer'");
        target.creditAdviceSeparator = Utils.findRequiredView(source, R.id.creditAdviceSeparator, "field 'creditAdviceSeparator'");
        target.emailValue = Utils.findRequiredViewAsType(source, R.id.emailValue, "field 'emailValue'",android.widget.TextView.class);
        // emailContainer must be a LinearLayout to match its field type; any other view type
        // throws.
        target.emailContainer = Utils.findRequiredViewAsType(source, R.id.emailContainer, "field 'emailContainer'",android.widget.LinearLayout.class);
        target.emailSeparator = Utils.findRequiredView(source, R.id.emailSeparator, "field 'emailSeparator'");
    }

    @Override
    public void unbind() {
        ConfirmationItem target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the item's references to its views once unbinding is done.
        target.creditAdvice = null;
        target.debitAdvice = null;
        target.creditAdviceContainer = null;
        target.debitAdviceContainer = null;
        target.creditAdviceSeparator = null;
        target.emailValue = null;
        target.emailContainer = null;
        target.emailSeparator = null;
    }
}

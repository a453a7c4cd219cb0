/*
 * Binds AdditionalInfoItem by looking up its eight bound views in the source view and clearing
 * them again on unbind. The four text views and the description container go through
 * findRequiredViewAsType, which also checks the class. The three separators go through
 * findRequiredView, which checks only that the view is present.
 */
package com.mobile.banking.core.ui.components.payments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;

public class AdditionalInfoItem_ViewBinding implements Unbinder {
    private AdditionalInfoItem target;

    public AdditionalInfoItem_ViewBinding(AdditionalInfoItem target, View source) {
        this.target = target;

        target.paymentDescription = Utils.findRequiredViewAsType(source, R.id.paymentDescriptionAdditional, "field 'paymentDescription'", TextView.class);
        target.paymentDescriptionAdditionalContainer = Utils.findRequiredViewAsType(source, R.id.paymentDescriptionAdditionalContainer, "field 'paymentDescriptionAdditionalContainer'", LinearLayout.class);
        target.customerReference = Utils.findRequiredViewAsType(source, R.id.customerReference, "field 'customerReference'", TextView.class);
        target.referenceFirst = Utils.findRequiredViewAsType(source, R.id.referenceFirst, "field 'referenceFirst'", TextView.class);
        target.referenceSecond = Utils.findRequiredViewAsType(source, R.id.referenceSecond, "field 'referenceSecond'", TextView.class);
        // Separators are kept as plain View, so no cast is needed; a missing id still throws
        // IllegalStateException.
        target.paymentDescriptionAdditionalSeparator = Utils.findRequiredView(source, R.id.paymentDescriptionAdditionalSeparator, "field 'paymentDescriptionAdditionalSeparator'");
        target.paymentReferenceSeparatorSecond = Utils.findRequiredView(source, R.id.paymentReferenceSeparatorSecond, "field 'paymentReferenceSeparatorSecond'");
        target.paymentReferenceSeparator = Utils.findRequiredView(source, R.id.paymentReferenceSeparator, "field 'paymentReferenceSeparator'");
    }

    @Override
    public void unbind() {
        AdditionalInfoItem target = this.target;
        // unbind works once: target is read, checked and nulled before the fields are cleared, so
        // a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.paymentDescription = null;
        target.paymentDescriptionAdditionalContainer = null;
        target.customerReference = null;
        target.referenceFirst = null;
        target.referenceSecond = null;
        target.paymentDescriptionAdditionalSeparator = null;
        target.paymentReferenceSeparatorSecond = null;
        target.paymentReferenceSeparator = null;
    }
}

package com.mobile.banking.core.ui.components.payments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.banking.core.AppResources;

/**
 * Copies the inflated views into the target's fields. Every view is required, so a layout without
 * one of these ids fails at bind time.
 */
public class AdditionalInfoItem_ViewBinding implements Unbinder {
    private AdditionalInfoItem target;

    public AdditionalInfoItem_ViewBinding(AdditionalInfoItem target, View source) {
        this.target = target;

        // The paymentDescription field is bound to the paymentDescriptionAdditional id and not to
        // an id of the same name. Renaming either side breaks this mapping.
        target.paymentDescription = Utils.findRequiredViewAsType(source, AppResources.Id.paymentDescriptionAdditional, "field 'paymentDescription'", TextView.class);
        target.paymentDescriptionAdditionalContainer = Utils.findRequiredViewAsType(source, AppResources.Id.paymentDescriptionAdditionalContainer, "field 'paymentDescriptionAdditionalContainer'", LinearLayout.class);
        target.customerReference = Utils.findRequiredViewAsType(source, AppResources.Id.customerReference, "field 'customerReference'", TextView.class);
        target.referenceFirst = Utils.findRequiredViewAsType(source, AppResources.Id.referenceFirst, "field 'referenceFirst'", TextView.class);
        target.referenceSecond = Utils.findRequiredViewAsType(source, AppResources.Id.referenceSecond, "field 'referenceSecond'", TextView.class);
        // The separators are plain Views, so findRequiredView is used without a type check.
        target.paymentDescriptionAdditionalSeparator = Utils.findRequiredView(source, AppResources.Id.paymentDescriptionAdditionalSeparator, "field 'paymentDescriptionAdditionalSeparator'");
        target.paymentReferenceSeparatorSecond = Utils.findRequiredView(source, AppResources.Id.paymentReferenceSeparatorSecond, "field 'paymentReferenceSeparatorSecond'");
        target.paymentReferenceSeparator = Utils.findRequiredView(source, AppResources.Id.paymentReferenceSeparator, "field 'paymentReferenceSeparator'");
    }

    @Override
    public void unbind() {
        AdditionalInfoItem target = this.target;
        // Unbinding works only once. A second call finds target already cleared and throws.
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

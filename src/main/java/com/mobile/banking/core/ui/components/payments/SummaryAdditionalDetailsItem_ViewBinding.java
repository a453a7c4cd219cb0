/*
 * Binds SummaryAdditionalDetailsItem's eleven view fields to views found by id in the inflated
 * source and clears all of them on unbind. Text fields are checked for both presence and TextView
 * type, while the divider and the container only need to exist.
 */
package com.mobile.banking.core.ui.components.payments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;

public class SummaryAdditionalDetailsItem_ViewBinding implements Unbinder {

    private SummaryAdditionalDetailsItem target;

    public SummaryAdditionalDetailsItem_ViewBinding(SummaryAdditionalDetailsItem target, View source) {
        this.target = target;

        // Here the field names and ids differ: paymentInformation is bound to
        // paymentInformationSecondValue, and summaryValue to summaryValueExtended.
        target.paymentInformation = Utils.findRequiredViewAsType(source, R.id.paymentInformationSecondValue, "field 'paymentInformation'",android.widget.TextView.class);
        target.summaryValue = Utils.findRequiredViewAsType(source, R.id.summaryValueExtended, "field 'summaryValue'",android.widget.TextView.class);
        target.serviceTypeValue = Utils.findRequiredViewAsType(source, R.id.serviceTypeValue, "field 'serviceTypeValue'",android.widget.TextView.class);
        target.executionDate = Utils.findRequiredViewAsType(source, R.id.executionDate, "field 'executionDate'",android.widget.TextView.class);
        target.executionMode = Utils.findRequiredViewAsType(source, R.id.executionMode, "field 'executionMode'",android.widget.TextView.class);
        target.chargesOption = Utils.findRequiredViewAsType(source, R.id.chargesOption, "field 'chargesOption'",android.widget.TextView.class);
        target.serviceTypeStatic = Utils.findRequiredViewAsType(source, R.id.serviceTypeStatic, "field 'serviceTypeStatic'",android.widget.TextView.class);
        // These two lookups have no type check, so any view with the id will do.
        target.executionDateDivider = Utils.findRequiredView(source, R.id.executionDateDivider, "field 'executionDateDivider'");
        target.chargesContainer = Utils.findRequiredView(source, R.id.chargesContainer, "field 'chargesContainer'");
        target.fieldBelowAmount = Utils.findRequiredViewAsType(source, R.id.fieldBelowAmount, "field 'fieldBelowAmount'",android.widget.TextView.class);
        target.fieldBelowAmountStatic = Utils.findRequiredViewAsType(source, R.id.fieldBelowAmountStatic, "field 'fieldBelowAmountStatic'",android.widget.TextView.class);
    }

    @Override
    public void unbind() {
        SummaryAdditionalDetailsItem target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the item holds no view references
        // after unbind.
        target.paymentInformation = null;
        target.summaryValue = null;
        target.serviceTypeValue = null;
        target.executionDate = null;
        target.executionMode = null;
        target.chargesOption = null;
        target.serviceTypeStatic = null;
        target.executionDateDivider = null;
        target.chargesContainer = null;
        target.fieldBelowAmount = null;
        target.fieldBelowAmountStatic = null;
    }
}

/*
 * Connects a BeneficiaryAddressItem's view fields to the children of a given root view, and later
 * disconnects them. The constructor looks up each id under source and writes the result straight
 * into the target's fields, so the target's layout must already be inflated under that root.
 * unbind then nulls the same nine fields and drops the stored target, so each instance can be
 * unbound only once.
 */
package com.mobile.banking.core.ui.components.payments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;

public class BeneficiaryAddressItem_ViewBinding implements Unbinder {
    private BeneficiaryAddressItem target;

    public BeneficiaryAddressItem_ViewBinding(BeneficiaryAddressItem target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException that quotes the field name when the id is
        // absent or the view has the wrong class. A layout missing any of these children therefore
        // fails at bind time rather than on first use.
        target.addressTitle = Utils.findRequiredViewAsType(source, R.id.addressTitle, "field 'addressTitle'", TextView.class);
        target.addressFirstLineLabel = Utils.findRequiredViewAsType(source, R.id.addressFirstLineLabel, "field 'addressFirstLineLabel'", TextView.class);
        target.paymentSummaryAddressLine1 = Utils.findRequiredViewAsType(source, R.id.paymentSummaryAddressLine1, "field 'paymentSummaryAddressLine1'", TextView.class);
        // Both dividers are fetched as plain View, so no class check applies to them.
        target.paymentSummaryAddressLine1Divider = Utils.findRequiredView(source, R.id.paymentSummaryAddressLine1Divider, "field 'paymentSummaryAddressLine1Divider'");
        target.addressSecondLineLabel = Utils.findRequiredViewAsType(source, R.id.addressSecondLineLabel, "field 'addressSecondLineLabel'", TextView.class);
        target.paymentSummaryAddressLine2 = Utils.findRequiredViewAsType(source, R.id.paymentSummaryAddressLine2, "field 'paymentSummaryAddressLine2'", TextView.class);
        target.addressThirdLineLabel = Utils.findRequiredViewAsType(source, R.id.addressThirdLineLabel, "field 'addressThirdLineLabel'", TextView.class);
        target.paymentSummaryAddressLine3 = Utils.findRequiredViewAsType(source, R.id.paymentSummaryAddressLine3, "field 'paymentSummaryAddressLine3'", TextView.class);
        target.paymentSummaryAddressLine2Divider = Utils.findRequiredView(source, R.id.paymentSummaryAddressLine2Divider, "field 'paymentSummaryAddressLine2Divider'");
    }

    @Override
    public void unbind() {
        BeneficiaryAddressItem target = this.target;
        // A second unbind throws instead of silently doing nothing, because the first call cleared
        // the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressTitle = null;
        target.addressFirstLineLabel = null;
        target.paymentSummaryAddressLine1 = null;
        target.paymentSummaryAddressLine1Divider = null;
        target.addressSecondLineLabel = null;
        target.paymentSummaryAddressLine2 = null;
        target.addressThirdLineLabel = null;
        target.paymentSummaryAddressLine3 = null;
        target.paymentSummaryAddressLine2Divider = null;
    }
}

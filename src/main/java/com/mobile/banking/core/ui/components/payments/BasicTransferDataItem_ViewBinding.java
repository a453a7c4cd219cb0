/*
 * Binds BasicTransferDataItem. It looks up the four summary text views by id, stores them in
 * value, feeAmount, paymentDescription and date, and clears them again on unbind.
 */
package com.mobile.banking.core.ui.components.payments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;

public class BasicTransferDataItem_ViewBinding implements Unbinder {
    private BasicTransferDataItem target;

    public BasicTransferDataItem_ViewBinding(BasicTransferDataItem target, View source) {
        this.target = target;

        // Field names differ from the ids; for example, summaryValue goes to value. A missing id
        // or a view that is not a TextView throws IllegalStateException.
        target.value = Utils.findRequiredViewAsType(source, R.id.summaryValue, "field 'value'", TextView.class);
        target.feeAmount = Utils.findRequiredViewAsType(source, R.id.summaryFeeAmount, "field 'feeAmount'", TextView.class);
        target.paymentDescription = Utils.findRequiredViewAsType(source, R.id.summaryPaymentDescription, "field 'paymentDescription'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.summaryDate, "field 'date'", TextView.class);
    }

    @Override
    public void unbind() {
        BasicTransferDataItem target = this.target;
        // A repeated unbind throws here, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.value = null;
        target.feeAmount = null;
        target.paymentDescription = null;
        target.date = null;
    }
}

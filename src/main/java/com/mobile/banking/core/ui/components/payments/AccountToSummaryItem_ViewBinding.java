/*
 * Binds AccountToSummaryItem. It wires accountTitle, accountFirstLine and accountSecondLine from
 * the source view and clears them again on unbind.
 */
package com.mobile.banking.core.ui.components.payments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;

public class AccountToSummaryItem_ViewBinding implements Unbinder {
    private AccountToSummaryItem target;

    public AccountToSummaryItem_ViewBinding(AccountToSummaryItem target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is missing from the source or the
        // view found is not a TextView.
        target.accountTitle = Utils.findRequiredViewAsType(source, R.id.accountTitle, "field 'accountTitle'", TextView.class);
        target.accountFirstLine = Utils.findRequiredViewAsType(source, R.id.accountFirstLine, "field 'accountFirstLine'", TextView.class);
        target.accountSecondLine = Utils.findRequiredViewAsType(source, R.id.accountSecondLine, "field 'accountSecondLine'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountToSummaryItem target = this.target;
        // Because target is nulled before the fields are cleared, any second unbind call fails
        // with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accountTitle = null;
        target.accountFirstLine = null;
        target.accountSecondLine = null;
    }
}

/*
 * Binds and clears the four TextViews of an account history row holder. The constructor fills them
 * by id under source and throws if any is missing. unbind nulls them and throws
 * IllegalStateException if the binding was already released.
 */
package com.mobile.banking.core.ui.accounts.operations;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;

public class AccountHistoryStickyController$CustomStickyItemHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That null is what makes a second unbind throw.
     */
    private AccountHistoryStickyController.CustomStickyItemHolder target;

    public AccountHistoryStickyController$CustomStickyItemHolder_ViewBinding(AccountHistoryStickyController.CustomStickyItemHolder target, View source) {
        this.target = target;

        // All four views must be present in the row layout, or construction fails on the first
        // missing id.
        target.accountOperationBalance = Utils.findRequiredViewAsType(source, R.id.accountOperationBalance, "field 'accountOperationBalance'", TextView.class);
        target.accountOperationCurrency = Utils.findRequiredViewAsType(source, R.id.accountOperationCurrency, "field 'accountOperationCurrency'", TextView.class);
        target.operationName = Utils.findRequiredViewAsType(source, R.id.operationName, "field 'operationName'", TextView.class);
        target.operationDescription = Utils.findRequiredViewAsType(source, R.id.operationDescription, "field 'operationDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountHistoryStickyController.CustomStickyItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails at the check above.
        this.target = null;

        target.accountOperationBalance = null;
        target.accountOperationCurrency = null;
        target.operationName = null;
        target.operationDescription = null;
    }
}

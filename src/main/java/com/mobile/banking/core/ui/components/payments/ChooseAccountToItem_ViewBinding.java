/*
 * Wires the eight annotated view fields of a ChooseAccountToItem to children of a source view, and
 * nulls them in unbind. It runs when ChooseAccountToItem calls ButterKnife.bind after inflating
 * its layout, so every id must exist in that layout. unbind drops the target first, which makes
 * each binding single-use.
 */
package com.mobile.banking.core.ui.components.payments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;

public class ChooseAccountToItem_ViewBinding implements Unbinder {
    private ChooseAccountToItem target;

    public ChooseAccountToItem_ViewBinding(ChooseAccountToItem target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException quoting the field name if the id is missing
        // or the view is not of the requested class. For example, accountToInfoLayout is checked
        // as a RelativeLayout and the icon as an ImageView.
        target.accountToLabel = Utils.findRequiredViewAsType(source, R.id.accountToLabel, "field 'accountToLabel'", TextView.class);
        target.chooseAccountTo = Utils.findRequiredViewAsType(source, R.id.chooseAccountTo, "field 'chooseAccountTo'", TextView.class);
        target.accountToName = Utils.findRequiredViewAsType(source, R.id.accountToName, "field 'accountToName'", TextView.class);
        target.accountToNumber = Utils.findRequiredViewAsType(source, R.id.accountToNumber, "field 'accountToNumber'", TextView.class);
        target.accountToCompany = Utils.findRequiredViewAsType(source, R.id.accountToCompany, "field 'accountToCompany'", TextView.class);
        target.accountToInfoLayout = Utils.findRequiredViewAsType(source, R.id.accountToInfoLayout, "field 'accountToInfoLayout'", RelativeLayout.class);
        target.selectAccountsToIcon = Utils.findRequiredViewAsType(source, R.id.selectAccountsToIcon, "field 'selectAccountsToIcon'", ImageView.class);
        target.accountToSeparator = Utils.findRequiredViewAsType(source, R.id.accountToSeparator, "field 'accountToSeparator'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseAccountToItem target = this.target;
        // A second call throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the target's references to its child views.
        target.accountToLabel = null;
        target.chooseAccountTo = null;
        target.accountToName = null;
        target.accountToNumber = null;
        target.accountToCompany = null;
        target.accountToInfoLayout = null;
        target.selectAccountsToIcon = null;
        target.accountToSeparator = null;
    }
}

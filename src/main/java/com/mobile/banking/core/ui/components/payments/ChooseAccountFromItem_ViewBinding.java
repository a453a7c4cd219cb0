/*
 * Connects the six annotated view fields of a ChooseAccountFromItem to children of a source view,
 * and clears them again in unbind. ButterKnife.bind in ChooseAccountFromItem reaches this class
 * after the layout is inflated. Lookups are independent of each other, so their order carries no
 * meaning.
 */
package com.mobile.banking.core.ui.components.payments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;

public class ChooseAccountFromItem_ViewBinding implements Unbinder {
    private ChooseAccountFromItem target;

    public ChooseAccountFromItem_ViewBinding(ChooseAccountFromItem target, View source) {
        this.target = target;

        // A missing id, or a view of another class, throws an IllegalStateException quoting the
        // field name, so the layout and the annotated fields must stay in step.
        target.accountFromLabel = Utils.findRequiredViewAsType(source, R.id.accountFromLabel, "field 'accountFromLabel'", TextView.class);
        target.accountFromName = Utils.findRequiredViewAsType(source, R.id.accountFromName, "field 'accountFromName'", TextView.class);
        target.accountFromNumber = Utils.findRequiredViewAsType(source, R.id.accountFromNumber, "field 'accountFromNumber'", TextView.class);
        target.accountFromSeparator = Utils.findRequiredViewAsType(source, R.id.accountFromSeparator, "field 'accountFromSeparator'", TextView.class);
        target.accountFromCompany = Utils.findRequiredViewAsType(source, R.id.accountFromCompany, "field 'accountFromCompany'", TextView.class);
        target.selectAccountsFromIcon = Utils.findRequiredViewAsType(source, R.id.selectAccountsFromIcon, "field 'selectAccountsFromIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChooseAccountFromItem target = this.target;
        // Calling unbind twice throws, because the first call nulls the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accountFromLabel = null;
        target.accountFromName = null;
        target.accountFromNumber = null;
        target.accountFromSeparator = null;
        target.accountFromCompany = null;
        target.selectAccountsFromIcon = null;
    }
}

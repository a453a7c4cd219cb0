/*
 * Binds CommonCounterpartyDetailsActivity's view fields to views found under a given root, and
 * clears them again, in the Butter Knife Unbinder style. The constructor fills every @BindView
 * field of the activity, and unbind reverses this exactly once.
 */
package com.mobile.banking.core.ui.counterparty.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;

public class CommonCounterpartyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity. It becomes null after unbinding.
     */
    private CommonCounterpartyDetailsActivity target;
    public CommonCounterpartyDetailsActivity_ViewBinding(CommonCounterpartyDetailsActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing under source or the view has another type. The
        // string names the field in that error.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.lessDetailsSection = Utils.findRequiredViewAsType(source, R.id.lessDetailsSection, "field 'lessDetailsSection'", LinearLayout.class);
        target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.buttonContainer, "field 'buttonContainer'", RelativeLayout.class);
        target.backIcon = Utils.findRequiredViewAsType(source, R.id.backIcon, "field 'backIcon'", ImageView.class);
        target.counterpartyAlias = Utils.findRequiredViewAsType(source, R.id.counterpartyAlias, "field 'counterpartyAlias'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.counterpartyName = Utils.findRequiredViewAsType(source, R.id.counterpartyName, "field 'counterpartyName'", TextView.class);
        target.accountNumber = Utils.findRequiredViewAsType(source, R.id.accountNumber, "field 'accountNumber'", TextView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    }

    @Override
    public void unbind() {
        CommonCounterpartyDetailsActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing, because target was nulled
        // by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views of the layout.
        target.scrollView = null;
        target.lessDetailsSection = null;
        target.buttonContainer = null;
        target.backIcon = null;
        target.counterpartyAlias = null;
        target.type = null;
        target.counterpartyName = null;
        target.accountNumber = null;
        target.companyName = null;
    }
}

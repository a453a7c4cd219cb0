/*
 * Binds the activity's extra views by id and wires the apply button on top of the parent class's
 * bindings, then releases them all in unbind.
 */
package com.mobile.banking.core.ui.authorization.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.counterparty.details.CommonCounterpartyDetailsActivity_ViewBinding;

public class AuthorizationCounterpartyDetailsActivity_ViewBinding extends CommonCounterpartyDetailsActivity_ViewBinding {
    private AuthorizationCounterpartyDetailsActivity target;

    private View applyButton;

    /**
     * The parent constructor runs first, so the inherited views are bound before these ones; each
     * lookup throws if the id is missing or the view has a different type.
     */
    public AuthorizationCounterpartyDetailsActivity_ViewBinding(AuthorizationCounterpartyDetailsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.itemStatusIcon = Utils.findRequiredViewAsType(source, R.id.itemStatusIcon, "field 'itemStatusIcon'", TextView.class);
        target.counterpartySignatures = Utils.findRequiredViewAsType(source, R.id.counterpartySignatures, "field 'counterpartySignatures'", TextView.class);
        target.signedByMe = Utils.findRequiredViewAsType(source, R.id.signedByMe, "field 'signedByMe'", TextView.class);
        target.fullDetailsSection = Utils.findRequiredViewAsType(source, R.id.fullDetailsSection, "field 'fullDetailsSection'", LinearLayout.class);
        target.lessDetailsContainer = Utils.findRequiredViewAsType(source, R.id.lessDetailsContainer, "field 'lessDetailsContainer'", RelativeLayout.class);
        target.fullDetailsContainer = Utils.findRequiredViewAsType(source, R.id.fullDetailsContainer, "field 'fullDetailsContainer'", RelativeLayout.class);
        target.sectionCounterpartyData = Utils.findRequiredViewAsType(source, R.id.sectionCounterpartyData, "field 'sectionCounterpartyData'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.applyButton, "method 'onActionsClick'");
        applyButton = view;
        // DebouncingOnClickListener drops a click that comes too soon after another one, in
        // addition to the ClickGuard check inside onActionsClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionsClick();
            }
        });
    }

    /**
     * Can run only once, because a second call finds target null and throws. It clears these
     * fields and the button's listener before the parent releases its own bindings.
     */
    @Override
    public void unbind() {
        AuthorizationCounterpartyDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemStatusIcon = null;
        target.counterpartySignatures = null;
        target.signedByMe = null;
        target.fullDetailsSection = null;
        target.lessDetailsContainer = null;
        target.fullDetailsContainer = null;
        target.sectionCounterpartyData = null;
        applyButton.setOnClickListener(null);
        applyButton = null;
        super.unbind();
    }
}

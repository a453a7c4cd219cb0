/*
 * Binds the payment details screen's views to fields of BasePaymentsDetailsActivity and wires five
 * click handlers, using ButterKnife. The constructor looks up each view by id under the given
 * root, casts it, stores it on the activity, and keeps its own reference to every clickable view.
 * unbind later clears both the activity fields and those click listeners. The constructor needs
 * the layout to be inflated already, and unbind may run only once per binding.
 */
package com.mobile.banking.core.ui.payments.base.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;

/**
 * Uses the raw activity type, so one binding class serves every BasePaymentsDetailsActivity
 * regardless of its type argument.
 */
public class BasePaymentsDetailsActivity_ViewBinding implements Unbinder {
    private BasePaymentsDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the actions and backIcon views get no
     * activity field, so these are the only references to them held here.
     */
    private View additionalActionView;
    private View lessDetailsContainerView;
    private View fullDetailsContainerView;
    private View actionsView;
    private View backIconView;

    public BasePaymentsDetailsActivity_ViewBinding(BasePaymentsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view has another type, so the layout and these fields must stay in step.
        target.paymentTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'paymentTitle'", TextView.class);
        target.counterpartyNameTop = Utils.findRequiredViewAsType(source, R.id.counterpartyNameTop, "field 'counterpartyNameTop'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.additionalDescription = Utils.findRequiredViewAsType(source, R.id.additionalDescription, "field 'additionalDescription'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.subStatus = Utils.findRequiredViewAsType(source, R.id.subStatus, "field 'subStatus'", TextView.class);
        target.signedByMe = Utils.findRequiredViewAsType(source, R.id.signedByMe, "field 'signedByMe'", TextView.class);
        target.signatures = Utils.findRequiredViewAsType(source, R.id.signatures, "field 'signatures'", TextView.class);

        // The view is looked up once and serves both as the field value and as the click target;
        // the description string only appears in the error message.
        view = Utils.findRequiredView(source, R.id.additionalAction, "field 'additionalAction' and method 'onShareClick'");
        target.additionalAction = Utils.castView(view, R.id.additionalAction, "field 'additionalAction'", TextView.class);
        additionalActionView = view;
        // DebouncingOnClickListener drops further clicks until the next main-thread frame, so a
        // quick double tap calls onShareClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareClick();
            }
        });

        target.sectionCounterpartyData = Utils.findRequiredViewAsType(source, R.id.sectionCounterpartyData, "field 'sectionCounterpartyData'", LinearLayout.class);
        target.lessDetailsSection = Utils.findRequiredViewAsType(source, R.id.lessDetailsSection, "field 'lessDetailsSection'", LinearLayout.class);
        target.fullDetailsSection = Utils.findRequiredViewAsType(source, R.id.fullDetailsSection, "field 'fullDetailsSection'", LinearLayout.class);

        // The compact container collapses the details and the full container below expands them,
        // so the pair together works as a show/hide toggle.
        view = Utils.findRequiredView(source, R.id.lessDetailsContainer, "field 'lessDetailsContainer' and method 'hideFullDetails'");
        target.lessDetailsContainer = Utils.castView(view, R.id.lessDetailsContainer, "field 'lessDetailsContainer'", RelativeLayout.class);
        lessDetailsContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hideFullDetails();
            }
        });

        view = Utils.findRequiredView(source, R.id.fullDetailsContainer, "field 'fullDetailsContainer' and method 'showFullDetails'");
        target.fullDetailsContainer = Utils.castView(view, R.id.fullDetailsContainer, "field 'fullDetailsContainer'", RelativeLayout.class);
        fullDetailsContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showFullDetails();
            }
        });

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.buttonContainer, "field 'buttonContainer'", RelativeLayout.class);

        // Bound only for its click, so the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.actions, "method 'onActionsClick'");
        actionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionsClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.backIcon, "method 'onCloseClick'");
        backIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onCloseClick is the only handler here that receives the tapped view.
                target.onCloseClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target into a local before nulling it lets the rest of the method clear fields,
        // while a second call finds null and throws.
        BasePaymentsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.paymentTitle = null;
        target.counterpartyNameTop = null;
        target.amount = null;
        target.description = null;
        target.additionalDescription = null;
        target.date = null;
        target.status = null;
        target.subStatus = null;
        target.signedByMe = null;
        target.signatures = null;
        target.additionalAction = null;
        target.sectionCounterpartyData = null;
        target.lessDetailsSection = null;
        target.fullDetailsSection = null;
        target.lessDetailsContainer = null;
        target.fullDetailsContainer = null;
        target.scrollView = null;
        target.buttonContainer = null;

        // Removing each listener drops the anonymous listener, which refers to the activity, from
        // the view.
        additionalActionView.setOnClickListener(null);
        additionalActionView = null;

        lessDetailsContainerView.setOnClickListener(null);
        lessDetailsContainerView = null;

        fullDetailsContainerView.setOnClickListener(null);
        fullDetailsContainerView = null;

        actionsView.setOnClickListener(null);
        actionsView = null;

        backIconView.setOnClickListener(null);
        backIconView = null;
    }
}

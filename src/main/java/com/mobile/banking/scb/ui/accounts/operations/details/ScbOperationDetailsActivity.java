/*
 * Operation details screen that runs the base initViews first and then sets the toolbar title. It
 * fills the time, channel code and cheque number sections from getOperation, and hides the
 * contractor, counterparty, chequeNo and channelCode views. refreshSession calls four private
 * helpers in a fixed order. findCachedView keeps looked-up views in a lazily created HashMap keyed
 * by id.
 */
package com.mobile.banking.scb.ui.accounts.operations.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.banking.core.data.model.servicesModel.accounts.operations.details.AccountsOperationDetailsResponse;
import com.mobile.banking.core.ui.accounts.operations.details.OperationDetailsActivity;
import com.mobile.banking.core.util.ext.ViewGroupExtensions;
import com.mobile.banking.core.util.components.SectionWithLabel;
import com.mobile.banking.scb.R;

import java.util.HashMap;

public final class ScbOperationDetailsActivity extends OperationDetailsActivity {
    private HashMap viewCache19;

    @Override
    protected void initViews() {
        // Runs before the helpers so that the base setup is finished before they read views and
        // call getOperation.
        super.initViews();
        refreshSession();
    }

    private final void refreshSession() {
        clearCachedData();
        registerLogoutReceiver();
        stopLogoutService();
        startLogoutWatch();
    }

    private final void clearCachedData() {
        TextView view = (TextView) findViewById(R.id.toolbarTitle);
        view.setText(getString(R.string.account_history_details_title));
    }

    /**
     * When the response has no Custom block, the channel and cheque sections receive null instead
     * of failing on a null dereference.
     */
    private final void registerLogoutReceiver() {
        ((SectionWithLabel) findViewById(R.id.operationDetailsTime))
                .setSectionValueOrHideIfEmpty(getOperation().getTime());
        SectionWithLabel label = (SectionWithLabel) findViewById(R.id.operationDetailsChannelSection);
        AccountsOperationDetailsResponse.Custom custom = getOperation().getCustom();
        label.setSectionValueOrHideIfEmpty(custom != null ? custom.getChannelCode() : null);
        SectionWithLabel label1 = (SectionWithLabel) findViewById(R.id.operationDetailsChequeNumber);
        AccountsOperationDetailsResponse.Custom custom1 = getOperation().getCustom();
        label1.setSectionValueOrHideIfEmpty(custom1 != null ? custom1.getChequeNo() : null);
        LinearLayout layout = (LinearLayout) findViewById(R.id.operationDetailsSection);
        // Called after the three sections are filled, so it sees their final state.
        ViewGroupExtensions.showIfHasMoreThanOneChild(layout);
    }

    /**
     * Hides the contractor name and counterparty section whatever the operation contains.
     */
    private final void stopLogoutService() {
        TextView view = (TextView) findViewById(R.id.contractorName);
        view.setVisibility(View.GONE);
        LinearLayout layout = (LinearLayout) findViewById(R.id.counterpartySection);
        layout.setVisibility(View.GONE);
    }

    /**
     * Hides these layouts; the cheque number and channel code are shown through the
     * SectionWithLabel views filled earlier.
     */
    private final void startLogoutWatch() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.chequeNo);
        layout.setVisibility(View.GONE);
        LinearLayout layout1 = (LinearLayout) findViewById(R.id.channelCode);
        layout1.setVisibility(View.GONE);
    }

    // Looks a view up by id once and keeps it for later calls.
    @Override
    public View findCachedView(int i) {
        if (viewCache19 == null) {
            viewCache19 = new HashMap();
        }
        View view = (View) viewCache19.get(i);
        // An id with no view is stored as null and fails this check, so findViewById is retried
        // for it on every call.
        if (view == null) {
            view = findViewById(i);
            viewCache19.put(i, view);
        }
        return view;
    }
}

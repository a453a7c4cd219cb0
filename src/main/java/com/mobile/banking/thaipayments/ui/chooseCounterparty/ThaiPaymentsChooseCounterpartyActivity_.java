/*
 * Connects ThaiPaymentsChooseCounterpartyActivity to its layout and launch extras through the
 * AndroidAnnotations view-notifier API. onCreate makes this instance's notifier current, registers
 * the activity on it and copies the extras into fields before super.onCreate. It then restores the
 * previous notifier and sets the layout. Each setContentView overload notifies, which runs
 * onViewChanged to look up views, hook the pay-someone-new button to installCrashHandler and call
 * setupViews.
 */
package com.mobile.banking.thaipayments.ui.chooseCounterparty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.resources.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ThaiPaymentsChooseCounterpartyActivity_
        extends ThaiPaymentsChooseCounterpartyActivity
        implements OnViewChangedListener, HasViews {

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in wasRecreated goes to whichever notifier is current, so swapping in
        // injectionHelper first makes the listener land on this instance. Restoring the previous
        // one afterwards leaves the outer notifier as it was.
        final OnViewChangedNotifier previousInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Extras are read before super.onCreate, so the fields already hold the launch values
        // while the base class's onCreate runs.
        wasRecreated(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjectionHelper);
        setContentView(R.layout.payments_choose_counterparty);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: T is inferred from the assignment target, so a view of another
        // type fails with ClassCastException at the caller's assignment.
        return (T) findViewById(id);
    }

    private void wasRecreated(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectionHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews view) {
        counterpartyList = view.internalFindViewById(R.id.recyclerView);
        actionBar = view.internalFindViewById(R.id.commonActionBar);
        progressView = view.internalFindViewById(R.id.progressBar);
        noResultsView = view.internalFindViewById(R.id.counterpartiesError);
        footerView = view.internalFindViewById(R.id.paySomeoneNewContainer);
        emptyTextView = view.internalFindViewById(R.id.noPermissionsError);
        final View view_paySomeoneNew = view.internalFindViewById(R.id.paySomeoneNew);
        // A layout without the paySomeoneNew view gets no click handler and raises no error.
        if (view_paySomeoneNew != null) {
            view_paySomeoneNew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ThaiPaymentsChooseCounterpartyActivity_.this.installCrashHandler();
                }
            });
        }
        // setupViews runs only after all view fields are assigned.
        setupViews();
    }

    private void readExtras() {
        final Intent intent__ = getIntent();
        Bundle extras_ = intent__.getExtras();
        // A null extras bundle, or any absent key, leaves the matching fields at their current
        // values.
        if (extras_ != null) {
            // These keys match the ones written by
            // ThaiPaymentsChooseCounterpartyActivity.createIntent; renaming a key on one side
            // breaks the hand-off.
            if (extras_.containsKey("SOMEONE_NEW_DATA_KEY")) {
                selectedCounterparty = (CounterpartyResponse.Counterparty) extras_.getSerializable("SOMEONE_NEW_DATA_KEY");
            }
            if (extras_.containsKey("SOMEONE_NEW_MODE_KEY")) {
                flagValue = (Boolean) extras_.getSerializable("SOMEONE_NEW_MODE_KEY");
            }
            if (extras_.containsKey("COMPANY_ID_KEY")) {
                sourceAccountNumber = extras_.getString("COMPANY_ID_KEY");
            }
            if (extras_.containsKey("COUNTERPARTY_TYPE_KEY")) {
                currencyCode = extras_.getString("COUNTERPARTY_TYPE_KEY");
            }
            if (extras_.containsKey("DEBITED_ACCOUNT_ID_KEY")) {
                recipientFilter = extras_.getString("DEBITED_ACCOUNT_ID_KEY");
            }
            if (extras_.containsKey("SHOW_PAY_SOMEONE_NEW")) {
                footerVisible = extras_.getBoolean("SHOW_PAY_SOMEONE_NEW");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent re-reads its extras into the fields, but views are not rebound and
        // nothing is redrawn here.
        super.setIntent(newIntent);
        readExtras();
    }
}

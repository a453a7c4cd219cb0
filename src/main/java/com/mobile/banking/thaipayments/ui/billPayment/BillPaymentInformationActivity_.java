/*
 * Binds BillPaymentInformationActivity's views and intent extras through the androidannotations
 * notifier API. onCreate swaps in this activity's own notifier, registers the activity as
 * view-change listener and reads the extras before super.onCreate, then restores the previous
 * notifier. Its setContentView call then makes the notifier call onViewChanged, which looks up the
 * eight views, wires back to installCrashHandler and confirm to crashConfig, and calls setupViews.
 * Because the extras are read first, billerReferences and requestReferences are set before any
 * view setup runs.
 */
package com.mobile.banking.thaipayments.ui.billPayment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.app.R;
import com.mobile.banking.thaipayments.data.dto.bill.biller.BillerCatalog;

import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class BillPaymentInformationActivity_ extends BillPaymentInformationActivity implements OnViewChangedListener, HasViews {

    /**
     * Notifier owned by this activity; every setContentView overload fires it, so views are bound
     * whichever overload is used.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in wasRecreated attach to this activity's notifier;
        // restoring afterward hands the previous one back.
        OnViewChangedNotifier previousDeps = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        wasRecreated(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousDeps);
        // Triggers onViewChanged through the overridden setContentView.
        setContentView(R.layout.activity_bill_payment_information);
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return findViewById(viewId);
    }

    /**
     * The bundle is ignored, so saved state plays no part in binding.
     */
    private void wasRecreated(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views missing from the layout come back null; the casts assume the layout's view types.
        backIcon = hasViews.internalFindViewById(R.id.backIcon);
        ref1Layout = (TextInputLayout) hasViews.internalFindViewById(R.id.ref1Layout);
        ref2Layout = (TextInputLayout) hasViews.internalFindViewById(R.id.ref2Layout);
        ref3Layout = (TextInputLayout) hasViews.internalFindViewById(R.id.ref3Layout);
        ref1Input = (EditText) hasViews.internalFindViewById(R.id.ref1Input);
        ref2Input = (EditText) hasViews.internalFindViewById(R.id.ref2Input);
        ref3Input = (EditText) hasViews.internalFindViewById(R.id.ref3Input);
        confirmButton = (Button) hasViews.internalFindViewById(R.id.confirmButton);
        // Listeners are attached only when the view exists in the layout.
        if (backIcon != null) {
            backIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    installCrashHandler();
                }
            });
        }
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    crashConfig();
                }
            });
        }
        // Runs after all view fields and listeners are in place.
        setupViews();
    }

    private void injectExtras() {
        Bundle extras = this.getIntent().getExtras();
        // A missing bundle or key leaves the field as it was, so billerReferences may stay null.
        if (extras != null) {
            if (extras.containsKey("BILLER_REFERENCES_KEY")) {
                // Unchecked cast of the Serializable list that createIntent puts.
                billerReferences = (ArrayList<BillerCatalog.ReferenceField>) extras.getSerializable("BILLER_REFERENCES_KEY");
            }
            if (extras.containsKey("REQUEST_REFERENCES_KEY")) {
                requestReferences = extras.getParcelableArrayList("REQUEST_REFERENCES_KEY");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so the fields follow the new intent; views are not re-bound.
        super.setIntent(newIntent);
        injectExtras();
    }
}

/*
 * Extends ChooseBillerActivity with view binding and intent-extra injection driven by
 * OnViewChangedNotifier. onCreate swaps in this instance's notifier, registers itself and reads
 * the extras, and then runs the parent onCreate. After that it sets the layout. Every
 * setContentView overload notifies this notifier, which calls onViewChanged to look up the views,
 * assign the parent's fields and call setupViews. setIntent reads the extras again, so a new
 * intent can update selectedBillerCode.
 */
package com.mobile.banking.thaipayments.ui.billPayment.chooseBiller;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.app.R;
import com.mobile.banking.core.util.components.CommonActionBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class ChooseBillerActivity_
    extends ChooseBillerActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back after super.onCreate, so only registrations made
        // during this call go to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Reads the extras before super.onCreate, so selectedBillerCode is already set when the
        // parent's setup code runs.
        restoreSavedInstanceState_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, so the view fields stay null until this line has
        // run.
        setContentView(R.layout.choose_biller_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        actionBar = ((CommonActionBar) hasViews.internalFindViewById(R.id.commonActionBar));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        progressView = ((RelativeLayout) hasViews.internalFindViewById(R.id.progressView));
        titleView = ((TextView) hasViews.internalFindViewById(R.id.toolbarTitle));
        emptyView = hasViews.internalFindViewById(R.id.emptyView);
        // setupViews runs only after all five view fields are assigned.
        setupViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A missing key leaves selectedBillerCode unchanged, so a later intent without the
            // extra keeps the earlier value.
            if (extras_.containsKey("EXTRA_SELECTED_BILLER")) {
                selectedBillerCode = extras_.getString("EXTRA_SELECTED_BILLER");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

}

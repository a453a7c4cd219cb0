/*
 * Binds ChooseCounterpartyBankActivity's views, reads its paymentType extra and builds its search
 * menu. onCreate registers this object on its own notifier and copies the extra before
 * super.onCreate, then sets the choose_counterparty_bank_activity layout. Each setContentView
 * overload notifies the listener, and onViewChanged assigns the parent's view fields and calls
 * setupViews.
 */
package com.mobile.banking.core.ui.payments.banksBranch;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.util.components.CommonActionBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChooseCounterpartyBankActivity_ extends ChooseCounterpartyBankActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The own notifier is current only during registration and super.onCreate, then the
        // previous one is put back.
        OnViewChangedNotifier injectionScope = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // The extra is copied here, before the layout is set and setupViews runs, so the parent's
        // loading code already sees paymentType.
        wasRecreated(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(injectionScope);
        setContentView(R.layout.choose_counterparty_bank_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This cast is unchecked. A wrong view type shows up as ClassCastException at the
        // assignment in onViewChanged.
        return (T) findViewById(id);
    }

    private void wasRecreated(Bundle parcelledState) {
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
        actionBar = (CommonActionBar) hasViews.internalFindViewById(R.id.commonActionBar);
        banksRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recyclerView);
        errorsLayout = hasViews.internalFindViewById(R.id.listErrorsLayout);
        progressView = (RelativeLayout) hasViews.internalFindViewById(R.id.progressView);
        // Views are bound before setupViews, so the parent's setup code can use them.
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_simple_search, menu);
        // Links the menu's search item to the SearchFilter through the parent's setupSearchMenu.
        setupSearchMenu(menu.findItem(R.id.action_search));
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Leaves paymentType unchanged when there are no extras or the key is missing. A key whose
     * value is null stores null.
     */
    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("PAYMENT_TYPE_KEY")) {
                this.paymentType = extras_.getString("PAYMENT_TYPE_KEY");
            }
        }
    }

    /**
     * Re-reads the extra for a replacing Intent. It only updates the field and does not reload the
     * list.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }
}

/*
 * Binds ChooseBanksBranchActivity's views and builds its search menu. onCreate registers this
 * object as a listener on its own OnViewChangedNotifier, runs the parent onCreate, and then sets
 * the choose_counterparty_bank_activity layout. Every setContentView overload notifies the
 * listener, and onViewChanged finds the views by id, fills the parent's fields and calls
 * setupViews.
 */
package com.mobile.banking.core.ui.payments.banksBranch;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.util.components.CommonActionBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChooseBanksBranchActivity_ extends ChooseBanksBranchActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle save) {
        // The own notifier is swapped in only around registration and super.onCreate, then the
        // previous one is restored. This way the listener is registered on injectionHelper alone.
        OnViewChangedNotifier injectionScope = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        wasRecreated(save);
        super.onCreate(save);
        OnViewChangedNotifier.replaceNotifier(injectionScope);
        // Setting the layout after super.onCreate triggers onViewChanged, which binds the views
        // before setupViews uses them.
        this.setContentView(R.layout.choose_counterparty_bank_activity);
    }

    private void wasRecreated(Bundle parcelledState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change rebinds all view fields, so a later setContentView would repeat
        // setupViews as well.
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
    public <T extends View> T internalFindViewById(int id) {
        // This cast is unchecked. A view of the wrong type fails with ClassCastException where the
        // result is assigned in onViewChanged.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        actionBar = (CommonActionBar) hasViews.internalFindViewById(R.id.commonActionBar);
        noResultsText = (TextView) hasViews.internalFindViewById(R.id.listErrorFirst);
        banksRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recyclerView);
        progressView = (RelativeLayout) hasViews.internalFindViewById(R.id.progressView);
        errorsLayout = hasViews.internalFindViewById(R.id.listErrorsLayout);
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search item from menu_simple_search is handed to setupSearchMenu, which wires it to
        // the SearchFilter.
        getMenuInflater().inflate(R.menu.menu_simple_search, menu);
        setupSearchMenu((menu.findItem(R.id.action_search)));
        return super.onCreateOptionsMenu(menu);
    }
}

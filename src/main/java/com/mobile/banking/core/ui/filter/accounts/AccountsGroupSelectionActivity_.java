/*
 * Concrete activity launched by AccountsGroupSelectionActivity.createIntent. It reads the
 * preselected groups from the intent, inflates activity_group_selection, binds the views into the
 * parent's fields, wires the choose and toggle buttons and builds the search menu. During onCreate
 * its own OnViewChangedNotifier is installed as the current one, so wasRecreated registers this
 * activity on it. setContentView then fires onViewChanged, which binds everything and calls
 * setupViews.
 */
package com.mobile.banking.core.ui.filter.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountsGroupSelectionActivity_ extends AccountsGroupSelectionActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Reads preselectedGroups before super.onCreate, so the value is already set when the base
        // class's creation code runs.
        wasRecreated(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation comes after the previous notifier is restored, and the overridden
        // setContentView fires onViewChanged on this activity's own notifier.
        setContentView(R.layout.activity_group_selection);
    }

    @Override
    public <T extends View> T internalFindViewById(int resId) {
        return findViewById(resId);
    }

    private void wasRecreated(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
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
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        toolbarTitle = (TextView) hasViews.internalFindViewById(R.id.toolbarTitle);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recyclerView);
        buttonContainer = (RelativeLayout) hasViews.internalFindViewById(R.id.buttonContainer);
        emptyView = hasViews.internalFindViewById(R.id.emptyView);
        toggleSelection = (TextView) hasViews.internalFindViewById(R.id.toggleSelection);
        progressView = (RelativeLayout) hasViews.internalFindViewById(R.id.progressView);
        View view_chooseButton = hasViews.internalFindViewById(R.id.chooseButton);
        // If the layout lacks either button, the matching handler is simply not attached.
        if (view_chooseButton != null) {
            view_chooseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AccountsGroupSelectionActivity_.this.onDoneClick();
                }
            });
        }
        // Only the click handler is set here; the toggle's visibility and text come from the
        // parent's state methods.
        if (toggleSelection != null) {
            toggleSelection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AccountsGroupSelectionActivity_.this.onToggleClick();
                }
            });
        }
        // Runs after every field and listener is set.
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_account_groups, menu);
        // Stored before setupSearch so that the parent's state methods can show and hide it.
        // Android creates the menu before onPrepareOptionsMenu, so both are ready when
        // updateSelectionState first runs there.
        searchMenuItem = menu.findItem(R.id.action_search);
        setupSearch(menu.findItem(R.id.action_search));
        return super.onCreateOptionsMenu(menu);
    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey(EXTRA_GROUPS_LIST)) {
            // Assigned only when the key is present, so a later intent without it keeps the
            // earlier preselection.
            preselectedGroups = bundle.getParcelableArrayList(EXTRA_GROUPS_LIST);
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so preselectedGroups follows the new intent; marking groups in the
        // adapter happens only in applyPreselectedGroups.
        readIntentExtras();
    }
}

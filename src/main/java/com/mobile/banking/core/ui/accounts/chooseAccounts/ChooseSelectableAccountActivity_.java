/*
 * Generated companion of ChooseSelectableAccountActivity that the intents target: it reads the
 * intent extras, binds view fields by id and wires the two click handlers. During onCreate it
 * installs its own OnViewChangedNotifier, registers itself and reads the extras, runs the base
 * onCreate, then puts back the previous notifier. The later setContentView notifies this
 * instance's notifier, which calls onViewChanged to assign the views and run setupViews. Every
 * setContentView variant repeats the notification, and setIntent reads the extras again.
 */
package com.mobile.banking.core.ui.accounts.chooseAccounts;

import android.annotation.SuppressLint;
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

/**
 * createIntent and createIntentWithActiveFlag both name this class, so it is the activity the
 * system creates.
 */
@SuppressLint("Registered")
public final class ChooseSelectableAccountActivity_ extends ChooseSelectableAccountActivity
        implements HasViews, OnViewChangedListener {

    /**
     * One notifier per activity instance, used both during onCreate and by every setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping first makes the static registerOnViewChangedListener in wasRecreated attach
        // this activity to its own notifier; swapping back afterwards leaves the previous notifier
        // in place for other code.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // Extras are read before super.onCreate, so accountList and activeAccounts are set before
        // any base-class setup runs.
        wasRecreated(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is put back; onViewChanged still runs because the
        // overridden setContentView notifies this instance's notifier directly.
        setContentView(R.layout.choose_selectable_account_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void wasRecreated(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Calls this class's private addOverlayView, which reads extras; the base class's private
        // method of the same name is a separate method and sets up the search filter.
        addOverlayView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so the view fields are bound again whichever way a layout is
        // set.
        onViewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        buttonContainer = (RelativeLayout) hasViews.internalFindViewById(R.id.buttonContainer);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recyclerView);
        toggleSelection = (TextView) hasViews.internalFindViewById(R.id.toggleSelection);
        toolbarTitle = (TextView) hasViews.internalFindViewById(R.id.toolbarTitle);
        emptyView = hasViews.internalFindViewById(R.id.emptyView);
        progressView = (RelativeLayout) hasViews.internalFindViewById(R.id.progressView);
        View view_chooseButton = hasViews.internalFindViewById(R.id.chooseButton);
        // The null checks let a layout without these ids skip the listener instead of failing.
        if (toggleSelection != null) {
            toggleSelection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles between checking all rows and none.
                    ChooseSelectableAccountActivity_.this.installCrashHandler();
                }
            });
        }
        if (view_chooseButton != null) {
            view_chooseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns the checked ids to the caller and finishes.
                    ChooseSelectableAccountActivity_.this.crashConfig();
                }
            });
        }
        // setupViews runs only after every field above has been assigned.
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_account_groups, menu);
        // Stored before setupSearch so the selection UI methods can show or hide the search item.
        searchMenuItem = menu.findItem(R.id.action_search);
        setupSearch(menu.findItem(R.id.action_search));
        return super.onCreateOptionsMenu(menu);
    }

    private void addOverlayView() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Each key is checked on its own, so an extra missing from a new intent leaves the
            // earlier value in place.
            if (extras_.containsKey("EXTRA_ACCOUNT_LIST")) {
                accountList = extras_.getStringArrayList("EXTRA_ACCOUNT_LIST");
            }
            if (extras_.containsKey("activeAccounts")) {
                // Read with getSerializable to match how createIntentWithActiveFlag stored the
                // Boolean.
                activeAccounts = (Boolean) extras_.getSerializable("activeAccounts");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the fields are refreshed; the list built in initViews keeps its earlier filter and
        // checks.
        addOverlayView();
    }
}

/*
 * Concrete activity launched by createIntent. It reads the filter extra, inflates
 * accounts_filter_activity, binds the views into the parent's fields, wires the apply button and
 * routes the group picker's result. During onCreate its own OnViewChangedNotifier is installed as
 * the current one, so wasRecreated registers this activity on it. Each setContentView then fires
 * onViewChanged, which binds the views and calls setupViews.
 */
package com.mobile.banking.core.ui.filter.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.components.common.ChooseFilterItem;
import com.mobile.banking.core.ui.filter.accounts.model.AccountFilterParams;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountsFilterActivity_ extends AccountsFilterActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so filterParams is already read when the base class's
        // creation code runs.
        wasRecreated(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, so the swap stays limited to this
        // onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Through the overridden setContentView, inflation fires onViewChanged, so the views are
        // bound only after super.onCreate has returned.
        setContentView(R.layout.accounts_filter_activity);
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
        backIcon = (ImageView) hasViews.internalFindViewById(R.id.backIcon);
        chooseGroupItem = (ChooseFilterItem) hasViews.internalFindViewById(R.id.chooseGroup);
        activeAccountSwitch = (SwitchCompat) hasViews.internalFindViewById(R.id.activeAccountSwitch);
        activeAccountsSwitchLayout = (MaterialRippleLayout) hasViews.internalFindViewById(R.id.activeAccountsSwitchLayout);
        View view_applyButton = hasViews.internalFindViewById(R.id.applyButton);
        // When the layout has no apply button, no listener is attached and the rest of the binding
        // still runs.
        if (view_applyButton != null) {
            view_applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AccountsFilterActivity_.this.applyFilter();
                }
            });
        }
        // Runs after every field and the apply listener are set, so anything it calls can use the
        // views.
        setupViews();
    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey(EXTRA_ACCOUNT_FILTER_PARAMS)) {
            // Assigned only when the key is present, so an intent without it keeps the earlier
            // filterParams.
            filterParams = (AccountFilterParams) bundle.getParcelable(EXTRA_ACCOUNT_FILTER_PARAMS);
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so filterParams follows the new intent.
        readIntentExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GROUPS_REQUEST_CODE:
                // A missing intent or missing extras become an empty Bundle, so
                // getParcelableArrayList yields null and onGroupsResult keeps the earlier
                // selection; other request codes are ignored.
                Bundle extras = (data == null || data.getExtras() == null) ?
                        new Bundle() : data.getExtras();
                onGroupsResult(resultCode, extras.getParcelableArrayList(AccountsGroupSelectionActivity.EXTRA_GROUPS_LIST));
                break;
        }
    }
}

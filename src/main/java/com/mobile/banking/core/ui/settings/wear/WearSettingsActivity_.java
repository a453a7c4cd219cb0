/*
 * Concrete form of WearSettingsActivity that is actually started. It registers itself for
 * view-change notices before the base onCreate, then sets the hub layout; each setContentView
 * override fires onViewChanged, which looks up the views by id into the base fields and wires the
 * balances, currencies and back-icon taps to installCrashHandler, crashConfig and addOverlayView.
 * setupViews runs last, once all fields are filled.
 */
package com.mobile.banking.core.ui.settings.wear;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.banking.core.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WearSettingsActivity_
    extends WearSettingsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This activity's own notifier, so its notices reach only the listeners registered while it
     * was current.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so the registration in injectors lands on it; the previous
        // one is restored after super.onCreate so other code keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectors(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier swap; the override below notifies onViewChangedNotifier_
        // directly, which triggers onViewChanged.
        setContentView(R.layout.wear_settings_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        // Lookup that onViewChanged reaches through HasViews; it gives null when the id is not in
        // the layout.
        return findViewById(viewId);
    }

    private void injectors(Bundle savedInstanceState) {
        // Registers this on whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_; the bundle is not used.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies only after the layout is in place, so the lookups in
        // onViewChanged find the views.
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
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        currenciesLayout = hasViews.internalFindViewById(R.id.currencies);
        notPairedMessageLayout = hasViews.internalFindViewById(R.id.wearNotPairedMessageLayout);
        View viewBalances = hasViews.internalFindViewById(R.id.balances);
        View viewBackIcon = hasViews.internalFindViewById(R.id.backIcon);
        // A listener is attached only when the id was found, so a layout without that view just
        // loses the tap.
        if (viewBalances!= null) {
            viewBalances.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WearSettingsActivity_.this.installCrashHandler();
                }

            });
        }
        if (currenciesLayout!= null) {
            currenciesLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WearSettingsActivity_.this.crashConfig();
                }

            });
        }
        if (viewBackIcon!= null) {
            viewBackIcon.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WearSettingsActivity_.this.addOverlayView();
                }

            });
        }
        // Called after every field and listener is set, so whatever it runs can rely on them.
        setupViews();
    }

}

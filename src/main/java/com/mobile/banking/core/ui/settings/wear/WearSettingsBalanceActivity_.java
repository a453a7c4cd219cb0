/*
 * Concrete form of WearSettingsBalanceActivity that the hub starts. Before the base onCreate it
 * registers for view-change notices; after that it sets the balance layout, and the setContentView
 * overrides fire onViewChanged. That callback fills the amount, apply, toolbar and company fields
 * by id and routes taps: companyChoose opens the picker through installCrashHandler, apply saves
 * through crashConfig, and backIcon closes through addOverlayView. setupViews runs only after all
 * of this.
 */
package com.mobile.banking.core.ui.settings.wear;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.banking.core.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WearSettingsBalanceActivity_
    extends WearSettingsBalanceActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; only listeners registered while it is current hear its
     * notices.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes injectors register on this notifier, and the restore after super.onCreate
        // puts the caller's notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectors(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged through the override below.
        setContentView(R.layout.wear_settings_balance_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return findViewById(viewId);
    }

    /**
     * Registers this on the notifier that onCreate has just made current; the bundle is not used.
     */
    private void injectors(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after the layout is set lets onViewChanged find every view by id; the other
        // two overloads do the same.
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
        amountEditText = hasViews.internalFindViewById(R.id.amountEditText);
        amountInputLayout = hasViews.internalFindViewById(R.id.amountInputLayout);
        // Apply is both a base-class field, whose enabled state the base class manages, and the
        // save tap target below.
        applyButton = hasViews.internalFindViewById(R.id.apply);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        companyName = hasViews.internalFindViewById(R.id.companyName);
        instruction = hasViews.internalFindViewById(R.id.instruction);
        View viewCompanyChoose = hasViews.internalFindViewById(R.id.companyChoose);
        View viewBackIcon = hasViews.internalFindViewById(R.id.backIcon);
        // Listeners are attached only to views the layout actually has.
        if (viewCompanyChoose!= null) {
            viewCompanyChoose.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WearSettingsBalanceActivity_.this.installCrashHandler();
                }

            });
        }
        if (applyButton!= null) {
            applyButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WearSettingsBalanceActivity_.this.crashConfig();
                }

            });
        }
        if (viewBackIcon!= null) {
            viewBackIcon.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WearSettingsBalanceActivity_.this.addOverlayView();
                }

            });
        }
        // Runs after every field and listener is in place.
        setupViews();
    }

}

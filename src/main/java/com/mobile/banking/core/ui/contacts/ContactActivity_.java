/*
 * Subclass that binds ContactActivity's views. Each setContentView overload fires viewInjector,
 * whose onViewChanged callback looks up the RecyclerView and the back icon by id and then calls
 * setupViews. onCreate makes viewInjector the current notifier only while it registers this
 * listener and runs super.onCreate. It then restores the previous notifier and inflates
 * contact_activity.
 */
package com.mobile.banking.core.ui.contacts;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
   contact_activity
 */
@SuppressLint("Registered")
public final class ContactActivity_
    extends ContactActivity
    implements org.androidannotations.api.view.HasViews,
        org.androidannotations.api.view.OnViewChangedListener
{
     
    
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, so viewInjector is installed before
        // registerInjector and swapped back afterwards, leaving the previously active notifier in
        // place.
        final OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(viewInjector);
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousValue);
        // The layout is set after the notifier is restored; the overridden setContentView then
        // notifies viewInjector, which leads to onViewChanged.
        setContentView(R.layout.contact_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    private void registerInjector(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((org.androidannotations.api.view.OnViewChangedListener) this));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Both fields are assigned before setupViews is called, so setup code that reads them sees
        // the inflated views.
        contactsList = ((RecyclerView) hasViews.internalFindViewById(R.id.contactsRecyclerView));
        backIcon = ((ImageView) hasViews.internalFindViewById(R.id.backIcon));
        setupViews();
    }

}

/*
 * Binds SearchContextActivity's views from its layout and wires up the back icon and the options
 * menu. onCreate installs its own OnViewChangedNotifier while the parent onCreate runs, which
 * registers this activity as the listener, then restores the previous notifier and sets the
 * content view. Every setContentView variant notifies the listener, and onViewChanged looks up the
 * views, hooks up the back icon and calls setupViews.
 */
package com.mobile.banking.core.ui.context;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.mobile.banking.core.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchContextActivity_ extends SearchContextActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectorHelper_ = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in wasRecreated add this activity to injectorHelper_
        // rather than to whichever notifier was current before.
        OnViewChangedNotifier previousInjectorHelper_ = OnViewChangedNotifier.replaceNotifier(injectorHelper_);
        wasRecreated(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjectorHelper_);
        // Content is set after the parent onCreate, so the view fields stay null until this call
        // triggers onViewChanged.
        setContentView(R.layout.search_context_activity);
    }

    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void wasRecreated(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Without this notification onViewChanged never runs and the view fields stay null.
        injectorHelper_.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectorHelper_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        injectorHelper_.notifyViewChanged(this);
    }

    public void onViewChanged(HasViews hasViews) {
        recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        errorView = hasViews.internalFindViewById(R.id.noContextsError);
        toolbarShadow = hasViews.internalFindViewById(R.id.toolbar_shadow);
        progressView = hasViews.internalFindViewById(R.id.progressView);
        View view_backIcon = hasViews.internalFindViewById(R.id.backIcon);
        // If the layout has no back icon, no click handler is attached.
        if (view_backIcon != null) {
            view_backIcon.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    // The back icon cancels with RESULT_CANCELED and then leaves through the
                    // parent's back handling.
                    installCrashHandler();
                }

            }
            );
        }
        // Runs after all view fields are assigned, so code reached from here can use them.
        setupViews();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.context_search_menu, menu);
        // Hands the search item to the activity, which sets up the search view on it.
        setupSearchMenu(menu.findItem(R.id.action_search));
        return super.onCreateOptionsMenu(menu);
    }

}

/*
 * Binds ExchangeRatesActivity's views through the AndroidAnnotations notifier. During onCreate
 * this class's own notifier is made current, so wasRecreated registers the activity as its
 * listener, and then the previous notifier is restored. Every setContentView variant then
 * notifies. onViewChanged looks up the views, wires the back icon and calls setupViews.
 */
package com.mobile.banking.core.ui.exchangeRates;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.util.views.PullToRefreshLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExchangeRatesActivity_
        extends ExchangeRatesActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the displaced notifier so it can be put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        wasRecreated(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate, so the view fields are still null while
        // super.onCreate runs.
        setContentView(R.layout.exchange_rates_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int resId) {
        return findViewById(resId);
    }

    private void wasRecreated(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These lookups are cast without null checks, so a layout that lacks one of these ids
        // leaves that field null.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        subtitle = ((TextView) hasViews.internalFindViewById(R.id.subtitle));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        pullToRefreshLayout = ((PullToRefreshLayout) hasViews.internalFindViewById(R.id.pullToRefreshLayout));

        // Only the back icon is checked for null. Clicking it calls installCrashHandler, which
        // performs onBackPressed.
        View view_backIcon = hasViews.internalFindViewById(R.id.backIcon);
        if (view_backIcon != null) {
            view_backIcon.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ExchangeRatesActivity_.this.installCrashHandler();
                }
            });
        }

        // Runs last, after every view field and the click listener are in place.
        setupViews();
    }
}

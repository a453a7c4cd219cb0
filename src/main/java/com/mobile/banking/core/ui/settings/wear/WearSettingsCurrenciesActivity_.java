/*
 * Concrete form of WearSettingsCurrenciesActivity that the hub starts. It registers for
 * view-change notices before the base onCreate and then sets the currency list layout; the
 * setContentView overrides fire onViewChanged. That callback fills the list, button, label and
 * title fields by id and routes taps: apply saves through installCrashHandler, close finishes
 * through crashConfig, and filtersSelect toggles all entries through addOverlayView. setupViews is
 * called once every field and listener is set.
 */
package com.mobile.banking.core.ui.settings.wear;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.banking.core.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WearSettingsCurrenciesActivity_
    extends WearSettingsCurrenciesActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This activity's own notifier; its notices reach only listeners registered while it was
     * current.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier makes injectors register on it; the restore after
        // super.onCreate hands the previous one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectors(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged through the override below.
        setContentView(R.layout.wear_settings_currencies_list);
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
        // Each overload notifies once the layout is in place, so the lookups in onViewChanged
        // succeed.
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
        recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        apply = hasViews.internalFindViewById(R.id.apply);
        // filtersSelect is both a field, whose text and visibility the base class manages, and the
        // select-all tap target below.
        filtersSelect = hasViews.internalFindViewById(R.id.filtersSelect);
        title = hasViews.internalFindViewById(R.id.title);
        subtitle = hasViews.internalFindViewById(R.id.subtitle);
        // Close is only a tap target, so it is kept as a local rather than a field.
        View viewClose = hasViews.internalFindViewById(R.id.close);
        // A listener is attached only when the layout has the view.
        if (apply!= null) {
            apply.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WearSettingsCurrenciesActivity_.this.installCrashHandler();
                }

            });
        }
        if (viewClose!= null) {
            viewClose.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WearSettingsCurrenciesActivity_.this.crashConfig();
                }

            });
        }
        if (filtersSelect!= null) {
            filtersSelect.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WearSettingsCurrenciesActivity_.this.addOverlayView();
                }

            });
        }
        // Runs once every field and listener is in place.
        setupViews();
    }

}

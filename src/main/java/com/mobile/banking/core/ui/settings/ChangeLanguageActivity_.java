/*
 * Binds ChangeLanguageActivity's views and click handlers once its layout is set. onCreate makes
 * this instance's notifier current while super.onCreate runs and registers this class as its
 * listener, then restores the previous notifier and sets the layout. Each setContentView override
 * then fires onViewChanged, which looks up each view by id, wires the three clickable views to the
 * parent's handlers and calls setupViews.
 */
package com.mobile.banking.core.ui.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class ChangeLanguageActivity_
        extends ChangeLanguageActivity
        implements HasViews, OnViewChangedListener {

    /**
     * This notifier reaches this activity only because wasRecreated registers the listener while
     * it is the current notifier.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current so it can be put back.
        // Registration must happen between the two replaceNotifier calls, or the listener would
        // attach to another notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        wasRecreated(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored; the override below notifies viewHelper
        // directly, so binding still happens here.
        setContentView(com.mobile.banking.core.R.layout.change_language_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int resId) {
        return findViewById(resId);
    }

    /**
     * The bundle is not read; the method only registers this activity as a view-change listener.
     */
    private void wasRecreated(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the content is in place so that lookups in onViewChanged find the new
        // views; the other two overloads do the same.
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null; the click wiring below checks for null before
        // attaching a listener.
        toolbar = (Toolbar) hasViews.internalFindViewById(com.mobile.banking.core.R.id.toolbar);
        secondLanguageLocalizedText = (TextView) hasViews.internalFindViewById(com.mobile.banking.core.R.id.langSecondLocalized);
        secondLanguageText = (TextView) hasViews.internalFindViewById(com.mobile.banking.core.R.id.langSecondLanguage);
        mainLanguageLocalizedText = (TextView) hasViews.internalFindViewById(com.mobile.banking.core.R.id.langMainLocalized);
        mainLanguageText = (TextView) hasViews.internalFindViewById(com.mobile.banking.core.R.id.langMainLanguage);
        secondCheck = (ImageView) hasViews.internalFindViewById(com.mobile.banking.core.R.id.secondCheck);
        mainCheck = (ImageView) hasViews.internalFindViewById(com.mobile.banking.core.R.id.mainCheck);
        secondLanguageLayout = hasViews.internalFindViewById(com.mobile.banking.core.R.id.langSecond);
        mainLanguageLayout = hasViews.internalFindViewById(com.mobile.banking.core.R.id.langMain);
        // The back icon is not stored in a field; it only gets a listener that calls
        // onBackIconClick.
        View view_backIcon = hasViews.internalFindViewById(com.mobile.banking.core.R.id.backIcon);
        if (view_backIcon != null) {
            view_backIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChangeLanguageActivity_.this.onBackIconClick();
                }
            });
        }
        if (secondLanguageLayout != null) {
            secondLanguageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChangeLanguageActivity_.this.onSecondLanguageClick();
                }
            });
        }
        if (mainLanguageLayout != null) {
            mainLanguageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChangeLanguageActivity_.this.onMainLanguageClick();
                }
            });
        }
        // Called last, after every field and listener has been assigned.
        setupViews();
    }
}

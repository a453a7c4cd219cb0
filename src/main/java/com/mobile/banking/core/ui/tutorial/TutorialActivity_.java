/*
 * Subclass that binds the tutorial layout's views and click handlers into TutorialActivity through
 * the AndroidAnnotations notifier pattern. onCreate registers this object as a view-changed
 * listener, then sets the content view. Each setContentView overload notifies the listener, and
 * onViewChanged looks up the views, wires the buttons to nextButton and skipButton, and calls
 * setupViews.
 */
package com.mobile.banking.core.ui.tutorial;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mobile.banking.core.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TutorialActivity_ extends TutorialActivity
    implements HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // registerOnViewChangedListener adds to whichever notifier is current, so the private notifier
    // is swapped in around registration and the previous one is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    registerInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called after the notifier is restored, yet it still reaches onViewChanged because the
    // overrides notify onViewChangedNotifier_ directly.
    setContentView(R.layout.tutorial_actvity);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Activity-wide lookup; returns null when the id is not in the current content view.
    return findViewById(id);
  }

  private void registerInjection(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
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
    viewPager = (ViewPager) hasViews.internalFindViewById(R.id.viewPager);
    pageIndicator = (TabLayout) hasViews.internalFindViewById(R.id.pageIndicator);
    nextButton = (TextView) hasViews.internalFindViewById(R.id.nextButton);
    skipButton = (TextView) hasViews.internalFindViewById(R.id.skipButton);
    // A layout without this button leaves the field null, and no listener is attached.
    if (nextButton != null) {
      nextButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          TutorialActivity_.this.nextButton();
        }
      });
    }
    if (skipButton != null) {
      skipButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          TutorialActivity_.this.skipButton();
        }
      });
    }
    // Runs last, so every view field is already bound when setup code reads it.
    setupViews();
  }
}

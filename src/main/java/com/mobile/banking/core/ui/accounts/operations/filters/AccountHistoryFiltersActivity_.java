/*
 * The concrete activity that createIntent launches. It inflates the filters layout, looks up each
 * view field of AccountHistoryFiltersActivity, and attaches the click handlers for the custom
 * radio, the credit and debit chips, the back icon and the apply button. While super.onCreate
 * runs, onCreate registers this object with its own OnViewChangedNotifier. It then restores the
 * previous notifier and calls setContentView. Each setContentView overload calls
 * notifyViewChanged, which reaches onViewChanged. onViewChanged binds the views, wires the
 * listeners and calls setupViews last.
 */
package com.mobile.banking.core.ui.accounts.operations.filters;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.components.common.ChooseFilterAccountItem;
import com.mobile.banking.core.util.components.AmountEditText;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class AccountHistoryFiltersActivity_ extends AccountHistoryFiltersActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

  /**
   * One notifier per instance. Only listeners registered while it is swapped in during onCreate
   * attach to it.
   */
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the notifier that was active, so it can be put back after
    // super.onCreate.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
    // Registers this activity with the current notifier, which at this point is viewInjector.
    wasRecreated(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    // Inflating here triggers the view binding in onViewChanged.
    setContentView(R.layout.account_history_filters);
  }

  /**
   * The bundle is ignored; this only registers the listener.
   */
  private void wasRecreated(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
  }

  /**
   * Each overload forwards and then notifies, so binding runs whichever overload is used.
   */
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
    // Ids missing from the layout yield null, so the listener setup below checks each view before
    // attaching.
    amountToLayout = (TextInputLayout) hasViews.internalFindViewById(R.id.amountToLayout);
    amountFromLayout = (TextInputLayout) hasViews.internalFindViewById(R.id.amountFromLayout);
    todayRadio = (RadioButton) hasViews.internalFindViewById(R.id.radio1);
    periodRadio = (RadioButton) hasViews.internalFindViewById(R.id.radio2);
    customRadio = (RadioButton) hasViews.internalFindViewById(R.id.radio3);
    toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
    companyNameView = (TextView) hasViews.internalFindViewById(R.id.companyName);
    accountItem = (ChooseFilterAccountItem) hasViews.internalFindViewById(R.id.chooseAccount);
    creditsButton = (Button) hasViews.internalFindViewById(R.id.credits);
    debitsButton = (Button) hasViews.internalFindViewById(R.id.debits);
    amountFromField = (AmountEditText) hasViews.internalFindViewById(R.id.amountFrom);
    amountToField = (AmountEditText) hasViews.internalFindViewById(R.id.amountTo);
    noKindErrorView = (TextView) hasViews.internalFindViewById(R.id.filterNoKindError);
    activeAccountSwitch = (SwitchCompat) hasViews.internalFindViewById(R.id.activeAccountSwitch);
    activeAccountSwitchLayout = (MaterialRippleLayout) hasViews.internalFindViewById(R.id.activeAccountSwitchLayout);
    View view_backIcon = hasViews.internalFindViewById(R.id.backIcon);
    View view_applyButton = hasViews.internalFindViewById(R.id.applyButton);
    // Clicking the custom radio opens the date picker. Its checked-change listener runs
    // separately.
    if (customRadio != null) {
      customRadio.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          installCrashHandler();
        }
      });
    }
    if (creditsButton != null) {
      creditsButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          crashConfig();
        }
      });
    }
    if (debitsButton != null) {
      debitsButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          addOverlayView();
        }
      });
    }
    if (view_backIcon != null) {
      view_backIcon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onSingleTypeAvailable();
        }
      });
    }
    // Apply validates the form and, if valid, returns the filter.
    if (view_applyButton != null) {
      view_applyButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          refreshSession();
        }
      });
    }
    // Runs last, once every view field is assigned.
    setupViews();
  }

  /**
   * Lookups go straight to the activity's findViewById.
   */
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }
}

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

/**
 * The subclass launched by createIntent. It sets the layout and binds views and clicks onto the
 * parent's fields.
 */
@SuppressLint("Registered")
public final class AccountHistoryFiltersActivity_ extends AccountHistoryFiltersActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // viewInjector is made current only for super.onCreate, and the previous one is restored
    // afterwards.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.a(viewInjector);
    wasRecreated(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.a(previousInjector);
    // View fields are assigned only from here on, after super.onCreate has returned.
    setContentView(R.layout.account_history_filters);
  }

  private void wasRecreated(Bundle savedInstanceState) {
    OnViewChangedNotifier.a((org.androidannotations.api.view.OnViewChangedListener) this);
  }

  /**
   * Every setContentView overload rebinds the views, whichever overload is used.
   */
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewInjector.a((org.androidannotations.api.view.HasViews) this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewInjector.a((org.androidannotations.api.view.HasViews) this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewInjector.a((org.androidannotations.api.view.HasViews) this);
  }

  @Override
  public void a(org.androidannotations.api.view.HasViews hasViews) {
    amountToLayout = (TextInputLayout) hasViews.c(R.id.amountToLayout);
    amountFromLayout = (TextInputLayout) hasViews.c(R.id.amountFromLayout);
    todayRadio = (RadioButton) hasViews.c(R.id.radio1);
    periodRadio = (RadioButton) hasViews.c(R.id.radio2);
    customRadio = (RadioButton) hasViews.c(R.id.radio3);
    toolbar = (Toolbar) hasViews.c(R.id.toolbar);
    companyNameView = (TextView) hasViews.c(R.id.companyName);
    accountItem = (ChooseFilterAccountItem) hasViews.c(R.id.chooseAccount);
    creditsButton = (Button) hasViews.c(R.id.credits);
    debitsButton = (Button) hasViews.c(R.id.debits);
    amountFromField = (AmountEditText) hasViews.c(R.id.amountFrom);
    amountToField = (AmountEditText) hasViews.c(R.id.amountTo);
    noKindErrorView = (TextView) hasViews.c(R.id.filterNoKindError);
    activeAccountSwitch = (SwitchCompat) hasViews.c(R.id.activeAccountSwitch);
    activeAccountSwitchLayout = (MaterialRippleLayout) hasViews.c(R.id.activeAccountSwitchLayout);
    View view_backIcon = hasViews.c(R.id.backIcon);
    View view_applyButton = hasViews.c(R.id.applyButton);
    // A click on the custom radio opens the date picker, but checking it from code does not.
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
    if (view_applyButton != null) {
      view_applyButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          refreshSession();
        }
      });
    }
    // Runs only after every field and click listener is set.
    setupViews();
  }

  @Override
  public <T extends View> T c(int id) {
    return findViewById(id);
  }
}

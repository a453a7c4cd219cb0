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
import com.mobile.banking.core.AppResources;
import com.mobile.banking.core.ui.components.common.ChooseFilterAccountItem;
import com.mobile.banking.core.util.components.AmountEditText;

import org.androidannotations.api.b.c_2;

/**
 * The subclass launched by createIntent. It sets the layout and binds views and clicks onto the
 * parent's fields.
 */
@SuppressLint("Registered")
public final class AccountHistoryFiltersActivity_ extends AccountHistoryFiltersActivity
    implements org.androidannotations.api.b.a_2, org.androidannotations.api.b.b_2 {

  private final c_2 viewInjector = new c_2();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // viewInjector is made current only for super.onCreate, and the previous one is restored
    // afterwards.
    c_2 previousInjector = c_2.a(viewInjector);
    wasRecreated(savedInstanceState);
    super.onCreate(savedInstanceState);
    c_2.a(previousInjector);
    // View fields are assigned only from here on, after super.onCreate has returned.
    setContentView(AppResources.Layout.account_history_filters);
  }

  private void wasRecreated(Bundle savedInstanceState) {
    c_2.a((org.androidannotations.api.b.b_2) this);
  }

  /**
   * Every setContentView overload rebinds the views, whichever overload is used.
   */
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewInjector.a((org.androidannotations.api.b.a_2) this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewInjector.a((org.androidannotations.api.b.a_2) this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewInjector.a((org.androidannotations.api.b.a_2) this);
  }

  @Override
  public void a(org.androidannotations.api.b.a_2 hasViews) {
    amountToLayout = (TextInputLayout) hasViews.c(AppResources.Id.amountToLayout);
    amountFromLayout = (TextInputLayout) hasViews.c(AppResources.Id.amountFromLayout);
    todayRadio = (RadioButton) hasViews.c(AppResources.Id.radio1);
    periodRadio = (RadioButton) hasViews.c(AppResources.Id.radio2);
    customRadio = (RadioButton) hasViews.c(AppResources.Id.radio3);
    toolbar = (Toolbar) hasViews.c(AppResources.Id.toolbar);
    companyNameView = (TextView) hasViews.c(AppResources.Id.companyName);
    accountItem = (ChooseFilterAccountItem) hasViews.c(AppResources.Id.chooseAccount);
    creditsButton = (Button) hasViews.c(AppResources.Id.credits);
    debitsButton = (Button) hasViews.c(AppResources.Id.debits);
    amountFromField = (AmountEditText) hasViews.c(AppResources.Id.amountFrom);
    amountToField = (AmountEditText) hasViews.c(AppResources.Id.amountTo);
    noKindErrorView = (TextView) hasViews.c(AppResources.Id.filterNoKindError);
    activeAccountSwitch = (SwitchCompat) hasViews.c(AppResources.Id.activeAccountSwitch);
    activeAccountSwitchLayout = (MaterialRippleLayout) hasViews.c(AppResources.Id.activeAccountSwitchLayout);
    View view_backIcon = hasViews.c(AppResources.Id.backIcon);
    View view_applyButton = hasViews.c(AppResources.Id.applyButton);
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

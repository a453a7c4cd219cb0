/*
 * Binds views and intent extras for SmartCreditActivity and wires its click handlers. onCreate
 * swaps in this instance's OnViewChangedNotifier, registers this object as its listener, reads the
 * extras and runs super.onCreate, then restores the previous notifier. Setting the layout
 * afterwards fires the notifier, and onViewChanged looks up every view, attaches the listeners and
 * finally calls setupViews. The extras are therefore in place before super.onCreate runs, and view
 * fields exist only after the layout is set.
 */
package com.mobile.banking.thaipayments.ui.smartCredit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.util.components.SecureAmountEditText;
import com.mobile.banking.resources.R;
import com.mobile.banking.thaipayments.data.dto.details.PaymentDetailsResponse;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class SmartCreditActivity_ extends SmartCreditActivity
    implements HasViews, OnViewChangedListener {

  /**
   * Owned by this instance; every setContentView overload notifies it so that onViewChanged runs.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the notifier it displaced, which is put back once super.onCreate has
    // finished.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate so that paymentType, headerText, accountId and the recipient are
    // already set when the base onCreate runs.
    wasRecreated(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set only after the notifier is restored; the override below still notifies
    // onViewChangedNotifier_ directly.
    setContentView(R.layout.thai_base_payment_layout);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void wasRecreated(Bundle savedInstanceState_) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras();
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

  /**
   * Each cast must match the view type in thai_base_payment_layout. A listener is attached only
   * when its view was found.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    backButton = (ImageView) hasViews.internalFindViewById(R.id.backIcon);
    accountSelectRipple = (MaterialRippleLayout) hasViews.internalFindViewById(R.id.accountFromLayout);
    selectedAccountView = (TextView) hasViews.internalFindViewById(R.id.accountFromName);
    selectedBalanceView = (TextView) hasViews.internalFindViewById(R.id.accountFromNumber);
    accountDivider = hasViews.internalFindViewById(R.id.accountFromSeparator);
    accountDetailView = (TextView) hasViews.internalFindViewById(R.id.accountFromCompany);
    headerView = (TextView) hasViews.internalFindViewById(R.id.toolbarTitle);
    amountCurrencyView = (TextView) hasViews.internalFindViewById(R.id.amountCurrency);
    accountRipple = (MaterialRippleLayout) hasViews.internalFindViewById(R.id.accountToLayout);
    payeeNameView = (TextView) hasViews.internalFindViewById(R.id.accountToName);
    payeeCompanyView = (TextView) hasViews.internalFindViewById(R.id.accountToCompany);
    chooseAccountToView = (TextView) hasViews.internalFindViewById(R.id.chooseAccountTo);
    payeeAccountNumberView = (TextView) hasViews.internalFindViewById(R.id.accountToNumber);
    payeeInfoLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.accountToInfoLayout);
    // Bound to the service type row, which SmartCreditActivity.handleErrorCode hides and which
    // opens the service type chooser when clicked.
    feeRipple = (MaterialRippleLayout) hasViews.internalFindViewById(R.id.serviceTypeLayout);
    chargesLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.chargesLayout);
    descriptionLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.paymentDescriptionLayout);
    descriptionInput = (EditText) hasViews.internalFindViewById(R.id.paymentDescriptionInput);
    descriptionInputLayout = (TextInputLayout) hasViews.internalFindViewById(R.id.paymentDescriptionInputLayout);
    amountEditText = (SecureAmountEditText) hasViews.internalFindViewById(R.id.amountInput);
    amountInputLayout = (TextInputLayout) hasViews.internalFindViewById(R.id.amountInputLayout);
    submitButton = (Button) hasViews.internalFindViewById(R.id.confirmButton);
    dateView = (TextView) hasViews.internalFindViewById(R.id.executionDate);
    dateRipple = (MaterialRippleLayout) hasViews.internalFindViewById(R.id.executionDateLayout);
    serviceTypeName = (TextView) hasViews.internalFindViewById(R.id.serviceTypeName);
    moreAction = (TextView) hasViews.internalFindViewById(R.id.moreAction);
    ourRadio = (RadioButton) hasViews.internalFindViewById(R.id.ourRadio);
    benRadio = (RadioButton) hasViews.internalFindViewById(R.id.benRadio);
    if (dateRipple != null) {
      dateRipple.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SmartCreditActivity_.this.showExecutionDatePicker();
        }
      });
    }
    if (moreAction != null) {
      moreAction.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SmartCreditActivity_.this.onSingleTypeAvailable();
        }
      });
    }
    if (accountSelectRipple != null) {
      accountSelectRipple.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SmartCreditActivity_.this.refreshSession();
        }
      });
    }
    if (accountRipple != null) {
      accountRipple.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SmartCreditActivity_.this.clearCachedData();
        }
      });
    }
    if (feeRipple != null) {
      feeRipple.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SmartCreditActivity_.this.registerLogoutReceiver();
        }
      });
    }
    if (submitButton != null) {
      submitButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SmartCreditActivity_.this.stopLogoutService();
        }
      });
    }
    // Runs last, after every field above is bound, because SmartCreditActivity.setupViews copies
    // several of them into base fields.
    setupViews();
  }

  /**
   * Only keys present in the bundle overwrite a field, and a missing bundle changes nothing.
   */
  private void injectExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey("PAYMENT_TYPE_EXTRA")) {
        paymentType = extras_.getString("PAYMENT_TYPE_EXTRA");
      }
      if (extras_.containsKey("PAYMENT_NAME_EXTRA")) {
        headerText = extras_.getString("PAYMENT_NAME_EXTRA");
      }
      if (extras_.containsKey("PAYMENT_DEFAULT_ACCOUNT")) {
        accountId = extras_.getString("PAYMENT_DEFAULT_ACCOUNT");
      }
      if (extras_.containsKey("ORDER_DATA")) {
        orderDetails = (OrderDetailsResponse) extras_.getParcelable("ORDER_DATA");
      }
      if (extras_.containsKey("DETAILS_DATA")) {
        paymentDetails = (PaymentDetailsResponse) extras_.getParcelable("DETAILS_DATA");
      }
      if (extras_.containsKey("COUNTERPARTY_TO_EXTRA")) {
        selectedRecipient = (CounterpartyResponse.Counterparty) extras_.getSerializable("COUNTERPARTY_TO_EXTRA");
      }
    }
  }

  /**
   * Re-reads the extras so the fields follow a replacement intent; keys absent from the new intent
   * keep their old values.
   */
  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    injectExtras();
  }

}

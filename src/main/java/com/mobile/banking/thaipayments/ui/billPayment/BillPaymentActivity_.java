/*
 * Sets up the bill payment screen on top of BillPaymentActivity by filling its view fields, click
 * handlers and launch data. onCreate installs viewNotifier as the current notifier only while
 * wasRecreated and super.onCreate run, so this activity registers as a listener on viewNotifier.
 * Then it reads the intent extras into inherited fields. Each setContentView overload then fires
 * notifyViewChanged, which calls onViewChanged to look up views, attach listeners and finally call
 * setupViews. setIntent reads the extras again so a new intent updates the same fields.
 */
package com.mobile.banking.thaipayments.ui.billPayment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.util.components.SecureAmountEditText;
import com.mobile.banking.res.R;
import com.mobile.banking.thaipayments.data.dto.details.PaymentDetailsResponse;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class BillPaymentActivity_
  extends BillPaymentActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Holds the view-change listeners for this activity; wasRecreated registers the activity itself
   * here, and every setContentView overload notifies it.
   */
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The previous notifier is kept so it can be put back after super.onCreate, leaving other
    // components' registrations untouched.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    // Extras are read before super.onCreate, so the launch values are already in place when the
    // parent's creation logic runs.
    wasRecreated(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after the notifier is restored; this call reaches the overridden
    // setContentView, which triggers onViewChanged.
    setContentView(R.layout.thai_base_payment_layout);
  }
  
  /**
   * Lets onViewChanged find views through the HasViews interface by delegating to the activity's
   * own findViewById.
   */
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }
  
  private void wasRecreated(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    resetSelectedRecipient();
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    // The notification must follow super.setContentView so the looked-up views exist; notifying
    // first would bind null fields.
    super.setContentView(layoutResID);
    viewNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    viewNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    viewNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Each field takes the view with the given layout id; an id absent from the inflated layout
    // yields null, which is why listeners below are attached only after a null check.
    backButton = ((ImageView)hasViews.internalFindViewById(R.id.backIcon));
    accountSelectRipple = ((MaterialRippleLayout)hasViews.internalFindViewById(R.id.accountFromLayout));
    selectedAccountView = ((TextView)hasViews.internalFindViewById(R.id.accountFromName));
    selectedBalanceView = ((TextView)hasViews.internalFindViewById(R.id.accountFromNumber));
    accountDivider = hasViews.internalFindViewById(R.id.accountFromSeparator);
    accountDetailView = ((TextView)hasViews.internalFindViewById(R.id.accountFromCompany));
    headerView = ((TextView)hasViews.internalFindViewById(R.id.toolbarTitle));
    recipientNameView = ((TextView)hasViews.internalFindViewById(R.id.amountCurrency));
    accountRipple = ((MaterialRippleLayout)hasViews.internalFindViewById(R.id.accountToLayout));
    payeeNameView = ((TextView)hasViews.internalFindViewById(R.id.accountToName));
    noteView = ((TextView)hasViews.internalFindViewById(R.id.accountToCompany));
    emptyStateView = ((TextView)hasViews.internalFindViewById(R.id.chooseAccountTo));
    amountView = ((TextView)hasViews.internalFindViewById(R.id.accountToNumber));
    detailsLayout = ((RelativeLayout)hasViews.internalFindViewById(R.id.accountToInfoLayout));
    feeRipple = ((MaterialRippleLayout)hasViews.internalFindViewById(R.id.serviceTypeLayout));
    optionsLayout = ((RelativeLayout)hasViews.internalFindViewById(R.id.chargesLayout));
    feesLayout = ((RelativeLayout)hasViews.internalFindViewById(R.id.paymentDescriptionLayout));
    memoEditText = ((EditText)hasViews.internalFindViewById(R.id.paymentDescriptionInput));
    memoInputLayout = ((TextInputLayout)hasViews.internalFindViewById(R.id.paymentDescriptionInputLayout));
    amountEditText = ((SecureAmountEditText)hasViews.internalFindViewById(R.id.amountInput));
    amountInputLayout = ((TextInputLayout)hasViews.internalFindViewById(R.id.amountInputLayout));
    submitButton = ((Button)hasViews.internalFindViewById(R.id.confirmButton));
    dateView = ((TextView)hasViews.internalFindViewById(R.id.executionDate));
    dateRipple = ((MaterialRippleLayout)hasViews.internalFindViewById(R.id.executionDateLayout));
    serviceTypeName = ((TextView)hasViews.internalFindViewById(R.id.serviceTypeName));
    moreButton = ((TextView)hasViews.internalFindViewById(R.id.moreAction));
    billerLayout = ((MaterialRippleLayout)hasViews.internalFindViewById(R.id.paymentInformationLayout));
    referencesView = ((TextView)hasViews.internalFindViewById(R.id.paymentInformationName));
    arrowIcon = ((ImageView)hasViews.internalFindViewById(R.id.selectPaymentInformationIcon));
    // Each click handler simply forwards to the inherited method named in it; a missing view means
    // that action has no handler.
    if (dateRipple != null) {
      dateRipple.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          showExecutionDatePicker();
        }
      });
    }
    if (moreButton != null) {
      moreButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          onSingleTypeAvailable();
        }
      });
    }
    if (accountSelectRipple != null) {
      accountSelectRipple.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          refreshSession();
        }
      });
    }
    if (accountRipple != null) {
      accountRipple.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          clearCachedData();
        }
      });
    }
    if (billerLayout != null) {
      billerLayout.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          registerLogoutReceiver();
        }
      });
    }
    if (submitButton != null) {
      submitButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          stopLogoutService();
        }
      });
    }
    // Runs last so it sees every field and listener bound above.
    setupViews();
  }
  
  private void resetSelectedRecipient()
  {
    // getExtras may be null, so nothing is read then. Each key overwrites its field only when
    // present. After setIntent, fields whose keys the new intent lacks keep their earlier values.
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      if (extras.containsKey("PAYMENT_TYPE_EXTRA")) {
        paymentType = extras.getString("PAYMENT_TYPE_EXTRA");
      }
      if (extras.containsKey("PAYMENT_NAME_EXTRA")) {
        headerText = extras.getString("PAYMENT_NAME_EXTRA");
      }
      if (extras.containsKey("PAYMENT_DEFAULT_ACCOUNT")) {
        accountId = extras.getString("PAYMENT_DEFAULT_ACCOUNT");
      }
      if (extras.containsKey("ORDER_DATA")) {
        // Order and payment details arrive as Parcelables, while the counterparty below is read
        // with getSerializable, so each must be put into the intent the matching way.
        orderDetails = ((OrderDetailsResponse)extras.getParcelable("ORDER_DATA"));
      }
      if (extras.containsKey("DETAILS_DATA")) {
        paymentDetails = ((PaymentDetailsResponse)extras.getParcelable("DETAILS_DATA"));
      }
      if (extras.containsKey("COUNTERPARTY_TO_EXTRA")) {
        selectedRecipient = ((CounterpartyResponse.Counterparty)extras.getSerializable("COUNTERPARTY_TO_EXTRA"));
      }
    }
  }
  
  @Override
  public void setIntent(Intent newIntent)
  {
    // The new intent is stored first so resetSelectedRecipient reads its extras through getIntent.
    super.setIntent(newIntent);
    resetSelectedRecipient();
  }
}

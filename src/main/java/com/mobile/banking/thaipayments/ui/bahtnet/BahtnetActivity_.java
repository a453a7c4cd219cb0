/*
 * Concrete activity that createIntent launches: it copies intent extras into the inherited fields,
 * binds layout views into them and routes view clicks to the parent's handlers. In onCreate, this
 * instance's notifier is made current, the activity registers on it and extras are injected, all
 * before super.onCreate runs. The previous notifier is then restored and the layout is set.
 * Setting the content view notifies this notifier, which calls onViewChanged; that binds every
 * view, attaches listeners and finally calls setupViews. A later setIntent injects extras again
 * without rebinding views.
 */
package com.mobile.banking.thaipayments.ui.bahtnet;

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
public final class BahtnetActivity_ extends BahtnetActivity
		implements HasViews, OnViewChangedListener
{

	/**
	 * Notifier owned by this instance; onViewChanged is delivered through it.
	 */
	private final OnViewChangedNotifier viewFinder = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Makes this notifier current so the registration in wasRecreated attaches to it; the
		// previous one is put back right after super.onCreate.
		OnViewChangedNotifier previousFinder = OnViewChangedNotifier.replaceNotifier(viewFinder);
		// Extras are injected before super.onCreate, so fields such as paymentType and
		// selectedRecipient are already set while the parent is created.
		wasRecreated(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousFinder);
		// Runs after the previous notifier is restored, but still reaches onViewChanged because
		// the overrides below notify viewFinder directly.
		setContentView(R.layout.thai_base_payment_layout);
	}

	@Override
	public <T extends View> T internalFindViewById(int resId)
	{
		return findViewById(resId);
	}

	private void wasRecreated(Bundle aSavedInstanceState)
	{
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectExtras();
	}

	@Override
	public void setContentView(int layoutResID)
	{
		super.setContentView(layoutResID);
		// Each setContentView variant notifies viewFinder, so views are bound whichever overload
		// is used.
		viewFinder.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		viewFinder.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view)
	{
		super.setContentView(view);
		viewFinder.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews)
	{
		// Each view is looked up by id in the current layout and cast to its field's type; a
		// missing id leaves the field null.
		backButton = (ImageView) hasViews.internalFindViewById(R.id.backIcon);
		accountSelectRipple = (MaterialRippleLayout) hasViews.internalFindViewById(R.id.accountFromLayout);
		selectedAccountView = (TextView) hasViews.internalFindViewById(R.id.accountFromName);
		selectedBalanceView = (TextView) hasViews.internalFindViewById(R.id.accountFromNumber);
		accountDivider = hasViews.internalFindViewById(R.id.accountFromSeparator);
		accountDetailView = (TextView) hasViews.internalFindViewById(R.id.accountFromCompany);
		headerView = (TextView) hasViews.internalFindViewById(R.id.toolbarTitle);
		recipientNameView = (TextView) hasViews.internalFindViewById(R.id.amountCurrency);
		accountRipple = (MaterialRippleLayout) hasViews.internalFindViewById(R.id.accountToLayout);
		payeeNameView = (TextView) hasViews.internalFindViewById(R.id.accountToName);
		noteView = (TextView) hasViews.internalFindViewById(R.id.accountToCompany);
		emptyStateView = (TextView) hasViews.internalFindViewById(R.id.chooseAccountTo);
		amountView = (TextView) hasViews.internalFindViewById(R.id.accountToNumber);
		detailsLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.accountToInfoLayout);
		feeRipple = (MaterialRippleLayout) hasViews.internalFindViewById(R.id.serviceTypeLayout);
		optionsLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.chargesLayout);
		feesLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.paymentDescriptionLayout);
		memoEditText = (EditText) hasViews.internalFindViewById(R.id.paymentDescriptionInput);
		memoInputLayout = (TextInputLayout) hasViews.internalFindViewById(R.id.paymentDescriptionInputLayout);
		amountEditText = (SecureAmountEditText) hasViews.internalFindViewById(R.id.amountInput);
		amountInputLayout = (TextInputLayout) hasViews.internalFindViewById(R.id.amountInputLayout);
		submitButton = (Button) hasViews.internalFindViewById(R.id.confirmButton);
		dateView = (TextView) hasViews.internalFindViewById(R.id.executionDate);
		dateRipple = (MaterialRippleLayout) hasViews.internalFindViewById(R.id.executionDateLayout);
		serviceTypeNameView = (TextView) hasViews.internalFindViewById(R.id.serviceTypeName);
		moreButton = (TextView) hasViews.internalFindViewById(R.id.moreAction);
		ourRadio = (RadioButton) hasViews.internalFindViewById(R.id.ourRadio);
		serviceTypeLabel = (TextView) hasViews.internalFindViewById(R.id.serviceTypeLabel);
		benRadio = (RadioButton) hasViews.internalFindViewById(R.id.benRadio);
		// A listener is attached only when its view was found. The date row opens the date picker,
		// the more action opens the extra-details screen, the account row loads accounts and the
		// recipient row picks or edits the counterparty.
		if (dateRipple != null)
		{
			dateRipple.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					BahtnetActivity_.this.showExecutionDatePicker();
				}
			});
		}
		if (moreButton != null)
		{
			moreButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					BahtnetActivity_.this.onSingleTypeAvailable();
				}
			});
		}
		if (accountSelectRipple != null)
		{
			accountSelectRipple.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					BahtnetActivity_.this.refreshSession();
				}
			});
		}
		if (accountRipple != null)
		{
			accountRipple.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					BahtnetActivity_.this.clearCachedData();
				}
			});
		}
		// The service type row opens the service type chooser, and submit runs the validation
		// before sending.
		if (feeRipple != null)
		{
			feeRipple.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					BahtnetActivity_.this.registerLogoutReceiver();
				}
			});
		}
		if (submitButton != null)
		{
			submitButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					BahtnetActivity_.this.stopLogoutService();
				}
			});
		}
		// Runs last so every bound field, including serviceTypeNameView, is set before the
		// parent's setup.
		setupViews();
	}

	private void injectExtras()
	{
		Bundle extras_ = getIntent().getExtras();
		// With no extras bundle, nothing is changed.
		if (extras_ != null)
		{
			// Each field is assigned only when its key exists, so absent keys leave earlier values
			// untouched.
			if (extras_.containsKey("PAYMENT_TYPE_EXTRA"))
			{
				paymentType = extras_.getString("PAYMENT_TYPE_EXTRA");
			}
			if (extras_.containsKey("PAYMENT_NAME_EXTRA"))
			{
				headerText = extras_.getString("PAYMENT_NAME_EXTRA");
			}
			if (extras_.containsKey("PAYMENT_DEFAULT_ACCOUNT"))
			{
				accountId = extras_.getString("PAYMENT_DEFAULT_ACCOUNT");
			}
			if (extras_.containsKey("ORDER_DATA"))
			{
				orderDetails = (OrderDetailsResponse) extras_.getParcelable("ORDER_DATA");
			}
			if (extras_.containsKey("DETAILS_DATA"))
			{
				paymentDetails = (PaymentDetailsResponse) extras_.getParcelable("DETAILS_DATA");
			}
			if (extras_.containsKey("COUNTERPARTY_TO_EXTRA"))
			{
				selectedRecipient = (CounterpartyResponse.Counterparty) extras_
						.getSerializable("COUNTERPARTY_TO_EXTRA");
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent)
	{
		super.setIntent(newIntent);
		// A new intent's extras overwrite the matching fields; views and listeners are not
		// rebuilt.
		injectExtras();
	}

}

/*
 * Collects a transfer from one of the user's debit accounts to a counterparty and submits it. The
 * user picks which side bears charges, a service type, an amount and optional extra details, and
 * those values are built into a BahtnetRequest. The request is sent through thaiPaymentsApi, and
 * the summary screen opens with both the request and the response. Child screens (account chooser,
 * counterparty chooser, new-payee editor, extra-details screen, service type chooser) report back
 * through onActivityResult. That method updates the shared fields selectedRecipient,
 * serviceTypeCode, moreData and selectedAccount, and after each change onAccountChanged decides
 * whether submit is enabled. Launch only through createIntent, whose target subclass binds the
 * views and reads the extras.
 */
package com.mobile.banking.thaipayments.ui.bahtnet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mobile.banking.core.data.model.servicesModel.common.Address;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.AccountNamesResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyStore;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.repository.CardRepository;
import com.mobile.banking.core.ui.accounts.chooseAccounts.ChooseAccountActivity;
import com.mobile.banking.core.ui.payments.base.details.BasePaymentsDetailsActivity;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.e.SimpleTextWatcher;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.resources.R;
import com.mobile.banking.thaipayments.data.dto.bahtnet.BahtnetRequest;
import com.mobile.banking.thaipayments.data.dto.bahtnet.BahtnetResponse;
import com.mobile.banking.thaipayments.data.dto.charges.Charges;
import com.mobile.banking.thaipayments.data.dto.details.PaymentDetailsResponse;
import com.mobile.banking.thaipayments.routing.OptionLookup;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;
import com.mobile.banking.thaipayments.ui.base.PaymentErrorHandler;
import com.mobile.banking.thaipayments.ui.base.newPayment.BaseTransferActivity;
import com.mobile.banking.thaipayments.ui.base.summary.PaymentSummary;
import com.mobile.banking.thaipayments.ui.chooseCounterparty.ThaiPaymentsChooseCounterpartyActivity;
import com.mobile.banking.thaipayments.ui.chooseServiceType.ChooseServiceTypeActivity;
import com.mobile.banking.thaipayments.ui.smartCredit.PaySomeoneNewActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

@SuppressLint("Registered")
public class BahtnetActivity extends BaseTransferActivity
{

	/**
	 * Sent as the request's serviceType. It is filled from the first configured service type, from
	 * prefilled details or from the chooser result, and while it is null onAccountChanged keeps
	 * submit disabled.
	 */
	private String serviceTypeCode;

	TextView								  moreButton;

	RadioButton								  ourRadio;

	TextView								  serviceTypeLabel;

	RadioButton								  benRadio;

	@Inject
	CounterpartyStore						  paymentsDataSource;

	@Inject
	CardRepository							  dataManager;

	@Inject
	OptionLookup							  thaiPaymentsRepository;

	// Bound by BahtnetActivity_; it is the transfer base's serviceTypeName.
	TextView								  serviceTypeNameView;

	@Override
	protected void setupViews()
	{
		// The inherited field is pointed at the bound view before delegating, so it already refers
		// to that view when the base setup runs.
		serviceTypeName = serviceTypeNameView;
		super.setupViews();
	}

	public static Intent createIntent(Context context, String selectedPaymentType, String headerText,
									  CounterpartyResponse.Counterparty selectedCounterparty, String accountId)
	{
		// Targets the subclass so that view binding and extra injection run; injectExtras there
		// reads these same keys back into paymentType, headerText, selectedRecipient and
		// accountId.
		Intent intent = new Intent(context, BahtnetActivity_.class);
		intent.putExtra("PAYMENT_TYPE_EXTRA", selectedPaymentType);
		intent.putExtra("PAYMENT_NAME_EXTRA", headerText);
		intent.putExtra("COUNTERPARTY_TO_EXTRA", selectedCounterparty);
		intent.putExtra("PAYMENT_DEFAULT_ACCOUNT", accountId);
		return intent;
	}

	public static Intent createIntentWithDetails(BasePaymentsDetailsActivity context, PaymentsTypesResponse.PaymentType paymentType,
												 CounterpartyResponse.Counterparty selectedResponse, String accountId,
												 PaymentDetailsResponse detailsResponse, OrderDetailsResponse orderDetails)
	{
		// The payment type's code becomes the type extra and its name becomes the header. Details
		// and order data are added on top and read back into paymentDetails and orderDetails.
		Intent intent = BahtnetActivity.createIntent(context, paymentType.getCode(), paymentType.getName(),
				selectedResponse, accountId);
		intent.putExtra("DETAILS_DATA", detailsResponse);
		intent.putExtra("ORDER_DATA", orderDetails);
		return intent;
	}

	@Override
	protected void installCrashHandler()
	{
		// Setup order: attach the amount watcher, fill the two charge radios, set the service type
		// label, then default the service type to the first configured one.
		hasEmptyRecipientName();
		updateMoreDataFlag();
		setupAmountInput();
		setupBackButton();
		if (selectedRecipient != null)
		{
			// A counterparty passed in the intent is rebuilt with its display name as the name and
			// an empty address, so no address lines from the caller reach moreData.
			selectedRecipient = copyCounterparty(selectedRecipient, true, true);
		}
	}

	@Override
	protected void applyPaymentDetails(OrderDetailsResponse orderDetails, PaymentDetailsResponse detailsResponse)
	{
		super.applyPaymentDetails(orderDetails, detailsResponse);
		// Checks the charge radio that matches the prefilled payment; the radio's listener then
		// sets selectedOption.
		resetSelectedRecipient();
		if (detailsResponse.getServiceType() != null)
		{
			serviceTypeCode = detailsResponse.getServiceType().getCode();
			serviceTypeNameView.setText(detailsResponse.getServiceType().getName());
		}
		// The rebuilt recipient leaves out the bank code and the reference, because only the
		// fields set here are kept.
		selectedRecipient = CounterpartyResponse.Counterparty.builder()
				.withName(detailsResponse.getCounterpartyName())
				.withBankName(detailsResponse.getCounterpartyBankName())
				.withBankId(detailsResponse.getCounterpartyBankId())
				.withBankBranchName(detailsResponse.getCounterpartyBankBranchName())
				.withBankBranchId(detailsResponse.getCounterpartyBankBranchId())
				.withId(detailsResponse.getCounterpartyId())
				.withAccountNumber(detailsResponse.getCounterpartyAccountNumber())
				.withAddress(detailsResponse.getCounterpartyAddress())
				.build();
		// Reads from the paymentDetails field filled by injectExtras, not from the detailsResponse
		// parameter, so the fields it sets come from the launch extras.
		onItemClick(selectedRecipient);
		// Shows the recipient and reloads moreData's address fields from the recipient's address
		// before submit is re-evaluated.
		crashConfig();
		submitButton.setEnabled(onAccountChanged());
	}


	private void resetSelectedRecipient()
	{
		// Matches the looked-up value against the charge-on codes at index 0 and 1. When neither
		// matches, both radios stay as they were.
		final String bankName = PaymentTypeRouter.lookupBankName(paymentDetails);
		if (bankName.equals(dataStore.getChargeOn(0).getCode()))
		{
			ourRadio.setChecked(true);
		}
		else if (bankName.equals(dataStore.getChargeOn(1).getCode()))
		{
			benRadio.setChecked(true);
		}
	}

	private void onItemClick(CounterpartyResponse.Counterparty params)
	{

		// Only name, bank name, branch name, account number and address are overwritten; ids and
		// branch id keep the values already set on the counterparty.
		params.setBankName(paymentDetails.getCounterpartyBankName());
		params.setAccountNumber(paymentDetails.getCounterpartyAccountNumber());
		params.setBankBranchName(paymentDetails.getCounterpartyBankBranchName());
		params.setName(paymentDetails.getCounterpartyName());
		params.setAddress(paymentDetails.getCounterpartyAddress());
	}

	private void hasEmptyRecipientName()
	{
		// Re-evaluates submit after every amount edit. For example, typing "0" leaves submit
		// disabled because the parsed amount is not above zero.
		amountEditText.addTextChangedListener(new SimpleTextWatcher()
		{
			@Override
			public void afterTextChanged(Editable s)
			{
				BahtnetActivity.this.submitButton.setEnabled(onAccountChanged());
			}
		});

	}

	@Override
	protected void crashConfig()
	{
		// Does nothing without a recipient. Otherwise it refreshes the recipient row and resets
		// moreData from the recipient's address.
		if (selectedRecipient != null)
		{
			showRecipientDetails(selectedRecipient.getName(), selectedRecipient.getAccountNumber(),
					selectedRecipient.getBankName());
			setupDateField();
		}
	}

	private void updateMoreDataFlag()
	{
		// Without charge data the radios keep their layout text and get no listeners, so
		// selectedOption is never set here.
		if (null != dataStore.getCharges())
		{
			ArrayList<Charges.ChargeOn> chargeOns = dataStore.getCharges().getChargesOn();

			for (int i = 0; i < chargeOns.size(); i++)
			{
				// Only the first two charge-on entries are used, index 0 for ourRadio and index 1
				// for benRadio; any further entries are ignored.
				switch (i)
				{
					case 0:
					ourRadio.setText(chargeOns.get(i).getName());
					selectOptionButton(ourRadio, chargeOns.get(i).getCode());
					// The listener captures this list, so later checks resolve codes from the same
					// list. With entries [A, B], checking ourRadio sets selectedOption to A's
					// code.
					ourRadio.setOnCheckedChangeListener((buttonView, isChecked) -> onOurRadioChecked(chargeOns, buttonView, isChecked));
						break;

					case 1:
					benRadio.setText(chargeOns.get(i).getName());
					selectOptionButton(benRadio, chargeOns.get(i).getCode());
					benRadio.setOnCheckedChangeListener((buttonView, isChecked) -> onBenRadioChecked(chargeOns, buttonView, isChecked));


						break;
					default:
						break;
				}
			}

		}

	}

	private void onOurRadioChecked(ArrayList<Charges.ChargeOn> chargeOns, CompoundButton buttonView, boolean isChecked)
	{
		// Unchecking does nothing; the radio that becomes checked overwrites selectedOption, so
		// the last checked one wins.
		if (isChecked)
		{
			selectedOption = chargeOns.get(0).getCode();
		}
	}

	private void onBenRadioChecked(ArrayList<Charges.ChargeOn> chargeOns, CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
		{
			selectedOption = chargeOns.get(1).getCode();
		}
	}


	private void setupBackButton()
	{
		// When no service types exist, serviceTypeCode stays null and submit stays disabled until
		// a type is chosen.
		if (loadSelectedAccount())
		{
			serviceTypeCode = dataStore.getCharges().getServiceTypes().get(0).getCode();
			serviceTypeNameView.setText(dataStore.getCharges().getServiceTypes().get(0).getName());
		}
	}

	private boolean loadSelectedAccount()
	{
		// True only when charges, their service type list and at least one entry are all present;
		// the calls guarded by this check use index 0.
		return null != dataStore.getCharges() && null != dataStore.getCharges().getServiceTypes() && dataStore.getCharges()
				.getServiceTypes().size() > 0;
	}

	private void setupAmountInput()
	{
		serviceTypeLabel.setText(R.string.authorization_details_service_type);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The request codes match the startActivityForResult calls below: 43244 account chooser,
		// 43245 counterparty chooser, 43246 extra-details screen, 43247 service type chooser,
		// 59999 new-payee editor.
		if (requestCode != 59999)
		{
			switch (requestCode)
			{
				case 43244:
					if (resultCode == RESULT_OK)
					{
						// Resolves the chosen account from its returned id, then refreshes the
						// account view, the recipient name and the pending request in that order
						// before re-checking submit.
						setSelectedAccount(accountRepository.findContactByType(data.getStringExtra("EXTRA_SELECTED_ACCOUNT")));
						updateAccountView();
						updateRecipientName();
						refreshPaymentRequest();
						submitButton.setEnabled(onAccountChanged());
					}
					// Every case except 43245 returns here, so only the counterparty results reach
					// the shared handling below.
					return;
				case 43245:
					// a counterparty chosen from the list is handled like an edited one below
					break;
				// Code 43245 breaks out instead of returning, so a counterparty picked from the
				// list falls through to the same handling as code 59999.
				case 43246:
					if (resultCode == RESULT_OK)
					{
						// Replaces moreData wholesale with the returned object, so any address
						// fields the user edited there take effect.
						moreData = data.getParcelableExtra("PAYMENTS_MORE_DATA_KEY");
						submitButton.setEnabled(onAccountChanged());
					}
					return;
				case 43247:
					if (resultCode == RESULT_OK)
					{
						serviceTypeCode = data.getStringExtra("EXTRA_SELECTED_SERVICE_TYPE_CODE");
						serviceTypeNameView.setText(data.getStringExtra("EXTRA_SELECTED_SERVICE_TYPE_NAME"));
						submitButton.setEnabled(onAccountChanged());
					}
					return;
				default:
					// Unknown request codes leave all state unchanged.
					return;
			}
		}
		if (resultCode == RESULT_OK)
		{
			// A picked counterparty is copied with its own name and address. Otherwise the
			// new-payee object is used as returned; if that extra is absent, selectedRecipient
			// becomes null, crashConfig does nothing and submit is disabled.
			if (data.getSerializableExtra("SELECTED_COUNTERPARTY_KEY") != null)
			{
				selectedRecipient = copyCounterparty(
						(CounterpartyResponse.Counterparty) data.getSerializableExtra("SELECTED_COUNTERPARTY_KEY"), false, false);
			}
			else
			{
				selectedRecipient = (CounterpartyResponse.Counterparty) data.getSerializableExtra("SOMEONE_NEW_DATA_KEY");
			}
			// Rebuilds moreData's address fields from the new recipient, which discards earlier
			// edits made on the extra-details screen.
			crashConfig();
			submitButton.setEnabled(onAccountChanged());
		}
	}


	/**
	 * Builds a fresh counterparty from the listed fields only. isNew swaps in the display name for
	 * the name, and omitAddress substitutes an empty Address. The intent path passes (true, true)
	 * and the result path passes (false, false).
	 */
	public CounterpartyResponse.Counterparty copyCounterparty(CounterpartyResponse.Counterparty params, boolean isNew, boolean omitAddress)
	{
		return CounterpartyResponse.Counterparty.builder()
				.withName(isNew ? params.getDisplayName() : params.getName())
				.withBankName(params.getBankName())
				.withBankId(params.getBankId())
				.withBankBranchName(params.getBankBranchName())
				.withBankBranchId(params.getBankBranchId())
				.withBankCode(params.getBankCode())
				.withAddress(omitAddress ? Address.builder().build() : params.getAddress())
				.withReference(params.getReference())
				.withId(params.getId())
				.withAccountNumber(params.getAccountNumber()).build();
	}

	private void setupDateField()
	{
		// Clears moreData first, so a recipient without address lines leaves all three address
		// fields cleared.
		clearMoreData();
		if (selectedRecipient != null && addressHelper.hasAddressLines(selectedRecipient.getAddress()))
		{
			// The address lines map in order: first line to addressLine1, second to addressLine2,
			// third to addressZip.
			moreData.setAddressLine1(addressHelper.getFirstLine(selectedRecipient.getAddress()));
			moreData.setAddressLine2(addressHelper.getSecondLine(selectedRecipient.getAddress()));
			moreData.setAddressZip(addressHelper.getThirdLine(selectedRecipient.getAddress()));
		}
	}

	public void onSingleTypeAvailable()
	{
		// Each tap handler returns early while ClickGuard reports a block.
		if (ClickGuard.isBlocked())
		{
			return;
		}
		amountEditText.clearFocus();
		moreButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
		// Passes the current moreData so the extra-details screen starts from it; the result
		// returns under 43246.
		startActivityForResult(BahtnetMoreActivity.createIntent(this, moreData), 43246);
	}

	public void refreshSession()
	{
		if (ClickGuard.isBlocked())
		{
			return;
		}
		amountEditText.clearFocus();
		showLoading();
		// Loads the accounts that can be debited for this payment type and company. Success opens
		// the chooser and failures go to PaymentErrorHandler.
		getDataComponent().subscribe(
				requestBuilder.loadDebitableAccounts(paymentRepository, paymentType, accountRepository.getProfileData().getPersonalData()
						.getCompanyId()), accountNames -> onAccountsLoaded(accountNames), this::handlePaymentError);
	}

	private void onAccountsLoaded(AccountNamesResponse accountNames)
	{
		// Limits the chooser to the loaded account ids, preselects the current account and waits
		// for result 43244.
		startActivityForResult(ChooseAccountActivity.createIntent(this, Boolean.valueOf(false), accountNames.getAccountIds(),
				selectedAccount.getId()), 43244);

		hideLoading();
	}

	public void clearCachedData()
	{
		if (ClickGuard.isBlocked())
		{
			return;
		}
		amountEditText.clearFocus();
		// With a recipient, the new-payee editor opens in edit mode under 59999 after moreData's
		// address is written into it. Without one, the counterparty chooser opens with no
		// selection under 43245. Both results reach the same handling in onActivityResult.
		if (this.selectedRecipient != null)
		{
			ensureSelectedDate();
			startActivityForResult(
					PaySomeoneNewActivity.newIntent(this, selectedRecipient, accountRepository.getProfileData().getPersonalData()
							.getCompanyId(), paymentType, selectedAccount.getId(), true, readOnly), 59999);
		}
		else
		{
			startActivityForResult(
					ThaiPaymentsChooseCounterpartyActivity.createIntent(this, null, accountRepository.getProfileData().getPersonalData()
							.getCompanyId(), paymentType, selectedAccount.getId(), false, readOnly), 43245);
		}

	}

	private void ensureSelectedDate()
	{
		ArrayList<String> moreLines = new ArrayList<String>();

		// Replaces the recipient's address lines with the three moreData fields in the order
		// line1, line2, zip, so the editor sees edits made on the extra-details screen.
		moreLines.add(moreData.getAddressLine1());
		moreLines.add(moreData.getAddressLine2());
		moreLines.add(moreData.getAddressZip());
		selectedRecipient.getAddress().setLines(moreLines);

	}

	public void registerLogoutReceiver()
	{
		if (ClickGuard.isBlocked())
		{
			return;
		}
		amountEditText.clearFocus();

		// Without charge data the service type row does nothing.
		if (null != dataStore.getCharges())
		{
			startActivityForResult(
					ChooseServiceTypeActivity.createIntent(this,
							getString(R.string.payment_choose_service_type_title), dataStore.getCharges()
									.getServiceTypes(), serviceTypeCode), 43247);
		}
	}

	public void stopLogoutService()
	{
		if (ClickGuard.isBlocked())
		{
			return;
		}
		amountEditText.clearFocus();

		if (TextUtils.isEmpty(moreData.getAddressLine1()) && TextUtils.isEmpty(selectedRecipient.getBankBranchId()))
		{
			showErrorSnackbar(getString(R.string.bahtnet_address_and_branch_error));
		}
		else if (TextUtils.isEmpty(moreData.getAddressLine1()))
		{
			showErrorSnackbar(getString(R.string.bahtnet_counterparty_adress_error));
		}
		else if (TextUtils.isEmpty(selectedRecipient.getBankBranchId()))
		{
			showErrorSnackbar(getString(R.string.bahtnet_bank_branch_error));
		}
		else
		{
			configureDatePicker();
		}
	}

	private void configureDatePicker()
	{
		showLoading();
		// One request instance goes both to the API and to openSummary, so the summary shows
		// exactly what was sent.
		final BahtnetRequest request = getAvailableDates();
		getDataComponent().subscribe(
				thaiPaymentsApi.requestBahtnet(request),
				response -> openSummary(request, response),
				error -> handlePaymentError(error));
	}

	private void openSummary(BahtnetRequest request, BahtnetResponse response)
	{

		PaymentSummary summary = PaymentSummary.builder()
				.setPaymentType(paymentType)
				.setSubtitle(headerText)
				.setChargesOn(dataStore.getChargeOnName(request.getChargesOn()))
				.setServiceType(thaiPaymentsRepository.findValueByKey(request.getServiceType()))
				.setSenderAccount(String.format(getString(R.string.payment_account_details_separator),
						preferencesStore.parse(selectedAccount.getNumber()), accountDetailView.getText()))
				.setSenderName(selectedAccount.getDisplayName())
				.setRecipientName(request.getCounterpartyName())
				.setRecipientAccount(String.format(Locale.US, getString(R.string.payment_account_details_separator),
						preferencesStore.parse(request.getCounterpartyAccountNumber()), selectedRecipient.getBankName()))
				.setAmountText(amountFormatter.formatCurrency(request.getAmount(), request.getCurrency()))
				.setCurrencyCode(request.getCurrency())
				.setExecutionDate(request.getExecutionDate())
				.setCustomerReference(request.getCustomerReference())
				.setNote(request.getComment())
				.setDebitEmails(getChargesForType("DEBIT", request))
				.setCreditEmails(getChargesForType("CREDIT", request))
				.setCounterpartyAddress(addressHelper.format(request.getCounterpartyAddress()))
				.setDescription(request.getDescription())
				.setPaymentReferenceOne(request.getPaymentReference1())
				.setPaymentReferenceTwo(request.getPaymentReference2())
				.build();

		hideLoading();
		startActivity(BahtnetSummaryActivity.createIntent(this, summary, response));
	}

	private void handlePaymentError(HttpException error)
	{
		PaymentErrorHandler.handle(this, error);
	}


	private ArrayList<String> getChargesForType(String type, BahtnetRequest request)
	{
		// Returns the emails of the first confirmation whose type matches, or null when the list
		// is empty or has no such type.
		if (ValueUtils.isCollectionEmpty(request.getConfirmations()))
		{
			return null;
		}
		for (BahtnetRequest.Confirmation confirmation : request.getConfirmations())
		{
			if (confirmation.getType().equals(type))
			{
				return confirmation.getEmails();
			}
		}
		return null;
	}

	private BahtnetRequest getAvailableDates()
	{


		return BahtnetRequest.builder()
				.debitedAccountId(selectedAccount.getId())
				.counterpartyId(readOnly ? null : selectedRecipient.getId())
				.counterpartyName(selectedRecipient.getName())
				.counterpartyBankId(selectedRecipient.getBankId())
				.counterpartyBankBranchId(selectedRecipient.getBankBranchId() != null ? selectedRecipient.getBankBranchId() : "")
				.counterpartyAccountNumber(selectedRecipient.getAccountNumber())
				.amount(amountFormatter.parseDecimal(amountEditText.getDecimalFormattedText()))
				.currency(selectedAccount.getCurrency())
				.executionDate(amountFormatter.formatInputDate(selectedDate.getTime()))
				.companyId(accountRepository.getProfileData().getPersonalData().getCompanyId())
				.type(paymentType)
				.comment(moreData.getPayeeBankCode())
				.confirmations(fetchAvailableDates())
				.customerReference(moreData.getPayeeAccount())
				.description(moreData.getPayeeName())
				.paymentReference1(moreData.getPayeeReference())
				.paymentReference2(moreData.getPayeeMemo())
				.counterpartyAddress(Address.builder()
						.lines(!areAllEmpty(getMoreDataFields(moreData)) ? getMoreDataFields(moreData)
								: null)
						.build())
				.chargesOn(selectedOption)
				.serviceType(serviceTypeCode)
				.saveTemplate(false)
				.build();

	}

	private boolean onAccountChanged()
	{
		// Submit enables only with a recipient, a service type, non-empty amount text and a parsed
		// amount above zero. Short-circuiting means the text is parsed only when it is non-empty;
		// for example, "0.00" is non-empty but fails the last check.
		return selectedRecipient != null && serviceTypeCode != null && java.util.Optional
				.ofNullable(amountEditText.getText())
				.map(CharSequence::toString)
				.orElse("")
				.length() > 0 && amountFormatter.parseDecimal(amountEditText.getDecimalFormattedText()).compareTo(BigDecimal.ZERO) > 0;
	}


	private ArrayList<BahtnetRequest.Confirmation> fetchAvailableDates()
	{
		// Errors become a DEBIT confirmation and warnings a CREDIT one. An empty result is
		// returned as null rather than an empty list, as is a null moreData.
		if (moreData == null)
		{
			return null;
		}
		final ArrayList<BahtnetRequest.Confirmation> confirmations = new ArrayList<BahtnetRequest.Confirmation>();
		if (ValueUtils.isNotEmpty(moreData.getErrors()))
		{
			confirmations.add(BahtnetRequest.Confirmation.builder().type("DEBIT").emails(moreData.getErrors()).build());
		}
		if (ValueUtils.isNotEmpty(moreData.getWarnings()))
		{
			confirmations.add(BahtnetRequest.Confirmation.builder().type("CREDIT").emails(moreData.getWarnings()).build());
		}

		return confirmations.isEmpty() ? null : confirmations;
	}


	@Override
	protected String addOverlayView()
	{
		// Returns a constant that does not depend on any form state.
		return "SHA";
	}
}

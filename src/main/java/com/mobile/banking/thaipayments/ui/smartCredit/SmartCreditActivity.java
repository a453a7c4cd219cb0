/*
 * Runs the screen for entering a Smart Credit transfer, where the user picks a source account, a
 * counterparty, a charges-on option, a service type and an amount, then submits. Each picker
 * screen is started for result with a fixed request code. onActivityResult writes the choice into
 * shared fields (selectedRecipient, selectedAccount, serviceTypeCode, moreData) and re-runs
 * setupDateField to decide whether submitButton is enabled. On submit, setupAmountInput builds a
 * SmartCreditRequest from those same fields and thaiPaymentsApi.requestSmartCredit sends it.
 * showSummary then turns the request and the response into a PaymentSummary for
 * SmartCreditSummaryActivity.
 */
package com.mobile.banking.thaipayments.ui.smartCredit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.core.content.ContextCompat;

import timber.log.Timber;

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
import com.mobile.banking.thaipayments.data.dto.charges.Charges;
import com.mobile.banking.thaipayments.data.dto.details.PaymentDetailsResponse;
import com.mobile.banking.thaipayments.data.dto.smartCredit.PaymentsSmartCreditResponse;
import com.mobile.banking.thaipayments.data.dto.smartCredit.SmartCreditRequest;
import com.mobile.banking.thaipayments.routing.OptionLookup;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;
import com.mobile.banking.thaipayments.ui.base.PaymentErrorHandler;
import com.mobile.banking.thaipayments.ui.base.newPayment.BaseTransferActivity;
import com.mobile.banking.thaipayments.ui.base.newPayment.ThaiPaymentsMoreData;
import com.mobile.banking.thaipayments.ui.base.summary.PaymentSummary;
import com.mobile.banking.thaipayments.ui.chooseCounterparty.ThaiPaymentsChooseCounterpartyActivity;
import com.mobile.banking.thaipayments.ui.chooseServiceType.ChooseServiceTypeActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

@SuppressLint("Registered")
public class SmartCreditActivity extends BaseTransferActivity {
    /**
     * Inclusive upper bound checked by ensureSelectedDate; an amount exactly equal to it still
     * passes.
     */
    private static final BigDecimal MAX_AMOUNT = new BigDecimal(2_000_000);
    /**
     * Bound by SmartCreditActivity_, as are the two radios below; ourRadio carries charge option
     * index 0 and benRadio index 1 of the charges list.
     */
    TextView moreAction;
    RadioButton ourRadio;
    RadioButton benRadio;
    @Inject
    CardRepository serviceProvider;
    @Inject
    OptionLookup thaiPaymentsRepository;
    /**
     * Chosen service type. It is filled from payment details, from the first service type when
     * options exist, or from the picker result. Submit stays disabled while it is null, unless
     * serviceTypeHidden is true.
     */
    private String serviceTypeCode;
    /**
     * Set only by handleErrorCode; when true, setupDateField no longer waits for serviceTypeCode.
     */
    private boolean serviceTypeHidden;
    @Inject
    CounterpartyStore paymentsRepository;

    // Bound by SmartCreditActivity_ from thai_base_payment_layout; setupViews hands them to the
    // transfer base under its own names.
    TextView amountCurrencyView;
    TextView payeeCompanyView;
    TextView chooseAccountToView;
    TextView payeeAccountNumberView;
    RelativeLayout payeeInfoLayout;
    RelativeLayout chargesLayout;
    RelativeLayout descriptionLayout;
    EditText descriptionInput;
    TextInputLayout descriptionInputLayout;

    /**
     * The extra keys must match those read by SmartCreditActivity_.injectExtras, which is why the
     * intent targets the generated subclass.
     */
    public static Intent newIntent(Context context, String paymentType, String paymentName,
                                   CounterpartyResponse.Counterparty counterparty, String accountId) {
        Intent intent = new Intent(context, SmartCreditActivity_.class);
        intent.putExtra("PAYMENT_TYPE_EXTRA", paymentType);
        intent.putExtra("PAYMENT_NAME_EXTRA", paymentName);
        intent.putExtra("COUNTERPARTY_TO_EXTRA", counterparty);
        intent.putExtra("PAYMENT_DEFAULT_ACCOUNT", accountId);
        return intent;
    }

    /**
     * Same extras as newIntent, with code and name taken from the PaymentType, plus DETAILS_DATA
     * and ORDER_DATA, which injectExtras stores as paymentDetails and orderDetails.
     */
    public static Intent createIntent(BasePaymentsDetailsActivity activity, PaymentsTypesResponse.PaymentType paymentType,
                                      CounterpartyResponse.Counterparty recipient, String accountId,
                                      PaymentDetailsResponse details, OrderDetailsResponse order) {
        Intent intent = new Intent(activity, SmartCreditActivity_.class);
        intent.putExtra("PAYMENT_TYPE_EXTRA", paymentType.getCode());
        intent.putExtra("PAYMENT_NAME_EXTRA", paymentType.getName());
        intent.putExtra("COUNTERPARTY_TO_EXTRA", recipient);
        intent.putExtra("PAYMENT_DEFAULT_ACCOUNT", accountId);
        intent.putExtra("DETAILS_DATA", details);
        intent.putExtra("ORDER_DATA", order);
        return intent;
    }

    /**
     * Maps this layout's views onto the base class fields. The assignments come before
     * super.setupViews() so those fields already hold these views when the base setup runs.
     */
    @Override
    protected void setupViews() {
        recipientNameView = amountCurrencyView;
        noteView = payeeCompanyView;
        emptyStateView = chooseAccountToView;
        amountView = payeeAccountNumberView;
        detailsLayout = payeeInfoLayout;
        optionsLayout = chargesLayout;
        feesLayout = descriptionLayout;
        memoEditText = descriptionInput;
        memoInputLayout = descriptionInputLayout;
        super.setupViews();
    }

    /**
     * Runs four setup steps in order: the amount watcher, the charge radios, the default service
     * type, and the hiding of the service type row for types that have none.
     */
    @Override
    protected void installCrashHandler() {
        resetSelectedRecipient();
        hasEmptyRecipientName();
        updateMoreDataFlag();
        handleErrorCode(super.paymentType);
    }

    /**
     * On every amount edit, re-evaluates whether submit is enabled and shows the error state when
     * ensureSelectedDate fails. For example, "2500000" turns red with the validator message, while
     * "500000" clears the error and uses the accent colour.
     */
    private void resetSelectedRecipient() {
        amountEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                submitButton.setEnabled(setupDateField());
                if (!ensureSelectedDate()) {
                    amountInputLayout.setError(getString(R.string.all_amount_validator_error_message));
                    amountEditText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
                } else {
                    amountInputLayout.setError(null);
                    amountEditText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.brand_accent));
                }
            }
        });
    }

    /**
     * After the base applies the details, the value from PaymentTypeRouter.lookupBankName is
     * matched against the codes of charge options 0 and 1, and the matching radio is checked. If
     * neither code matches, both radios stay as they were. serviceTypeCode is overwritten only
     * when the details carry a service type.
     */
    @Override
    protected void applyPaymentDetails(OrderDetailsResponse order, PaymentDetailsResponse details) {
        super.applyPaymentDetails(order, details);
        String lookupBankName = PaymentTypeRouter.lookupBankName(details);
        if (lookupBankName.equals(dataStore.getChargeOn(0).getCode())) {
            ourRadio.setChecked(true);
        } else if (lookupBankName.equals(dataStore.getChargeOn(1).getCode())) {
            benRadio.setChecked(true);
        }
        if (details.getServiceType() != null) {
            serviceTypeCode = details.getServiceType().getCode();
        }
    }

    /**
     * With a recipient selected, shows its name, account number and bank name and rebuilds the
     * address part of moreData from it. A null recipient leaves the screen unchanged.
     */
    @Override
    protected void crashConfig() {
        if (selectedRecipient != null) {
            showRecipientDetails(selectedRecipient.getName(), selectedRecipient.getAccountNumber(), selectedRecipient.getBankName());
            setupBackButton();
        }
    }

    /**
     * Labels the radios from the charges-on list: entry 0 goes to ourRadio and entry 1 to
     * benRadio, and entries beyond index 1 are ignored. Without charges, or without a charges-on
     * list, the radios get no text from here and no listeners.
     */
    private void hasEmptyRecipientName() {
        if (dataStore.getCharges() != null && dataStore.getCharges().getChargesOn() != null) {
            ArrayList<Charges.ChargeOn> chargeOns = dataStore.getCharges().getChargesOn();
            for (int i = 0; i < chargeOns.size(); i++) {
                if (i == 0) {
                    ourRadio.setText(chargeOns.get(i).getName());
                    selectOptionButton(ourRadio, chargeOns.get(i).getCode());

                    // The listener is attached after selectOptionButton, so any check made by that
                    // call does not reach onOurSelected.
                    ourRadio.setOnCheckedChangeListener((buttonView, isChecked) -> onOurSelected(chargeOns, buttonView, isChecked));
                } else if (i == 1) {
                    benRadio.setText(chargeOns.get(i).getName());
                    selectOptionButton(benRadio, chargeOns.get(i).getCode());

                    benRadio.setOnCheckedChangeListener((buttonView, isChecked) -> onBenSelected(chargeOns, buttonView, isChecked));
                }
            }
        }
    }

    /**
     * Only a check writes selectedOption; the uncheck event is ignored, so the last radio checked
     * decides the charges-on code.
     */
    private void onOurSelected(ArrayList<Charges.ChargeOn> chargeOns, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectedOption = chargeOns.get(0).getCode();
        }
    }

    private void onBenSelected(ArrayList<Charges.ChargeOn> chargeOns, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectedOption = chargeOns.get(1).getCode();
        }
    }

    /**
     * When options exist, preselects the first service type's code and name. This assumes the
     * charges and their service type list are present and non-empty.
     */
    private void updateMoreDataFlag() {
        if (thaiPaymentsRepository.hasOptions()) {
            serviceTypeCode = dataStore.getCharges().getServiceTypes().get(0).getCode();
            serviceTypeName.setText(dataStore.getCharges().getServiceTypes().get(0).getName());
        }
    }


    /**
     * Request codes pair with the startActivityForResult calls in this class: 43244 account
     * chooser, 43245 counterparty screens, 43246 more data, 43247 service type. 59999 is handled
     * like 43245. A result other than RESULT_OK leaves all state untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // counterparty chosen, created or edited
            case 59999:
            case 43245:
                if (resultCode == RESULT_OK) {
                    // A picked counterparty wins; otherwise the SOMEONE_NEW_DATA_KEY extra is
                    // used. If that extra is absent too, selectedRecipient becomes null and submit
                    // is disabled.
                    if (data.getSerializableExtra("SELECTED_COUNTERPARTY_KEY") != null) {
                        selectedRecipient = (CounterpartyResponse.Counterparty)
                                data.getSerializableExtra("SELECTED_COUNTERPARTY_KEY");
                    } else {
                        selectedRecipient = (CounterpartyResponse.Counterparty)
                                data.getSerializableExtra("SOMEONE_NEW_DATA_KEY");
                    }
                    // Re-evaluated before crashConfig so the button state follows the new
                    // recipient even when crashConfig does nothing.
                    submitButton.setEnabled(setupDateField());
                    crashConfig();
                }
                break;
            // additional payment data
            case 43246:
                if (resultCode == RESULT_OK) {
                    // Replaces moreData wholesale with the returned data, including any address
                    // lines set earlier from the recipient.
                    moreData = (ThaiPaymentsMoreData) data.getParcelableExtra("PAYMENTS_MORE_DATA_KEY");
                    Timber.d(moreData.toString());
                }
                break;
            // source account chosen
            case 43244:
                if (resultCode == RESULT_OK) {
                    String accountId = data.getStringExtra("EXTRA_SELECTED_ACCOUNT");
                    // Account changes are followed by view, recipient-name and request refreshes,
                    // then a fresh check of the submit state.
                    setSelectedAccount(accountRepository.findContactByType(accountId));
                    updateAccountView();
                    updateRecipientName();
                    refreshPaymentRequest();
                    submitButton.setEnabled(setupDateField());
                }
                break;
            // service type chosen
            case 43247:
                if (resultCode == RESULT_OK) {
                    serviceTypeCode = data.getStringExtra("EXTRA_SELECTED_SERVICE_TYPE_CODE");
                    serviceTypeName.setText(data.getStringExtra("EXTRA_SELECTED_SERVICE_TYPE_NAME"));
                    submitButton.setEnabled(setupDateField());
                }
                break;
            default:
                break;
        }
    }

    private void setupBackButton() {

        clearMoreData();
        if (selectedRecipient != null && addressHelper.hasAddressLines(selectedRecipient.getAddress())) {
            moreData.setAddressLine1(addressHelper.getFirstLine(selectedRecipient.getAddress()));
            moreData.setAddressLine2(addressHelper.getSecondLine(selectedRecipient.getAddress()));
            moreData.setAddressZip(addressHelper.getThirdLine(selectedRecipient.getAddress()));
        }

    }

    /**
     * Click handler for moreAction. It returns at once while ClickGuard.isBlocked() is true, and
     * otherwise passes the current moreData to SmartCreditMoreActivity, whose result returns as
     * 43246.
     */
    public void onSingleTypeAvailable() {
        if (ClickGuard.isBlocked()) {
            return;
        }

        amountEditText.clearFocus();
        moreAction.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        startActivityForResult(SmartCreditMoreActivity.newIntent(this, moreData), 43246);
    }

    /**
     * Click handler for the source account row. It loads debitable accounts for this payment type
     * and company, and openAccountChooser runs on success while onError runs on failure.
     */
    public void refreshSession() {
        if (ClickGuard.isBlocked()) {
            return;
        }

        amountEditText.clearFocus();
        showLoading();
        getDataComponent()
                .subscribe(requestBuilder.loadDebitableAccounts(paymentRepository, paymentType,
                                accountRepository.getProfileData().getPersonalData().getCompanyId()),
                        this::openAccountChooser,
                        this::onError);


    }

    /**
     * Passes the allowed account ids and the current selection to the chooser; hideLoading runs
     * only after the chooser has been started.
     */
    private void openAccountChooser(AccountNamesResponse accountNames) {
        startActivityForResult(ChooseAccountActivity.createIntent(SmartCreditActivity.this,
                false,
                accountNames.getAccountIds(),
                selectedAccount.getId()), 43244);
        hideLoading();
    }

    /**
     * With a recipient already chosen, opens PaySomeoneNewActivity with that recipient and flag
     * true; otherwise opens the counterparty chooser with flag false. Both come back as 43245.
     */
    public void clearCachedData() {
        if (ClickGuard.isBlocked()) {
            return;
        }

        amountEditText.clearFocus();
        if (selectedRecipient != null) {
            startActivityForResult(PaySomeoneNewActivity.newIntent(this,
                    selectedRecipient, accountRepository.getProfileData().getPersonalData().getCompanyId(),
                    paymentType, selectedAccount.getId(), true, readOnly), 43245);
        } else {
            startActivityForResult(ThaiPaymentsChooseCounterpartyActivity.createIntent(SmartCreditActivity.this,
                    selectedRecipient, accountRepository.getProfileData().getPersonalData().getCompanyId(),
                    paymentType, selectedAccount.getId(), false, readOnly), 43245);
        }
    }

    /**
     * Opens the service type chooser with the full list and the current code. Nothing happens when
     * charges are null.
     */
    public void registerLogoutReceiver() {
        if (ClickGuard.isBlocked()) {
            return;
        }

        amountEditText.clearFocus();
        if (dataStore.getCharges() != null) {
            startActivityForResult(ChooseServiceTypeActivity.createIntent(this, dataStore.getCharges().getServiceTypes(),
                    serviceTypeCode), 43247);
        }
    }

    /**
     * Submit handler. It relies on selectedRecipient being set, which setupDateField requires
     * before it enables submit here. An empty or null bank branch id shows a snackbar and sends
     * nothing.
     */
    public void stopLogoutService() {
        if (ClickGuard.isBlocked()) {
            return;
        }

        amountEditText.clearFocus();
        if (TextUtils.isEmpty(selectedRecipient.getBankBranchId())) {
            showErrorSnackbar(getString(R.string.bahtnet_bank_branch_error));
        } else {
            loadSelectedAccount();
        }
    }

    /**
     * The request is built once and the same object is passed to showSummary, so the summary shows
     * exactly what was sent.
     */
    private void loadSelectedAccount() {
        showLoading();
        SmartCreditRequest request = setupAmountInput();
        getDataComponent()
                .subscribe(thaiPaymentsApi.requestSmartCredit(request),
                        each -> showSummary(request, each),
                        error -> onError(error));
    }

    /**
     * Shows names rather than codes for charges-on and service type, looked up by the codes in the
     * request. Debit and credit emails are split out of the one confirmations list.
     */
    private void showSummary(SmartCreditRequest request, PaymentsSmartCreditResponse each) {
        // The counterparty line is formatted with Locale.US whatever the device locale.
        PaymentSummary summarySmartCredit = PaymentSummary.builder()
                .setPaymentType(paymentType)
                .setSubtitle(headerText)
                .setChargesOn(dataStore.getChargeOnName(request.getChargesOn()))
                .setServiceType(thaiPaymentsRepository.findValueByKey(request.getServiceType()))
                .setSenderAccount(String.format(getString(R.string.payment_account_details_separator),
                        preferencesStore.parse(selectedAccount.getNumber()),
                        accountDetailView.getText()))
                .setSenderName(selectedAccount.getDisplayName())
                .setRecipientName(request.getCounterpartyName())
                .setRecipientAccount(String.format(Locale.US, getString(R.string.payment_account_details_separator),
                        preferencesStore.parse(request.getCounterpartyAccountNumber()),
                        selectedRecipient.getBankName()))
                .setAmountText(amountFormatter.formatCurrency(request.getAmount(), request.getCurrency()))
                .setCurrencyCode(request.getCurrency())
                .setExecutionDate(request.getExecutionDate())
                .setCustomerReference(request.getCustomerReference())
                .setNote(request.getComment())
                .setDebitEmails(findConfirmationEmails("DEBIT", request))
                .setCreditEmails(findConfirmationEmails("CREDIT", request))
                .setCounterpartyAddress(addressHelper.format(request.getCounterpartyAddress()))
                .setDescription(request.getDescription())
                .setPaymentReferenceOne(request.getPaymentReference1())
                .setPaymentReferenceTwo(request.getPaymentReference2())
                .build();
        // Loading is hidden before the summary screen starts, because this screen stays in the
        // back stack.
        hideLoading();
        startActivity(SmartCreditSummaryActivity.newIntent(SmartCreditActivity.this,
                summarySmartCredit, each));
    }

    private void onError(HttpException error) {
        PaymentErrorHandler.handle(this, error);
    }

    /**
     * Returns the emails of the first confirmation whose type equals the given one. For example, a
     * request with only a DEBIT entry gives null for "CREDIT", and a null or empty list gives null
     * for both.
     */
    private ArrayList<String> findConfirmationEmails(String type, SmartCreditRequest request) {
        if (ValueUtils.isCollectionEmpty(request.getConfirmations()))
            return null;
        for (SmartCreditRequest.Confirmation confirmation : request.getConfirmations()) {
            if (confirmation.getType().equals(type))
                return confirmation.getEmails();
        }
        return null;
    }

    /**
     * Assembles the request from the screen state. In readOnly mode the counterparty id is null,
     * so only name, bank and account are sent. A null branch id becomes "", address lines are sent
     * only when some more-data field is non-empty, types without a service type send "", and
     * saveTemplate is always false.
     */
    private SmartCreditRequest setupAmountInput() {
        return SmartCreditRequest.builder()
                .setDebitedAccountId(selectedAccount.getId())
                .setCounterpartyId(readOnly ? null : selectedRecipient.getId())
                .setCounterpartyName(selectedRecipient.getName())
                .setCounterpartyBankId(selectedRecipient.getBankId())
                .setCounterpartyBankBranchId(selectedRecipient.getBankBranchId() != null ? selectedRecipient.getBankBranchId() : "")
                .setCounterpartyAccountNumber(selectedRecipient.getAccountNumber())
                .setAmount(amountFormatter.parseDecimal(amountEditText.getDecimalFormattedText()))
                .setCurrency(selectedAccount.getCurrency())
                .setExecutionDate(amountFormatter.formatInputDate(selectedDate.getTime()))
                .setCompanyId(accountRepository.getProfileData().getPersonalData().getCompanyId())
                .setType(paymentType)
                .setDescription(moreData.getDescription())
                .setConfirmations(configureDatePicker())
                .setCustomerReference(moreData.getCustomerReference())
                .setComment(moreData.getComment())
                .setPaymentReference1(moreData.getPaymentReference1())
                .setPaymentReference2(moreData.getPaymentReference2())
                .setCounterpartyAddress(Address.builder()
                        .lines(!areAllEmpty(getMoreDataFields(moreData))
                                ? getMoreDataFields(moreData) : null)
                        .build())
                .setChargesOn(selectedOption)
                .setServiceType(!paymentRules.hasNoServiceType(paymentType) ? serviceTypeCode : "")
                .setSaveTemplate(false).build();
    }

    /**
     * All conditions must hold, checked left to right with short-circuit, so the amount is parsed
     * only when its text is non-empty. Example: recipient set, serviceTypeCode null but
     * serviceTypeHidden true, amount "0" gives false because 0 is not above zero.
     */
    private boolean setupDateField() {
        return selectedRecipient != null && (serviceTypeCode != null || serviceTypeHidden) && amountEditText
                .getText().length() > 0 && amountFormatter
                .parseDecimal(amountEditText.getDecimalFormattedText()).compareTo(BigDecimal.ZERO) > 0 && ensureSelectedDate();
    }

    // amounts of seven or more characters must not exceed MAX_AMOUNT
    private boolean ensureSelectedDate() {
        // Example: "500000" has six characters and passes without parsing; "2500000" has seven,
        // parses to 2,500,000, exceeds MAX_AMOUNT and fails.
        return amountEditText.getText().length() < 7
                || amountFormatter.parseDecimal(amountEditText.getDecimalFormattedText())
                .compareTo(MAX_AMOUNT) <= 0;
    }

    /**
     * Builds at most two confirmations, DEBIT first and then CREDIT, from the more-data email
     * lists. It returns null rather than an empty list when moreData is null or both lists are
     * empty.
     */
    private ArrayList<SmartCreditRequest.Confirmation> configureDatePicker() {
        if (moreData == null) {
            return null;
        }
        ArrayList<SmartCreditRequest.Confirmation> confirmations = new ArrayList<>();
        if (ValueUtils.isNotEmpty(moreData.getDebitConfirmationEmails())) {
            confirmations.add(SmartCreditRequest.Confirmation.builder()
                    .setType("DEBIT")
                    .setEmails(moreData.getDebitConfirmationEmails())
                    .build());
        }
        if (ValueUtils.isNotEmpty(moreData.getCreditConfirmationEmails())) {
            confirmations.add(SmartCreditRequest.Confirmation.builder()
                    .setType("CREDIT")
                    .setEmails(moreData.getCreditConfirmationEmails())
                    .build());
        }
        return confirmations.isEmpty() ? null : confirmations;
    }

    // payment types without a service type hide its selector
    private void handleErrorCode(String paymentType) {
        if (paymentRules.hasNoServiceType(paymentType)) {
            // Hides the service type row and marks it hidden so submit does not wait for a service
            // type; setupAmountInput sends "" for these types anyway.
            feeRipple.setVisibility(View.GONE);
            serviceTypeHidden = true;
        }
    }
}

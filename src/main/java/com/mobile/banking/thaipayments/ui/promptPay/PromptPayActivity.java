/*
 * Runs a PromptPay transfer form, either empty or prefilled from an existing payment through
 * applyPaymentDetails. The debit account, counterparty, extra data and service type are each
 * picked in a child activity, and their results come back through onActivityResult under request
 * codes 43244 to 43247. The chosen values are kept in fields that these callbacks share. After
 * each input change, hasEmptyRecipientName decides whether the submit button is enabled.
 * Submitting makes two calls in order: requestPayment resolves the counterparty name, then
 * requestPaymentOrder takes a PaymentRequest built from the fields, and a PaymentSummary is opened
 * with the returned order.
 */
package com.mobile.banking.thaipayments.ui.promptPay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.data.model.servicesModel.common.Address;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.AccountNamesResponse;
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
import com.mobile.banking.thaipayments.data.dto.order.Counterparty;
import com.mobile.banking.thaipayments.data.dto.order.CounterpartyStore;
import com.mobile.banking.thaipayments.data.dto.order.PaymentOrder;
import com.mobile.banking.thaipayments.data.dto.order.PaymentRequest;
import com.mobile.banking.thaipayments.routing.OptionLookup;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;
import com.mobile.banking.thaipayments.ui.base.PaymentErrorHandler;
import com.mobile.banking.thaipayments.ui.base.summary.PaymentSummary;
import com.mobile.banking.thaipayments.ui.base.newPayment.BaseTransferActivity;
import com.mobile.banking.thaipayments.ui.base.newPayment.ThaiPaymentsMoreData;
import com.mobile.banking.thaipayments.ui.chooseServiceType.ChooseServiceTypeActivity;
import com.mobile.banking.thaipayments.ui.orft.OrftMoreActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The intents built below start PromptPayActivity_, not this class, and the lint warning about an
 * unregistered activity is suppressed for this class.
 */
@SuppressLint("Registered")
public class PromptPayActivity extends BaseTransferActivity {
    /**
     * Inclusive upper bound enforced by setupBackButton: 2000000 passes and 2000000.01 fails.
     */
    private static final BigDecimal MAX_AMOUNT = new BigDecimal(2000000);

    /**
     * Builds the base intent from the type's code and name, then adds the existing payment and its
     * order under DETAILS_DATA and ORDER_DATA, so the screen can open prefilled.
     */
    public static Intent createIntentFromDetails(BasePaymentsDetailsActivity activity, PaymentsTypesResponse.PaymentType paymentType, String defaultAccount,
                                                 PaymentDetailsResponse paymentDetails, OrderDetailsResponse orderData) {
        Intent intent = createIntent(activity, paymentType.getCode(), paymentType.getName(), defaultAccount);
        intent.putExtra("DETAILS_DATA", paymentDetails);
        intent.putExtra("ORDER_DATA", orderData);
        return intent;
    }

    public static Intent createIntent(Context context, String paymentTypeCode, String paymentTypeName, String defaultAccount) {
        Intent intent = new Intent(context, PromptPayActivity_.class);
        intent.putExtra("PAYMENT_TYPE_EXTRA", paymentTypeCode);
        intent.putExtra("PAYMENT_NAME_EXTRA", paymentTypeName);
        intent.putExtra("PAYMENT_DEFAULT_ACCOUNT", defaultAccount);
        return intent;
    }

    /**
     * Holds the counterparty summary; installCrashHandler and onSingleTypeAvailable make it
     * visible.
     */
    RelativeLayout counterpartyLayout;

    MaterialRippleLayout counterpartyRipple;

    TextView counterpartyIdLabel;

    TextView counterpartyValueText;

    TextView counterpartyTitleText;

    TextView counterpartyTypeLabel;

    TextView moreDataButtonLabel;

    TextView summaryLabel;

    /**
     * Bound to the first charge option of dataStore by setupDateField; secondOptionRadio is bound
     * to the second.
     */
    RadioButton firstOptionRadio;

    RadioButton secondOptionRadio;

    @Inject
    CardRepository connectivityChecker;

    /**
     * Passed as the first argument of requestPayment when the counterparty is resolved.
     */
    @Inject
    protected CounterpartyStore paymentDetailsRepository;

    @Inject
    com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyStore paymentsTypesService;

    /**
     * hasOptions decides whether a default service type is chosen, and findValueByKey turns the
     * selected code into the text shown on the summary.
     */
    @Inject
    OptionLookup accountPolicy;

    /**
     * The three counterparty fields come from the payment details or from the counterparty
     * chooser, and all three must be non-null before submitting is allowed. transactionReference
     * holds the counterparty name returned by requestPayment and is sent as counterpartyName in
     * the order request.
     */
    String paymentTypeCode, counterpartyIdType, counterpartyId, counterpartyType, transactionReference;
    /**
     * Set from the payment details, from the first service type by default, or from the chooser
     * result. It is sent as serviceType unless paymentRules hides it for this payment type.
     */
    private String selectedServiceTypeCode;

    /**
     * Prefills the form from an existing payment. The charge radio is chosen by comparing the
     * looked-up value with the codes of charge options 0 and 1, and if neither matches, no radio
     * is checked. If a radio's listener is already attached, checking it also sets selectedOption.
     */
    @Override
    protected void applyPaymentDetails(OrderDetailsResponse orderData, PaymentDetailsResponse paymentDetails) {
        super.applyPaymentDetails(orderDetails, paymentDetails);

        String paymentType = PaymentTypeRouter.lookupBankName(paymentDetails);

        if (paymentType.equals(dataStore.getChargeOn(0).getCode())) {
            firstOptionRadio.setChecked(true);
        } else if (paymentType.equals(dataStore.getChargeOn(1).getCode())) {
            secondOptionRadio.setChecked(true);
        }
        if (paymentDetails.getServiceType() != null) {
            selectedServiceTypeCode = paymentDetails.getServiceType().getCode();
            serviceTypeName.setText(paymentDetails.getServiceType().getName());
        }

        this.counterpartyId = paymentDetails.getCounterpartyIdValue();
        this.counterpartyIdType = paymentDetails.getCounterpartyIdType();
        this.counterpartyType = paymentDetails.getCounterpartyType();

        // The counterparty values are already present, so the hint labels are hidden before
        // onSingleTypeAvailable fills the summary.
        counterpartyIdLabel.setVisibility(View.GONE);
        counterpartyTypeLabel.setVisibility(View.GONE);

        onSingleTypeAvailable();

        submitButton.setEnabled(hasEmptyRecipientName());
        // In editable mode this resets moreData to auto-confirm; in read-only mode it leaves
        // moreData as it is.
        loadSelectedAccount();
    }

    /**
     * Fills the counterparty summary only when both the id and the id type are set, as "translated
     * id type: value" with the customer type below. When either is null it leaves the views
     * unchanged and does not hide them.
     */
    public void onSingleTypeAvailable() {
        if (counterpartyId != null && counterpartyIdType != null) {
            counterpartyTitleText.setText(String.format("%s: %s", PromptPayIdType.getTranslationByType(this, counterpartyIdType),
                    formatCounterpartyValue(counterpartyIdType, counterpartyId)));
            counterpartyValueText.setText(PromptPayCustomerType.getTranslationByType(this, counterpartyType));
            counterpartyValueText.setVisibility(View.VISIBLE);
            counterpartyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the PHONE id type is reformatted, through formatPhoneNumber; any other id value is
     * shown as entered.
     */
    private String formatCounterpartyValue(String idType, String idValue) {
        if (idType.equals("PHONE")) {
            return amountFormatter.formatPhoneNumber(idValue);
        }
        return idValue;
    }

    /**
     * Returns true only when submitting is allowed: the amount text is non-empty, the parsed
     * amount is above zero and at most MAX_AMOUNT, and all three counterparty fields are set.
     * Short-circuiting means parsing happens only when the text is non-empty. For example, "0"
     * gives false, while "1500" with a counterparty chosen gives true.
     */
    private boolean hasEmptyRecipientName() {
        return amountEditText.getText().length() > 0 &&
                amountFormatter.parseDecimal(amountEditText.getDecimalFormattedText()).compareTo(BigDecimal.ZERO) > 0 &&
                setupBackButton() && updateMoreDataFlag() && setupBackButton();
    }

    /**
     * True only when the id type, id value and customer type are all non-null.
     */
    private boolean updateMoreDataFlag() {
        return counterpartyIdType != null && counterpartyId != null && counterpartyType != null;
    }

    // Inputs shorter than seven characters cannot exceed the limit, so they are not parsed
    private boolean setupBackButton() {
        // For example, "150000" (6 characters) passes without parsing, while "2,000,001" (9
        // characters) is parsed and fails the comparison.
        return amountEditText.getText().length() < 7 ||
                amountFormatter.parseDecimal(amountEditText.getDecimalFormattedText()).compareTo(MAX_AMOUNT) <= 0;
    }

    /**
     * Runs last in applyPaymentDetails, after the fields are filled.
     */
    private void loadSelectedAccount() {
        if (!readOnly) {
            moreData.setAutoConfirm(true);
            clearMoreData();
        }
    }

    /**
     * Sets up the new-payment form. It swaps the account row for the counterparty row, attaches
     * the amount watcher, shows any known counterparty, binds the charge radios, picks a default
     * service type, and hides the fee row if the payment type calls for it.
     */
    @Override
    protected void installCrashHandler() {
        accountRipple.setVisibility(View.GONE);
        counterpartyRipple.setVisibility(View.VISIBLE);
        counterpartyLayout.setVisibility(View.VISIBLE);

        setupAmountInput();
        onSingleTypeAvailable();
        setupDateField();
        ensureSelectedDate();
        handleErrorCode(paymentType);
    }

    /**
     * On every edit, re-runs the submit check. Only an amount above MAX_AMOUNT turns the field red
     * with an error; an empty or zero amount just disables submit without any error.
     */
    private void setupAmountInput() {
        amountEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                submitButton.setEnabled(hasEmptyRecipientName());
                if (!setupBackButton()) {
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
     * Binds the charge options to the two radios. Only the first two entries are used and any
     * further entries are ignored. With a single entry, the second radio is left untouched. If the
     * charges or their option list is null, nothing is bound.
     */
    private void setupDateField() {
        if (dataStore.getCharges() == null || dataStore.getCharges().getChargesOn() == null)
            return;

        ArrayList<Charges.ChargeOn> organisationChargeOns = dataStore.getCharges().getChargesOn();
        for (int i = 0; i < organisationChargeOns.size(); i++) {
            switch (i) {
                case 0:
                    firstOptionRadio.setText(organisationChargeOns.get(i).getName());
                    selectOptionButton(firstOptionRadio, organisationChargeOns.get(i).getCode());
                    // Each listener captures the same list, so the code it writes always matches
                    // the option whose name the radio shows.
                    firstOptionRadio.setOnCheckedChangeListener((btn, isChecked) -> onFirstOptionChecked(organisationChargeOns, btn, isChecked));
                    break;
                case 1:
                    secondOptionRadio.setText(organisationChargeOns.get(i).getName());
                    selectOptionButton(secondOptionRadio, organisationChargeOns.get(i).getCode());
                    secondOptionRadio.setOnCheckedChangeListener((btn, isChecked) -> onSecondOptionChecked(organisationChargeOns, btn, isChecked));
                    break;
            }
        }
    }

    /**
     * Only a check event writes selectedOption. An uncheck is ignored because checking the other
     * radio writes that radio's own code.
     */
    private void onFirstOptionChecked(ArrayList<Charges.ChargeOn> organisationChargeOns, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectedOption = organisationChargeOns.get(0).getCode();
        }
    }

    private void onSecondOptionChecked(ArrayList<Charges.ChargeOn> organisationChargeOns, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectedOption = organisationChargeOns.get(1).getCode();
        }
    }

    /**
     * Hides the fee row when paymentRules says so for this payment type; otherwise its visibility
     * is unchanged.
     */
    private void handleErrorCode(String paymentType) {
        if (paymentRules.shouldHideFee(paymentType)) {
            feeRipple.setVisibility(View.GONE);
        }
    }

    /**
     * When accountPolicy reports options, the first service type from the charges becomes the
     * default code and label. This relies on the charges and a non-empty service type list being
     * present.
     */
    private void ensureSelectedDate() {
        if (accountPolicy.hasOptions()) {
            selectedServiceTypeCode = dataStore.getCharges().getServiceTypes().get(0).getCode();
            serviceTypeName.setText(dataStore.getCharges().getServiceTypes().get(0).getName());
        }
    }

    /**
     * Each request code matches one chooser launched by this class. Any result other than
     * RESULT_OK is ignored, so the previous selection stays.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 43244:
                if (resultCode == RESULT_OK) {
                    // The chooser returns an account id, which is resolved to the account object
                    // before the account view and recipient name are refreshed.
                    setSelectedAccount(accountRepository.findContactByType(data.getStringExtra("EXTRA_SELECTED_ACCOUNT")));
                    updateAccountView();
                    updateRecipientName();
                    submitButton.setEnabled(hasEmptyRecipientName());
                }
                break;
            case 43245:
                if (resultCode == RESULT_OK) {
                    // Each extra is applied only when present, so a partial result keeps the
                    // earlier values of the missing fields.
                    if (data.hasExtra("COUNTERPARTY_ID_VALUE_KEY"))
                        counterpartyId = data.getStringExtra("COUNTERPARTY_ID_VALUE_KEY");
                    if (data.hasExtra("COUNTERPARTY_TYPE_KEY"))
                        counterpartyType = data.getStringExtra("COUNTERPARTY_TYPE_KEY");
                    if (data.hasExtra("COUNTERPARTY_ID_TYPE"))
                        counterpartyIdType = data.getStringExtra("COUNTERPARTY_ID_TYPE");
                    submitButton.setEnabled(hasEmptyRecipientName());
                    counterpartyIdLabel.setVisibility(View.GONE);
                    counterpartyTypeLabel.setVisibility(View.GONE);
                    onSingleTypeAvailable();
                }
                break;
            case 43246:
                if (resultCode == RESULT_OK) {
                    // Replaces moreData with the edited copy. If the selected recipient has
                    // address lines, those lines override the address fields that were just
                    // returned.
                    moreData = data.getParcelableExtra("PAYMENTS_MORE_DATA_KEY");
                    if(selectedRecipient != null && addressHelper.hasAddressLines(selectedRecipient.getAddress())){
                        moreData.setAddressLine1(addressHelper.getFirstLine(selectedRecipient.getAddress()));
                        moreData.setAddressLine2(addressHelper.getSecondLine(selectedRecipient.getAddress()));
                        moreData.setAddressZip(addressHelper.getThirdLine(selectedRecipient.getAddress()));
                    }
                }
                break;
            case 43247:
                if (resultCode == RESULT_OK) {
                    // Stores the chosen code and shows its name, then re-checks submit.
                    selectedServiceTypeCode = data.getStringExtra("EXTRA_SELECTED_SERVICE_TYPE_CODE");
                    serviceTypeName.setText(data.getStringExtra("EXTRA_SELECTED_SERVICE_TYPE_NAME"));
                    submitButton.setEnabled(hasEmptyRecipientName());
                }
                break;

        }
    }

    /**
     * Opens the extra-data editor with the current moreData and pulses its button label.
     * ClickGuard drops taps while it is blocked, and the result comes back under 43246.
     */
    public void refreshSession() {
        if (ClickGuard.isBlocked()) {
            return;
        }

        amountEditText.clearFocus();
        moreDataButtonLabel.startAnimation(AnimationUtils.loadAnimation(this,
                R.anim.pulse));

        startActivityForResult(OrftMoreActivity.createIntent(this, moreData), 43246);
    }

    /**
     * Loads the accounts that can be debited for this payment type and company, then opens the
     * account chooser. Any failure is passed to PaymentErrorHandler through checkConnectivity.
     */
    public void clearCachedData() {
        if (ClickGuard.isBlocked()) {
            return;
        }

        amountEditText.clearFocus();
        showProgress();
        requests().subscribe(
                requestBuilder.loadDebitableAccounts(paymentRepository, paymentType,
                        accountRepository.getProfileData().getPersonalData().getCompanyId()),
                this::openAccountChooser, this::checkConnectivity
        );
    }

    /**
     * The current account id is passed so the chooser can mark it. The progress indicator is
     * hidden only after the chooser has been started.
     */
    private void openAccountChooser(AccountNamesResponse response) {
        startActivityForResult(ChooseAccountActivity.createIntent(this,
                false, response.getAccountIds(), selectedAccount.getId()), 43244);
        hideProgress();
    }

    /**
     * Opens the counterparty chooser prefilled only when all three counterparty fields are set;
     * otherwise it opens empty.
     */
    public void registerLogoutReceiver() {
        if (ClickGuard.isBlocked()) {
            return;
        }

        amountEditText.clearFocus();
        if(counterpartyType != null && counterpartyId != null && counterpartyIdType != null)
                startActivityForResult(PromptPayChooseToActivity_.createIntent(this, counterpartyId, counterpartyType, counterpartyIdType), 43245);
        else
                startActivityForResult(PromptPayChooseToActivity_.createIntent(this, null, null, null), 43245);
    }

    /**
     * Submit entry point: it is guarded against repeated taps and clears focus before the two-step
     * request.
     */
    public void stopLogoutService() {
        if (ClickGuard.isBlocked()) {
            return;
        }

        amountEditText.clearFocus();
        sendPaymentRequestFlow();
    }

    /**
     * First of the two network steps: it sends the counterparty and the parsed amount to resolve
     * the counterparty name.
     */
    private void sendPaymentRequestFlow() {
        showProgress();
        requests().subscribe(
                thaiPaymentsApi.requestPayment(paymentDetailsRepository, true, paymentTypeCode, accountRepository.getProfileData().getPersonalData().getCompanyId(),
                        counterpartyIdType, counterpartyId, counterpartyType, selectedAccount.getId(),
                        amountFormatter.parseDecimal(amountEditText.getDecimalFormattedText())), this::onPaymentSuccess, this::onRefreshError
        );
    }

    /**
     * A null or empty name ends the flow with the invalid-value message. Otherwise the name is
     * stored and the order request starts.
     */
    private void onPaymentSuccess(Counterparty counterparty) {
        hideProgress();
        if (!TextUtils.isEmpty(counterparty.getCounterpartyName())) {
            transactionReference = counterparty.getCounterpartyName();
            onAccountChanged();
        } else {
            showErrorMessage();
        }
    }

    private void onRefreshError(HttpException e) {
        hideProgress();
        // A 422 other than a generic API error means the entered PromptPay value was rejected
        if (e.getCode() == 422 && !e.getErrorMessage().equals("context.api-error")) {
            showErrorMessage();
        } else {
            // Any other failure, including a 422 with "context.api-error", goes to the shared
            // onError handling.
            onError(e);
        }
    }

    private void showErrorMessage() {
        showErrorSnackbar(getString(R.string.payments_promptpay_invalid_value));
    }

    /**
     * Second network step: the request is built once and used both for the call and for the
     * summary, so the summary shows exactly what was sent.
     */
    private void onAccountChanged() {
        showProgress();
        PaymentRequest paymentRequest = createPaymentRequest();
        requests().subscribe(
                thaiPaymentsApi.requestPaymentOrder(paymentRequest),
                paymentOrder -> openSummary(paymentRequest, paymentOrder),
                e -> checkConnectivity(e)
        );
    }

    /**
     * Turns the request and its order into display values. The service type is blank when
     * paymentRules hides it, and the debit and credit emails come from the request's
     * confirmations. The progress indicator is hidden just before the summary opens.
     */
    private void openSummary(PaymentRequest paymentRequest, PaymentOrder paymentOrder) {

        PaymentSummary summary = PaymentSummary.builder()
                .setPaymentType(paymentType)
                .setSubtitle(headerText)
                .setChargesOn(dataStore.getChargeOnName(paymentRequest.getChargesOn()))
                .setSenderAccount(String.format(getString(R.string.payment_account_details_separator),
                        preferencesStore.parse(selectedAccount.getNumber()), accountDetailView.getText()))
                .setRecipientName(paymentRequest.getCounterpartyName())
                .setRecipientAccount(formatAddress(paymentRequest))
                .setAmountText(amountFormatter.formatCurrency(paymentRequest.getAmount(), paymentRequest.getCurrency()))
                .setAmount(paymentRequest.getAmount())
                .setCurrencyCode(paymentRequest.getCurrency())
                .setExecutionDate(paymentRequest.getExecutionDate())
                .setCustomerReference(paymentRequest.getCustomerReference())
                .setDescription(paymentRequest.getDescription())
                .setCounterpartyAddress(addressHelper.format(paymentRequest.getCounterpartyAddress()))
                .setNote(paymentRequest.getComment())
                .setServiceType(paymentRules.hidesServiceType(paymentType) ? "" : accountPolicy.findValueByKey(selectedServiceTypeCode))
                .setPaymentReferenceOne(paymentRequest.getPaymentReference1())
                .setPaymentReferenceTwo(paymentRequest.getPaymentReference2())
                .setDebitEmails(findAddressLines("DEBIT", paymentRequest))
                .setCreditEmails(findAddressLines("CREDIT", paymentRequest))
                .build();

        hideProgress();
        startActivity(PromptPaySummaryActivity.createIntent(this, summary, paymentOrder));
    }

    private void checkConnectivity(HttpException e) {
        PaymentErrorHandler.handle(this, e);
    }

    /**
     * Returns the emails of the first confirmation whose type matches, or null when there are no
     * confirmations or none matches. For example, a request holding only a DEBIT confirmation
     * gives null for "CREDIT".
     */
    private ArrayList<String> findAddressLines(String type, PaymentRequest request) {
        if (ValueUtils.isCollectionEmpty(request.getConfirmations()))
            return null;
        for (PaymentRequest.Confirmation confirmation : request.getConfirmations()) {
            if (confirmation.getType().equals(type))
                return confirmation.getEmails();
        }
        return null;
    }

    /**
     * Produces "translated id type: value" with the customer type on the next line. A PHONE id is
     * reformatted through formatCounterpartyValue.
     */
    private String formatAddress(PaymentRequest paymentRequest) {
        return String.format(Locale.US, "%s: %s\n%s", PromptPayIdType.getTranslationByType(this, paymentRequest.getCounterpartyIdType()),
                formatCounterpartyValue(paymentRequest.getCounterpartyIdType(), paymentRequest.getCounterpartyIdValue()),
                PromptPayCustomerType.getTranslationByType(this, paymentRequest.getCounterpartyType()));
    }

    /**
     * Collects the form into the order request. The address lines are null when every extra-data
     * field is empty, serviceType is "" when hidden, saveTemplate is always false, and the charge
     * bearer comes from the checked radio.
     */
    private PaymentRequest createPaymentRequest() {
        return PaymentRequest.builder()
                .setDebitedAccountId(selectedAccount.getId())
                .setAmount(amountFormatter.parseDecimal(amountEditText.getDecimalFormattedText()))
                .setCurrency(selectedAccount.getCurrency())
                .setExecutionDate(amountFormatter.formatInputDate(selectedDate.getTime()))
                .setCompanyId(accountRepository.getProfileData().getPersonalData().getCompanyId())
                .setType(paymentType)
                .setDescription(moreData.getPaymentDescription())
                .setConfirmations(getMoreDataConfirmations())
                .setCustomerReference(moreData.getCustomerReference())
                .setComment(moreData.getComment())
                .setPaymentReference1(moreData.getReferenceFirst())
                .setPaymentReference2(moreData.getReferenceSecond())
                .setCounterpartyIdType(counterpartyIdType)
                .setCounterpartyIdValue(counterpartyId)
                .setCounterpartyName(transactionReference)
                .setCounterpartyType(counterpartyType)
                .setCounterpartyAddress(Address.builder().lines(areAllEmpty(getMoreDataFields(moreData)) ? null : getMoreDataFields(moreData)).build())
                .setChargesOn(selectedOption)
                .setSaveTemplate(false)
                .setServiceType(paymentRules.hidesServiceType(paymentType) ? "" : selectedServiceTypeCode)
                .build();
    }

    /**
     * The moreData errors list is sent as DEBIT confirmation emails and the warnings list as
     * CREDIT emails. If neither is non-empty, null is returned rather than an empty list.
     */
    private List<PaymentRequest.Confirmation> getMoreDataConfirmations() {
        if (moreData == null)
            return null;
        List<PaymentRequest.Confirmation> confirmations = new ArrayList<>();
        if (ValueUtils.isNotEmpty(moreData.getErrors()))
            confirmations.add(PaymentRequest.Confirmation.builder().setType("DEBIT").setEmails(moreData.getErrors()).build());
        if (ValueUtils.isNotEmpty(moreData.getWarnings()))
            confirmations.add(PaymentRequest.Confirmation.builder().setType("CREDIT").setEmails(moreData.getWarnings()).build());
        return confirmations.isEmpty() ? null : confirmations;
    }

    /**
     * Opens the service type chooser with the current code marked; when dataStore has no charges,
     * nothing is opened.
     */
    public void resetSelectedRecipient() {
        if (ClickGuard.isBlocked()) {
            return;
        }

        amountEditText.clearFocus();
        if(dataStore.getCharges() != null)
            startActivityForResult(ChooseServiceTypeActivity.createIntent(this, dataStore.getCharges().getServiceTypes(), selectedServiceTypeCode), 43247);
    }
}

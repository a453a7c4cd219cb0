/*
 * Runs the Direct Credit form. onCreate reads the intent extras into base-class fields, sets the
 * layout, binds the views and wires the clicks. The base-class hooks it overrides then fill the
 * form as charges, stored payments and counterparty lookups arrive. Each picker is started for a
 * request code, and onActivityResult folds its answer into shared state: selectedAccount,
 * selectedRecipient, moreData, serviceTypeCode and, through the radios, selectedOption. After most
 * changes the submit button is set from canSubmit. On submit a request is built from that state
 * and sent through thaiPaymentsApi; success opens DirectCreditSummaryActivity, and failures go to
 * PaymentErrorHandler.
 */
package com.mobile.banking.thaipayments.ui.directCredit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.model.servicesModel.common.Address;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.AccountNamesResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyStore;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.ui.accounts.chooseAccounts.ChooseAccountActivity;
import com.mobile.banking.core.ui.payments.base.details.BasePaymentsDetailsActivity;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.resources.R;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccount;
import com.mobile.banking.thaipayments.data.dto.charges.Charges;
import com.mobile.banking.thaipayments.data.dto.details.PaymentDetailsResponse;
import com.mobile.banking.thaipayments.data.dto.directCredit.PaymentsDirectCreditRequest;
import com.mobile.banking.thaipayments.data.dto.directCredit.PaymentsDirectCreditResponse;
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
import java.util.List;

import javax.inject.Inject;

/**
 * Form for a Direct Credit transfer. It collects the source account, the counterparty (whose
 * account is looked up at the bank), the amount, the charge bearer, the service type and the
 * extra data, then submits a PaymentsDirectCreditRequest. The summary opens only after the
 * request succeeds. Unlike the other Thai forms it binds its own views and extras.
 */
@SuppressLint("Registered")
public class DirectCreditActivity extends BaseTransferActivity {

    @Inject
    CounterpartyStore paymentsApi;

    /**
     * This lookup tells whether service types exist (hasOptions), and it turns a sent service-type
     * code back into display text for the summary.
     */
    @Inject
    OptionLookup paymentsFormatter;

    TextView moreButton;
    /**
     * ourRadio stands for charge-on index 0 and benRadio for index 1. Both setupChargeOptions and
     * applyPaymentDetails rely on that pairing.
     */
    RadioButton ourRadio;
    RadioButton benRadio;

    /**
     * This is null until installCrashHandler sets the index-0 default, a stored payment restores a
     * code, or the picker returns one. canSubmit refuses null unless the service-type row is
     * hidden.
     */
    private String serviceTypeCode;
    /**
     * This is set only for PDC types. When it is true, the request and the summary use "" for the
     * service type, and canSubmit ignores serviceTypeCode.
     */
    private boolean serviceTypeHidden;
    /**
     * startLogoutWatch sets this, and onAccountLoaded or a newly returned counterparty clears it.
     * While it is true, canSubmit is false.
     */
    private boolean accountNotFound;

    /**
     * These keys must stay in step with readExtras. A null accountId or counterparty is still
     * written, so containsKey is true and readExtras then stores the null.
     */
    public static Intent newIntent(Context context, String paymentType, String paymentName,
                                   CounterpartyResponse.Counterparty counterparty, String accountId) {
        Intent intent = new Intent(context, DirectCreditActivity.class);
        intent.putExtra("PAYMENT_TYPE_EXTRA", paymentType);
        intent.putExtra("PAYMENT_NAME_EXTRA", paymentName);
        intent.putExtra("COUNTERPARTY_TO_EXTRA", counterparty);
        intent.putExtra("PAYMENT_DEFAULT_ACCOUNT", accountId);
        return intent;
    }

    /**
     * Opens the form prefilled from a stored payment. paymentType must be non-null because both
     * its code and its name are read.
     */
    public static Intent newIntentFromDetails(BasePaymentsDetailsActivity context, PaymentsTypesResponse.PaymentType paymentType,
                                              CounterpartyResponse.Counterparty counterparty, String accountId,
                                              PaymentDetailsResponse detailsResponse, OrderDetailsResponse orderDetails) {
        // Reusing newIntent keeps the four base extras identical. The two stored responses are
        // added on top, and readExtras reads them back with getParcelable.
        Intent intent = newIntent(context, paymentType.getCode(), paymentType.getName(), counterparty, accountId);
        intent.putExtra("DETAILS_DATA", detailsResponse);
        intent.putExtra("ORDER_DATA", orderDetails);
        return intent;
    }

    /**
     * The extras are read before super.onCreate, so they are in place when the base starts; the
     * views are bound once the layout is set, and setupViews runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        readExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thai_base_payment_layout);
        bindViews();
        setupViews();
    }

    /**
     * Keys missing from the new intent keep the values that were read from the previous one.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    /**
     * A missing key leaves the field unchanged.
     */
    private void readExtras() {
        // getIntent() returns the intent set last, so the same method serves both onCreate and
        // setIntent.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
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
            // The explicit casts expect the launching side to have stored these exact types under
            // these keys.
            orderDetails = (OrderDetailsResponse) extras.getParcelable("ORDER_DATA");
        }
        if (extras.containsKey("DETAILS_DATA")) {
            paymentDetails = (PaymentDetailsResponse) extras.getParcelable("DETAILS_DATA");
        }
        if (extras.containsKey("COUNTERPARTY_TO_EXTRA")) {
            selectedRecipient = (CounterpartyResponse.Counterparty) extras.getSerializable("COUNTERPARTY_TO_EXTRA");
        }
    }

    private void bindViews() {
        backButton = findViewById(R.id.backIcon);
        accountSelectRipple = findViewById(R.id.accountFromLayout);
        selectedAccountView = findViewById(R.id.accountFromName);
        selectedBalanceView = findViewById(R.id.accountFromNumber);
        accountDivider = findViewById(R.id.accountFromSeparator);
        accountDetailView = findViewById(R.id.accountFromCompany);
        headerView = findViewById(R.id.toolbarTitle);
        recipientNameView = findViewById(R.id.amountCurrency);
        accountRipple = findViewById(R.id.accountToLayout);
        payeeNameView = findViewById(R.id.accountToName);
        noteView = findViewById(R.id.accountToCompany);
        emptyStateView = findViewById(R.id.chooseAccountTo);
        amountView = findViewById(R.id.accountToNumber);
        detailsLayout = findViewById(R.id.accountToInfoLayout);
        feeRipple = findViewById(R.id.serviceTypeLayout);
        optionsLayout = findViewById(R.id.chargesLayout);
        feesLayout = findViewById(R.id.paymentDescriptionLayout);
        memoEditText = findViewById(R.id.paymentDescriptionInput);
        memoInputLayout = findViewById(R.id.paymentDescriptionInputLayout);
        amountEditText = findViewById(R.id.amountInput);
        amountInputLayout = findViewById(R.id.amountInputLayout);
        submitButton = findViewById(R.id.confirmButton);
        dateView = findViewById(R.id.executionDate);
        dateRipple = findViewById(R.id.executionDateLayout);
        serviceTypeName = findViewById(R.id.serviceTypeName);
        moreButton = findViewById(R.id.moreAction);
        ourRadio = findViewById(R.id.ourRadio);
        benRadio = findViewById(R.id.benRadio);

        // Six listeners are set here; the charge radios get theirs later in setupChargeOptions,
        // once the charges are known.
        dateRipple.setOnClickListener(view -> showExecutionDatePicker());
        moreButton.setOnClickListener(view -> openMoreData());
        accountSelectRipple.setOnClickListener(view -> chooseAccount());
        accountRipple.setOnClickListener(view -> chooseCounterparty());
        feeRipple.setOnClickListener(view -> chooseServiceType());
        submitButton.setOnClickListener(view -> submit());
    }

    /**
     * The charge radios are labelled from the loaded charges and the first service type becomes
     * the default. The PDC types have no service type, so their row is hidden.
     */
    @Override
    protected void installCrashHandler() {
        setupChargeOptions();
        if (paymentsFormatter.hasOptions()) {
            // The default is index 0 of the charges' service types, read only when
            // paymentsFormatter.hasOptions() is true. A stored payment or the picker can overwrite
            // it later.
            serviceTypeCode = dataStore.getCharges().getServiceTypes().get(0).getCode();
            serviceTypeName.setText(dataStore.getCharges().getServiceTypes().get(0).getName());
        }
        // A PDC type keeps whatever code was defaulted but never sends it, because
        // serviceTypeHidden replaces it with "".
        if (paymentRules.isDirectCreditPdc(paymentType)) {
            feeRipple.setVisibility(View.GONE);
            serviceTypeHidden = true;
        }
        // This is recomputed because the default service type or the hidden flag may just have met
        // canSubmit's service-type condition.
        submitButton.setEnabled(canSubmit());
    }

    /**
     * Index 0 of the charge-ons goes to ourRadio and index 1 to benRadio; further entries are
     * ignored. Each listener is attached after selectOptionButton, so a check made there does not
     * go through the listener.
     */
    private void setupChargeOptions() {
        if (dataStore.getCharges() == null || dataStore.getCharges().getChargesOn() == null) {
            return;
        }
        ArrayList<Charges.ChargeOn> chargeOns = dataStore.getCharges().getChargesOn();
        // The i < 2 bound caps the loop at the two radios. With a single entry, benRadio keeps its
        // layout text and gets no listener.
        for (int i = 0; i < chargeOns.size() && i < 2; i++) {
            RadioButton radio = i == 0 ? ourRadio : benRadio;
            final String code = chargeOns.get(i).getCode();
            radio.setText(chargeOns.get(i).getName());
            selectOptionButton(radio, code);
            // The lambda captures this index's code, so checking the radio stores that code in
            // selectedOption, which buildRequest sends as chargesOn. An uncheck leaves
            // selectedOption unchanged.
            radio.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                if (isChecked) {
                    selectedOption = code;
                }
            });
        }
    }

    /**
     * The charge bearer and the service type of the stored payment are restored when present.
     */
    @Override
    protected void applyPaymentDetails(OrderDetailsResponse orderDetails, PaymentDetailsResponse detailsResponse) {
        super.applyPaymentDetails(orderDetails, detailsResponse);
        // lookupBankName supplies the stored bearer code, which is compared with charge-on 0 and
        // then 1; a code matching neither leaves both radios as they were. setChecked also fires a
        // radio's listener if setupChargeOptions has already attached it, which updates
        // selectedOption.
        final String chargesOn = PaymentTypeRouter.lookupBankName(detailsResponse);
        if (chargesOn.equals(dataStore.getChargeOn(0).getCode())) {
            ourRadio.setChecked(true);
        } else if (chargesOn.equals(dataStore.getChargeOn(1).getCode())) {
            benRadio.setChecked(true);
        }
        // Only the code is restored; serviceTypeName keeps its current text. A stored payment with
        // no service type keeps the current code.
        if (detailsResponse.getServiceType() != null) {
            serviceTypeCode = detailsResponse.getServiceType().getCode();
        }
        submitButton.setEnabled(canSubmit());
    }

    /**
     * Shows the counterparty and copies its address into moreData. Nothing changes while no
     * counterparty is set.
     */
    @Override
    protected void crashConfig() {
        if (selectedRecipient != null) {
            showRecipientDetails(selectedRecipient.getName(), selectedRecipient.getAccountNumber(),
                    selectedRecipient.getBankName());
            // clearMoreData runs first and the address copy second, so the copied lines are the
            // ones kept. A counterparty without address lines leaves moreData as the clear left
            // it.
            clearMoreData();
            if (addressHelper.hasAddressLines(selectedRecipient.getAddress())) {
                moreData.setAddressLine1(addressHelper.getFirstLine(selectedRecipient.getAddress()));
                moreData.setAddressLine2(addressHelper.getSecondLine(selectedRecipient.getAddress()));
                // The third address line is stored in the zip field of moreData.
                moreData.setAddressZip(addressHelper.getThirdLine(selectedRecipient.getAddress()));
            }
        }
    }

    /**
     * The account was found at the bank: its holder name and branch are shown.
     */
    @Override
    protected void onAccountLoaded(BankAccount bankAccount) {
        if (selectedRecipient != null && bankAccount != null) {
            // The name and the branch each fall back separately to the counterparty's own value
            // when the bank's value is null. The account number always comes from the
            // counterparty.
            showRecipientDetails(bankAccount.getAccountName() != null ? bankAccount.getAccountName() : selectedRecipient.getName(),
                    selectedRecipient.getAccountNumber(),
                    bankAccount.getBranchName() != null ? bankAccount.getBranchName() : selectedRecipient.getBankName());
        }
        // This is cleared even when bankAccount is null, so a null result still lets canSubmit
        // pass.
        accountNotFound = false;
        submitButton.setEnabled(canSubmit());
    }

    /**
     * No account came back for the counterparty: submit stays disabled until another one is set.
     */
    @Override
    protected void startLogoutWatch() {
        // Only this path sets the flag. Submit is disabled outright, without consulting canSubmit.
        accountNotFound = true;
        submitButton.setEnabled(false);
    }

    @Override
    protected void onAmountValidChanged(boolean valid) {
        // valid comes from the base's amount check and is ANDed with canSubmit, so an invalid
        // amount disables submit even when the amount is positive.
        submitButton.setEnabled(valid && canSubmit());
    }

    /**
     * 43244 is the account picker, 43246 the more-data screen, 43247 the service type screen, and
     * 43245 (list) and 59999 (edit) return a counterparty. A result other than RESULT_OK changes
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super.onActivityResult runs for every result, including cancelled ones, before the
        // RESULT_OK and null-data check.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 43244:
                // The picker returns an account id, which findContactByType maps back to an
                // account. The account and recipient views are refreshed, and then
                // refreshPaymentRequest runs for the new account.
                setSelectedAccount(accountRepository.findContactByType(data.getStringExtra("EXTRA_SELECTED_ACCOUNT")));
                updateAccountView();
                updateRecipientName();
                refreshPaymentRequest();
                break;
            case 43245:
            case 59999:
                // SELECTED_COUNTERPARTY_KEY wins when it is present; otherwise
                // SOMEONE_NEW_DATA_KEY is used. If both are absent, selectedRecipient becomes
                // null, crashConfig shows nothing and canSubmit fails.
                if (data.getSerializableExtra("SELECTED_COUNTERPARTY_KEY") != null) {
                    selectedRecipient = (CounterpartyResponse.Counterparty) data.getSerializableExtra("SELECTED_COUNTERPARTY_KEY");
                } else {
                    selectedRecipient = (CounterpartyResponse.Counterparty) data.getSerializableExtra("SOMEONE_NEW_DATA_KEY");
                }
                // This is reset before the new counterparty is shown, so a failed lookup for the
                // previous counterparty does not keep submit disabled.
                accountNotFound = false;
                crashConfig();
                refreshPaymentRequest();
                break;
            case 43246:
                // A result without more data keeps the existing moreData instead of setting it to
                // null, which matters because buildRequest reads moreData field by field.
                if (data.getParcelableExtra("PAYMENTS_MORE_DATA_KEY") != null) {
                    moreData = (ThaiPaymentsMoreData) data.getParcelableExtra("PAYMENTS_MORE_DATA_KEY");
                }
                break;
            case 43247:
                // Both extras are taken as returned. A missing code leaves serviceTypeCode null,
                // which disables submit unless the row is hidden.
                serviceTypeCode = data.getStringExtra("EXTRA_SELECTED_SERVICE_TYPE_CODE");
                serviceTypeName.setText(data.getStringExtra("EXTRA_SELECTED_SERVICE_TYPE_NAME"));
                break;
            default:
                // Unknown request codes return before the submit state is recomputed.
                return;
        }
        submitButton.setEnabled(canSubmit());
    }

    private void openMoreData() {
        // Each tap handler checks the app-wide ClickGuard first, so a second tap within one second
        // is dropped and only one screen opens.
        if (ClickGuard.isBlocked()) {
            return;
        }
        amountEditText.clearFocus();
        moreButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        startActivityForResult(DirectCreditMoreActivity.createIntent(this, moreData), 43246);
    }

    /**
     * The picker (43244) opens once the account names are loaded, with the current account
     * preselected.
     */
    private void chooseAccount() {
        if (ClickGuard.isBlocked()) {
            return;
        }
        amountEditText.clearFocus();
        // The spinner shown here is hidden only in openAccountChooser, after the picker has been
        // started.
        showLoading();
        getDataComponent().subscribe(
                requestBuilder.loadDebitableAccounts(paymentRepository, paymentType,
                        accountRepository.getProfileData().getPersonalData().getCompanyId()),
                this::openAccountChooser, this::handlePaymentError);
    }

    private void openAccountChooser(AccountNamesResponse accountNames) {
        // selectedAccount must already be set, because its id is passed as the preselected
        // account.
        startActivityForResult(ChooseAccountActivity.createIntent(this, false, accountNames.getAccountIds(),
                selectedAccount.getId()), 43244);
        hideLoading();
    }

    /**
     * With a counterparty its edit screen opens (59999), without one the list opens (43245).
     */
    private void chooseCounterparty() {
        if (ClickGuard.isBlocked()) {
            return;
        }
        amountEditText.clearFocus();
        // companyId is read from the profile on each tap and passed to whichever counterparty
        // screen opens.
        final String companyId = accountRepository.getProfileData().getPersonalData().getCompanyId();
        // Both branches read selectedAccount.getId(), so a source account must be set before the
        // counterparty row is tapped; both screens also get the payment type and readOnly.
        if (selectedRecipient != null) {
            startActivityForResult(DirectCreditPaySomeoneNewActivity.createIntent(this, selectedRecipient, companyId,
                    paymentType, selectedAccount.getId(), true, readOnly), 59999);
        } else {
            startActivityForResult(ThaiPaymentsChooseCounterpartyActivity.createIntent(this, null, companyId,
                    paymentType, selectedAccount.getId(), false, readOnly), 43245);
        }
    }

    /**
     * Opens only once the charges, which hold the service types, are loaded.
     */
    private void chooseServiceType() {
        if (ClickGuard.isBlocked()) {
            return;
        }
        amountEditText.clearFocus();
        // Without loaded charges the tap does nothing, although ClickGuard has already started its
        // one-second interval.
        if (dataStore.getCharges() != null) {
            startActivityForResult(ChooseServiceTypeActivity.createIntent(this,
                    dataStore.getCharges().getServiceTypes(), serviceTypeCode), 43247);
        }
    }

    /**
     * The request is built once and the same object goes to the summary, so the summary shows
     * exactly what was sent.
     */
    private void submit() {
        // canSubmit is checked again at tap time, so a submit is dropped if the fields changed
        // after the button was last enabled.
        if (ClickGuard.isBlocked() || !canSubmit()) {
            return;
        }
        amountEditText.clearFocus();
        showLoading();
        final PaymentsDirectCreditRequest request = buildRequest();
        getDataComponent().subscribe(
                thaiPaymentsApi.requestDirectCredit(request),
                response -> openSummary(request, response),
                this::handlePaymentError);
    }

    private void openSummary(PaymentsDirectCreditRequest request, PaymentsDirectCreditResponse response) {
        // The service type shows "" for hidden types, otherwise the text paymentsFormatter finds
        // for the sent code. The charge name is looked up only when charges are loaded, otherwise
        // it is null. Both account lines fill payment_account_details_separator with the parsed
        // number plus a second value: the accountDetailView text for the sender, and the bank name
        // for the recipient.
        PaymentSummary summary = PaymentSummary.newSummaryBuilder()
                .setPaymentType(paymentType)
                .setSubtitle(headerText)
                .setChargesOn(dataStore.getCharges() != null ? dataStore.getChargeOnName(request.getChargesOn()) : null)
                .setServiceType(serviceTypeHidden ? "" : paymentsFormatter.findValueByKey(request.getServiceType()))
                .setSenderName(selectedAccount.getDisplayName())
                .setSenderAccount(String.format(getString(R.string.payment_account_details_separator),
                        preferencesStore.parse(selectedAccount.getNumber()), accountDetailView.getText()))
                .setRecipientName(request.getCounterpartyName())
                .setRecipientAccount(String.format(getString(R.string.payment_account_details_separator),
                        preferencesStore.parse(request.getCounterpartyAccountNumber()), selectedRecipient.getBankName()))
                .setRecipientBank(selectedRecipient.getBankName())
                .setAmountText(amountFormatter.formatCurrency(request.getAmount(), request.getCurrency()))
                .setAmount(request.getAmount())
                .setCurrencyCode(request.getCurrency())
                .setExecutionDate(request.getExecutionDate())
                .setCustomerReference(request.getCustomerReference())
                .setDescription(request.getDescription())
                .setNote(request.getComment())
                .setPaymentReferenceOne(request.getPaymentReference1())
                .setPaymentReferenceTwo(request.getPaymentReference2())
                .setCounterpartyAddress(addressHelper.format(request.getCounterpartyAddress()))
                .setDebitEmails(findEmails("DEBIT", request))
                .setCreditEmails(findEmails("CREDIT", request))
                .build();

        // hideLoading runs only after the whole summary is built, just before the summary screen
        // starts.
        hideLoading();
        startActivity(DirectCreditSummaryActivity.createIntent(this, summary, response));
    }

    /**
     * This is the shared failure path for both requests: the debitable-accounts load and the
     * submit.
     */
    private void handlePaymentError(HttpException error) {
        PaymentErrorHandler.handle(this, error);
    }

    /**
     * Returns the e-mails of the first confirmation of the given type, or null when there is none.
     */
    private ArrayList<String> findEmails(String type, PaymentsDirectCreditRequest request) {
        if (ValueUtils.isCollectionEmpty(request.getConfirmations())) {
            return null;
        }
        // Only the first confirmation of the given type counts. Its e-mails are copied into a new
        // ArrayList, so the summary does not share the request's list.
        for (PaymentsDirectCreditRequest.Confirmation confirmation : request.getConfirmations()) {
            if (type.equals(confirmation.getType())) {
                List<String> emails = confirmation.getEmails();
                return emails != null ? new ArrayList<>(emails) : null;
            }
        }
        return null;
    }

    /**
     * The counterparty id is left out in readOnly mode, and types without a service type send "".
     * Address lines are sent only if at least one moreData address field is non-empty.
     * saveTemplate is always false.
     */
    private PaymentsDirectCreditRequest buildRequest() {
        // selectedAccount and selectedRecipient are dereferenced without checks, so this must run
        // only after canSubmit passes, as it does in submit. For example, in readOnly mode with a
        // PDC type, counterpartyId is null and serviceType is "", whatever serviceTypeCode holds.
        return PaymentsDirectCreditRequest.builder()
                .companyId(accountRepository.getProfileData().getPersonalData().getCompanyId())
                .debitedAccountId(selectedAccount.getId())
                .type(paymentType)
                .counterpartyId(readOnly ? null : selectedRecipient.getId())
                .counterpartyName(selectedRecipient.getName())
                .counterpartyAccountNumber(selectedRecipient.getAccountNumber())
                .amount(amountFormatter.parseDecimal(amountEditText.getDecimalFormattedText()))
                .currency(selectedAccount.getCurrency())
                .executionDate(amountFormatter.formatInputDate(selectedDate.getTime()))
                .description(moreData.getPaymentDescription())
                .customerReference(moreData.getCustomerReference())
                .paymentReference1(moreData.getReferenceFirst())
                .paymentReference2(moreData.getReferenceSecond())
                .comment(moreData.getComment())
                .confirmations(buildConfirmations())
                .counterpartyAddress(Address.builder()
                        .lines(!areAllEmpty(getMoreDataFields(moreData)) ? getMoreDataFields(moreData) : null)
                        .build())
                .chargesOn(selectedOption)
                .serviceType(serviceTypeHidden ? "" : serviceTypeCode)
                .saveTemplate(false)
                .build();
    }

    /**
     * DEBIT comes from the debit advice e-mails and CREDIT from the credit ones. Returns null, not
     * an empty list, when neither has entries.
     */
    private ArrayList<PaymentsDirectCreditRequest.Confirmation> buildConfirmations() {
        // For example, debit e-mails alone give a single DEBIT entry, and no e-mails on either
        // side give null, which findEmails also reads as no e-mails.
        final ArrayList<PaymentsDirectCreditRequest.Confirmation> confirmations = new ArrayList<>();
        if (ValueUtils.isNotEmpty(moreData.getDebitAdvices())) {
            confirmations.add(PaymentsDirectCreditRequest.Confirmation.builder().type("DEBIT").emails(moreData.getDebitAdvices()).build());
        }
        if (ValueUtils.isNotEmpty(moreData.getCreditAdvices())) {
            confirmations.add(PaymentsDirectCreditRequest.Confirmation.builder().type("CREDIT").emails(moreData.getCreditAdvices()).build());
        }
        return confirmations.isEmpty() ? null : confirmations;
    }

    /**
     * Submit needs a source account, a counterparty, a service type (unless the type has none),
     * non-empty amount text and an amount above zero.
     */
    private boolean canSubmit() {
        // The flag and null checks come first, and the amount is parsed only when its text is
        // non-empty. For example, "0.00" passes the length check, but compareTo gives 0, so submit
        // stays off; "12.50" gives 1, so it passes.
        return selectedAccount != null && selectedRecipient != null && !accountNotFound
                && (serviceTypeCode != null || serviceTypeHidden)
                && amountEditText.getText() != null && amountEditText.getText().length() > 0
                && amountFormatter.parseDecimal(amountEditText.getDecimalFormattedText()).compareTo(BigDecimal.ZERO) > 0;
    }
}

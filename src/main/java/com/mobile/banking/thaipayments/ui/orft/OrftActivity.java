package com.mobile.banking.thaipayments.ui.orft;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.model.servicesModel.common.Address;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.AccountNamesResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyStore;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.data.repository.CardRepository;
import com.mobile.banking.core.ui.accounts.chooseAccounts.ChooseAccountActivity;
import com.mobile.banking.core.ui.payments.base.details.BasePaymentsDetailsActivity;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.components.SecureAmountEditText;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.resources.R;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccount;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccountHolder;
import com.mobile.banking.thaipayments.data.dto.charges.Charges;
import com.mobile.banking.thaipayments.data.dto.details.PaymentDetailsResponse;
import com.mobile.banking.thaipayments.data.dto.orft.PaymentOrftRequest;
import com.mobile.banking.thaipayments.data.dto.orft.PaymentOrftResponse;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;
import com.mobile.banking.thaipayments.ui.base.PaymentErrorHandler;
import com.mobile.banking.thaipayments.ui.base.newPayment.BaseTransferActivity;
import com.mobile.banking.thaipayments.ui.base.newPayment.ThaiPaymentsMoreData;
import com.mobile.banking.thaipayments.ui.base.summary.PaymentSummary;
import com.mobile.banking.thaipayments.ui.chooseCounterparty.ThaiPaymentsChooseCounterpartyActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Form for an ORFT transfer to an account in another bank. It collects the source account, the
 * counterparty (whose account is looked up at its bank), the amount, the charge bearer and the
 * extra data, then submits a PaymentOrftRequest. ORFT has no service type. The summary opens
 * only after the request succeeds. Start OrftActivity_, which binds the views and reads the
 * extras.
 */
@SuppressLint("Registered")
public class OrftActivity extends BaseTransferActivity {

    // Bound by OrftActivity_ from thai_base_payment_layout.
    ImageView backIcon;
    MaterialRippleLayout accountFromLayout;
    TextView accountFromName;
    TextView accountFromNumber;
    View accountFromSeparator;
    TextView accountFromCompany;
    TextView toolbarTitle;
    TextView amountCurrency;
    MaterialRippleLayout accountToLayout;
    TextView accountToName;
    TextView accountToCompany;
    TextView chooseAccountTo;
    TextView accountToNumber;
    RelativeLayout accountToInfoLayout;
    MaterialRippleLayout serviceTypeLayout;
    RelativeLayout chargesLayout;
    RelativeLayout paymentDescriptionLayout;
    EditText paymentDescriptionInput;
    TextInputLayout paymentDescriptionInputLayout;
    SecureAmountEditText amountInput;
    Button confirmButton;
    TextView executionDate;
    MaterialRippleLayout executionDateLayout;
    TextView amountLabel;
    RadioButton firstRadioButton;
    RadioButton secondRadioButton;

    // Filled by OrftActivity_ from the extras written in newIntent.
    String paymentName;
    String defaultAccount;
    OrderDetailsResponse orderData;
    PaymentDetailsResponse detailsData;
    CounterpartyResponse.Counterparty counterpartyTo;

    @Inject
    CounterpartyStore paymentsModel;

    @Inject
    CardRepository analytics;

    @Inject
    BankAccountHolder thaiPaymentsDto;

    private boolean accountNotFound;

    /**
     * The intent targets OrftActivity_, which reads these keys back, so a key renamed here must
     * also be renamed there.
     */
    public static Intent newIntent(Context context, String paymentType, String paymentName,
                                   CounterpartyResponse.Counterparty counterparty, String accountId) {
        Intent intent = new Intent(context, OrftActivity_.class);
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
    public static Intent newIntentWithDetails(BasePaymentsDetailsActivity context, PaymentsTypesResponse.PaymentType paymentType,
                                              CounterpartyResponse.Counterparty counterparty, String accountId,
                                              PaymentDetailsResponse detailsResponse, OrderDetailsResponse orderDetails) {
        Intent intent = newIntent(context, paymentType.getCode(), paymentType.getName(), counterparty, accountId);
        intent.putExtra("DETAILS_DATA", detailsResponse);
        intent.putExtra("ORDER_DATA", orderDetails);
        return intent;
    }

    /**
     * Called by OrftActivity_ once every view is bound and every click listener attached. The
     * transfer base works on its own view and state fields, so they are pointed at the bound
     * views and at the intent extras before the form is set up.
     */
    protected void setupListeners() {
        backButton = backIcon;
        accountSelectRipple = accountFromLayout;
        selectedAccountView = accountFromName;
        selectedBalanceView = accountFromNumber;
        accountDivider = accountFromSeparator;
        accountDetailView = accountFromCompany;
        headerView = toolbarTitle;
        recipientNameView = amountCurrency;
        accountRipple = accountToLayout;
        payeeNameView = accountToName;
        noteView = accountToCompany;
        emptyStateView = chooseAccountTo;
        amountView = accountToNumber;
        detailsLayout = accountToInfoLayout;
        feeRipple = serviceTypeLayout;
        optionsLayout = chargesLayout;
        feesLayout = paymentDescriptionLayout;
        memoEditText = paymentDescriptionInput;
        memoInputLayout = paymentDescriptionInputLayout;
        amountEditText = amountInput;
        submitButton = confirmButton;
        dateView = executionDate;
        dateRipple = executionDateLayout;
        headerText = paymentName;
        accountId = defaultAccount;
        orderDetails = orderData;
        paymentDetails = detailsData;
        selectedRecipient = counterpartyTo;
        setupViews();
    }

    /**
     * ORFT has no service type, so its row is hidden. The charge radios are labelled from the
     * loaded charges, and submit starts disabled until a counterparty and an amount are set.
     */
    @Override
    protected void installCrashHandler() {
        feeRipple.setVisibility(View.GONE);
        setupChargeOptions();
        submitButton.setEnabled(canSubmit());
    }

    /**
     * Index 0 of the charge-ons goes to the first radio and index 1 to the second; further
     * entries are ignored. Each listener is attached after selectOptionButton, so a check made
     * there does not go through the listener.
     */
    private void setupChargeOptions() {
        if (dataStore.getCharges() == null || dataStore.getCharges().getChargesOn() == null) {
            return;
        }
        ArrayList<Charges.ChargeOn> chargeOns = dataStore.getCharges().getChargesOn();
        for (int i = 0; i < chargeOns.size() && i < 2; i++) {
            RadioButton radio = i == 0 ? firstRadioButton : secondRadioButton;
            final String code = chargeOns.get(i).getCode();
            radio.setText(chargeOns.get(i).getName());
            selectOptionButton(radio, code);
            radio.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                if (isChecked) {
                    selectedOption = code;
                }
            });
        }
    }

    /**
     * The charge bearer of the stored payment is checked when it matches one of the two radios.
     */
    @Override
    protected void applyPaymentDetails(OrderDetailsResponse orderDetails, PaymentDetailsResponse detailsResponse) {
        super.applyPaymentDetails(orderDetails, detailsResponse);
        final String chargesOn = PaymentTypeRouter.lookupBankName(detailsResponse);
        if (chargesOn.equals(dataStore.getChargeOn(0).getCode())) {
            firstRadioButton.setChecked(true);
        } else if (chargesOn.equals(dataStore.getChargeOn(1).getCode())) {
            secondRadioButton.setChecked(true);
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
            copyRecipientAddress();
        }
    }

    /**
     * moreData is cleared first, so a counterparty without an address leaves no address lines
     * from an earlier one.
     */
    private void copyRecipientAddress() {
        clearMoreData();
        if (addressHelper.hasAddressLines(selectedRecipient.getAddress())) {
            moreData.setAddressLine1(addressHelper.getFirstLine(selectedRecipient.getAddress()));
            moreData.setAddressLine2(addressHelper.getSecondLine(selectedRecipient.getAddress()));
            moreData.setAddressZip(addressHelper.getThirdLine(selectedRecipient.getAddress()));
        }
    }

    /**
     * The account was found at the counterparty's bank: its holder name and bank are shown.
     */
    @Override
    protected void onAccountLoaded(BankAccount bankAccount) {
        accountNotFound = false;
        if (selectedRecipient != null && bankAccount != null) {
            showRecipientDetails(bankAccount.getAccountName() != null ? bankAccount.getAccountName() : selectedRecipient.getName(),
                    selectedRecipient.getAccountNumber(),
                    bankAccount.getBankName() != null ? bankAccount.getBankName() : selectedRecipient.getBankName());
        }
        submitButton.setEnabled(canSubmit());
    }

    /**
     * No account came back for the counterparty: submit stays disabled until another one is set.
     */
    @Override
    protected void startLogoutWatch() {
        accountNotFound = true;
        submitButton.setEnabled(false);
    }

    @Override
    protected void onAmountValidChanged(boolean valid) {
        submitButton.setEnabled(valid && canSubmit());
    }

    /**
     * 43244 is the account picker, 43246 the more-data screen, and 43245 (list) and 59999 (edit)
     * return a counterparty. A result other than RESULT_OK changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 43244:
                setSelectedAccount(accountRepository.findContactByType(data.getStringExtra("EXTRA_SELECTED_ACCOUNT")));
                updateAccountView();
                updateRecipientName();
                refreshPaymentRequest();
                break;
            case 43245:
            case 59999:
                if (data.getSerializableExtra("SELECTED_COUNTERPARTY_KEY") != null) {
                    selectedRecipient = (CounterpartyResponse.Counterparty) data.getSerializableExtra("SELECTED_COUNTERPARTY_KEY");
                } else {
                    selectedRecipient = (CounterpartyResponse.Counterparty) data.getSerializableExtra("SOMEONE_NEW_DATA_KEY");
                }
                accountNotFound = false;
                crashConfig();
                refreshPaymentRequest();
                break;
            case 43246:
                if (data.getParcelableExtra("PAYMENTS_MORE_DATA_KEY") != null) {
                    moreData = (ThaiPaymentsMoreData) data.getParcelableExtra("PAYMENTS_MORE_DATA_KEY");
                }
                break;
            default:
                return;
        }
        submitButton.setEnabled(canSubmit());
    }

    /**
     * Execution date row: opens the date picker of the base.
     */
    public void showDatePicker() {
        showExecutionDatePicker();
    }

    /**
     * More action: the extra data screen returns as 43246 and replaces moreData.
     */
    public void onSingleTypeAvailable() {
        if (ClickGuard.isBlocked()) {
            return;
        }
        amountEditText.clearFocus();
        amountLabel.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        startActivityForResult(OrftMoreActivity.createIntent(this, moreData), 43246);
    }

    /**
     * Source account row: the picker (43244) opens once the account names are loaded, with the
     * current account preselected.
     */
    public void refreshSession() {
        if (ClickGuard.isBlocked()) {
            return;
        }
        amountEditText.clearFocus();
        showLoading();
        getDataComponent().subscribe(
                requestBuilder.loadDebitableAccounts(paymentRepository, paymentType,
                        accountRepository.getProfileData().getPersonalData().getCompanyId()),
                this::openAccountChooser, this::handlePaymentError);
    }

    private void openAccountChooser(AccountNamesResponse accountNames) {
        startActivityForResult(ChooseAccountActivity.createIntent(this, false, accountNames.getAccountIds(),
                selectedAccount.getId()), 43244);
        hideLoading();
    }

    /**
     * Counterparty row: with a counterparty its edit screen opens (59999), without one the list
     * opens (43245).
     */
    public void clearCachedData() {
        if (ClickGuard.isBlocked()) {
            return;
        }
        amountEditText.clearFocus();
        final String companyId = accountRepository.getProfileData().getPersonalData().getCompanyId();
        if (selectedRecipient != null) {
            startActivityForResult(OrftPaySomeoneNewActivity.createIntent(this, selectedRecipient, companyId,
                    paymentType, selectedAccount.getId(), true, readOnly), 59999);
        } else {
            startActivityForResult(ThaiPaymentsChooseCounterpartyActivity.createIntent(this, null, companyId,
                    paymentType, selectedAccount.getId(), false, readOnly), 43245);
        }
    }

    /**
     * Confirm: the request is built once and the same object goes to the summary, so the summary
     * shows exactly what was sent.
     */
    public void registerLogoutReceiver() {
        if (ClickGuard.isBlocked() || !canSubmit()) {
            return;
        }
        amountEditText.clearFocus();
        showLoading();
        final PaymentOrftRequest request = buildRequest();
        getDataComponent().subscribe(
                thaiPaymentsApi.requestOrft(request),
                response -> openSummary(request, response),
                this::handlePaymentError);
    }

    private void openSummary(PaymentOrftRequest request, PaymentOrftResponse response) {
        PaymentSummary summary = PaymentSummary.newSummaryBuilder()
                .setPaymentType(paymentType)
                .setSubtitle(headerText)
                .setChargesOn(dataStore.getCharges() != null ? dataStore.getChargeOnName(request.getChargesOn()) : null)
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

        hideLoading();
        startActivity(OrftPaymentSummaryActivity.createIntent(this, summary, response));
    }

    private void handlePaymentError(HttpException error) {
        PaymentErrorHandler.handle(this, error);
    }

    /**
     * Returns the e-mails of the first confirmation of the given type, or null when there is none.
     */
    private ArrayList<String> findEmails(String type, PaymentOrftRequest request) {
        if (ValueUtils.isCollectionEmpty(request.getConfirmations())) {
            return null;
        }
        for (PaymentOrftRequest.Confirmation confirmation : request.getConfirmations()) {
            if (type.equals(confirmation.getType())) {
                return confirmation.getEmails();
            }
        }
        return null;
    }

    /**
     * The counterparty id is left out in readOnly mode. The description is the form's own field,
     * or the more-data screen's when that field is empty. Address lines are sent only if at least
     * one moreData address field is non-empty. saveTemplate is always false.
     */
    private PaymentOrftRequest buildRequest() {
        return PaymentOrftRequest.builder()
                .companyId(accountRepository.getProfileData().getPersonalData().getCompanyId())
                .debitedAccountId(selectedAccount.getId())
                .type(paymentType)
                .counterpartyId(readOnly ? null : selectedRecipient.getId())
                .counterpartyName(selectedRecipient.getName())
                .counterpartyBankId(selectedRecipient.getBankId())
                .counterpartyAccountNumber(selectedRecipient.getAccountNumber())
                .amount(amountFormatter.parseDecimal(amountEditText.getDecimalFormattedText()))
                .currency(selectedAccount.getCurrency())
                .executionDate(amountFormatter.formatInputDate(selectedDate.getTime()))
                .description(memoEditText.length() > 0 ? memoEditText.getText().toString() : moreData.getPaymentDescription())
                .customerReference(moreData.getCustomerReference())
                .paymentReference1(moreData.getReferenceFirst())
                .paymentReference2(moreData.getReferenceSecond())
                .comment(moreData.getComment())
                .confirmations(buildConfirmations())
                .counterpartyAddress(Address.builder()
                        .lines(!areAllEmpty(getMoreDataFields(moreData)) ? getMoreDataFields(moreData) : null)
                        .build())
                .chargesOn(selectedOption)
                .saveTemplate(false)
                .build();
    }

    /**
     * DEBIT comes from the debit advice e-mails and CREDIT from the credit ones. Returns null, not
     * an empty list, when neither has entries.
     */
    private ArrayList<PaymentOrftRequest.Confirmation> buildConfirmations() {
        final ArrayList<PaymentOrftRequest.Confirmation> confirmations = new ArrayList<>();
        if (ValueUtils.isNotEmpty(moreData.getDebitAdvices())) {
            confirmations.add(PaymentOrftRequest.Confirmation.builder().type("DEBIT").emails(moreData.getDebitAdvices()).build());
        }
        if (ValueUtils.isNotEmpty(moreData.getCreditAdvices())) {
            confirmations.add(PaymentOrftRequest.Confirmation.builder().type("CREDIT").emails(moreData.getCreditAdvices()).build());
        }
        return confirmations.isEmpty() ? null : confirmations;
    }

    /**
     * Submit needs a source account, a counterparty whose account was not reported missing,
     * non-empty amount text and an amount above zero. For example "0.00" keeps it disabled.
     */
    private boolean canSubmit() {
        return selectedAccount != null && selectedRecipient != null && !accountNotFound
                && amountEditText.getText() != null && amountEditText.getText().length() > 0
                && amountFormatter.parseDecimal(amountEditText.getDecimalFormattedText()).compareTo(BigDecimal.ZERO) > 0;
    }
}

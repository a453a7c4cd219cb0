/*
 * Drives the bill payment form: the user picks a debit account, a biller and the biller's
 * reference values, enters an amount and optional extra data, then submits. Selection state lives
 * in selectedBiller and references, plus the inherited selectedAccount and moreData. Each chooser
 * screen is opened with startActivityForResult, and onActivityResult writes the returned choice
 * back, refreshes the labels and re-runs ensureSelectedDate to decide whether submit is enabled.
 * Network calls go through subscriptions().subscribe with progress shown first and failures passed
 * to PaymentErrorHandler. Submitting sends the request through requestBillPayment and opens a
 * summary built from that request and the returned fee.
 */
package com.mobile.banking.thaipayments.ui.billPayment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.AccountNamesResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.ui.accounts.chooseAccounts.ChooseAccountActivity;
import com.mobile.banking.core.ui.payments.base.details.BasePaymentsDetailsActivity;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.e.SimpleTextWatcher;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.resources.R;
import com.mobile.banking.thaipayments.data.dto.bill.PaymentBillRequest;
import com.mobile.banking.thaipayments.data.dto.bill.PaymentBillResponse;
import com.mobile.banking.thaipayments.data.dto.bill.biller.BillerCatalog;
import com.mobile.banking.thaipayments.data.dto.bill.biller.BillerStore;
import com.mobile.banking.thaipayments.data.dto.details.PaymentDetailsResponse;
import com.mobile.banking.thaipayments.ui.base.PaymentErrorHandler;
import com.mobile.banking.thaipayments.ui.base.summary.PaymentSummary;
import com.mobile.banking.thaipayments.ui.base.newPayment.BaseTransferActivity;
import com.mobile.banking.thaipayments.ui.billPayment.chooseBiller.ChooseBillerActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Activity that displays bill payment screen
 */
@SuppressLint("Registered")
public class BillPaymentActivity extends BaseTransferActivity {

    /**
     * Request codes for the biller chooser and the reference entry screen. onActivityResult also
     * handles the literals 43244 (account chooser) and 43246 (extra-data screen), so all four
     * values must stay distinct.
     */
    private static final int BILLER_CHOOSE_REQUEST = 43245;
    private static final int REFERENCE_INFO_REQUEST = 41249;

    /**
     * Passed to every requestBill call, and read afterwards through findBiller and getCatalog to
     * resolve billers, category names and reference fields.
     */
    @Inject
    BillerStore billInfoStore;
    /**
     * Used to format a biller code whose label is "account" and to parse the sender account number
     * for the summary.
     */
    @Inject
    StringConverter textFormatter;

    TextView moreButton;
    MaterialRippleLayout billerLayout;
    TextView referencesView;
    ImageView arrowIcon;

    /**
     * Reference values for the chosen biller. Null or empty means none have been entered, which
     * keeps submit disabled. Reset to null whenever the account or the biller changes.
     */
    private ArrayList<PaymentBillRequest.References> references;
    /**
     * Null until a biller is picked or resolved from stored payment details. Cleared when another
     * account is chosen.
     */
    private BillerCatalog.Biller selectedBiller;
    /**
     * Set as a side effect of loadSelectedAccount, so it reflects the references at the last label
     * refresh. onPaymentBillLoaded reads it to decide whether reference text goes into the
     * summary.
     */
    private boolean hasReferences;

    /**
     * Creates an Intent that starts {@link BillPaymentActivity}.
     *
     * @param context      context from which Activity will be ran. Usually you should pass Activity reference to it
     * @param paymentType  payment type code
     * @param paymentName  payment type name
     * @param counterparty selected counterparty
     * @param account      default account ID
     * @return Intent to be started with {@link Activity#startActivity(Intent)}
     */
    public static Intent createIntent(Context context, String paymentType, String paymentName, CounterpartyResponse.Counterparty counterparty, String account) {
        Intent intent = new Intent(context, BillPaymentActivity_.class);
        intent.putExtra("PAYMENT_TYPE_EXTRA", paymentType);
        intent.putExtra("PAYMENT_NAME_EXTRA", paymentName);
        intent.putExtra("COUNTERPARTY_TO_EXTRA", counterparty);
        intent.putExtra("PAYMENT_DEFAULT_ACCOUNT", account);

        return intent;
    }

    /**
     * Builds the normal start intent from the type's code and name, then adds the stored payment
     * and order details under DETAILS_DATA and ORDER_DATA.
     */
    public static Intent createDetailsIntent(BasePaymentsDetailsActivity caller, PaymentsTypesResponse.PaymentType type, CounterpartyResponse.Counterparty recipient, String account, PaymentDetailsResponse paymentDetails, OrderDetailsResponse orderDetails) {
        Intent intent = createIntent(caller, type.getCode(), type.getName(), recipient, account);
        intent.putExtra("DETAILS_DATA", paymentDetails);
        intent.putExtra("ORDER_DATA", orderDetails);

        return intent;
    }

    /**
     * Puts the biller area into its empty, disabled state and hides the fee and options rows. It
     * then attaches a watcher so every change to the amount re-evaluates the submit button.
     */
    @Override
    protected void installCrashHandler() {
        resetSelectedRecipient();
        hasEmptyRecipientName();
    }

    private void resetSelectedRecipient() {
        emptyStateView.setText(getString(R.string.bill_payment_choose_biller));
        billerLayout.setVisibility(View.VISIBLE);
        // Stays disabled until crashConfig sees a selected biller.
        billerLayout.setEnabled(false);
        arrowIcon.setImageResource(R.drawable.ic_keyboard_arrow_right_app_specific_color24px);

        feeRipple.setVisibility(View.GONE);
        optionsLayout.setVisibility(View.GONE);
    }

    private void hasEmptyRecipientName() {
        amountEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                submitButton.setEnabled(ensureSelectedDate());
            }
        });
    }

    /**
     * Runs the base handling first, then rebuilds references from the stored details and fetches
     * the biller catalog. The biller itself is resolved only when that request succeeds, in
     * onBillInfoLoaded, which also hides the progress.
     */
    @Override
    protected void applyPaymentDetails(OrderDetailsResponse orderDetails, PaymentDetailsResponse paymentDetails) {
        super.applyPaymentDetails(orderDetails, paymentDetails);

        showProgress();

        // A new list is needed because updateMoreDataFlag only appends. Note that
        // updateMoreDataFlag reads the activity's paymentDetails field rather than this method's
        // argument.
        references = new ArrayList<>();
        updateMoreDataFlag();
        
        subscriptions().subscribe(
            thaiPaymentsApi.requestBill(billInfoStore, paymentType),
            (result) -> onBillInfoLoaded(paymentDetails, result),
            this::checkConnectivity
        );
    }

    /**
     * Looks up the stored details' biller id in billInfoStore. crashConfig must run after the
     * assignment so the row matches the new biller, and submit is recomputed because a biller may
     * now be set.
     */
    private void onBillInfoLoaded(PaymentDetailsResponse paymentDetails, BillerCatalog result) {
        selectedBiller = billInfoStore.findBiller(paymentDetails.getBillerId());
        
        crashConfig();
        submitButton.setEnabled(ensureSelectedDate());
        hideProgress();
    }

    /**
     * Copies each reference's code and value into request form. When the details carry no
     * references, the list stays empty and the label is left unchanged.
     */
    private void updateMoreDataFlag() {
        if (paymentDetails != null && paymentDetails.getReferences() != null) {
            for (PaymentDetailsResponse.References ref : paymentDetails.getReferences()) {
                references.add(PaymentBillRequest.References.newBuilder().setCode(ref.getCode()).setValue(ref.getValue()).build());
            }

            referencesView.setText(loadSelectedAccount());
        }
    }

    /**
     * Syncs the biller row with selectedBiller. With a biller, it shows the name, category name
     * and code in black with the plain arrow. Without one, it clears the details and switches to
     * gray text and the app-colored arrow. The row is enabled only while a biller is set.
     */
    @Override
    protected void crashConfig() {
        if (selectedBiller != null) {
            showBillerDetails(selectedBiller.getName(), getBillerName(selectedBiller), setupBackButton());

            referencesView.setTextColor(ContextCompat.getColor(this, R.color.black));
            arrowIcon.setImageResource(R.drawable.ic_keyboard_arrow_right_24px);
        } else {
            clearRecipientDetails();

            referencesView.setTextColor(ContextCompat.getColor(this, R.color.gray_dark));
            arrowIcon.setImageResource(R.drawable.ic_keyboard_arrow_right_app_specific_color24px);
        }

        billerLayout.setEnabled(selectedBiller != null);
    }

    /**
     * Returns the code to display: empty without a biller, passed through textFormatter.format
     * when the code label is exactly "account", and otherwise the raw code.
     */
    private String setupBackButton() {
        if(selectedBiller == null)
            return "";

        return selectedBiller.getCodeLabel().equals("account") ? textFormatter.format(selectedBiller.getCode()) : selectedBiller.getCode();
    }

    /**
     * The category subtitle goes into amountView and the code into noteView. The empty-state view
     * is hidden so only the details show.
     */
    public void showBillerDetails(String billerName, String subtitle, String accountNumber) {
        payeeNameView.setText(billerName);
        amountView.setText(subtitle);
        noteView.setText(accountNumber);

        emptyStateView.setVisibility(View.GONE);
        detailsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REFERENCE_INFO_REQUEST:
                if (resultCode == RESULT_OK) {
                    // The returned list replaces the old one entirely, then the label and the
                    // submit state are refreshed.
                    references = data.getParcelableArrayListExtra("REQUEST_REFERENCES_KEY");

                    referencesView.setText(loadSelectedAccount());
                    submitButton.setEnabled(ensureSelectedDate());
                }

                break;
            // account chosen
            case 43244:
                if (resultCode == RESULT_OK) {
                    // Changing the account drops both the biller and the references, so
                    // ensureSelectedDate returns false until both are chosen again.
                    setSelectedAccount(accountRepository.findContactByType(data.getStringExtra("EXTRA_SELECTED_ACCOUNT")));
                    updateAccountView();
                    updateRecipientName();

                    selectedBiller = null;
                    crashConfig();

                    references = null;
                    referencesView.setText(loadSelectedAccount());
                    submitButton.setEnabled(ensureSelectedDate());
                }

                break;
            // additional payment data entered
            case 43246:
                if (resultCode == RESULT_OK) {

                    // Without this extra, the previous moreData is kept.
                    if (data.getParcelableExtra("PAYMENTS_MORE_DATA_KEY") != null) {
                        moreData = data.getParcelableExtra("PAYMENTS_MORE_DATA_KEY");
                    }
                    timber.log.Timber.d(moreData.toString(), new Object[0]);

                }

                break;
            case BILLER_CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // References entered for the previous biller are discarded, leaving submit
                    // disabled until new ones come back from reference entry.
                    selectedBiller = billInfoStore.findBiller(data.getStringExtra("EXTRA_SELECTED_BILLER"));

                    references = null;
                    referencesView.setText(loadSelectedAccount());
                    submitButton.setEnabled(ensureSelectedDate());

                    crashConfig();
                }

                break;
        }
    }

    /**
     * Builds the references label and updates hasReferences. With no references, it returns the
     * "add" string. Otherwise it joins the values with newlines and drops the last character:
     * values A and B give "A\nB\n", which becomes "A\nB".
     */
    private String loadSelectedAccount() {
        String value;

        if (references == null || references.size() == 0) {
            this.hasReferences = false;
            value = getString(R.string.all_add);

            return value;
        } else {
            final StringBuilder builder = new StringBuilder();

            for (PaymentBillRequest.References ref : references) {
                builder.append(ref.getValue());
                builder.append("\n");
            }

            this.hasReferences = true;
            value = builder.substring(0, builder.length() - 1);

            return value;
        }

    }

    /**
     * Like the other click handlers below, it returns at once while ClickGuard blocks clicks and
     * clears the amount focus first. It opens the extra-data screen with the current moreData, and
     * the result comes back as 43246.
     */
    public void onSingleTypeAvailable() {
        if (ClickGuard.isBlocked()) return;
        amountEditText.clearFocus();

        Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse);
        moreButton.startAnimation(scaleAnimation);

        startActivityForResult(BillPaymentMoreActivity.createIntent(this, moreData), 43246);
    }

    /**
     * Loads the debitable accounts for this payment type and the profile's company id, then opens
     * the account chooser with the current account preselected. The choice returns as 43244.
     */
    public void refreshSession() {
        if (ClickGuard.isBlocked()) return;
        amountEditText.clearFocus();

        showProgress();

        subscriptions().subscribe(
            requestBuilder.loadDebitableAccounts(paymentRepository, paymentType, accountRepository.getProfileData().getPersonalData().getCompanyId()),
            response -> onAccountNamesLoaded(response),
            this::checkConnectivity
        );
    }

    private void onAccountNamesLoaded(AccountNamesResponse response) {
        startActivityForResult(ChooseAccountActivity.createIntent(this, false, response.getAccountIds(), selectedAccount.getId()), 43244);
        hideProgress();
    }

    public void clearCachedData() {
        if (ClickGuard.isBlocked()) return;
        amountEditText.clearFocus();
        
        showProgress();

        // The current biller id is captured before the request and passed to ChooseBillerActivity;
        // it is null when no biller is set. The catalog is fetched again each time before the
        // chooser opens.
        final String selectedBillerId = selectedBiller != null ? selectedBiller.getId() : null;

        subscriptions().subscribe(
            thaiPaymentsApi.requestBill(billInfoStore, paymentType),
            (result) -> onBillersLoaded(selectedBillerId, result),
            this::checkConnectivity
        );
    }

    private void onBillersLoaded(String selectedBillerId, BillerCatalog result) {
        startActivityForResult(ChooseBillerActivity.createIntent(this, selectedBillerId), BILLER_CHOOSE_REQUEST);
        hideProgress();
    }

    public void registerLogoutReceiver() {
        if (ClickGuard.isBlocked()) return;
        amountEditText.clearFocus();

        // Opens reference entry with the reference fields of the biller's profile and the current
        // values. The result comes back as REFERENCE_INFO_REQUEST.
        startActivityForResult(
            BillPaymentInformationActivity.createIntent(this, getBillerReferenceFields(selectedBiller), references),
            REFERENCE_INFO_REQUEST
        );
    }

    public void stopLogoutService() {
        if (ClickGuard.isBlocked()) return;
        amountEditText.clearFocus();

        // This is the submit path: it builds the request from the form and sends it.
        setupAmountInput();
    }

    private void setupAmountInput() {
        showProgress();

        // The same request object is handed to onPaymentBillLoaded, so the summary shows exactly
        // what was sent.
        final PaymentBillRequest request = setupDateField();
        
        subscriptions().subscribe(
            thaiPaymentsApi.requestBillPayment(request),
            (result) -> onPaymentBillLoaded(request, result),
            this::checkConnectivity
        );
    }

    private void onPaymentBillLoaded(PaymentBillRequest request, PaymentBillResponse result) {
        // Combines the sent request with the response's fee. requireNonNull throws if no biller is
        // set. The sender account text joins the parsed account number with the account detail
        // label using the separator format.
        PaymentSummary summary = PaymentSummary.builder()
            .setPaymentType(paymentType)
            .setSubtitle(headerText)
            .setSenderAccount(String.format(getString(R.string.payment_account_details_separator), textFormatter.parse(selectedAccount.getNumber()), accountDetailView.getText()))
            .setSenderName(selectedAccount.getDisplayName())
            .setRecipientName(Objects.requireNonNull(selectedBiller).getName())
            .setRecipientAccount(String.format(getString(R.string.payment_account_details_separator), getBillerName(selectedBiller), setupBackButton()))
            .setPaymentReference(hasReferences ? loadSelectedAccount() : null)
            .setAmountText(amountFormatter.formatCurrency(request.getAmount(), request.getCurrency()))
            .setAmount(request.getAmount())
            .setExecutionDate(request.getExecutionDate())
            .setCustomerReference(request.getCustomerReference())
            .setDescription(request.getDescription())
            .setNote(request.getComment())
            .setDebitEmails(getBillerReferenceIds(request))
            .setPaymentReferenceOne(request.getPaymentReference1())
            .setPaymentReferenceTwo(request.getPaymentReference2())
            .setFeeText(amountFormatter.formatCurrency(result.getFeeAmount(), result.getFeeCurrency()))
            .setCurrencyCode(result.getFeeCurrency())
            .build();

        hideProgress();
        startActivity(BillPaymentSummaryActivity.createIntent(this, summary, result));
    }

    /**
     * Shared failure callback for the catalog, account and payment requests. Handling is delegated
     * to PaymentErrorHandler.
     */
    private void checkConnectivity(HttpException throwable) {
        PaymentErrorHandler.handle(this, throwable);
    }

    /**
     * Returns the emails of the first confirmation typed exactly "DEBIT", or null when the list is
     * empty or has no such entry.
     */
    private ArrayList<String> getBillerReferenceIds(PaymentBillRequest request) {
        if (ValueUtils.isCollectionEmpty(request.getConfirmations())) {
            return null;
        }

        for (PaymentBillRequest.Confirmation elems : request.getConfirmations()) {
            if (elems.getType().equals("DEBIT")) {
                return elems.getEmails();
            }
        }

        return null;
    }

    /**
     * Maps the form into a PaymentBillRequest. The amount is parsed from the decimal-formatted
     * input, the currency comes from the debit account, the date is formatted from selectedDate
     * and the company id comes from the profile. The extra-data fields become the comment,
     * customer reference, description and the two payment references, and saveTemplate is always
     * false.
     */
    private PaymentBillRequest setupDateField() {
        return PaymentBillRequest.newBuilder()
            .setDebitedAccountId(selectedAccount.getId())
            .setBillerId(Objects.requireNonNull(selectedBiller).getId())
            .setReferences(references)
            .setAmount(amountFormatter.parseDecimal(amountEditText.getDecimalFormattedText()))
            .setCurrency(selectedAccount.getCurrency())
            .setExecutionDate(amountFormatter.formatInputDate(selectedDate.getTime()))
            .setCompanyId(accountRepository.getProfileData().getPersonalData().getCompanyId())
            .setType(paymentType)
            .setComment(moreData.getPayeeBankCode())
            .setConfirmations(configureDatePicker())
            .setCustomerReference(moreData.getPayeeAccount())
            .setDescription(moreData.getPayeeName())
            .setPaymentReference1(moreData.getPayeeReference())
            .setPaymentReference2(moreData.getPayeeMemo())
            .setSaveTemplate(false)
            .build();
    }

    /**
     * Submit is allowed only with a biller, non-empty amount text whose parsed value is above
     * zero, and at least one reference. For example, "0.00" parses to a value whose
     * compareTo(ZERO) is 0, which disables submit.
     */
    private boolean ensureSelectedDate() {
        final String amount = java.util.Optional.ofNullable(amountEditText.getText()).map(CharSequence::toString).orElse("");

        return !(selectedBiller == null || amount.length() <= 0 ||
            amountFormatter.parseDecimal(amountEditText.getDecimalFormattedText()).compareTo(BigDecimal.ZERO) <= 0 ||
            references == null || references.isEmpty());
    }

    /**
     * Returns a single DEBIT confirmation carrying moreData's emails when ValueUtils.isNotEmpty
     * accepts them. When moreData is null or has no emails, it returns null rather than an empty
     * list.
     */
    private ArrayList<PaymentBillRequest.Confirmation> configureDatePicker() {
        if (moreData == null) return null;

        final ArrayList<PaymentBillRequest.Confirmation> list = new ArrayList<>();

        if (ValueUtils.isNotEmpty(moreData.getErrors())) {
            list.add(PaymentBillRequest.Confirmation.newBuilder().setType("DEBIT").setEmails(moreData.getErrors()).build());
        }

        return list.isEmpty() ? null : list;
    }

    /**
     * Returns the name of the catalog category whose code equals the biller's category. Returns an
     * empty string when the catalog, its categories or a match is missing.
     */
    private String getBillerName(BillerCatalog.Biller biller) {
        if (billInfoStore.getCatalog() != null && billInfoStore.getCatalog().getBillerCategories() != null) {
            for (BillerCatalog.BillerCategory cat : billInfoStore.getCatalog().getBillerCategories()) {
                if (cat.getCode().equals(biller.getCategory())) {
                    return cat.getName();
                }
            }
        }

        return "";
    }

    /**
     * Returns the reference fields of the catalog profile whose code matches the biller's profile.
     * Returns null when there is no catalog, no profiles or no match.
     */
    private ArrayList<BillerCatalog.ReferenceField> getBillerReferenceFields(BillerCatalog.Biller biller) {
        if (billInfoStore.getCatalog() != null && billInfoStore.getCatalog().getBillerProfiles() != null) {
            for (BillerCatalog.BillerProfile profile : billInfoStore.getCatalog().getBillerProfiles()) {
                if (profile.getCode().equals(biller.getProfile())) {
                    return profile.getReferences();
                }
            }
        }

        return null;
    }
}

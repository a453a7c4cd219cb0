/*
 * Drives the shared part of a Thai payment form. initViews wires the title, debit account, amount,
 * memo and execution-date views in a fixed order, then, when the intent carries order data,
 * prefills the form from a stored payment. Prefill can re-fetch the counterparty list to confirm
 * the chosen recipient still exists before an AccountInfoViewModel looks up the recipient account.
 * The lookup's loading, empty, content and error states are routed back through overridable hooks.
 * The execution date is limited to working days from availableDatesRepository and is refetched
 * when the selected account's key changes.
 */
package com.mobile.banking.thaipayments.ui.base.newPayment;

import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.WorkingDays;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.components.SecureAmountEditText;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.text.AmountInputWatcher;
import com.mobile.banking.core.util.text.TextSanitizer;
import com.mobile.banking.core.util.text.UnsupportedCharFilter;
import com.mobile.banking.core.util.e.SimpleTextWatcher;
import com.mobile.banking.core.util.views.StateViewController;
import com.mobile.banking.resources.R;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccount;
import com.mobile.banking.thaipayments.data.dto.charges.ChargesHolder;
import com.mobile.banking.thaipayments.data.dto.details.PaymentDetailsResponse;
import com.mobile.banking.thaipayments.data.repository.PaymentRepository;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;
import com.mobile.banking.thaipayments.ui.directCredit.DirectCreditErrorHandlerKt;
import com.mobile.banking.thaipayments.ui.accountinfo.AccountInfoViewModel;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Base activity for ThaiPayments transfer flows.
 */
public abstract class BaseTransferActivity extends BaseActivity {

    /**
     * Supplies the profile, the secondary-feature flag that sets readOnly, the account lookup by
     * accountId, the account label, and the per-currency integer given to the amount watcher.
     */
    @Inject
    protected com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore accountRepository;
    @Inject
    protected com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.PaymentAccountsResponse paymentRepository;
    @Inject
    protected com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesCache paymentTypeRepository;
    /**
     * Holds the working days that limit the date picker; it is read again each time the date field
     * is set up.
     */
    @Inject
    protected com.mobile.banking.core.data.model.servicesModel.payments.schedule.ScheduleHolder availableDatesRepository;
    @Inject
    protected com.mobile.banking.core.data.model.servicesModel.bankSelection.SelectedBankState configRepository;
    /**
     * Formats the balance and amount strings for display through parse.
     */
    @Inject
    protected StringConverter preferencesStore;
    @Inject
    com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyStore recipientType;
    @Inject
    protected DateSelection calendarProvider;
    @Inject
    protected PaymentTypeRouter paymentRules;
    /**
     * Builds the working-days request and the counterparty request that getDataComponent
     * subscribes to.
     */
    @Inject
    protected PaymentsRepository requestBuilder;
    @Inject
    protected PaymentRepository thaiPaymentsApi;
    @Inject
    protected ChargesHolder dataStore;
    @Inject
    protected AddressFormatter addressHelper;
    /**
     * Parses the decimal amount text, formats display dates and turns working-day values into
     * Calendar arrays.
     */
    @Inject
    protected ValueFormatter amountFormatter;

    /**
     * Decides requiresVerification and autoLookupEnabled and is sent with every request, so it
     * must be set before initViews.
     */
    protected String paymentType;
    protected String headerText;
    protected com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse.Counterparty selectedRecipient;

    /**
     * Taken from the secondary-feature flag. When true, the counterparty re-check and the manual
     * refresh are skipped, and moreData starts with autoConfirm false.
     */
    protected boolean readOnly;
    /**
     * Key used to find selectedAccount in the profile; it must be set before initViews.
     */
    protected String accountId;
    /**
     * Set once a counterparty re-check is sent, so clearCachedData does not also start the view
     * model; the re-check callback starts it after a match instead.
     */
    private boolean paymentRequested = false;

    public com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.Account selectedAccount;
    /**
     * Starts empty and is replaced by applyPaymentDetails; the rest of this class only edits it in
     * place.
     */
    protected ThaiPaymentsMoreData moreData = ThaiPaymentsMoreData.builder().build();

    // ==== Title bar
    protected ImageView backButton;
    protected TextView headerView;

    // ==== Account
    protected MaterialRippleLayout accountRipple;
    protected MaterialRippleLayout accountSelectRipple;
    protected TextView selectedAccountView;
    protected TextView selectedBalanceView;
    protected View accountDivider;
    protected TextView accountDetailView;

    // ==== Recipient
    protected TextView recipientNameView;
    protected TextView emptyStateView;
    protected RelativeLayout detailsLayout;
    protected TextView payeeNameView;
    protected TextView amountView;
    protected TextView noteView;

    // ==== Amount
    protected TextInputLayout amountInputLayout;
    protected SecureAmountEditText amountEditText;

    // ==== Date
    protected TextView serviceTypeName;
    /**
     * Built by showDatePicker but shown only from showExecutionDatePicker; a new instance replaces
     * it after each cancel or dismiss.
     */
    private DatePickerDialog datePickerDialog;
    protected MaterialRippleLayout dateRipple;
    /**
     * Set only by selectOptionButton, when the option matches the default from addOverlayView.
     */
    protected String selectedOption;
    protected TextView dateView;
    /**
     * The chosen working day, edited in place by onDateSet; it is null until ensureSelectedDate
     * runs.
     */
    public Calendar selectedDate;

    protected RelativeLayout optionsLayout;

    protected RelativeLayout feesLayout;
    protected MaterialRippleLayout feeRipple;

    // ==== Кнопки
    protected Button submitButton;

    // ==== Примечание к платежу
    protected TextInputLayout memoInputLayout;
    protected EditText memoEditText;

    /**
     * True for every type except bill payment and PromptPay. Together with readOnly false, it
     * makes prefill re-check the recipient against the counterparty list.
     */
    private boolean requiresVerification;
    /**
     * Only direct credit and ORFT types start the AccountInfoViewModel lookup.
     */
    private boolean autoLookupEnabled;
    /**
     * Holds getCurrency of the selected account. onAccountChanged compares it to decide whether
     * working days must be fetched again, and it is sent with the working-days request.
     */
    private String accountNumber;

    /**
     * orderDetails and paymentDetails must be filled before initViews when the intent carries
     * ORDER_DATA, since refreshSession reads them.
     */
    protected OrderDetailsResponse orderDetails;
    protected com.mobile.banking.thaipayments.data.dto.details.PaymentDetailsResponse paymentDetails;

    /**
     * The order matters. The type flags and readOnly are computed before updateMoreDataFlag reads
     * readOnly. The account is loaded before the amount watcher needs its currency. Prefill runs
     * last because it writes into the amount and memo views and may send a request that uses
     * selectedAccount.
     */
    @Override
    protected void initViews() {
        onSingleTypeAvailable();
        updateMoreDataFlag();
        setupBackButton();
        handleErrorCode(headerText);
        loadSelectedAccount();
        updateAccountView();
        setupAmountInput();
        updateRecipientName();
        setupDateField();
        installCrashHandler();
        crashConfig();
        refreshSession();
    }

    private void onSingleTypeAvailable() {
        readOnly = accountRepository.isSecondaryFeatureEnabled();
        PaymentTypeRouter router = new PaymentTypeRouter();
        requiresVerification = !router.isBillPayment(paymentType)
                && !router.isPromptPay(paymentType);
        autoLookupEnabled = router.isDirectCredit(paymentType)
                || router.isOrft(paymentType);
    }

    private void refreshSession() {
        // Prefill happens only for intents that carry ORDER_DATA; without it the form stays empty.
        if (getIntent() != null && getIntent().hasExtra("ORDER_DATA")) {
            applyPaymentDetails(orderDetails, paymentDetails);
        }
    }

    protected void applyPaymentDetails(
            OrderDetailsResponse orderResponse,
            com.mobile.banking.thaipayments.data.dto.details.PaymentDetailsResponse paymentResponse) {
        // Builds a fresh moreData from the stored payment, so autoConfirm is false here until
        // clearCachedData may set it again.
        this.moreData = ThaiPaymentsMoreData.builder()
                .fromPaymentDetails(paymentResponse, addressHelper);
        // getAmount must be non-null; its BigDecimal string is written straight into the amount
        // field.
        this.amountEditText.setText(String.format(Locale.US, "%s", paymentResponse.getAmount().toString()));
        if (paymentResponse.getServiceType() != null) {
            serviceTypeName.setText(paymentResponse.getServiceType().getName());
        }
        if (paymentResponse.getDescription() != null) {
            memoEditText.setText(paymentResponse.getDescription());
        }

        // Reports whether the prefilled amount is above zero: for example 0.00 reports false and
        // 250.00 reports true.
        onAmountValidChanged(amountFormatter.parseDecimal(amountEditText.getDecimalFormattedText()).compareTo(BigDecimal.ZERO) > 0);
        clearCachedData();
    }

    /**
     * When verification is required and the form is editable, the recipient is re-checked first.
     * registerLogoutReceiver then sets paymentRequested, so the second branch is skipped and the
     * lookup waits for onCounterpartiesLoaded. If the recipient has no account number, the reset
     * leaves paymentRequested false, and initPaymentViewModel returns at once because
     * selectedRecipient is now null.
     */
    private void clearCachedData() {
        if (requiresVerification && !readOnly)
            registerLogoutReceiver();
        if (!paymentRequested)
            initPaymentViewModel();
    }

    /**
     * Marks the address read-only through autoConfirm, then either drops a recipient that has no
     * account number or sends the counterparty request.
     */
    private void registerLogoutReceiver() {
        moreData.setAutoConfirm(true);
        if (hasEmptyRecipientName()) {
            resetSelectedRecipient();
            return;
        }
        paymentRequested = true;
        sendPaymentRequest();
    }

    /**
     * Returns a new controller that maps lookup states onto this activity. Loading shows the
     * indicator, empty and error both end in startLogoutWatch, and only content reaches
     * onAccountLoaded.
     */
    private StateViewController<BankAccount> stopLogoutService() {
        return new StateViewController<BankAccount>(this) {
            @Override
            protected void showLoading() {
                super.showLoading();
                BaseTransferActivity.this.showLoading();
            }

            @Override
            protected void showEmpty() {
                super.showEmpty();
                BaseTransferActivity.this.hideLoading();
                BaseTransferActivity.this.startLogoutWatch();
            }

            @Override
            protected void showContent(BankAccount account) {
                super.showContent(account);
                BaseTransferActivity.this.hideLoading();
                BaseTransferActivity.this.onAccountLoaded(account);
            }

            @Override
            protected void showErrorOrFallback(Throwable t) {
                // An error also clears the recipient and disables submit. The Throwable is cast to
                // HttpException before it goes to handleAccountError, so the lookup is expected to
                // fail only with that type.
                BaseTransferActivity.this.hideLoading();
                BaseTransferActivity.this.resetSelectedRecipient();
                BaseTransferActivity.this.startLogoutWatch();
                DirectCreditErrorHandlerKt.handleAccountError(
                        BaseTransferActivity.this,
                        (HttpException) t);
            }
        };
    }

    /**
     * Undoes a recipient choice: it clears the shown details, disables submit and blanks the three
     * address lines of moreData, leaving the other moreData fields in place.
     */
    private void resetSelectedRecipient() {
        selectedRecipient = null;
        clearRecipientDetails();
        submitButton.setEnabled(false);
        clearMoreData();
    }

    public void clearRecipientDetails() {
        payeeNameView.setText("");
        amountView.setText("");
        emptyStateView.setVisibility(View.VISIBLE);
        detailsLayout.setVisibility(View.GONE);
    }

    protected void clearMoreData() {
        moreData.setAddressLine1("");
        moreData.setAddressLine2("");
        moreData.setAddressZip("");
    }

    private boolean hasEmptyRecipientName() {
        // A missing recipient or a null account number is first turned into an empty string, so
        // both count as empty.
        return ValueUtils.isNullOrEmpty(java.util.Optional.ofNullable(selectedRecipient)
                .map(CounterpartyResponse.Counterparty::getAccountNumber)
                .orElse(""));
    }

    protected void selectOptionButton(RadioButton radioButton, String option) {
        // Only the option equal to addOverlayView (OUR by default) is checked; any other option
        // leaves the button and selectedOption untouched. The option must be non-null.
        if (option.equals(addOverlayView())) {
            radioButton.setChecked(true);
            selectedOption = option;
        }
    }

    private void updateMoreDataFlag() {
        // Editable forms start with autoConfirm true and read-only forms with false.
        moreData.setAutoConfirm(!readOnly);
    }

    private void setupBackButton() {
        backButton.setOnClickListener(this::isTranslucentStatusBar);
    }

    /**
     * Plays the pulse animation on the back button and closes the activity at once.
     */
    private void isTranslucentStatusBar(View buttonView) {
        backButton.startAnimation(AnimationUtils.loadAnimation(BaseTransferActivity.this, R.anim.pulse));
        finish();
    }

    private void handleErrorCode(String text) {
        headerView.setText(text);
    }

    private void loadSelectedAccount() {
        // A null result means the account is not in the profile, and updateAccountView then shows
        // the no-access state.
        selectedAccount = accountRepository.findContactByType(accountId);
        accountNumber = selectedAccount != null ? selectedAccount.getCurrency() : null;
        updateAccountView();
    }

    public void updateAccountView() {
        if (selectedAccount != null) {
            selectedAccountView.setText(selectedAccount.getDisplayName());
            selectedBalanceView.setText(preferencesStore.parse(selectedAccount.getNumber()));
            accountDetailView.setText(formatAccountLabel(selectedAccount));
        } else {
            showErrorSnackbar(getString(R.string.payment_no_access_to_account_error));

            selectedAccountView.setText(getString(R.string.own_payment_choose_account));
            selectedBalanceView.setVisibility(View.GONE);
            accountDivider.setVisibility(View.GONE);
            accountDetailView.setVisibility(View.GONE);
            accountSelectRipple.setEnabled(false);
            accountRipple.setEnabled(false);

            emptyStateView.setTextColor(ContextCompat.getColor(this, R.color.header_section_background));
            selectedAccountView.setTextColor(ContextCompat.getColor(this, R.color.header_section_background));
        }
    }

    public void showRecipientDetails(String payeeName, String amount, String memo) {
        payeeNameView.setText(payeeName);
        amountView.setText(preferencesStore.parse(amount));
        noteView.setText(memo);

        emptyStateView.setVisibility(View.GONE);
        detailsLayout.setVisibility(View.VISIBLE);
    }

    private void setupAmountInput() {
        // setFilters replaces any filters set earlier on the field.
        amountEditText.setFilters(new InputFilter[]{new UnsupportedCharFilter()});
        // The amount watcher needs the account's currency, so without an account only the
        // positivity listener below is added.
        if (selectedAccount != null) {
            AmountInputWatcher amountWatcher = new AmountInputWatcher(amountInputLayout, true,
                    accountRepository.getIntegerForKey(selectedAccount.getCurrency()));
            amountEditText.addTextChangedListener(amountWatcher);
        }

        amountEditText.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit and reports true only when the parsed amount is above zero.
                onAmountValidChanged(amountFormatter.parseDecimal(amountEditText.getDecimalFormattedText()).compareTo(BigDecimal.ZERO) > 0);
            }

        });

        // Memo filters are installed only if the memo field is visible when setup runs; the length
        // filter caps the memo at 50 characters.
        if (memoEditText.getVisibility() == View.VISIBLE) {
            memoEditText.setFilters(new InputFilter[]{
                    new UnsupportedCharFilter(),
                    new InputFilter.LengthFilter(50),
                    new TextSanitizer()
            });
        }
    }

    public void updateRecipientName() {
        if (selectedAccount != null) {
            recipientNameView.setText(selectedAccount.getCurrency());
        }
    }

    private void setupDateField() {
        // A valid date is chosen first because both the text and the picker read selectedDate.
        ensureSelectedDate();
        dateView.setText(amountFormatter.formatDisplayDate(selectedDate.getTime()));
        showDatePicker(dateView);
    }

    private void ensureSelectedDate() {
        final Calendar[] availableDates = getAvailableDates();
        if (selectedDate == null) {
            // Without a selection, the first working day is used, or the provider's calendar when
            // no working days are loaded. An existing selection is replaced by the first working
            // day when it is not in the list, such as a Sunday chosen before weekday working days
            // arrive. contains relies on Calendar.equals, which needs the same instant and
            // calendar settings, not only the same day.
            selectedDate = availableDates != null ? availableDates[0] : calendarProvider.createCalendar();
        } else if (availableDates != null && !Arrays.asList(availableDates).contains(selectedDate)) {
            selectedDate = availableDates[0];
        }
    }

    /**
     * Does not refresh the account views; it only may refetch working days through
     * onAccountChanged.
     */
    public void setSelectedAccount(com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.Account account) {
        selectedAccount = account;
        onAccountChanged();
    }

    private void showDatePicker(TextView dateView) {
        // The dialog opens on selectedDate, with the month zero-based as in Calendar.
        datePickerDialog = DatePickerDialog.newInstance(
                (view, year, month, dayOfMonth) ->
                        onDateSet(dateView, view, year, month, dayOfMonth),
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setMinDate(calendarProvider.getDateCalendar());
        datePickerDialog.setAccentColor(ContextCompat.getColor(getApplicationContext(), R.color.brand_primary));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialog.setLocale(Locale.getDefault());
        configureDatePicker();

        // Cancel and dismiss both rebuild the dialog from the current selectedDate and clear
        // isDialogShowing, so the next showExecutionDatePicker opens a fresh instance.
        datePickerDialog.setOnCancelListener(dialog ->
                onDatePickerCancelled(dateView, dialog));

        datePickerDialog.setOnDismissListener(dialog ->
                onDatePickerDismissed(dateView, dialog));
    }

    private void onDateSet(TextView dateView, DatePickerDialog view, int year, int month, int day) {
        // Only year, month and day change; the time fields of selectedDate stay as they were.
        selectedDate.set(year, month, day);
        dateView.setText(amountFormatter.formatDisplayDate(selectedDate.getTime()));
        isDialogShowing = false;
    }

    private void onDatePickerCancelled(TextView dateView, DialogInterface dialog) {
        showDatePicker(dateView);
        isDialogShowing = false;
    }

    private void onDatePickerDismissed(TextView dateView, DialogInterface dialog) {
        showDatePicker(dateView);
        isDialogShowing = false;
    }

    /**
     * With working days known, only those days are selectable; with none, the date row is disabled
     * and its text greyed.
     */
    private void configureDatePicker() {
        final Calendar[] availableDateArray = getAvailableDates();
        boolean enabled = availableDateArray != null;
        setDateEnabled(enabled);
        if (enabled)
            datePickerDialog.setSelectableDays(availableDateArray);
    }

    private void setDateEnabled(boolean enabled) {
        dateRipple.setEnabled(enabled);
        dateView.setTextColor(ContextCompat.getColor(this, enabled ?
                R.color.black : R.color.header_section_background));
    }

    private Calendar[] getAvailableDates() {
        final WorkingDays workingDays =
                availableDatesRepository.getWorkingDays();
        // Null working days give null, which ensureSelectedDate treats as no restriction and
        // configureDatePicker as a disabled picker.
        return workingDays != null
                ? amountFormatter.parseCalendars(workingDays.getWorkingDays())
                : null;
    }

    /**
     * isDialogShowing blocks a second show while the dialog is open. FragmentManager throws
     * IllegalStateException when a show comes after the activity state is saved, so the flag is
     * cleared to allow a later try.
     */
    public void showExecutionDatePicker() {
        try {
            if (!isDialogShowing) {
                isDialogShowing = true;
                datePickerDialog.show(getSupportFragmentManager(), "EXECUTION_DATE_DIALOG");
            }
        } catch (IllegalStateException illegalStateException) {
            isDialogShowing = false;
        }
    }

    private boolean isDialogShowing = false;

    /**
     * Working days are fetched again only when the new key is non-null and differs: USD to THB
     * fetches, while THB to THB or any change to null does not.
     */
    private void onAccountChanged() {
        final String oldAccount = accountNumber;
        accountNumber = selectedAccount != null ? selectedAccount.getCurrency() : null;
        if (accountNumber != null && !accountNumber.equals(oldAccount))
            fetchAvailableDates();
    }

    private void fetchAvailableDates() {
        showLoading();
        // The working-days request is keyed by paymentType and accountNumber; failures go to
        // onError.
        getDataComponent().subscribe(
                requestBuilder.submitPaymentC(
                        availableDatesRepository, paymentType, accountNumber),
                this::onWorkingDaysLoaded, this::onError);
    }

    /**
     * The argument is unused: setupDateField reads the working days from availableDatesRepository
     * again and rebuilds the picker.
     */
    private void onWorkingDaysLoaded(WorkingDays workingDays) {
        hideLoading();
        setupDateField();
    }

    public String formatAccountLabel(com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.Account account) {
        return accountRepository.resolveContactValue(account);
    }

    public List<String> getMoreDataFields(ThaiPaymentsMoreData moreData) {
        return Arrays.asList(
                moreData.getAddressLine1(),
                moreData.getAddressLine2(),
                moreData.getAddressZip());
    }

    /**
     * An empty list gives true. A null element would throw, which getMoreDataFields avoids because
     * the address getters return empty strings for null. For example, an empty line, an empty line
     * and 10110 give false.
     */
    public boolean areAllEmpty(List<String> fields) {
        for (String field : fields) {
            if (!field.isEmpty())
                return false;
        }
        return true;
    }

    /**
     * Re-checks the recipient on request; it is skipped when no recipient is chosen or the form is
     * read-only.
     */
    public void refreshPaymentRequest() {
        if (selectedRecipient != null && !readOnly)
            sendPaymentRequest();
    }

    private void sendPaymentRequest() {
        showLoading();
        // selectedAccount must be non-null here since its id is read. Failures go to
        // checkConnectivity, which also clears the recipient before onError.
        getDataComponent().subscribe(requestBuilder.loadCounterparties(
                        application.getSessionRepository(),
                        recipientType,
                        accountRepository.getProfileData().getPersonalData().getCompanyId(),
                        paymentType,
                        selectedAccount.getId(),
                        null,
                        null),
                this::onCounterpartiesLoaded, this::checkConnectivity);
    }

    /**
     * initPaymentViewModel passes selectedRecipient to the view model synchronously. The
     * reset below clears the recipient only when no match was found.
     */
    private void onCounterpartiesLoaded(CounterpartyResponse counterpartyResponse) {
        hideLoading();
        for (CounterpartyResponse.Counterparty counterparty : counterpartyResponse.getCounterparties()) {
            if (isSelectedCounterparty(counterparty)) {
                initPaymentViewModel();
                return;
            }
        }

        resetSelectedRecipient();
    }

    private void checkConnectivity(HttpException e) {
        resetSelectedRecipient();
        onError(e);
    }

    private AccountInfoViewModel paymentViewModel;

    private void initPaymentViewModel() {
        // Only direct credit and ORFT forms with a recipient start the lookup;
        // ViewModelProviders.of gives the activity-scoped instance.
        if (selectedRecipient == null || !autoLookupEnabled) return;
        paymentViewModel = ViewModelProviders.of(
                this, viewModelFactory).get(AccountInfoViewModel.class);
        paymentViewModel.getResult().observe(this, stopLogoutService()::render);
        submitViewModelRequest();
    }

    private void submitViewModelRequest() {
        // Sends the type, recipient, debit account id and current amount text to the view model,
        // whose result is rendered by the controller registered before.
        paymentViewModel.setParams(paymentType, selectedRecipient,
                selectedAccount.getId(), amountEditText.getDecimalFormattedText());
    }

    private boolean isSelectedCounterparty(CounterpartyResponse.Counterparty counterparty) {
        final CounterpartyResponse.Counterparty cp = selectedRecipient;
        // A match needs both account number and bank code to be equal. A selected recipient
        // missing either one never matches, so onCounterpartiesLoaded resets it.
        return cp != null
                && cp.getAccountNumber() != null && cp.getBankCode() != null
                && cp.getAccountNumber().equals(counterparty.getAccountNumber())
                && cp.getBankCode().equals(counterparty.getBankCode());
    }

    /**
     * Receives the looked-up account when the lookup returns content; it does nothing unless a
     * subclass overrides it.
     */
    protected void onAccountLoaded(BankAccount bankAccount) {
    }

    /**
     * Called with true when the amount is above zero, both from the text listener and from
     * prefill.
     */
    protected void onAmountValidChanged(boolean valid) {
    }

    /**
     * Every subclass must implement this; initViews calls it after the date field is set up and
     * before crashConfig.
     */
    protected abstract void installCrashHandler();

    protected void crashConfig() {
    }

    /**
     * The option that selectOptionButton marks as checked; it is OUR unless a subclass overrides
     * it.
     */
    protected String addOverlayView() {
        return "OUR";
    }

    /**
     * Called when the lookup returns empty or fails; empty by default.
     */
    protected void startLogoutWatch() {
    }

    /**
     * The forms call the loading indicator and the subscription bag of BaseActivity under these
     * names too.
     */
    protected void showProgress() {
        showLoading();
    }

    protected void hideProgress() {
        hideLoading();
    }

    protected com.mobile.banking.core.data.subscription.SubscriptionHelper.SubscriptionBag subscriptions() {
        return getDataComponent();
    }

    protected com.mobile.banking.core.data.subscription.SubscriptionHelper.SubscriptionBag requests() {
        return getDataComponent();
    }
}

/*
 * Runs the form for moving money between the user's own accounts. clearCachedData builds the view
 * model that the base class asks for. initViews then binds its LiveData streams, creates the form
 * items, reads the intent extras and asks for the account list. The account pickers, the more-data
 * screen and the conversion screen are started for a result, and onActivityResult feeds each
 * answer back into the view model. After an account changes, registerLogoutReceiver switches the
 * amount area between the typed amount input, the choose-amount button and the converted-amount
 * display, and skipAmountReset decides whether that switch keeps the amount.
 */
package com.mobile.banking.core.ui.payments.ownPayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.ViewModelProviders;

import com.mobile.banking.core.R;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.details.BasePaymentsDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.details.own.OwnPaymentDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.own.PaymentsOwnResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.ui.accounts.chooseAccounts.ChooseAccountActivity;
import com.mobile.banking.core.ui.components.payments.AmountPaymentItem;
import com.mobile.banking.core.ui.components.payments.ChooseAccountFromItem;
import com.mobile.banking.core.ui.components.payments.ChooseAccountToItem;
import com.mobile.banking.core.ui.components.payments.ChooseAmountItem;
import com.mobile.banking.core.ui.components.payments.ChosenConvertedAmountItem;
import com.mobile.banking.core.ui.components.payments.PaymentDescription;
import com.mobile.banking.core.ui.components.payments.model.PaymentParams;
import com.mobile.banking.core.ui.components.paymentsMore.SingleInputItem;
import com.mobile.banking.core.ui.payments.base.PaymentErrorHandlerKt;
import com.mobile.banking.core.ui.payments.base.more.PaymentsMoreValidator;
import com.mobile.banking.core.ui.payments.base.newPayment.BaseNewPaymentActivity;
import com.mobile.banking.core.ui.payments.base.newPayment.BaseNewPaymentViewModel;
import com.mobile.banking.core.ui.payments.base.summary.PaymentSummary;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.payments.CorePaymentsMoreData;
import com.mobile.banking.core.util.text.AmountFormatter;
import com.mobile.banking.core.util.views.SafeClickListener;
import com.mobile.banking.core.util.views.StateViewController;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Pair;

/**
 * Entry point for own (between user's accounts) payment form.
 * <p>
 * Opened via {@link #newIntentFromPaymentType} or {@link #newIntent}.
 */
public class OwnPaymentActivity extends BaseNewPaymentActivity {

    /**
     * Request codes for the four screens started for a result. onActivityResult tells the answers
     * apart by these codes and ignores any other code.
     */
    private static final int RESULT_TO_ACCOUNT = 43244;
    private static final int RESULT_FROM_ACCOUNT = 43245;
    private static final int RESULT_MORE = 43246;
    private static final int RESULT_AMOUNT = 43247;

    private ChooseAmountItem chooseAmountItem;
    private ChooseAccountFromItem accountFromItem;
    private ChooseAccountToItem accountToItem;
    private AmountPaymentItem amountItem;
    private ChosenConvertedAmountItem convertedAmountItem;
    /**
     * Set by wasRecreated whenever the intent has extras, and cleared by startLogoutWatch the
     * first time it would otherwise wipe the amount.
     */
    private boolean skipAmountReset;

    /**
     * dateValidator checks the payment description. appConfig2 supplies the extended-payments and
     * required-fields flags. paymentFormatter gives the amount input an integer for each currency
     * code.
     */
    @Inject PaymentsMoreValidator dateValidator;
    @Inject Navigator appConfig2;
    @Inject ProfileStore paymentFormatter;

    /**
     * Adds the details and the order to the newIntent extras. readIntentExtras applies them only
     * when both keys are present, and it casts the details to OwnPaymentDetailsResponse, so the
     * details must be of that type.
     */
    public static Intent newIntentFromPaymentType(
            BaseActivity activity,
            PaymentsTypesResponse.PaymentType type,
            String targetAccountNumber,
            BasePaymentsDetailsResponse details,
            OrderDetailsResponse order
    ) {
        Intent intent = newIntent(activity, type.getCode(), type.getName(), targetAccountNumber);
        intent.putExtra("DETAILS_DATA", details);
        intent.putExtra("ORDER_DATA", order);
        return intent;
    }

    /**
     * readIntentExtras hands the type code to the view model's setAccountNumber, the name to
     * setTitle and the account number to setTargetAccount. A null value is still passed on,
     * because only the presence of the key is checked.
     */
    public static Intent newIntent(Context ctx, String paymentTypeCode, String paymentName, String targetAccountNumber) {
        Intent intent = new Intent(ctx, OwnPaymentActivity.class);
        intent.putExtra("PAYMENT_TYPE_EXTRA", paymentTypeCode);
        intent.putExtra("PAYMENT_NAME_EXTRA", paymentName);
        intent.putExtra("PAYMENT_DEFAULT_ACCOUNT", targetAccountNumber);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.base_new_payment_activity;
    }

    /**
     * Supplies the view model to the base class by building and configuring it in clearCachedData.
     */
    @Override
    protected BaseNewPaymentViewModel addOverlayView() {
        return clearCachedData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case RESULT_MORE:
                // The more-data result is stored only on RESULT_OK with the parcel present, but
                // the accounts are reloaded even when that screen was cancelled.
                if (resultCode == RESULT_OK && data.getParcelableExtra("PAYMENTS_MORE_DATA_KEY") != null) {
                    ((OwnPaymentViewModel2) presenter).setPaymentExtras(
                            (CorePaymentsMoreData) data.getParcelableExtra("PAYMENTS_MORE_DATA_KEY"));
                }

                reloadPaymentData();
                break;
            case RESULT_TO_ACCOUNT:
                // The picker started by the account-choices observer answers here. The pick
                // becomes the target account, the accounts reload, and the amount area is
                // re-evaluated for the new pair.
                if (resultCode == RESULT_OK) {
                    String account = data.getStringExtra("EXTRA_SELECTED_ACCOUNT");
                    ((OwnPaymentViewModel2) presenter).selectTargetAccount(account);
                    reloadPaymentData();

                    registerLogoutReceiver();
                }
                break;
            case RESULT_FROM_ACCOUNT:
                // The picker started from onAccountToClicked answers here and sets the source
                // account. Unlike the other picker, no reload is requested before the amount area
                // is re-evaluated.
                if (resultCode == RESULT_OK) {
                    ((OwnPaymentViewModel2) presenter).setSourceAccount(data.getStringExtra("EXTRA_SELECTED_ACCOUNT"));

                    registerLogoutReceiver();
                }

                break;
            case RESULT_AMOUNT:
                // The conversion screen returns the amount and the currency as strings, and both
                // go to the view model as one pair. A cancel or missing data changes nothing.
                if (resultCode == RESULT_OK && data != null) {
                    String amount = data.getStringExtra("CHOSEN_AMOUNT");
                    String currency = data.getStringExtra("CHOSEN_CURRENCY");
                    ((OwnPaymentViewModel2) presenter).setResultMessage(new Pair<String, String>(amount, currency));
                }

                break;
        }
    }

    /**
     * Decides the amount mode after an account changes. When an amount or a converted amount is
     * showing and hasDifferentAccounts is true, the choose-amount button replaces the input. When
     * the button or a converted amount is showing and it is false, the typed input comes back.
     * Otherwise the target currency is reapplied only when hasDifferentAccounts is false. The
     * submit state is refreshed in every case.
     */
    private void registerLogoutReceiver() {
        if (stopLogoutService()) {
            startLogoutWatch();
        } else {
            if (isChooseAmountVisible()) {
                showAmountPaymentMode();
            } else  {
                applyAccountCurrency(!((OwnPaymentViewModel2) presenter).hasDifferentAccounts());
            }
        }

        ((OwnPaymentViewModel2) presenter).updateSubmitState();
    }

    /**
     * True when the form must leave typed-amount mode: an amount widget is visible while
     * hasDifferentAccounts is true.
     */
    private boolean stopLogoutService() {
        return (amountItem.getVisibility() == View.VISIBLE
                || convertedAmountItem.getVisibility() == View.VISIBLE)
                && ((OwnPaymentViewModel2) presenter).hasDifferentAccounts();
    }

    /**
     * The text listeners come off first. Unless skipAmountReset is set, the input is cleared, the
     * view model amount is set to null and the converted display is hidden. With the flag set,
     * those steps are skipped once and the flag is cleared, so the next switch resets the amount
     * as usual.
     */
    private void startLogoutWatch() {
        amountItem.setVisibility(View.GONE);
        chooseAmountItem.setVisibility(View.VISIBLE);

        amountItem.removeTextListeners();

        if (!skipAmountReset) {
            amountItem.clearInputs();

            ((OwnPaymentViewModel2) presenter).setAmount((BigDecimal) null);

            convertedAmountItem.setVisibility(View.GONE);
        } else {
            skipAmountReset = false;
        }
    }

    /**
     * True when the form must return to typed-amount mode: the button or the converted amount is
     * visible while hasDifferentAccounts is false.
     */
    private boolean isChooseAmountVisible() {
        return (chooseAmountItem.getVisibility() == View.VISIBLE
                || convertedAmountItem.getVisibility() == View.VISIBLE)
                && !((OwnPaymentViewModel2) presenter).hasDifferentAccounts();
    }

    /**
     * The currency is applied only when a target account is set, because applyAccountCurrency
     * reads that account's currency. The stored view model amount is then written back into the
     * input.
     */
    private void showAmountPaymentMode() {
        amountItem.setVisibility(View.VISIBLE);
        chooseAmountItem.setVisibility(View.GONE);

        applyAccountCurrency(((OwnPaymentViewModel2) presenter).getTargetAccount() != null);

        amountItem.addTextListener(this::onAmountTyped);

        restoreAmount();

        convertedAmountItem.setVisibility(View.GONE);
    }

    /** Pushes the typed amount text to the view model. */
    private void onAmountTyped(CharSequence text) {
        ((OwnPaymentViewModel2) presenter).setAmountText(text);
    }

    /**
     * When show is true, a target account must be set. Its currency code, together with the
     * integer the profile store keeps for that code, configures the amount input, and the same
     * code is stored as the view model description.
     */
    private void applyAccountCurrency(boolean show) {
        if (show) {
            String currencyCode = ((OwnPaymentViewModel2) presenter).getTargetAccount().getCurrency();

            amountItem.setCurrency(currencyCode, paymentFormatter.getIntegerForKey(currencyCode));

            ((OwnPaymentViewModel2) presenter).setDescription(((OwnPaymentViewModel2) presenter).getTargetAccount().getCurrency());
        }
    }

    /**
     * A null view model amount leaves the input untouched. Otherwise the BigDecimal toString text
     * is shown, so an amount of 12.50 appears as 12.50.
     */
    private void restoreAmount() {
        if (((OwnPaymentViewModel2) presenter).getAmount() != null) {
            amountItem.setAmount(((OwnPaymentViewModel2) presenter).getAmount().toString());
        }
    }

    private void reloadPaymentData() {
        ((OwnPaymentViewModel2) presenter).reloadAccounts();
    }

    /**
     * The order matters. The items must exist before click listeners attach to them and before
     * registerLogoutReceiver reads their visibility. readIntentExtras runs before
     * registerLogoutReceiver so that skipAmountReset is already set.
     */
    @Override
    protected void initViews() {
        super.initViews();

        bindViewModel();
        setupToolbar();
        setupItems();
        setupClickListeners();
        readIntentExtras();
        reloadPaymentData();
        registerLogoutReceiver();
    }

    /**
     * ViewModelProviders returns the same instance across configuration changes of this activity.
     * Without extended payments, the more data is pre-filled with the own-transfer label as its
     * code, because setupItems does not create the description item in that case.
     */
    protected OwnPaymentViewModel2 clearCachedData() {
        OwnPaymentViewModel2 vm = ViewModelProviders.of(this, viewModelFactory).get(OwnPaymentViewModel2.class);
        if (!appConfig2.isExtendedPaymentsEnabled()) {
            vm.setPaymentExtras(buildMoreData());
        }

        vm.setSummaryFormat(getDetailsSeparator());

        return vm;
    }

    private CorePaymentsMoreData buildMoreData() {
        String primaryLabel = getString(R.string.own_payment_money_transfer);
        return CorePaymentsMoreData.builder().setCode(primaryLabel).build();
    }

    private String getDetailsSeparator() {
        return getString(R.string.payment_account_details_separator);
    }

    /**
     * Each stream has one handler. The back-press path ends in showDatePicker, which finishes the
     * activity. getTargetCard fills the from item and getSourceCard fills the to item. Error text
     * lands in the amount input, and the result message drives the converted-amount display.
     */
    private void bindViewModel() {
        ((OwnPaymentViewModel2) presenter).getTitleLiveData().observe(this, toolbarTitle::setText);
        ((OwnPaymentViewModel2) presenter).getCanSubmit().observe(this, confirmButton::setEnabled);
        ((OwnPaymentViewModel2) presenter).getMoreDataTrigger().observe(this, this::showDatePicker);
        ((OwnPaymentViewModel2) presenter).getTargetCard().observe(this, this::onItemClick);
        ((OwnPaymentViewModel2) presenter).getSourceCard().observe(this, this::onCounterpartyClick);
        ((OwnPaymentViewModel2) presenter).getMoreData().observe(this, this::openMoreScreen);

        ((OwnPaymentViewModel2) presenter).getAccountChoices().observe(this, createChooseAccountObserver()::render);
        ((OwnPaymentViewModel2) presenter).initLiveData().observe(this, createSingleAccountObserver()::render);
        ((OwnPaymentViewModel2) presenter).createResultLiveData().observe(this, createSummaryObserver()::render);
        ((OwnPaymentViewModel2) presenter).getErrorMessage().observe(this, this::handleLoginError);
        ((OwnPaymentViewModel2) presenter).getResultMessage().observe(this, this::onConvertedAmountSelected);
    }

    /**
     * The Void event comes from onBackClicked through triggerMoreData, so a back tap ends here and
     * closes the screen.
     */
    private void showDatePicker(Void it) {
        animateAndFinish();
    }

    /**
     * The second value of the pair is the error flag and the first is the description text. Submit
     * is enabled only when the text has no error.
     */
    private void onDescriptionValidated(Pair<String, Boolean> pair) {
        ((OwnPaymentViewModel2) presenter).setSubmitEnabled(!(pair.getSecond()));
        ((OwnPaymentViewModel2) presenter).setCustomNote(pair.getFirst());
    }

    /**
     * A null pair leaves the amount area unchanged.
     */
    private void onConvertedAmountSelected(Pair<String, String> pair) {
        if (pair != null) {
            showConvertedAmount(pair.getFirst(), pair.getSecond());
        }
    }

    /**
     * The amount is stored in the view model before the display is filled, and the selected date
     * is updated after that. Tapping the display reopens the conversion screen prefilled with this
     * amount and currency.
     */
    private void showConvertedAmount(String amount, String currency) {
        showConvertedAmountItem(amount, currency);

        convertedAmountItem.setAmountAndCurrency(amount, currency);

        ((OwnPaymentViewModel2) presenter).updateSelectedDate();

        convertedAmountItem.setOnClickListener(v -> onConvertedAmountClicked(amount, currency, v));
    }

    private void onConvertedAmountClicked(String amount, String currency, View it) {
        openConversionScreen(amount, currency);
    }

    /**
     * A target account must be set, because its currency is read in every case. A missing source
     * account sends an empty currency string. The amount and currency are null when the screen is
     * opened from the choose-amount button, and the answer returns under RESULT_AMOUNT.
     */
    private void openConversionScreen(String amount, String currency) {
        startActivityForResult(
                ConversionAmountActivity.createIntent(
                        this,
                        ((OwnPaymentViewModel2) presenter).getTargetAccount().getCurrency(),
                        ((OwnPaymentViewModel2) presenter).getSourceAccount() != null
                                ? ((OwnPaymentViewModel2) presenter).getSourceAccount().getCurrency() : "",
                        ((OwnPaymentViewModel2) presenter).getAccountNumber(),
                        amount,
                        currency
                ),
                RESULT_AMOUNT
        );
    }

    /**
     * Only the converted display stays visible. AmountFormatter normalizes the amount text before
     * dateFormatter parses it into a decimal, and the chosen currency becomes the view model
     * description.
     */
    private void showConvertedAmountItem(String amount, String currency) {
        amountItem.setVisibility(View.GONE);
        chooseAmountItem.setVisibility(View.GONE);
        convertedAmountItem.setVisibility(View.VISIBLE);

        ((OwnPaymentViewModel2) presenter).setAmount(
                dateFormatter.parseDecimal(AmountFormatter.getInstance().normalizeDecimal(amount))
        );

        ((OwnPaymentViewModel2) presenter).setDescription(currency);
    }

    /**
     * Drives the submit result. Loading shows the spinner, and success hides it and opens the
     * summary with the PaymentSummary and the transfer response. An error goes to the shared
     * payment error handler as an HttpException, so it must be of that type.
     */
    private StateViewController<Pair<PaymentSummary, PaymentsOwnResponse>> createSummaryObserver() {
        return new StateViewController<Pair<PaymentSummary, PaymentsOwnResponse>>(this) {
            @Override
            protected void showLoading() {
                OwnPaymentActivity.this.showLoading();
            }

            @Override
            protected void showContent(Pair<PaymentSummary, PaymentsOwnResponse> data) {
                OwnPaymentActivity.this.hideLoading();

                startActivity(OwnPaymentSummaryActivity.createIntent(OwnPaymentActivity.this, data.getFirst(), data.getSecond()));
            }

            @Override
            protected void showErrorOrFallback(Throwable t) {
                PaymentErrorHandlerKt.handleError(OwnPaymentActivity.this, (HttpException) t);
            }
        };
    }

    /**
     * The back icon starts its pulse animation just before the activity finishes.
     */
    private void animateAndFinish() {
        backIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));

        finish();
    }

    /**
     * The view model's account list and current selection open the picker under RESULT_TO_ACCOUNT.
     * The amount input loses focus before the picker starts.
     */
    private StateViewController<Pair<ArrayList<String>, String>> createChooseAccountObserver() {
        return new StateViewController<Pair<ArrayList<String>, String>>(this) {
            @Override
            protected void showContent(Pair<ArrayList<String>, String> pair) {
                amountItem.clearFocus();

                startActivityForResult(ChooseAccountActivity.createIntent(OwnPaymentActivity.this,
                        false,
                        pair.getFirst(),
                        pair.getSecond()), RESULT_TO_ACCOUNT);

                OwnPaymentActivity.this.hideLoading();
            }
        };
    }

    /**
     * Tracks the account load. An empty result shows the only-one-account error. On completion, an
     * error or a true result from isAccountAvailable clears the source account and re-evaluates
     * the amount area.
     */
    private StateViewController<ArrayList<String>> createSingleAccountObserver() {
        return new StateViewController<ArrayList<String>>(this) {
            @Override protected void showLoading() {
                OwnPaymentActivity.this.showLoading();
            }
            @Override protected void showEmpty() {
                OwnPaymentActivity.this.showErrorSnackbar(OwnPaymentActivity.this.getString(R.string.payment_only_one_account_error));
            }
            @Override protected void onResourceComplete(Resource<ArrayList<String>> resource) {
                OwnPaymentActivity.this.hideLoading();

                if (shouldRefreshAccounts(resource)) resetAccountAndRefresh();
            }
        };
    }

    /**
     * An error result short-circuits the check, so isAccountAvailable only sees data from a load
     * that did not fail.
     */
    private boolean shouldRefreshAccounts(Resource<ArrayList<String>> resource) {
        return resource.isError() || ((OwnPaymentViewModel2) presenter).isAccountAvailable(resource.getData());
    }

    /**
     * After the source account is cleared, the amount mode switch runs again, which also refreshes
     * the submit state.
     */
    private void resetAccountAndRefresh() {
        ((OwnPaymentViewModel2) presenter).setSourceAccount(null);

        registerLogoutReceiver();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        backIcon.setOnClickListener((SafeClickListener) () -> onBackClicked());
    }

    /**
     * Back taps go through the view model: triggerMoreData fires the stream that bindViewModel
     * routes to showDatePicker.
     */
    private void onBackClicked() {
        ((OwnPaymentViewModel2) presenter).triggerMoreData();
    }

    /**
     * setupItems must have run first, because the account items are created there.
     */
    private void setupClickListeners() {
        moreAction.setOnClickListener((SafeClickListener) () -> onMoreClicked());
        accountFromItem.setOnClickListener((SafeClickListener) () -> onAccountFromClicked());
        accountToItem.setOnClickListener((SafeClickListener) () -> onAccountToClicked());
        confirmButton.setOnClickListener((SafeClickListener) () -> onConfirmClicked());
    }

    private void onMoreClicked() {
        ((OwnPaymentViewModel2) presenter).publishMoreData();
    }

    /**
     * A tap on the from item only asks the view model to clear its details; no picker opens from
     * here.
     */
    private void onAccountFromClicked() {
        ((OwnPaymentViewModel2) presenter).clearDetails();
    }

    private void onConfirmClicked() {
        ((OwnPaymentViewModel2) presenter).submit();
    }

    /**
     * triggerRefresh is called twice. The first call tests for an empty list, which shows the
     * only-one-account error instead of opening a picker, and the second supplies the picker's
     * list. The answer returns under RESULT_FROM_ACCOUNT.
     */
    private void onAccountToClicked() {
        if (ValueUtils.isCollectionEmpty(((OwnPaymentViewModel2) presenter).triggerRefresh())) {
            showErrorSnackbar(getString(R.string.payment_only_one_account_error));
            return;
        }

        amountItem.clearFocus();

        startActivityForResult(
                ChooseAccountActivity.createIntent(
                        this,
                        false,
                        ((OwnPaymentViewModel2) presenter).triggerRefresh(),
                        ((OwnPaymentViewModel2) presenter).initResult()
                ),
                RESULT_FROM_ACCOUNT
        );
    }

    /**
     * The description item exists only with extended payments; otherwise clearCachedData supplies
     * the fixed description. onSingleTypeAvailable runs after every item exists.
     */
    private void setupItems() {
        setupAccountFromItem();
        setupAccountToItem();
        if (appConfig2.isExtendedPaymentsEnabled()) setupDescriptionItem();
        setupAmountItem();
        setupChooseAmountItem();
        setupConvertedAmountItem();

        onSingleTypeAvailable();
    }

    /**
     * The item's starting text becomes the custom note right away. Each validation shows the error
     * from handleErrorCode, and the validation result then sets the submit state and the note
     * through onDescriptionValidated.
     */
    private void setupDescriptionItem() {
        SingleInputItem item = new PaymentDescription(this);
        ((OwnPaymentViewModel2) presenter).setCustomNote(item.getData());

        item.setupValidator(() -> updateInputErrorVisibility(item));
        item.setOnAfterValidation(this::onDescriptionValidated);

        isTranslucentStatusBar(item);
    }

    private void updateInputErrorVisibility(SingleInputItem item) {
        Pair<Boolean, String> error = handleErrorCode(item.getData());

        item.setInputLayoutErrorVisibility(error);
    }

    /**
     * Returns an error flag and a message. A description that fails the validator gives true with
     * the validator message. If it passes and required fields are on, the flag is whether the
     * value is null or empty, with the required-field message, so an empty description that passes
     * still gives true. In every other case the flag is false.
     */
    private Pair<Boolean, String> handleErrorCode(String value) {
        boolean isError = !dateValidator.isValidPaymentDescription(value);
        Pair<Boolean, String> result = new Pair<>(isError, getString(R.string.all_date_validator_error_message));

        if (!result.getFirst() && appConfig2.isRequiredFieldsEnabled()) {
            String msg = getString(R.string.all_field_required);
            return new Pair<>(ValueUtils.isNullOrEmpty(value), msg);
        }

        return result;
    }

    private void setupAccountFromItem() {
        accountFromItem = new ChooseAccountFromItem(this);

        isTranslucentStatusBar(accountFromItem);
    }

    private void setupAccountToItem() {
        accountToItem = new ChooseAccountToItem(this);

        isTranslucentStatusBar(accountToItem);
    }

    private void setupAmountItem() {
        amountItem = new AmountPaymentItem(this);

        isTranslucentStatusBar(amountItem);
    }

    private void setupChooseAmountItem() {
        chooseAmountItem = new ChooseAmountItem(this);

        isTranslucentStatusBar(chooseAmountItem);

        chooseAmountItem.setOnClickListener((SafeClickListener) () -> onChooseAmountClicked());
    }

    private void onChooseAmountClicked() {
        openConversionScreen(null, null);
    }

    private void setupConvertedAmountItem() {
        convertedAmountItem = new ChosenConvertedAmountItem(this);

        isTranslucentStatusBar(convertedAmountItem);
    }

    /**
     * wasRecreated runs first and sets skipAmountReset whenever extras exist, even when the
     * details are not applied.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            if (wasRecreated(extras)) {
                ((OwnPaymentViewModel2) presenter).applyDetails(
                        (OwnPaymentDetailsResponse) extras.getParcelable("DETAILS_DATA"),
                        (OrderDetailsResponse) extras.getParcelable("ORDER_DATA")
                );
            }

            if (extras.containsKey("PAYMENT_TYPE_EXTRA")) {
                String typeCode = extras.getString("PAYMENT_TYPE_EXTRA");
                ((OwnPaymentViewModel2) presenter).setAccountNumber(typeCode);
            }

            if (extras.containsKey("PAYMENT_NAME_EXTRA")) {
                ((OwnPaymentViewModel2) presenter).setTitle(extras.getString("PAYMENT_NAME_EXTRA"));
            }

            if (extras.containsKey("PAYMENT_DEFAULT_ACCOUNT")) {
                ((OwnPaymentViewModel2) presenter).setTargetAccount(extras.getString("PAYMENT_DEFAULT_ACCOUNT"));
            }
        }
    }

    /**
     * Returns true only when both the order key and the details key are present.
     */
    private boolean wasRecreated(Bundle extras) {
        // Keeps the amount the next time the choose-amount mode is shown.
        this.skipAmountReset = true;

        return extras.containsKey("ORDER_DATA") && extras.containsKey("DETAILS_DATA");
    }

    /**
     * The view model's error message text is written into the amount input.
     */
    private void handleLoginError(String text) {
        amountItem.setAmount(text);
    }

    /**
     * Opens the more-data screen with the view model's current data, and its answer returns under
     * RESULT_MORE.
     */
    private void openMoreScreen(CorePaymentsMoreData data) {
        amountItem.clearFocus();

        moreAction.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        startActivityForResult(
                OwnPaymentMoreActivity.createIntent(this, data),
                RESULT_MORE
        );
    }

    /**
     * A null account shows the no-access error, resets the from item to its placeholder and makes
     * the to item active.
     */
    private void onItemClick(PaymentParams account) {
        if (account != null) {
            accountFromItem.bindAccount(account);
        } else {
            showErrorSnackbar(getString(R.string.payment_no_access_to_account_error));

            accountFromItem.showPlaceholder(getString(R.string.own_payment_choose_account));
            accountToItem.setAccountActive(true);
        }
    }

    private void onCounterpartyClick(PaymentParams account) {
        accountToItem.setAccount(account);
    }
}

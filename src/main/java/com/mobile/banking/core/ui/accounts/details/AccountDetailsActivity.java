/*
 * Displays the details of one account, which arrives as a Parcelable intent extra together with a
 * flag that chooses between a payment button and an overlay. initViews runs a fixed chain of
 * private binders. Each binder fills a label, or hides it along with its title and separator when
 * the value is missing, and hideEmptySections runs last to collapse whole sections whose values
 * all ended up hidden. The share button sends a plain-text summary of the account number and
 * company name. The payment button asks PaymentTypesFetcher for payment types; the list comes back
 * through onTypesLoaded and opens the payment type chooser, while onPaymentRequested hands a
 * chosen type to PaymentHandler.
 */
package com.mobile.banking.core.ui.accounts.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.accounts.details.AccountDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.ui.counterparty.ChooseNewPaymentTypeActivity;
import com.mobile.banking.core.ui.home.fragments.payments.PaymentNavigator;
import com.mobile.banking.core.ui.home.fragments.payments.PaymentTypesFetcher;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.base.CrashlyticsLogger;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.payments.PaymentHandler;
import com.mobile.banking.core.util.views.ClickGuard;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

@SuppressLint("Registered")
public class AccountDetailsActivity extends BaseActivity implements PaymentNavigator.PaymentRequestListener,
        PaymentTypesFetcher.PaymentTypesListener {

    /**
     * Every view field below is assigned in AccountDetailsActivity_.onViewChanged after the layout
     * is set, and is null before that.
     */
    Toolbar toolbar;

    TextView accountName;

    TextView accountNameSecondary;

    TextView accountNumber;

    TextView accountNumberSecondary;

    TextView iban;

    TextView swift;

    TextView grantedCreditLimit;

    TextView expiryDate;

    TextView interestRate;

    TextView companyName;

    TextView companyNameSecondary;

    TextView accountType;

    View dataLayout;

    View pipeline;

    ImageView backButton;

    ImageView shareButton;

    View buttonContainer;

    TextView grantedCreditLimitTitle;

    TextView ibanTitle;

    TextView swiftTitle;

    TextView accountTypeTitle;

    TextView interestRateTitle;

    View separator1;

    View separator2;

    View separator3;

    View accountDataSection;

    View additionalInfoSection;

    View creditLimitSection;

    TextView accruedDebitInterest;

    TextView accruedCreditInterest;

    TextView todayHoldAmount;

    TextView yesterdayHoldAmount;

    TextView savingPlus;

    TextView otherHoldAmount;

    TextView branchAccountCode;

    TextView accruedDebitInterestTitle;

    TextView accruedCreditInterestTitle;

    TextView todayHoldAmountTitle;

    TextView yesterdayHoldAmountTitle;

    TextView savingPlusTitle;

    TextView otherHoldAmountTitle;

    TextView branchAccountCodeTitle;

    View accruedDebitInterestSeparator;

    View accruedCreditInterestSeparator;

    View todayHoldAmountSeparator;

    View yesterdayHoldAmountSeparator;

    View savingPlusSeparator;

    View otherHoldAmountSeparator;

    View accountTypeSeparator;

    View overlayView;

    LinearLayout customFieldsContainer;

    /**
     * Used only by resolveCompanyName when the account carries no company name of its own.
     */
    @Inject
    ProfileStore bankInfoRepository;

    /**
     * Fetches payment types for the payment button and reports the result back to this activity.
     */
    @Inject
    PaymentTypesFetcher paymentNavigator;

    @Inject
    PaymentHandler paymentTypeHandler;

    @Inject
    StringConverter accountFormatter;

    @Inject
    ValueFormatter valueFormatter;

    /**
     * Read from the ACCOUNT_DATA_KEY extra by AccountDetailsActivity_; it must be present before
     * initViews, because the binders read it without a null check.
     */
    AccountDetailsResponse accountDetails;

    /**
     * Read from PAYMENT_BUTTON_VISIBLE_KEY; stays false when that extra is absent.
     */
    boolean paymentButtonVisible;

    /**
     * True between onPause and onResume; the share handler ignores taps while it is set.
     */
    private boolean isPaused = false;

    public static Intent createIntent(Context context, AccountDetailsResponse accountDetails, boolean paymentButtonVisible) {
        // Targets the AccountDetailsActivity_ subclass, which reads these two keys back in
        // injectExtras, so the key strings must match there.
        Intent intent = new Intent(context, AccountDetailsActivity_.class);
        intent.putExtra("ACCOUNT_DATA_KEY", accountDetails);
        intent.putExtra("PAYMENT_BUTTON_VISIBLE_KEY", paymentButtonVisible);

        return intent;
    }

    @Override
    protected void initViews() {
        // Listeners are set first, then data is bound, then the button/overlay switch runs; the
        // binders need accountDetails and the view fields to be set already.
        crashConfig();
        onSingleTypeAvailable();
        updateButtonVisibility();
    }

    private void crashConfig() {
        setSupportActionBar(toolbar);
        // Both the toolbar navigation and the back icon close the screen; the share icon opens the
        // share flow.
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        backButton.setOnClickListener(this::onSearchLongClick);
        shareButton.setOnClickListener(this::isTranslucentStatusBar);
    }

    private void onNavigationClicked(View view) {
        finish();
    }

    private void onSearchLongClick(View view)
    {
        // The pulse starts and finish is called right away, so the animation does not delay
        // closing.
        backButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        finish();
    }

    private void isTranslucentStatusBar(View view) {
        // Taps are ignored while paused, for example once the share target has taken the
        // foreground after a first tap.
        if (isPaused) return;
        shareButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, addOverlayView());
        // Plain-text ACTION_SEND with no explicit component, so the system resolves which app
        // receives it.
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }

    private String addOverlayView() {
        // Part 1 always holds the formatted account number; Locale.US keeps String.format
        // independent of the device locale.
        String messagePart1 = String.format(Locale.US, getString(R.string.account_details_share_message_part1), accountFormatter.format(accountDetails.getNumber()));
        String messagePart2 = "";

        // Part 2 is added only for a non-null, non-empty company name; otherwise the message is
        // part 1 alone.
        if (accountDetails.getCompanyName() != null && !accountDetails.getCompanyName().isEmpty()) {
            messagePart2 = String.format(Locale.US, getString(R.string.account_details_share_message_part2), accountDetails.getCompanyName());
        }

        return messagePart1 + messagePart2;
    }

    private void onSingleTypeAvailable() {
        // Order matters: every binder below may hide views, and hideEmptySections at the end reads
        // those visibilities.
        clearCachedData();
        registerLogoutReceiver();
        stopLogoutService();
        // IBAN and SWIFT share separator1, so that separator is hidden when either value is empty.
        bindOptionalField(accountFormatter.format(accountDetails.getAdditionalNumber()), ibanTitle, iban, separator1);
        bindOptionalField(accountDetails.getSwift(), swiftTitle, swift, separator1);

        refreshSession();

        // Two decimals with Locale.US, so a rate of 3.5 becomes "3.50 %"; the value is null when
        // there is no credit limit or no rate.
        String formattedRate =
                (accountDetails.getCreditLimit() == null || accountDetails.getCreditLimit().getInterestRate() == null) ? null :
                        String.format(Locale.US, "%.2f %%", accountDetails.getCreditLimit().getInterestRate());
        bindOptionalField(formattedRate, interestRateTitle, interestRate, separator3);
        // A missing rate also hides separator2, in addition to separator3, which bindOptionalField
        // hides.
        if (formattedRate == null) separator2.setVisibility(View.GONE);
        startLogoutWatch();
        hideEmptySections();
    }

    private void refreshSession() {
        bindOptionalField(accountDetails.getTypeName(), accountTypeTitle, accountType, accountTypeSeparator);
        // A missing custom block is replaced with an empty Custom, so the rows below are bound
        // from its getters instead of from null.
        AccountDetailsResponse.Custom customFields = accountDetails.getCustom() == null ? new AccountDetailsResponse.Custom() : accountDetails.getCustom();

        if(customFields != null) {
            bindOptionalField(valueFormatter.formatAmountWithCode(customFields.getAccruedDebitInterest(), customFields.getAccruedDebitInterestCurrency()), accruedDebitInterestTitle, accruedDebitInterest, accruedDebitInterestSeparator);
            bindOptionalField(valueFormatter.formatAmountWithCode(customFields.getAccruedCreditInterest(), customFields.getAccruedCreditInterestCurrency()), accruedCreditInterestTitle, accruedCreditInterest, accruedCreditInterestSeparator);
            bindOptionalField(valueFormatter.formatAmountWithCode(customFields.getTodayHoldAmount(), customFields.getTodayHoldAmountCurrency()), todayHoldAmountTitle, todayHoldAmount, todayHoldAmountSeparator);
            bindOptionalField(valueFormatter.formatAmountWithCode(customFields.getYesterdayHoldAmount(), customFields.getYesterdayHoldAmountCurrency()), yesterdayHoldAmountTitle, yesterdayHoldAmount, yesterdayHoldAmountSeparator);
            bindOptionalField(valueFormatter.formatAmountWithCode(customFields.getSavingPlusHoldAmount(), customFields.getSavingPlusHoldAmountCurrency()), savingPlusTitle, savingPlus, savingPlusSeparator);
            bindOptionalField(valueFormatter.formatAmountWithCode(customFields.getOtherHoldAmount(), customFields.getOtherHoldAmountCurrency()), otherHoldAmountTitle, otherHoldAmount, otherHoldAmountSeparator);
            // The branch code row has no separator of its own, so null is passed.
            bindOptionalField(customFields.getBranchAccountCode(), branchAccountCodeTitle, branchAccountCode, null);
        } else {
            customFieldsContainer.setVisibility(View.GONE);
        }
    }

    private void clearCachedData() {
        // The whole expiry row (the LinearLayout parent of expiryDate) and separator3 are hidden
        // when there is no credit limit, or when a NullPointerException occurs while reading the
        // date.
        if (accountDetails.getCreditLimit() != null) {
            // The expiry date is expected in yyyy-MM-dd form.
            SimpleDateFormat backendFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                Date date = null;
                try {
                    // A null expiry string makes parse throw NullPointerException, which the outer
                    // catch turns into hiding the row.
                    date = backendFormat.parse(accountDetails.getCreditLimit().getExpiryDate());
                } catch (ParseException e) {
                    // On a parse failure the error is logged and date stays null, and that null is
                    // still passed to formatDisplayDate.
                    CrashlyticsLogger.logError(e);
                }
                expiryDate.setText(valueFormatter.formatDisplayDate(date));
            } catch (NullPointerException e) {
                ((LinearLayout) expiryDate.getParent()).setVisibility(View.GONE);
                separator3.setVisibility(View.GONE);
            }
        } else {
            ((LinearLayout) expiryDate.getParent()).setVisibility(View.GONE);
            separator3.setVisibility(View.GONE);
        }
    }

    private void registerLogoutReceiver() {
        accountName.setText(accountDetails.getDisplayName());
        accountNameSecondary.setText(accountDetails.getDisplayName());

        accountNumber.setText(accountFormatter.parse(accountDetails.getNumber()));
        accountNumberSecondary.setText(accountFormatter.format(accountDetails.getNumber()));
    }

    private void stopLogoutService() {
        if (accountDetails.getCreditLimit() != null && accountDetails.getCreditLimit().getGranted() != null) {
            // A granted block with a null value hides the granted row and separator2, but leaves
            // expiryDate untouched.
            if (accountDetails.getCreditLimit().getGranted().getValue() == null) {
                grantedCreditLimit.setVisibility(View.GONE);
                grantedCreditLimitTitle.setVisibility(View.GONE);
                separator2.setVisibility(View.GONE);
            } else {
                // The formatted amount is followed by the account currency code; a formatted "X"
                // with currency "EUR" gives "X EUR".
                String grantedLimitValue = String.format("%s %s",
                        valueFormatter.formatCurrency((Number) accountDetails.getCreditLimit().getGranted().getValue(), accountDetails.getCurrency()),
                        accountDetails.getCurrency());
                bindOptionalField(grantedLimitValue, grantedCreditLimitTitle, grantedCreditLimit, separator2);
            }
        } else {
            // Without a credit limit or granted block, the expiry date text itself is hidden too,
            // which hideEmptySections relies on.
            grantedCreditLimit.setVisibility(View.GONE);
            expiryDate.setVisibility(View.GONE);
            grantedCreditLimitTitle.setVisibility(View.GONE);
            separator2.setVisibility(View.GONE);
        }
    }

    private void startLogoutWatch() {
        // Falls back to the profile store when the account has no company name of its own.
        String companyName = resolveCompanyName(accountDetails);
        if (!TextUtils.isEmpty(companyName)) {
            this.companyName.setText(companyName);
            companyNameSecondary.setText(companyName);
        } else {
            this.companyName.setVisibility(View.GONE);
            companyNameSecondary.setVisibility(View.GONE);
            pipeline.setVisibility(View.GONE);
            // With both company labels gone, the account number is centered to fill the space.
            accountNumber.setGravity(Gravity.CENTER);
        }
    }

    public String resolveCompanyName(AccountDetailsResponse accountDetails) {
        if (accountDetails.getCompanyName() != null && !accountDetails.getCompanyName().isEmpty()) {
            return accountDetails.getCompanyName();
        }
        // Returns getId() of the stored item matched by the account's company id.
        return bankInfoRepository.findItemByKey(accountDetails.getCompanyId()).getId();
    }

    private void hideEmptySections() {
        // Runs after all binders, so it sees their final visibilities.
        if (areAllHidden(iban, swift)) {
            accountDataSection.setVisibility(View.GONE);
        }
        // When the account has no credit limit, all three views were already hidden, so the ||
        // stops before isCreditLimitEmpty, which would otherwise receive null.
        if (areAllHidden(grantedCreditLimit, expiryDate, interestRate) ||
                isCreditLimitEmpty(accountDetails.getCreditLimit())) {
            creditLimitSection.setVisibility(View.GONE);
        }
        if (areAllHidden(accountType, accruedDebitInterest, accruedCreditInterest, todayHoldAmount,
                yesterdayHoldAmount, savingPlus, otherHoldAmount, branchAccountCode)) {
            additionalInfoSection.setVisibility(View.GONE);
        }
    }

    /**
     * True only when the granted value, granted base value, interest rate and expiry date are all
     * absent; the credit section can then be hidden even if one of its views is still visible.
     */
    private boolean isCreditLimitEmpty(AccountDetailsResponse.CreditLimit creditLimit) {
        // A missing granted block counts as having no granted values
        return (creditLimit.getGranted() == null ||
                (creditLimit.getGranted().getValue() == null &&
                        creditLimit.getGranted().getBaseValue() == null)) &&
                creditLimit.getInterestRate() == null &&
                creditLimit.getExpiryDate() == null;
    }

    /**
     * Checks each view's own flag only, so INVISIBLE counts as hidden, and a visible view inside a
     * hidden parent still counts as visible; calling it with no arguments yields true.
     */
    private boolean areAllHidden(View... views) {
        for (View view : views) {
            if (view.getVisibility() == View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Bound to the payment button in AccountDetailsActivity_; taps blocked by ClickGuard return
     * without fetching.
     */
    void installCrashHandler() {
        if (ClickGuard.isBlocked()) {
            return;
        }

        showLoading();
        // Passes this activity as the listener, so the loaded types arrive in onTypesLoaded.
        paymentNavigator.fetchWithMessage(this, false, accountDetails.getId());
    }

    private void bindOptionalField(String value, TextView title, TextView view, View separator) {
        // Only ever hides: a present value just sets the text and relies on the layout's default
        // visibility, so a field is never re-shown here.
        if (value == null || value.isEmpty()) {
            view.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            if (separator != null) separator.setVisibility(View.GONE);
        } else {
            view.setText(value);
        }
    }

    private void updateButtonVisibility() {
        // The button container and the overlay are always in opposite states.
        buttonContainer.setVisibility(paymentButtonVisible ? View.VISIBLE : View.GONE);
        overlayView.setVisibility(paymentButtonVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onTypesLoaded(ArrayList<PaymentsTypesResponse.PaymentType> paymentTypes) {
        // Opens the payment type chooser with the loaded types, null as the third argument, and
        // this account as the source.
        startActivity(ChooseNewPaymentTypeActivity.createIntent(this, paymentTypes, null, accountDetails.getId()));
    }

    @Override
    public void onPaymentRequested(PaymentsTypesResponse.PaymentType paymentType, CounterpartyResponse.Counterparty counterparty, String fromAccId) {
        // Hands the chosen type, counterparty and source account to PaymentHandler.
        paymentTypeHandler.handleOatPayment(this, paymentType, counterparty, fromAccId);
    }
}

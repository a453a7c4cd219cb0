/*
 * Supplies AccountDetailsActivity with its inputs: it copies the two intent extras into the
 * parent's fields, and whenever content is set, it looks up each view by id into the parent's view
 * fields. onCreate reads the extras and registers this activity as a view listener before
 * super.onCreate, then inflates the account details layout. Each setContentView overload notifies
 * the listener, which binds the views, wires the payment button and calls setupViews. setIntent
 * re-reads the extras, so later intents replace the stored account and flag.
 */
package com.mobile.banking.core.ui.accounts.details;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.accounts.details.AccountDetailsResponse;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class AccountDetailsActivity_ extends AccountDetailsActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Per-activity notifier; onViewChanged fires through it after each setContentView.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current so the registration below lands on it; the
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Extras are read before super.onCreate, so accountDetails and paymentButtonVisible are
        // already set when the parent's onCreate runs.
        wasRecreated(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the notifier swap, and the override below triggers
        // onViewChanged for it.
        setContentView(R.layout.account_details_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets onViewChanged look up views through the HasViews interface.
        return findViewById(id);
    }

    private void wasRecreated(Bundle savedInstanceState_) {
        // Registers with whichever notifier is current, which onCreate has set to injectionHelper.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change re-runs onViewChanged, so all view fields are reassigned for the
        // new hierarchy.
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null; only the payment button is
        // null-checked below.
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        accountName = hasViews.internalFindViewById(R.id.accountName);
        accountNameSecondary = hasViews.internalFindViewById(R.id.accountName2);
        accountNumber = hasViews.internalFindViewById(R.id.accountNumber);
        accountNumberSecondary = hasViews.internalFindViewById(R.id.accountNumber2);
        iban = hasViews.internalFindViewById(R.id.iban);
        swift = hasViews.internalFindViewById(R.id.swift);
        grantedCreditLimit = hasViews.internalFindViewById(R.id.granted_credit_limit);
        expiryDate = hasViews.internalFindViewById(R.id.expiry_date);
        interestRate = hasViews.internalFindViewById(R.id.interest_rate);
        companyName = hasViews.internalFindViewById(R.id.companyName);
        companyNameSecondary = hasViews.internalFindViewById(R.id.companyName2);
        accountType = hasViews.internalFindViewById(R.id.account_type);
        dataLayout = hasViews.internalFindViewById(R.id.data_layout);
        pipeline = hasViews.internalFindViewById(R.id.pipeline);
        backButton = hasViews.internalFindViewById(R.id.backIccon);
        shareButton = hasViews.internalFindViewById(R.id.toolbarMenuIcon);
        buttonContainer = hasViews.internalFindViewById(R.id.button_container);
        grantedCreditLimitTitle = hasViews.internalFindViewById(R.id.granted_title);
        ibanTitle = hasViews.internalFindViewById(R.id.iban_title);
        swiftTitle = hasViews.internalFindViewById(R.id.swift_title);
        accountTypeTitle = hasViews.internalFindViewById(R.id.account_type_title);
        interestRateTitle = hasViews.internalFindViewById(R.id.interest_rate_title);
        separator1 = hasViews.internalFindViewById(R.id.line_separator_1);
        separator2 = hasViews.internalFindViewById(R.id.line_separator_2);
        separator3 = hasViews.internalFindViewById(R.id.line_separator_3);
        accountDataSection = hasViews.internalFindViewById(R.id.sectionAccountData);
        additionalInfoSection = hasViews.internalFindViewById(R.id.sectionAdditionalInformation);
        creditLimitSection = hasViews.internalFindViewById(R.id.sectionCreditLimit);
        accruedDebitInterest = (TextView) hasViews.internalFindViewById(R.id.accruedDebitInterest);
        accruedCreditInterest = (TextView) hasViews.internalFindViewById(R.id.accruedCreditInterest);
        todayHoldAmount = (TextView) hasViews.internalFindViewById(R.id.todayHoldAmount);
        yesterdayHoldAmount = (TextView) hasViews.internalFindViewById(R.id.yesterdayHoldAmount);
        savingPlus = (TextView) hasViews.internalFindViewById(R.id.savingPlus);
        otherHoldAmount = (TextView) hasViews.internalFindViewById(R.id.otherHoldAmount);
        branchAccountCode = (TextView) hasViews.internalFindViewById(R.id.branchAccountCode);
        accruedDebitInterestTitle = (TextView) hasViews.internalFindViewById(R.id.accruedDebitInterestTitle);
        accruedCreditInterestTitle = (TextView) hasViews.internalFindViewById(R.id.accruedCreditInterestTitle);
        todayHoldAmountTitle = (TextView) hasViews.internalFindViewById(R.id.todayHoldAmountTitle);
        yesterdayHoldAmountTitle = (TextView) hasViews.internalFindViewById(R.id.yesterdayHoldAmountTitle);
        savingPlusTitle = (TextView) hasViews.internalFindViewById(R.id.savingPlusTitle);
        otherHoldAmountTitle = (TextView) hasViews.internalFindViewById(R.id.otherHoldAmountTitle);
        branchAccountCodeTitle = (TextView) hasViews.internalFindViewById(R.id.branchAccountCodeTitle);
        accruedDebitInterestSeparator = (View) hasViews.internalFindViewById(R.id.accruedDebitInterestSeparator);
        accruedCreditInterestSeparator = (View) hasViews.internalFindViewById(R.id.accruedCreditInterestSeparator);
        todayHoldAmountSeparator = (View) hasViews.internalFindViewById(R.id.todayHoldAmountSeparator);
        yesterdayHoldAmountSeparator = (View) hasViews.internalFindViewById(R.id.yesterdayHoldAmountSeparator);
        savingPlusSeparator = (View) hasViews.internalFindViewById(R.id.savingPlusSeparator);
        otherHoldAmountSeparator = (View) hasViews.internalFindViewById(R.id.otherHoldAmountSeparator);
        accountTypeSeparator = (View) hasViews.internalFindViewById(R.id.account_type_separator);
        overlayView = hasViews.internalFindViewById(R.id.transparentView);
        customFieldsContainer = (LinearLayout) hasViews.internalFindViewById(R.id.customFieldsContainer);
        // The payment button is optional; when present, its clicks go to installCrashHandler.
        View view = hasViews.internalFindViewById(R.id.payment);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    installCrashHandler();
                }

            }
            );
        }
        // Called last, after every view field has been assigned.
        setupViews();
    }

    private void injectExtras() {
        // Missing extras or keys leave the fields at their current values, which are null and
        // false on first launch.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("ACCOUNT_DATA_KEY")) {
                // The Parcelable is cast without a type check, so this extra must hold an
                // AccountDetailsResponse.
                accountDetails = ((AccountDetailsResponse)(extras_.getParcelable("ACCOUNT_DATA_KEY")));
            }
            if (extras_.containsKey("PAYMENT_BUTTON_VISIBLE_KEY")) {
                paymentButtonVisible = (extras_.getBoolean("PAYMENT_BUTTON_VISIBLE_KEY"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Only the extras are refreshed; views already bound keep showing the old account until
        // they are bound again.
        super.setIntent(newIntent);
        injectExtras();
    }

}

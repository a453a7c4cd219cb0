package com.mobile.banking.core.ui.accounts.details;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.banking.core.AppResources;
import com.mobile.banking.core.data.model.servicesModel.accounts.details.AccountDetailsResponse;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the layout's views and reads intent extras through the androidannotations
 * HasViews and OnViewChangedListener contract.
 */
@SuppressLint("Registered")
public final class AccountDetailsActivity_ extends AccountDetailsActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap makes wasRecreated register this activity with injectionHelper, not
        // with whatever notifier was active.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Extras are read before super.onCreate, so accountDetails and paymentButtonVisible are
        // set before the base class runs.
        wasRecreated(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so later registrations elsewhere are unaffected.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which binds every field and then calls
        // setupViews.
        setContentView(AppResources.Layout.account_details_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void wasRecreated(Bundle savedInstanceState_) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    /**
     * Every setContentView variant notifies, so fields are rebound whatever way a layout is set.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    /**
     * setupViews is called only after every field below is assigned.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(AppResources.Id.toolbar);
        accountName = hasViews.internalFindViewById(AppResources.Id.accountName);
        accountNameSecondary = hasViews.internalFindViewById(AppResources.Id.accountName2);
        accountNumber = hasViews.internalFindViewById(AppResources.Id.accountNumber);
        accountNumberSecondary = hasViews.internalFindViewById(AppResources.Id.accountNumber2);
        iban = hasViews.internalFindViewById(AppResources.Id.iban);
        swift = hasViews.internalFindViewById(AppResources.Id.swift);
        grantedCreditLimit = hasViews.internalFindViewById(AppResources.Id.granted_credit_limit);
        expiryDate = hasViews.internalFindViewById(AppResources.Id.expiry_date);
        interestRate = hasViews.internalFindViewById(AppResources.Id.interest_rate);
        companyName = hasViews.internalFindViewById(AppResources.Id.companyName);
        companyNameSecondary = hasViews.internalFindViewById(AppResources.Id.companyName2);
        accountType = hasViews.internalFindViewById(AppResources.Id.account_type);
        dataLayout = hasViews.internalFindViewById(AppResources.Id.data_layout);
        pipeline = hasViews.internalFindViewById(AppResources.Id.pipeline);
        backButton = hasViews.internalFindViewById(AppResources.Id.backIccon);
        shareButton = hasViews.internalFindViewById(AppResources.Id.toolbarMenuIcon);
        buttonContainer = hasViews.internalFindViewById(AppResources.Id.button_container);
        grantedCreditLimitTitle = hasViews.internalFindViewById(AppResources.Id.granted_title);
        ibanTitle = hasViews.internalFindViewById(AppResources.Id.iban_title);
        swiftTitle = hasViews.internalFindViewById(AppResources.Id.swift_title);
        accountTypeTitle = hasViews.internalFindViewById(AppResources.Id.account_type_title);
        interestRateTitle = hasViews.internalFindViewById(AppResources.Id.interest_rate_title);
        separator1 = hasViews.internalFindViewById(AppResources.Id.line_separator_1);
        separator2 = hasViews.internalFindViewById(AppResources.Id.line_separator_2);
        separator3 = hasViews.internalFindViewById(AppResources.Id.line_separator_3);
        accountDataSection = hasViews.internalFindViewById(AppResources.Id.sectionAccountData);
        additionalInfoSection = hasViews.internalFindViewById(AppResources.Id.sectionAdditionalInformation);
        creditLimitSection = hasViews.internalFindViewById(AppResources.Id.sectionCreditLimit);
        accruedDebitInterest = (TextView) hasViews.internalFindViewById(AppResources.Id.accruedDebitInterest);
        accruedCreditInterest = (TextView) hasViews.internalFindViewById(AppResources.Id.accruedCreditInterest);
        todayHoldAmount = (TextView) hasViews.internalFindViewById(AppResources.Id.todayHoldAmount);
        yesterdayHoldAmount = (TextView) hasViews.internalFindViewById(AppResources.Id.yesterdayHoldAmount);
        savingPlus = (TextView) hasViews.internalFindViewById(AppResources.Id.savingPlus);
        otherHoldAmount = (TextView) hasViews.internalFindViewById(AppResources.Id.otherHoldAmount);
        branchAccountCode = (TextView) hasViews.internalFindViewById(AppResources.Id.branchAccountCode);
        accruedDebitInterestTitle = (TextView) hasViews.internalFindViewById(AppResources.Id.accruedDebitInterestTitle);
        accruedCreditInterestTitle = (TextView) hasViews.internalFindViewById(AppResources.Id.accruedCreditInterestTitle);
        todayHoldAmountTitle = (TextView) hasViews.internalFindViewById(AppResources.Id.todayHoldAmountTitle);
        yesterdayHoldAmountTitle = (TextView) hasViews.internalFindViewById(AppResources.Id.yesterdayHoldAmountTitle);
        savingPlusTitle = (TextView) hasViews.internalFindViewById(AppResources.Id.savingPlusTitle);
        otherHoldAmountTitle = (TextView) hasViews.internalFindViewById(AppResources.Id.otherHoldAmountTitle);
        branchAccountCodeTitle = (TextView) hasViews.internalFindViewById(AppResources.Id.branchAccountCodeTitle);
        accruedDebitInterestSeparator = (View) hasViews.internalFindViewById(AppResources.Id.accruedDebitInterestSeparator);
        accruedCreditInterestSeparator = (View) hasViews.internalFindViewById(AppResources.Id.accruedCreditInterestSeparator);
        todayHoldAmountSeparator = (View) hasViews.internalFindViewById(AppResources.Id.todayHoldAmountSeparator);
        yesterdayHoldAmountSeparator = (View) hasViews.internalFindViewById(AppResources.Id.yesterdayHoldAmountSeparator);
        savingPlusSeparator = (View) hasViews.internalFindViewById(AppResources.Id.savingPlusSeparator);
        otherHoldAmountSeparator = (View) hasViews.internalFindViewById(AppResources.Id.otherHoldAmountSeparator);
        accountTypeSeparator = (View) hasViews.internalFindViewById(AppResources.Id.account_type_separator);
        overlayView = hasViews.internalFindViewById(AppResources.Id.transparentView);
        customFieldsContainer = (LinearLayout) hasViews.internalFindViewById(AppResources.Id.customFieldsContainer);
        // The payment view is optional in the layout. Without it, no click handler is attached.
        View view = hasViews.internalFindViewById(AppResources.Id.payment);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    installCrashHandler();
                }

            }
            );
        }
        setupViews();
    }

    /**
     * Keys must match createIntent. A missing key leaves the field at its current value, which is
     * null or false on first creation.
     */
    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("ACCOUNT_DATA_KEY")) {
                accountDetails = ((AccountDetailsResponse)(extras_.getParcelable("ACCOUNT_DATA_KEY")));
            }
            if (extras_.containsKey("PAYMENT_BUTTON_VISIBLE_KEY")) {
                paymentButtonVisible = (extras_.getBoolean("PAYMENT_BUTTON_VISIBLE_KEY"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

}

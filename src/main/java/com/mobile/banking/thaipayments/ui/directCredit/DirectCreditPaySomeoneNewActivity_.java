package com.mobile.banking.thaipayments.ui.directCredit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputLayout;

import com.mobile.banking.resources.AppResources;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass that binds the views, click listeners and intent extras. Launch
 * intents have to target this class, not its parent.
 */
public final class DirectCreditPaySomeoneNewActivity_
        extends DirectCreditPaySomeoneNewActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Collects the listeners registered during onCreate. Each setContentView fires it so the view
     * fields get bound.
     */
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in only for the duration of super.onCreate, so
        // registrations made then land on this instance. The previous notifier is restored
        // afterwards. Extras are injected before super.onCreate, so the fields are set before the
        // base setup runs.
        OnViewChangedNotifier previousViewBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
        wasRecreated(savedInstanceState);

        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousViewBinder);
        // Set after the notifier is restored. This call triggers onViewChanged through viewBinder.
        setContentView(AppResources.LayoutIds.base_pay_someone_new_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void wasRecreated(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectExtras();
    }

    /**
     * All three setContentView overloads notify, so the view fields are rebound whenever the
     * content is replaced.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewBinder.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewBinder.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewBinder.notifyViewChanged((HasViews) this);
    }

    /**
     * Binds fields by id. An id missing from the layout leaves its field null, and click listeners
     * are attached only to views that are non-null.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        scrollView = ((ScrollView) finder.internalFindViewById(AppResources.ViewIds.mainContainer));
        backButton = ((ImageView) finder.internalFindViewById(AppResources.ViewIds.backIcon));
        nameInput = ((EditText) finder.internalFindViewById(AppResources.ViewIds.counterpartyNameInput));
        addressInput = ((EditText) finder.internalFindViewById(AppResources.ViewIds.counterpartyAddressInput));
        accountNumberInput = ((EditText) finder.internalFindViewById(AppResources.ViewIds.accountNumberInput));
        bankNameView = ((TextView) finder.internalFindViewById(AppResources.ViewIds.chooseCounterpartyBankName));
        branchNameView = ((TextView) finder.internalFindViewById(AppResources.ViewIds.chooseBankBranchName));
        accountNameView = ((TextView) finder.internalFindViewById(AppResources.ViewIds.counterpartyAccountName));
        bankBranchView = ((TextView) finder.internalFindViewById(AppResources.ViewIds.bankBranchName));
        addressInputLayout = ((TextInputLayout) finder.internalFindViewById(AppResources.ViewIds.counterpartyAddressInputLayout));
        accountNumberInputLayout = ((TextInputLayout) finder.internalFindViewById(AppResources.ViewIds.accountNumberInputLayout));
        nameInputLayout = ((TextInputLayout) finder.internalFindViewById(AppResources.ViewIds.counterpartyNameInputLayout));
        bankRipple = ((MaterialRippleLayout) finder.internalFindViewById(AppResources.ViewIds.chooseCounterpartyBankLayout));
        bankIcon = ((ImageView) finder.internalFindViewById(AppResources.ViewIds.selectCounterpartyBankIcon));
        branchRipple = ((MaterialRippleLayout) finder.internalFindViewById(AppResources.ViewIds.chooseBankBranchLayout));
        accountNameLayout = ((LinearLayout) finder.internalFindViewById(AppResources.ViewIds.accountNameLayout));
        bankBranchLayout = ((LinearLayout) finder.internalFindViewById(AppResources.ViewIds.bankBranchLayout));
        confirmButton = ((Button) finder.internalFindViewById(AppResources.ViewIds.confirmButton));
        confirmRipple = ((MaterialRippleLayout) finder.internalFindViewById(AppResources.ViewIds.confirmButtonRipple));

        {
            View view = finder.internalFindViewById(AppResources.ViewIds.counterpartyIcon);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearCachedData();
                    }
                });
            }
        }
        if (bankRipple != null) {
            bankRipple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    installCrashHandler();
                }
            });
        }
        if (branchRipple != null) {
            branchRipple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    crashConfig();
                }
            });
        }
        // The confirm button drives the two-step verify-then-return flow in
        // registerLogoutReceiver.
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    registerLogoutReceiver();
                }
            });
        }
        linkEditTextsLayouts();
    }

    /**
     * A field is overwritten only when its key is present. Missing keys, or a null extras bundle,
     * leave the current values unchanged.
     */
    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("SOMEONE_NEW_DATA_KEY")) {
                counterpartyData = ((CounterpartyResponse.Counterparty) extras_.getSerializable("SOMEONE_NEW_DATA_KEY"));
            }
            if (extras_.containsKey("COMPANY_ID_KEY")) {
                companyId = extras_.getString("COMPANY_ID_KEY");
            }
            if (extras_.containsKey("COUNTERPARTY_TYPE_KEY")) {
                counterpartyType = extras_.getString("COUNTERPARTY_TYPE_KEY");
            }
            if (extras_.containsKey("DEBITED_ACCOUNT_ID_KEY")) {
                debitedAccountId = extras_.getString("DEBITED_ACCOUNT_ID_KEY");
            }
            if (extras_.containsKey("SOMEONE_NEW_MODE_KEY")) {
                someoneNewMode = ((Boolean) extras_.getSerializable("SOMEONE_NEW_MODE_KEY"));
            }
            if (extras_.containsKey("SHOW_PAY_SOMEONE_NEW")) {
                showPaySomeoneNew = extras_.getBoolean("SHOW_PAY_SOMEONE_NEW");
            }
        }
    }


    /**
     * Re-reads the extras so that a replacement intent updates the injected fields.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }
}

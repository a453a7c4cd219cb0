/*
 * Subclass that wires DirectCreditPaySomeoneNewActivity to its layout through AndroidAnnotations
 * view binding. onCreate registers this instance with its own OnViewChangedNotifier and reads the
 * intent extras before super.onCreate, then sets the layout. Each setContentView override notifies
 * the binder, which calls onViewChanged to find views, attach click handlers and finally call
 * linkEditTextsLayouts. Extras are read again whenever the intent is replaced.
 */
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

import com.mobile.banking.resources.R;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DirectCreditPaySomeoneNewActivity_
        extends DirectCreditPaySomeoneNewActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Receives this activity's listener registration; notifying it after a layout is set triggers
     * onViewChanged.
     */
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so viewBinder is
        // made current during registration and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousViewBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
        // Extras are read before super.onCreate, so the fields are already set when the base
        // class's creation logic runs.
        wasRecreated(savedInstanceState);

        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousViewBinder);
        // Called after the previous notifier is restored; the setContentView override still
        // notifies viewBinder, where this instance is registered.
        setContentView(R.layout.base_pay_someone_new_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the binder look up views in this activity's own hierarchy.
        return findViewById(id);
    }

    private void wasRecreated(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three setContentView variants notify the binder, so views are bound whichever way
        // the content is set.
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

    @Override
    public void onViewChanged(HasViews finder) {
        // scrollView, backButton and nameInputLayout are assigned here along with the parent's
        // view fields; an id missing from the layout leaves its field null.
        scrollView = ((ScrollView) finder.internalFindViewById(R.id.mainContainer));
        backButton = ((ImageView) finder.internalFindViewById(R.id.backIcon));
        nameInput = ((EditText) finder.internalFindViewById(R.id.counterpartyNameInput));
        addressInput = ((EditText) finder.internalFindViewById(R.id.counterpartyAddressInput));
        accountNumberInput = ((EditText) finder.internalFindViewById(R.id.accountNumberInput));
        bankNameView = ((TextView) finder.internalFindViewById(R.id.chooseCounterpartyBankName));
        branchNameView = ((TextView) finder.internalFindViewById(R.id.chooseBankBranchName));
        accountNameView = ((TextView) finder.internalFindViewById(R.id.counterpartyAccountName));
        bankBranchView = ((TextView) finder.internalFindViewById(R.id.bankBranchName));
        addressInputLayout = ((TextInputLayout) finder.internalFindViewById(R.id.counterpartyAddressInputLayout));
        accountNumberInputLayout = ((TextInputLayout) finder.internalFindViewById(R.id.accountNumberInputLayout));
        nameInputLayout = ((TextInputLayout) finder.internalFindViewById(R.id.counterpartyNameInputLayout));
        bankRipple = ((MaterialRippleLayout) finder.internalFindViewById(R.id.chooseCounterpartyBankLayout));
        bankIcon = ((ImageView) finder.internalFindViewById(R.id.selectCounterpartyBankIcon));
        branchRipple = ((MaterialRippleLayout) finder.internalFindViewById(R.id.chooseBankBranchLayout));
        accountNameLayout = ((LinearLayout) finder.internalFindViewById(R.id.accountNameLayout));
        bankBranchLayout = ((LinearLayout) finder.internalFindViewById(R.id.bankBranchLayout));
        confirmButton = ((Button) finder.internalFindViewById(R.id.confirmButton));
        confirmRipple = ((MaterialRippleLayout) finder.internalFindViewById(R.id.confirmButtonRipple));

        {
            // This icon is looked up only to attach its click handler; it is not kept in a field.
            View view = finder.internalFindViewById(R.id.counterpartyIcon);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearCachedData();
                    }
                });
            }
        }
        // Each handler is attached only when its view exists: the bank row calls
        // installCrashHandler, the branch row calls crashConfig, and confirm calls
        // registerLogoutReceiver.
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
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    registerLogoutReceiver();
                }
            });
        }
        // Runs after every view field is assigned, because it copies those fields into the base
        // form's fields and then calls setupViews.
        linkEditTextsLayouts();
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, every field keeps its default. Each key is read only when present, so a
        // missing key never overwrites an earlier value.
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
                // The value that createIntent stored as a boolean comes back here as a Boolean
                // through getSerializable; if the key is missing, the field stays null.
                someoneNewMode = ((Boolean) extras_.getSerializable("SOMEONE_NEW_MODE_KEY"));
            }
            if (extras_.containsKey("SHOW_PAY_SOMEONE_NEW")) {
                showPaySomeoneNew = extras_.getBoolean("SHOW_PAY_SOMEONE_NEW");
            }
        }
    }


    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent reads the extras into the fields again; the views are not bound
        // again, so values already copied by linkEditTextsLayouts keep their old values.
        super.setIntent(newIntent);
        injectExtras();
    }
}

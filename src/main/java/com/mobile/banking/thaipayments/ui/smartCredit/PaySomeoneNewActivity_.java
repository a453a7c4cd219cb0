/*
 * Binds the layout's views and the launch intent's extras into the fields of PaySomeoneNewActivity
 * and wires its click handlers. In onCreate the extras are read and this object registers as view
 * listener before super.onCreate, with its own notifier swapped in only for that span;
 * setContentView then inflates the layout. Each setContentView override notifies the listener, so
 * onViewChanged binds every view, attaches the click handlers and finally calls onViewsBound.
 * setIntent re-reads the extras into the same fields.
 */
package com.mobile.banking.thaipayments.ui.smartCredit;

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

import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaySomeoneNewActivity_ extends PaySomeoneNewActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Held per instance so that setContentView notifies only this activity's listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped only around super.onCreate, so registration lands
        // on this instance's notifier, and the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are read before super.onCreate, so the fields already hold them when the layout
        // is set and onViewsBound copies them.
        wasRecreated(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout fires onViewChanged through the override below, which binds the
        // views.
        setContentView(com.mobile.banking.app.R.layout.base_pay_someone_new_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets onViewChanged look views up through HasViews; an id absent from the layout gives
        // null.
        return findViewById(id);
    }

    private void wasRecreated(Bundle bundle) {
        // Adds this activity as listener to the notifier current at that moment, which onCreate
        // has set to onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change rebinds the views and runs onViewsBound again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the field's type; an id missing from the layout leaves the field
        // null.
        mainContainer = ((ScrollView) hasViews.internalFindViewById(com.mobile.banking.app.R.id.mainContainer));
        backIcon = ((ImageView) hasViews.internalFindViewById(com.mobile.banking.app.R.id.backIcon));
        counterpartyNameInput = ((EditText) hasViews.internalFindViewById(com.mobile.banking.app.R.id.counterpartyNameInput));
        counterpartyAddressInput = ((EditText) hasViews.internalFindViewById(com.mobile.banking.app.R.id.counterpartyAddressInput));
        accountNumberInput = ((EditText) hasViews.internalFindViewById(com.mobile.banking.app.R.id.accountNumberInput));
        bankNameView = ((TextView) hasViews.internalFindViewById(com.mobile.banking.app.R.id.chooseCounterpartyBankName));
        branchNameView = ((TextView) hasViews.internalFindViewById(com.mobile.banking.app.R.id.chooseBankBranchName));
        accountNameView = ((TextView) hasViews.internalFindViewById(com.mobile.banking.app.R.id.counterpartyAccountName));
        bankBranchNameView = ((TextView) hasViews.internalFindViewById(com.mobile.banking.app.R.id.bankBranchName));
        addressInputLayout = ((TextInputLayout) hasViews.internalFindViewById(com.mobile.banking.app.R.id.counterpartyAddressInputLayout));
        accountNumberInputLayout = ((TextInputLayout) hasViews.internalFindViewById(com.mobile.banking.app.R.id.accountNumberInputLayout));
        // nameInputLayout is bound here as well; the name watcher and updateButtonState read its
        // error state.
        nameInputLayout = ((TextInputLayout) hasViews.internalFindViewById(com.mobile.banking.app.R.id.counterpartyNameInputLayout));
        bankLayout = ((MaterialRippleLayout) hasViews.internalFindViewById(com.mobile.banking.app.R.id.chooseCounterpartyBankLayout));
        bankIcon = ((ImageView) hasViews.internalFindViewById(com.mobile.banking.app.R.id.selectCounterpartyBankIcon));
        branchLayout = ((MaterialRippleLayout) hasViews.internalFindViewById(com.mobile.banking.app.R.id.chooseBankBranchLayout));
        accountNameLayout = ((LinearLayout) hasViews.internalFindViewById(com.mobile.banking.app.R.id.accountNameLayout));
        bankBranchLayout = ((LinearLayout) hasViews.internalFindViewById(com.mobile.banking.app.R.id.bankBranchLayout));
        confirmButton = ((Button) hasViews.internalFindViewById(com.mobile.banking.app.R.id.confirmButton));
        confirmButtonRipple = ((MaterialRippleLayout) hasViews.internalFindViewById(com.mobile.banking.app.R.id.confirmButtonRipple));
        branchIcon = ((ImageView) hasViews.internalFindViewById(com.mobile.banking.app.R.id.selectBankBranchIcon));
        View view_counterpartyIcon = hasViews.internalFindViewById(com.mobile.banking.app.R.id.counterpartyIcon);
        // Click handlers are attached only to views found in the layout.
        if (view_counterpartyIcon!= null) {
            view_counterpartyIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PaySomeoneNewActivity_.this.clearCachedData();
                }

            }
            );
        }
        // Tapping the bank row calls installCrashHandler, and tapping the branch row calls
        // crashConfig.
        if (bankLayout!= null) {
            bankLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PaySomeoneNewActivity_.this.installCrashHandler();
                }
            });
        }
        if (branchLayout!= null) {
            branchLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PaySomeoneNewActivity_.this.crashConfig();
                }

            }
            );
        }
        // Runs last, after all views and handlers are set, because it copies the bound views into
        // the base form fields and calls setupViews.
        onViewsBound();
    }


    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Each extra is read only if its key is present; an absent key leaves the field at its
        // default or at the value from an earlier intent. Example: a new intent without
        // COMPANY_ID_KEY keeps the old companyId.
        if (extras_!= null) {
            if (extras_.containsKey("SOMEONE_NEW_DATA_KEY")) {
                someoneNewData = ((CounterpartyResponse.Counterparty) extras_.getSerializable("SOMEONE_NEW_DATA_KEY"));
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
                // newIntent stores a primitive boolean, which the Bundle holds boxed, so reading
                // it as Serializable yields a Boolean.
                someoneNewMode = ((Boolean) extras_.getSerializable("SOMEONE_NEW_MODE_KEY"));
            }
            if (extras_.containsKey("SHOW_PAY_SOMEONE_NEW")) {
                showPaySomeoneNew = extras_.getBoolean("SHOW_PAY_SOMEONE_NEW");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only these fields are refreshed; the base fields that onViewsBound copied from them are
        // not reassigned here.
        readIntentExtras();
    }

}

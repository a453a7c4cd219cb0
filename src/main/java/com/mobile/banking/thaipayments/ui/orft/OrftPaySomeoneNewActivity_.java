/*
 * Subclass of OrftPaySomeoneNewActivity that loads the launch extras into its fields and binds
 * base_pay_someone_new_activity to its view fields. onCreate copies the extras through
 * stopLogoutService before the base onCreate, restores the previous notifier and then inflates the
 * layout. The setContentView overrides notify onViewChanged, which binds the views, attaches the
 * click handlers and finally calls onViewsInjected. Because onViewsInjected runs inside
 * setContentView, the extras it copies into the form are already present.
 */
package com.mobile.banking.thaipayments.ui.orft;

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

public final class OrftPaySomeoneNewActivity_ extends OrftPaySomeoneNewActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so that the registration in init_ attaches to it; the
        // old one is restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The extras are set but no view is bound while the base onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call reaches the override below and so triggers all the binding and
        // onViewsInjected.
        setContentView(R.layout.base_pay_someone_new_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        stopLogoutService();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the layout is installed, so the lookups find the new views; each further
        // setContentView repeats the binding and onViewsInjected.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mainContainer = ((ScrollView) hasViews.internalFindViewById(R.id.mainContainer));
        backIcon = ((ImageView) hasViews.internalFindViewById(R.id.backIcon));
        counterpartyNameInput = ((EditText) hasViews.internalFindViewById(R.id.counterpartyNameInput));
        counterpartyAddressInput = ((EditText) hasViews.internalFindViewById(R.id.counterpartyAddressInput));
        accountNumberInput = ((EditText) hasViews.internalFindViewById(R.id.accountNumberInput));
        chooseCounterpartyBankName = ((TextView) hasViews.internalFindViewById(R.id.chooseCounterpartyBankName));
        chooseBankBranchName = ((TextView) hasViews.internalFindViewById(R.id.chooseBankBranchName));
        counterpartyAccountName = ((TextView) hasViews.internalFindViewById(R.id.counterpartyAccountName));
        bankBranchName = ((TextView) hasViews.internalFindViewById(R.id.bankBranchName));
        counterpartyAddressInputLayout = ((TextInputLayout) hasViews.internalFindViewById(R.id.counterpartyAddressInputLayout));
        accountNumberInputLayout = ((TextInputLayout) hasViews.internalFindViewById(R.id.accountNumberInputLayout));
        // The counterpartyNameInputLayout view fills the inherited nameInputLayout, whose error
        // state refreshSession checks.
        nameInputLayout = ((TextInputLayout) hasViews.internalFindViewById(R.id.counterpartyNameInputLayout));
        chooseCounterpartyBankLayout = ((MaterialRippleLayout) hasViews.internalFindViewById(R.id.chooseCounterpartyBankLayout));
        selectCounterpartyBankIcon = ((ImageView) hasViews.internalFindViewById(R.id.selectCounterpartyBankIcon));
        chooseBankBranchLayout = ((MaterialRippleLayout) hasViews.internalFindViewById(R.id.chooseBankBranchLayout));
        accountNameLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.accountNameLayout));
        bankBranchLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.bankBranchLayout));
        confirmButton = ((Button) hasViews.internalFindViewById(R.id.confirmButton));
        confirmButtonRipple = ((MaterialRippleLayout) hasViews.internalFindViewById(R.id.confirmButtonRipple));
        // The counterparty icon is looked up only to attach its click handler, which calls
        // clearCachedData, and it is not kept in a field.
        View view_counterpartyIcon = hasViews.internalFindViewById(R.id.counterpartyIcon);
        if (view_counterpartyIcon != null) {
            view_counterpartyIcon.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrftPaySomeoneNewActivity_.this.clearCachedData();
                }

            }
            );
        }
        // Clicks on the bank chooser call installCrashHandler, on the branch chooser crashConfig,
        // and on confirm onConfirmClicked; a view missing from the layout gets no handler.
        if (chooseCounterpartyBankLayout!= null) {
            chooseCounterpartyBankLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrftPaySomeoneNewActivity_.this.installCrashHandler();
                }

            }
            );
        }
        if (chooseBankBranchLayout!= null) {
            chooseBankBranchLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrftPaySomeoneNewActivity_.this.crashConfig();
                }

            }
            );
        }
        if (confirmButton!= null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrftPaySomeoneNewActivity_.this.onConfirmClicked();
                }

            }
            );
        }
        // Runs after every field and handler above has been set, so onViewsInjected and the
        // setupViews call inside it see the bound views.
        onViewsInjected();
    }

    private void stopLogoutService() {
        // Only the keys present are copied. SOMEONE_NEW_MODE_KEY is read as a Boolean object, so
        // mSomeoneNewMode stays null when that key is absent, while mShowPaySomeoneNew keeps
        // false.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("SOMEONE_NEW_DATA_KEY")) {
                // Throws ClassCastException if the extra is not a Counterparty.
                mCounterparty = ((CounterpartyResponse.Counterparty) extras_.getSerializable("SOMEONE_NEW_DATA_KEY"));
            }
            if (extras_.containsKey("COMPANY_ID_KEY")) {
                mCompanyId = extras_.getString("COMPANY_ID_KEY");
            }
            if (extras_.containsKey("COUNTERPARTY_TYPE_KEY")) {
                mCounterpartyType = extras_.getString("COUNTERPARTY_TYPE_KEY");
            }
            if (extras_.containsKey("DEBITED_ACCOUNT_ID_KEY")) {
                mDebitedAccountId = extras_.getString("DEBITED_ACCOUNT_ID_KEY");
            }
            if (extras_.containsKey("SOMEONE_NEW_MODE_KEY")) {
                mSomeoneNewMode = ((Boolean) extras_.getSerializable("SOMEONE_NEW_MODE_KEY"));
            }
            if (extras_.containsKey("SHOW_PAY_SOMEONE_NEW")) {
                mShowPaySomeoneNew = extras_.getBoolean("SHOW_PAY_SOMEONE_NEW");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras from a new intent but does not rerun onViewsInjected, so the base
        // form keeps the values copied at creation.
        stopLogoutService();
    }

}

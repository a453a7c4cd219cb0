/*
 * A form for entering or editing a new payee (name, account number and bank) that returns the
 * result to its caller as a Counterparty. OrftPaySomeoneNewActivity_ binds the views and reads the
 * extras, and then onViewsInjected points the base form at them. When the base calls
 * onSingleTypeAvailable, it shows the bank chooser, computes the confirm state, prefills from a
 * passed counterparty and attaches the name watcher. A bank chosen through request 300 or a
 * counterparty picked through request 43245 comes back in onActivityResult, and confirming builds
 * a Counterparty from the inputs and finishes with RESULT_OK.
 */
package com.mobile.banking.thaipayments.ui.orft;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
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
import com.mobile.banking.core.util.data.SimpleItemModel;
import com.mobile.banking.core.util.e.SimpleTextWatcher;
import com.mobile.banking.core.util.text.ExtendedCharFilter;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.thaipayments.ui.base.newPayment.ThaiPaySomeoneNewActivity;

import javax.inject.Inject;

public  class OrftPaySomeoneNewActivity extends ThaiPaySomeoneNewActivity {
    /**
     * Injected through javax.inject and called by the name watcher, so it has to be injected
     * before any name is typed.
     */
    @Inject
    ExtendedCharFilter mNameValidator;
    /**
     * Id of the prefilled counterparty, sent back unchanged on submit; it stays null for a payee
     * entered from scratch.
     */
    private String mId;
    /**
     * Becomes true once a bank is known, either from the prefilled counterparty or from the bank
     * picker; it is one of the conditions for enabling confirm.
     */
    private boolean mBankSet;

    // Bound by OrftPaySomeoneNewActivity_ from base_pay_someone_new_activity.
    ScrollView mainContainer;
    ImageView backIcon;
    EditText counterpartyNameInput;
    EditText counterpartyAddressInput;
    EditText accountNumberInput;
    TextView chooseCounterpartyBankName;
    TextView chooseBankBranchName;
    TextView counterpartyAccountName;
    TextView bankBranchName;
    TextInputLayout counterpartyAddressInputLayout;
    TextInputLayout accountNumberInputLayout;
    MaterialRippleLayout chooseCounterpartyBankLayout;
    ImageView selectCounterpartyBankIcon;
    MaterialRippleLayout chooseBankBranchLayout;
    LinearLayout accountNameLayout;
    LinearLayout bankBranchLayout;
    Button confirmButton;
    MaterialRippleLayout confirmButtonRipple;

    // Filled by OrftPaySomeoneNewActivity_ from the extras written in createIntent.
    CounterpartyResponse.Counterparty mCounterparty;
    String mCompanyId;
    String mCounterpartyType;
    String mDebitedAccountId;
    Boolean mSomeoneNewMode;
    boolean mShowPaySomeoneNew;

    public static Intent createIntent(Context context,
                                      CounterpartyResponse.Counterparty someoneNewData, String companyId, String
                                              counterpartyType, String debitedAccountId, boolean someoneNewMode, boolean showPaySomeoneNew) {
        // Starts the binding subclass rather than this class, so that the views and these extras
        // get loaded; each key must match the one read in that subclass's stopLogoutService.
        Intent intent = new Intent(context, OrftPaySomeoneNewActivity_.class);
        intent.putExtra("SOMEONE_NEW_DATA_KEY", someoneNewData);
        intent.putExtra("COMPANY_ID_KEY", companyId);
        intent.putExtra("COUNTERPARTY_TYPE_KEY", counterpartyType);
        intent.putExtra("DEBITED_ACCOUNT_ID_KEY", debitedAccountId);
        intent.putExtra("SOMEONE_NEW_MODE_KEY", someoneNewMode);
        intent.putExtra("SHOW_PAY_SOMEONE_NEW", showPaySomeoneNew);
        return intent;
    }


    @Override
    protected void onSingleTypeAvailable() {
        // The order matters. refreshSession sets the confirm state and hides the account name row,
        // and startLogoutWatch may then override both from a prefilled counterparty. The name
        // watcher is attached last, so the prefill's setText calls do not run validation.
        showBankSelection();
        refreshSession();
        startLogoutWatch();
        linkEditTexts();
    }

    /**
     * Called by OrftPaySomeoneNewActivity_ once every view is bound. The form base works on its own
     * view and state fields, so they are pointed at the bound views and at the intent extras
     * (the payment type is kept in accountNumber, the debited account in title) before the form
     * is set up.
     */
    protected void onViewsInjected() {
        scrollView = mainContainer;
        backButton = backIcon;
        nameField = counterpartyNameInput;
        titleField = counterpartyAddressInput;
        accountField = accountNumberInput;
        nameLabel = chooseCounterpartyBankName;
        accountLabel = chooseBankBranchName;
        titleLabel = counterpartyAccountName;
        addressLabel = bankBranchName;
        titleInputLayout = counterpartyAddressInputLayout;
        accountInputLayout = accountNumberInputLayout;
        nameRipple = chooseCounterpartyBankLayout;
        clearIcon = selectCounterpartyBankIcon;
        lookupRipple = chooseBankBranchLayout;
        contentContainer = accountNameLayout;
        detailsContainer = bankBranchLayout;
        submitButton = confirmButton;
        submitRipple = confirmButtonRipple;
        paymentAccount = mCounterparty;
        currency = mCompanyId;
        accountNumber = mCounterpartyType;
        title = mDebitedAccountId;
        hintsEnabled = mSomeoneNewMode;
        editable = mShowPaySomeoneNew;
        setupViews();
    }

    private void showBankSelection() {
        chooseCounterpartyBankLayout.setVisibility(View.VISIBLE);
        confirmButton.setText(R.string.all_apply);
    }

    @Override
    protected void refreshSession() {
        // Example: with a name and an account entered but no bank picked, mBankSet is false, so
        // both the button and its ripple stay disabled; an enabled error on nameInputLayout also
        // blocks it.
        if (hasName && hasAccount && mBankSet && !nameInputLayout.isErrorEnabled()) {
            confirmButton.setEnabled(true);
            confirmButtonRipple.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
            confirmButtonRipple.setEnabled(false);
        }
        // Every call resets to the state without an account name: bank icon visible, bank chooser
        // enabled and the account name row gone.
        setBankFieldsVisible(false);
    }

    private void setBankFieldsVisible(boolean isVisible) {
        // true marks a known counterparty (select icon hidden, bank chooser disabled, account name
        // row shown), and false is the reverse.
        selectCounterpartyBankIcon.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        chooseCounterpartyBankLayout.setEnabled(!isVisible);

        accountNameLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    private void startLogoutWatch() {
        // Only a counterparty passed in SOMEONE_NEW_DATA_KEY prefills the form; without one, the
        // inputs and flags stay as they were.
        if (mCounterparty != null) {

            // Hint animation is off while the text is set programmatically and is turned back on
            // at the end.
            setHintsAnimated(false);
            counterpartyNameInput.setText(mCounterparty.getName());
            accountNumberInput.setText(mCounterparty.getAccountNumber());
            chooseCounterpartyBankName.setText(mCounterparty.getBankName());
            mId = mCounterparty.getId();
            selectedBank = SimpleItemModel.builder()
                    .withItemId(mCounterparty.getBankId())
                    .withItemName(mCounterparty.getBankName())
                    .build();
            counterpartyAccountName.setText(mCounterparty.getAccountName());

            // Marks all three inputs as present so that confirm is enabled straight away, without
            // waiting for edits.
            hasName = true;
            hasAccount = true;
            mBankSet = true;
            confirmButton.setText(R.string.all_apply);
            confirmButton.setEnabled(true);
            confirmButtonRipple.setEnabled(true);
            setBankFieldsVisible(true);
            setHintsAnimated(true);

        }
    }

    private void linkEditTexts() {
        counterpartyNameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text skips the validator, so clearing the name keeps whatever error state
                // it had; refreshSession still runs on every change.
                if (s.length() > 0) {

                    boolean isError = !mNameValidator.isValid(s.toString());
                    setFieldError(isError, nameInputLayout, getString(R.string.all_date_validator_error_message));
                }
                refreshSession();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes other than 300 and 43245, and result codes not handled below, are ignored.
        switch (requestCode) {
            // bank picker
            case 300:
                if (resultCode == RESULT_OK) {
                    // A null item keeps the previous bank, but refreshSession runs on any
                    // RESULT_OK.
                    SimpleItemModel pickedBank = data.getParcelableExtra("BANK_ITEM");
                    if (pickedBank != null) {
                        selectedBank = pickedBank;

                        chooseCounterpartyBankName.setText(selectedBank.getItemName());
                        mBankSet = true;
                    }
                    refreshSession();
                }
                break;
            // counterparty selection; result code 1 resets the form
            case 43245:
                if (resultCode == RESULT_OK) {
                    // The picked counterparty, or the someone-new data when none was picked, is
                    // forwarded to this activity's caller with RESULT_OK, and this screen
                    // finishes.
                    Intent intent = new Intent();
                    if (data.getSerializableExtra("SELECTED_COUNTERPARTY_KEY") != null)
                        intent.putExtra("SELECTED_COUNTERPARTY_KEY", data.getSerializableExtra("SELECTED_COUNTERPARTY_KEY"));
                    else
                        intent.putExtra("SOMEONE_NEW_DATA_KEY", data.getSerializableExtra("SOMEONE_NEW_DATA_KEY"));
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (resultCode == 1) {
                    clearCounterpartyFields();
                }
        }
    }

    private void clearCounterpartyFields() {
        // Resets the inputs, the bank choice and the three presence flags, and hides the account
        // name row.
        counterpartyNameInput.setText("");
        accountNumberInput.setText("");
        chooseCounterpartyBankName.setText(getString(R.string.accounts_groups_button_choose));
        chooseBankBranchName.setText("");
        counterpartyAccountName.setText("");
        selectedBank = null;
        hasName = false;
        hasAccount = false;
        mBankSet = false;
        setBankFieldsVisible(false);
    }

    public void onConfirmClicked() {
        // ClickGuard can block a click, in which case nothing is submitted and the screen stays
        // open.
        if (ClickGuard.isBlocked()) {
            return;
        }

        submitSomeoneNew();
    }

    private void submitSomeoneNew() {
        // selectedBank must be non-null here; in the paths shown it is set whenever mBankSet
        // becomes true. companyId comes only from a prefilled counterparty and is null otherwise,
        // and the name and account number are taken untrimmed.
        CounterpartyResponse.Counterparty result = CounterpartyResponse.Counterparty.builder()
                .withCompanyId(mCounterparty != null ? mCounterparty.getCompanyId() : null)
                .withName((counterpartyNameInput.getText().toString()))
                .withAccountNumber((accountNumberInput.getText().toString()))
                .withBankId((selectedBank.getItemId()))
                .withBankName((selectedBank.getItemName()))
                .withId(mId)
                .withAccountName(counterpartyAccountName.getText().toString())
                .build();

        Intent intent = new Intent();
        intent.putExtra("SOMEONE_NEW_DATA_KEY", result);
        setResult(RESULT_OK, intent);
        finish();
    }
}

/*
 * Form for entering a new direct-credit counterparty: it verifies the account number with the
 * server and returns the verified counterparty to the caller. Callers start it through
 * createIntent, which targets DirectCreditPaySomeoneNewActivity_, so views and extras are bound
 * before linkEditTextsLayouts hands them to the base form. The confirm button works in two stages.
 * The first press calls requestVerification, whose success shows the returned names and switches
 * the button to apply; the next press finishes with the counterparty. verifyPending holds that
 * stage, and refreshSession resets it whenever the name changes.
 */
package com.mobile.banking.thaipayments.ui.directCredit;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputLayout;

import com.mobile.banking.resources.R;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.util.text.ExtendedCharFilter;
import com.mobile.banking.core.util.e.SimpleTextWatcher;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccount;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.thaipayments.ui.base.newPayment.ThaiPaySomeoneNewActivity;

import javax.inject.Inject;

public class DirectCreditPaySomeoneNewActivity
        extends ThaiPaySomeoneNewActivity {

    /**
     * Checks the name's characters; an invalid non-empty name puts an error on nameInputLayout,
     * and that error keeps confirm disabled in refreshSession.
     */
    @Inject
    ExtendedCharFilter validator;

    /**
     * True once the button shows apply, either after a verification succeeds or when a passed-in
     * counterparty is prefilled; while false, the next confirm press verifies instead of
     * returning.
     */
    private boolean verifyPending;
    /**
     * Holds the bank name from the last successful verification and becomes the returned
     * counterparty's bank name; it stays null until a verification succeeds.
     */
    private String verificationToken;

    // Bound by DirectCreditPaySomeoneNewActivity_ from base_pay_someone_new_activity.
    EditText nameInput;
    EditText addressInput;
    EditText accountNumberInput;
    TextView bankNameView;
    TextView branchNameView;
    TextView accountNameView;
    TextView bankBranchView;
    TextInputLayout addressInputLayout;
    TextInputLayout accountNumberInputLayout;
    MaterialRippleLayout bankRipple;
    ImageView bankIcon;
    MaterialRippleLayout branchRipple;
    LinearLayout accountNameLayout;
    LinearLayout bankBranchLayout;
    Button confirmButton;
    MaterialRippleLayout confirmRipple;

    // Filled by DirectCreditPaySomeoneNewActivity_ from the extras written in createIntent.
    CounterpartyResponse.Counterparty counterpartyData;
    String companyId;
    String counterpartyType;
    String debitedAccountId;
    Boolean someoneNewMode;
    boolean showPaySomeoneNew;


    /**
     * Targets the underscore subclass rather than this class, because only that subclass binds the
     * views and reads these extras; the six keys must stay in step with its injectExtras.
     */
    public static Intent createIntent(Context context, CounterpartyResponse.Counterparty counterpartyData, String companyId, String counterpartyType, String debitedAccountId, boolean someoneNewMode, boolean showPaySomeoneNew) {
        Intent intent = new Intent(context, DirectCreditPaySomeoneNewActivity_.class);
        intent.putExtra("SOMEONE_NEW_DATA_KEY", counterpartyData);
        intent.putExtra("COMPANY_ID_KEY", companyId);
        intent.putExtra("COUNTERPARTY_TYPE_KEY", counterpartyType);
        intent.putExtra("DEBITED_ACCOUNT_ID_KEY", debitedAccountId);
        intent.putExtra("SOMEONE_NEW_MODE_KEY", someoneNewMode);
        intent.putExtra("SHOW_PAY_SOMEONE_NEW", showPaySomeoneNew);
        return intent;
    }

    /**
     * Called by DirectCreditPaySomeoneNewActivity_ once every view is bound. The form base works on
     * its own view and state fields, so they are pointed at the bound views and at the intent
     * extras (the payment type is kept in accountNumber, the debited account in title) before the
     * form is set up.
     */
    protected void linkEditTextsLayouts() {
        nameField = nameInput;
        titleField = addressInput;
        accountField = accountNumberInput;
        nameLabel = bankNameView;
        accountLabel = branchNameView;
        titleLabel = accountNameView;
        addressLabel = bankBranchView;
        titleInputLayout = addressInputLayout;
        accountInputLayout = accountNumberInputLayout;
        nameRipple = bankRipple;
        clearIcon = bankIcon;
        lookupRipple = branchRipple;
        contentContainer = accountNameLayout;
        detailsContainer = bankBranchLayout;
        submitButton = confirmButton;
        submitRipple = confirmRipple;
        paymentAccount = counterpartyData;
        currency = companyId;
        accountNumber = counterpartyType;
        title = debitedAccountId;
        hintsEnabled = someoneNewMode;
        editable = showPaySomeoneNew;
        setupViews();
    }

    /**
     * Sets the verify label, computes the button state, then prefills a passed-in counterparty.
     * The name watcher is added last so that the setText calls in startLogoutWatch do not reach it
     * and do not clear verifyPending.
     */
    @Override
    protected void onSingleTypeAvailable() {
        stopLogoutService();
        refreshSession();
        startLogoutWatch();
        linkEditTexts();
    }

    private void stopLogoutService() {
        confirmButton.setText(R.string.direct_credit_verify);
    }

    @Override
    protected void refreshSession() {
        // Any call here drops a pending apply, so an edited name must be verified again.
        if (verifyPending) {
            confirmButton.setText(R.string.direct_credit_verify);
            verifyPending = false;
        }

        // Confirm is enabled only when both a name and an account are present and the name layout
        // shows no error; the ripple always follows the button's state.
        if (hasName && hasAccount && !nameInputLayout.isErrorEnabled()) {
            confirmButton.setEnabled(true);
            confirmRipple.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
            confirmRipple.setEnabled(false);
        }

        // The account and branch rows are shown again only by applyAccountDetails.
        setLayoutsVisible(false, false);
    }

    private void setLayoutsVisible(boolean accountName, boolean bankBranch) {
        bankBranchLayout.setVisibility(
                bankBranch
                        ? View.VISIBLE
                        : View.GONE);

        accountNameLayout.setVisibility(
                accountName
                        ? View.VISIBLE
                        : View.GONE);
    }

    private void startLogoutWatch() {
        // Without a counterparty extra the form stays empty.
        if (counterpartyData != null) {
            this.setHintsAnimated(false);

            nameInput.setText(counterpartyData.getName());
            accountNumberInput.setText(counterpartyData.getAccountNumber());

            // Verification starts for the prefilled account, but the flag and the apply label are
            // set at once without waiting for its result, so an immediate press returns the
            // counterparty.
            requestVerification();

            hasName = true;
            hasAccount = true;
            verifyPending = true;
            confirmButton.setText(R.string.all_apply);
            confirmButton.setEnabled(true);
            confirmRipple.setEnabled(true);
        }
    }

    private void linkEditTexts() {
        nameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // An empty name skips validation, which leaves any earlier error on the layout as
                // it was.
                if (editable.length() > 0) {
                    setFieldError(
                            !validator.isValid(editable.toString()),
                            nameInputLayout,
                            getString(R.string.all_date_validator_error_message));
                }

                refreshSession();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any request code other than 43245 are ignored here.
        if (requestCode != 43245) {
            return;
        }

        // The picked result is passed through: a selected existing counterparty if one is present,
        // otherwise the new-counterparty data, and this screen then closes with it.
        if (resultCode == RESULT_OK) {
            Intent result = new Intent();
            if (data.getSerializableExtra("SELECTED_COUNTERPARTY_KEY") != null) {
                result.putExtra(
                        "SELECTED_COUNTERPARTY_KEY",
                        data.getSerializableExtra("SELECTED_COUNTERPARTY_KEY"));
            } else {
                result.putExtra(
                        "SOMEONE_NEW_DATA_KEY",
                        data.getSerializableExtra("SOMEONE_NEW_DATA_KEY"));
            }
            setResult(RESULT_OK, result);
            finish();
        } else if (resultCode == 1) {
            clearFields();
        }
    }

    /**
     * Clears the texts and flags, so hasName and hasAccount are false and the next confirm press
     * would verify again.
     */
    private void clearFields() {
        nameInput.setText("");

        accountNumberInput.setText("");
        bankBranchView.setText("");
        accountNameView.setText("");

        hasName = false;
        hasAccount = false;
        verifyPending = false;

        setLayoutsVisible(false, false);
    }

    public void registerLogoutReceiver() {
        // Presses are dropped while ClickGuard reports blocked.
        if (ClickGuard.isBlocked()) {
            return;
        }

        // the account is verified first; a second press returns the verified counterparty
        if (!verifyPending) {
            requestVerification();
        } else {
            // The id comes from the passed-in counterparty when one exists and is null for a
            // brand-new entry; the verified names are read back from the views.
            CounterpartyResponse.Counterparty counterparty = CounterpartyResponse.Counterparty.builder()
                    .withId(counterpartyData != null ? counterpartyData.getId() : null)
                    .withName(nameInput.getText().toString())
                    .withAccountNumber(accountNumberInput.getText().toString())
                    .withBankName(verificationToken)
                    .withBankBranchName(bankBranchView.getText().toString())
                    .withAccountName(accountNameView.getText().toString())
                    .build();

            Intent intent = new Intent();
            intent.putExtra(
                    "SOMEONE_NEW_DATA_KEY",
                    counterparty);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Loading stays shown until applyAccountDetails hides it, or the 422 branch of
     * onVerificationError does; other errors go to onError. The request sends the form DTO, the
     * counterparty type extra, the profile's company id and the typed account number, with the
     * last three arguments null.
     */
    private void requestVerification() {
        showLoading();

        getDataComponent().subscribe(paymentRepository.requestTransfer(paymentFormDto, counterpartyType, contactRepository.getProfileData().getPersonalData().getCompanyId(), accountNumberInput.getText().toString(), null, null, null),
        this::applyAccountDetails,
        this::onVerificationError);
    }

    private void applyAccountDetails(BankAccount response) {
        confirmButton.setText(R.string.all_apply);

        String accountName = response.getAccountName();
        String branchName = response.getBranchName();
        this.verificationToken = response.getBankName();

        this.bankBranchView.setText(branchName);
        this.accountNameView.setText(accountName);

        // Each row is shown only for a non-null value. For example, account name "A" with a null
        // branch shows the account-name row and hides the branch row.
        setLayoutsVisible(accountName != null, branchName != null);

        this.verifyPending = true;
        hideLoading();
    }

    /**
     * Follows the same rule as DirectCreditErrorHandlerKt.handleAccountError: only a 422 with
     * payments.unknown-account-number becomes a snackbar.
     */
    private void onVerificationError(HttpException errorMessage) {
        if (errorMessage.getCode() == 422
                && "payments.unknown-account-number".equals(errorMessage.getErrorMessage())) {
            this.hideLoading();
            showErrorSnackbar(getString(R.string.direct_credit_account_verification_error));
        } else {
            this.onError(errorMessage);
        }
    }

}

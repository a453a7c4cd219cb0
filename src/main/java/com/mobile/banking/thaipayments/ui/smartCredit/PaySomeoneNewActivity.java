/*
 * Collects a payee's name, account number, bank, branch and, for extended counterparty types, a
 * one-line address, then returns the result as a Counterparty in the activity result. Once views
 * are bound, onSingleTypeAvailable attaches the text watchers, fills the form from any passed-in
 * counterparty and wires the confirm button. Bank and branch pickers report back through
 * onActivityResult. Every input change, picker result or reset ends in updateButtonState, which
 * gates confirm on the has* and selection flags and on the input layouts' error states. Picking a
 * new bank clears a chosen branch, so the branch must be picked again.
 */
package com.mobile.banking.thaipayments.ui.smartCredit;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputLayout;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.common.Address;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse.Counterparty;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.data.SimpleItemModel;
import com.mobile.banking.core.util.e.SimpleTextWatcher;
import com.mobile.banking.core.util.text.BasicCharFilter;
import com.mobile.banking.core.util.text.ExtendedCharFilter;
import com.mobile.banking.core.util.text.UnsupportedCharFilter;
import com.mobile.banking.core.util.views.SafeClickListener;
import com.mobile.banking.thaipayments.ui.base.newPayment.ThaiPaySomeoneNewActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PaySomeoneNewActivity extends ThaiPaySomeoneNewActivity {

    /**
     * Tinted light grey while branch picking is disabled and untinted when it is enabled;
     * PaySomeoneNewActivity_ binds it along with the views below.
     */
    protected ImageView branchIcon;

    // Bound by PaySomeoneNewActivity_ from base_pay_someone_new_activity.
    ScrollView mainContainer;
    ImageView backIcon;
    EditText counterpartyNameInput;
    EditText counterpartyAddressInput;
    EditText accountNumberInput;
    TextView bankNameView;
    TextView branchNameView;
    TextView accountNameView;
    TextView bankBranchNameView;
    TextInputLayout addressInputLayout;
    TextInputLayout accountNumberInputLayout;
    MaterialRippleLayout bankLayout;
    ImageView bankIcon;
    MaterialRippleLayout branchLayout;
    LinearLayout accountNameLayout;
    LinearLayout bankBranchLayout;
    Button confirmButton;
    MaterialRippleLayout confirmButtonRipple;

    // Filled by PaySomeoneNewActivity_ from the extras written in newIntent.
    Counterparty someoneNewData;
    String companyId;
    String counterpartyType;
    String debitedAccountId;
    /**
     * Boxed because PaySomeoneNewActivity_ reads it back with getSerializable; it stays null if
     * the intent lacks that extra.
     */
    Boolean someoneNewMode;
    /**
     * Stays false when the extra is absent; when true, populateFromData unlocks branch picking for
     * prefilled data.
     */
    boolean showPaySomeoneNew;

    /**
     * nameValidator checks the name for non-extended types; addressValidator checks the address
     * and, for extended types, the name too.
     */
    @Inject ExtendedCharFilter nameValidator;
    @Inject BasicCharFilter addressValidator;
    @Inject AddressFormatter formatter;
    /**
     * The confirm button needs both flags true, together with hasName and hasAccount.
     */
    private boolean bankSelected;
    private boolean branchSelected;

    /**
     * Creates an Intent with the provided data
     */
    public static Intent newIntent(Context context, Counterparty someoneNewData,
                                   String companyId, String counterpartyType, String debitedAccountId,
                                   boolean someoneNewMode, boolean showPaySomeoneNew) {
        // Targets PaySomeoneNewActivity_, whose readIntentExtras reads these same key strings
        // back, so a key changed here must change there as well.
        Intent i = new Intent(context, PaySomeoneNewActivity_.class);
        i.putExtra("SOMEONE_NEW_DATA_KEY", someoneNewData);
        i.putExtra("COMPANY_ID_KEY", companyId);
        i.putExtra("COUNTERPARTY_TYPE_KEY", counterpartyType);
        i.putExtra("DEBITED_ACCOUNT_ID_KEY", debitedAccountId);
        i.putExtra("SOMEONE_NEW_MODE_KEY", someoneNewMode);
        i.putExtra("SHOW_PAY_SOMEONE_NEW", showPaySomeoneNew);
        return i;
    }

    /**
     * Called by PaySomeoneNewActivity_ once every view is bound. The form base works on its own
     * view and state fields, so they are pointed at the bound views and at the intent extras (the
     * payment type is kept in accountNumber, the debited account in title) before the form is set
     * up. The form uses the base's flags: hasName, hasAccount and hasAddress follow the name,
     * account and address inputs, and hasTitle keeps the required-field errors off while the
     * texts are reset.
     */
    protected void onViewsBound() {
        scrollView = mainContainer;
        backButton = backIcon;
        nameField = counterpartyNameInput;
        titleField = counterpartyAddressInput;
        accountField = accountNumberInput;
        nameLabel = bankNameView;
        accountLabel = branchNameView;
        titleLabel = accountNameView;
        addressLabel = bankBranchNameView;
        titleInputLayout = addressInputLayout;
        accountInputLayout = accountNumberInputLayout;
        nameRipple = bankLayout;
        clearIcon = bankIcon;
        lookupRipple = branchLayout;
        contentContainer = accountNameLayout;
        detailsContainer = bankBranchLayout;
        submitButton = confirmButton;
        submitRipple = confirmButtonRipple;
        paymentAccount = someoneNewData;
        currency = companyId;
        accountNumber = counterpartyType;
        title = debitedAccountId;
        hintsEnabled = someoneNewMode;
        editable = showPaySomeoneNew;
        setupViews();
    }

    @Override
    protected void refreshSession() {
        // Only re-evaluates the confirm button; no other state is touched here.
        updateButtonState();
    }

    @Override
    protected void onSingleTypeAvailable() {
        // Order matters: watchers are attached before populateFromData so its setText calls run
        // validation, branch picking is disabled first so populateFromData can re-enable it, and
        // the click handler is set after the form is filled.
        stopLogoutService();
        updateButtonState();
        populateFromData();
        registerLogoutReceiver();
    }

    private void registerLogoutReceiver() {
        // Confirm builds and returns the counterparty via submitResult; the button only reacts
        // once updateButtonState has enabled it.
        confirmButton.setOnClickListener((SafeClickListener) this::submitResult);
    }

    private void stopLogoutService() {
        bankLayout.setVisibility(View.VISIBLE);
        branchLayout.setVisibility(View.VISIBLE);
        // Branch picking starts disabled; it is re-enabled by a bank result, or by
        // populateFromData when showPaySomeoneNew is true.
        disableBranchSelection();
        startLogoutWatch();
        linkEditTexts();
    }

    private void startLogoutWatch() {
        counterpartyNameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text skips validation, so no setFieldError call is made, but the button
                // state is still recomputed.
                if (s.length() > 0) {
                    // Extended types check the name with addressValidator, other types with
                    // nameValidator; both report through nameInputLayout, whose error state
                    // updateButtonState reads.
                    if (thaiPaymentRules.isExtendedType(counterpartyType)) {
                        setFieldError(
                                !addressValidator.isValid(s.toString()),
                                nameInputLayout,
                                getString(R.string.all_date_validator_error_message)
                        );
                    } else {
                        setFieldError(
                                !nameValidator.isValid(s.toString()),
                                nameInputLayout,
                                getString(R.string.all_date_validator_error_message)
                        );
                    }
                }

                updateButtonState();
            }
        });
    }

    private void linkEditTexts() {
        // Only extended types show and validate the address; for other types the field gets no
        // filters or watcher here, and updateButtonState does not look at it.
        if (thaiPaymentRules.isExtendedType(counterpartyType)) {
            addressInputLayout.setVisibility(View.VISIBLE);

            // setFilters replaces any filters already on the field; LengthFilter caps the address
            // at 70 characters, cutting longer input on entry.
            counterpartyAddressInput.setFilters(new InputFilter[]{
                    new UnsupportedCharFilter(),
                    new InputFilter.LengthFilter(70)
            });
            counterpartyAddressInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        // addressInputLayout's error state feeds the extended-type check in
                        // updateButtonState.
                        setFieldError(
                                !addressValidator.isValid(s.toString()),
                                addressInputLayout, getString(R.string.all_date_validator_error_message));
                    }

                    updateButtonState();
                }
            });
        }
    }

    private void populateFromData() {
        // With no passed-in counterparty the form stays empty and every flag keeps its value.
        if (someoneNewData != null) {
            // Hint animation is off while the fields are filled and is turned back on at the end.
            setHintsAnimated(false);
            // A counterparty with an empty branch name counts as having no branch: the label shows
            // the choose text and confirm stays off until a branch result arrives, even though
            // bankSelected becomes true below.
            branchSelected = !TextUtils.isEmpty(someoneNewData.getBankBranchName());
            hasAddress = formatter.hasAddressLines(someoneNewData.getAddress());

            // These setText calls fire the watchers from startLogoutWatch, which validate and call
            // updateButtonState before hasName and hasAccount are set; the final updateButtonState
            // call below settles the state.
            counterpartyNameInput.setText(someoneNewData.getName());
            accountNumberInput.setText(someoneNewData.getAccountNumber());

            bankNameView.setText(someoneNewData.getBankName());
            branchNameView.setText(branchSelected ? someoneNewData.getBankBranchName() :
                    getString(R.string.accounts_groups_button_choose));
            if (showPaySomeoneNew) {
                enableBranchSelection();
            }

            if (thaiPaymentRules.isExtendedType(counterpartyType)) {
                // Only the first address line goes into the single-line field; an address without
                // lines gives an empty field.
                counterpartyAddressInput.setText(hasAddress ?
                        formatter.getFirstLine(someoneNewData.getAddress()) : "");
            }

            selectedBank = SimpleItemModel.builder()
                    .withItemId(someoneNewData.getBankId())
                    .withItemName(someoneNewData.getBankName())
                    .build();
            // selectedBranch is built even when the branch name is empty, taking its id and name
            // straight from the counterparty.
            selectedBranch = SimpleItemModel.builder()
                    .withItemId(someoneNewData.getBankBranchId())
                    .withItemName(someoneNewData.getBankBranchName())
                    .build();
            // The prefilled name and account are taken as present without checking their text.
            hasName = true;
            hasAccount = true;
            bankSelected = true;

            updateButtonState();
            setHintsAnimated(true);
        }
    }

    private void clearForm() {
        // hasTitle is true only while the texts are reset; the selection flags are reset after
        // it goes back to false.
        hasTitle = true;

        counterpartyNameInput.setText("");
        accountNumberInput.setText("");
        bankNameView.setText(getString(R.string.accounts_groups_button_choose));
        branchNameView.setText(getString(R.string.accounts_groups_button_choose));
        branchNameView.setTextColor(ContextCompat.getColor(this, R.color.gray_dark));
        accountNameView.setText("");
        bankBranchNameView.setText("");

        counterpartyAddressInput.setText("");

        hasTitle = false;

        // With selections and flags cleared, the updateButtonState call below disables confirm at
        // its first check.
        selectedBank = null;
        selectedBranch = null;
        hasName = false;
        hasAccount = false;
        hasAddress = false;
        bankSelected = false;
        branchSelected = false;

        // Dropping both references makes submitResult send a null id and makes buildAddress return
        // an empty Address for non-extended types.
        someoneNewData = paymentAccount = null;

        updateButtonState();
    }

    /**
     * Example: name, account and bank set but no branch gives disabled; all four set for a
     * non-extended type with no name error gives enabled; for an extended type, hasAddress false
     * still gives disabled.
     */
    protected void updateButtonState() {
        // Extended types also need hasAddress and the address layout check to pass.
        if (!hasName || !hasAccount || !bankSelected || !branchSelected ||
                nameInputLayout.isErrorEnabled()) {
            setConfirmEnabled(false);
            return;
        }

        if (thaiPaymentRules.isExtendedType(counterpartyType)) {
            setConfirmEnabled(hasAddress && !addressInputLayout.isErrorEnabled());
        } else {
            setConfirmEnabled(true);
        }
    }

    private void setConfirmEnabled(boolean isEnabled) {
        // Button and ripple are toggled together so the ripple wrapper matches the button's state.
        confirmButton.setEnabled(isEnabled);
        confirmButtonRipple.setEnabled(isEnabled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 300 and 301 are read as bank and branch picker results; for them, any
        // result other than RESULT_OK leaves the form unchanged.
        switch (requestCode) {
            case 300:
                if (resultCode == RESULT_OK) {
                    handleBankResult(data);
                    updateButtonState();
                }
                break;
            case 301:
                if (resultCode == RESULT_OK) {
                    handleBranchResult(data);
                    updateButtonState();
                }
                break;
            case 43245:
                if (resultCode == RESULT_OK) {
                    Intent i = new Intent();

                    // A selected counterparty takes priority; otherwise the SOMEONE_NEW_DATA_KEY
                    // extra is passed on, even if it is null.
                    if (data.getSerializableExtra("SELECTED_COUNTERPARTY_KEY") != null) {
                        i.putExtra("SELECTED_COUNTERPARTY_KEY",
                                data.getSerializableExtra("SELECTED_COUNTERPARTY_KEY"));
                    } else {
                        i.putExtra("SOMEONE_NEW_DATA_KEY",
                                data.getSerializableExtra("SOMEONE_NEW_DATA_KEY"));
                    }

                    // The result is forwarded to this activity's caller and this screen closes.
                    setResult(RESULT_OK, i);

                    finish();
                } else if (resultCode == RESULT_FIRST_USER) {
                    // RESULT_FIRST_USER from that request resets the form.
                    clearForm();
                }
                break;
        }
    }

    private void disableBranchSelection() {
        branchLayout.setEnabled(false);
        // SRC_IN tints the whole icon grey; enableBranchSelection removes the tint with a null
        // filter.
        branchIcon.setColorFilter(ContextCompat.getColor(this, R.color.gray_light),
                PorterDuff.Mode.SRC_IN);
    }

    /**
     * The method will handle result from Bank selection view
     */
    private void handleBankResult(Intent data) {
        SimpleItemModel bank = data.getParcelableExtra("BANK_ITEM");
        if (bank != null) {
            selectedBank = bank;
            bankNameView.setText(selectedBank.getItemName());
            bankSelected = true;
            // Unlock branch selection; with a branch already chosen, also reset it
            if (selectedBranch == null) {
                enableBranchSelection();
            } else {
                enableBranchSelection();
                branchNameView.setText(getString(R.string.accounts_groups_button_choose));
                // Example: with bank A and branch X chosen, picking bank B clears X, so
                // branchSelected is false and confirm stays disabled until a new branch is picked.
                branchSelected = false;
                selectedBranch = null;
            }
        }
    }

    private void enableBranchSelection() {
        branchLayout.setEnabled(true);
        // Black text marks the branch label as active; clearForm sets it back to dark grey.
        branchNameView.setTextColor(ContextCompat.getColor(this, R.color.black));
        branchIcon.setColorFilter(null);
    }

    /**
     * The method will handle result from the Branch selection view
     */
    private void handleBranchResult(Intent data) {
        SimpleItemModel branch = data.getParcelableExtra("BANKS_BRANCH_ITEM");

        // A missing branch extra leaves the previous selection and flag untouched.
        if (branch != null) {
            selectedBranch = branch;
            branchSelected = true;

            branchNameView.setText(selectedBranch.getItemName());
        }
    }

    private void submitResult() {
        // Keeps the passed-in counterparty's id when editing, or null for a new one. selectedBank
        // and selectedBranch are read without null checks; confirm is enabled only with both
        // selection flags true, and this class sets those flags true only together with the
        // selections.
        Counterparty updatedCounterparty = Counterparty.builder()
                .withId(someoneNewData != null ? someoneNewData.getId() :
                        null)
                .withName(counterpartyNameInput.getText().toString())
                .withAccountNumber(accountNumberInput.getText().toString())
                .withBankId(selectedBank.getItemId())
                .withBankName(selectedBank.getItemName())
                .withBankBranchId(selectedBranch.getItemId())
                .withBankBranchName(selectedBranch.getItemName())
                .withAddress(buildAddress())
                .build();

        Intent i = new Intent();
        i.putExtra("SOMEONE_NEW_DATA_KEY", updatedCounterparty);
        setResult(RESULT_OK, i);
        finish();
    }

    private Address buildAddress() {
        // Extended types get at most one line from the address input, or an empty line list; other
        // types keep the passed-in address unchanged, or get an empty Address when there is none.
        if (thaiPaymentRules.isExtendedType(counterpartyType)) {
            List<String> lines = new ArrayList<>();

            String addressString = counterpartyAddressInput.getText().toString();
            if (!addressString.isEmpty()) {
                lines.add(addressString);
            }

            return Address.builder()
                    .lines(lines)
                    .build();
        } else if (someoneNewData != null) {
            return someoneNewData.getAddress();
        } else {
            return Address.builder().build();
        }
    }
}

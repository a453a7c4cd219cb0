package com.mobile.banking.thaipayments.ui.smartCredit;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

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

/**
 * Form for a new payee: name, account number, bank and branch, plus one address line when the
 * counterparty type is extended. The payee is returned to the caller under SOMEONE_NEW_DATA_KEY.
 */
public class PaySomeoneNewActivity extends ThaiPaySomeoneNewActivity {

    protected ImageView branchIcon;

    @Inject ExtendedCharFilter nameValidator;
    @Inject BasicCharFilter addressValidator;
    @Inject AddressFormatter formatter;
    /**
     * The confirm button needs both flags true, together with hasBankItem and hasBranchItem.
     */
    private boolean bankSelected;
    private boolean branchSelected;

    /**
     * Creates an Intent with the provided data
     */
    public static Intent newIntent(Context context, Counterparty someoneNewData,
                                   String companyId, String counterpartyType, String debitedAccountId,
                                   boolean someoneNewMode, boolean showPaySomeoneNew) {
        // The extras go to the subclass, which reads them back in readIntentExtras by the same key
        // strings. A renamed key there is silently ignored.
        Intent i = new Intent(context, PaySomeoneNewActivity_.class);
        i.putExtra("SOMEONE_NEW_DATA_KEY", someoneNewData);
        i.putExtra("COMPANY_ID_KEY", companyId);
        i.putExtra("COUNTERPARTY_TYPE_KEY", counterpartyType);
        i.putExtra("DEBITED_ACCOUNT_ID_KEY", debitedAccountId);
        i.putExtra("SOMEONE_NEW_MODE_KEY", someoneNewMode);
        i.putExtra("SHOW_PAY_SOMEONE_NEW", showPaySomeoneNew);
        return i;
    }

    @Override
    protected void setupViews() {
        // Order matters: the text watchers are attached here, before populateFromData sets any
        // text, so prefilled values get validated too.
        stopLogoutService();
        updateButtonState();
        populateFromData();
        registerLogoutReceiver();
    }

    private void registerLogoutReceiver() {
        confirmButton.setOnClickListener((SafeClickListener) this::submitResult);
    }

    private void stopLogoutService() {
        bankLayout.setVisibility(View.VISIBLE);
        branchLayout.setVisibility(View.VISIBLE);
        // The branch row is shown but locked until a bank is chosen, or until prefilled data
        // arrives with showPaySomeoneNew.
        disableBranchSelection();
        startLogoutWatch();
        linkEditTexts();
    }

    private void startLogoutWatch() {
        counterpartyNameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text skips validation and leaves any earlier error as it was, but the
                // button state is still recomputed.
                if (s.length() > 0) {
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
        if (thaiPaymentRules.isExtendedType(counterpartyType)) {
            addressInputLayout.setVisibility(View.VISIBLE);

            // Address input is capped at 70 characters, after UnsupportedCharFilter has run.
            counterpartyAddressInput.setFilters(new InputFilter[]{
                    new UnsupportedCharFilter(),
                    new InputFilter.LengthFilter(70)
            });
            counterpartyAddressInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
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
        // With no prefilled payee the form stays empty and confirm stays disabled.
        if (someoneNewData != null) {
            // Input is disabled while the fields are filled and enabled again at the end of this
            // block.
            setFormEnabled(false);
            // An empty branch name counts as not selected, and the "choose" text is shown instead.
            // Confirm then stays disabled until a branch is picked.
            branchSelected = !TextUtils.isEmpty(someoneNewData.getBranchName());
            hasAddressLines = formatter.hasAddressLines(someoneNewData.getAddress());

            counterpartyNameInput.setText(someoneNewData.getName());
            accountNumberInput.setText(someoneNewData.getAccountNumber());

            bankNameView.setText(someoneNewData.getBankName());
            branchNameView.setText(branchSelected ? someoneNewData.getBranchName() :
                    getString(R.string.accounts_groups_button_choose));
            if (showPaySomeoneNew) {
                enableBranchSelection();
            }

            if (thaiPaymentRules.isExtendedType(counterpartyType)) {
                // Only the first address line is shown. buildAddress sends back only this field,
                // so any further lines are dropped for extended types.
                counterpartyAddressInput.setText(hasAddressLines ?
                        formatter.getFirstLine(someoneNewData.getAddress()) : "");
            }

            selectedBank = SimpleItemModel.builder()
                    .setItemId(someoneNewData.getBankId())
                    .setItemName(someoneNewData.getBankName())
                    .build();
            selectedBranch = SimpleItemModel.builder()
                    .setItemId(someoneNewData.getBranchId())
                    .setItemName(someoneNewData.getBranchName())
                    .build();
            hasBankItem = true;
            hasBranchItem = true;
            bankSelected = true;

            updateButtonState();
            setFormEnabled(true);
        }
    }

    private void clearForm() {
        // isClearing is true only while the texts are reset; the selection flags are reset after
        // it goes back to false.
        isClearing = true;

        counterpartyNameInput.setText("");
        accountNumberInput.setText("");
        bankNameView.setText(getString(R.string.accounts_groups_button_choose));
        branchNameView.setText(getString(R.string.accounts_groups_button_choose));
        branchNameView.setTextColor(ContextCompat.getColor(this, R.color.gray_dark));
        accountNameView.setText("");
        bankBranchNameView.setText("");

        counterpartyAddressInput.setText("");

        isClearing = false;

        selectedBank = null;
        selectedBranch = null;
        hasBankItem = false;
        hasBranchItem = false;
        hasAddressLines = false;
        bankSelected = false;
        branchSelected = false;

        // Without someoneNewData, submitResult sends a null counterparty id. buildAddress then
        // returns an empty Address for non-extended types.
        someoneNewData = null;

        updateButtonState();
    }

    @Override
    protected void updateButtonState() {
        // Extended types also need hasAddressLines and the address layout check to pass.
        if (!hasBankItem || !hasBranchItem || !bankSelected || !branchSelected ||
                nameInputLayout.b()) {
            setConfirmEnabled(false);
            return;
        }

        if (thaiPaymentRules.isExtendedType(counterpartyType)) {
            setConfirmEnabled(hasAddressLines && !addressInputLayout.b());
        } else {
            setConfirmEnabled(true);
        }
    }

    private void setConfirmEnabled(boolean isEnabled) {
        confirmButton.setEnabled(isEnabled);
        confirmButtonRipple.setEnabled(isEnabled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 300 is the bank picker and 301 the branch picker. A non-OK result leaves the current
        // selection untouched.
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

                    // Exactly one key is forwarded, and an existing selected counterparty takes
                    // precedence over new data.
                    if (data.getSerializableExtra("SELECTED_COUNTERPARTY_KEY") != null) {
                        i.putExtra("SELECTED_COUNTERPARTY_KEY",
                                data.getSerializableExtra("SELECTED_COUNTERPARTY_KEY"));
                    } else {
                        i.putExtra("SOMEONE_NEW_DATA_KEY",
                                data.getSerializableExtra("SOMEONE_NEW_DATA_KEY"));
                    }

                    setResult(RESULT_OK, i);

                    finish();
                } else if (resultCode == RESULT_FIRST_USER) {
                    // RESULT_FIRST_USER resets the form instead of closing the screen.
                    clearForm();
                }
                break;
        }
    }

    private void disableBranchSelection() {
        branchLayout.setEnabled(false);
        branchIcon.setColorFilter(ContextCompat.getColor(this, R.color.gray_light),
                PorterDuff.Mode.SRC_IN);
    }

    /**
     * The method will handle result from Bank selection view
     */
    private void handleBankResult(Intent data) {
        selectedBank = data.getParcelableExtra("BANK_ITEM");
        // A missing BANK_ITEM leaves the previous bank and flags as they were.
        if (selectedBank != null) {
            bankNameView.setText(selectedBank.getItemName());
            bankSelected = true;
            // Without a branch, unlock branch selection; otherwise reset the chosen branch
            if (selectedBranch == null) {
                enableBranchSelection();
            } else {
                branchNameView.setText(getString(R.string.accounts_groups_button_choose));
                branchSelected = false;
                selectedBranch = null;
            }
        }
    }

    private void enableBranchSelection() {
        branchLayout.setEnabled(true);
        branchNameView.setTextColor(ContextCompat.getColor(this, R.color.black));
        branchIcon.setColorFilter(null);
    }

    /**
     * The method will handle result from the Branch selection view
     */
    private void handleBranchResult(Intent data) {
        selectedBranch = data.getParcelableExtra("BANKS_BRANCH_ITEM");

        // A missing BANKS_BRANCH_ITEM keeps the previous branch and flag.
        if (selectedBranch != null) {
            branchSelected = true;

            branchNameView.setText(selectedBranch.getItemName());
        }
    }

    private void submitResult() {
        // selectedBank and selectedBranch are dereferenced here. Confirm is enabled only when
        // bankSelected and branchSelected are true, and this class sets those only together with
        // non-null selections.
        Counterparty updatedCounterparty = Counterparty.builder()
                .setCounterpartyId(someoneNewData != null ? someoneNewData.getCounterpartyId() :
                        null)
                .setName(counterpartyNameInput.getText().toString())
                .setAccountNumber(accountNumberInput.getText().toString())
                .setBankId(selectedBank.getItemId())
                .setBankName(selectedBank.getItemName())
                .setBranchId(selectedBranch.getItemId())
                .setBranchName(selectedBranch.getItemName())
                .setAddress(buildAddress())
                .build();

        Intent i = new Intent();
        i.putExtra("SOMEONE_NEW_DATA_KEY", updatedCounterparty);
        setResult(RESULT_OK, i);
        finish();
    }

    private Address buildAddress() {
        // For extended types the address is rebuilt from the single input, and an empty input
        // gives an empty line list. Otherwise the prefilled address passes through unchanged, or
        // an empty Address is sent if there was none.
        if (thaiPaymentRules.isExtendedType(counterpartyType)) {
            List<String> lines = new ArrayList<>();

            String addressString = counterpartyAddressInput.getText().toString();
            if (!addressString.isEmpty()) {
                lines.add(addressString);
            }

            return Address.builder()
                    .setLines(lines)
                    .build();
        } else if (someoneNewData != null) {
            return someoneNewData.getAddress();
        } else {
            return Address.builder().build();
        }
    }
}

/*
 * Lets the user enter a PromptPay counterparty and hands the choices back to the caller as an
 * activity result. The user picks one of four id types (mobile number, tax id, national id,
 * e-wallet id), types the id value and chooses one of three counterparty types. The subclass
 * PromptPayChooseToActivity_ binds the views, the colours and the label list, and loads the
 * starting values from the intent. initViews then wires the radios, restores the values and
 * installs the validating watcher. Every change to the selection, the text or the error state ends
 * in updateApplyButton, which decides whether apply is enabled.
 */
package com.mobile.banking.thaipayments.ui.promptPay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.components.SecureEditText;
import com.mobile.banking.core.util.text.LocalCharFilter;
import com.mobile.banking.core.util.text.UnsupportedCharFilter;
import com.mobile.banking.core.util.e.SimpleTextWatcher;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.core.util.views.UiUtils;
import com.mobile.banking.resources.R;
import com.mobile.banking.thaipayments.data.dto.order.CounterpartyStore;

import java.util.List;

import javax.inject.Inject;

@SuppressLint("Registered")
public class PromptPayChooseToActivity extends BaseActivity {

    @Inject
    protected ProfileStore accountService;
    @Inject
    protected LocalCharFilter dateValidator;

    @Inject
    protected PaymentsRepository dataService;
    /**
     * Id-type labels in the order mobile number, tax id, national id, e-wallet id. restoreState
     * picks entries by index 0 to 3, and highlightSelectedType recolours all of them.
     */
    List<TextView> fieldRendered;

    @Inject
    protected CounterpartyStore paymentDetailsProvider;
    RadioButton buyActionBtn;
    RadioButton exchangeLabel;
    RadioButton fineNote;
    Button finishBtn;
    /**
     * Colour ints for the highlighted id-type label and for the other labels. A label's current
     * text colour doubles as its selected state.
     */
    int orange;
    int quanOrder;
    /**
     * orderID holds the id value, orderType holds GOVERNMENT, BUSINESS or CONSUMER, and quoteID
     * holds PHONE, TAX_ID, NATIONAL_ID or E_WALLET_ID. Each is set from the intent or by the UI.
     */
    String orderID;
    String orderType;
    String quoteID;
    TextInputLayout totalPriceLayout;
    /**
     * Lowered only while highlightSelectedType empties the field, so the watcher raises no
     * required-field error for that change.
     */
    private boolean textWatcherEnabled = true;
    SecureEditText totalPriceSecureTextView;

    @Override
    protected void initViews() {
        // Radio listeners come before restoreState, so a restored check also unchecks the others
        // and sets orderType. The watcher comes after restoreState, so the restored value is not
        // validated and shows no error.
        radViewSeller();
        configureInput();
        restoreState();
        installCrashHandler();
        updateApplyButton();
    }

    private void configureInput() {
        UiUtils.setSingleLineInput(this.totalPriceSecureTextView);
    }

    public void installCrashHandler() {
        // Each edit has three outcomes. Empty text shows the required-field message, and text
        // accepted by dateValidator.isValid clears the error. Any other text shows the validator
        // message, and each path recomputes the button through setFieldError.
        this.totalPriceSecureTextView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (PromptPayChooseToActivity.this.textWatcherEnabled) {
                    if (editable.length() == 0) {
                        PromptPayChooseToActivity.this.setFieldError(true, PromptPayChooseToActivity.this.totalPriceLayout, PromptPayChooseToActivity.this.getString(R.string.all_field_required));
                    } else if (PromptPayChooseToActivity.this.dateValidator.isValid(editable.toString())) {
                        PromptPayChooseToActivity.this.setFieldError(false, PromptPayChooseToActivity.this.totalPriceLayout, null);
                    } else {
                        PromptPayChooseToActivity.this.setFieldError(true, PromptPayChooseToActivity.this.totalPriceLayout, PromptPayChooseToActivity.this.getString(R.string.all_date_validator_error_message));
                    }
                }
            }
        });
    }

    protected void setFieldError(boolean isVisible, TextInputLayout textInputLayout, CharSequence charSequence) {
        textInputLayout.setErrorEnabled(isVisible);
        // Hiding passes a null message whatever was given, so no old error text stays set.
        if (!isVisible) {
            charSequence = null;
        }
        textInputLayout.setError(charSequence);
        updateApplyButton();
    }

    private void radViewSeller() {
        // The three radios are kept exclusive in code: each listener unchecks the other two.
        this.buyActionBtn.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            onGovernmentChecked(compoundButton, isChecked);
        });
        this.exchangeLabel.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            onBusinessChecked(compoundButton, isChecked);
        });
        this.fineNote.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            onConsumerChecked(compoundButton, isChecked);
        });
    }

    private void onGovernmentChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.exchangeLabel.setChecked(false);
            this.fineNote.setChecked(false);
            this.orderType = "GOVERNMENT";
            updateApplyButton();
        }
    }

    private void onBusinessChecked(CompoundButton compoundButton, boolean isChecked) {
        // Only a check acts, because the setChecked(false) calls re-enter the other listeners with
        // false. For example, checking business unchecks government and consumer and sets
        // orderType to BUSINESS.
        if (isChecked) {
            this.buyActionBtn.setChecked(false);
            this.fineNote.setChecked(false);
            this.orderType = "BUSINESS";
            updateApplyButton();
        }
    }

    private void onConsumerChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.exchangeLabel.setChecked(false);
            this.buyActionBtn.setChecked(false);
            this.orderType = "CONSUMER";
            updateApplyButton();
        }
    }

    private boolean hasSelectedType() {
        return this.buyActionBtn.isChecked() || this.exchangeLabel.isChecked() || this.fineNote.isChecked();
    }

    private void updateApplyButton() {
        // For example, CONSUMER checked plus a non-empty value with no error enables the button.
        // Clearing the field raises the required error and disables it.
        this.finishBtn.setEnabled(hasSelectedType() && !this.totalPriceLayout.isErrorEnabled() && this.totalPriceSecureTextView.getText().length() > 0);
    }

    public void onTypeSelected(TextView textView) {
        highlightSelectedType(textView);
        applyTypeInputConfig(textView);
        updateApplyButton();
    }

    private void highlightSelectedType(TextView textView) {
        // A label already in the highlight colour counts as selected, so tapping it again keeps
        // the typed value.
        if (textView.getCurrentTextColor() != this.orange) {
            if (this.totalPriceSecureTextView.getText().length() > 0) {
                this.textWatcherEnabled = false;
                this.totalPriceSecureTextView.setText("");
                this.textWatcherEnabled = true;
            }
            setFieldError(false, this.totalPriceLayout, null);
            for (TextView textView2 : this.fieldRendered) {
                if (textView2.getId() == textView.getId()) {
                    textView2.setTextColor(this.orange);
                } else {
                    textView2.setTextColor(this.quanOrder);
                }
            }
        }
    }

    private void applyTypeInputConfig(TextView textView) {
        // Filters are the same for all four types: UnsupportedCharFilter plus a 100-character cap.
        // An id matching none of the four types leaves quoteID and the hint unchanged.
        this.totalPriceSecureTextView.setFilters(new InputFilter[]{new UnsupportedCharFilter(), new InputFilter.LengthFilter(100)});
        if (textView.getId() == R.id.mobileNumber) {
            setIdTypeAndHint("PHONE", R.string.prompt_pay_mobile_number_hint);
        } else if (textView.getId() == R.id.taxId) {
            setIdTypeAndHint("TAX_ID", R.string.prompt_pay_tax_id_hint);
        } else if (textView.getId() == R.id.nationalId) {
            setIdTypeAndHint("NATIONAL_ID", R.string.prompt_pay_national_id_hint);
        } else if (textView.getId() == R.id.eWalletId) {
            setIdTypeAndHint("E_WALLET_ID", R.string.prompt_pay_e_wallet_id_hint);
        }
    }

    private void setIdTypeAndHint(String idType, int hintResId) {
        this.quoteID = idType;
        this.totalPriceSecureTextView.setHint(hintResId);
    }

    // Restores a previously chosen id type, id value and counterparty type, or selects the first id type.
    private void restoreState() {
        // All three values must be present to restore anything; if any of them is null, the first
        // id type is selected instead.
        if (this.orderType != null && this.orderID != null && this.quoteID != null) {
            switch (this.quoteID) {
                case "PHONE":
                    onTypeSelected(this.fieldRendered.get(0));
                    break;
                case "TAX_ID":
                    onTypeSelected(this.fieldRendered.get(1));
                    break;
                case "NATIONAL_ID":
                    onTypeSelected(this.fieldRendered.get(2));
                    break;
                case "E_WALLET_ID":
                    onTypeSelected(this.fieldRendered.get(3));
                    break;
                default:
                    break;
            }
            // The value is set after onTypeSelected because switching type empties the field. An
            // unknown id type selects no label, but the value and counterparty type are still
            // restored.
            this.totalPriceSecureTextView.setText(this.orderID);
            // Every case returns, so the fallback below runs only when a value was missing.
            switch (this.orderType) {
                case "GOVERNMENT":
                    this.buyActionBtn.setChecked(true);
                    return;
                case "BUSINESS":
                    this.exchangeLabel.setChecked(true);
                    return;
                case "CONSUMER":
                    this.fineNote.setChecked(true);
                    return;
                default:
                    return;
            }
        }
        onTypeSelected(this.fieldRendered.get(0));
    }

    public void crashConfig() {
        if (ClickGuard.isBlocked()) {
            return;
        }
        returnResult();
    }

    private void returnResult() {
        // Takes the current field text. Result code -1 is Activity.RESULT_OK, and the keys match
        // createIntent, so the caller can reopen this screen with the returned values.
        this.orderID = this.totalPriceSecureTextView.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("COUNTERPARTY_ID_VALUE_KEY", this.orderID);
        intent.putExtra("COUNTERPARTY_TYPE_KEY", this.orderType);
        intent.putExtra("COUNTERPARTY_ID_TYPE", this.quoteID);
        setResult(-1, intent);
        finish();
    }

    public void addOverlayView() {
        // Closes without setResult, so the caller receives the default RESULT_CANCELED and no
        // extras.
        finish();
    }

    public static Intent createIntent(Context context, String counterpartyIdValue, String counterpartyType, String counterpartyIdType) {
        // Targets the subclass, which reads these three keys back. If any argument is null,
        // restoreState lacks a full set and opens on the first id type.
        Intent intent = new Intent(context, PromptPayChooseToActivity_.class);
        intent.putExtra("COUNTERPARTY_ID_VALUE_KEY", counterpartyIdValue);
        intent.putExtra("COUNTERPARTY_TYPE_KEY", counterpartyType);
        intent.putExtra("COUNTERPARTY_ID_TYPE", counterpartyIdType);
        return intent;
    }
}

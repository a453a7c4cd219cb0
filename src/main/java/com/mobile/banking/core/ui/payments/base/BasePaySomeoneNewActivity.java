/*
 * Base screen for entering a new payee: name, account and title fields, bank and branch pickers,
 * and a submit button. The overridden initViews runs the setup in a fixed order: it applies the
 * editable flag to inputs and the submit button, wires the back button, adds input filters and
 * text watchers, runs the subclass hooks addOverlayView and onSingleTypeAvailable, and then sets
 * single-line input. The view fields must already be assigned when initViews runs, because every
 * step dereferences them. Each watcher updates a has-flag, toggles that field's required error and
 * calls the refreshSession hook. The pickers start activities for results with request codes 300
 * (bank) and 301 (branch).
 */
package com.mobile.banking.core.ui.payments.base;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputFilter;
import android.view.animation.AnimationUtils;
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
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.ui.payments.banksBranch.ChooseBanksBranchActivity_;
import com.mobile.banking.core.ui.payments.banksBranch.ChooseCounterpartyBankActivity;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.text.UnsupportedCharFilter;
import com.mobile.banking.core.util.data.SimpleItemModel;
import com.mobile.banking.core.util.e.SimpleTextWatcher;
import com.mobile.banking.core.util.ext.ViewExtensions;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.core.util.views.UiUtils;

import javax.inject.Inject;

public abstract class BasePaySomeoneNewActivity extends BaseActivity {
    /**
     * Read once in initViews to enable or lock the inputs and pickers and to show or hide submit,
     * so it must be set before initViews runs.
     */
    protected boolean editable;
    protected boolean hasName;
    protected boolean hasAccount;
    protected boolean hasAddress;
    /**
     * When true, no field shows its required-field error, whatever its text.
     */
    protected boolean hasTitle;
    protected CounterpartyResponse.Counterparty paymentAccount;
    protected String accountNumber;
    protected String currency;
    protected SimpleItemModel selectedBank;
    protected SimpleItemModel selectedBranch;
    protected Boolean hintsEnabled;
    protected String title;

    //views
    protected ScrollView scrollView;
    protected LinearLayout contentContainer, detailsContainer;
    protected ImageView backButton, clearIcon;
    protected Button submitButton;
    protected EditText nameField, accountField, titleField;
    protected TextView nameLabel, accountLabel, titleLabel, addressLabel;
    protected TextInputLayout nameInputLayout, accountInputLayout, titleInputLayout;
    protected MaterialRippleLayout nameRipple, lookupRipple, submitRipple;

    @Inject protected ProfileStore contactRepository;
    @Inject protected PaymentsRepository recipientStore;

    @Override
    protected void initViews() {
        // Despite its name, this applies the editable state to fields, labels and ripples, and
        // through registerLogoutReceiver shows or hides the submit button.
        clearCachedData();
        stopLogoutService();
        startLogoutWatch();
        addOverlayView();
        // The hooks run after the watchers are attached, so any text a hook puts into a field
        // fires that field's watcher and refreshSession.
        onSingleTypeAvailable();
        linkEditTexts();
    }

    protected void setHintsAnimated(boolean isAnimated) {
        nameInputLayout.setHintAnimationEnabled(isAnimated);
        accountInputLayout.setHintAnimationEnabled(isAnimated);
        titleInputLayout.setHintAnimationEnabled(isAnimated);
    }

    private void clearCachedData() {
        nameField.setEnabled(editable);
        titleField.setEnabled(editable);
        accountField.setEnabled(editable);
        nameRipple.setEnabled(editable);
        nameLabel.setTextColor(ContextCompat.getColor(this, editable ? R.color.black : R.color.gray_dark));
        accountLabel.setTextColor(ContextCompat.getColor(this, editable ? R.color.black : R.color.gray_dark));
        // Only the locked state tints the clear icon; when editable, the icon keeps its existing
        // color.
        if (!editable) {
            clearIcon.setColorFilter(ContextCompat.getColor(this, R.color.gray_light), PorterDuff.Mode.SRC_IN);
        }
        lookupRipple.setEnabled(editable);
        registerLogoutReceiver();
    }

    private void registerLogoutReceiver(){
        if (editable) {
            ViewExtensions.visible(submitRipple);
        } else {
            ViewExtensions.gone(submitRipple);
        }
    }

    private void stopLogoutService(){
        // Pulses the back button and finishes the activity.
        backButton.setOnClickListener(v -> {
            backButton.startAnimation(AnimationUtils.loadAnimation(BasePaySomeoneNewActivity.this, R.anim.pulse));
            finish();
        });
    }

    private void startLogoutWatch(){
        // Name and account reject characters that UnsupportedCharFilter blocks; title accepts any
        // character. The caps are 70, 70 and 31 characters, so pasting 80 characters into the name
        // keeps only the first 70.
        nameField.setFilters(new InputFilter[]{new UnsupportedCharFilter(), new InputFilter.LengthFilter(70)});
        titleField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(70)});
        accountField.setFilters(new InputFilter[]{new UnsupportedCharFilter(), new InputFilter.LengthFilter(31)});

        nameField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Here editable is the watcher's Editable parameter, which shadows the activity's
                // boolean field of the same name.
                hasName = !editable.toString().isEmpty();
                // The error shows only while the field is empty and hasTitle is false; for
                // example, clearing the name with hasTitle false shows the error and hasName
                // becomes false.
                setFieldError(!hasName && !hasTitle,nameInputLayout,getString(R.string.all_field_required));
                refreshSession();
            }
        });

        accountField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                hasAccount = !editable.toString().isEmpty();
                setFieldError(!hasAccount && !hasTitle,accountInputLayout,getString(R.string.all_field_required));
                refreshSession(); }
        });

        titleField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The title field's emptiness is tracked in hasAddress, not hasTitle.
                hasAddress = !editable.toString().isEmpty();
                setFieldError(!hasAddress && !hasTitle,titleInputLayout,getString(R.string.all_field_required));
                refreshSession(); }
        });
    }

    /*
     * Hook methods
     */
    protected abstract void onSingleTypeAvailable();

    protected abstract void addOverlayView();

    protected abstract void refreshSession();

    public void installCrashHandler() {
        // Does nothing while ClickGuard reports blocked.
        if (ClickGuard.isBlocked()) return;
        // Opens the bank list with the current accountNumber; the result comes back with request
        // code 300.
        Intent intent = ChooseCounterpartyBankActivity.createIntent(this, accountNumber);
        startActivityForResult(intent, 300);
    }

    public void crashConfig() {
        if (ClickGuard.isBlocked()) return;
        // With no bank chosen yet, nothing happens; the branch list needs the bank's id under
        // COUNTERPARTY_BANK_ID, and its result comes back with request code 301.
        if (selectedBank != null) {
            Intent intent = new Intent(this, ChooseBanksBranchActivity_.class);
            intent.putExtra("COUNTERPARTY_BANK_ID", selectedBank.getItemId());
            startActivityForResult(intent, 301);
        }
    }

    public void setFieldError(boolean isVisible, TextInputLayout inputLayout, String errorMsg) {
        // Passing false both disables the error and clears its text to null, so the layout drops
        // the error message.
        inputLayout.setErrorEnabled(isVisible);
        inputLayout.setError(!isVisible ? null : errorMsg);
    }

    private void linkEditTexts() {
        UiUtils.setSingleLineInput(nameField, titleField);
    }
}

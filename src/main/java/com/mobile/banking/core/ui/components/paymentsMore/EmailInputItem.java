/*
 * Collects one or more e-mail addresses: a primary field plus any number of extra rows inflated
 * into additionalEmailContainer and tracked in additionalLayouts. Every field gets the same
 * filters, a text watcher and a focus listener. Each of these re-checks the address and then calls
 * ValidMoreInterface.applyVisibility, so that interface must be set before any text changes. The
 * add button appends a blank row only when the primary address passes the check and the newest row
 * is not empty, then notifies the ConfirmationListener. validate re-checks the fields in screen
 * order, and getConfirmationEmails returns the trimmed non-blank addresses.
 */
package com.mobile.banking.core.ui.components.paymentsMore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.components.SecureEditText;
import com.mobile.banking.core.util.e.SimpleTextWatcher;
import com.mobile.banking.core.util.text.EmailValidator;
import com.mobile.banking.core.util.text.UnsupportedCharFilter;
import com.mobile.banking.core.util.views.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EmailInputItem extends RelativeLayout {
    @BindView(R.id.additionalEmailContainer)
    LinearLayout additionalEmailContainer;
    @BindView(R.id.addEmailButton)
    TextView addEmailButton;
    @BindView(R.id.emailInput)
    SecureEditText emailInput;
    @BindView(R.id.emailLayout)
    TextInputLayout emailLayout;
    @BindView(R.id.closeInput)
    ImageView closeInput;

    /**
     * Holds each extra row's TextInputLayout in display order. The last entry drives the
     * add-button checks, and an entry is removed when its row is closed.
     */
    private final ArrayList<TextInputLayout> additionalLayouts = new ArrayList<>();
    private ConfirmationListener confirmationListener;

    private ValidMoreInterface validMoreInterface;

    public EmailInputItem(Context context) {
        super(context);
        initView(context);
    }

    public EmailInputItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmailInputItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setValidMoreInterface(ValidMoreInterface validMoreInterface) {
        this.validMoreInterface = validMoreInterface;
    }

    public void setConfirmationListener(ConfirmationListener confirmationListener) {
        this.confirmationListener = confirmationListener;
    }

    /**
     * Filters and listeners are attached here, before any text is set, so addresses supplied later
     * through setEmails also pass the filters and trigger validation.
     */
    private void initView(Context context) {
        View view = View.inflate(context, R.layout.payments_more_confirmation_item, this);
        ButterKnife.bind(this, view);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        setupFilters();

        bindTextWatcher(emailInput, emailLayout, closeInput);
        bindFocusListener(emailInput, emailLayout);

        UiUtils.enableMultiLine(emailInput);

        updateAddButtonText();
    }

    private void setupFilters() {
        emailInput.setFilters(new InputFilter[]{
                new UnsupportedCharFilter(),
                new InputFilter.LengthFilter(254)
        });
    }

    /**
     * On each edit the field is re-validated, and the row's clear button is shown only while the
     * field holds at least one character.
     */
    private void bindTextWatcher(SecureEditText emailInput, TextInputLayout inputLayout, ImageView closeEmailButton) {
        emailInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                validateField(emailInput, inputLayout);
                closeEmailButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void bindFocusListener(EditText editText, TextInputLayout inputLayout) {
        editText.setOnFocusChangeListener((view, hasFocus) -> onFocusChanged(editText, inputLayout, view, hasFocus));
    }

    /**
     * Only losing focus triggers a check; gaining focus does nothing.
     */
    private void onFocusChanged(EditText editText, TextInputLayout inputLayout, View v, boolean hasFocus) {
        if (!hasFocus) {
            validateField(editText, inputLayout);
        }
    }

    private void validateField(EditText emailInput, TextInputLayout inputLayout) {
        checkField(emailInput, inputLayout, false);
        Objects.requireNonNull(validMoreInterface, "ValidMoreInterface have to to be set");
        validMoreInterface.applyVisibility();
    }

    /**
     * Empty text always clears the error, so a blank field is never flagged by this check.
     */
    private void checkField(EditText editText, TextInputLayout inputLayout, boolean isAfterValidate) {
        if (ValueUtils.isNullOrEmpty(editText.getText()) || isEmailValid(editText, isAfterValidate)) {
            clearError(inputLayout);
        } else {
            showError(inputLayout);
        }
    }

    private boolean isEmailValid(EditText emailInput, boolean isAfterValidate) {
        String email = emailInput.getEditableText().toString();

        // Empty text is already handled in checkField, so the flag only matters for direct
        // callers. With false, as passed from onAddEmailClick, an empty primary address is
        // rejected even if the validator accepts it.
        return EmailValidator.INSTANCE.isValidEmail(email) && (isAfterValidate || !email.isEmpty());
    }


    private void clearError(TextInputLayout inputLayout) {
        inputLayout.setError(null);
        inputLayout.setErrorEnabled(false);
    }

    private void showError(TextInputLayout inputLayout) {
        // A null layout is ignored silently instead of throwing.
        if (inputLayout == null) return;

        inputLayout.setErrorEnabled(true);
        inputLayout.setError(getContext().getString(R.string.all_date_validator_error_message));
    }

    /**
     * Returns false at the first field with an error, so later rows are neither re-checked nor
     * updated. The check reads getError, which showError and clearError set together with the
     * enabled flag.
     */
    public boolean validate() {
        checkField(emailInput, emailLayout, true);
        if (!TextUtils.isEmpty(emailLayout.getError())) return false;
        for (TextInputLayout additionalLayout : additionalLayouts) {
            EditText mailEditText = Objects.requireNonNull(additionalLayout.getEditText());
            checkField(mailEditText, additionalLayout, true);
            if (!TextUtils.isEmpty(additionalLayout.getError())) return false;
        }
        return true;
    }

    private void updateAddButtonText() {
        final String PLUS = "+";

        // The label is the resource text prefixed with a plus sign and a single space.
        String addAddressLabel = String.format("%s %s", PLUS, getContext().getString(R.string.own_payment_more_add_address));
        addEmailButton.setText(addAddressLabel);
    }

    public void setAddEmailButtonVisibility(boolean shouldBeVisible) {
        addEmailButton.setVisibility(shouldBeVisible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.addEmailButton)
    void onAddEmailClick() {
        addEmailButton.startAnimation(android.view.animation.AnimationUtils.loadAnimation(getContext(), R.anim.pulse));
        // A row is added only when the primary field is non-empty and passes the validator, and
        // either no extra row exists or the newest row has some text. The newest row's text is
        // compared raw, so a row holding only spaces counts as filled.
        if (isEmailValid(emailInput, false) && (getLastEmail() == null || !getLastEmail().isEmpty())) {
            addAdditionalEmail("", additionalEmailContainer);
            confirmationListener.onConfirm();
        } else {
            // With extra rows present, the error goes on the newest row whichever check failed;
            // otherwise it goes on the primary field.
            TextInputLayout lastEmailLayout = getLastCreditEmailInputLayout() == null ? emailLayout : getLastCreditEmailInputLayout();
            showError(lastEmailLayout);
        }
    }


    @OnClick(R.id.closeInput)
    public void onCloseFirstDebitAddressClick() {
        closeInput.startAnimation(android.view.animation.AnimationUtils.loadAnimation(getContext(), R.anim.pulse));
        // Clearing the text fires the text watcher, which validates the now-empty field and hides
        // this clear button.
        emailInput.setText("");
        emailLayout.setError(null);
        // The check runs at click time, so a missing interface fails here rather than inside the
        // delayed callback.
        Objects.requireNonNull(validMoreInterface, "ValidMoreInterface have to to be set");
        // The refresh is posted 200 ms later on a Handler bound to the calling thread's looper.
        new Handler().postDelayed(this::refreshVisibility, 200);
    }

    private void refreshVisibility() {
        validMoreInterface.applyVisibility();
    }

    /**
     * Returns the newest row's untrimmed text, or null when there are no extra rows or the row has
     * no EditText.
     */
    private String getLastEmail() {
        if (additionalLayouts.isEmpty()) {
            return null;
        } else {
            int lastIndex = additionalLayouts.size() - 1;
            TextInputLayout layout = additionalLayouts.get(lastIndex);
            EditText editText = layout.getEditText();
            return editText != null ? editText.getText().toString() : null;
        }
    }

    private TextInputLayout getLastCreditEmailInputLayout() {
        if (additionalLayouts.isEmpty()) {
            return null;
        } else {
            int lastIndex = additionalLayouts.size() - 1;
            return additionalLayouts.get(lastIndex);
        }
    }

    @SuppressLint("InflateParams")
    private void addAdditionalEmail(String email, LinearLayout viewParent) {
        // The row is inflated without a parent, so its root's XML layout attributes are dropped,
        // and viewParent assigns default params in addView.
        LayoutInflater layoutInflater = (LayoutInflater) Objects.requireNonNull(getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        RelativeLayout inputLayout = (RelativeLayout) layoutInflater.inflate(R.layout.mail_confirmation_item, null, false);
        ImageView closeEmailButton = inputLayout.findViewById(R.id.closeAddressInput);
        SecureEditText addressInput = inputLayout.findViewById(R.id.additionalAddressInput);
        UiUtils.enableMultiLine(addressInput);
        TextInputLayout inputLayoutView = inputLayout.findViewById(R.id.additionalAddressLayout);
        bindFocusListener(addressInput, inputLayoutView);
        bindTextWatcher(addressInput, inputLayoutView, closeEmailButton);
        // Filters are set before setText, so the initial address passes through them as well, and
        // the already-bound watcher validates it.
        addressInput.setFilters(new InputFilter[]{new UnsupportedCharFilter(), new InputFilter.LengthFilter(254)});
        addressInput.setText(email);
        // Each new row takes focus, so after setEmails adds several rows the last one ends up
        // focused.
        addressInput.requestFocus();

        // The lambda captures this row's own views, so each close button removes only its own row.
        closeEmailButton.setOnClickListener(v -> removeAdditionalEmail(closeEmailButton, viewParent, inputLayout, inputLayoutView, v));

        viewParent.addView(inputLayout);
        additionalLayouts.add(inputLayoutView);
    }

    private void removeAdditionalEmail(ImageView closeEmailButton, LinearLayout viewParent, RelativeLayout inputLayout, TextInputLayout inputLayoutView, View view1) {
        closeEmailButton.startAnimation(android.view.animation.AnimationUtils.loadAnimation(getContext(), R.anim.pulse));
        viewParent.removeView(inputLayout);
        // Removing the layout here keeps additionalLayouts in step with the container's children,
        // which getLastEmail and validate depend on.
        additionalLayouts.remove(inputLayoutView);
        Objects.requireNonNull(validMoreInterface, "ValidMoreInterface have to to be set");
        validMoreInterface.applyVisibility();
    }

    /**
     * Index 0 fills the primary field and each later entry becomes an extra row, in order. Every
     * setText fires a text watcher that calls ValidMoreInterface, so the interface must be set
     * before a non-empty list arrives. A null or empty list only hides the primary clear button.
     */
    public void setEmails(List<String> emails) {
        if (emails != null && emails.size() > 0) {
            emailInput.setText(emails.get(0));
            if (emails.size() > 1) {
                for (int i = 1; i < emails.size(); i++) {
                    addAdditionalEmail(emails.get(i), additionalEmailContainer);
                }
            }
        } else {
            closeInput.setVisibility(View.GONE);
        }
    }

    public boolean isInvalid() {
        return !validate();
    }

    public interface ConfirmationListener {

        void onConfirm();
    }

    public void setConfirmationHint(String hintText) {
        emailLayout.setHint(hintText);
    }

    /**
     * Addresses come back in screen order; extra rows whose trimmed text is empty are skipped.
     */
    public ArrayList<String> getConfirmationEmails() {
        ArrayList<String> confirmationEmails = new ArrayList<>();
        if (Objects.requireNonNull(emailInput.getText()).length() > 0) {
            confirmationEmails.add(readEmail(emailInput));
        }
        if (ValueUtils.isNotEmpty(additionalLayouts)) {
            for (TextInputLayout additionalConfirmationEmail : additionalLayouts) {
                EditText mailEditText = Objects.requireNonNull(additionalConfirmationEmail.getEditText());
                String essInput = readEmail(mailEditText);
                if (essInput != null) {
                    confirmationEmails.add(essInput);
                }
            }
        }
        return confirmationEmails;
    }

    /**
     * Returns null for blank or whitespace-only input, and otherwise the trimmed address.
     */
    private String readEmail(EditText emailInput) {
        String email = emailInput.getText().toString().trim();
        return (email.isEmpty()) ? null : email;
    }
}

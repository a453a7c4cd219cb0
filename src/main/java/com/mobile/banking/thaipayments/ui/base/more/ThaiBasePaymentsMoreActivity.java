/*
 * Edits the optional extra details of a payment: description, two references, a customer
 * reference, three address lines, a comment, and lists of debit and credit advice e-mail
 * addresses. initViews reads a ThaiPaymentsMoreData from the launching intent, installs input
 * filters, watchers and profile-based visibility, and only then fills the fields, so the
 * description, reference and advice watchers already react to the prefilled text. Character-filter
 * watchers report through setFieldError, which recomputes whether apply is enabled, while advice
 * e-mails are checked on focus loss and again on apply. Extra advice fields are inflated at
 * runtime and tracked in two lists that the add buttons and validateAll read. On a valid apply, a
 * subclass builds the Parcelable that is returned under the same key the input was read from.
 */
package com.mobile.banking.thaipayments.ui.base.more;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.resources.R;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.PaymentPermissions;
import com.mobile.banking.core.util.AccountViewRules;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.text.BasicCharFilter;
import com.mobile.banking.core.util.text.EmailValidator;
import com.mobile.banking.core.util.text.LocalCharFilter;
import com.mobile.banking.core.util.text.TextSanitizer;
import com.mobile.banking.core.util.text.UnsupportedCharFilter;
import com.mobile.banking.core.util.components.SecureEditText;
import com.mobile.banking.core.util.e.SimpleTextWatcher;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.core.util.views.UiUtils;
import com.mobile.banking.thaipayments.ui.base.newPayment.ThaiPaymentsMoreData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Subclasses supply crashConfig, which runs partway through initViews, and onSingleTypeAvailable,
 * which builds the result returned by apply.
 */
public abstract class ThaiBasePaymentsMoreActivity extends ButterKnifeBaseActivity {
    /**
     * Passed with serviceConfig to AccountViewRules to decide which advice sections are shown.
     */
    @Inject
    protected Navigator sessionData;

    /**
     * Supplies the payment permissions for the comments section and the profile checks in
     * updateAdviceVisibility.
     */
    @Inject
    ProfileStore serviceConfig;
    /**
     * Validates the payment description, both references and the comment.
     */
    @Inject
    LocalCharFilter descriptionValidator;
    /**
     * Validates only the customer reference.
     */
    @Inject
    BasicCharFilter referenceValidator;

    @BindView(com.mobile.banking.thaipayments.R.id.scrollView) protected ScrollView scrollView;
    @BindView(com.mobile.banking.thaipayments.R.id.backIcon) protected ImageView backIcon;

    @BindView(com.mobile.banking.thaipayments.R.id.paymentDescriptionInput) protected EditText paymentDescriptionInput;
    @BindView(com.mobile.banking.thaipayments.R.id.paymentDescriptionLayout) protected TextInputLayout paymentDescriptionLayout;
    @BindView(com.mobile.banking.thaipayments.R.id.referenceFirstInput) protected EditText referenceFirstInput;
    @BindView(com.mobile.banking.thaipayments.R.id.referenceFirstLayout) protected TextInputLayout referenceFirstLayout;
    @BindView(com.mobile.banking.thaipayments.R.id.referenceSecondInput) protected EditText referenceSecondInput;
    @BindView(com.mobile.banking.thaipayments.R.id.referenceSecondLayout) protected TextInputLayout referenceSecondLayout;
    @BindView(com.mobile.banking.thaipayments.R.id.customerReferenceInput) protected SecureEditText customerReferenceInput;
    @BindView(com.mobile.banking.thaipayments.R.id.customerReferenceLayout) protected TextInputLayout customerReferenceLayout;
    @BindView(com.mobile.banking.thaipayments.R.id.counterpartyAddressSection) protected LinearLayout counterpartyAddressSection;
    @BindView(com.mobile.banking.thaipayments.R.id.addressFirstLineInput) protected SecureEditText addressFirstLineInput;
    @BindView(com.mobile.banking.thaipayments.R.id.addressFirstLineInputLayout) protected TextInputLayout addressFirstLineInputLayout;
    @BindView(com.mobile.banking.thaipayments.R.id.additionalDebitAddressContainer) protected LinearLayout additionalDebitAddressContainer;
    @BindView(com.mobile.banking.thaipayments.R.id.additionalCreditAddressContainer) protected LinearLayout additionalCreditAddressContainer;
    @BindView(com.mobile.banking.thaipayments.R.id.addressSecondLineInput) protected SecureEditText addressSecondLineInput;
    @BindView(com.mobile.banking.thaipayments.R.id.addressSecondLineInputLayout) protected TextInputLayout addressSecondLineInputLayout;
    @BindView(com.mobile.banking.thaipayments.R.id.addressThirdLineInput) protected SecureEditText addressThirdLineInput;
    @BindView(com.mobile.banking.thaipayments.R.id.addressThirdLineInputLayout) protected TextInputLayout addressThirdLineInputLayout;
    @BindView(com.mobile.banking.thaipayments.R.id.commentsLayout) protected LinearLayout commentsLayout;
    @BindView(com.mobile.banking.thaipayments.R.id.commentInput) protected EditText commentInput;
    @BindView(com.mobile.banking.thaipayments.R.id.commentInputLayout) protected TextInputLayout commentInputLayout;
    @BindView(com.mobile.banking.thaipayments.R.id.confirmationLabel) protected TextView confirmationLabel;
    @BindView(com.mobile.banking.thaipayments.R.id.debitAdviceInputLayout) protected RelativeLayout debitAdviceInputLayout;
    @BindView(com.mobile.banking.thaipayments.R.id.debitAdviceInput) protected SecureEditText debitAdviceInput;
    @BindView(com.mobile.banking.thaipayments.R.id.debitAdviceLayout) protected TextInputLayout debitAdviceLayout;
    @BindView(com.mobile.banking.thaipayments.R.id.closeDebitAdviceInput) protected ImageView closeDebitAdviceInput;
    @BindView(com.mobile.banking.thaipayments.R.id.creditAdviceInputLayout) protected RelativeLayout creditAdviceInputLayout;
    @BindView(com.mobile.banking.thaipayments.R.id.creditAdviceInput) protected SecureEditText creditAdviceInput;
    @BindView(com.mobile.banking.thaipayments.R.id.creditAdviceLayout) protected TextInputLayout creditAdviceLayout;
    @BindView(com.mobile.banking.thaipayments.R.id.closeCreditAdviceInput) protected ImageView closeCreditAdviceInput;
    @BindView(com.mobile.banking.thaipayments.R.id.addCreditAddressButton) protected TextView addCreditAddressButton;
    @BindView(com.mobile.banking.thaipayments.R.id.addDebitAddressButton) protected TextView addDebitAddressButton;
    @BindView(com.mobile.banking.thaipayments.R.id.apply) protected Button apply;

    /**
     * Read from the intent in readMoreData; it may be null, in which case fillFields leaves every
     * field empty.
     */
    protected ThaiPaymentsMoreData moreData;

    /**
     * Layouts of the extra debit advice fields in the order they were added; the last entry is
     * what the add-debit check inspects, and removeAddressField keeps the list in step with the
     * container.
     */
    protected ArrayList<TextInputLayout> debitAddressLayouts = new ArrayList<>();
    /**
     * Credit counterpart of debitAddressLayouts, read by stopLogoutService, startLogoutWatch and
     * validateAll.
     */
    protected ArrayList<TextInputLayout> creditAddressLayouts = new ArrayList<>();

    /**
     * Called after the advice sections get their visibility and before the advice watchers are
     * attached and the fields are filled.
     */
    protected abstract void crashConfig();

    /**
     * Its return value is sent back as the activity result under PAYMENTS_MORE_DATA_KEY when apply
     * passes validation.
     */
    protected abstract Parcelable onSingleTypeAvailable();

    /**
     * The order matters: filters are set before fillFields so prefilled text passes through them,
     * and most watchers are attached before filling so prefilled values are validated immediately.
     */
    @Override
    protected void initViews() {
        readMoreData();
        setupBackIcon();
        setupInputFilters();
        setupAddressButtons();
        setupDrawerPlaceholder();
        setupReferenceWatchers();
        setupRefFields();
        updateAdviceVisibility();
        // Subclass hook; it runs after the profile-based visibility is applied and before
        // fillFields.
        crashConfig();
        setupAdviceWatchers();
        // Because TextView.setText runs the installed InputFilters, a stored value longer than a
        // field's limit is cut here, for example a 30-character customer reference keeps its first
        // 20.
        fillFields();
        // Runs after filling; the eight plain inputs go to UiUtils.setSingleLineInput and the two
        // advice inputs to UiUtils.enableMultiLine.
        refreshSession();
        // The comment watcher is attached after fillFields, so a prefilled comment is only checked
        // once the user edits it.
        setupCommentValidation();
        updateCommentsVisibility();
    }

    private void readMoreData() {
        moreData = getIntent().getParcelableExtra("PAYMENTS_MORE_DATA_KEY");
    }

    protected void refreshSession() {
        UiUtils.setSingleLineInput(addressFirstLineInput, addressSecondLineInput, addressThirdLineInput,
                paymentDescriptionInput, customerReferenceInput,
                referenceFirstInput, referenceSecondInput,
                commentInput
        );
        UiUtils.enableMultiLine(debitAdviceInput, creditAdviceInput);
    }

    private void setupAdviceWatchers() {
        // Shows the clear icon only while the field holds text; clearing the field through the
        // icon hides it again through this watcher.
        debitAdviceInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                closeDebitAdviceInput.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        creditAdviceInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                closeCreditAdviceInput.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Each of the three sections is shown or hidden by its own AccountViewRules check on the
     * profile and session.
     */
    private void updateAdviceVisibility() {
        confirmationLabel.setVisibility(AccountViewRules.allowsDeposit(serviceConfig, sessionData) ? View.VISIBLE : View.GONE);
        creditAdviceInputLayout.setVisibility(AccountViewRules.allowsAccountAction(serviceConfig, sessionData) ? View.VISIBLE : View.GONE);
        debitAdviceInputLayout.setVisibility(AccountViewRules.allowsTransfer(serviceConfig, sessionData) ? View.VISIBLE : View.GONE);
    }

    private void setupCommentValidation() {
        // Replaces any earlier focus listener on the two main advice inputs with the e-mail check.
        attachFocusValidation(debitAdviceInput, debitAdviceLayout);
        attachFocusValidation(creditAdviceInput, creditAdviceLayout);

        // Checks every edit of the comment with the description filter and, through setFieldError,
        // updates the apply button.
        commentInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                validateDescription(s, commentInputLayout, getString(R.string.all_date_validator_error_message));
            }
        });
    }

    private void updateCommentsVisibility() {
        // Reads the payment permissions through the profile chain; a null permissions object hides
        // the comments section.
        PaymentPermissions permissions = serviceConfig.getProfileData().getPersonalData().getActions().getPayments();
        commentsLayout.setVisibility(permissions != null && permissions.getAddComments() ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing when no data arrived in the intent.
     */
    private void fillFields() {
        if (moreData != null) {
            fillAddressFields();
            paymentDescriptionInput.setText(moreData.getPaymentDescription());
            customerReferenceInput.setText(moreData.getCustomerReference());
            referenceFirstInput.setText(moreData.getReferenceFirst());
            referenceSecondInput.setText(moreData.getReferenceSecond());
            commentInput.setText(moreData.getComment());
            // The literal 0 selects the debit branch of fillAdviceInputs and 1 the credit branch.
            fillAdviceInputs(moreData.getDebitAdvices(), 0);
            fillAdviceInputs(moreData.getCreditAdvices(), 1);
            // The stored read-only flag is inverted, so read-only data disables the three address
            // lines.
            setAddressEnabled(!moreData.isAddressReadOnly());
        }
    }

    /**
     * Disabled lines also get the header section colour instead of black so they look inactive.
     */
    protected void setAddressEnabled(boolean enabled) {
        addressFirstLineInput.setEnabled(enabled);
        addressFirstLineInput.setTextColor(ContextCompat.getColor(this,
                !enabled? R.color.header_section_background : R.color.black
        ));
        addressSecondLineInput.setEnabled(enabled);
        addressSecondLineInput.setTextColor(ContextCompat.getColor(this,
                !enabled? R.color.header_section_background : R.color.black
        ));
        addressThirdLineInput.setEnabled(enabled);
        addressThirdLineInput.setTextColor(ContextCompat.getColor(this,
                !enabled? R.color.header_section_background : R.color.black
        ));
    }

    private void fillAddressFields() {
        addressFirstLineInput.setText(moreData.getAddressFirstLine());
        addressSecondLineInput.setText(moreData.getAddressSecondLine());
        addressThirdLineInput.setText(moreData.getAddressThirdLine());
    }

    /**
     * type 0 fills the debit side and any other value the credit side; the first address goes into
     * the main input and each further one gets its own extra field, so [a, b, c] yields a in the
     * main input and two extra fields holding b and c.
     */
    private void fillAdviceInputs(List<String> data, int type) {
        if (type == 0) {
            if (data != null && data.size() > 0) {
                debitAdviceInput.setText(data.get(0));
                if (data.size() > 1) {
                    for (int i = 1; i < data.size(); i ++) {
                        addAddressField(data.get(i), additionalDebitAddressContainer);
                    }
                }
            } else {
                // With no stored addresses the clear icon is hidden, since no text change has run
                // the advice watcher.
                closeDebitAdviceInput.setVisibility(View.GONE);
            }
        } else {
            if (data != null && data.size() > 0) {
                creditAdviceInput.setText(data.get(0));
                if (data.size() > 1) {
                    for (int i = 1; i < data.size(); i ++) {
                        addAddressField(data.get(i), additionalCreditAddressContainer);
                    }
                }
            } else {
                closeCreditAdviceInput.setVisibility(View.GONE);
            }
        }
    }

    private void setupBackIcon() {
        backIcon.setOnClickListener(v -> isTranslucentStatusBar(v));
    }

    /**
     * Plays the pulse animation on the back icon and closes the screen without setting a result.
     */
    private void isTranslucentStatusBar(View it) {
        backIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        finish();
    }

    /**
     * Both labels become "+ " followed by the add-address string.
     */
    private void setupAddressButtons() {
        addCreditAddressButton.setText(String.format("%s %s", "+", getString(R.string.own_payment_more_add_address)));
        addDebitAddressButton.setText(String.format("%s %s", "+", getString(R.string.own_payment_more_add_address)));
    }

    /**
     * Each filter chain drops unsupported characters, caps the length and, except on the advice
     * inputs, applies TextSanitizer; limits are 20 for the customer reference, 140 for the
     * comment, 100 per reference, 50 for the description, 70 per address line and 254 per advice
     * address.
     */
    private void setupInputFilters() {
        customerReferenceInput.setFilters(new InputFilter[]{new UnsupportedCharFilter(), new InputFilter.LengthFilter(20), new TextSanitizer()});
        commentInput.setFilters(new InputFilter[]{new UnsupportedCharFilter(), new InputFilter.LengthFilter(140), new TextSanitizer()});
        referenceFirstInput.setFilters(new InputFilter[]{new UnsupportedCharFilter(), new InputFilter.LengthFilter(100), new TextSanitizer()});
        referenceSecondInput.setFilters(new InputFilter[]{new UnsupportedCharFilter(), new InputFilter.LengthFilter(100), new TextSanitizer()});
        paymentDescriptionInput.setFilters(new InputFilter[]{new UnsupportedCharFilter(), new InputFilter.LengthFilter(50), new TextSanitizer()});
        addressFirstLineInput.setFilters(new InputFilter[]{new UnsupportedCharFilter(), new InputFilter.LengthFilter(70), new TextSanitizer()});
        addressSecondLineInput.setFilters(new InputFilter[]{new UnsupportedCharFilter(), new InputFilter.LengthFilter(70), new TextSanitizer()});
        addressThirdLineInput.setFilters(new InputFilter[]{new UnsupportedCharFilter(), new InputFilter.LengthFilter(70), new TextSanitizer()});
        debitAdviceInput.setFilters(new InputFilter[]{new UnsupportedCharFilter(), new InputFilter.LengthFilter(254)});
        creditAdviceInput.setFilters(new InputFilter[]{new UnsupportedCharFilter(), new InputFilter.LengthFilter(254)});
    }

    /**
     * Clears only the main debit input and its error; extra debit fields are not touched.
     */
    @OnClick({com.mobile.banking.thaipayments.R.id.closeDebitAdviceInput})
    public void onCloseFirstDebitAddressClick() {
        closeDebitAdviceInput.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        debitAdviceInput.setText("");
        clearError(debitAdviceLayout);
    }

    @OnClick({com.mobile.banking.thaipayments.R.id.closeCreditAdviceInput})
    public void onCloseFirstCreditAddressClick() {
        closeCreditAdviceInput.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        creditAdviceInput.setText("");
        clearError(creditAdviceLayout);
    }

    @OnClick({com.mobile.banking.thaipayments.R.id.addDebitAddressButton})
    public void onAddDebitAddressClick() {
        addDebitAddressButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        // Blocks adding when the main debit address is not a valid non-empty e-mail or when the
        // newest extra debit field exists and is empty; for example a valid main address plus one
        // blank extra field stops here, so blanks cannot pile up.
        if (!isValidAddress(debitAdviceInput, false)
                || (clearCachedData() != null && clearCachedData().isEmpty())) {
            // The error goes on the newest extra debit field when one exists, otherwise on the
            // main debit layout.
            showError(registerLogoutReceiver() == null? debitAdviceLayout : registerLogoutReceiver());
            return;
        }
        addAddressField("", additionalDebitAddressContainer);
        // Posting the scroll defers it to a later main-thread message, after the click handling
        // that added the field.
        new Handler().post(() -> scrollToDebitAddress());
    }

    private void scrollToDebitAddress() {
        scrollView.smoothScrollTo(0, addDebitAddressButton.getBottom());
    }

    /**
     * Inflates one extra advice row without a parent, gives it the same focus check and filters as
     * the main advice inputs, and files its layout in the credit or debit list by comparing the
     * container id.
     */
    private void addAddressField(String text, LinearLayout container) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.mail_confirmation_item, null, false);
        ImageView closeButton = layout.findViewById(R.id.closeAddressInput);
        SecureEditText input = layout.findViewById(R.id.additionalAddressInput);
        UiUtils.enableMultiLine(input);
        TextInputLayout inputLayout = layout.findViewById(R.id.additionalAddressLayout);

        attachFocusValidation(input, inputLayout);

        input.setFilters(new InputFilter[]{new UnsupportedCharFilter(), new InputFilter.LengthFilter(254)});
        // Set after the filters so prefilled text is also capped at 254 characters.
        input.setText(text);
        input.requestFocus();
        closeButton.setOnClickListener(it -> removeAddressField(closeButton, container, layout, inputLayout, it));
        container.addView(layout);

        // Any container other than the credit one is treated as debit.
        if (container.getId() == additionalCreditAddressContainer.getId()) {
            creditAddressLayouts.add(inputLayout);
        } else {
            debitAddressLayouts.add(inputLayout);
        }
    }

    /**
     * Removes the row from both the container and the matching tracking list so validateAll and
     * the add-button checks no longer see it.
     */
    private void removeAddressField(ImageView closeButton, LinearLayout container, RelativeLayout layout, TextInputLayout inputLayout, View it) {
        closeButton.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pulse));
        container.removeView(layout);
        if (container.getId() == additionalCreditAddressContainer.getId()) {
            creditAddressLayouts.remove(inputLayout);
        } else {
            debitAddressLayouts.remove(inputLayout);
        }
    }

    private void attachFocusValidation(EditText input, TextInputLayout inputLayout) {
        input.setOnFocusChangeListener((v, hasFocus) -> onAddressFocusChanged(input, inputLayout, v, hasFocus));
    }

    /**
     * Validation runs only when the field loses focus, with the lenient non-apply mode.
     */
    private void onAddressFocusChanged(EditText input, TextInputLayout inputLayout, View v, boolean hasFocus) {
        if (!hasFocus) {
            validateField(input, inputLayout, false);
        }
    }

    /**
     * An empty field always clears the error, so only non-empty text is checked; "abc" shows the
     * error, "" clears it.
     */
    private void validateField(EditText input, TextInputLayout inputLayout, boolean isApplyClick) {
        if (!ValueUtils.isNullOrEmpty(input.getText()) && !isValidAddress(input, isApplyClick)) {
            showError(inputLayout);
        } else {
            clearError(inputLayout);
        }
    }

    /**
     * Clears the message first and then disables the error area, so the layout ends up with no
     * error and no reserved space.
     */
    private void clearError(TextInputLayout inputLayout) {
        inputLayout.setError(null);
        inputLayout.setErrorEnabled(false);
    }

    /**
     * A null layout is ignored, which lets callers pass the result of the newest-field lookups
     * directly.
     */
    private void showError(TextInputLayout layout) {
        if (layout == null){
            return;
        }
        layout.setErrorEnabled(true);
        layout.setError(getString(R.string.all_date_validator_error_message));
    }

    /**
     * With isApplyClick false an empty string always fails; with true the result rests on
     * EmailValidator alone. Inside validateField the text is already non-empty, so there only the
     * e-mail check matters.
     */
    private boolean isValidAddress(EditText input, boolean isApplyClick) {
        String email = input.getEditableText().toString();
        return EmailValidator.INSTANCE.isValidEmail(email) && (isApplyClick ||!email.isEmpty());
    }

    /**
     * Returns the text of the most recently added extra debit field, or null when there is none or
     * its layout has no EditText.
     */
    public String clearCachedData(){
        if (debitAddressLayouts.isEmpty()) return null;
        return debitAddressLayouts.get(debitAddressLayouts.size() - 1).getEditText() != null
                ? debitAddressLayouts.get(debitAddressLayouts.size() - 1).getEditText().getText().toString() : null;
    }

    /**
     * Returns the most recently added extra debit layout, or null when the list is empty.
     */
    public TextInputLayout registerLogoutReceiver(){
        if (debitAddressLayouts.isEmpty()) return null;
        return debitAddressLayouts.get(debitAddressLayouts.size() - 1);
    }

    @OnClick({com.mobile.banking.thaipayments.R.id.addCreditAddressButton})
    public void onAddCreditAddressClick() {
        addCreditAddressButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        // Same rule as the debit button: the main credit address must be a valid non-empty e-mail
        // and the newest extra credit field, if any, must not be blank.
        if (!isValidAddress(creditAdviceInput, false)
                || (stopLogoutService() != null && stopLogoutService().isEmpty())) {
            showError(startLogoutWatch() == null? creditAdviceLayout : startLogoutWatch());
            return;
        }
        addAddressField("", additionalCreditAddressContainer);
        new Handler().post(() -> scrollToCreditAddress());
    }

    private void scrollToCreditAddress() {
        scrollView.smoothScrollTo(0, addCreditAddressButton.getBottom());
    }

    /**
     * Credit counterpart of clearCachedData: newest extra credit field's text, or null.
     */
    public String stopLogoutService(){
        if (creditAddressLayouts.isEmpty()) return null;
        return creditAddressLayouts.get(creditAddressLayouts.size() - 1).getEditText() != null
                ? creditAddressLayouts.get(creditAddressLayouts.size() - 1).getEditText().getText().toString() : null;
    }

    /**
     * Credit counterpart of registerLogoutReceiver: newest extra credit layout, or null.
     */
    public TextInputLayout startLogoutWatch(){
        if (creditAddressLayouts.isEmpty()) return null;
        return creditAddressLayouts.get(creditAddressLayouts.size() - 1);
    }

    @OnClick({com.mobile.banking.thaipayments.R.id.apply})
    public void onApplyClick() {
        // Ignores the tap when ClickGuard reports that clicks are blocked.
        if (ClickGuard.isBlocked()) return;
        if (validateAll()) {
            Intent data = new Intent();
            data.putExtra("PAYMENTS_MORE_DATA_KEY", onSingleTypeAvailable());
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Re-checks the advice addresses in apply mode: both main inputs first, then extra credit
     * fields, then extra debit fields, stopping at the first layout left with an error text.
     * Description and reference errors are not checked here; they keep apply disabled through
     * updateApplyButton.
     */
    private boolean validateAll() {
        validateField(creditAdviceInput, creditAdviceLayout, true);
        validateField(debitAdviceInput, debitAdviceLayout, true);
        // Both main inputs are validated before this check so that each shows its own error on the
        // same tap.
        if (!TextUtils.isEmpty(creditAdviceLayout.getError())
                || !TextUtils.isEmpty(debitAdviceLayout.getError())) {
            return false;
        }
        for (TextInputLayout layout : creditAddressLayouts) {
            validateField(layout.getEditText(), layout, true);
            if (!TextUtils.isEmpty(layout.getError())) return false;
        }
        for (TextInputLayout layout : debitAddressLayouts) {
            validateField(layout.getEditText(), layout, true);
            if (!TextUtils.isEmpty(layout.getError())) return false;
        }
        return true;
    }

    /**
     * Builds the list to return: the trimmed main address when the input has text, followed by the
     * non-blank trimmed extra addresses in the order they were added.
     */
    protected ArrayList<String> collectAddresses(EditText firstInput, ArrayList<TextInputLayout> layouts) {
        ArrayList<String> collectedAddresses = new ArrayList<>();
        if (firstInput.getText().length() > 0) {
            collectedAddresses.add(getTrimmedText(firstInput));
        }
        collectedAddresses.addAll(onTypesLoaded(layouts));
        return collectedAddresses;
    }

    /**
     * Trims surrounding whitespace and maps an empty result to null.
     */
    protected String getTrimmedText(EditText input) {
        String text = input.getText().toString().trim();
        return text.isEmpty() ? null : text;
    }

    private List<String> onTypesLoaded(ArrayList<TextInputLayout> layouts) {
        List<String> addresses = new ArrayList<>();
        for (TextInputLayout layout : layouts) {
            String text = getTrimmedText(layout.getEditText());
            if (text != null) {
                addresses.add(text);
            }
        }
        return addresses;
    }

    /**
     * The filter's verdict is inverted into an error flag, so text the description filter rejects
     * turns the error on.
     */
    protected void validateDescription(Editable s, TextInputLayout inputLayout, String errorMessage) {
        boolean enabled = !descriptionValidator.isValid(s.toString());
        setFieldError(enabled, inputLayout, errorMessage);
    }

    /**
     * Same as validateDescription but uses the customer-reference filter.
     */
    protected void validateReference(Editable s, TextInputLayout inputLayout, String errorMessage) {
        boolean enabled = !referenceValidator.isValid(s.toString());
        setFieldError(enabled, inputLayout, errorMessage);
    }

    /**
     * Keeps error text and error state in step, with no text when there is no error, then
     * recomputes the apply button.
     */
    protected void setFieldError(boolean hasError, TextInputLayout inputLayout, CharSequence text) {
        inputLayout.setErrorEnabled(hasError);
        inputLayout.setError(!hasError ? null : text);
        updateApplyButton();
    }

    /**
     * Apply is enabled only while none of the ten listed layouts has its error area on. The advice
     * layouts are read here, but showError and clearError do not call this method, so their
     * changes show up at the next setFieldError call; extra advice fields are left to validateAll.
     */
    public void updateApplyButton() {
        apply.setEnabled(!paymentDescriptionLayout.isErrorEnabled()
                && !referenceFirstLayout.isErrorEnabled()
                && !referenceSecondLayout.isErrorEnabled()
                && !customerReferenceLayout.isErrorEnabled()
                && !addressFirstLineInputLayout.isErrorEnabled()
                && !addressSecondLineInputLayout.isErrorEnabled()
                && !addressThirdLineInputLayout.isErrorEnabled()
                && !commentInputLayout.isErrorEnabled()
                && !creditAdviceLayout.isErrorEnabled()
                && !debitAdviceLayout.isErrorEnabled());
    }

    /**
     * Checks every edit of the payment description with the description filter.
     */
    protected void setupDrawerPlaceholder() {
        paymentDescriptionInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setFieldError(!descriptionValidator.isValid(s.toString()),
                        paymentDescriptionLayout,
                        getText(R.string.all_date_validator_error_message)
                );
            }
        });
    }

    /**
     * The customer reference is the one field checked with the reference filter.
     */
    protected void setupReferenceWatchers() {
        customerReferenceInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setFieldError(!referenceValidator.isValid(s.toString()),
                        customerReferenceLayout,
                        getText(R.string.all_date_validator_error_message)
                );
            }
        });
    }

    /**
     * Both references are checked on each edit with the description filter, not the reference
     * filter.
     */
    protected void setupRefFields() {
        referenceFirstInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setFieldError(!descriptionValidator.isValid(s.toString()),
                        referenceFirstLayout,
                        getText(R.string.all_date_validator_error_message)
                );
            }
        });
        referenceSecondInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setFieldError(!descriptionValidator.isValid(s.toString()),
                        referenceSecondLayout,
                        getText(R.string.all_date_validator_error_message)
                );
            }
        });
    }

    /**
     * Sets the required-field error on the first address line when the given text is empty while
     * line one or line three holds text.
     */
    protected void requireAddressLine(Editable s) {
        if (s.length() == 0 && (addressFirstLineInput.length() > 0 || addressThirdLineInput.length() > 0)) {
            setFieldError(true, addressFirstLineInputLayout, getString(R.string.all_field_required));
        }
    }

    /**
     * Sets the required-field error on the first address line when the given text is non-empty but
     * line one is still empty, so filling only line two or three flags line one.
     */
    protected void checkAddressRequirement(Editable s) {
        if (s.length() > 0 && addressFirstLineInput.length() == 0) {
            setFieldError(true, addressFirstLineInputLayout, getString(R.string.all_field_required));
        }
    }

    /**
     * Clears the first-line error only once all three address lines are empty, since an all-empty
     * address needs no line one.
     */
    protected void validateAddressGroup() {
        if (addressFirstLineInput.length() == 0 && addressSecondLineInput.length() == 0 && addressThirdLineInput.length() == 0) {
            setFieldError(false, addressFirstLineInputLayout, null);
        }
    }
}

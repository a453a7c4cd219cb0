/*
 * Lets the user enter up to three bill reference values, and returns them to the caller; labels,
 * required flags, lengths and input types come from the billerReferences list. Setup configures
 * each row the list reaches, then fills rows from any previous requestReferences by matching
 * codes, and that filling fires each row's watcher just as typing does. Each watcher writes an
 * error state onto its TextInputLayout through setFieldError, which then has refreshSession
 * recompute whether confirm is enabled from those error flags and the minimum lengths. Confirm
 * packs every non-empty, error-free row into a new list returned as an OK result, while back
 * returns RESULT_CANCELED with no data.
 */
package com.mobile.banking.thaipayments.ui.billPayment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.app.R;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.text.LocalCharFilter;
import com.mobile.banking.core.util.text.UnsupportedCharFilter;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.core.util.views.UiUtils;
import com.mobile.banking.core.util.e.SimpleTextWatcher;
import com.mobile.banking.thaipayments.data.dto.bill.PaymentBillRequest;
import com.mobile.banking.thaipayments.data.dto.bill.biller.BillerCatalog;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Launched through createIntent, which targets the BillPaymentInformationActivity_ subclass that
 * binds these view fields and reads the two list extras.
 */
@SuppressLint("Registered")
public class BillPaymentInformationActivity extends BaseActivity {

    View backIcon;

    TextInputLayout ref1Layout;
    TextInputLayout ref2Layout;
    TextInputLayout ref3Layout;
    EditText ref1Input;
    EditText ref2Input;
    EditText ref3Input;

    Button confirmButton;
    /**
     * Checks the text of STRING rows once it reaches minLength; set by the members injector.
     */
    @Inject LocalCharFilter validator;

    /**
     * Field specs: indexes 0, 1 and 2 configure rows 1, 2 and 3, and any entries past the third
     * are ignored.
     */
    protected ArrayList<BillerCatalog.ReferenceField> billerReferences;
    /**
     * Values to prefill when the screen opens; replaced by a new list on confirm.
     */
    protected ArrayList<PaymentBillRequest.References> requestReferences;

    /**
     * These stay null for a row the spec list does not reach; refreshSession only unboxes them
     * when the matching required flag is true, and that flag is set only for configured rows.
     */
    private Integer ref1MinLength;
    private Integer ref2MinLength;
    private Integer ref3MinLength;
    private Integer ref1MaxLength;
    private Integer ref2MaxLength;
    private Integer ref3MaxLength;
    private String ref1Key;
    private String ref2Key;
    private String ref3Key;
    /**
     * Default to false, so rows with no spec never block confirm.
     */
    private boolean ref1Required;
    private boolean ref2Required;
    private boolean ref3Required;

    @Override
    protected void initViews() {
        // Must run before prefill, because prefill matches codes against the ref keys this step
        // sets.
        addOverlayView();
        onSingleTypeAvailable();

        // refreshSession is also handed to UiUtils.runWhenKeyboardHidden with ref1Layout, so the
        // button state is recomputed through that hook as well.
        UiUtils.runWhenKeyboardHidden(ref1Layout, this::refreshSession);
    }

    private void addOverlayView() {
        // Rows beyond the list size keep their layout defaults and a null key.
        if (billerReferences.size() > 0) {
            BillerCatalog.ReferenceField ref1 = billerReferences.get(0);
            ref1Key = ref1.getCode();
            ref1Layout.setHint(ref1.getName());
            ref1Required = ref1.getRequired();
            ref1MinLength = ref1.getMinLength();
            ref1MaxLength = ref1.getMaxLength();
            // UnsupportedCharFilter runs before the length cap; LengthFilter stops text longer
            // than maxLength, including text set in code by prefill.
            ref1Input.setFilters(new InputFilter[] { new UnsupportedCharFilter(),
                    new InputFilter.LengthFilter(ref1.getMaxLength()) });
            bindInputValidation(ref1, ref1Input, ref1Layout, ref1Required, ref1MinLength, ref1MaxLength);
        }
        if (billerReferences.size() > 1) {
            BillerCatalog.ReferenceField ref2 = billerReferences.get(1);
            ref2Key = ref2.getCode();
            ref2Layout.setHint(ref2.getName());
            ref2Required = ref2.getRequired();
            ref2MinLength = ref2.getMinLength();
            ref2MaxLength = ref2.getMaxLength();
            ref2Input.setFilters(new InputFilter[] { new UnsupportedCharFilter(),
                    new InputFilter.LengthFilter(ref2.getMaxLength()) });
            bindInputValidation(ref2, ref2Input, ref2Layout, ref2Required, ref2MinLength, ref2MaxLength);
        }
        if (billerReferences.size() > 2) {
            BillerCatalog.ReferenceField ref3 = billerReferences.get(2);
            ref3Key = ref3.getCode();
            ref3Layout.setHint(ref3.getName());
            ref3Required = ref3.getRequired();
            ref3MinLength = ref3.getMinLength();
            ref3MaxLength = ref3.getMaxLength();
            ref3Input.setFilters(new InputFilter[] { new UnsupportedCharFilter(),
                    new InputFilter.LengthFilter(ref3.getMaxLength()) });
            bindInputValidation(ref3, ref3Input, ref3Layout, ref3Required, ref3MinLength, ref3MaxLength);
        }
        // Starting state: enabled only when none of the three rows is required; with any required
        // row the button stays off until a watcher or prefill calls refreshSession.
        confirmButton.setEnabled(!ref1Required && !ref2Required && !ref3Required);
    }

    private void bindInputValidation(BillerCatalog.ReferenceField ref, EditText input, TextInputLayout layout,
            boolean required, Integer minLength, Integer maxLength) {

        // Types other than STRING and NUMBER get no input-type change and no watcher, so such a
        // row never shows an error.
        switch (ref.getType()) {

        case "STRING": {
            // Free-text row: multi-line with no suggestions, Done as the IME action, and wrapping
            // instead of scrolling sideways.
            input.setRawInputType(InputType.TYPE_TEXT_VARIATION_FILTER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            input.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            input.setImeOptions(EditorInfo.IME_ACTION_DONE);
            input.setMaxLines(Integer.MAX_VALUE);
            input.setHorizontallyScrolling(false);
            input.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Checks run in order: empty and required, then shorter than minLength, then
                    // the validator. An empty optional field shows no error. Example: with
                    // minLength 5, "abc" shows the min-chars message
                    // with 5.
                    if (s.length() == 0 && required) {
                        setFieldError(true, layout, getString(R.string.all_field_required));
                    } else if (s.length() == 0) {
                        setFieldError(false, layout, null);
                    } else if (s.length() < minLength) {
                        setFieldError(true, layout, String.format(getString(R.string.payments_bill_information_min_chars_error), minLength));
                    } else if (!BillPaymentInformationActivity.this.validator.isValid(s.toString()) || s.length() < minLength) {
                        setFieldError(true, layout, getString(R.string.all_date_validator_error_message));
                    } else {
                        setFieldError(false, layout, null);
                    }
                }
            });
            break;
        }
        case "NUMBER": {
            // Number row: single line with a numeric keyboard.
            input.setSingleLine(true);
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            input.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Only required number rows are checked, so an optional one never gets an
                    // error and never blocks confirm. Example: with minLength 10 and maxLength 13,
                    // five digits show the min-chars message with 10, and no digits show the
                    // required message.
                    if (required) {
                        if (s.length() == 0) {
                            setFieldError(true, layout, getString(R.string.all_field_required));
                        } else if (s.length() < minLength || s.length() > maxLength) {
                            setFieldError(true, layout, String.format(getString(R.string.payments_bill_information_min_chars_error), minLength));
                        } else {
                            setFieldError(false, layout, null);
                        }
                    }
                }
            });
            break;
        }
        }
    }

    /**
     * The error-enabled flag set here is what refreshSession and clearCachedData read, and every
     * watcher goes through this method, so the button is refreshed after each check.
     */
    protected void setFieldError(boolean error, TextInputLayout inputLayout, CharSequence text) {
        inputLayout.setErrorEnabled(error);
        inputLayout.setError(error ? text : null);

        refreshSession();
    }

    private void onSingleTypeAvailable() {
        // Null when the caller passed no list. Each entry sets only the rows whose key equals its
        // code, codes matching no row are skipped, and setText fires that row's watcher so
        // prefilled values are validated at once.
        if (requestReferences != null) {
            for (PaymentBillRequest.References reference : requestReferences) {
                if (reference.getCode().equals(ref1Key)) ref1Input.setText(reference.getValue());
                if (reference.getCode().equals(ref2Key)) ref2Input.setText(reference.getValue());
                if (reference.getCode().equals(ref3Key)) ref3Input.setText(reference.getValue());
            }
        }
    }

    private void refreshSession() {
        // Disabled if any required row is shorter than its minimum or any row shows an error.
        // Example: ref1 required with minimum 4 and text "abc" keeps the button off, while an
        // empty optional row with no error does not.
        if ((ref1Required && ref1Input.getText().length() < ref1MinLength) ||
                (ref2Required && ref2Input.getText().length() < ref2MinLength) ||
                (ref3Required && ref3Input.getText().length() < ref3MinLength) || ref1Layout.isErrorEnabled() || ref2Layout.isErrorEnabled() || ref3Layout.isErrorEnabled()) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }

    protected void installCrashHandler() {
        // Back action: pulses the back icon, then finishes with RESULT_CANCELED and no intent, so
        // the caller keeps its own references.
        backIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));

        setResult(RESULT_CANCELED);
        finish();
    }

    protected void crashConfig() {
        // A confirm tap is dropped while ClickGuard.isBlocked() returns true.
        if (ClickGuard.isBlocked()) {
            return;
        }
        clearCachedData();
    }

    private void clearCachedData() {
        // A new list replaces the one received, so prefilled values that were cleared or left in
        // error are dropped from the result.
        requestReferences = new ArrayList<>();
        // A row is included only if it is non-empty and shows no error. Example: ref1 "12345"
        // valid, ref2 empty and ref3 in error give a one-entry list with ref1Key.
        if (!ref1Layout.isErrorEnabled() && ref1Input.length() > 0) {
            requestReferences.add(PaymentBillRequest.References.newBuilder()
                    .setCode(ref1Key)
                    .setValue(ref1Input.getText().toString())
                    .build());
        }
        if (!ref2Layout.isErrorEnabled() && ref2Input.length() > 0) {
            requestReferences.add(PaymentBillRequest.References.newBuilder()
                    .setCode(ref2Key)
                    .setValue(ref2Input.getText().toString())
                    .build());
        }
        if (!ref3Layout.isErrorEnabled() && ref3Input.length() > 0) {
            requestReferences.add(PaymentBillRequest.References.newBuilder()
                    .setCode(ref3Key)
                    .setValue(ref3Input.getText().toString())
                    .build());
        }

        Intent intent = new Intent();
        // Uses the same key that createIntent writes, so the caller can pass this list back in to
        // prefill the next visit.
        intent.putParcelableArrayListExtra("REQUEST_REFERENCES_KEY", requestReferences);
        setResult(RESULT_OK, intent);
        finish();
    }

    public static Intent createIntent(Context context,
            ArrayList<BillerCatalog.ReferenceField> billerReferences,
            ArrayList<PaymentBillRequest.References> requestReferences) {
        // Targets the subclass, which reads BILLER_REFERENCES_KEY as a Serializable and
        // REQUEST_REFERENCES_KEY as a parcelable list.
        Intent intent = new Intent(context, BillPaymentInformationActivity_.class);
        intent.putExtra("BILLER_REFERENCES_KEY", billerReferences);
        intent.putExtra("REQUEST_REFERENCES_KEY", requestReferences);
        return intent;
    }
}

/*
 * Provides a form block with four single-line text inputs (payment description, customer reference
 * and two references), each wrapped in a TextInputLayout that shows its error. Construction
 * inflates the layout, binds the eight views, then installs input filters and single-line
 * behaviour. The owner then registers validators, which run on every text change and can call the
 * show*Error methods; those update the layout and then call back into the ValidMoreInterface,
 * which must have been set beforehand. Values are read back trimmed through the getters, and
 * fields can be hidden, which also changes what the is*Valid checks report.
 */
package com.mobile.banking.core.ui.components.paymentsMore;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.components.paymentsMore.builders.PaymentInfo;
import com.mobile.banking.core.util.components.SecureEditText;
import com.mobile.banking.core.util.text.TextSanitizer;
import com.mobile.banking.core.util.text.UnsupportedCharFilter;
import com.mobile.banking.core.util.views.UiUtils;
import com.mobile.banking.core.util.e.SimpleTextWatcher;

import java.util.Objects;

public class AdditionalInfoInputItem extends LinearLayout {

    @BindView(R.id.paymentDescriptionLayout)
    TextInputLayout paymentDescriptionLayout;

    @BindView(R.id.customerReferenceLayout)
    TextInputLayout customerReferenceLayout;

    @BindView(R.id.referenceFirstLayout)
    TextInputLayout referenceFirstLayout;

    @BindView(R.id.referenceSecondLayout)
    TextInputLayout referenceSecondLayout;

    @BindView(R.id.paymentDescriptionInput)
    EditText paymentDescriptionInput;

    @BindView(R.id.customerReferenceInput)
    SecureEditText customerReferenceInput;

    @BindView(R.id.referenceFirstInput)
    EditText referenceFirstInput;

    @BindView(R.id.referenceSecondInput)
    EditText referenceSecondInput;

    /**
     * Callback run after every error update; set through setValidMoreInterface, and each of the
     * four show*Error methods requires it.
     */
    private ValidMoreInterface validMoreInterface;

    public AdditionalInfoInputItem(Context context) {
        super(context);
        initView(context);
    }

    public AdditionalInfoInputItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AdditionalInfoInputItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setValidMoreInterface(ValidMoreInterface validMoreInterface) {
        this.validMoreInterface = validMoreInterface;
    }

    private void initView(Context context) {
        // Inflates the layout with this view as parent, so the inputs become its children, then
        // fills the @BindView fields; every later step relies on those fields being non-null.
        ButterKnife.bind(this, View.inflate(context, R.layout.payments_more_additional_info_item, this));
        // Spans the parent's width and is only as tall as its contents.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        setupInputFilters();
        setupInputBehaviour();
    }

    /**
     * Each field gets the same chain: unsupported characters are dropped, then the length is
     * capped, then the text is sanitized. Android applies the filters in array order, so the cap
     * counts only the characters left after the first filter.
     */
    private void setupInputFilters() {
        setupPaymentDescriptionInputFilter(new InputFilter[]{
                new UnsupportedCharFilter(),
                new InputFilter.LengthFilter(getMaxPaymentDescriptionInputLength()),
                new TextSanitizer()
        });

        setupCustomerReferenceInputFilter(new InputFilter[]{
                new UnsupportedCharFilter(),
                new InputFilter.LengthFilter(getMaxCustomerReferenceInputLength()),
                new TextSanitizer()
        });

        // The two reference fields use a fixed cap of 100 characters, unlike the first two, whose
        // limits come from integer resources.
        referenceFirstInput.setFilters(new InputFilter[]{
                new UnsupportedCharFilter(),
                new InputFilter.LengthFilter(100),
                new TextSanitizer()
        });

        referenceSecondInput.setFilters(new InputFilter[]{
                new UnsupportedCharFilter(),
                new InputFilter.LengthFilter(100),
                new TextSanitizer()
        });
    }

    /**
     * Public so an owner can set its own filters; setFilters replaces the current array rather
     * than adding to it.
     */
    public void setupCustomerReferenceInputFilter(InputFilter[] inputFilters) {
        customerReferenceInput.setFilters(inputFilters);
    }

    public void setupPaymentDescriptionInputFilter(InputFilter[] inputFilters) {
        paymentDescriptionInput.setFilters(inputFilters);
    }

    /**
     * Read from resources on each call, so the limit follows whatever value the resources define.
     */
    public int getMaxPaymentDescriptionInputLength() {
        return getResources().getInteger(R.integer.maxPaymentDescriptionInputLength);
    }

    public int getMaxCustomerReferenceInputLength() {
        return getResources().getInteger(R.integer.maxCustomerReferenceInputLength);
    }

    private void setupInputBehaviour() {
        UiUtils.setSingleLineInput(paymentDescriptionInput, customerReferenceInput, referenceFirstInput, referenceSecondInput);
    }

    /**
     * Adds a new watcher on each call, so calling it twice makes the validator run twice per edit;
     * the validator runs after every text change on this field.
     */
    public void setupPaymentDescriptionValidator(final Runnable validator) {
        paymentDescriptionInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                validator.run();
            }
        });
    }

    public void setupCustomerReferenceValidator(final Runnable validator) {
        customerReferenceInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                validator.run();
            }
        });
    }

    public void setupReferenceFirstValidator(final Runnable validator) {
        referenceFirstInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                validator.run();
            }
        });
    }

    public void setupReferenceSecondValidator(final Runnable validator) {
        referenceSecondInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                validator.run();
            }
        });
    }

    /**
     * When visibility is false, the error is both disabled and cleared by passing null instead of
     * the message; either way, the ValidMoreInterface is then told to reapply visibility.
     */
    public void showPaymentDescriptionError(boolean visibility, CharSequence errorMessage) {
        paymentDescriptionLayout.setErrorEnabled(visibility);
        paymentDescriptionLayout.setError(visibility ? errorMessage : null);
        // Throws NullPointerException with this message if no interface was set; by that point,
        // the error state above has already been applied.
        Objects.requireNonNull(validMoreInterface, "ValidMoreInterface have to to be set");
        validMoreInterface.applyVisibility();
    }

    public void showCustomerReferenceError(boolean visibility, CharSequence errorMessage) {
        customerReferenceLayout.setErrorEnabled(visibility);
        customerReferenceLayout.setError(visibility ? errorMessage : null);
        Objects.requireNonNull(validMoreInterface, "ValidMoreInterface have to to be set");
        validMoreInterface.applyVisibility();
    }

    public void showReferenceFirstError(boolean visibility, CharSequence errorMessage) {
        referenceFirstLayout.setErrorEnabled(visibility);
        referenceFirstLayout.setError(visibility ? errorMessage : null);
        Objects.requireNonNull(validMoreInterface, "ValidMoreInterface have to to be set");
        validMoreInterface.applyVisibility();
    }

    public void showReferenceSecondError(boolean visibility, CharSequence errorMessage) {
        referenceSecondLayout.setErrorEnabled(visibility);
        referenceSecondLayout.setError(visibility ? errorMessage : null);
        Objects.requireNonNull(validMoreInterface, "ValidMoreInterface have to to be set");
        validMoreInterface.applyVisibility();
    }

    /**
     * Fills all four inputs from one PaymentInfo; each setText fires any validators already
     * registered on that field.
     */
    public void populateFields(PaymentInfo paymentInfo) {
        paymentDescriptionInput.setText(paymentInfo.getCode());
        customerReferenceInput.setText(paymentInfo.getTitle());
        referenceFirstInput.setText(paymentInfo.getDescription());
        referenceSecondInput.setText(paymentInfo.getReference());
    }

    /**
     * Returns the text trimmed of surrounding whitespace, or an empty string when the field has no
     * text object, so callers never receive null.
     */
    public String getPaymentDescription() {
        return paymentDescriptionInput.getText() != null ? paymentDescriptionInput.getText().toString().trim() : "";
    }

    public String getCustomerReference() {
        return customerReferenceInput.getText() != null ? customerReferenceInput.getText().toString().trim() : "";
    }

    public String getReferenceFirst() {
        return referenceFirstInput.getText() != null ? referenceFirstInput.getText().toString().trim() : "";
    }

    public String getReferenceSecond() {
        return referenceSecondInput.getText() != null ? referenceSecondInput.getText().toString().trim() : "";
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden field takes no space; while hidden, the
     * matching is*Valid method returns false.
     */
    public void setPaymentDescriptionVisible(boolean visible) {
        paymentDescriptionLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCustomerReferenceVisible(boolean visible) {
        customerReferenceLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setReferenceFirstVisible(boolean visible) {
        referenceFirstLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setReferenceSecondVisible(boolean visible) {
        referenceSecondLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * A field that is not VISIBLE returns false whatever its error state; otherwise, the result is
     * the layout's isErrorEnabled flag, which showPaymentDescriptionError sets.
     */
    public boolean isPaymentDescriptionValid() {
        if (paymentDescriptionLayout.getVisibility() == VISIBLE) {
            return paymentDescriptionLayout.isErrorEnabled();
        }
        return false;
    }

    public boolean isCustomerReferenceValid() {
        if (customerReferenceLayout.getVisibility() == VISIBLE) {
            return customerReferenceLayout.isErrorEnabled();
        }
        return false;
    }

    public boolean isReferenceFirstValid() {
        if (referenceFirstLayout.getVisibility() == VISIBLE) {
            return referenceFirstLayout.isErrorEnabled();
        }
        return false;
    }

    public boolean isReferenceSecondValid() {
        if (referenceSecondLayout.getVisibility() == VISIBLE) {
            return referenceSecondLayout.isErrorEnabled();
        }
        return false;
    }
}

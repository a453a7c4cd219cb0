/*
 * A single-line input whose hint, filters, text and enabled state are set by its caller.
 * Validation happens outside it: callers run checks on each edit via setupValidator and report the
 * result through showError or setInputLayoutErrorVisibility. Both update the layout's error and
 * then call ValidMoreInterface.applyVisibility. setOnAfterValidation replaces that interface with
 * one that hands the current trimmed text and error flag to a consumer, so it and
 * setValidMoreInterface overwrite each other.
 */
package com.mobile.banking.core.ui.components.paymentsMore;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.util.components.SecureEditText;
import com.mobile.banking.core.util.e.SimpleTextWatcher;
import com.mobile.banking.core.util.views.UiUtils;

public class SingleInputItem extends LinearLayout {
    @BindView(R.id.itemInput)
    SecureEditText itemInput;
    @BindView(R.id.itemInputLayout)
    TextInputLayout itemInputLayout;

    /**
     * Must be non-null before showError runs, since showError calls it without a check.
     */
    private ValidMoreInterface validMoreInterface;

    public SingleInputItem(Context context) {
        super(context);
        initView(context);
    }

    public SingleInputItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SingleInputItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setValidMoreInterface(ValidMoreInterface validMoreInterface) {
        this.validMoreInterface = validMoreInterface;
    }

    private void initView(Context context) {
        final View view = View.inflate(context, R.layout.single_input_item, this);
        ButterKnife.bind(this, view);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        UiUtils.setSingleLineInput(itemInput);
    }

    public void setupValidator(Runnable onChange) {
        itemInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onChange.run();
            }
        });
    }

    /**
     * The first value turns the error on or off; the second is the message shown while the error
     * is on.
     */
    public void setInputLayoutErrorVisibility(Pair<Boolean, String> option) {
        showError(option.getFirst(), option.getSecond());
    }

    public void showError(boolean enabled, CharSequence message) {
        itemInputLayout.setErrorEnabled(enabled);
        itemInputLayout.setError(enabled ? message : null);
        validMoreInterface.applyVisibility();
    }

    public boolean isValid() {
        return itemInputLayout.isErrorEnabled();
    }

    private static String trimText(Editable text) {
        return text.toString().trim();
    }

    /**
     * Gives an empty string instead of null when the field has no Editable, and trims otherwise;
     * for example, "  abc " becomes "abc".
     */
    public String getData() {
        return java.util.Optional.ofNullable(itemInput.getText())
                .map(SingleInputItem::trimText)
                .orElse("");
    }

    public void setText(String text) {
        itemInput.setText(text);
    }

    /**
     * Replaces the input's whole filter array with the one passed in.
     */
    public void setInputFilters(InputFilter[] inputFilters) {
        itemInput.setFilters(inputFilters);
    }

    public void setHint(String hintText) {
        itemInputLayout.setHint(hintText);
    }

    private void emitResult(java.util.function.Consumer<Pair<String, Boolean>> listener) {
        // The Boolean is the layout's error-enabled flag at the moment of the call.
        listener.accept(new Pair<>(getData(), isValid()));
    }

    public void setOnAfterValidation(java.util.function.Consumer<Pair<String, Boolean>> listener) {
        // From now on, each showError call reports to the listener after the error state is set,
        // so the pair reflects the new state.
        validMoreInterface = () -> this.emitResult(listener);
    }

    /**
     * Only the inner input and its text colour change, and super.setEnabled is not called, so this
     * container's own enabled flag stays as it was.
     */
    @Override
    public void setEnabled(boolean enabled) {
        itemInput.setEnabled(enabled);
        itemInput.setTextColor(enabled ?
                androidx.core.content.ContextCompat.getColor(getContext(), R.color.black) :
                androidx.core.content.ContextCompat.getColor(getContext(), R.color.boulder));
    }
}

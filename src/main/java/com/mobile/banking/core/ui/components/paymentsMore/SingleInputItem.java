package com.mobile.banking.core.ui.components.paymentsMore;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import b.i;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.AppResources;
import com.mobile.banking.core.util.components.SecureEditText;
import com.mobile.banking.core.util.e.SimpleTextWatcher;
import com.mobile.banking.core.util.views.UiUtils;

/**
 * A general single-line field. The caller sets its filters, hint and validation.
 */
public class SingleInputItem extends LinearLayout {
    @BindView
    SecureEditText itemInput;
    @BindView
    TextInputLayout itemInputLayout;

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
        final View view = View.inflate(context, AppResources.Layout.single_input_item, this);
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

    public void setInputLayoutErrorVisibility(i<Boolean, String> option) {
        showError(option.a(), option.b());
    }

    /**
     * validMoreInterface must be set first, through setValidMoreInterface or setOnAfterValidation.
     * A false enabled flag also clears the message.
     */
    public void showError(boolean enabled, CharSequence message) {
        itemInputLayout.setErrorEnabled(enabled);
        itemInputLayout.setError(enabled ? message : null);
        validMoreInterface.applyVisibility();
    }

    public boolean isValid() {
        return itemInputLayout.b();
    }

    private static String trimText(Editable text) {
        return text.toString().trim();
    }

    public String getData() {
        return com.github.a.a.a.a.a_2.b(itemInput.getText())
                .a(SingleInputItem::trimText)
                .c("");
    }

    public void setText(String text) {
        itemInput.setText(text);
    }

    /**
     * Replaces any filters set earlier; the view installs none of its own.
     */
    public void setInputFilters(InputFilter[] inputFilters) {
        itemInput.setFilters(inputFilters);
    }

    public void setHint(String hintText) {
        itemInputLayout.setHint(hintText);
    }

    private void emitResult(com.github.a.a.a.a.a.a_2<i<String, Boolean>> listener) {
        listener.accept(new i<>(getData(), isValid()));
    }

    /**
     * Replaces any interface set through setValidMoreInterface; the last one set wins. Each
     * applyVisibility then passes the current data and validity to the listener.
     */
    public void setOnAfterValidation(com.github.a.a.a.a.a.a_2<i<String, Boolean>> listener) {
        validMoreInterface = () -> this.emitResult(listener);
    }

    /**
     * Only the input is toggled, and grey text marks the disabled state. super is not called, so
     * this view's own enabled flag stays unchanged.
     */
    @Override
    public void setEnabled(boolean enabled) {
        itemInput.setEnabled(enabled);
        itemInput.setTextColor(enabled ?
                androidx.core.content.ContextCompat.getColor(getContext(), AppResources.Color2.black) :
                androidx.core.content.ContextCompat.getColor(getContext(), AppResources.Color2.boulder));
    }
}

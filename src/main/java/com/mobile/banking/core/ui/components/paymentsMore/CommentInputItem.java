/*
 * Wraps a single-line comment field in a labelled text input layout. Input passes an
 * unsupported-character filter, a 140-character limit and a sanitizer. Callers attach a change
 * callback with setupValidator, decide validity themselves, and report the result through
 * showError. showError sets the layout's error state and then asks the registered
 * ValidMoreInterface to refresh visibility. getData hands back the trimmed text.
 */
package com.mobile.banking.core.ui.components.paymentsMore;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.util.e.SimpleTextWatcher;
import com.mobile.banking.core.util.text.TextSanitizer;
import com.mobile.banking.core.util.text.UnsupportedCharFilter;
import com.mobile.banking.core.util.views.UiUtils;

import java.util.Objects;

public class CommentInputItem extends LinearLayout {
    @BindView(R.id.commentInput)
    EditText commentInput;
    @BindView(R.id.commentInputLayout)
    TextInputLayout commentInputLayout;
    @BindView(R.id.commentLabel)
    TextView commentLabel;

    /**
     * Must be set before showError runs, because showError throws NullPointerException when it is
     * null.
     */
    ValidMoreInterface validMoreInterface;

    public CommentInputItem(Context context) {
        super(context);
        initView(context);
    }

    public void setValidMoreInterface(ValidMoreInterface validMoreInterface) {
        this.validMoreInterface = validMoreInterface;
    }

    public CommentInputItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentInputItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors share this setup. Inflating and binding must come first, because
     * setupFilters and setSingleLineInput both use the bound commentInput.
     */
    private void initView(Context context) {
        View view = View.inflate(context, R.layout.payments_more_comment_item, this);
        ButterKnife.bind(this, view);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        setupFilters();

        UiUtils.setSingleLineInput(commentInput);
    }

    private void setupFilters() {
        // TextView applies these filters in array order, and each filter receives the output of
        // the one before it.
        commentInput.setFilters(new InputFilter[]{new UnsupportedCharFilter(), new InputFilter.LengthFilter(140), new TextSanitizer()});
    }

    /**
     * The callback runs after every text change, including programmatic setText calls, not only
     * user typing.
     */
    public void setupValidator(Runnable onChange) {
        commentInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onChange.run();
            }
        });
    }

    public void showError(boolean enable, CharSequence message) {
        commentInputLayout.setErrorEnabled(enable);
        commentInputLayout.setError(enable ? message : null);
        // The null check comes after the layout has been updated, so a missing interface throws
        // only once the error state has already changed.
        Objects.requireNonNull(validMoreInterface, "ValidMoreInterface have to to be set");
        validMoreInterface.applyVisibility();
    }

    public void setText(String text) {
        commentInput.setText(text);
    }

    /**
     * Reports the error-enabled flag left by the most recent showError call.
     */
    public boolean isValid() {
        return commentInputLayout.isErrorEnabled();
    }

    /**
     * Trimming means whitespace-only input comes back as an empty string.
     */
    public String getData() {
        return commentInput.getText().toString().trim();
    }
}

/*
 * Provides an amount entry row whose formatting follows the number of decimal places passed with
 * the currency. setCurrency writes the currency label and calls applyFormatting. The first time,
 * that call installs a character filter and one AmountInputWatcher; after that it only changes the
 * watcher's decimal places. Callers attach plain text listeners with addTextListener and detach
 * them all with removeTextListeners. These listeners are tracked apart from the formatting
 * watcher, which stays attached.
 */
package com.mobile.banking.core.ui.components.payments;

import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.function.Consumer;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.util.text.AmountInputWatcher;
import com.mobile.banking.core.util.text.UnsupportedCharFilter;
import com.mobile.banking.core.util.components.SecureAmountEditText;
import com.mobile.banking.core.util.e.SimpleTextWatcher;

import java.util.ArrayList;

public class AmountPaymentItem extends RelativeLayout {

    /**
     * Holds the listeners added through addTextListener, so removeTextListeners detaches exactly
     * these and leaves the formatting watcher alone.
     */
    private ArrayList<SimpleTextWatcher> textWatchers = new ArrayList<>();
    @BindView(R.id.amountInput)
    SecureAmountEditText amountInput;
    @BindView(R.id.amountCurrency)
    TextView amountCurrency;
    @BindView(R.id.amountLabel)
    TextView amountLabel;
    @BindView(R.id.amountInputLayout)
    TextInputLayout amountInputLayout;
    private AmountInputWatcher textWatcher;
    /**
     * Holds the decimal places last applied. -1 means none yet, so the first setCurrency with any
     * other value installs formatting.
     */
    private int currentMode = -1;

    public AmountPaymentItem(Context context) {
        super(context);
        init(context);
    }

    public AmountPaymentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AmountPaymentItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.amount_payment_item, this));
        setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;

        int horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.spacing_bigger_half);
        setPadding(horizontalPadding, 0, horizontalPadding, 0);

        setFocusable(true);
        setFocusableInTouchMode(true);
        // With the container focusable and set to FOCUS_BEFORE_DESCENDANTS, a focus request on
        // this layout is taken by the layout itself before the amount field is offered focus.
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        setLayoutParams(params);
    }

    // Installs the input filter and watcher on first use, then updates the watcher's decimal places.
    private void applyFormatting(int code) {
        // Example: setCurrency("EUR", 2) followed by setCurrency("USD", 2) returns here on the
        // second call. A later call with 0 skips the creation block and only sets the watcher to 0
        // decimal places.
        if (currentMode == code) {
            return;
        }

        if (textWatcher == null) {
            // setFilters replaces the field's whole filter array, so any filters set on it earlier
            // are dropped.
            amountInput.setFilters(new InputFilter[]{new UnsupportedCharFilter()});

            textWatcher = new AmountInputWatcher(amountInputLayout, true, code);
            amountInput.addTextChangedListener(textWatcher);
        }

        textWatcher.setDecimalPlaces(code);
        currentMode = code;
    }

    public void addTextListener(Consumer<CharSequence> listener) {
        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.accept(s);
            }
        };

        textWatchers.add(watcher);
        amountInput.addTextChangedListener(watcher);
    }

    @SuppressLint("CheckResult")
    public void removeTextListeners() {
        // fromIterable with no scheduler emits on this thread during subscribe, so every watcher
        // is removed before the list is cleared below.
        Observable.fromIterable(textWatchers)
                .subscribe(amountInput::removeTextChangedListener);

        textWatchers.clear();
    }

    @Override
    public void clearFocus() {
        // Only the amount field loses focus; super.clearFocus is not called for this layout.
        amountInput.clearFocus();
    }

    public void setAmount(String amount) {
        amountInput.setText(amount);
    }

    public void setCurrency(String currency, int i) {
        amountCurrency.setText(currency);
        applyFormatting(i);
    }

    public void clearInputs() {
        amountInput.setText("");
        amountCurrency.setText("");
    }
}

/*
 * Keeps the AmountEditText inside a TextInputLayout holding a valid amount. Each user edit runs
 * through an ordered chain of processors, and the first one that returns true decides
 * formattedText. updateText then writes that text back with the text listener detached, notifies
 * the amount listener, and keeps it as lastText for later rejections. When focus is lost or the
 * keyboard hides, the text is parsed and shown with a fixed number of decimals. When focus returns
 * with the keyboard up, grouping and trailing zeros are removed for editing.
 */
package com.mobile.banking.core.util.text;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.components.AmountEditText;
import com.mobile.banking.core.util.views.UiUtils;
import com.mobile.banking.core.util.e.SimpleTextWatcher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AmountInputWatcher extends SimpleTextWatcher {

    /**
     * Follows the chain of ContextWrapper base contexts until an Activity is found, and returns
     * null when there is none.
     */
    private static Activity findActivity(Context context) {
        if (context == null)
            return null;
        else if (context instanceof Activity)
            return (Activity) context;
        else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    private final AmountEditText editText;

    private final AmountFormatter formatter;

    private final TextInputLayout layout;

    private boolean touchedByFinger;

    private boolean layoutHandled;

    private List<InputProcessor> processors;

    /**
     * Formatted text
     */
    private String formattedText = "";

    /**
     * Last valid text
     */
    private String lastText = "";

    /**
     * Cursor after formatting
     */
    private Integer pendingCursor;

    private java.util.function.Consumer<java.util.Optional<BigDecimal>> amountListener;

    private int decimalPlaces;

    private final boolean showZeroHint;

    private String zeroText;

    public AmountInputWatcher(TextInputLayout layout) {
        this(layout, false, 2);
    }

    /**
     * @param layout        Target text input
     * @param showZeroHint  Whether if should display the string value of '0'
     *                      if there's no input text
     * @param decimalPlaces Number of decimal places
     */
    public AmountInputWatcher(TextInputLayout layout, boolean showZeroHint, int decimalPlaces) {
        // The layout's edit text must be an AmountEditText, and AmountFormatter must already be
        // initialized, because getInstance throws otherwise.
        this.editText = (AmountEditText) layout.getEditText();

        this.showZeroHint = showZeroHint;
        this.layout = layout;

        this.formatter = AmountFormatter.getInstance();

        this.decimalPlaces = decimalPlaces;
        // Formatted zero at the chosen scale, for example "0.00" for 2 decimals in an English
        // locale. It is both the hint text and the value that toggleZeroText and
        // applyFormattedText compare against.
        this.zeroText = formatter.formatWithScale(BigDecimal.ZERO, decimalPlaces);

        initProcessors();

        bindFocusListener();
        bindEditorAction();

        bindLayoutWatcher();
        bindFocusReset();

        bindTouchListener();
    }

    private void initProcessors() {
        // The order sets precedence: empty input, a typed grouping character, a digit-limit breach
        // and a lone separator are checked first. The last processor accepts the text unchanged
        // and always returns true, so the loop in onTextChanged always stops somewhere.
        processors = new ArrayList<>();

        processors.add(input -> isEmptyInput(input));
        processors.add(input -> acceptSeparatorInput(input));
        processors.add(input -> acceptValidAmount(input));
        processors.add(input -> acceptLeadingSeparator(input));
        processors.add(input -> acceptRawInput(input));
    }

    private Boolean isEmptyInput(String input) {
        // Leaves formattedText at its reset value "", so updateText clears the field and the
        // listener receives an empty Optional.
        return input.isEmpty();
    }

    private Boolean acceptSeparatorInput(String input) {
        if (containsSeparator(input)) {
            formattedText = lastText;

            return true;
        } else {
            return false;
        }
    }

    /**
     * True when the input holds the locale's grouping character, '.' or ','; such input is
     * rejected and lastText is restored. In a ',' decimal locale, localizeSeparator has already
     * turned typed dots into commas, so they do not count here.
     */
    private boolean containsSeparator(String input) {
        boolean containsDotSeparator = false;

        if (formatter.usesDotGrouping()) {
            containsDotSeparator = input.contains(".");
        }

        boolean containsCommaSeparator = false;

        if (formatter.usesCommaGrouping()) {
            containsCommaSeparator = input.contains(",");
        }

        return containsDotSeparator || containsCommaSeparator;
    }

    private Boolean acceptValidAmount(String input) {
        // Uses this watcher's decimalPlaces rather than the formatter's fraction limit, so each
        // field can allow its own scale.
        if (formatter.exceedsDigitLimit(formatter.getMaxIntegerDigits(), input, decimalPlaces)) {
            formattedText = lastText;

            return true;
        } else {
            return false;
        }
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;

        this.zeroText = formatter.formatWithScale(BigDecimal.ZERO, decimalPlaces);
    }

    private Boolean acceptLeadingSeparator(String input) {
        if (formatter.isSeparatorOnly(input) && decimalPlaces > 0) {
            formattedText = "0" + formatter.getDecimalSeparator();

            return true;
        } else {
            return false;
        }
    }

    private Boolean acceptRawInput(String input) {
        formattedText = input;

        return true;
    }

    private void bindFocusListener() {
        editText.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            onFocusLost();
        } else {
            onFocusGained();
        }

        toggleZeroText(hasFocus);
    }

    private void onFocusLost() {
        String inputText = editText.getText() != null ? editText.getText().toString() : "";

        String strippedText = formatter.stripGrouping(inputText);

        // On a parse failure the typed text stays and the error is shown; otherwise the text is
        // rewritten without moving the cursor.
        if (commitAmount(strippedText)) {
            updateText(true, false);
        }

        editText.setCursorVisible(false);
    }

    private boolean commitAmount(String text) {
        // Empty text is accepted and leaves formattedText empty. In a locale with '.' grouping,
        // ',' decimals and 2 places, "1234,5" is normalized to "1234.5" and shown as "1.234,50".
        if (!text.isEmpty()) {
            BigDecimal value;

            try {
                value = new BigDecimal(formatter.normalizeDecimal(text));
            } catch (NumberFormatException e) {
                Activity activity = findActivity(layout.getContext());

                layout.setError(activity.getString(R.string.error_amount));

                return false;
            }

            formattedText = formatter.formatWithScale(value, decimalPlaces);
        }

        return true;
    }

    private void onFocusGained() {
        // Without the keyboard up nothing changes here; onLayoutReady applies the edit format once
        // the keyboard appears.
        if (UiUtils.isKeyboardShown(editText.getRootView())) {
            applyFormattedText();
        }
    }

    private void bindEditorAction() {
        editText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The IME Done action or an Enter key press hides the keyboard and consumes the event; any
        // other action falls through to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            UiUtils.hideKeyboard(findActivity(editText.getContext()));

            return true;
        } else {
            return false;
        }
    }

    private void bindLayoutWatcher() {
        UiUtils.runWhenKeyboardShown(editText, () -> onLayoutReady());
    }

    private void onLayoutReady() {
        // Only the first keyboard-shown callback since the keyboard was last hidden applies the
        // edit format, and only when the field has focus.
        if (editText.isFocused() && !layoutHandled) {
            applyFormattedText();
        }

        layoutHandled = true;
    }

    private void bindFocusReset() {
        UiUtils.runWhenKeyboardHidden(editText, () -> resetFocusState());
    }

    private void resetFocusState() {
        layoutHandled = false;

        // Hiding the keyboard commits the amount as on focus loss and restores the zero hint, even
        // while the field keeps focus.
        onFocusLost();
        toggleZeroText(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindTouchListener() {
        editText.setOnTouchListener((v, event) -> onTouch(v, event));
    }

    private boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();

        // applyFormattedText keeps the touched cursor position only when this flag is set.
        // Returning false lets the view handle the touch normally.
        touchedByFinger = (MotionEvent.ACTION_DOWN == action || MotionEvent.ACTION_MOVE == action
                || MotionEvent.ACTION_UP == action) && MotionEvent.TOOL_TYPE_FINGER == event.getToolType(0);

        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String inputText = s.toString();

        // Text the code sets already formatted (between setFormatEnabled(true) and (false)) is
        // kept as it is.
        if (editText.isFormatEnabled()) {
            // Keeping lastText current means a later rejected edit reverts to this code-set text.
            lastText = inputText;
            return;
        }

        // In a ',' decimal locale a typed '.' becomes ',' before the processors see it, so "12.5"
        // becomes "12,5".
        String correctedText = localizeSeparator(inputText);

        for (InputProcessor processor : processors) {
            if (processor.processInputAmount(correctedText)) {
                break;
            }
        }

        updateText(false, true);
    }

    private String localizeSeparator(String text) {
        boolean isSeparatorCorrected = !TextUtils.isEmpty(text) && formatter.usesCommaDecimal();

        return isSeparatorCorrected ? text.replace(".", ",") : text;
    }

    public void setAmountListener(java.util.function.Consumer<java.util.Optional<BigDecimal>> amountListener) {
        this.amountListener = amountListener;
    }

    private void notifyAmountListener() {
        if (amountListener != null) {
            java.util.Optional<BigDecimal> event;

            // Empty text gives an empty Optional. Otherwise the normalized text is parsed, so
            // "1.234,5" with '.' grouping yields 1234.5.
            if (ValueUtils.isNullOrEmpty(formattedText)) {
                event = java.util.Optional.empty();
            } else {
                String formattedAmount = formatter.normalizeDecimal(formattedText);

                event = java.util.Optional.of(new BigDecimal(formattedAmount));
            }

            amountListener.accept(event);
        }
    }

    private int computeCursor(boolean calculateAmount) {
        // With calculateAmount the cursor goes to the end of the new text. Otherwise it shifts by
        // the change in length: a cursor at 5 in "12345" reverted to "1234" moves to 4, with 0 as
        // the floor. A cursor stored by saveCursor overrides both.
        int calculatedCursor = formattedText.length();

        if (!calculateAmount) {
            int selectionStart = editText.getSelectionStart();

            String currentText = editText.getText() != null ? editText.getText().toString() : "";

            int lengthChange = formattedText.length() - currentText.length();

            calculatedCursor = selectionStart + lengthChange;

            if (calculatedCursor < 0) {
                calculatedCursor = 0;
            }
        }

        return pendingCursor != null ? pendingCursor : calculatedCursor;
    }

    private void saveCursor(String rawText) {
        int selectionStart = editText.getSelectionStart();

        // Grouping characters before the cursor vanish in the edit format, so they are subtracted.
        // In raw "1,234.5" with the cursor after "3" (position 4), "1,23" holds one comma, giving
        // 3, the same spot in "1234.5". The result is capped at the new text length.
        String prefix = rawText.substring(0, selectionStart);

        pendingCursor = selectionStart - ValueUtils.countChar(prefix, formatter.getGroupingSeparator());

        if (pendingCursor > formattedText.length()) {
            pendingCursor = formattedText.length();
        }
    }

    private void toggleZeroText(boolean focused) {
        if (!showZeroHint) {
            return;
        }

        // The listener is detached so these setText calls do not run onTextChanged and the
        // processor chain.
        editText.removeTextChangedListener(this);

        String editorText = editText.getText() != null ? editText.getText().toString() : "";

        if (focused && editorText.equals(zeroText)) {
            editText.setText("");
        } else if (!focused && editorText.isEmpty()) {
            // The hint is set between setFormatEnabled(true) and (false), so it counts as
            // code-set, already formatted text.
            editText.setFormatEnabled(true);
            editText.setText(zeroText);
            editText.setFormatEnabled(false);
        }

        editText.addTextChangedListener(this);
    }

    private void updateText(boolean calculateAmount, boolean updateCursor) {
        editText.removeTextChangedListener(this);

        notifyAmountListener();

        // The cursor is computed before setText because it reads the old text and selection.
        int cursor = computeCursor(calculateAmount);

        String editorText = editText.getText() != null ? editText.getText().toString() : "";

        boolean isTextUnchanged = formattedText.equals(editorText);

        if (!isTextUnchanged) {
            editText.setText(formattedText);
        }

        if (updateCursor) {
            editText.setSelection(cursor);
        }

        lastText = formattedText;

        // These are reset after each write so the cursor override and the finger flag apply to one
        // update only.
        formattedText = "";
        pendingCursor = null;
        touchedByFinger = false;

        editText.addTextChangedListener(this);
    }

    private void applyFormattedText() {
        String rawInput = editText.getText() != null ? editText.getText().toString() : "";

        // The zero hint counts as empty, so focusing it clears the field instead of formatting
        // zero for editing.
        boolean inputEmpty = TextUtils.isEmpty(rawInput) || (showZeroHint && zeroText.equals(rawInput));

        if (!inputEmpty) {
            String strippedInput = formatter.stripGrouping(rawInput);

            // For example, "1,234.50" is stripped to "1234.50" and shown for editing as "1234.5".
            formattedText = formatter.formatForEdit(strippedInput);

            if (touchedByFinger) {
                saveCursor(rawInput);
            }

            updateText(true, true);
        } else {
            toggleZeroText(true);
        }

        editText.setCursorVisible(true);
    }

    @FunctionalInterface
    interface InputProcessor {
        Boolean processInputAmount(String input);
    }

}

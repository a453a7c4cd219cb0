/*
 * An edit field that shows one bullet for each keyboard digit and never the digit itself. It
 * suppresses the system soft keyboard, so text changes only through these listener callbacks. A
 * touch just focuses the field and puts the caret at the end.
 */
package com.mobile.banking.core.util.secured;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class PinKeyboardEditText extends AppCompatEditText implements SafetyKeyListener {

    public PinKeyboardEditText(Context context) {
        super(context);
        configure();
    }

    public PinKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public PinKeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    private void configure() {
        // Focus must not open the system keyboard, because input comes from the custom keyboard.
        setShowSoftInputOnFocus(false);
        setLetterSpacing(0.3f);
        setTextIsSelectable(false);
        setCursorVisible(true);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        return super.onTextContextMenuItem(id);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        // Consumes the touch without calling super, so no selection or handles appear; the caret
        // is forced to the end and the field is focused.
        setSelection(getText().length());
        requestFocus();
        return true;
    }

    @Override
    public void onNextClicked() {
    }

    @Override
    public void onDigitAdded(char digit, SafetyKeyboard.KeyboardBuffer buffer) {
        // Appends a bullet (U+2022) to the current text, then moves the caret after it.
        setText(new StringBuilder().append(getText()).append('\u2022'));
        int position = getText().length();
        setSelection(position);
    }

    @Override
    public void onBufferFull(SafetyKeyboard.KeyboardBuffer buffer) {
    }

    @Override
    public void onDigitRemoved(SafetyKeyboard.KeyboardBuffer buffer) {
        // The guard makes a removal on empty text do nothing; otherwise the last character is
        // dropped and the caret moved to the end.
        if (getText().length() > 0) {
            setText(getText().subSequence(0, getText().length() - 1));
            int position = getText().length();
            setSelection(position);
        }
    }

    public SafetyKeyListener getSafetyKeyListener() {
        return this;
    }
}

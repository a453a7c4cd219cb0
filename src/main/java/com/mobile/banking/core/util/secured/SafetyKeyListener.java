/*
 * Callbacks for keyboard events: digit added or removed, buffer full, and next pressed.
 */
package com.mobile.banking.core.util.secured;

public interface SafetyKeyListener {
    void onNextClicked();

    void onDigitAdded(char digit, SafetyKeyboard.KeyboardBuffer buffer);

    void onBufferFull(SafetyKeyboard.KeyboardBuffer buffer);

    void onDigitRemoved(SafetyKeyboard.KeyboardBuffer buffer);
}

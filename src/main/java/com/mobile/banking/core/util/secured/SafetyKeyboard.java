package com.mobile.banking.core.util.secured;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.mobile.banking.core.R;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

public class SafetyKeyboard extends RelativeLayout {
    private static final char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

    public SafetyKeyboard(Context context) {
        super(context);

        inflate(context, R.layout.safety_keyboard, this);
    }

    public SafetyKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.safety_keyboard, this);
    }


    private KeyboardBuffer buffer1;
    private KeyboardBuffer buffer2;

    View clearButton;

    View forgotButton;

    View nextButton;

    private KeyboardBuffer currentBuffer;
    private ArrayList<SafetyKeyListener> listeners = new ArrayList<>();

    public void setup(int bufferSize, boolean showForgot, boolean showNext) {
        buffer1 = new KeyboardBuffer(bufferSize, showForgot, showNext);
        buffer2 = new KeyboardBuffer(bufferSize, showForgot, showNext);
        currentBuffer = buffer1;
        forgotButton.setVisibility(showForgot ? VISIBLE : INVISIBLE);
        clearButton.setVisibility(INVISIBLE);
        nextButton.setVisibility(INVISIBLE);
    }

    public SafetyKeyboard setBuffer(KeyboardBuffer keyboardBuffer) {
        currentBuffer = keyboardBuffer;
        clearButton.setVisibility((keyboardBuffer.getIndex() == -1) ? INVISIBLE : VISIBLE);
        return this;
    }

    public KeyboardBuffer getKeyboardBuffer1() {
        return buffer1;
    }

    public KeyboardBuffer getKeyboardBuffer2() {
        return buffer2;
    }

    void pressDigit0() {
        addDigit(DIGITS[0]);
    }

    void pressDigit1() {
        addDigit(DIGITS[1]);
    }

    void pressDigit2() {
        addDigit(DIGITS[2]);
    }

    void pressDigit3() {
        addDigit(DIGITS[3]);
    }

    void pressDigit4() {
        addDigit(DIGITS[4]);
    }

    void pressDigit5() {
        addDigit(DIGITS[5]);
    }

    void pressDigit6() {
        addDigit(DIGITS[6]);
    }

    void pressDigit7() {
        addDigit(DIGITS[7]);
    }

    void pressDigit8() {
        addDigit(DIGITS[8]);
    }

    void pressDigit9() {
        addDigit(DIGITS[9]);
    }

    void nextClicked() {
        for (SafetyKeyListener listener : listeners) {
            listener.onNextClicked();
        }
    }

    void deleteDigit() {
        if (currentBuffer.getIndex() - 1 >= -1) {
            currentBuffer.getChars()[currentBuffer.getIndex()] = '\0';
            currentBuffer.setIndex(currentBuffer.getIndex() - 1);
            nextButton.setVisibility(INVISIBLE);
        }
        if (currentBuffer.getIndex() == -1) {
            clearButton.setVisibility(INVISIBLE);
            if (currentBuffer.shouldShowForgot()) {
                forgotButton.setVisibility(VISIBLE);
            }
        }

        for (SafetyKeyListener listener : listeners) {
            listener.onDigitRemoved(currentBuffer);
        }

    }

    private void addDigit(char digit) {
        boolean isBufferChanged = false;

        if (currentBuffer.getIndex() + 1 < currentBuffer.getChars().length) {
            currentBuffer.setIndex(currentBuffer.getIndex() + 1);
            currentBuffer.getChars()[currentBuffer.getIndex()] = digit;
            isBufferChanged = true;
        } else if ((currentBuffer.getIndex() + 1 == currentBuffer.getChars().length) && (currentBuffer.getChars()[currentBuffer.getIndex()] == '\u0000')) {
            currentBuffer.getChars()[currentBuffer.getIndex()] = digit;
            isBufferChanged = true;
        }

        for (SafetyKeyListener listener : listeners) {
            if ((currentBuffer.getIndex() == (currentBuffer.getChars().length - 1)) && isBufferChanged) {
                listener.onDigitAdded(digit, currentBuffer);

                if (currentBuffer.shouldShowNext()) {
                    nextButton.setVisibility(VISIBLE);
                }
                listener.onBufferFull(currentBuffer);
            } else {
                if (isBufferChanged) {
                    forgotButton.setVisibility(INVISIBLE);
                    clearButton.setVisibility(VISIBLE);
                    listener.onDigitAdded(digit, currentBuffer);
                }
            }
        }
    }

    public void showNextButton() {
        nextButton.setVisibility(View.VISIBLE);
    }

    public void hideNextButton() {
        nextButton.setVisibility(View.GONE);
    }

    public byte[] toBytes(KeyboardBuffer keyboardBuffer) {
        CharBuffer charBuffer = CharBuffer.wrap(keyboardBuffer.getChars());
        ByteBuffer byteBuffer = Charset.forName("UTF-8").encode(charBuffer);
        byte[] bytes = Arrays.copyOfRange(byteBuffer.array(), byteBuffer.position(), byteBuffer.limit());
        return bytes;
    }


    public void reset() {
        if (buffer1 != null) {
            clearBuffer(buffer1);
        }

        if (buffer2 != null) {
            clearBuffer(buffer2);
        }

        nextButton.setVisibility(INVISIBLE);
        clearButton.setVisibility(INVISIBLE);
    }

    private void clearBuffer(KeyboardBuffer kb) {
        kb.setIndex(-1);
        for (int i = 0; i < kb.getChars().length; i++) {
            kb.getChars()[i] = '\u0000';
        }
        if (kb.shouldShowForgot()) {
            forgotButton.setVisibility(VISIBLE);
        }
    }


    public class KeyboardBuffer {
        private char[] chars;
        private int index = -1;
        private boolean showForgot;
        private boolean showNext;

        KeyboardBuffer(int bufferSize, boolean showForgot, boolean showNext) {
            chars = new char[bufferSize];
            this.showForgot = showForgot;
            this.showNext = showNext;
        }

        public char[] getChars() {
            return chars;
        }

        public int getIndex() {
            return index;
        }

        KeyboardBuffer setIndex(int index) {
            this.index = index;
            return this;
        }

        boolean shouldShowForgot() {
            return showForgot;
        }

        boolean shouldShowNext() {
            return showNext;
        }
    }

    public String getInputtedText() {
        StringBuilder builder = new StringBuilder();
        for (char c : currentBuffer.getChars()) {
            if (c != '\u0000') {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    public void addListener(SafetyKeyListener listener) {
        listeners.add(listener);
    }

    public void setForgotClickListener(OnClickListener onClickListener) {
        forgotButton.setOnClickListener(onClickListener);
    }
}

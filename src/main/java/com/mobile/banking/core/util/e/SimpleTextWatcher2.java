package com.mobile.banking.core.util.e;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Empty before/after callbacks, so subclasses only need to implement onTextChanged.
 */
public abstract class SimpleTextWatcher2 implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

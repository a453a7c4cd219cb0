package com.mobile.banking.core.util.e;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Empty callbacks, so subclasses override only the ones they need (onTextChanged or afterTextChanged).
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}

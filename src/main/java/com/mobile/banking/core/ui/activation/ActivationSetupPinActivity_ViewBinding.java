/*
 * Fills the five view fields of ActivationSetupPinActivity by looking up each id and type in the
 * source view, and clears them again on unbind.
 */
package com.mobile.banking.core.ui.activation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mobile.banking.core.R;
import com.mobile.banking.core.util.secured.PinKeyboardEditText;
import com.mobile.banking.core.util.secured.SafetyKeyboard;

public class ActivationSetupPinActivity_ViewBinding implements Unbinder {
    private ActivationSetupPinActivity target;

    public ActivationSetupPinActivity_ViewBinding(ActivationSetupPinActivity target, View source) {
        this.target = target;
        // Each lookup requires the view to exist with the given type; ButterKnife's helper throws
        // with the quoted field description otherwise, so a layout that lacks one of these ids
        // fails at binding time.
        target.repeatPINContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.repeatPINContainer, "field 'repeatPINContainer'", RelativeLayout.class);
        target.inputPIN = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.inputPIN, "field 'inputPIN'", PinKeyboardEditText.class);
        target.repeatPIN = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.repeatPIN, "field 'repeatPIN'", PinKeyboardEditText.class);
        target.additionalHint = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.additionalHint, "field 'additionalHint'", TextView.class);
        target.inputPinKeyboard = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.inputPinKeyboard, "field 'inputPinKeyboard'", SafetyKeyboard.class);
    }

    @Override
    public void unbind() {
        ActivationSetupPinActivity target = this.target;
        // A second unbind finds target null and throws; target is cleared before the fields so
        // that this check holds.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.repeatPINContainer = null;
            target.inputPIN = null;
            target.repeatPIN = null;
            target.additionalHint = null;
            target.inputPinKeyboard = null;
        }
    }
}

/*
 * Binds LoginSuccessfulActivity's title text view from the inflated layout and clears it again on
 * unbind.
 */
package com.mobile.banking.core.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;

public class LoginSuccessfulActivity_ViewBinding implements Unbinder {
    private LoginSuccessfulActivity target;

    public LoginSuccessfulActivity_ViewBinding(LoginSuccessfulActivity target, View source) {
        this.target = target;

        // Throws if the layout has no titleTextView or that view is not a TextView.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginSuccessfulActivity target = this.target;
        // Unbinding twice fails here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
    }
}

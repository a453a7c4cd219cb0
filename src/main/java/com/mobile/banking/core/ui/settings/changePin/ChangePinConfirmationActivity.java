/*
 * Shows the outcome of a PIN change as a success or failure message with a matching icon, and
 * closes itself on OK or back.
 */
package com.mobile.banking.core.ui.settings.changePin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.views.ClickGuard;

@SuppressLint("Registered")
public class ChangePinConfirmationActivity extends BaseActivity {

    TextView messageText;
    ImageView iconView;

    /**
     * Boxed so the extra can be absent, but initViews unboxes it, so it must be set before then or
     * a NullPointerException is thrown.
     */
    Boolean isSuccess;

    public static Intent createIntent(final Context context, final boolean isSuccess) {
        // Targets the generated subclass, which reads CHANGE_PIN_SUCCESS_KEY back into isSuccess;
        // the key string must match there.
        final Intent intent = new Intent(context, ChangePinConfirmationActivity_.class);
        intent.putExtra("CHANGE_PIN_SUCCESS_KEY", isSuccess);
        return intent;
    }

    @Override
    protected void initViews() {
        if (isSuccess) {
            messageText.setText(getString(R.string.change_pin_success_info));
            iconView.setImageResource(R.drawable.success_icon);
        } else {
            messageText.setText(getString(R.string.change_pin_unsuccessful_error));
            iconView.setImageResource(R.drawable.unsucces_icon);
        }
    }

    public void onOkButtonClick() {
        // Ignore repeated taps
        if (ClickGuard.isBlocked()) {
            return;
        }
        closeScreen();
    }

    @Override
    public void onBackPressed() {
        // Back and OK both just finish, but back does not go through ClickGuard.
        closeScreen();
    }

    private void closeScreen() {
        finish();
    }

}

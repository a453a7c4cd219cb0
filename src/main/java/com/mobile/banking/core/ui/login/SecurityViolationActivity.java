/*
 * Shows a fixed warning screen with a warning icon and two hint strings; its action button only
 * finishes the screen. Intents come from a single companion IntentFactory, which starts the
 * activity in a fresh, cleared task.
 */
package com.mobile.banking.core.ui.login;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mobile.banking.core.R;

public final class SecurityViolationActivity extends DeviceWarningActivity {
    /**
     * The private constructor limits IntentFactory to this single instance.
     */
    public static final SecurityViolationActivity.IntentFactory companion = new SecurityViolationActivity.IntentFactory();

    @Override
    protected void setupMessage() {
        refreshSession();
    }

    private final void refreshSession() {
        // The icon and both texts are set each time setupMessage runs, overriding whatever the
        // base layout shows.
        this.failImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_warning));
        TextView messageFirstLine = this.messageFirstLine;
        messageFirstLine.setText(this.getString(R.string.root_detected_first_hint));
        TextView messageSecondLine = this.messageSecondLine;
        messageSecondLine.setText(this.getString(R.string.root_detected_second_hint));
    }

    @Override
    protected void onActionDone() {
        this.finishScreen();
    }

    /**
     * Static shortcut that delegates to the companion factory.
     */
    public static final Intent createIntent(Context context) {
        return companion.createIntent(context);
    }

    public static final class IntentFactory {
        private IntentFactory() {
        }

        public final Intent createIntent(Context context) {
            Intent intent = new Intent(context, SecurityViolationActivity.class);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(268468224);
            return intent;
        }
    }
}

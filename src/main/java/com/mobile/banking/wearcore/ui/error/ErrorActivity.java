/*
 * Shows an error message for a numeric code and tells the caller whether to close as well.
 * createIntent logs the code to Crashlytics and resolves the message text up front, passing both
 * as extras. onCreate reads them back, and finish sets RESULT_OK for codes 410 and 420 and
 * RESULT_CANCELED for every other code.
 */
package com.mobile.banking.wearcore.ui.error;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.banking.wearcore.R;
import com.mobile.banking.wearcore.utils.base.WearBaseActivity;

public class ErrorActivity extends WearBaseActivity {
    private int errorCode;

    @NonNull
    public static Intent createIntent(@NonNull Context context, int errorCode) {
        final Intent intent = new Intent(context, ErrorActivity.class);

        intent.putExtra("messageKey", getErrorMessage(context, errorCode));
        intent.putExtra("codeKey", errorCode);

        return intent;
    }

    @NonNull
    private static String getErrorMessage(@NonNull Context context, int code) {
        // Each intent created logs one non-fatal exception carrying the code, before any screen is
        // shown.
        final Exception exception = new Exception("Error code handled: " + code);
        com.crashlytics.android.Crashlytics.logException(exception);

        switch (code) {
            case 420 :
            case 410 : return context.getString(R.string.wear_communication_error);
            case 422 : return context.getString(R.string.wear_error_message_422);
            case 500 : return context.getString(R.string.all_network_error);
            // Any unlisted code, such as 404, gets the generic unexpected-error text.
            default : return context.getString(R.string.error_unexpected);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity);

        final TextView text = findViewById(R.id.message);

        // A missing code reads as 0, which finish turns into RESULT_CANCELED.
        errorCode = getIntent().getIntExtra("codeKey", 0);
        if (getIntent().hasExtra("messageKey")) {
            text.setText(getIntent().getStringExtra("messageKey"));
        } else {
            finish();  //a text not transmitted
        }
    }

    /**
     * Swiping right always finishes, so the result chosen in finish applies and the base swipe
     * handling does not run.
     */
    @Override
    protected void onSwipeRight() {
        finish();
    }

    @Override
    public void finish() {
        setResult(bindRestartEvent() ? RESULT_OK : RESULT_CANCELED);
        super.finish();
    }

    private boolean bindRestartEvent() {
        return errorCode == 410 ||
                errorCode == 420;
    }
}

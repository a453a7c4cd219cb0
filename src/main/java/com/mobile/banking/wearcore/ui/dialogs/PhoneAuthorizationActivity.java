/*
 * Asks a yes-or-no question on the watch and reports the answer to the caller as an activity
 * result: the OK button returns RESULT_OK, the cancel button returns RESULT_CANCELED, and either
 * button closes the screen.
 */
package com.mobile.banking.wearcore.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.banking.wearcore.R;
import com.mobile.banking.wearcore.utils.base.WearBaseActivity;

public class PhoneAuthorizationActivity extends WearBaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_on_phone_dialog);

        bindRestartEvent();
    }

    private void bindRestartEvent() {
        final ImageView buttonCancel = findViewById(R.id.buttonCancel);
        final ImageView buttonOk = findViewById(R.id.buttonOk);
        final TextView question = findViewById(R.id.tv_question);

        // setResult is called before finish so the chosen result reaches the caller; leaving any
        // other way keeps the default RESULT_CANCELED.
        buttonCancel.setOnClickListener(this::onCancelClicked);
        buttonOk.setOnClickListener(this::onOkClicked);
    }

    private void onCancelClicked(@NonNull View v) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void onOkClicked(@NonNull View v) {
        setResult(Activity.RESULT_OK);
        finish();
    }
}

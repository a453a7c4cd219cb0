/*
 * Shows a dialog whose content is a progress layout with a message line. Text given to setMessage
 * before onCreate has inflated the layout is kept in pendingMessage and applied once the message
 * view exists; after that, setMessage writes to the view directly.
 */
package com.mobile.banking.core.util.views;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.mobile.banking.core.R;

public class ProgressDialog extends androidx.appcompat.app.AlertDialog {

    private TextView messageView;
    private CharSequence pendingMessage;

    protected ProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_dialog_layout);
        ProgressView progressView = findViewById(R.id.progressView);
        messageView = findViewById(R.id.message);
        // Applies the message passed to setMessage() before the layout was inflated.
        if (pendingMessage != null) {
            messageView.setText(pendingMessage);
        }
    }

    public static ProgressDialog create(Context context) {
        return new ProgressDialog(context);
    }

    @Override
    public void setMessage(CharSequence message) {
        // messageView stays null until onCreate runs, so early text is buffered here. A second
        // early call replaces the first, since only the latest pending message is applied.
        if (messageView == null) {
            pendingMessage = message;
            return;
        }
        messageView.setText(message);
    }
}

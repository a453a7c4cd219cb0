/*
 * Shows a bottom sheet with sign, sign-and-send, send and save actions, and each button's row
 * appears only when its flag was passed as true to a factory method. The flags travel in the
 * fragment arguments and are read in onCreate. onCreateDialog then inflates the sheet, toggles the
 * rows and wires the buttons, in that order, because each step uses fields set by the step before.
 * A click disables every button, passes the action to the listener given to setListener and
 * dismisses the sheet.
 */
package com.mobile.banking.core.ui.authorization.summary;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mobile.banking.core.R;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.core.util.views.SafeClickListener;

public class AuthorizationActionsBottomSheet extends AppCompatDialogFragment {

    private static final String SHOW_SIGN_AND_SEND = "SHOW_SIGN_AND_SEND";
    private static final String SHOW_SIGN_BUTTON_KEY = "SHOW_SIGN_BUTTON_KEY";
    private static final String SHOW_SAVE_BUTTON_KEY = "SHOW_SAVE_BUTTON_KEY";
    private static final String SHOW_SEND_BUTTON_KEY = "SHOW_SEND_BUTTON_KEY";
    private AuthorizationActionListener listener;
    private View rootView;
    private boolean showSend = false;
    private boolean showSign = false;
    private boolean showSignAndSend = false;
    private boolean showSave = false;
    private View signButton;
    private View signAndSendButton;
    private View sendButton;
    private View saveButton;

    /**
     * Puts no send flag, so onCreate reads false for it and the send row stays hidden.
     */
    public static AuthorizationActionsBottomSheet newInstance(boolean isSignEnabled, boolean isSignAndSendEnabled, boolean isSaveEnabled) {
        AuthorizationActionsBottomSheet bottomSheet = new AuthorizationActionsBottomSheet();
        Bundle args = new Bundle();
        args.putBoolean(SHOW_SIGN_AND_SEND, isSignAndSendEnabled);
        args.putBoolean(SHOW_SIGN_BUTTON_KEY, isSignEnabled);
        args.putBoolean(SHOW_SAVE_BUTTON_KEY, isSaveEnabled);
        bottomSheet.setArguments(args);
        return bottomSheet;
    }

    /**
     * Puts no save flag, so the save row stays hidden; for example newInstanceWithSend(true,
     * false, true) shows only sign and sign-and-send.
     */
    public static AuthorizationActionsBottomSheet newInstanceWithSend(boolean isSignEnabled, boolean isSendEnabled, boolean isSignAndSendEnabled) {
        AuthorizationActionsBottomSheet bottomSheet = new AuthorizationActionsBottomSheet();
        Bundle args = new Bundle();
        args.putBoolean(SHOW_SIGN_AND_SEND, isSignAndSendEnabled);
        args.putBoolean(SHOW_SIGN_BUTTON_KEY, isSignEnabled);
        args.putBoolean(SHOW_SEND_BUTTON_KEY, isSendEnabled);
        bottomSheet.setArguments(args);
        return bottomSheet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must exist, which both factory methods ensure; any key that was never put
        // reads as false.
        showSignAndSend = getArguments().getBoolean(SHOW_SIGN_AND_SEND);
        showSign = getArguments().getBoolean(SHOW_SIGN_BUTTON_KEY);
        showSend = getArguments().getBoolean(SHOW_SEND_BUTTON_KEY);
        showSave = getArguments().getBoolean(SHOW_SAVE_BUTTON_KEY);
    }

    /**
     * The listener lives only in this field and not in the arguments, so every instance needs it
     * set before a button is clicked.
     */
    public void setListener(AuthorizationActionListener listener) {
        this.listener = listener;
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside touches no longer close the sheet; only the click handlers
        // below dismiss it.
        setCancelable(false);
        Dialog dialog = createSignDialog();
        bindViews();
        setClickListeners();
        return dialog;
    }

    private Dialog createSignDialog() {

        BottomSheetDialog result = new BottomSheetDialog(getContext());

        // A null parent is passed because setContentView supplies the container; rootView is kept
        // for bindViews.
        this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_sign, null, false);
        result.setContentView(this.rootView);

        return result;
    }

    private void bindViews() {

        signButton = rootView.findViewById(R.id.signButton);
        signAndSendButton = rootView.findViewById(R.id.signAndSendButton);
        sendButton = rootView.findViewById(R.id.sendButton);
        saveButton = rootView.findViewById(R.id.saveButton);

        View signAndSendLayout = rootView.findViewById(R.id.signAndSendLayout);
        View sendLayout = rootView.findViewById(R.id.sendLayout);
        View signLayout = rootView.findViewById(R.id.signLayout);
        View saveLayout = rootView.findViewById(R.id.saveLayout);

        // Only the row layouts are hidden; the buttons inside hidden rows are still bound and
        // still get listeners.
        signLayout.setVisibility(this.showSign ? View.VISIBLE : View.GONE);
        sendLayout.setVisibility(this.showSend ? View.VISIBLE : View.GONE);
        saveLayout.setVisibility(this.showSave ? View.VISIBLE : View.GONE);
        signAndSendLayout.setVisibility(showSignAndSend ? View.VISIBLE : View.GONE);

    }

    private void setClickListeners() {

        // Each method reference is cast to SafeClickListener, and the handlers take no arguments.
        this.sendButton.setOnClickListener((SafeClickListener) this::onSendClick);
        this.signButton.setOnClickListener((SafeClickListener) this::onSignClick);
        this.signAndSendButton.setOnClickListener((SafeClickListener) this::onSignAndSendClick);
        this.saveButton.setOnClickListener((SafeClickListener) this::onSaveClick);
    }

    private void onSendClick() {
        // After disableButtons has run, this check blocks a second action, but such a click still
        // reaches dismiss.
        if (this.sendButton.isEnabled()) {
            // The buttons are disabled before the listener check, so they stay disabled even when
            // requireListener throws.
            disableButtons();
            requireListener();

            this.listener.onSend();
        }
        dismiss();
    }

    private void onSignClick() {
        if (this.signButton.isEnabled()) {
            disableButtons();
            requireListener();

            this.listener.onSign();
        }
        dismiss();
    }

    private void onSignAndSendClick() {
        if (this.signAndSendButton.isEnabled()) {
            disableButtons();
            requireListener();

            this.listener.onSignAndSend();
        }
        dismiss();
    }

    private void onSaveClick() {
        if (this.saveButton.isEnabled()) {
            disableButtons();
            requireListener();

            this.listener.onSave();
        }
        dismiss();
    }

    private void requireListener() {
        // Throwing makes a missing setListener call show up on the first click, instead of the
        // action being dropped without notice.
        if (this.listener == null) throw new NullPointerException("listener is null but should be initialized before use");
    }

    private void disableButtons() {
        this.sendButton.setEnabled(false);
        this.signAndSendButton.setEnabled(false);
        this.signButton.setEnabled(false);
        this.saveButton.setEnabled(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on every attach, before this instance builds any dialog.
        ClickGuard.reset();
    }

    /**
     * Implemented by the host; each created dialog calls at most one of these, for the first
     * enabled button that is clicked.
     */
    public interface AuthorizationActionListener {
        void onSign();

        void onSignAndSend();

        void onSend();

        void onSave();
    }
}

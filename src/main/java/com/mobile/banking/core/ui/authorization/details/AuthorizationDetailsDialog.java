/*
 * Shows a bottom sheet offering up to four actions on an authorization (approve, duplicate,
 * delete, cancel) and reports the chosen one to a listener. newInstance stores which buttons to
 * show in the fragment arguments, and onCreate reads them back into the visibility flags.
 * onCreateDialog then inflates the sheet, applies those flags to the buttons and separators, and
 * wires the clicks. Each click calls the matching AuthorizationDetailsListener method and then
 * dismisses the sheet, so setListener must be called before the user can tap.
 */
package com.mobile.banking.core.ui.authorization.details;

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

public class AuthorizationDetailsDialog extends AppCompatDialogFragment
{
    /**
     * Defaults to false, so a button stays hidden when the arguments are missing or a flag was
     * never set.
     */
    private boolean approveVisible = false;
    private boolean deleteVisible = false;
    private boolean cancelVisible = false;
    private boolean duplicateVisible = false;

    private Dialog dialog;

    private View deleteButton;
    private View cancelButton;
    private View approveButton;
    private View duplicateButton;

    private View separatorAboveCancel;
    private View separatorBelowCancel;
    private View separatorBelowDuplicate;

    /**
     * Kept only in this field, not in the arguments, so it has to be set on each instance. A tap
     * made while it is null throws from requireListener.
     */
    private AuthorizationDetailsListener listener;

    public void setListener(AuthorizationDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * A null Boolean counts as false. For example, newInstance(true, null, false, true) shows only
     * approve and duplicate.
     */
    public static AuthorizationDetailsDialog newInstance(Boolean approveVisible, Boolean deleteVisible, Boolean cancelVisible, Boolean duplicateVisible) {
        AuthorizationDetailsDialog dialog = new AuthorizationDetailsDialog();
        Bundle args = new Bundle();

        args.putBoolean("APPROVE_BUTTON_KEY", approveVisible != null ? approveVisible : false);
        args.putBoolean("DELETE_BUTTON_KEY", deleteVisible != null ? deleteVisible : false);
        args.putBoolean("CANCEL_BUTTON_KEY", cancelVisible != null ? cancelVisible : false);
        args.putBoolean("DUPLICATE_BUTTON_KEY", duplicateVisible != null ? duplicateVisible : false);

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            approveVisible = getArguments().getBoolean("APPROVE_BUTTON_KEY");
            duplicateVisible = getArguments().getBoolean("DUPLICATE_BUTTON_KEY");
            deleteVisible = getArguments().getBoolean("DELETE_BUTTON_KEY");
            cancelVisible = getArguments().getBoolean("CANCEL_BUTTON_KEY");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and touches outside the sheet do not close it; the button handlers close it
        // by calling dismiss().
        setCancelable(false);
        // Must run first, because it fills the view fields that the visibility and click setup
        // below dereference.
        createDialog();
        updateButtonVisibility();
        setupDeleteButton();
        setupCancelButton();
        setupApproveButton();
        setupDuplicateButton();
        return dialog;
    }

    private void createDialog() {
        dialog = new BottomSheetDialog(getContext());
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.authorization_details_dialog, null, false);
        dialog.setContentView(view);

        deleteButton = view.findViewById(R.id.deleteButton);
        cancelButton = view.findViewById(R.id.cancelButton);
        approveButton = view.findViewById(R.id.approveButton);
        duplicateButton = view.findViewById(R.id.duplicateButton);

        separatorAboveCancel = view.findViewById(R.id.separatorAboveCancel);
        separatorBelowCancel = view.findViewById(R.id.separatorBelowCancel);
        separatorBelowDuplicate = view.findViewById(R.id.separatorBelowDuplicate);
    }

    private void updateButtonVisibility() {
        deleteButton.setVisibility(deleteVisible ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        approveButton.setVisibility(approveVisible ? View.VISIBLE : View.GONE);
        duplicateButton.setVisibility(duplicateVisible ? View.VISIBLE : View.GONE);

        separatorBelowDuplicate.setVisibility(duplicateVisible ? View.VISIBLE : View.GONE);

        // For example, with delete and cancel both shown this separator is visible; with cancel
        // alone it is gone.
        separatorBelowCancel.setVisibility((deleteVisible && cancelVisible) ? View.VISIBLE : View.GONE);

        // Shown when approve is visible together with cancel, or with delete but without cancel
        separatorAboveCancel.setVisibility((cancelVisible && approveVisible) || (deleteVisible && !cancelVisible && approveVisible) ? View.VISIBLE : View.GONE);
    }

    private void setupDeleteButton() {
        // The cast lets a method that takes no arguments act as the button's click listener.
        deleteButton.setOnClickListener((SafeClickListener) this::onDeleteClicked);
    }

    private void onDeleteClicked() {
        requireListener();
        // The callback runs before dismiss(), while the sheet is still showing.
        listener.onDelete();
        dismiss();
    }

    private void setupCancelButton() {
        cancelButton.setOnClickListener((SafeClickListener) this::onCancelClicked);
    }

    private void onCancelClicked() {
        requireListener();
        listener.onCancel();
        dismiss();
    }

    private void setupApproveButton() {
        approveButton.setOnClickListener((SafeClickListener) this::onApproveClicked);
    }

    private void onApproveClicked() {
        requireListener();
        listener.onApprove();
        dismiss();
    }

    private void setupDuplicateButton() {
        duplicateButton.setOnClickListener((SafeClickListener) this::onDuplicateClicked);
    }

    private void onDuplicateClicked() {
        requireListener();
        listener.onDuplicate();
        dismiss();
    }

    private void requireListener() {
        if (listener == null) {
            // Fails with an explicit message instead of a bare NullPointerException on the
            // callback line.
            throw new NullPointerException("listener is null but should be initialized before use");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Resets the shared ClickGuard each time the dialog attaches. This is the same guard whose
        // isBlocked() the filter screen checks before handling taps.
        ClickGuard.reset();
    }

    /**
     * One callback per button. The dialog only calls these methods; the implementer decides what
     * each action does.
     */
    public interface AuthorizationDetailsListener {
        void onApprove();
        void onDuplicate();
        void onDelete();
        void onCancel();
    }
}

package com.mobile.banking.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.mobile.banking.core.R;

import org.robolectric.shadows.ShadowDialog;

/** What a user does on a screen: taps, keys of the app's secure keyboard, dialog buttons; what it shows. */
public final class Ui {

    private static final int[] KEYS = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
            R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};

    private Ui() {
    }

    /** Taps the view, then lets the app run a little (past the app's double-tap guard). */
    public static void tap(AppDriver app, View view) {
        if (view == null || !view.isShown() || !view.isEnabled()) {
            throw new AssertionError("not there to tap: " + view);
        }
        view.performClick();
        app.run(300);
    }

    public static void tap(AppDriver app, int id) {
        tap(app, app.current().findViewById(id));
    }

    /**
     * Lets the app run for the given time while the screen is drawn frame by frame, as a phone's display
     * does: animations that advance as they are drawn (a drawer opening) need it.
     */
    public static void drawFrames(AppDriver app, long millis) {
        View root = app.current().getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        for (long t = 0; t < millis; t += 20) {
            root.draw(new Canvas(frame));
            app.run(20);
        }
    }

    /** Types the digits on the secure keyboard (R.id.safetyKeyboard, or the given keyboard id) of the screen. */
    public static void typeKeys(AppDriver app, View keyboard, String digits) {
        for (char c : digits.toCharArray()) {
            keyboard.findViewById(KEYS[c - '0']).performClick();
            app.run(20);
        }
        app.run(300);
    }

    /** Types the text into the field, as the phone's keyboard does. */
    public static void typeText(AppDriver app, View field, String text) {
        ((TextView) field).requestFocus();
        ((TextView) field).setText(text);
        app.run(300);
    }

    /** The positive (or, for false, negative) button of the dialog on screen. */
    public static void answerDialog(AppDriver app, boolean positive) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog on screen");
        }
        int which = positive ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
        View button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        tap(app, button);
    }

    /** The text of the message bar the screen shows, or null. */
    public static String snackbar(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(com.androidadvance.topsnackbar.R.id.snackbar_text);
        return text == null || !text.isShown() ? null : text.getText().toString();
    }
}

/*
 * Static screen helpers. They cover dp-to-pixel conversion, alert dialogs with default OK and
 * cancel buttons, hiding and detecting the soft keyboard, reading the clipboard, setting up
 * EditText input, and drawing drawables or views into bitmaps. The only shared state is the no-op
 * click listener, which any dialog button without its own callback gets. Keyboard detection
 * compares the root view's bottom with the visible window frame. The runWhen helpers repeat that
 * check on every global layout pass.
 */
package com.mobile.banking.core.util.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.mobile.banking.core.R;

import java.util.Objects;

public final class UiUtils {

    /**
     * Does nothing on click; the dialog still closes, as AlertDialog buttons dismiss it after
     * their listener runs.
     */
    private static final DialogInterface.OnClickListener noOpListener = (dialog, which) -> {};

    public static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates toward zero. Example: 3.3dp at density 1.5 is 4.95, which gives 4.
        return (int) (dip * density);
    }

    /**
     * Null button texts fall back to the OK and cancel strings, and null listeners to the no-op
     * listener. The second button is added as the neutral button, not the negative one.
     */
    public static AlertDialog createDialog(Context context,
                                           String title,
                                           String message,
                                           CharSequence positiveButtonText,
                                           CharSequence negativeButtonText,
                                           DialogInterface.OnClickListener onPositive,
                                           DialogInterface.OnClickListener onNegative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // A null title leaves the dialog untitled, while the message is set even when null.
        if (title != null) {
            builder.setTitle(title);
        }

        builder.setMessage(message);

        String ok = context.getString(R.string.all_ok);
        CharSequence cancel = context.getString(R.string.all_cancel);
        CharSequence itemId = positiveButtonText != null ? positiveButtonText : ok;
        DialogInterface.OnClickListener itemListener = onPositive != null ? onPositive : noOpListener;
        builder.setPositiveButton(itemId, itemListener);
        itemId = negativeButtonText != null ? negativeButtonText : cancel;
        itemListener = onNegative != null ? onNegative : noOpListener;
        builder.setNeutralButton(itemId, itemListener);
        builder.setIcon(android.R.drawable.ic_dialog_info);

        AlertDialog dialog = builder.create();
        return dialog;
    }

    public static AlertDialog createInfoDialog(Context context, String title, String message, DialogInterface.OnClickListener onClose) {
        return buildInfoDialog(context, "INFO", title, message, onClose);
    }

    /**
     * Has a single OK button. setCancelable(false) stops back presses and outside taps from
     * closing it, so the button is the only way out.
     */
    private static AlertDialog buildInfoDialog(Context context, String dialogTag, String title, String message, DialogInterface.OnClickListener onClose) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        if (onClose != null) {
            builder.setPositiveButton(context.getString(R.string.all_ok), onClose);
        } else {
            builder.setPositiveButton(context.getString(R.string.all_ok), noOpListener);
        }
        return builder.create();
    }

    public static int dimenToPx(Context context, int dimen) {
        // The int is used as a dp count, not a resource id, and the result is truncated. Example:
        // 16 at density 2.625 gives 42.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimen, context.getResources().getDisplayMetrics());
    }

    public static void hideKeyboard(Activity activity) {
        hideKeyboardThen(activity, null);
    }

    /**
     * Hides the keyboard for the focused view, or for a new unattached View when nothing has
     * focus. Given a runnable, it runs on the main looper once the input method reports back. It
     * runs at once if there is no InputMethodManager or the hide request returns false.
     */
    public static void hideKeyboardThen(Activity activity, Runnable runnable) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusView = activity.getCurrentFocus();
        if (focusView == null) {
            focusView = new View(activity);
        }
        boolean hidingForRunnableFinished = false;

        if (runnable == null) {
            if (imm != null) {
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
        } else {
            if (imm != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                hidingForRunnableFinished = imm.hideSoftInputFromWindow(
                        focusView.getWindowToken(), 0, new ResultReceiver(handler) {
                            @Override
                            protected void onReceiveResult(int resultCode, Bundle resultData) {
                                super.onReceiveResult(resultCode, resultData);
                                runnable.run();
                            }
                        });
            }

            // No result may arrive in these cases, so the runnable is run directly to make sure it
            // still runs.
            if (!hidingForRunnableFinished) {
                runnable.run();
            }
        }
    }

    public static void runWhenKeyboardHidden(final View base, final Runnable runnable) {
        // This method never removes the listener, so the runnable may run again on each later
        // layout pass while the keyboard stays hidden.
        base.getViewTreeObserver().addOnGlobalLayoutListener(() -> checkKeyboardHidden(base, runnable));
    }

    private static void checkKeyboardHidden(final View base, final Runnable runnable) {
        if (!isKeyboardShown(base.getRootView())) {
            runnable.run();
        }
    }

    public static void runWhenKeyboardShown(final View base, final Runnable runnable) {
        // As with runWhenKeyboardHidden, the listener stays registered, so the runnable may fire
        // on every layout pass while the keyboard is shown.
        base.getViewTreeObserver().addOnGlobalLayoutListener(() -> checkKeyboardShown(base, runnable));
    }

    private static void checkKeyboardShown(final View base, final Runnable runnable) {
        if (isKeyboardShown(base.getRootView())) {
            runnable.run();
        }
    }

    public static boolean isKeyboardShown(View rootView) {

        final int SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD = 100;

        Rect r = new Rect();

        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // Counts the pixels of the root view that lie below the visible frame, and a gap over
        // 100dp means the keyboard is shown. Example: at density 3.0 the threshold is 300px, so a
        // 900px gap counts and a 120px gap does not.
        int heightDiff = rootView.getBottom() - r.bottom;
        /* Threshold size: dp to pixels, multiply with display density */
        boolean isKeyboardShown = heightDiff > SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD * dm.density;

        return isKeyboardShown;
    }

    public static String getClipboardText(Context ctx) {
        ClipboardManager clipboard = (ClipboardManager)ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns an empty string when there is no clipboard service or clip. Only the first item
        // is read, coerced to text.
        String txt = "";
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null) {
                txt = clip.getItemAt(0).coerceToText(ctx).toString();
            }
        }
        return txt;
    }

    public static int getIconSizePx(Activity context) {
        float density = context.getResources().getDisplayMetrics().density;

        // The result is 24dp in pixels, truncated. Example: density 1.5 gives 36.
        return (int)(density * 24);
    }

    /**
     * Lets an EditText wrap its text over multiple lines.
     * Note: the edit text shouldn't use the textMultiLine input type flag.
     * @param editText The edit text to be modified.
     */
    public static void enableMultiLine(EditText editText) {
        // Unlimited max lines with horizontal scrolling off lets the text wrap, while the input
        // type stays without the multi-line flag.
        assertNotMultiLine(editText);

        EditText text = editText;
        text.setMaxLines(Integer.MAX_VALUE);
        text.setHorizontallyScrolling(false);
    }

    private static void assertNotMultiLine(EditText editText) {
        // Only the multi-line bit is masked, so any input type that contains it throws, whatever
        // its other bits.
        if ((editText.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) == InputType.TYPE_TEXT_FLAG_MULTI_LINE) {
            throw new IllegalArgumentException("The edit text shouldn't use textMultiLine input type flag.");
        }
    }

    public static void enableMultiLine(EditText... editText) {
        // Elements are handled in order, so a bad one throws after the earlier ones were already
        // changed. A null array throws NullPointerException.
        for (EditText text : Objects.requireNonNull(editText)) {
            enableMultiLine(text);
        }
    }

    /**
     * Sets the raw input type of an EditText to visible password text without suggestions.
     * Note: the edit text should use imeOptions different from IME_NULL.
     * @param editText The edit text to be modified.
     */
    public static void setSingleLineInput(EditText editText) {
        // The check runs first, so an EditText whose imeOptions are IME_NULL throws and stays
        // unchanged.
        assertImeOptionsSet(editText);

        // The new value replaces the previous input type as a whole, so earlier bits such as the
        // multi-line flag are dropped. Unlike setInputType, the key listener is left as it is.
        editText.setRawInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS |
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }

    private static void assertImeOptionsSet(EditText editText) {
        if (editText.getImeOptions() == EditorInfo.IME_NULL) {
            throw new IllegalArgumentException("The edit text should use imeOptions different from EditorInfo.IME_NULL.");
        }
    }

    public static void setSingleLineInput(EditText... editText) {
        // Runs in order like the multi-line variant, so one failing element leaves the earlier
        // elements already changed.
        for (EditText text : Objects.requireNonNull(editText)) {
            setSingleLineInput(text);
        }
    }

    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        // Resolves the theme's actionBarSize to pixels, or returns 0 when the theme does not
        // define it.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            return TypedValue.complexToDimensionPixelSize(tv.data,context.getResources().getDisplayMetrics());
        return 0;
    }

    public static Bitmap createDrawableBitmap(Context context, int icon, int dimen) {
        // The dimension resource gives both sides, so the drawable is stretched to fill a square
        // of that size.
        int size = context.getResources().getDimensionPixelSize(dimen);
        Bitmap bmp=Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Drawable d= context.getResources().getDrawable(icon);
        d.setBounds(0, 0, bmp.getWidth(), bmp.getHeight());
        d.draw(canvas);

        return bmp;
    }

    public static Bitmap viewToBitmap(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        // The view must already have a non-zero width and height, because Bitmap.createBitmap
        // rejects zero sizes. The view is measured and laid out again at that exact size before
        // drawing.
        int mw = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
        int mh = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
        view.measure(mw, mh);
        // The layout at (0,0) places the view's top-left corner at the bitmap's origin.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap returnedBitmap = Bitmap.createBitmap(w , h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }
}

/*
 * Stand-in for the TopSnackbar library, which no registry serves: a one-line message bar laid over
 * the top of the window content the given view sits in, with its TextView under the id
 * R.id.snackbar_text, shown one at a time and hidden again after its duration.
 */
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

public final class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;

    // The bar on screen now; a new one replaces it
    private static WeakReference<TSnackbar> current = new WeakReference<>(null);

    private final ViewGroup parent;
    private final LinearLayout view;
    private final TextView textView;
    private final int duration;
    private boolean shown;
    private final Runnable hideRunnable = this::hide;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        Context context = parent.getContext();
        this.parent = parent;
        this.duration = duration;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setBackgroundColor(0xFF323232);
        view.setPadding(dp(16), dp(14), dp(16), dp(14));
        textView = new TextView(context);
        textView.setId(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setMaxLines(2);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(text);
        view.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new TSnackbar(parent, text, duration);
    }

    /** The window's content frame above the view, else the outermost frame layout around it. */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        // Only frame layouts are candidates: a CoordinatorLayout met on the way up is not returned
        // here, whereas TopSnackbar takes the first one it finds.
        while (view != null) {
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return fallback;
    }

    public View getView() {
        return view;
    }

    /** Puts the drawable, scaled to sizeDp square, before the text. */
    public TSnackbar setIconLeft(int drawableRes, float sizeDp) {
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), drawableRes);
        if (drawable != null) {
            int size = Math.round(sizeDp * view.getResources().getDisplayMetrics().density);
            drawable.setBounds(0, 0, size, size);
        }
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3]);
        return this;
    }

    public TSnackbar setIconPadding(int padding) {
        textView.setCompoundDrawablePadding(padding);
        return this;
    }

    public void show() {
        if (shown) {
            return;
        }
        TSnackbar previous = current.get();
        if (previous != null) {
            previous.hide();
        }
        // The bar appears at once, without the slide-down animation TopSnackbar runs when a bar is
        // shown.
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        shown = true;
        current = new WeakReference<>(this);
        if (duration != LENGTH_INDEFINITE) {
            parent.postDelayed(hideRunnable, duration == LENGTH_SHORT ? SHORT_DURATION_MS : duration == LENGTH_LONG ? LONG_DURATION_MS : duration);
        }
    }

    public boolean isShownOrQueued() {
        return shown;
    }

    private void hide() {
        if (!shown) {
            return;
        }
        // Removal is immediate too, with no slide-up animation, and since hide is private there is
        // no public dismiss() as TopSnackbar offers.
        parent.removeCallbacks(hideRunnable);
        parent.removeView(view);
        shown = false;
        if (current.get() == this) {
            current = new WeakReference<>(null);
        }
    }

    private int dp(int value) {
        return Math.round(value * parent.getResources().getDisplayMetrics().density);
    }
}

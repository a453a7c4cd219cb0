/*
 * Small View helpers: visibility toggles, padding changes that can keep chosen sides, colour
 * lookup through the view's context, and ripple removal. Every helper throws on a null view,
 * directly or through changePadding.
 */
package com.mobile.banking.core.util.ext;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensions {
    public static final void disableRippleEffect(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$disableRippleEffect");
        Context context = view.getContext();
        // setBackgroundColor replaces the whole background drawable, ripple included, with a
        // transparent colour, so any other background styling is lost too.
        view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
    }

    public static final void visible(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$visible");
        view.setVisibility(0);
    }

    public static final void gone(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$gone");
        // 8 is View.GONE, so the view stops taking layout space, whereas invisible uses 4,
        // View.INVISIBLE, which keeps the space.
        view.setVisibility(8);
    }

    public static final void invisible(View invisible) {
        Intrinsics.checkParameterIsNotNull(invisible, "$this$invisible");
        invisible.setVisibility(4);
    }

    public static final void changePadding(View view, int i, int i2, int i3, int i4) {
        Intrinsics.checkParameterIsNotNull(view, "$this$changePadding");
        view.setPadding(i, i2, i3, i4);
    }

    /**
     * Each set bit in i5 keeps the current padding for one side: 1 left, 2 top, 4 right, 8 bottom.
     * For example, 5 keeps left and right.
     */
    public static /* synthetic */ void changePadding$default(View view, int i, int i2, int i3, int i4, int i5, Object obj) {
        // Values passed for kept sides are discarded, so mask 15 with (1, 2, 3, 4) reapplies the
        // current padding unchanged.
        if ((i5 & 1) != 0) {
            i = view.getPaddingLeft();
        }
        if ((i5 & 2) != 0) {
            i2 = view.getPaddingTop();
        }
        if ((i5 & 4) != 0) {
            i3 = view.getPaddingRight();
        }
        if ((i5 & 8) != 0) {
            i4 = view.getPaddingBottom();
        }
        changePadding(view, i, i2, i3, i4);
    }

    public static final int getCompatColor(View view, int i) {
        Intrinsics.checkParameterIsNotNull(view, "$this$getCompatColor");
        Context context = view.getContext();
        // The colour is resolved through the view's own context, so resources follow that
        // context's configuration.
        return ContextCompat.getColor(context, i);
    }
}

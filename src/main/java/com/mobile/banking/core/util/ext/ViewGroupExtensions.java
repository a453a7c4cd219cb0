/*
 * Shows a ViewGroup when more than one child is not GONE, and null children count as shown. It
 * never hides the group: with three children of which two are GONE, the count is 1 and the
 * visibility stays unchanged.
 */
package com.mobile.banking.core.util.ext;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ViewGroupExtensions {
    public static final void showIfHasMoreThanOneChild(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "$this$showIfHasMoreThanOneChild");
        int childCount = viewGroup.getChildCount();
        int visibleCount = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt == null || childAt.getVisibility() != View.GONE) {
                visibleCount++;
            }
        }
        if (visibleCount > 1) {
            viewGroup.setVisibility(View.VISIBLE);
        }
    }
}

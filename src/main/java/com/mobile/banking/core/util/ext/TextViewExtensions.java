package com.mobile.banking.core.util.ext;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewExtensions {
    public static final void setTextOrHideIfEmpty(TextView textView, String str) {
        boolean z;
        Intrinsics.checkParameterIsNotNull(textView, "$this$setTextOrHideIfEmpty");
        CharSequence charSequence = str;
        // Null and empty both hide the view. Non-empty text is set, but a hidden view is never
        // made visible again.
        z = charSequence == null || charSequence.length() == 0;
        if (z) {
            ViewExtensions.gone((View) textView);
        } else {
            textView.setText(charSequence);
        }
    }
}

/*
 * Sets a view's click listener to a BlockingClickListener that wraps the given Kotlin function,
 * after rejecting null arguments. Each click then runs the function through that wrapper.
 */
package com.mobile.banking.core.util.ext;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ViewClicks {
    public static final void setBlockingClickListener(View view, kotlin.jvm.functions.Function0<Unit> onClickListener) {
        Intrinsics.checkParameterIsNotNull(view, "$this$setBlockingClickListener");
        Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
        view.setOnClickListener((View.OnClickListener) new BlockingClickListener(onClickListener));
    }
}

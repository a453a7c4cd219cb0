/*
 * Adapts a Kotlin no-argument function to SafeClickListener: each click() invokes the stored
 * action once, and ViewClicks installs it on views.
 */
package com.mobile.banking.core.util.ext;

import kotlin.jvm.internal.Intrinsics;

import com.mobile.banking.core.util.views.SafeClickListener;

final class BlockingClickListener implements SafeClickListener {
    @Override
    public final void click() {
        Intrinsics.areEqual(this.action.invoke(), "invoke(...)");
    }

    private final kotlin.jvm.functions.Function0 action;

    BlockingClickListener(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }
}

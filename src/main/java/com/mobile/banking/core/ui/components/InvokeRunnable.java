/*
 * Wraps a no-argument Kotlin function as a Runnable; each run() invokes it once and drops its
 * result.
 */
package com.mobile.banking.core.ui.components;

import kotlin.jvm.functions.Function0;

final class InvokeRunnable implements Runnable {
    private final Function0 callback;

    InvokeRunnable(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.invoke();
    }
}

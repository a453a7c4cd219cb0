/*
 * Adapts a Kotlin one-argument function to an androidx LiveData Observer; each value that
 * onChanged receives is passed on to the wrapped function.
 */
package com.mobile.banking.core.ui.payments.ownPayment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer {
    private final kotlin.jvm.functions.Function1 function;

    FunctionObserver(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override public final void onChanged(Object value) {
        Intrinsics.areEqual(function.invoke(value), "invoke(...)");
    }
}

package com.mobile.banking.core.ui.payments.ownPayment;

import androidx.lifecycle.Observer;

import b.c.b.j;

final class FunctionObserver implements Observer {
    private final b.c.a.b_2 function;

    FunctionObserver(b.c.a.b_2 function) {
        this.function = function;
    }

    /**
     * Forwards every emitted value to the wrapped function, then passes the result to j.a with the
     * label "invoke(...)".
     */
    @Override public final void onChanged(Object value) {
        j.a(function.invoke(value), "invoke(...)");
    }
}

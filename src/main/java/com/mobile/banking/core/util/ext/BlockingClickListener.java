package com.mobile.banking.core.util.ext;

import b.c.b.j;

import com.mobile.banking.core.util.views.SafeClickListener;

final class BlockingClickListener implements SafeClickListener {
    @Override
    public final void click() {
        // Runs the wrapped action for each click this listener receives.
        j.a(this.action.invoke(), "invoke(...)");
    }

    private final b.c.a.a_2 action;

    BlockingClickListener(b.c.a.a_2 action) {
        this.action = action;
    }
}

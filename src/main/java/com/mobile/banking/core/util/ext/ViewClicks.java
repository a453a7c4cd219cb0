package com.mobile.banking.core.util.ext;

import android.view.View;

import b.c.b.j;
import b.q;

public final class ViewClicks {
    /**
     * The action runs through BlockingClickListener, not as a plain OnClickListener.
     */
    public static final void setBlockingClickListener(View view, b.c.a.a_2<q> onClickListener) {
        j.b(view, "$this$setBlockingClickListener");
        j.b(onClickListener, "onClickListener");
        view.setOnClickListener((View.OnClickListener) new BlockingClickListener(onClickListener));
    }
}

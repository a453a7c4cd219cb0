package com.mobile.banking.core.util.views.sections.holders;

import android.view.View;

import org.zakariya.stickyheaders.b_2.a_2;

/**
 * Wraps the footer root view given to the constructor.
 */
public class FooterViewHolder extends a_2 {
    private final View footerView;

    public FooterViewHolder(View view) {
        super(view);
        this.footerView = view;
    }
}

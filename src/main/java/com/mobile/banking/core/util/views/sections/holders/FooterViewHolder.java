/*
 * Footer holder type that the sectioned adapter casts to; it keeps the row's root view in a
 * private field.
 */
package com.mobile.banking.core.util.views.sections.holders;

import android.view.View;

import org.zakariya.stickyheaders.SectioningAdapter;

public class FooterViewHolder extends SectioningAdapter.FooterViewHolder {
    private final View footerView;

    public FooterViewHolder(View view) {
        super(view);
        this.footerView = view;
    }
}

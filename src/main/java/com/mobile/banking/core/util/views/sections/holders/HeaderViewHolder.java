/*
 * Header holder type that StickyHeaderAdapter casts to. It exposes the root view it was built from
 * so subclass binds can fill it.
 */
package com.mobile.banking.core.util.views.sections.holders;

import android.view.View;

import org.zakariya.stickyheaders.SectioningAdapter;

public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
    private final View headerView;

    public HeaderViewHolder(View view) {
        super(view);
        this.headerView = view;
    }

    public View getHeaderView() {
        return headerView;
    }
}

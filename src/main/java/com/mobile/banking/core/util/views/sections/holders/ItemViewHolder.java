/*
 * Item row holder that StickyHeaderAdapter casts to. It exposes the root view it was built from
 * for subclass binds.
 */
package com.mobile.banking.core.util.views.sections.holders;

import android.view.View;

import org.zakariya.stickyheaders.SectioningAdapter;

public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
    private View itemView;

    public ItemViewHolder(View view) {
        super(view);
        this.itemView = view;
    }

    public View getItemView() {
        return itemView;
    }
}

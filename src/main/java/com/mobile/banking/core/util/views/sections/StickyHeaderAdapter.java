/*
 * Bridges a SectionAdapter to the sticky-headers SectioningAdapter. Section counts, item counts
 * and header or footer visibility are read from the wrapped adapter on each query. Every holder
 * creation and bind is forwarded to that adapter, with the ListSection and item looked up by
 * index. The wrapped adapter's holders must be this package's HeaderViewHolder, ItemViewHolder and
 * FooterViewHolder, because the bind methods cast to them. The class also raises an optional
 * callback when the final row of the last section binds, and it toggles that section's footer
 * flag.
 */
package com.mobile.banking.core.util.views.sections;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.banking.core.util.views.sections.holders.FooterViewHolder;
import com.mobile.banking.core.util.views.sections.holders.HeaderViewHolder;
import com.mobile.banking.core.util.views.sections.holders.ItemViewHolder;

import org.zakariya.stickyheaders.SectioningAdapter;

public class StickyHeaderAdapter extends SectioningAdapter {
    private SectionAdapter adapter;
    private OnLastItemBindListener lastItemListener;

    public StickyHeaderAdapter(SectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return createHeaderViewHolder(parent, viewType);
    }

    @Override
    public SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getNumberOfSections() {
        return adapter.getSections().size();
    }

    @Override
    public int getNumberOfItemsInSection(int section) {
        return adapter.getItemCount(section);
    }

    @Override
    public boolean doesSectionHaveHeader(int section) {
        return adapter.isHeaderVisible(section);
    }

    @Override
    public boolean doesSectionHaveFooter(int section) {
        return adapter.isFooterVisible(section);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateItemViewHolder(parent, viewType);
    }

    public HeaderViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateHeaderViewHolder(parent, viewType);
    }

    @Override
    public SectioningAdapter.FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateFooterViewHolder(parent, viewType);
    }

    @Override
    public SectioningAdapter.GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // Empty full-width placeholder view
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SectioningAdapter.GhostHeaderViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int section, int item, int y) {
        // Fires only for the final item of the final section. With two sections of 4 and 3 items,
        // for example, only section 1 item 2 triggers it. The callback runs before the row's own
        // bind, and it runs again each time that row is rebound.
        if (adapter.getSections().size() - 1 == section && item == adapter.getItemCount(section) - 1) {
            if (lastItemListener != null) {
                lastItemListener.onLastItemBind();
            }
        }
        // The section and item are fetched by the indices the layout passes in, so the wrapped
        // adapter's lists must still match the counts it reported earlier.
        adapter.onBindItemViewHolder(adapter.getSection(section), (com.mobile.banking.core.util.views.sections.holders.ItemViewHolder) viewHolder, adapter.getItem(section, item));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int section, int item) {
        adapter.onBindHeaderViewHolder(adapter.getSection(section), (com.mobile.banking.core.util.views.sections.holders.HeaderViewHolder) viewHolder);
    }

    @Override
    public void onBindFooterViewHolder(SectioningAdapter.FooterViewHolder viewHolder, int section, int item) {
        adapter.onBindFooterViewHolder(adapter.getSection(section), (com.mobile.banking.core.util.views.sections.holders.FooterViewHolder) viewHolder);
    }

    public void setLastItemListener(OnLastItemBindListener listener) {
        this.lastItemListener = listener;
    }

    /**
     * Changes only the section's flag; nothing here asks the layout to refresh.
     */
    public void setLastSectionFooterVisible(boolean visible) {
        adapter.getLastSection().setFooterVisible(visible);
    }

    public boolean isLastSectionFooterVisible() {
        // Returns false when there are no sections, rather than reading a flag through a null
        // section.
        return adapter.getLastSection() != null && adapter.getLastSection().isFooterVisible();
    }
}

package com.mobile.banking.core.util.views.sections;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.banking.core.util.views.sections.holders.FooterViewHolder;
import com.mobile.banking.core.util.views.sections.holders.HeaderViewHolder;
import com.mobile.banking.core.util.views.sections.holders.ItemViewHolder;

import org.zakariya.stickyheaders.SectioningAdapter;

/**
 * Forwards every callback to the wrapped SectionAdapter, so section and item indexes here match
 * that adapter's section list.
 */
public class StickyHeaderAdapter extends SectioningAdapter {
    private SectionAdapter adapter;
    private OnLastItemBindListener lastItemListener;

    public StickyHeaderAdapter(SectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public c_2 f(ViewGroup parent, int viewType) {
        return createHeaderViewHolder(parent, viewType);
    }

    @Override
    public d_2 g(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int e() {
        return adapter.getSections().size();
    }

    @Override
    public int f(int section) {
        return adapter.getItemCount(section);
    }

    @Override
    public boolean g(int section) {
        return adapter.isHeaderVisible(section);
    }

    @Override
    public boolean h(int section) {
        return adapter.isFooterVisible(section);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateItemViewHolder(parent, viewType);
    }

    public HeaderViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateHeaderViewHolder(parent, viewType);
    }

    @Override
    public a_2 e(ViewGroup parent, int viewType) {
        return adapter.onCreateFooterViewHolder(parent, viewType);
    }

    @Override
    public b_3 a(ViewGroup parent) {
        // Empty full-width placeholder view
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new b_3(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void a(d_2 viewHolder, int section, int item, int y) {
        // True only for the last item of the last section. If the last section is empty, the count
        // minus one is -1 and the listener never fires.
        if (adapter.getSections().size() - 1 == section && item == adapter.getItemCount(section) - 1) {
            if (lastItemListener != null) {
                lastItemListener.onLastItemBind();
            }
        }
        // The cast holds because item holders come from createItemViewHolder, which returns
        // ItemViewHolder.
        adapter.onBindItemViewHolder(adapter.getSection(section), (ItemViewHolder) viewHolder, adapter.getItem(section, item));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void a(c_2 viewHolder, int section, int item) {
        adapter.onBindHeaderViewHolder(adapter.getSection(section), (HeaderViewHolder) viewHolder);
    }

    @Override
    public void a(a_2 viewHolder, int section, int item) {
        adapter.onBindFooterViewHolder(adapter.getSection(section), (FooterViewHolder) viewHolder);
    }

    /**
     * Only one listener is kept; a new call replaces it, and null turns it off.
     */
    public void setLastItemListener(OnLastItemBindListener listener) {
        this.lastItemListener = listener;
    }

    /**
     * Needs at least one section, since getLastSection returns null on an empty adapter. Only the
     * flag changes; nothing here redraws the list.
     */
    public void setLastSectionFooterVisible(boolean visible) {
        adapter.getLastSection().setFooterVisible(visible);
    }

    /**
     * False when there are no sections.
     */
    public boolean isLastSectionFooterVisible() {
        return adapter.getLastSection() != null && adapter.getLastSection().isFooterVisible();
    }
}

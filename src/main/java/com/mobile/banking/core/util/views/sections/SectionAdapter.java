/*
 * Keeps an ordered list of sections and lets a subclass create and fill header, item and footer
 * view holders. StickyHeaderAdapter wraps it, reading counts and visibility flags by section index
 * and forwarding every create and bind call here. Index lookups go straight to the lists, so an
 * index outside them throws.
 */
package com.mobile.banking.core.util.views.sections;

import android.view.ViewGroup;

import com.mobile.banking.core.util.views.sections.holders.FooterViewHolder;
import com.mobile.banking.core.util.views.sections.holders.HeaderViewHolder;
import com.mobile.banking.core.util.views.sections.holders.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionAdapter<T> {
    private List<ListSection<T>> sections = new ArrayList<>();

    public void addSection(ListSection<T> section) {
        sections.add(section);
    }

    protected abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    /**
     * The default returns null and the footer bind below is empty, so footer content comes only
     * from subclass overrides.
     */
    protected FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    protected abstract void onBindItemViewHolder(ListSection section, ItemViewHolder holder, T item);

    protected abstract void onBindHeaderViewHolder(ListSection section, HeaderViewHolder holder);

    protected void onBindFooterViewHolder(ListSection section, FooterViewHolder holder) {

    }

    public List<ListSection<T>> getSections() {
        return sections;
    }

    /**
     * Returns null instead of throwing when no section has been added; with three sections, for
     * example, it returns the one at index 2.
     */
    public ListSection<T> getLastSection() {
        return sections.size() > 0 ? getSection(sections.size() - 1) : null;
    }

    public ListSection<T> getSection(int index) {
        return sections.get(index);
    }

    public int getItemCount(int sectionIndex) {
        return sections.get(sectionIndex).getItems().size();
    }

    public boolean isHeaderVisible(int sectionIndex) {
        return sections.get(sectionIndex).isHeaderVisible();
    }

    public boolean isFooterVisible(int sectionIndex) {
        return sections.get(sectionIndex).isFooterVisible();
    }


    public T getItem(int sectionIndex, int itemIndex) {
        return sections.get(sectionIndex).getItems().get(itemIndex);
    }
}

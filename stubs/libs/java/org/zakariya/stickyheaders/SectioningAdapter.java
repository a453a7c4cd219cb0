/*
 * Stand-in for the zakariya sticky-headers library, which no registry serves: a RecyclerView adapter
 * that flattens sections into rows (ghost header and header when the section has one, its items,
 * its footer when it has one). Only the members the app uses; written from its callers.
 */
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Flattens each section into a ghost header and a header when it has a header, then its items,
 * then a footer when it has one, and caches each section's start position until
 * notifyAllSectionsDataSetChanged or a full data-set change drops the cache. In this stub every
 * row is created and bound with a user type of 0, unlike the library, which takes those values
 * from getSectionHeaderUserType, getSectionItemUserType and getSectionFooterUserType.
 */
public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    static final int TYPE_ITEM = 0;
    static final int TYPE_HEADER = 1;
    static final int TYPE_GHOST_HEADER = 2;
    static final int TYPE_FOOTER = 3;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        int section;
        int type;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** The rows of one section as the RecyclerView last heard of them. */
    static final class SectionRows {
        int start;
        boolean header;
        int items;
        boolean footer;

        int count() {
            return (header ? 2 : 0) + items + (footer ? 1 : 0);
        }
    }

    // Built lazily from the section callbacks, dropped on every full data-set change
    private List<SectionRows> rows;

    public SectioningAdapter() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rows = null;
            }
        });
    }

    public int getNumberOfSections() {
        return 0;
    }

    public int getNumberOfItemsInSection(int sectionIndex) {
        return 0;
    }

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        return null;
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        return null;
    }

    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType) {
        return null;
    }

    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        return new GhostHeaderViewHolder(new View(parent.getContext()));
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
    }

    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerUserType) {
    }

    public void notifyAllSectionsDataSetChanged() {
        rows = null;
        notifyDataSetChanged();
    }

    public void notifySectionFooterInserted(int sectionIndex) {
        SectionRows s = rows(sectionIndex);
        if (s == null) {
            return;
        }
        if (s.footer) {
            notifyItemChanged(s.start + s.count() - 1);
            return;
        }
        s.footer = true;
        renumber();
        notifyItemInserted(s.start + s.count() - 1);
    }

    public void notifySectionFooterRemoved(int sectionIndex) {
        SectionRows s = rows(sectionIndex);
        // Nothing to remove when the list never showed a footer for this section
        if (s == null || !s.footer) {
            return;
        }
        int position = s.start + s.count() - 1;
        s.footer = false;
        renumber();
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        List<SectionRows> all = rows();
        if (all.isEmpty()) {
            return 0;
        }
        SectionRows last = all.get(all.size() - 1);
        return last.start + last.count();
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1];
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        switch (viewType) {
            case TYPE_HEADER:
                holder = onCreateHeaderViewHolder(parent, 0);
                break;
            case TYPE_GHOST_HEADER:
                holder = onCreateGhostHeaderViewHolder(parent);
                break;
            case TYPE_FOOTER:
                holder = onCreateFooterViewHolder(parent, 0);
                break;
            default:
                holder = onCreateItemViewHolder(parent, 0);
                break;
        }
        if (holder != null) {
            holder.type = viewType;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int[] where = locate(position);
        holder.section = where[0];
        holder.type = where[1];
        switch (where[1]) {
            case TYPE_HEADER:
                onBindHeaderViewHolder((HeaderViewHolder) holder, where[0], 0);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder((FooterViewHolder) holder, where[0], 0);
                break;
            case TYPE_ITEM:
                onBindItemViewHolder((ItemViewHolder) holder, where[0], where[2], 0);
                break;
            default:
                break;
        }
    }

    /** Returns {section, row type, item index in the section (items only)}. */
    int[] locate(int position) {
        for (int i = 0; i < rows().size(); i++) {
            SectionRows s = rows.get(i);
            int offset = position - s.start;
            if (offset < 0 || offset >= s.count()) {
                continue;
            }
            if (s.header) {
                if (offset == 0) {
                    return new int[]{i, TYPE_GHOST_HEADER, -1};
                }
                if (offset == 1) {
                    return new int[]{i, TYPE_HEADER, -1};
                }
                offset -= 2;
            }
            if (offset < s.items) {
                return new int[]{i, TYPE_ITEM, offset};
            }
            return new int[]{i, TYPE_FOOTER, -1};
        }
        throw new IndexOutOfBoundsException("No row at adapter position " + position);
    }

    /** Adapter position of the section's header row, or -1 when it has none. */
    int headerPosition(int sectionIndex) {
        SectionRows s = rows(sectionIndex);
        return s != null && s.header ? s.start + 1 : -1;
    }

    /** Adapter position of the section's first row, or -1 past the last section. */
    int sectionStart(int sectionIndex) {
        SectionRows s = rows(sectionIndex);
        return s != null ? s.start : -1;
    }

    private SectionRows rows(int sectionIndex) {
        List<SectionRows> all = rows();
        return sectionIndex >= 0 && sectionIndex < all.size() ? all.get(sectionIndex) : null;
    }

    private List<SectionRows> rows() {
        if (rows == null) {
            List<SectionRows> built = new ArrayList<>();
            int sections = getNumberOfSections();
            for (int i = 0; i < sections; i++) {
                SectionRows s = new SectionRows();
                s.header = doesSectionHaveHeader(i);
                s.items = getNumberOfItemsInSection(i);
                s.footer = doesSectionHaveFooter(i);
                built.add(s);
            }
            rows = built;
            renumber();
        }
        return rows;
    }

    private void renumber() {
        int start = 0;
        for (SectionRows s : rows) {
            s.start = start;
            start += s.count();
        }
    }
}

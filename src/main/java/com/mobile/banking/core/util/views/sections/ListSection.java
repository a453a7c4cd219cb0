/*
 * Holds one titled group of list entries plus flags for whether its header and footer rows are
 * shown. SectionAdapter stores these sections, and StickyHeaderAdapter reads their flags and items
 * when it lays out rows.
 */
package com.mobile.banking.core.util.views.sections;

import java.util.ArrayList;

public class ListSection<T> {
    private boolean headerVisible = true;
    private boolean footerVisible = false;
    /**
     * The constructors replace this empty list with the caller's own list, so later edits to that
     * list change what the section shows.
     */
    private ArrayList<T> items = new ArrayList<>();
    private String title;
    private String subtitle;

    public ListSection(String title, ArrayList<T> items) {
        this.title = title;
        this.items = items;
    }

    public ListSection(String title, ArrayList<T> items,String subTitle) {
        this.title = title;
        this.items = items;
        this.subtitle = subTitle;
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHeaderVisible() {
        return headerVisible;
    }

    public ListSection setHeaderVisible(boolean headerVisible) {
        this.headerVisible = headerVisible;
        return this;
    }

    public boolean isFooterVisible() {
        return footerVisible;
    }

    public ListSection setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }
}

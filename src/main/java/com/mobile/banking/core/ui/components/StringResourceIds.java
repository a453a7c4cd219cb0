/*
 * Holds four int string-resource ids with value equality. Only the search hint has a getter.
 */
package com.mobile.banking.core.ui.components;

public final class StringResourceIds {

    private int toolbarTitle;
    private int noResultFirstLine;
    private int noResultsSecondLine;
    private int searchHint;

    /**
     * Leaves all four ids at 0.
     */
    public StringResourceIds() {
    }

    public StringResourceIds(int toolbarTitle, int noResultFirstLine, int noResultsSecondLine, int searchHint) {
        this.toolbarTitle = toolbarTitle;
        this.noResultFirstLine = noResultFirstLine;
        this.noResultsSecondLine = noResultsSecondLine;
        this.searchHint = searchHint;
    }

    public final int getSearchHint() {
        return searchHint;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise every one of the four ids must match.
        if (this!=other) {
            if (!(other instanceof StringResourceIds)) {
                return false;
            }
            StringResourceIds streamResourceIds = (StringResourceIds) other;
            if (!(toolbarTitle==streamResourceIds.toolbarTitle)
                    || !(noResultFirstLine==streamResourceIds.noResultFirstLine)
                    || !(noResultsSecondLine==streamResourceIds.noResultsSecondLine)
                    || !(searchHint==streamResourceIds.searchHint)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. For ids 1, 2, 3, 4 it gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        return (((((toolbarTitle * 31)+noResultFirstLine) * 31)+
                noResultsSecondLine) * 31)+searchHint;
    }

    @Override
    public String toString() {
        return "StringResourceIds(toolbarTitle="+toolbarTitle+", noResultFirstLine="+
                noResultFirstLine+", noResultsSecondLine="+noResultsSecondLine+", searchHint="+
                searchHint+")";
    }
}

/*
 * Immutable snapshot of a selectable list screen: the shown items and the list kept from before
 * search, search and selection flags, a selected-count text, and the no-results and apply flags.
 * New states come from copy, called either directly or through the static mask form, which keeps
 * chosen fields of an old state. Equality and hashing cover all nine fields, so states with equal
 * contents compare equal.
 */
package com.mobile.banking.core.ui.components;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ViewState<T> {

    private final List<T> itemsList;
    /**
     * SelectableListViewModel copies selection into this list when search closes or the query is
     * too short.
     */
    private final List<T> preSearchList;
    private final boolean isSearchOpened;
    /**
     * Nullable, unlike the two lists and the count text, which the constructor rejects when null.
     */
    private final Integer selectedIndex;
    private final String selectedItemCount;
    /**
     * Both selection flags are computed by the caller; this class never derives them from the
     * items.
     */
    private final boolean isAllSelected;
    private final boolean isAtLeastOneSelected;
    private final boolean showNoSearchResults;
    private final boolean wasApplyClicked;

    public final List<T> getItemsList() {
        return itemsList;
    }

    public final List<T> getPreSearchList() {
        return preSearchList ;
    }

    public final boolean isAtLeastOneSelected() {
        return isAtLeastOneSelected;
    }

    public ViewState(List<? extends T> itemsList,
                     List<? extends T> preSearchList,
                     boolean isSearchOpened,
                     Integer selectedIndex,
                     String selectedItemCount,
                     boolean isAllSelected,
                     boolean isAtLeastOneSelected,
                     boolean showNoSearchResults,
                     boolean wasApplyClicked) {
        // Kotlin parameter checks: a null list or count text throws here, and the exception names
        // the parameter.
        Intrinsics.checkParameterIsNotNull(itemsList, "itemsList");
        Intrinsics.checkParameterIsNotNull(preSearchList, "preSearchList");
        Intrinsics.checkParameterIsNotNull(selectedItemCount, "selectedItemCount");
        // Stores the given references without copying. Later changes to these lists or their items
        // show through every state that holds them.
        this.itemsList = (List<T>) itemsList;
        this.preSearchList = (List<T>) preSearchList;
        this.isSearchOpened = isSearchOpened;
        this.selectedIndex = selectedIndex;
        this.selectedItemCount = selectedItemCount;
        this.isAllSelected = isAllSelected;
        this.isAtLeastOneSelected = isAtLeastOneSelected;
        this.showNoSearchResults = showNoSearchResults;
        this.wasApplyClicked = wasApplyClicked;
    }

    /**
     * Copies {@code copy}; every field whose bit is set in {@code mask} keeps the value of {@code copy}.
     */
    public static ViewState copy(ViewState copy,
                                 List itemsList,
                                 List preSearchList,
                                 boolean isSearchOpened,
                                 Integer selectedIndex,
                                 String selectedItemCount,
                                 boolean isAllSelected,
                                 boolean isAtLeastOneSelected,
                                 boolean showNoSearchResults,
                                 boolean wasApplyClicked,
                                 int mask,
                                 Object marker) {
        // The marker argument is ignored. Bits map in order: 1 itemsList, 2 preSearchList, 4
        // isSearchOpened, 8 selectedIndex, 0x10 count text, 0x20 isAllSelected, 0x40
        // isAtLeastOneSelected, 0x80 showNoSearchResults, 0x100 wasApplyClicked. The instance copy
        // checks for null again, so a null list or count text whose bit is clear throws. Example:
        // mask 0x102 keeps preSearchList and wasApplyClicked and takes every other field from the
        // arguments.
        return copy.copy(
                (mask & 1) != 0 ? copy.itemsList : itemsList
                , (mask & 2) != 0 ? copy.preSearchList : preSearchList
                , (mask & 4) != 0 ? copy.isSearchOpened : isSearchOpened
                , (mask & 8) != 0 ? copy.selectedIndex : selectedIndex
                , (mask & 0x10) != 0 ? copy.selectedItemCount : selectedItemCount
                , (mask & 0x20) != 0 ? copy.isAllSelected : isAllSelected
                , (mask & 0x40) != 0 ? copy.isAtLeastOneSelected : isAtLeastOneSelected
                , (mask & 0x80) != 0 ? copy.showNoSearchResults : showNoSearchResults
                , (mask & 0x100) != 0 ? copy.wasApplyClicked : wasApplyClicked);
    }

    /**
     * Builds the new state from the arguments alone and never reads the receiver's fields.
     */
    public final ViewState<T> copy(List<? extends T> itemsList,
                                   List<? extends T> preSearchList,
                                   boolean isSearchOpened,
                                   Integer selectedIndex,
                                   String selectedItemCount,
                                   boolean isAllSelected,
                                   boolean isAtLeastOneSelected,
                                   boolean showNoSearchResults,
                                   boolean wasApplyClicked) {
        Intrinsics.checkParameterIsNotNull(itemsList, "itemsList");
        Intrinsics.checkParameterIsNotNull(preSearchList, "preSearchList");
        Intrinsics.checkParameterIsNotNull(selectedItemCount, "selectedItemCount");
        return new ViewState<>(itemsList, preSearchList, isSearchOpened, selectedIndex, selectedItemCount
                , isAllSelected, isAtLeastOneSelected, showNoSearchResults, wasApplyClicked);
    }

    @Override
    public boolean equals(Object other) {
        if (this!=other) {
            if (!(other instanceof ViewState)) {
                return false;
            }
            ViewState streamList = (ViewState) other;
            // Intrinsics.areEqual is a null-safe equals, so the lists compare element by element
            // through their own equals.
            if (!Intrinsics.areEqual(itemsList, streamList.itemsList)
                    || !Intrinsics.areEqual(preSearchList, streamList.preSearchList)
                    || !(isSearchOpened==streamList.isSearchOpened)
                    || !Intrinsics.areEqual(selectedIndex, streamList.selectedIndex)
                    || !Intrinsics.areEqual((Object) selectedItemCount, (Object) streamList.selectedItemCount)
                    || !(isAllSelected==streamList.isAllSelected)
                    || !(isAtLeastOneSelected==streamList.isAtLeastOneSelected)
                    || !(showNoSearchResults==streamList.showNoSearchResults)
                    || !(wasApplyClicked==streamList.wasApplyClicked)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Adds each field in declaration order with multiplier 31, with booleans counted as 1 or
        // 0. The constructor checks mean the null branches only ever apply to selectedIndex.
        int result = (itemsList!=null ? itemsList.hashCode() : 0) * 31;
        result = (result+(preSearchList!=null ? preSearchList.hashCode() : 0)) * 31;
        result = (result+(isSearchOpened ? 1 : 0)) * 31;
        result = (result+(selectedIndex!=null ? selectedIndex.hashCode() : 0)) * 31;
        result = (result+(selectedItemCount!=null ? selectedItemCount.hashCode() : 0)) * 31;
        result = (result+(isAllSelected ? 1 : 0)) * 31;
        result = (result+(isAtLeastOneSelected ? 1 : 0)) * 31;
        result = (result+(showNoSearchResults ? 1 : 0)) * 31;
        return result+(wasApplyClicked ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ViewState(itemsList="+itemsList+", preSearchList="+preSearchList+", "+
                "isSearchOpened="+isSearchOpened+", selectedIndex="+selectedIndex+", "+
                "selectedItemCount="+selectedItemCount+", isAllSelected="+isAllSelected+", "+
                "isAtLeastOneSelected="+isAtLeastOneSelected+", "+
                "showNoSearchResults="+showNoSearchResults+", "+
                "wasApplyClicked="+wasApplyClicked+")";
    }

}

/*
 * Keeps a selectable list's screen state in LiveData and rewrites it as search opens, narrows,
 * shows results and closes. Each handler posts a ViewState.copy of the current state whose mask
 * keeps some old fields. Selections made in the shown list are carried into the pre-search list by
 * title id. Until a first state is set, each handler posts null.
 */
package com.mobile.banking.core.ui.components;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.mobile.banking.core.util.components.SearchFilter;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for list with single / multi-selection items.
 */
public abstract class SelectableListViewModel<T extends Selectable> extends ErrorAggregatingViewModel {

    /**
     * Implemented by subclasses; nothing in this class calls it.
     */
    public abstract SearchFilter.Matcher<T> createAdapter();

    private final MutableLiveData<ViewState<T>> state = new MutableLiveData<>();

    public final MutableLiveData<ViewState<T>> getState() {
        return state;
    }

    public final void onSearchOpen() {
        ViewState<T> current = state.getValue();
        // Mask 451 keeps both lists, isAtLeastOneSelected, showNoSearchResults and
        // wasApplyClicked, and sets search open, a null index, count "0" and isAllSelected false.
        state.setValue(current != null ? ViewState.copy(current, null, null, true, null, "0",
                false, false, false, false, 451, null) : null);
    }

    public final boolean onSearchClosed() {
        // Copies the selection of the shown items into the pre-search list, which is then shown.
        List<T> list = restoreSelection(getItemsList(), getPreSearchList());
        ViewState<T> current = state.getValue();
        // Mask 258 keeps only preSearchList and wasApplyClicked, so the count and both selection
        // flags are recomputed from the restored list.
        state.setValue(current != null ? ViewState.copy(current, list, null, false, null, selectedCountText(list),
                allSelected(list), anySelected(list), false, false, 258, null) : null);

        return false;
    }

    public final void onTextTooShort() {
        List<T> list = restoreSelection(getItemsList(), getPreSearchList());
        ViewState<T> current = state.getValue();
        // Mask 370 keeps the count and both selection flags while the restored list is shown and
        // search stays open.
        state.setValue(current != null ? ViewState.copy(current, list, null, true, null, null,
                false, false, false, false, 370, null) : null);

    }

    public final void setSearchResults(List<? extends T> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");

        ViewState<T> current = state.getValue();
        // Mask 374 keeps search open and the counters; an empty result list turns on
        // showNoSearchResults.
        state.setValue(current != null ? ViewState.copy(current, data, null, false, null,
                null, false, false, data.isEmpty(), false, 374, null) : null);
    }

    private List<T> getItemsList() {
        ViewState<T> currentList = state.getValue();
        List<T> itemsList = currentList != null ? currentList.getItemsList() : null;
        return itemsList != null ? itemsList : CollectionsKt.emptyList();
    }

    private List<T> getPreSearchList() {
        ViewState<T> currentList = state.getValue();
        List<T> preSearchList = currentList != null ? currentList.getPreSearchList() : null;
        return preSearchList != null ? preSearchList : CollectionsKt.emptyList();
    }

    private List<T> restoreSelection(List<? extends T> saveDestination,
                                     List<? extends T> restoreSource) {

        // Only the first list is read. The second list is changed in place and returned. Example:
        // shown A selected and B not, with pre-search A, B, C: only A is set selected, and nothing
        // is deselected.
        List<Object> selectedIds = new ArrayList<>();
        for (T item : saveDestination) {
            if (item.isSelected()) {
                selectedIds.add(item.getTitleResId());
            }
        }

        for (T item : restoreSource) {
            if (selectedIds.contains(item.getTitleResId())) {
                item.setSelected(true);
            }
        }

        return (List<T>) restoreSource;
    }

    private String selectedCountText(List<? extends T> items) {
        int selectedCount = 0;

        for (T item : items) {
            if (item.isSelected()) {
                // A negative count means the int wrapped past Integer.MAX_VALUE.
                if (++selectedCount < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        return String.valueOf(selectedCount);
    }

    private boolean allSelected(List<? extends T> items) {

        // An empty list counts as all selected, while anySelected returns false for it.
        boolean isAllSelected = true;

        for (T item : items) {
            if (!item.isSelected()) {
                isAllSelected = false;
                break;
            }
        }

        return isAllSelected;
    }

    private boolean anySelected(List<? extends T> items) {

        boolean isAnySelected = false;

        for (T item : items) {
            if (item.isSelected()) {
                isAnySelected = true;
                break;
            }
        }

        return isAnySelected;
    }
}

/*
 * Tracks a fixed number of items, all flagged unsynchronised at the start. After every flag change
 * it calls the given action with whether all items are now synchronised. With two items: setting
 * item 0 passes false, setting item 1 then passes true, and clearing item 0 passes false again.
 */
package com.mobile.banking.core.util.base;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SynchronizationGate {

    private final int itemCount;
    private List<Boolean> itemStates;
    private final Function1<? super Boolean, Unit> action;

    public SynchronizationGate(int itemCount, Function1<? super Boolean, Unit> actionAfterSynchronizing) {
        this.itemCount = itemCount;
        this.action = actionAfterSynchronizing;
        // A negative itemCount makes the ArrayList constructor throw IllegalArgumentException.
        // Zero gives an empty list, so no index is ever valid.
        List<Boolean> states = new ArrayList<>(this.itemCount);

        for (int i = 0; i < this.itemCount; i++) {
            states.add(false);
        }

        this.itemStates = states;
    }

    public final void setItemSynchronized(int index, boolean isSynchronized) {
        // Valid indexes run from 0 to itemCount - 1. With three items, index 3 throws before any
        // state changes.
        if (index < 0 || index > this.itemCount - 1) {
            throw new IllegalArgumentException("Given index isn't correct. It should be  a number between 0 and numberOfSynchronizedItems");
        } else {
            this.itemStates.set(index, isSynchronized);
            this.checkAllSynchronized();
        }
    }

    // Passes true to the action only when every item has been synchronized.
    private final void checkAllSynchronized() {
        boolean allSynchronized = true;
        for (Boolean itemState : this.itemStates) {
            if (!itemState) {
                allSynchronized = false;
                break;
            }
        }

        // The action runs synchronously on the caller's thread on every call, even when the result
        // is the same as last time.
        this.action.invoke(allSynchronized);
    }
}

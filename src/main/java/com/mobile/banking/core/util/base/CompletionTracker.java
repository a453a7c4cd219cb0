package com.mobile.banking.core.util.base;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracker that fires an action once all tracked tasks have called
 * {@link #markDone(int)}.
 */
public final class CompletionTracker {

    // ── State ────────────────────────────────────────────────────────────────

    /** Per-task completion flags. */
    private List<Boolean> flags;

    /** Action executed once all flags are true, then all flags are reset. */
    private final kotlin.jvm.functions.Function0<Unit> onAllDone;

    // ── Lifecycle ────────────────────────────────────────────────────────────

    /**
     * @param taskCount             number of tasks being tracked
     * @param actionAfterSynchronizing action to run when all tasks complete
     */
    public CompletionTracker(int taskCount, kotlin.jvm.functions.Function0<Unit> actionAfterSynchronizing) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(actionAfterSynchronizing, "actionAfterSynchronizing");

        this.onAllDone = actionAfterSynchronizing;

        // Valid indices are 0 to taskCount - 1; with a taskCount of 0 every markDone call is out
        // of range.
        ArrayList<Boolean> initial = new ArrayList<>(taskCount);
        for (int i = 0; i < taskCount; ++i) {
            initial.add(false);
        }
        this.flags = initial;
    }

    // ── Public API ───────────────────────────────────────────────────────────

    /**
     * Mark the task at {@code index} as done. When all tasks are done the
     * configured action runs and all flags are reset for the next cycle.
     */
    public void markDone(int index) {
        // The index must be within range, or set throws IndexOutOfBoundsException. Marking the
        // same task twice in one cycle counts once.
        this.flags.set(index, true);
        checkAndNotify();
    }

    // ── Internal ─────────────────────────────────────────────────────────────

    private void resetFlags() {
        // The new list has the same size as the old one, so indices stay valid for the next cycle.
        List<Boolean> resetFlags = new ArrayList<>();
        for (boolean flag : flags) {
            resetFlags.add(false);
        }

        this.flags = resetFlags;
    }

    /**
     * If every flag is true: run the action, then reset.
     */
    private void checkAndNotify() {
        boolean allDone = true;

        for (boolean flag : flags) {
            if (!flag) {
                allDone = false;
                break;
            }
        }

        if (allDone) {
            // The action runs while all flags are still true; the reset happens only after it
            // returns.
            onAllDone.invoke();
            resetFlags();
        }
    }
}

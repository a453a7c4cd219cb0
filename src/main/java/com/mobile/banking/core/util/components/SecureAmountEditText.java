/*
 * Amount input that blocks selecting, copying, dragging and suggestions, and routes paste through
 * handlePaste from AmountEditText. Each constructor calls configureSecurity after the superclass
 * setup. The class serves as its own selection action-mode callback while refusing to start any
 * action mode.
 */
package com.mobile.banking.core.util.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.DragEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class SecureAmountEditText extends AmountEditText implements android.view.ActionMode.Callback{
    //region Constructors

    public SecureAmountEditText(Context context) {
        super(context);
        configureSecurity();
    }

    public SecureAmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureSecurity();
    }

    public SecureAmountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureSecurity();
    }

    //endregion

    //region Methods

    /**
     * Disables long press functionality on the edit text. This deactivates
     * selection, copy and paste
     */
    private void configureSecurity() {
        setCustomSelectionActionModeCallback(this);
        setLongClickable(false);
        setOnDragListener((v, event) -> acceptDrag(v,event));
        setTextIsSelectable(false);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste ||
                id == android.R.id.pasteAsPlainText) {
            // Both paste variants go to handlePaste, which decides whether the paste happens.
            // Other menu ids get the default handling.
            return handlePaste(id);
        }

        return super.onTextContextMenuItem(id);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selEnd - selStart > 0) {
            // Collapses any range to a cursor at its end, so selecting 2 to 5 leaves the cursor at
            // 5 and nothing stays selected to copy.
            setSelection(selEnd, selEnd);
        }
    }

    /**
     * This is used to reject all drag and drop into the edittext by consuming
     * every drag event.
     *
     * @param v     - view
     * @param event - event
     * @return - always true
     */
    private static boolean acceptDrag(View v, DragEvent event) {
        // Returning true consumes every drag event, so dropped text never reaches the field.
        return true;
    }

    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }

    //endregion

    //region ActionMode.Callback

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        // Returning null means no floating copy or paste menu is ever shown.
        return null;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return null;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework nothing was prepared, and item clicks below are not
        // handled either.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {

    }

    //endregion
}

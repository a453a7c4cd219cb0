package com.mobile.banking.core.util.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.DragEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.mobile.banking.core.util.text.AmountFormatter;
import com.mobile.banking.core.util.views.UiUtils;

/**
 * Text field with selection, long press, suggestions, drag and drop and action modes turned off.
 * Paste is allowed only after the clipboard text passes isPasteAllowed.
 */
public class SecureEditText extends TextInputEditText implements android.view.ActionMode.Callback {

    //region Variables
    /** Used to check text before it may be pasted. Not set in edit mode. */
    private AmountFormatter formatter;
    //endregion

    //region Constructors

    /**
     * Instantiates an instance of SecureEditText
     * @param context The context the view runs in
     */
    public SecureEditText(Context context) {
        super(context);
        configureSecurity();
    }

    /**
     * Instantiates an instance of SecureEditText
     * @param context The context the view runs in
     * @param attrs The attribute set containing attributes to customize instance of editText
     */
    public SecureEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureSecurity();
    }

    /**
     * Instantiates an instance of SecureEditText
     * @param context The context the view runs in
     * @param attrs The attribute set containing attributes to customize instance of editText
     * @param defStyleAttr The theme attribute that contain the default styles to be used by the instance
     */
    public SecureEditText(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // The formatter is not fetched in layout preview, so there it stays null and
        // isPasteAllowed must not run.
        if (!isInEditMode()) {
            formatter = AmountFormatter.getInstance();
        }
        setCustomSelectionActionModeCallback(this);
        setLongClickable(false);
        // Every drag event is consumed, so dropped text never reaches the field.
        setOnDragListener((v, event) -> acceptDrag(v,event));
        setTextIsSelectable(false);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // If there is a selection, deselect it by moving the selection start to the same point as the selection end.
        if (selEnd - selStart > 0) {
            setSelection(selEnd, selEnd);
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Paste and paste-as-plain-text both go through the clipboard check. Other items use the
        // default handling.
        if (id == android.R.id.paste ||
                id == android.R.id.pasteAsPlainText) {
            return handlePaste(id);
        }

        return super.onTextContextMenuItem(id);
    }

    /**
     * Checks the clipboard text and lets the paste operation go through only if
     * that text is allowed. Otherwise nothing is pasted.
     *
     * @param id - the resource ID for the paste icon
     * @return the result of the paste if it was allowed, otherwise true
     */
    protected boolean handlePaste(int id) {
        // The clipboard is read again on every paste attempt.
        String clipboardContent = UiUtils.getClipboardText(getContext());
        // Only let the paste through if the clipboard content is allowed
        //noinspection SimplifiableIfStatement
        if (isPasteAllowed(clipboardContent)) {
            return super.onTextContextMenuItem(id);
        }
        // Returning true reports the item as handled, so a rejected paste is dropped without
        // falling back to the default paste.
        return true;
    }

    /**
     * Checks the text, with grouping and sign removed, before it may be pasted
     *
     * @param text to check
     * @return true or false depending on logic
     */
    private boolean isPasteAllowed(String text) {
        // Grouping is removed first, then the sign, so only the bare number is checked.
        text = formatter.stripGrouping(text);
        text = formatter.stripSign(text);
        return !formatter.isValidAmount(text) && formatter.isDigitsOnly(text);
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
        // Returning null means no action mode starts, so no copy or paste toolbar appears.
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

/*
 * An autocomplete text field whose soft-keyboard action can be switched from Done to Next through
 * the customImeAction layout attribute. Both constructors label the IME actions with the all_ok
 * string and then read that attribute. Each time a keyboard connects, onCreateInputConnection
 * rewrites the action bits of the editor options. Context-menu items are swallowed and answered
 * with a short toast.
 */
package com.mobile.banking.core.util.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.mobile.banking.core.R;

/**
 * Implementation of generic EditText widget which you can use to apply any wanted IME action type.
 */
public class ActionEditText extends AppCompatAutoCompleteTextView {
  /**
   * Raw value of the customImeAction attribute, set to an empty string when the attribute is
   * absent; only the exact text actionNext changes behaviour.
   */
  private String customImeAction;
  private boolean imeActionSet = false;

  public ActionEditText(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    configureImeActions(context);
    readCustomImeAction(context, attrs);
  }

  public ActionEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    configureImeActions(context);
    readCustomImeAction(context, attrs);
  }

  /**
   * Each setImeActionLabel call replaces the stored label and action id, so after this sequence
   * the field keeps the OK label with IME_ACTION_DONE as its action id.
   */
  private void configureImeActions(Context context) {
    String actionLabel = context.getString(R.string.all_ok);
    setImeActionLabel(actionLabel, KeyEvent.KEYCODE_ENTER);
    setImeActionLabel(actionLabel, KeyEvent.KEYCODE_NAVIGATE_NEXT);
    setImeActionLabel(actionLabel, KeyEvent.KEYCODE_FORWARD);
    setImeActionLabel(actionLabel, KeyEvent.KEYCODE_NUMPAD_ENTER);
    setImeActionLabel(actionLabel, EditorInfo.IME_ACTION_GO);
    setImeActionLabel(actionLabel, EditorInfo.IME_ACTION_NEXT);
    setImeActionLabel(actionLabel, EditorInfo.IME_ACTION_DONE);
  }

  private void readCustomImeAction(final Context context, final AttributeSet attrs) {
    final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActionEditText, 0, 0);

    if (a.hasValue(R.styleable.ActionEditText_customImeAction)) {
      customImeAction = a.getString(R.styleable.ActionEditText_customImeAction);
    } else {
      // An empty string rather than null, so a missing attribute falls through to the Done branch
      // in onCreateInputConnection.
      customImeAction = "";
    }

    // The TypedArray is handed back here because obtained arrays are pooled and must not be used
    // afterwards.
    a.recycle();
  }

  /**
   * Replaces the done action with the custom one and keeps the enter key action enabled.
   */
  @Override
  public InputConnection onCreateInputConnection(final EditorInfo outAttrs) {
    final InputConnection connection = super.onCreateInputConnection(outAttrs);
    // Keeps only the action bits, for example 6 for Done, so flag bits in imeOptions do not affect
    // the test below.
    final int imeActions = outAttrs.imeOptions & EditorInfo.IME_MASK_ACTION;

    // The test matches any action that shares a bit with Done (6), such as Go (2), Send (4) or
    // Next (5), but not None (1) or unspecified (0). XOR then clears exactly those action bits
    // before the new action is ORed in.
    if ((imeActions & EditorInfo.IME_ACTION_DONE) != 0) {
      outAttrs.imeOptions ^= imeActions;

      if (customImeAction != null && customImeAction.equals("actionNext")) {
        outAttrs.imeOptions |= EditorInfo.IME_ACTION_NEXT;
      } else {
        outAttrs.imeOptions |= EditorInfo.IME_ACTION_DONE;
      }
    }

    // Clearing this flag lets the keyboard's enter key carry out the chosen action instead of
    // suppressing it.
    if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
      outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
    }

    return connection;
  }

  @Override
  public boolean onTextContextMenuItem(int id) {
    // Every menu item, including copy, cut and paste, only shows the toast. Returning true marks
    // the item handled, so the default action never runs.
    Toast.makeText(getContext(), getContext().getString(R.string.all_cant_do_that),
      Toast.LENGTH_SHORT)
          .show();
    return true;
  }
}

/*
 * Fills CommentInputItem's three view fields by looking up each id in the source view and casting
 * it to the field's type, and clears them again in unbind. A missing id or a view of the wrong
 * type fails at lookup, and the error message names the field.
 */
package com.mobile.banking.core.ui.components.paymentsMore;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.R;

public class CommentInputItem_ViewBinding implements Unbinder {
  private CommentInputItem target;

  public CommentInputItem_ViewBinding(CommentInputItem target, View source) {
    this.target = target;

    target.commentLabel = Utils.findRequiredViewAsType(source, R.id.commentLabel, "field 'commentLabel'", TextView.class);
    target.commentInputLayout = Utils.findRequiredViewAsType(source, R.id.commentInputLayout, "field 'commentInputLayout'", TextInputLayout.class);
    target.commentInput = Utils.findRequiredViewAsType(source, R.id.commentInput, "field 'commentInput'", EditText.class);
  }

  @Override
  public void unbind() {
    CommentInputItem target = this.target;
    // unbind works only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentLabel = null;
    target.commentInputLayout = null;
    target.commentInput = null;
  }
}

/*
 * Looks up SingleInputItem's input layout and input field in the source view, casting each to its
 * declared type, and clears both in unbind. A missing view or one of the wrong type fails at
 * lookup, with the field name in the message.
 */
package com.mobile.banking.core.ui.components.paymentsMore;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.util.components.SecureEditText;

public class SingleInputItem_ViewBinding implements Unbinder {
  private SingleInputItem target;

  public SingleInputItem_ViewBinding(SingleInputItem target, View source) {
    this.target = target;

    target.itemInputLayout = Utils.findRequiredViewAsType(source, R.id.itemInputLayout, "field 'itemInputLayout'", TextInputLayout.class);
    target.itemInput = Utils.findRequiredViewAsType(source, R.id.itemInput, "field 'itemInput'", SecureEditText.class);
  }

  @Override
  public void unbind() {
    SingleInputItem target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemInputLayout = null;
    target.itemInput = null;
  }
}

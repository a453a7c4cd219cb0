/*
 * Fills EmailInputItem's five view fields from the inflated source view. Taps on the clear and add
 * buttons are routed to onCloseFirstDebitAddressClick and onAddEmailClick through debouncing click
 * listeners. The two clickable views are also kept in fields of their own, so unbind can detach
 * their listeners after nulling the target's fields.
 */
package com.mobile.banking.core.ui.components.paymentsMore;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.util.components.SecureEditText;

public class EmailInputItem_ViewBinding implements Unbinder {
  private EmailInputItem target;

  /**
   * Kept apart from target.closeInput because unbind nulls the target fields before removing this
   * listener.
   */
  private View viewCloseInput;

  private View viewAddEmailButton;

  public EmailInputItem_ViewBinding(final EmailInputItem target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.closeInput, "field 'closeInput' and method 'onCloseFirstDebitAddressClick'");
    target.closeInput = Utils.castView(view, R.id.closeInput, "field 'closeInput'", ImageView.class);
    viewCloseInput = view;
    // ButterKnife's debouncing listener drops taps arriving in quick succession, which limits
    // repeated triggering of the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseFirstDebitAddressClick();
      }
    });
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", TextInputLayout.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.emailInput, "field 'emailInput'", SecureEditText.class);
    target.additionalEmailContainer = Utils.findRequiredViewAsType(source, R.id.additionalEmailContainer, "field 'additionalEmailContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addEmailButton, "field 'addEmailButton' and method 'onAddEmailClick'");
    target.addEmailButton = Utils.castView(view, R.id.addEmailButton, "field 'addEmailButton'", TextView.class);
    viewAddEmailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddEmailClick();
      }
    });
  }

  @Override
  public void unbind() {
    EmailInputItem target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeInput = null;
    target.emailLayout = null;
    target.emailInput = null;
    target.additionalEmailContainer = null;
    target.addEmailButton = null;

    // Removing the listeners ensures the buttons no longer reach the target through the anonymous
    // click classes.
    viewCloseInput.setOnClickListener(null);
    viewCloseInput = null;
    viewAddEmailButton.setOnClickListener(null);
    viewAddEmailButton = null;
  }
}

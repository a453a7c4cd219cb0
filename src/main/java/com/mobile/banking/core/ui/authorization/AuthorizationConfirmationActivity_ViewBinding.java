/*
 * Connects AuthorizationConfirmationActivity's views and OK-button handler to an inflated layout,
 * and clears them again in unbind. The constructor looks up both annotated views and the button by
 * id, failing if any is absent, and wraps onOkClick in Butter Knife's debouncing listener.
 */
package com.mobile.banking.core.ui.authorization;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mobile.banking.core.R;

public class AuthorizationConfirmationActivity_ViewBinding implements Unbinder {
  private AuthorizationConfirmationActivity target;

  /**
   * The button is kept so that unbind can remove its listener.
   */
  private View orderSentScreenButton;

  public AuthorizationConfirmationActivity_ViewBinding(final AuthorizationConfirmationActivity target, View source) {
    this.target = target;

    View view;
    target.orderConfirmationMessage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.orderConfirmationMessage, "field 'orderConfirmationMessage'", TextView.class);
    target.checkIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.checkIcon, "field 'checkIcon'", ImageView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.order_sent_screen_button, "method 'onOkClick'");
    orderSentScreenButton = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    AuthorizationConfirmationActivity target = this.target;
    // unbind may run only once: a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderConfirmationMessage = null;
    target.checkIcon = null;

    orderSentScreenButton.setOnClickListener(null);
    orderSentScreenButton = null;
  }
}

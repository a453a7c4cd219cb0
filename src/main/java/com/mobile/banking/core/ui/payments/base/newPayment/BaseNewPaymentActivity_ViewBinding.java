/*
 * ButterKnife binding for BaseNewPaymentActivity: the constructor looks up each bound view by id
 * in source and assigns it to the activity's field, and unbind clears those fields again.
 */
package com.mobile.banking.core.ui.payments.base.newPayment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;

public class BaseNewPaymentActivity_ViewBinding implements Unbinder {
  private BaseNewPaymentActivity target;

  public BaseNewPaymentActivity_ViewBinding(BaseNewPaymentActivity target, View source) {
    this.target = target;

    // toolbar and buttonContainer are optional and stay null when the layout lacks them; the other
    // five are required, and their lookup throws an exception naming the field when the view is
    // missing.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.moreAction = Utils.findRequiredViewAsType(source, R.id.moreAction, "field 'moreAction'", TextView.class);
    target.buttonContainer = Utils.findOptionalViewAsType(source, R.id.buttonContainer, "field 'buttonContainer'", RelativeLayout.class);
    target.paymentItemsContainer = Utils.findRequiredViewAsType(source, R.id.paymentItemsContainer, "field 'paymentItemsContainer'", LinearLayout.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirmButton, "field 'confirmButton'", Button.class);
    target.backIcon = Utils.findRequiredView(source, R.id.backIcon, "field 'backIcon'");
  }

  @Override
  public void unbind() {
    BaseNewPaymentActivity target = this.target;
    // Clearing target makes the binding single-use, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the activity holds no view references, and any read of these fields sees null.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.moreAction = null;
    target.buttonContainer = null;
    target.paymentItemsContainer = null;
    target.confirmButton = null;
    target.backIcon = null;
  }
}

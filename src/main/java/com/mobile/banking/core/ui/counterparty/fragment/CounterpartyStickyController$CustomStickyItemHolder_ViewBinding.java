/*
 * Binds and releases the two TextViews of a counterparty row holder. The constructor looks up each
 * view by id in source and assigns it to the holder, failing when a view is missing or has another
 * type. unbind clears both fields and the target so the views are no longer referenced.
 */
package com.mobile.banking.core.ui.counterparty.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;

public class CounterpartyStickyController$CustomStickyItemHolder_ViewBinding implements Unbinder {
  private CounterpartyStickyController.CustomStickyItemHolder target;

  public CounterpartyStickyController$CustomStickyItemHolder_ViewBinding(CounterpartyStickyController.CustomStickyItemHolder target, View source) {
    this.target = target;

    target.counterpartyLocalName = Utils.findRequiredViewAsType(source, R.id.counterpartyLocalName, "field 'counterpartyLocalName'", TextView.class);
    target.counterpartyAccountNumber = Utils.findRequiredViewAsType(source, R.id.counterpartyAccountNumber, "field 'counterpartyAccountNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    CounterpartyStickyController.CustomStickyItemHolder target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.counterpartyLocalName = null;
    target.counterpartyAccountNumber = null;
  }
}

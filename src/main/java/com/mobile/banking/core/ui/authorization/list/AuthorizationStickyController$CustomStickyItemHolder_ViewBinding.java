/*
 * Fills the nine view fields of one authorization list row holder from its inflated row view and
 * clears them again on unbind. Seven views are required and fail the lookup if absent, while icon
 * and packageIcon are optional and stay null when the layout lacks them.
 */
package com.mobile.banking.core.ui.authorization.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;

public class AuthorizationStickyController$CustomStickyItemHolder_ViewBinding implements Unbinder {
  private AuthorizationStickyController.CustomStickyItemHolder target;

  public AuthorizationStickyController$CustomStickyItemHolder_ViewBinding(AuthorizationStickyController.CustomStickyItemHolder target,
      View source) {
    this.target = target;

    // Field names differ from the layout ids: name comes from firstRow, description from
    // secondRow, companyName from thirdRow and chips from listItemStatusIcon.
    target.name = Utils.findRequiredViewAsType(source, R.id.firstRow, "field 'name'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.currency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'currency'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.secondRow, "field 'description'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.thirdRow, "field 'companyName'", TextView.class);
    target.chips = Utils.findRequiredViewAsType(source, R.id.listItemStatusIcon, "field 'chips'", TextView.class);
    // An optional lookup returns null instead of throwing, which is why the controller null-checks
    // icon and packageIcon before using them.
    target.icon = Utils.findOptionalViewAsType(source, R.id.listItemIcon, "field 'icon'", CheckBox.class);
    target.signedCheck = Utils.findRequiredViewAsType(source, R.id.signedCheck, "field 'signedCheck'", ImageView.class);
    target.packageIcon = Utils.findOptionalViewAsType(source, R.id.packageIcon, "field 'packageIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    AuthorizationStickyController.CustomStickyItemHolder target = this.target;
    // A repeated unbind throws rather than silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.amount = null;
    target.currency = null;
    target.description = null;
    target.companyName = null;
    target.chips = null;
    target.icon = null;
    target.signedCheck = null;
    target.packageIcon = null;
  }
}

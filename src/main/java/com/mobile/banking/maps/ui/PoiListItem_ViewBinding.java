/*
 * Assigns the four child views of a PoiListItem to its fields by id, failing at construction if an
 * id is missing or has another view type. unbind() nulls those fields once and throws
 * IllegalStateException on a second call.
 */
package com.mobile.banking.maps.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.banking.maps.R;

public class PoiListItem_ViewBinding implements Unbinder {
  private PoiListItem target;

  /**
   * No listeners are set here, so unbinding has only fields to clear.
   */
  public PoiListItem_ViewBinding(PoiListItem target, View source) {
    this.target = target;

    target.poiKindIcon = Utils.findRequiredViewAsType(source, R.id.poiKindIcon, "field 'poiKindIcon'", ImageView.class);
    target.poiName = Utils.findRequiredViewAsType(source, R.id.poiName, "field 'poiName'", TextView.class);
    target.poiAddress = Utils.findRequiredViewAsType(source, R.id.poiAddress, "field 'poiAddress'", TextView.class);
    target.poiDistance = Utils.findRequiredViewAsType(source, R.id.poiDistance, "field 'poiDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    PoiListItem target = this.target;
    // Clearing target before the fields is what lets a repeated call be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poiKindIcon = null;
    target.poiName = null;
    target.poiAddress = null;
    target.poiDistance = null;
  }
}

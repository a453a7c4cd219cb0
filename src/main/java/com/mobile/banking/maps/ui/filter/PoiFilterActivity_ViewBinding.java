/*
 * Binds PoiFilterActivity's toolbar, chip container and apply button from an inflated view, and
 * routes apply clicks to onButtonContainerClicked. unbind undoes this and may be called only once.
 */
package com.mobile.banking.maps.ui.filter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.mobile.banking.core.util.components.CommonToolbar;
import com.mobile.banking.maps.R;

public class PoiFilterActivity_ViewBinding implements Unbinder {
  private PoiFilterActivity target;

  private View applyButtonView;

  public PoiFilterActivity_ViewBinding(final PoiFilterActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing or wrongly typed view fails here, and the quoted text names the
    // field in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    target.poiTypesLayout = Utils.findRequiredViewAsType(source, R.id.poiTypesLayout, "field 'poiTypesLayout'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.applyButton, "field 'applyButton' and method 'onButtonContainerClicked'");
    target.applyButton = view;
    applyButtonView = view;
    // A debounced listener, so rapid repeat taps do not call the apply handler several times in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonContainerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PoiFilterActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.poiTypesLayout = null;
    target.applyButton = null;

    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
  }
}

/*
 * Wires a MapActivity to its layout. The constructor finds each view by id in the source view,
 * casts it to the field's type and stores it on the activity, attaches debounced click listeners
 * that call the activity's handlers, and reads two pixel dimensions. unbind() nulls every view
 * field on the activity and detaches the four listeners. Bindings can be cleared once; a second
 * unbind() throws.
 */
package com.mobile.banking.maps.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobile.banking.core.util.views.ProgressView;
import com.mobile.banking.maps.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * These four views received click listeners. They are kept so unbind() can detach the listeners
   * after the activity fields are gone.
   */
  private View expandableButtonContainerView;

  private View locateMeButtonView;

  private View directionsButtonView;

  private View poiDetailsItemLayoutView;

  /**
   * Each lookup uses the required variants, so a layout missing one of these ids, or holding a
   * view of another type, throws here instead of leaving a null field.
   */
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.expandableButton = Utils.findRequiredViewAsType(source, R.id.expandPoiListButton, "field 'expandableButton'", TextView.class);
    // This view is both stored as a RelativeLayout and given a listener, so it is found once as a
    // plain View and then cast.
    View view1 = Utils.findRequiredView(source, R.id.expandPoiListButtonContainer, "field 'expandableButtonContainer' and method 'onExpandableButtonClicked'");
    target.expandableButtonContainer = Utils.castView(view1, R.id.expandPoiListButtonContainer, "field 'expandableButtonContainer'", RelativeLayout.class);
    expandableButtonContainerView = view1;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a quick
    // double tap does not run onExpandableButtonClicked twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpandableButtonClicked();
      }
    });
    target.poiListBottomSheet = Utils.findRequiredViewAsType(source, R.id.poiListBottomSheet, "field 'poiListBottomSheet'", RelativeLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mapPoiRecyclerView = Utils.findRequiredViewAsType(source, R.id.mapPoiRecyclerView, "field 'mapPoiRecyclerView'", RecyclerView.class);
    target.poiMapProgressView = Utils.findRequiredViewAsType(source, R.id.poiMapProgressView, "field 'poiMapProgressView'", ProgressView.class);
    target.poiDetailsLayout = Utils.findRequiredViewAsType(source, R.id.poiDetailsLayout, "field 'poiDetailsLayout'", LinearLayout.class);
    View view2 = Utils.findRequiredView(source, R.id.locateMeButton, "field 'locateMeButton' and method 'onLocateMeButtonClicked'");
    target.locateMeButton = Utils.castView(view2, R.id.locateMeButton, "field 'locateMeButton'", FloatingActionButton.class);
    locateMeButtonView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocateMeButtonClicked();
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.directionsButton, "field 'directionsButton' and method 'onDirectionsButtonClicked'");
    target.directionsButton = Utils.castView(view4, R.id.directionsButton, "field 'directionsButton'", MaterialRippleLayout.class);
    directionsButtonView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDirectionsButtonClicked();
      }
    });
    target.poiListProgressView = Utils.findRequiredViewAsType(source, R.id.poiListProgressView, "field 'poiListProgressView'", ProgressView.class);
    target.noFoundPoiMessage = Utils.findRequiredViewAsType(source, R.id.noFoundPoiMessage, "field 'noFoundPoiMessage'", TextView.class);
    target.errorPoiMessage = Utils.findRequiredViewAsType(source, R.id.errorPoiMessage, "field 'errorPoiMessage'", TextView.class);
    target.poiKindIcon = Utils.findRequiredViewAsType(source, R.id.poiKindIcon, "field 'poiKindIcon'", ImageView.class);
    target.poiName = Utils.findRequiredViewAsType(source, R.id.poiName, "field 'poiName'", TextView.class);
    target.poiAddress = Utils.findRequiredViewAsType(source, R.id.poiAddress, "field 'poiAddress'", TextView.class);
    target.poiDistance = Utils.findRequiredViewAsType(source, R.id.poiDistance, "field 'poiDistance'", TextView.class);
    // poiDetailsItemLayout is bound only for its click handler; the activity has no field for it,
    // so only poiDetailsItemLayoutView holds it.
    View view6 = Utils.findRequiredView(source, R.id.poiDetailsItemLayout, "method 'onPoiItemLayoutClicked'");
    poiDetailsItemLayoutView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPoiItemLayoutClicked();
      }
    });
    // Dimensions come from the source view's context and are rounded to whole pixels; for example,
    // a 56dp value on a density-2.0 screen gives 112. bottom_sheet_peak_height becomes
    // initialBottomMargin and map_fab_center_bottom_margin becomes fabCenterBottomMargin.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.initialBottomMargin = res.getDimensionPixelSize(R.dimen.bottom_sheet_peak_height);
    target.fabCenterBottomMargin = res.getDimensionPixelSize(R.dimen.map_fab_center_bottom_margin);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // Because target is cleared right after this check, a repeated unbind is caught here. The
    // local copy still lets the rest of the method reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.expandableButton = null;
    target.expandableButtonContainer = null;
    target.poiListBottomSheet = null;
    target.coordinatorLayout = null;
    target.mapPoiRecyclerView = null;
    target.poiMapProgressView = null;
    target.poiDetailsLayout = null;
    target.locateMeButton = null;
    target.directionsButton = null;
    target.poiListProgressView = null;
    target.noFoundPoiMessage = null;
    target.errorPoiMessage = null;
    target.poiKindIcon = null;
    target.poiName = null;
    target.poiAddress = null;
    target.poiDistance = null;

    // Listeners are removed through the held views, since the activity fields were just nulled and
    // poiDetailsItemLayout never had one. This drops the listeners' references to the activity.
    expandableButtonContainerView.setOnClickListener(null);
    expandableButtonContainerView = null;
    locateMeButtonView.setOnClickListener(null);
    locateMeButtonView = null;
    directionsButtonView.setOnClickListener(null);
    directionsButtonView = null;
    poiDetailsItemLayoutView.setOnClickListener(null);
    poiDetailsItemLayoutView = null;
  }
}

/*
 * Connects AuthorizationFragment to its layout by finding each required view in source, casting it
 * and storing it in a fragment field. Taps on the clear-filters view and the week, today and
 * custom tabs are routed to fragment methods. Views that carry a click handler are also held in
 * private fields so that unbind can later detach those handlers. The constructor must run once,
 * before the fragment reads its view fields, and unbind once afterwards; a second unbind throws.
 */
package com.mobile.banking.core.ui.authorization.list;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.components.NoAccessLayout;
import com.mobile.banking.core.util.views.PullToRefreshLayout;

public class AuthorizationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that bindings
   * were already released.
   */
  private AuthorizationFragment target;

  /**
   * Held only so unbind can remove the click listener; the fragment itself has no field for the
   * tab container.
   */
  private View weekTabView;

  private View todayTabView;

  private View customTabView;

  private View clearAllFiltersView;

  public AuthorizationFragment_ViewBinding(final AuthorizationFragment target, View source) {
    this.target = target;

    // One local reused for each clickable lookup, because the view is needed both to set a field
    // and to attach a listener.
    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", FlexboxLayout.class);
    target.weekTabLabel = Utils.findRequiredViewAsType(source, R.id.weekTabLabel, "field 'weekTabLabel'", TextView.class);
    target.todayTabLabel = Utils.findRequiredViewAsType(source, R.id.todayTabLabel, "field 'todayTabLabel'", TextView.class);
    target.customTabLabel = Utils.findRequiredViewAsType(source, R.id.customTabLabel, "field 'customTabLabel'", TextView.class);
    // A single lookup serves both the clearAllFiltersLayout field and the clearAllFilters click
    // handler; the message names both, so a missing id reports everything that depends on it.
    view = Utils.findRequiredView(source, R.id.clearAllFiltersLayout, "field 'clearAllFiltersLayout' and method 'clearAllFilters'");
    target.clearAllFiltersLayout = Utils.castView(view, R.id.clearAllFiltersLayout, "field 'clearAllFiltersLayout'", RelativeLayout.class);
    clearAllFiltersView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap triggers clearAllFilters only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAllFilters();
      }
    });
    target.ordersError = Utils.findRequiredViewAsType(source, R.id.ordersError, "field 'ordersError'", RelativeLayout.class);
    target.ordersErrorFirst = Utils.findRequiredViewAsType(source, R.id.ordersErrorFirst, "field 'ordersErrorFirst'", TextView.class);
    target.ordersErrorSecond = Utils.findRequiredViewAsType(source, R.id.ordersErrorSecond, "field 'ordersErrorSecond'", TextView.class);
    target.authorizationRecyclerView = Utils.findRequiredViewAsType(source, R.id.authorizationRecyclerView, "field 'authorizationRecyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.noAccessLayout = Utils.findRequiredViewAsType(source, R.id.noAccessLayout, "field 'noAccessLayout'", NoAccessLayout.class);
    // The week, today and custom tabs are looked up only to receive clicks; the fragment reads
    // their labels through separate TextView fields.
    view = Utils.findRequiredView(source, R.id.weekTab, "method 'onClickWeek'");
    weekTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeek();
      }
    });
    view = Utils.findRequiredView(source, R.id.todayTab, "method 'onClickToday'");
    todayTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToday();
      }
    });
    view = Utils.findRequiredView(source, R.id.customTab, "method 'onClickCustom'");
    customTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCustom();
      }
    });
  }

  @Override
  public void unbind() {
    final AuthorizationFragment target = this.target;
    // A second call would otherwise leave the fragment fields unchanged and hit null view fields
    // below, so it fails early with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.weekTabLabel = null;
    target.todayTabLabel = null;
    target.customTabLabel = null;
    target.clearAllFiltersLayout = null;
    target.ordersError = null;
    target.ordersErrorFirst = null;
    target.ordersErrorSecond = null;
    target.authorizationRecyclerView = null;
    target.pullToRefreshLayout = null;
    target.noAccessLayout = null;

    // Removing each listener releases the anonymous listener's captured reference to the fragment,
    // so the view no longer keeps the fragment alive.
    clearAllFiltersView.setOnClickListener(null);
    clearAllFiltersView = null;
    weekTabView.setOnClickListener(null);
    weekTabView = null;
    todayTabView.setOnClickListener(null);
    todayTabView = null;
    customTabView.setOnClickListener(null);
    customTabView = null;
  }
}

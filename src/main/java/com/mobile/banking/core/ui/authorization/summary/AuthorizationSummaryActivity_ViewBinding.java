/*
 * Connects AuthorizationSummaryActivity's view fields and click handlers to an inflated layout,
 * and undoes the connection in unbind. The constructor looks up every view by id and assigns
 * fourteen fields. It routes five clickable views to activity methods through ButterKnife's
 * DebouncingOnClickListener. unbind clears those fields and listeners and may run only once.
 */
package com.mobile.banking.core.ui.authorization.summary;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.util.views.PullToRefreshLayout;

public class AuthorizationSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag: null means unbind has already run.
   */
  private AuthorizationSummaryActivity activity;

  /**
   * The clickable views are kept so that unbind can detach their listeners; four of them have no
   * field on the activity.
   */
  private View continueButtonView;

  private View allTabView;

  private View paymentsTabView;

  private View othersTabView;

  private View backIconView;

  public AuthorizationSummaryActivity_ViewBinding(final AuthorizationSummaryActivity activity, View source) {
    this.activity = activity;

    // A required lookup fails at once when the id is absent from source, and the given description
    // appears in the error. A layout that drops one of these ids therefore breaks binding instead
    // of leaving a null field.
    activity.summaryValue = Utils.findRequiredViewAsType(source, R.id.summaryValue, "field 'summaryValue'", TextView.class);
    activity.summaryNumberOfOrders = Utils.findRequiredViewAsType(source, R.id.summaryNumberOfOrders, "field 'summaryNumberOfOrders'", TextView.class);
    activity.authorizationDivider = Utils.findRequiredView(source, R.id.authorizationDivider, "field 'authorizationDivider'");
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", FlexboxLayout.class);
    activity.allTabLabel = Utils.findRequiredViewAsType(source, R.id.allTabLabel, "field 'allTabLabel'", TextView.class);
    activity.paymentsTabLabel = Utils.findRequiredViewAsType(source, R.id.paymentsTabLabel, "field 'paymentsTabLabel'", TextView.class);
    activity.othersTabLabel = Utils.findRequiredViewAsType(source, R.id.othersTabLabel, "field 'othersTabLabel'", TextView.class);
    activity.ordersError = Utils.findRequiredViewAsType(source, R.id.ordersError, "field 'ordersError'", RelativeLayout.class);
    activity.ordersErrorFirst = Utils.findRequiredViewAsType(source, R.id.ordersErrorFirst, "field 'ordersErrorFirst'", TextView.class);
    activity.ordersErrorSecond = Utils.findRequiredViewAsType(source, R.id.ordersErrorSecond, "field 'ordersErrorSecond'", TextView.class);
    activity.authorizationRecyclerView = Utils.findRequiredViewAsType(source, R.id.authorizationRecyclerView, "field 'authorizationRecyclerView'", RecyclerView.class);
    activity.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    View view;
    // The same view is cast to Button for the field and also gets the onApproveClick listener, so
    // the description names both uses.
    view = Utils.findRequiredView(source, R.id.continueButton, "field 'continueButton' and method 'onApproveClick'");
    activity.continueButton = Utils.castView(view, R.id.continueButton, "field 'continueButton'", Button.class);
    continueButtonView = view;
    // The debouncing listener drops rapid repeated clicks, which keeps a double tap from calling
    // onApproveClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onApproveClick();
      }
    });
    activity.buttonContainer = Utils.findRequiredViewAsType(source, R.id.buttonContainer, "field 'buttonContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.allTab, "method 'onClickAll'");
    allTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.paymentsTab, "method 'onClickPayments'");
    paymentsTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickPayments();
      }
    });
    view = Utils.findRequiredView(source, R.id.othersTab, "method 'onClickOthers'");
    othersTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickOthers();
      }
    });
    view = Utils.findRequiredView(source, R.id.backIcon, "method 'backIconOnClick'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.backIconOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    AuthorizationSummaryActivity activity = this.activity;
    // A second call throws instead of passing silently, because the first call already set
    // activity to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.summaryValue = null;
    activity.summaryNumberOfOrders = null;
    activity.authorizationDivider = null;
    activity.tabLayout = null;
    activity.allTabLabel = null;
    activity.paymentsTabLabel = null;
    activity.othersTabLabel = null;
    activity.ordersError = null;
    activity.ordersErrorFirst = null;
    activity.ordersErrorSecond = null;
    activity.authorizationRecyclerView = null;
    activity.pullToRefreshLayout = null;
    activity.continueButton = null;
    activity.buttonContainer = null;

    // Clearing the listeners releases the anonymous classes that hold the activity, so views that
    // outlive it no longer keep it reachable.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    allTabView.setOnClickListener(null);
    allTabView = null;
    paymentsTabView.setOnClickListener(null);
    paymentsTabView = null;
    othersTabView.setOnClickListener(null);
    othersTabView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}

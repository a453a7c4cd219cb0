/*
 * Connects AccountsListFragment's annotated view fields to views found in the inflated layout, and
 * clears those fields again when unbinding.
 */
package com.mobile.banking.core.ui.home.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.components.NoAccessLayout;
import com.mobile.banking.core.util.views.PullToRefreshLayout;

public class AccountsListFragment_ViewBinding implements Unbinder {
  private AccountsListFragment target;

  public AccountsListFragment_ViewBinding(AccountsListFragment target, View source) {
    this.target = target;

    // Each lookup searches source by id and fails with an error naming the field when the view is
    // absent or has the wrong type.
    target.accountsView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.accountsView, "field 'accountsView'", LinearLayout.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.clearFiltersContainer = butterknife.internal.Utils.findRequiredView(source, R.id.clearFiltersContainer, "field 'clearFiltersContainer'");
    target.noFilteredAccountsContainer = butterknife.internal.Utils.findRequiredView(source, R.id.noFilteredAccountsContainer, "field 'noFilteredAccountsContainer'");
    target.noLiveSearchedAccountsContainer = butterknife.internal.Utils.findRequiredView(source, R.id.noLiveSearchedAccountsContainer, "field 'noLiveSearchedAccountsContainer'");
    target.noAccessLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.noAccessLayout, "field 'noAccessLayout'", NoAccessLayout.class);
    target.pullToRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AccountsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call throws instead of running twice. The
    // fragment's view fields are then set to null.
    this.target = null;

    target.accountsView = null;
    target.recyclerView = null;
    target.clearFiltersContainer = null;
    target.noFilteredAccountsContainer = null;
    target.noLiveSearchedAccountsContainer = null;
    target.noAccessLayout = null;
    target.pullToRefreshLayout = null;
  }
}

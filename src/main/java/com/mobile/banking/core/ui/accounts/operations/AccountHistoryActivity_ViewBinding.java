/*
 * Binds the views of an AccountHistoryActivity layout into the activity's fields and wires five
 * click handlers. The constructor looks up each view by id under source and assigns it to a target
 * field. For the five clickable views it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener that calls the matching activity method. unbind reverses all of this:
 * it nulls every target field, detaches the listeners and drops the stored views. It may run only
 * once per binding.
 */
package com.mobile.banking.core.ui.accounts.operations;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.util.views.PullToRefreshLayout;

public class AccountHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind. Its null value is what marks the binding as already released.
     */
    private AccountHistoryActivity target;
    /**
     * These five views are kept only so unbind can remove their click listeners. The three tab
     * views are not stored in any activity field, so these are the only references to them here.
     */
    private View newPaymentButtonView;
    private View clearAllFiltersView;
    private View weekTabView;
    private View currentMonthTabView;
    private View customTabView;

    /**
     * Every lookup is required. ButterKnife's Utils throws if the id is missing from source or the
     * view is not of the requested type. The quoted string only feeds that error message.
     */
    public AccountHistoryActivity_ViewBinding(final AccountHistoryActivity target, View source) {
        this.target = target;

        View view;
        // All views must exist in the inflated layout at construction time, because a missing id
        // aborts binding partway.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.accountInfoToolbarLayout = Utils.findRequiredViewAsType(source, R.id.accountInfoToolbarLayout, "field 'accountInfoToolbarLayout'", RelativeLayout.class);
        target.accountName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'accountName'", TextView.class);
        target.accountNumber = Utils.findRequiredViewAsType(source, R.id.accountNumber, "field 'accountNumber'", TextView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
        target.accountHistorySeparator = Utils.findRequiredViewAsType(source, R.id.accountHistorySeparator, "field 'accountHistorySeparator'", TextView.class);
        target.allAccountsHistoryToolbarTitle = Utils.findRequiredViewAsType(source, R.id.allAccountsHistoryToolbarTitle, "field 'allAccountsHistoryToolbarTitle'", TextView.class);
        target.overviewHistoryLayout = Utils.findRequiredViewAsType(source, R.id.overviewHistoryLayout, "field 'overviewHistoryLayout'", RelativeLayout.class);
        target.overviewHistoryBalanceLayout = Utils.findRequiredViewAsType(source, R.id.overviewHistoryBalanceLayout, "field 'overviewHistoryBalanceLayout'", RelativeLayout.class);
        target.overviewHistoryAvailableBalance = Utils.findRequiredViewAsType(source, R.id.overviewHistoryAvailableBalance, "field 'overviewHistoryAvailableBalance'", TextView.class);
        target.overviewHistoryCurrency = Utils.findRequiredViewAsType(source, R.id.overviewHistoryCurrency, "field 'overviewHistoryCurrency'", TextView.class);
        target.overviewHistoryBookingBalance = Utils.findRequiredViewAsType(source, R.id.overviewHistoryBookingBalance, "field 'overviewHistoryBookingBalance'", TextView.class);
        target.overviewHistoryCreditLimit = Utils.findRequiredViewAsType(source, R.id.overviewHistoryCreditLimit, "field 'overviewHistoryCreditLimit'", TextView.class);
        // The button needs both a field and a click handler, so it is found untyped and then cast.
        // The untyped view is kept for the listener and for unbind.
        view = Utils.findRequiredView(source, R.id.newPaymentButton, "field 'newPaymentButton' and method 'openPayment'");
        target.newPaymentButton = Utils.castView(view, R.id.newPaymentButton, "field 'newPaymentButton'", Button.class);
        newPaymentButtonView = view;
        // ButterKnife's debouncing listener drops clicks that follow too quickly after one already
        // handled, so a double tap opens the payment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.openPayment();
            }
        });
        // The clear-filters row is both a field and a click target, handled like the payment
        // button.
        view = Utils.findRequiredView(source, R.id.clearAllFiltersLayout, "field 'clearAllFiltersLayout' and method 'clearAllFilters'");
        target.clearAllFiltersLayout = Utils.castView(view, R.id.clearAllFiltersLayout, "field 'clearAllFiltersLayout'", RelativeLayout.class);
        clearAllFiltersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clearAllFilters();
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", FlexboxLayout.class);
        target.weekTabLabel = Utils.findRequiredViewAsType(source, R.id.weekTabLabel, "field 'weekTabLabel'", TextView.class);
        target.currentMonthTabLabel = Utils.findRequiredViewAsType(source, R.id.currentMonthTabLabel, "field 'currentMonthTabLabel'", TextView.class);
        target.customTabLabel = Utils.findRequiredViewAsType(source, R.id.customTabLabel, "field 'customTabLabel'", TextView.class);
        target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.historyRecyclerView, "field 'historyRecyclerView'", RecyclerView.class);
        target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
        target.historyErrorLayout = Utils.findRequiredViewAsType(source, R.id.historyErrorLayout, "field 'historyErrorLayout'", NestedScrollView.class);
        target.operationsError = Utils.findRequiredViewAsType(source, R.id.operationsError, "field 'operationsError'", RelativeLayout.class);
        target.operationsErrorFirst = Utils.findRequiredViewAsType(source, R.id.operationsErrorFirst, "field 'operationsErrorFirst'", TextView.class);
        target.operationsErrorSecond = Utils.findRequiredViewAsType(source, R.id.operationsErrorSecond, "field 'operationsErrorSecond'", TextView.class);
        // The week tab has no field on the activity; only its click handler and the stored view
        // reference exist.
        view = Utils.findRequiredView(source, R.id.weekTab, "method 'onClickWeek'");
        weekTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickWeek();
            }
        });
        // Same pattern as the week tab: the view is required, stored for unbind and wired to
        // onClickCurrentMonth.
        view = Utils.findRequiredView(source, R.id.currentMonthTab, "method 'onClickCurrentMonth'");
        currentMonthTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickCurrentMonth();
            }
        });
        // Same pattern again for the custom range tab, wired to onClickCustom.
        view = Utils.findRequiredView(source, R.id.customTab, "method 'onClickCustom'");
        customTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickCustom();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets this.target be cleared first, so the fields can still be reached
        // through the local.
        AccountHistoryActivity target = this.target;
        // A second unbind throws IllegalStateException rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no references to any bound view.
        target.toolbar = null;
        target.appBarLayout = null;
        target.accountInfoToolbarLayout = null;
        target.accountName = null;
        target.accountNumber = null;
        target.companyName = null;
        target.accountHistorySeparator = null;
        target.allAccountsHistoryToolbarTitle = null;
        target.overviewHistoryLayout = null;
        target.overviewHistoryBalanceLayout = null;
        target.overviewHistoryAvailableBalance = null;
        target.overviewHistoryCurrency = null;
        target.overviewHistoryBookingBalance = null;
        target.overviewHistoryCreditLimit = null;
        target.newPaymentButton = null;
        target.clearAllFiltersLayout = null;
        target.tabLayout = null;
        target.weekTabLabel = null;
        target.currentMonthTabLabel = null;
        target.customTabLabel = null;
        target.historyRecyclerView = null;
        target.pullToRefreshLayout = null;
        target.historyErrorLayout = null;
        target.operationsError = null;
        target.operationsErrorFirst = null;
        target.operationsErrorSecond = null;

        // The anonymous listeners hold the activity, so they are detached here. A later click can
        // then no longer call into the activity, and the views no longer reference it.
        newPaymentButtonView.setOnClickListener(null);
        newPaymentButtonView = null;
        clearAllFiltersView.setOnClickListener(null);
        clearAllFiltersView = null;
        weekTabView.setOnClickListener(null);
        weekTabView = null;
        currentMonthTabView.setOnClickListener(null);
        currentMonthTabView = null;
        customTabView.setOnClickListener(null);
        customTabView = null;
    }
}

package com.mobile.banking.core.ui.accounts.operations;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.mobile.banking.core.AppResources;
import com.mobile.banking.core.util.views.PullToRefreshLayout;

/**
 * Binds the views of AccountHistoryActivity's layout into its fields and wires five click
 * handlers. unbind() reverses both. The five View fields hold only the clickable views, kept so
 * their listeners can be removed later.
 */
public class AccountHistoryActivity_ViewBinding implements Unbinder {
    private AccountHistoryActivity target;
    private View newPaymentButtonView;
    private View clearAllFiltersView;
    private View weekTabView;
    private View currentMonthTabView;
    private View customTabView;

    /**
     * Every lookup is made on source, so each ID used here must exist in the hierarchy passed in.
     * Handlers refer to the final target parameter, not to this.target, so they keep working after
     * unbind() clears the field.
     */
    public AccountHistoryActivity_ViewBinding(final AccountHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = b_2.b(source, AppResources.Id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = b_2.b(source, AppResources.Id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.accountInfoToolbarLayout = b_2.b(source, AppResources.Id.accountInfoToolbarLayout, "field 'accountInfoToolbarLayout'", RelativeLayout.class);
        target.accountName = b_2.b(source, AppResources.Id.accountName, "field 'accountName'", TextView.class);
        target.accountNumber = b_2.b(source, AppResources.Id.accountNumber, "field 'accountNumber'", TextView.class);
        target.companyName = b_2.b(source, AppResources.Id.companyName, "field 'companyName'", TextView.class);
        target.accountHistorySeparator = b_2.b(source, AppResources.Id.accountHistorySeparator, "field 'accountHistorySeparator'", TextView.class);
        target.allAccountsHistoryToolbarTitle = b_2.b(source, AppResources.Id.allAccountsHistoryToolbarTitle, "field 'allAccountsHistoryToolbarTitle'", TextView.class);
        target.overviewHistoryLayout = b_2.b(source, AppResources.Id.overviewHistoryLayout, "field 'overviewHistoryLayout'", RelativeLayout.class);
        target.overviewHistoryBalanceLayout = b_2.b(source, AppResources.Id.overviewHistoryBalanceLayout, "field 'overviewHistoryBalanceLayout'", RelativeLayout.class);
        target.overviewHistoryAvailableBalance = b_2.b(source, AppResources.Id.overviewHistoryAvailableBalance, "field 'overviewHistoryAvailableBalance'", TextView.class);
        target.overviewHistoryCurrency = b_2.b(source, AppResources.Id.overviewHistoryCurrency, "field 'overviewHistoryCurrency'", TextView.class);
        target.overviewHistoryBookingBalance = b_2.b(source, AppResources.Id.overviewHistoryBookingBalance, "field 'overviewHistoryBookingBalance'", TextView.class);
        target.overviewHistoryCreditLimit = b_2.b(source, AppResources.Id.overviewHistoryCreditLimit, "field 'overviewHistoryCreditLimit'", TextView.class);
        // One view serves as the newPaymentButton field and as the click source for openPayment.
        // The message string therefore names both the field and the method tied to this ID.
        view = b_2.a(source, AppResources.Id.newPaymentButton, "field 'newPaymentButton' and method 'openPayment'");
        target.newPaymentButton = b_2.c(view, AppResources.Id.newPaymentButton, "field 'newPaymentButton'", Button.class);
        newPaymentButtonView = view;
        // Each anonymous listener captures target, so the activity stays reachable from the view
        // until unbind() removes the listener.
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View clicked) {
                target.openPayment();
            }
        });
        view = b_2.a(source, AppResources.Id.clearAllFiltersLayout, "field 'clearAllFiltersLayout' and method 'clearAllFilters'");
        target.clearAllFiltersLayout = b_2.c(view, AppResources.Id.clearAllFiltersLayout, "field 'clearAllFiltersLayout'", RelativeLayout.class);
        clearAllFiltersView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View clicked) {
                target.clearAllFilters();
            }
        });
        target.tabLayout = b_2.b(source, AppResources.Id.tabLayout, "field 'tabLayout'", FlexboxLayout.class);
        target.weekTabLabel = b_2.b(source, AppResources.Id.weekTabLabel, "field 'weekTabLabel'", TextView.class);
        target.currentMonthTabLabel = b_2.b(source, AppResources.Id.currentMonthTabLabel, "field 'currentMonthTabLabel'", TextView.class);
        target.customTabLabel = b_2.b(source, AppResources.Id.customTabLabel, "field 'customTabLabel'", TextView.class);
        target.historyRecyclerView = b_2.b(source, AppResources.Id.historyRecyclerView, "field 'historyRecyclerView'", RecyclerView.class);
        target.pullToRefreshLayout = b_2.b(source, AppResources.Id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
        target.historyErrorLayout = b_2.b(source, AppResources.Id.historyErrorLayout, "field 'historyErrorLayout'", NestedScrollView.class);
        target.operationsError = b_2.b(source, AppResources.Id.operationsError, "field 'operationsError'", RelativeLayout.class);
        target.operationsErrorFirst = b_2.b(source, AppResources.Id.operationsErrorFirst, "field 'operationsErrorFirst'", TextView.class);
        target.operationsErrorSecond = b_2.b(source, AppResources.Id.operationsErrorSecond, "field 'operationsErrorSecond'", TextView.class);
        // The three tabs get click handlers but no field on the activity; only their labels are
        // exposed. The saved View reference is the only link kept for unbinding.
        view = b_2.a(source, AppResources.Id.weekTab, "method 'onClickWeek'");
        weekTabView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View clicked) {
                target.onClickWeek();
            }
        });
        view = b_2.a(source, AppResources.Id.currentMonthTab, "method 'onClickCurrentMonth'");
        currentMonthTabView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View clicked) {
                target.onClickCurrentMonth();
            }
        });
        view = b_2.a(source, AppResources.Id.customTab, "method 'onClickCustom'");
        customTabView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View clicked) {
                target.onClickCustom();
            }
        });
    }

    /**
     * Usable once only: a second call finds this.target null and throws IllegalStateException.
     * this.target is cleared before the activity fields are nulled.
     */
    @Override
    public void unbind() {
        AccountHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are nulled, code on the activity that reads these views gets null.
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

        // Listeners are removed before the saved views are dropped. Otherwise the views would keep
        // the anonymous listeners and, through them, the activity.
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

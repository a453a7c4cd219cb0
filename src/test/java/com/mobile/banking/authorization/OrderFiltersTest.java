/*
 * Checks that the authorization tab's sorting and filter screens hand their choices back to the
 * tab's list. Each test opens a screen from the tab's menu and makes a choice. It then passes that
 * activity's result back to the home screen with SignedIn.returnResult and reads the list titles
 * after the tab has run. The account filter goes one screen deeper: the account chooser's result
 * goes back to the filter screen before the filter's own result goes home.
 */
package com.mobile.banking.authorization;

import static com.mobile.banking.testing.SignedIn.expect;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.accounts.chooseAccounts.ChooseSelectableAccountActivity_;
import com.mobile.banking.core.ui.authorization.filters.AuthorizationFilterActivity;
import com.mobile.banking.core.ui.authorization.sorting.SortingOrdersActivity;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.OrderScreens;
import com.mobile.banking.testing.ScreenText;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** Sorting and filtering the authorization tab (job 20): the screens' choices come back to the list. */
@RunWith(RobolectricTestRunner.class)
public class OrderFiltersTest {

    @Test
    public void sortingByAmountDescendingPutsTheLargestOrderFirst() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = OrderScreens.authorizationTab(app, SignedIn.activate(app));
            Activity sorting = expect(OrderScreens.menu(app, home, R.id.action_sorting), SortingOrdersActivity.class);
            RecyclerView options = sorting.findViewById(R.id.recyclerView);
            // The fourth option in the sorting list is the one this test expects to sort by
            // amount, largest first.
            Ui.tap(app, options.getChildAt(3));
            SignedIn.returnResult(app, sorting, home);
            app.run(1000);
            // Descending by amount puts Reserve savings at 300,000.00 THB ahead of Bangkok Steel
            // Supply at 125,500.00 THB, as their details screens show.
            assertEquals(Arrays.asList("Metropolitan Electricity Authority", "Reserve savings", "Bangkok Steel Supply Co., Ltd.", "Payroll package PK-032",
                    "Chiang Mai Crafts", "Thai Telecom PCL", "Nakorn Retail PCL"), OrderScreens.titles(home, R.id.authorizationRecyclerView));
        }
    }

    @Test
    public void filteringByAStatusListsOnlyTheOrdersInIt() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = OrderScreens.authorizationTab(app, SignedIn.activate(app));
            OrderScreens.filterByStatus(app, home, "Waiting for execution date");
            // Of all the tab's orders, only this one is in that status.
            assertEquals(Collections.singletonList("Pacific Freight Ltd."), OrderScreens.titles(home, R.id.authorizationRecyclerView));
        }
    }

    @Test
    public void filteringByAnAccountLeavesOutOrdersNotPaidFromIt() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = OrderScreens.authorizationTab(app, SignedIn.activate(app));
            Activity filters = expect(OrderScreens.menu(app, home, R.id.action_filters), AuthorizationFilterActivity.class);
            Ui.tap(app, filters.findViewById(R.id.accountContainer));
            Activity accounts = expect(app.follow(5000), ChooseSelectableAccountActivity_.class);
            // The account list gets 300 of run time to fill before a row is tapped by its text.
            app.run(300);
            ScreenText.tap(accounts.findViewById(R.id.recyclerView), "Operating account");
            app.run(300);
            Ui.tap(app, accounts.findViewById(R.id.chooseButton));
            // The chooser's result goes back to the filter screen first; only then is apply tapped
            // and the filter's result sent home.
            SignedIn.returnResult(app, accounts, filters);
            Ui.tap(app, filters.findViewById(R.id.authorizationFilterApplyButton));
            SignedIn.returnResult(app, filters, home);
            // Titles repeat below because each order has its own row, so two orders to the same
            // counterparty show the same title twice.
            app.run(1000);
            // Every order paid from it in any state; not the counterparty order nor the USD account's transfer.
            assertEquals(Arrays.asList("Pacific Freight Ltd.", "Chiang Mai Crafts", "Bangkok Steel Supply Co., Ltd.", "Reserve savings", "Payroll package PK-032",
                    "Thai Telecom PCL", "Chiang Mai Crafts", "Metropolitan Electricity Authority", "Pacific Freight Ltd."),
                    OrderScreens.titles(home, R.id.authorizationRecyclerView));
        }
    }
}

/*
 * Checks the authorization tab of Home, opened through OrderScreens: its order list, ticking
 * orders, select all with one order left out, and paging. Orders are ticked on the tab's list. The
 * approve button then opens the summary screen, whose order count shows which ticks reached it.
 */
package com.mobile.banking.authorization;

import static com.mobile.banking.testing.SignedIn.expect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.authorization.filters.AuthorizationFilterActivity;
import com.mobile.banking.core.ui.authorization.summary.AuthorizationSummaryActivity;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.OrderScreens;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The authorization tab (job 19): the orders waiting for the user, ticked one by one or all at once. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationListTest {

    @Test
    public void theTabListsTheOrdersToSign() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = OrderScreens.authorizationTab(app, SignedIn.activate(app));
            // These are the orders waiting for the user on the first load, in list order.
            assertEquals(Arrays.asList("Bangkok Steel Supply Co., Ltd.", "Reserve savings", "Payroll package PK-032", "Thai Telecom PCL",
                    "Nakorn Retail PCL", "Chiang Mai Crafts", "Metropolitan Electricity Authority"), OrderScreens.titles(home, R.id.authorizationRecyclerView));
        }
    }

    @Test
    public void selectAllTicksEveryOrderAndApprovesThemTogether() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = OrderScreens.authorizationTab(app, SignedIn.activate(app));
            // One order is ticked before select all. The count afterwards is still 7, so select
            // all ticks every order instead of toggling the one already ticked.
            OrderScreens.tick(app, home, "Reserve savings");
            Ui.tap(app, home.findViewById(R.id.toggleSelection));
            // The toolbar title is the selected label followed by the count.
            assertEquals(home.getString(R.string.authorization_selected) + ": 7", ((TextView) home.findViewById(R.id.toolbarTitle)).getText().toString());
            Ui.tap(app, home.findViewById(R.id.approveButton));
            AuthorizationSummaryActivity summary = expect(app.follow(10000), AuthorizationSummaryActivity.class);
            // Only the start of the value is compared: the total of all seven orders.
            assertTrue(((TextView) summary.findViewById(R.id.summaryValue)).getText().toString().startsWith("6,752,750.00"));
            // The count goes into the string resource as the text "7".
            assertEquals(summary.getString(R.string.authorization_summary_total_number, "7"),
                    ((TextView) summary.findViewById(R.id.summaryNumberOfOrders)).getText().toString());
        }
    }

    @Test
    public void anOrderUntickedAfterSelectAllIsLeftOut() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = OrderScreens.authorizationTab(app, SignedIn.activate(app));
            OrderScreens.tick(app, home, "Reserve savings");
            Ui.tap(app, home.findViewById(R.id.toggleSelection));
            // Ticking a ticked order unticks it, so 7 minus 1 gives 6.
            OrderScreens.tick(app, home, "Thai Telecom PCL");
            assertEquals(home.getString(R.string.authorization_selected) + ": 6", ((TextView) home.findViewById(R.id.toolbarTitle)).getText().toString());
            Ui.tap(app, home.findViewById(R.id.approveButton));
            AuthorizationSummaryActivity summary = expect(app.follow(10000), AuthorizationSummaryActivity.class);
            // Gives the summary time to fill its list before the titles are read.
            app.run(500);
            assertEquals(summary.getString(R.string.authorization_summary_total_number, "6"),
                    ((TextView) summary.findViewById(R.id.summaryNumberOfOrders)).getText().toString());
            assertFalse(OrderScreens.titles(summary, R.id.authorizationRecyclerView).contains("Thai Telecom PCL"));
        }
    }

    @Test
    public void theNextPageLoadsAtTheEndOfTheList() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = OrderScreens.authorizationTab(app, SignedIn.activate(app));
            // Opens the filter screen from the tab's action_filters menu item.
            Activity filters = expect(OrderScreens.menu(app, home, R.id.action_filters), AuthorizationFilterActivity.class);
            // Applying the filter screen untouched reloads the list with its defaults, so the
            // count can grow past the seven of the first load.
            Ui.tap(app, filters.findViewById(R.id.authorizationFilterApplyButton));
            SignedIn.returnResult(app, filters, home);
            app.run(1000);
            // The bank pages ten orders at a time; the company has eleven in all states: the
            // eleventh comes with the page the list asks for when its last row shows.
            List<String> all = OrderScreens.titles(home, R.id.authorizationRecyclerView);
            // On a wrong count, the message lists the titles that did arrive.
            assertEquals(all.toString(), 11, all.size());
        }
    }
}

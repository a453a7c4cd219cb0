/*
 * Tests the dashboard page of home against the test server: the available balance, the labels of
 * the order buttons and the day's events, then where a tapped event and an order button lead. The
 * static helpers read a list by the id of a text view inside each child, so they work on a
 * RecyclerView and a plain layout alike. One test skips the UI and checks ProfileStore's merge
 * flag directly on parsed data.
 */
package com.mobile.banking.core.ui.home.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.e.b.AccountBalances;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.core.ui.home.events.EventDetailsActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.SignedIn;
import static com.mobile.banking.testing.Touch.tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The dashboard (job 13): balances, the orders to handle and today's events, as the bank has them. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** The rows of a list (or the children of a layout) whose text view with the given id shows the text. */
    static View row(ViewGroup list, int textId, String text) {
        // Only the children that are laid out are searched, so a row scrolled out of a
        // RecyclerView is not found. When rows share a text, the first one wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(textId);
            // Children without the text view are skipped rather than failing, so headers or
            // spacers in the list do no harm.
            if (label != null && label.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        // Throws rather than returning null, so a missing row fails with the text that was sought.
        throw new AssertionError("no row showing " + text);
    }

    /**
     * Collects the texts in child order and leaves out children without the view; an empty result
     * means that no such rows were laid out.
     */
    static List<String> texts(ViewGroup list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(textId);
            if (label != null) {
                texts.add(label.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void dashboardShowsTheBalanceTheOrdersToHandleAndTodaysEvents() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = SignedIn.activate(app);
            app.run(1000);
            // Siam Trading's available balances in THB (USD at the bank's middle rate)
            assertEquals("18,467,500.00 THB", ((TextView) home.findViewById(R.id.availableBalance)).getText().toString());
            // The counts and states of the orders, in the order of the buttons on screen.
            assertEquals(Arrays.asList("7 to sign", "1 to send", "1 waiting", "1 rejected"),
                    texts(home.findViewById(R.id.authButtonsLayout), R.id.homeButtonLabel));
            assertEquals(Arrays.asList("Payment executed", "Trade finance for exporters"),
                    texts(home.findViewById(R.id.eventsRecyclerView), R.id.eventTitle));
        }
    }

    /** A balances answer without its list merges nothing and says so, as the dashboard's refresh expects. */
    @Test
    public void balancesWithoutTheirListAreNotMerged() {
        ProfileStore profile = new ProfileStore();
        // The startup data holds one account with only an id.
        profile.setProfileData(new Gson().fromJson("{\"portfolio\":{\"accounts\":[{\"id\":\"acc-1\"}]}}", StartupData.class));
        // An empty JSON object leaves the balances' list unset, as in a bank answer without it.
        AccountBalances balances = new Gson().fromJson("{}", AccountBalances.class);
        profile.setAccountBalances(balances);
        // The merged flag stays false, because there was no list to merge into the account.
        assertFalse(balances.getMerged());
    }

    @Test
    public void aNotificationOnTheDashboardOpensItsDetails() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = SignedIn.activate(app);
            app.run(1000);
            tap(app, row(home.findViewById(R.id.eventsRecyclerView), R.id.eventTitle, "Payment executed"));
            Activity details = app.follow(5000);
            assertTrue(details instanceof EventDetailsActivity);
            assertEquals("Payment executed", ((TextView) details.findViewById(R.id.eventTitle)).getText().toString());
            assertEquals("PromptPay payment of 4,200.00 THB to Chiang Mai Crafts was executed.",
                    ((TextView) details.findViewById(R.id.eventDetailsMessage)).getText().toString());
        }
    }

    @Test
    public void anOrdersButtonOpensTheAuthorizationTabFilteredToItsOrders() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = SignedIn.activate(app);
            app.run(1000);
            tap(app, row(home.findViewById(R.id.authButtonsLayout), R.id.homeButtonLabel, "1 rejected"));
            app.run(2000);
            // Page 1 is the authorization tab, and its list holds only the rejected orders.
            assertEquals(1, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
            // the bank's one rejected order of the last month
            assertEquals(Arrays.asList("Pacific Freight Ltd."), texts(home.findViewById(R.id.authorizationRecyclerView), R.id.firstRow));
        }
    }
}

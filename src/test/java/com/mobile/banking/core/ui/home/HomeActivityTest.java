/*
 * Checks the signed-in home shell against the test bank server. It covers the tabs and toolbar,
 * the drawer's user and company with a company switch, logout, the back button's two steps, the
 * approve button that replaces the tabs once an order is picked, and where each drawer entry
 * leads. Each test starts with SignedIn.activate and a one-second run, so home data has loaded
 * before any check. The static helpers open the drawer, find a tab's tappable view and answer the
 * latest dialog.
 */
package com.mobile.banking.core.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.authorization.summary.AuthorizationSummaryActivity;
import com.mobile.banking.core.ui.contacts.ContactActivity_;
import com.mobile.banking.core.ui.counterparty.fragment.CounterpartiesListFragment;
import com.mobile.banking.core.ui.exchangeRates.ExchangeRatesActivity_;
import com.mobile.banking.core.ui.settings.SettingsActivity;
import com.mobile.banking.core.ui.tutorial.TutorialActivity_;
import com.mobile.banking.maps.ui.MapActivity;
import com.mobile.banking.core.ui.prelogin.PreLoginActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Touch;
import static com.mobile.banking.testing.Touch.tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The home shell (job 12): tabs, the drawer with the user, the company list and logout. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Taps the drawer icon and lets the drawer slide open. */
    static void openDrawer(AppDriver app, HomeActivity home) {
        // Tap the icon, then assert that drawUntil saw the start-edge drawer open, so a slide that
        // never finishes fails here rather than in a later lookup.
        tap(app, home.findViewById(R.id.drawerIcon));
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        assertTrue(Touch.drawUntil(app, home, () -> drawer.isDrawerOpen(GravityCompat.START)));
    }

    static View tabView(HomeActivity home, int position) {
        // Returns the parent of the tab's custom view, that is the whole tab, as the target for a
        // tap.
        return (View) ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(position).getCustomView().getParent();
    }

    static void answerDialog(AppDriver app, int which) {
        // Takes the dialog shown last, and asserts it exists and is showing before the cast, so a
        // missing dialog fails with a clear message. The which argument is a DialogInterface
        // button constant.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog on screen", dialog != null && dialog.isShowing());
        tap(app, ((AlertDialog) dialog).getButton(which));
    }

    @Test
    public void homeShowsTabsUserAndCompanyAndTheDrawerSwitchesCompany() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = SignedIn.activate(app);
            app.run(1000);
            TabLayout tabs = home.findViewById(R.id.tabLayout);
            // There are four tabs, and index 1 is the authorization tab.
            assertEquals(4, tabs.getTabCount());
            assertEquals(home.getString(R.string.after_login_tabs_tab_authorization_title),
                    ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
            assertEquals(home.getString(R.string.all_ccb), text(home, R.id.toolbarTitle));

            openDrawer(app, home);
            assertEquals("Somchai Jaidee", text(home, R.id.userName));
            assertEquals("Siam Trading", text(home, R.id.companyName));
            // Tapping the company name opens the list of the user's other companies; with Siam
            // Trading current, it holds one row, CP Logistics.
            tap(app, home.findViewById(R.id.companyNameContainer));
            RecyclerView companies = home.findViewById(R.id.companiesRecyclerView);
            assertEquals(1, companies.getChildCount());
            assertEquals("CP Logistics", ((TextView) companies.getChildAt(0).findViewById(R.id.label)).getText().toString());

            tap(app, companies.getChildAt(0));
            app.run(2000);
            // The switch is checked at the server first: after the tap, C200 is the session's
            // company, and then the drawer and the dashboard follow it.
            assertEquals("C200", app.server().sessionCompany(SignedIn.USER));
            assertEquals("CP Logistics", text(home, R.id.companyName));
            // the dashboard shows the sum of CP Logistics' accounts now
            assertTrue(text(home, R.id.availableBalance).startsWith("1,333,750.00"));
        }
    }

    @Test
    public void logoutFromTheDrawerEndsTheSessionAtTheBank() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = SignedIn.activate(app);
            app.run(1000);
            openDrawer(app, home);
            tap(app, home.findViewById(R.id.logoutItem));
            answerDialog(app, DialogInterface.BUTTON_POSITIVE);
            // Confirming the dialog leads to pre-login, and home is finishing behind it.
            assertTrue(app.follow(5000) instanceof PreLoginActivity);
            assertTrue(home.isFinishing());
            // A null session company means the server no longer holds a session for the user.
            assertNull(app.server().sessionCompany(SignedIn.USER));
        }
    }

    @Test
    public void backLeadsToTheHomeTabThenAsksBeforeLoggingOut() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = SignedIn.activate(app);
            app.run(1000);
            ViewPager pager = home.findViewById(R.id.viewPager);
            tap(app, tabView(home, 2));
            // Tapping tab position 2 moves the pager to page 2.
            assertEquals(2, pager.getCurrentItem());
            // The first back from a page other than 0 returns to page 0 without a dialog. The
            // second back, from page 0, asks before logging out.
            home.onBackPressed();
            app.run(500);
            assertEquals(0, pager.getCurrentItem());

            home.onBackPressed();
            app.run(500);
            // Answering no keeps home open, and the session stays on C100, the starting company.
            answerDialog(app, DialogInterface.BUTTON_NEGATIVE);
            assertFalse(home.isFinishing());
            assertEquals("C100", app.server().sessionCompany(SignedIn.USER));
        }
    }

    @Test
    public void selectingOrdersSwapsTheTabsForTheApproveButtonWhichTakesThemOn() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = SignedIn.activate(app);
            app.run(1000);
            // the dashboard's orders to sign, then one of them picked in the list
            tap(app, ((ViewGroup) home.findViewById(R.id.authButtonsLayout)).getChildAt(0));
            app.run(2000);
            // findViewById returns the first list item icon it meets, and tapping it selects that
            // order.
            tap(app, ((RecyclerView) home.findViewById(R.id.authorizationRecyclerView)).findViewById(R.id.listItemIcon));
            assertEquals(View.VISIBLE, home.findViewById(R.id.approveButtonContainer).getVisibility());
            assertEquals(View.INVISIBLE, home.findViewById(R.id.tabLayout).getVisibility());
            tap(app, home.findViewById(R.id.approveButton));
            assertTrue(app.follow(5000) instanceof AuthorizationSummaryActivity);
        }
    }

    @Test
    public void drawerEntriesOpenTheirScreens() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = SignedIn.activate(app);
            app.run(1000);
            openDrawer(app, home);
            // entries[i] must open screens[i]; the two arrays are read in step, so a new entry
            // needs its screen at the same index.
            int[] entries = {R.id.currenciesLogged, R.id.atm, R.id.contact, R.id.tutorial, R.id.settingsContainer};
            Class<?>[] screens = {ExchangeRatesActivity_.class, MapActivity.class, ContactActivity_.class, TutorialActivity_.class, SettingsActivity.class};
            for (int i = 0; i < entries.length; i++) {
                tap(app, home.findViewById(entries[i]));
                // getNextStartedActivity removes the intent it returns, so each pass sees only the
                // start caused by its own tap.
                Intent started = Shadows.shadowOf(home).getNextStartedActivity();
                assertEquals(screens[i].getName(), started.getComponent().getClassName());
            }
            // Counterparties start no activity; the checks below look for the fragment in home
            // itself.
            tap(app, home.findViewById(R.id.counterparties));
            // counterparties open in place of the tabs' pages
            assertEquals(home.getString(R.string.navigation_hamburger_counterparties), text(home, R.id.toolbarTitle));
            assertEquals(View.GONE, home.findViewById(R.id.viewPager).getVisibility());
            assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof CounterpartiesListFragment);
        }
    }
}

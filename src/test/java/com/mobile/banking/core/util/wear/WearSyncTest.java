/*
 * Plays a watch with a WearablePeer beside the phone, sends it Data Layer messages and checks how
 * the app answers. For /getAnonymousData it writes /anonymousDataItem, or /errorDataItem with 410
 * when the bank no longer knows the device. For /startPendingListActivity it brings home back on
 * the orders tab or opens the pre-login screen flagged for a watch login. For a /deviceReportItem
 * data item it uploads the report and sets /reportSent. Waits go through services.until on a
 * WearableServices created once the peer exists.
 */
package com.mobile.banking.core.util.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Wearable;
import com.google.android.material.tabs.TabLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.core.ui.login.LoginSuccessfulActivity;
import com.mobile.banking.core.ui.prelogin.PreLoginActivity;
import com.mobile.banking.core.util.base.InstallTimestamp;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.Drawer;
import com.mobile.banking.testing.OrderScreens;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.SingleTask;
import com.mobile.banking.testing.WearableServices;
import com.mobile.banking.testing.WearablePeer;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Collections;

/**
 * The phone app's side of the sync with the watch (WearService -> WearDataSender): a watch played by the test
 * on the wearable network calls, the Data Layer starts the app's listener service, and the app answers with
 * data items, uploads the watch's device report or opens itself.
 */
@RunWith(RobolectricTestRunner.class)
public class WearSyncTest {

    private static WearablePeer watchBesidePhone(AppDriver app) {
        // the phone's Play services on the wearable network
        Wearable.getNodeClient(RuntimeEnvironment.getApplication());
        WearablePeer watch = new WearablePeer("watch");
        // The peer must see the phone's node within 5000 ms, or the test fails during setup.
        assertTrue(app.runUntil(() -> !watch.others().isEmpty(), 5000));
        return watch;
    }

    @Test
    public void anonymousDataOfAPhoneNotActivated() throws Exception {
        try (AppDriver app = new AppDriver(); WearablePeer watch = watchBesidePhone(app)) {
            WearableServices services = new WearableServices();
            watch.send("/getAnonymousData");
            // The data item has up to 10000 ms to appear on the watch.
            assertTrue(app.runUntil(services.until(() -> watch.item("/anonymousDataItem") != null), 10000));
            DataMap data = watch.item("/anonymousDataItem");
            assertFalse(data.getBoolean("APP_ACTIVATED_KEY"));
            // An app that is not activated sends the counts as the string "null" rather than
            // leaving the keys out, and still sends its install timestamp as the app id.
            assertEquals("null", data.getString("PENDING_ORDERS_COUNT_KEY"));
            assertEquals("null", data.getString("PERCENTAGE_BALANCE_COUNT_KEY"));
            assertEquals(new InstallTimestamp(RuntimeEnvironment.getApplication()).getInstallTimestamp(), data.getString("appIdKey"));
        }
    }

    @Test
    public void anonymousDataOfTheActivatedAppCarriesTheWatchSettingsData() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // Activated before the peer is created, so the first request already meets an
            // activated app.
            SignedIn.activate(app);
            try (WearablePeer watch = watchBesidePhone(app)) {
                WearableServices services = new WearableServices();
                watch.send("/getAnonymousData");
                assertTrue(app.runUntil(services.until(() -> watch.item("/anonymousDataItem") != null), 10000));
                DataMap data = watch.item("/anonymousDataItem");
                assertTrue(data.getBoolean("APP_ACTIVATED_KEY"));
                // the balance of the company chosen for the watch (somchai's first, C100) in percent of
                // its total until an amount is set; the orders it waits to sign; the rates of the
                // currencies chosen for the watch (USD, EUR)
                assertEquals("100", data.getString("PERCENTAGE_BALANCE_COUNT_KEY"));
                assertEquals("7", data.getString("PENDING_ORDERS_COUNT_KEY"));
                assertEquals("[{\"currency\":\"USD\",\"numberOfUnits\":1.0,\"buyPrice\":35.2,\"sellPrice\":35.8},"
                        + "{\"currency\":\"EUR\",\"numberOfUnits\":1.0,\"buyPrice\":38.1,\"sellPrice\":38.9}]", data.getString("CURRENCIES_LIST"));
                assertTrue(data.getString("UPDATE_DATE_KEY") != null);
                // an amount set for the watch: the total, 18,467,500.00, is 50% of 36,935,000
                app.server().setWatchAmount(SignedIn.USER, new BigDecimal("36935000"));
                watch.send("/getAnonymousData");
                // The second request is awaited until the percentage reads 50, because the older
                // item with 100 is already present and a null check would pass at once.
                assertTrue(app.runUntil(services.until(() -> "50".equals(watch.item("/anonymousDataItem").getString("PERCENTAGE_BALANCE_COUNT_KEY"))), 10000));
            }
        }
    }

    @Test
    public void anonymousDataOfAPhoneRemovedAtTheBankTellsTheWatch410() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SignedIn.activate(app);
            // The bank forgets the user's devices after activation, while the phone keeps its
            // pairing.
            app.server().removeDevices(SignedIn.USER);
            try (WearablePeer watch = watchBesidePhone(app)) {
                WearableServices services = new WearableServices();
                watch.send("/getAnonymousData");
                // the code the watch answers with its device message and closes on (see WatchHomeTest)
                assertTrue(app.runUntil(services.until(() -> watch.item("/errorDataItem") != null), 10000));
                assertEquals(410, watch.item("/errorDataItem").getInt("error"));
                // No anonymous item is written in that case, only the error item.
                assertEquals(null, watch.item("/anonymousDataItem"));
            }
        }
    }

    @Test
    public void openOnPhoneWhileSignedInBringsHomeBackOnTheOrdersToSign() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = SignedIn.activate(app);
            app.run(1000);
            // Home is sent to the background first, so the message has to bring it back.
            app.leave(home);
            try (WearablePeer watch = watchBesidePhone(app)) {
                WearableServices services = new WearableServices();
                watch.send("/startPendingListActivity");
                // The condition never holds, so this runs the full 3000 ms to let the message be
                // handled; its false result is not asserted.
                app.runUntil(services.until(() -> false), 3000);
                SingleTask.bringBack(app, home, 5000);
                app.comeBack(home);
                TabLayout tabs = home.findViewById(R.id.tabLayout);
                // Tab 1 is the orders-to-sign tab; its list must then fill within 10000 ms.
                assertTrue(app.runUntil(() -> tabs.getSelectedTabPosition() == 1, 5000));
                RecyclerView list = home.findViewById(R.id.authorizationRecyclerView);
                assertTrue(app.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000));
            }
        }
    }

    @Test
    public void watchDeviceReportIsUploadedAndConfirmed() throws Exception {
        try (AppDriver app = new AppDriver(); WearablePeer watch = watchBesidePhone(app)) {
            WearableServices services = new WearableServices();
            // The report goes up as a data item, not a message; the phone confirms with
            // /reportSent true, and the bank then holds exactly that one JSON object.
            watch.put("/deviceReportItem", "deviceReport", "{\"buildModel\":\"watch-1\"}");
            assertTrue(app.runUntil(services.until(() -> watch.item("/reportSent") != null), 10000));
            assertTrue(watch.item("/reportSent").getBoolean("reportSent"));
            assertEquals("[{\"buildModel\":\"watch-1\"}]", app.server().deviceReports().toString());
        }
    }

    @Test
    public void openOnPhoneOpensTheLoginForTheWatchWhenNotSignedIn() throws Exception {
        try (AppDriver app = new AppDriver(); WearablePeer watch = watchBesidePhone(app)) {
            WearableServices services = new WearableServices();
            watch.send("/startPendingListActivity");
            app.runUntil(services.until(() -> false), 3000);
            Activity opened = app.follow(5000);
            assertTrue(opened instanceof PreLoginActivity);
            // The pre-login screen must be started with the loginWithWatch extra set true; false
            // is the default when the extra is absent.
            assertTrue(opened.getIntent().getBooleanExtra("loginWithWatch", false));
        }
    }

    @Test
    public void openOnPhoneThenThePinOpensTheOrdersToSignOfTheWatchsCompany() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // the user logged out
            HomeActivity loggedOut = SignedIn.activate(app);
            app.run(1000);
            Drawer.open(app, loggedOut);
            Ui.tap(app, loggedOut.findViewById(R.id.logoutItem));
            Ui.answerDialog(app, true);
            SignedIn.expect(app.follow(5000), PreLoginActivity.class);
            // The watch company is set to C200 after logout, so the login that follows must switch
            // to it instead of the first company, C100.
            app.server().setWatchCompany(SignedIn.USER, "C200");
            try (WearablePeer watch = watchBesidePhone(app)) {
                WearableServices services = new WearableServices();
                watch.send("/startPendingListActivity");
                app.runUntil(services.until(() -> false), 3000);
                Activity preLogin = SignedIn.expect(app.follow(5000), PreLoginActivity.class);
                app.run(500);
                // The PIN typed on the pre-login keypad logs in; each 15000 ms wait covers one
                // step, LoginSuccessfulActivity and then HomeActivity.
                Ui.typeKeys(app, preLogin.findViewById(R.id.safetyKeyboard), SignedIn.PIN);
                SignedIn.expect(app.follow(15000), LoginSuccessfulActivity.class);
                HomeActivity home = SignedIn.expect(app.follow(15000), HomeActivity.class);
                // the home screen moves to the watch's company and lists its orders to sign (tab 1)
                assertTrue(app.runUntil(() -> "C200".equals(app.server().sessionCompany(SignedIn.USER)), 10000));
                TabLayout tabs = home.findViewById(R.id.tabLayout);
                assertTrue(app.runUntil(() -> tabs.getSelectedTabPosition() == 1, 5000));
                RecyclerView list = home.findViewById(R.id.authorizationRecyclerView);
                assertTrue(app.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000));
                // Exactly one order to sign is listed for C200, with the title Logistics USD.
                assertEquals(Collections.singletonList("Logistics USD"), OrderScreens.titles(home, R.id.authorizationRecyclerView));
            }
        }
    }
}

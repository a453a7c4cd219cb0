/*
 * Runs the watch app against a WearablePeer that the test drives as the phone. The test puts data
 * items on the wearable network and reads the messages the watch sends back. Every test goes
 * through home(), which waits until the watch has asked for the phone's data, so each item put
 * afterwards answers that request. Screens the home screen starts close with a result the test
 * delivers by hand, and each test then checks what the home screen did with it.
 */
package com.mobile.banking.wearcore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.wearable.DataMap;
import com.google.android.material.tabs.TabLayout;
import com.mobile.banking.testing.WatchDriver;
import com.mobile.banking.testing.WearablePeer;
import com.mobile.banking.wearcore.R;
import com.mobile.banking.wearcore.ui.dialogs.PhoneAuthorizationActivity;
import com.mobile.banking.wearcore.ui.error.ErrorActivity;
import com.mobile.banking.wearcore.ui.splash.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The watch's home screen and what it does with the phone's answers; the phone is played by the test on the
 * wearable network.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchHomeTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own WatchDriver.
     */
    private final WatchDriver watch = new WatchDriver();

    /** Splash -> home; the home screen asks the phone for its data. */
    private HomeActivity home(WearablePeer phone) {
        watch.launch(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        HomeActivity home = (HomeActivity) watch.follow(5000);
        // Waiting up to five seconds for this message puts every later put after the watch's
        // request.
        assertTrue(watch.runUntil(() -> phone.messages().contains("/getAnonymousData"), 5000));
        return home;
    }

    /** The closed screen's result reaches the screen that started it. */
    private static void returnResult(Activity closed, Activity caller) {
        assertTrue(closed.isFinishing());
        // Robolectric does not pass a finished activity's result to its caller, so the closed
        // screen's start intent, result code and result intent go to the caller's shadow. The
        // finishing check comes first, so a screen that did not close fails here.
        shadowOf(caller).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
    }

    @Test
    public void phoneErrorOpensTheErrorScreenAndBlockedDeviceClosesHome() {
        try (WearablePeer phone = new WearablePeer("phone")) {
            HomeActivity home = home(phone);
            phone.put("/errorDataItem", "error", 410);
            ErrorActivity error = (ErrorActivity) watch.follow(5000);
            assertEquals(home.getString(R.string.wear_communication_error), ((TextView) error.findViewById(R.id.message)).getText().toString());
            // A right swipe closes the error screen; once its result reaches home, home finishes
            // too.
            watch.swipeRight();
            returnResult(error, home);
            assertTrue(home.isFinishing());
        }
    }

    @Test
    public void pendingOrdersOpenOnThePhoneWhenTheUserAgrees() {
        try (WearablePeer phone = new WearablePeer("phone")) {
            HomeActivity home = home(phone);
            showThreePendingOrders(phone, home);
            TextView pending = home.findViewById(R.id.pendingOrders);
            assertEquals("Orders to sign: 3", pending.getText().toString());
            pending.performClick();
            // Tapping the count first opens a question screen, before anything is sent to the
            // phone.
            PhoneAuthorizationActivity question = (PhoneAuthorizationActivity) watch.follow(2000);
            question.findViewById(R.id.buttonOk).performClick();
            returnResult(question, home);
            // The OK result makes the watch send the pending-list message to the phone within five
            // seconds.
            assertTrue(watch.runUntil(() -> phone.messages().contains("/startPendingListActivity"), 5000));
        }
    }

    @Test
    public void pendingOrdersStayOnTheWatchWhenTheUserDeclines() {
        try (WearablePeer phone = new WearablePeer("phone")) {
            HomeActivity home = home(phone);
            showThreePendingOrders(phone, home);
            home.findViewById(R.id.pendingOrders).performClick();
            PhoneAuthorizationActivity question = (PhoneAuthorizationActivity) watch.follow(2000);
            question.findViewById(R.id.buttonCancel).performClick();
            returnResult(question, home);
            // A second of driver time lets any message be sent before its absence is checked.
            watch.run(1000);
            assertFalse(phone.messages().contains("/startPendingListActivity"));
            assertFalse(home.isFinishing());
        }
    }

    /** The activated phone reports three orders to sign; the watch shows its orders tab. */
    private void showThreePendingOrders(WearablePeer phone, HomeActivity home) {
        DataMap data = new DataMap();
        data.putBoolean("APP_ACTIVATED_KEY", true);
        // The count goes in as the string "3" beside the activated flag; the home screen shows it
        // as "Orders to sign: 3".
        data.putString("PENDING_ORDERS_COUNT_KEY", "3");
        phone.put("/anonymousDataItem", data);
        TabLayout tabs = home.findViewById(R.id.menuTabLayout);
        assertTrue(watch.runUntil(() -> tabs.getVisibility() == View.VISIBLE, 5000));
        tabs.getTabAt(1).select();
        watch.run(200);
    }

    @Test
    public void phoneLanguageRestartsTheWatchAppInIt() {
        try (WearablePeer phone = new WearablePeer("phone")) {
            home(phone);
            phone.put("/languageDataItem", "langKey", "th_TH");
            Activity restarted = watch.follow(5000);
            assertTrue(restarted instanceof SplashScreenActivity);
            // The bitwise AND isolates FLAG_ACTIVITY_CLEAR_TASK, so the check passes whatever
            // other flags the restart intent carries.
            assertTrue((restarted.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            // "th_TH" becomes the application's first locale, whose language part is "th".
            assertEquals("th", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        }
    }
}

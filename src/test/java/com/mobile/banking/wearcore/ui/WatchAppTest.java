/*
 * Runs the phone app in a PhoneProcess of its own and the watch app from its splash screen, then
 * checks what the watch's home screen shows in three cases. The cases are an activated phone, a
 * phone not activated, and no phone at all. Each test follows from the splash to the home screen
 * and waits for one view to become visible before reading anything. When a phone process is
 * started, try-with-resources closes it.
 */
package com.mobile.banking.wearcore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.mobile.banking.testing.PhoneProcess;
import com.mobile.banking.testing.WatchDriver;
import com.mobile.banking.wearcore.R;
import com.mobile.banking.wearcore.ui.splash.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The watch app from its launcher, with the phone app running beside it in a process of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchAppTest {

    /**
     * One launcher intent, built once, is passed to every launch.
     */
    private static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    @Test
    public void showsTheBalanceRatesAndOrdersToSignTheActivatedPhoneAppSends() throws Exception {
        // start(true) gives the activated phone; the next test's start() gives one not activated.
        try (PhoneProcess phone = PhoneProcess.start(true)) {
            WatchDriver watch = new WatchDriver();
            watch.launch(SplashScreenActivity.class, LAUNCHER);
            HomeActivity home = (HomeActivity) watch.follow(5000);
            TabLayout tabs = home.findViewById(R.id.menuTabLayout);
            // The tab layout becoming visible marks the phone's data as shown; the wait allows up
            // to twenty seconds.
            assertTrue(watch.runUntil(() -> tabs.getVisibility() == View.VISIBLE, 20000));
            watch.run(500);
            // the phone app's data from the bank: somchai's company C100 (no amount set: 100% of its total),
            // the watch's currencies USD and EUR
            assertEquals("100%", text(home, R.id.balance));
            LinearLayout rates = home.findViewById(R.id.rates);
            // The rates fill the layout as one TextView per currency, in order: USD in the first
            // child, EUR in the second.
            assertEquals("USD 1 35.2 / 35.8", ((TextView) rates.getChildAt(0)).getText().toString());
            assertEquals("EUR 1 38.1 / 38.9", ((TextView) rates.getChildAt(1)).getText().toString());
            // The count is read only after the second tab is selected and the watch has run 300
            // ms.
            tabs.getTabAt(1).select();
            watch.run(300);
            assertEquals("Orders to sign: 7", text(home, R.id.pendingOrders));
            // the phone uploaded the watch's device report to the bank and said so
            assertTrue(home.getSharedPreferences("wear", 0).getBoolean("reportSent", false));
        }
    }

    /**
     * The view is cast to TextView, so an id that is missing or not a TextView fails the test with
     * an exception rather than an assertion.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void phoneAppNotActivatedShowsTheActivationHint() throws Exception {
        try (PhoneProcess phone = PhoneProcess.start()) {
            WatchDriver watch = new WatchDriver();
            watch.launch(SplashScreenActivity.class, LAUNCHER);
            HomeActivity home = (HomeActivity) watch.follow(5000);
            View hint = home.findViewById(R.id.deviceNotActivated);
            assertTrue(watch.runUntil(() -> hint.getVisibility() == View.VISIBLE, 20000));
            // Both the progress bar and the pager are gone, leaving only the hint.
            assertEquals(View.GONE, home.findViewById(R.id.progressBar3).getVisibility());
            assertEquals(View.GONE, home.findViewById(R.id.menuViewPager).getVisibility());
            assertEquals(home.getString(R.string.wear_device_not_activated), ((TextView) hint).getText().toString());
        }
    }

    @Test
    public void withoutAPhoneTheHomeScreenShowsNoConnection() {
        WatchDriver watch = new WatchDriver();
        watch.launch(SplashScreenActivity.class, LAUNCHER);
        HomeActivity home = (HomeActivity) watch.follow(5000);
        View noConnection = home.findViewById(R.id.noConnection);
        // No PhoneProcess is started here, and the no-connection view is given only five seconds.
        assertTrue(watch.runUntil(() -> noConnection.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, home.findViewById(R.id.progressBar3).getVisibility());
    }
}

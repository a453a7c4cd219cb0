package com.mobile.banking.wearcore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

    private static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    @Test
    public void phoneAppNotActivatedShowsTheActivationHint() throws Exception {
        try (PhoneProcess phone = PhoneProcess.start()) {
            WatchDriver watch = new WatchDriver();
            watch.launch(SplashScreenActivity.class, LAUNCHER);
            HomeActivity home = (HomeActivity) watch.follow(5000);
            View hint = home.findViewById(R.id.deviceNotActivated);
            assertTrue(watch.runUntil(() -> hint.getVisibility() == View.VISIBLE, 20000));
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
        assertTrue(watch.runUntil(() -> noConnection.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, home.findViewById(R.id.progressBar3).getVisibility());
    }
}

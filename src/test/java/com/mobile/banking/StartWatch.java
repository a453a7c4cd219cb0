package com.mobile.banking;

import android.app.Activity;
import android.content.Intent;

import com.mobile.banking.testing.PhoneProcess;
import com.mobile.banking.testing.WatchDriver;
import com.mobile.banking.wearcore.ui.splash.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The watch app's start (README): the phone (the phone app on the bank-server stand-in) in a process of its
 * own on the wearable network, then the watch app from its launcher activity, following each screen it
 * opens; writes target/start-watch.png and names the activity reached.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w227dp-h227dp-round-watch-xhdpi")
public class StartWatch {

    @Test
    public void start() throws Exception {
        try (PhoneProcess phone = PhoneProcess.start()) {
            WatchDriver watch = new WatchDriver();
            watch.launch(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            Activity next;
            while ((next = watch.follow(5000)) != null) {
                System.out.println("START opened " + next.getClass().getName());
            }
            watch.run(2000);
            System.out.println("START reached " + watch.current().getClass().getName() + ", picture: " + watch.screenshot("start-watch"));
        }
    }
}

package com.mobile.banking;

import android.app.Activity;
import android.content.Intent;

import com.mobile.banking.core.ui.prelogin.SplashScreenActivity;
import com.mobile.banking.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The phone app's start (README): from the launcher activity against the bank-server stand-in, following
 * each screen the app opens until it settles; writes target/start-phone.png and names the activity reached.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPhone {

    @Test
    public void start() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.launch(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            Activity next;
            while ((next = app.follow(5000)) != null) {
                System.out.println("START opened " + next.getClass().getName());
            }
            app.run(1000);
            System.out.println("START reached " + app.current().getClass().getName() + ", picture: " + app.screenshot("start-phone"));
        }
    }
}

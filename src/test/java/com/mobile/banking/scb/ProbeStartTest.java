package com.mobile.banking.scb;

import android.app.Activity;
import android.content.Intent;

import com.mobile.banking.core.ui.prelogin.SplashScreenActivity;
import com.mobile.banking.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProbeStartTest {
    @Test
    public void probe() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        try (AppDriver app = new AppDriver()) {
            app.launch(SplashScreenActivity.class, new Intent());
            Activity next = app.follow(10000);
            System.out.println("PROBE next=" + next);
            if (next != null) {
                app.run(3000);
                System.out.println("PROBE shot=" + app.screenshot("probe-prelogin"));
                Activity n2 = app.follow(3000);
                System.out.println("PROBE next2=" + n2);
            }
        }
    }
}

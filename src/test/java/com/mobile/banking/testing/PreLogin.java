package com.mobile.banking.testing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.prelogin.PreLoginActivity;
import com.mobile.banking.core.ui.prelogin.SplashScreenActivity;

/** The way a user reaches the pre-login screen and its drawer: launcher, splash, pre-login, drawer icon. */
public final class PreLogin {

    private PreLogin() {
    }

    /** Starts the app from its launcher and follows it until the pre-login screen shows. */
    public static PreLoginActivity start(AppDriver app) {
        app.launch(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Activity next;
        while (!((next = app.follow(10000)) instanceof PreLoginActivity)) {
            if (next == null) {
                throw new AssertionError("pre-login never opened; at " + app.current());
            }
        }
        app.run(300);
        return (PreLoginActivity) next;
    }

    /** Taps the drawer icon and lets the drawer slide open (the frames a screen draws move it). */
    public static void openDrawer(AppDriver app, Activity activity) {
        activity.findViewById(R.id.drawerIcon).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        View root = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(Gravity.START); i++) {
            root.draw(new Canvas(frame));
            app.run(20);
        }
        if (!drawer.isDrawerOpen(Gravity.START)) {
            throw new AssertionError("the drawer did not open");
        }
        // A user reads the menu before the next tap, which the app's double-tap guard would drop sooner.
        app.run(1000);
    }

    /** Starts the app, opens the pre-login drawer, taps the entry with the given id and opens the screen it starts. */
    public static Activity openFromDrawer(AppDriver app, int entryId) {
        PreLoginActivity preLogin = start(app);
        openDrawer(app, preLogin);
        preLogin.findViewById(entryId).performClick();
        Activity screen = app.follow(5000);
        if (screen == null) {
            throw new AssertionError("the drawer entry opened nothing");
        }
        return screen;
    }
}

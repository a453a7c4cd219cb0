package com.mobile.banking.testing;

import android.app.Activity;
import android.content.Intent;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.prelogin.PreLoginActivity;
import com.mobile.banking.core.ui.prelogin.SplashScreenActivity;

/** The way a user reaches the pre-login screen and the entries of its drawer: launcher, splash, pre-login. */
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

    /** Starts the app, opens the pre-login drawer, taps the entry with the given id and opens the screen it starts. */
    public static Activity openFromDrawer(AppDriver app, int entryId) {
        PreLoginActivity preLogin = start(app);
        Drawer.open(app, preLogin);
        preLogin.findViewById(entryId).performClick();
        Activity screen = app.follow(5000);
        if (screen == null) {
            throw new AssertionError("the drawer entry opened nothing");
        }
        return screen;
    }
}

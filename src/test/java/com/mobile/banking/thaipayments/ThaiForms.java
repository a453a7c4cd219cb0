package com.mobile.banking.thaipayments;

import android.app.Activity;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.Screens;
import com.mobile.banking.testing.SignedIn;

import java.util.List;

/** The way to the Thai payment forms (home, payments tab, a payment type) and what a user does on them. */
final class ThaiForms {

    private ThaiForms() {
    }

    /** Activation, the payments tab, the payment type's button: the form the app opens. */
    static Activity open(AppDriver app, String paymentType) {
        HomeActivity home = SignedIn.activate(app);
        app.run(1000);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        tap(app, (View) tabs.getTabAt(3).getCustomView().getParent());
        tap(app, home, paymentType);
        Activity form = app.follow(5000);
        app.run(1000);
        return form;
    }

    /** Taps the shown view with the text, then lets the app run past its one-tap-a-second guard. */
    static void tap(AppDriver app, Activity activity, String text) {
        Screens.tap(activity, text);
        app.run(1100);
    }

    static void tap(AppDriver app, View view) {
        if (!view.isShown() || !view.isEnabled()) {
            throw new AssertionError("not there to tap: " + view);
        }
        Screens.tap(view);
        app.run(1100);
    }

    /** Opens the screen the tap starts, taps the text there and hands its result back to the form. */
    static void choose(AppDriver app, Activity form, String opener, String choice) {
        tap(app, form, opener);
        Activity chooser = app.follow(5000);
        app.run(1000);
        tap(app, chooser, choice);
        SignedIn.returnResult(app, chooser, form);
    }

    static JsonObject lastOrder(AppDriver app) {
        List<JsonObject> orders = app.server().orders();
        return orders.get(orders.size() - 1);
    }
}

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
import com.mobile.banking.testing.Ui;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The way to a Thai payment form from the launcher, and the choices a user makes on it. */
final class ThaiForms {

    private ThaiForms() {
    }

    /** Activation, the home's payment types tab, the payment type's row: its form. */
    static <T extends Activity> T open(AppDriver app, String paymentType, Class<T> form) {
        HomeActivity home = SignedIn.activate(app);
        app.run(700);
        Ui.tap(app, ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(3).view);
        app.run(1000);
        tap(app, home, paymentType);
        T opened = SignedIn.expect(app.follow(10000), form);
        app.run(1000);
        return opened;
    }

    /** Taps the shown view with the text, then waits past the app's double-tap guard. */
    static void tap(AppDriver app, Activity activity, String text) {
        Screens.tap(activity, text);
        app.run(1100);
    }

    /** The form's "Choose a counterparty", then the counterparty's row in the list the bank sends. */
    static void chooseCounterparty(AppDriver app, Activity form, String name) {
        tap(app, form, "Choose a counterparty");
        Activity chooser = app.follow(5000);
        app.run(2000);
        tap(app, chooser, name);
        SignedIn.returnResult(app, chooser, form);
    }

    /** The form's confirm button, then the summary's approve and the sheet's save: the order the bank holds last. */
    static JsonObject confirmAndSave(AppDriver app, Activity form) {
        return save(app, confirm(app, form));
    }

    /** The form's confirm button: the summary screen it opens. */
    static Activity confirm(AppDriver app, Activity form) {
        Ui.tap(app, form.findViewById(R.id.confirmButton));
        Activity summary = app.follow(10000);
        app.run(1000);
        return summary;
    }

    /** The summary's approve and the sheet's save: the order the bank holds last. */
    static JsonObject save(AppDriver app, Activity summary) {
        Ui.tap(app, summary.findViewById(R.id.approveButton));
        app.run(1000);
        Ui.tap(app, ShadowDialog.getLatestDialog().findViewById(R.id.saveButton));
        app.follow(10000);
        List<JsonObject> orders = app.server().orders();
        return orders.get(orders.size() - 1);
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

package com.mobile.banking.testing;

import android.app.Activity;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.core.ui.settings.SettingsActivity;

/** The way a logged-in user reaches the settings: the home screen's drawer, its settings entry. */
public final class InSettings {

    private InSettings() {
    }

    /** From the home screen: the drawer, the settings entry. */
    public static SettingsActivity open(AppDriver app, HomeActivity home) {
        Drawer.open(app, home);
        Ui.tap(app, home.findViewById(R.id.settingsContainer));
        return SignedIn.expect(app.follow(5000), SettingsActivity.class);
    }

    /** A new phone activated and logged in, then the settings, then the settings entry that shows the text. */
    public static Activity openEntry(AppDriver app, String entry) {
        SettingsActivity settings = open(app, SignedIn.activate(app));
        ScreenText.tap(settings.getWindow().getDecorView(), entry);
        return app.follow(5000);
    }
}

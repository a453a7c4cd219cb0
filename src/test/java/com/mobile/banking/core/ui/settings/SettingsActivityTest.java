/*
 * Checks what the settings screen offers in its two states. Opened from the pre-login drawer, it
 * lists only the application section with the legal notice and a footer with version 1.0 and the
 * app ID. Opened through InSettings after SignedIn.activate, it also shows the language,
 * change-PIN, smartwatch and deactivation sections, with English as the language.
 */
package com.mobile.banking.core.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.util.base.InstallTimestamp;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.InSettings;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.PreLogin;
import com.mobile.banking.testing.ScreenText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Settings, opened from the pre-login drawer or, after login, from the home drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void beforeLoginSettingsOfferOnlyTheLegalNoticeAndNameTheVersionAndAppId() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity settings = PreLogin.openFromDrawer(app, R.id.settingsContainer);
            // The screen text is compared below as an exact ordered list, so the driver runs for
            // 300 ms first to let the screen settle before it is read.
            app.run(300);
            // The footer's app ID is the install timestamp, read here through a new
            // InstallTimestamp on the same application, so the expected string holds whatever
            // value the app stored.
            String appId = new InstallTimestamp(RuntimeEnvironment.getApplication()).getInstallTimestamp();
            // Four spaces separate the version from the app ID; any change in that spacing, or in
            // the order or number of entries, fails this equality.
            assertEquals(Arrays.asList("Back", "Settings", "Application", "Legal notice",
                    "Version 1.0    App ID: " + appId),
                    ScreenText.of(settings.getWindow().getDecorView()));
        }
    }

    @Test
    public void afterLoginSettingsAlsoOfferLanguagePinWatchAndDeactivation() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity settings = InSettings.open(app, SignedIn.activate(app));
            // isShown is true only when the view and every ancestor are visible, so a section
            // hidden by its parent fails too; the resource entry name is the failure message and
            // names the missing section.
            for (int id : new int[]{R.id.languageLayout, R.id.legalSection, R.id.changePinSection, R.id.smartwatchLayout, R.id.deactivationSection}) {
                assertTrue(settings.getResources().getResourceEntryName(id), settings.findViewById(id).isShown());
            }
            assertEquals("English", ((TextView) settings.findViewById(R.id.languageStatus)).getText().toString());
        }
    }
}

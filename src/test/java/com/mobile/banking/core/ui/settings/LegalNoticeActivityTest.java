/*
 * Drives the app from the pre-login drawer into settings, taps the "Legal notice" entry and checks
 * the screen that opens. The sectioned text view must be visible and the unsectioned one gone, and
 * tapping the back icon must finish the activity. The AppDriver sits in try-with-resources, so it
 * is closed whether or not an assertion fails.
 */
package com.mobile.banking.core.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.mobile.banking.core.R;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.PreLogin;
import com.mobile.banking.testing.ScreenText;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The legal notice, from the settings that the pre-login drawer opens. */
@RunWith(RobolectricTestRunner.class)
public class LegalNoticeActivityTest {

    @Test
    public void legalNoticeShowsTheSectionedTextAndItsBackIconCloses() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity settings = PreLogin.openFromDrawer(app, R.id.settingsContainer);
            ScreenText.tap(settings.getWindow().getDecorView(), "Legal notice");
            // The activity returned by app.follow(5000) must be a LegalNoticeActivity, so the view
            // lookups below run on the legal screen and not on settings.
            Activity legal = SignedIn.expect(app.follow(5000), LegalNoticeActivity.class);
            assertEquals(View.VISIBLE, legal.findViewById(R.id.legalWithSections).getVisibility());
            assertEquals(View.GONE, legal.findViewById(R.id.legalWithoutSections).getVisibility());
            Ui.tap(app, legal.findViewById(R.id.backIcon));
            // Finishing is checked right after the tap, so the back icon must end the activity
            // itself rather than only hide its content.
            assertTrue(legal.isFinishing());
        }
    }
}

package com.mobile.banking.core.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.core.ui.prelogin.PreLoginActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.InSettings;
import com.mobile.banking.testing.PreLogin;
import com.mobile.banking.testing.ScreenText;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.SingleTask;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/**
 * Change language: from the pre-login screen's switch, and from the settings after login (the bank's data
 * reloaded in the chosen language, then home).
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageActivityTest {

    @Test
    public void thePreLoginSwitchNamesTheOtherLanguagesCodeAndTurnsAppAndBankToIt() throws Exception {
        try (AppDriver app = new AppDriver()) {
            PreLoginActivity preLogin = PreLogin.start(app);
            TextView language = preLogin.findViewById(R.id.languageTextView);
            assertEquals("TH", language.getText().toString());
            // the bank takes only a language code it serves ("th")
            Ui.tap(app, language);
            app.run(2000);
            assertEquals(new Locale("th", "TH"), Locale.getDefault());
        }
    }

    @Test
    public void choosingTheSecondLanguageSwitchesAppAndBankToItAndReopensHome() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = SignedIn.activate(app);
            ScreenText.tap(InSettings.open(app, home).getWindow().getDecorView(), "Language");
            Activity language = SignedIn.expect(app.follow(5000), ChangeLanguageActivity_.class);
            assertEquals(View.VISIBLE, language.findViewById(R.id.mainCheck).getVisibility());
            assertFalse(language.findViewById(R.id.langMain).isEnabled());

            Ui.tap(app, language.findViewById(R.id.langSecond));
            // Home is brought back (singleTask).
            SingleTask.bringBack(app, home, 10000);
            assertTrue(language.isFinishing());
            assertEquals(new Locale("th", "TH"), Locale.getDefault());
            assertEquals("th", app.server().sessionLanguage(SignedIn.USER));
        }
    }
}

package com.mobile.banking.core.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.core.ui.prelogin.PreLoginActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.InSettings;
import com.mobile.banking.testing.ScreenText;
import com.mobile.banking.testing.Screens;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Locale;

/**
 * Change language: the switch on the pre-login screen, and the settings entry after login (the bank's
 * data reloaded in the chosen language, then home).
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageActivityTest {

    @Test
    public void choosingTheSecondLanguageSwitchesAppAndBankToItAndReopensHome() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = SignedIn.activate(app);
            ScreenText.tap(InSettings.open(app, home).getWindow().getDecorView(), "Language");
            Activity language = SignedIn.expect(app.follow(5000), ChangeLanguageActivity_.class);
            assertEquals(View.VISIBLE, language.findViewById(R.id.mainCheck).getVisibility());
            assertFalse(language.findViewById(R.id.langMain).isEnabled());

            Ui.tap(app, language.findViewById(R.id.langSecond));
            // Home is started anew, in the chosen language: in a fresh task, as the running (singleTask) one
            // would otherwise come back as it was.
            app.runUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
            Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            HomeActivity thaiHome = SignedIn.expect(app.follow(1000), HomeActivity.class);
            app.run(1000);
            assertTrue(language.isFinishing());
            assertEquals(new Locale("th", "TH"), Locale.getDefault());
            assertEquals("th", app.server().sessionLanguage(SignedIn.USER));
            ScreenText.find(thaiHome.getWindow().getDecorView(), "หน้าหลัก");

            View settings = InSettings.open(app, thaiHome).getWindow().getDecorView();
            ScreenText.find(settings, "ไทย");
            ScreenText.find(settings, "สมาร์ทวอทช์");
            // the settings screen's own labels: its title, its entries
            ScreenText.find(settings, "ตั้งค่า");
            ScreenText.find(settings, "ภาษา");
            ScreenText.find(settings, "เปลี่ยน PIN");
        }
    }

    @Test
    public void theSwitchOnThePreLoginScreenNamesThaiByItsCodeAndShowsTheAppInThai() throws Exception {
        try (AppDriver app = new AppDriver()) {
            PreLoginActivity english = SignedIn.toPreLogin(app);
            assertEquals("Activate", Screens.text(english, R.id.activateButton));
            // the switch names the other language by the code it sends (the bank serves only its codes)
            assertEquals("TH", Screens.text(english, R.id.languageTextView));

            Ui.tap(app, english.findViewById(R.id.languageTextView));
            app.run(1000);
            // The screen is created again in the chosen language.
            Activity thai = null;
            for (Activity resumed : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
                if (resumed instanceof PreLoginActivity && resumed != english) {
                    thai = resumed;
                }
            }
            assertTrue(english.isDestroyed());
            assertEquals("เปิดใช้งาน", Screens.text(thai, R.id.activateButton));

            View home = SignedIn.activate(app).getWindow().getDecorView();
            ScreenText.find(home, "หน้าหลัก");
            ScreenText.find(home, "บัญชี");
        }
    }
}

/*
 * Opens the contacts screen from the pre-login drawer and checks the listed contacts and what a
 * tap on one starts. install registers an app on Robolectric's package manager that answers an
 * action on a URI scheme. nextStarted reads the next activity intent the application started. The
 * mail test taps the same address before and after installing a mail app, so the tap's result
 * depends on a handler being present.
 */
package com.mobile.banking.core.ui.contacts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.mobile.banking.core.R;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.PreLogin;
import com.mobile.banking.testing.ScreenText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;

/** Contacts, opened from the pre-login drawer: the bank's phone and e-mail contacts; a tap dials or writes. */
@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    /** Installs an app on the test phone that handles the action on the scheme (a dialer, a mail app). */
    private static void install(String action, String scheme) {
        ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Package and class names come from the scheme, so the dialer and the mail app are
        // separate components.
        ComponentName app = new ComponentName("phone.app." + scheme, "phone.app." + scheme + ".Main");
        // addActivityIfNotPresent keeps a second install for the same scheme from adding the
        // activity twice.
        pm.addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(action);
        // Intents passed to startActivity only match filters carrying CATEGORY_DEFAULT, so without
        // it the installed app would not be found.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        pm.addIntentFilterForActivity(app, filter);
    }

    private static Intent nextStarted() {
        // Each call takes the next started intent off the shadow's queue and returns null when
        // none is left.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void drawerEntryListsTheBanksContactsAndATapOnTheNumberDialsIt() throws Exception {
        // The dialer is installed before the driver starts the app.
        install(Intent.ACTION_DIAL, "tel");
        try (AppDriver app = new AppDriver()) {
            Activity contacts = PreLogin.openFromDrawer(app, R.id.contactNonLogged);
            app.run(300);
            assertEquals(Arrays.asList("By phone", "Corporate hotline", "+66 2 000 1234",
                    "By e-mail", "E-mail", "corporate@demobank.example"),
                    ScreenText.of(contacts.findViewById(R.id.contactsRecyclerView)));

            ScreenText.tap(contacts.findViewById(R.id.contactsRecyclerView), "+66 2 000 1234");
            Intent dial = nextStarted();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // The tel URI carries the number as displayed, spaces included.
            assertEquals("tel:+66 2 000 1234", dial.getDataString());
        }
    }

    @Test
    public void aTapOnTheAddressOpensAMailAppAddressedToItAndNothingWhenThePhoneHasNone() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity contacts = PreLogin.openFromDrawer(app, R.id.contactNonLogged);
            app.run(300);
            ScreenText.tap(contacts.findViewById(R.id.contactsRecyclerView), "corporate@demobank.example");
            // With no mail app on the phone, the tap starts nothing.
            assertNull(nextStarted());

            install(Intent.ACTION_VIEW, "mailto");
            app.run(1100);
            ScreenText.tap(contacts.findViewById(R.id.contactsRecyclerView), "corporate@demobank.example");
            Intent mail = nextStarted();
            // The intent's data is a bare mailto:, and the address goes in EXTRA_EMAIL instead.
            assertEquals("mailto:", mail.getDataString());
            assertArrayEquals(new String[]{"corporate@demobank.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        }
    }
}

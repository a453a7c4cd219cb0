/*
 * Deactivates a signed-in phone from the settings and checks both sides. At the bank, the user's
 * device list goes from one entry to empty and the activation state becomes PENDING. On the phone,
 * the pre-login screen returns with the activation fragment in its container.
 */
package com.mobile.banking.core.ui.settings.deactivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.activation.devicecheck.ActivationFragment;
import com.mobile.banking.core.ui.prelogin.PreLoginActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.InSettings;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Deactivation, from the settings after login: the bank forgets the phone, the phone its pairing. */
@RunWith(RobolectricTestRunner.class)
public class DeactivationActivityTest {

    @Test
    public void deactivationRemovesThePhoneAtTheBankAndBringsBackTheActivation() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity deactivation = InSettings.openEntry(app, "Deactivate this phone");
            // One registered device before the tap is what gives the later empty list its meaning.
            assertEquals(1, app.server().devices(SignedIn.USER).size());
            // The ripple layout hands taps to the button's text inside it.
            Ui.tap(app, ((ViewGroup) deactivation.findViewById(R.id.deactivateButton)).getChildAt(0));
            // The flow ends on PreLoginActivity; the bank's state is read only after another 500
            // ms of running.
            PreLoginActivity preLogin = SignedIn.expect(app.follow(5000), PreLoginActivity.class);
            app.run(500);
            assertEquals(Collections.emptyList(), app.server().devices(SignedIn.USER));
            assertEquals("PENDING", app.server().activationState(SignedIn.USER));
            // The fragment container must hold an ActivationFragment, so the phone is back at its
            // activation step.
            assertTrue(preLogin.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof ActivationFragment);
        }
    }
}

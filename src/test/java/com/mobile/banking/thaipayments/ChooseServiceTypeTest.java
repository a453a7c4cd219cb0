/*
 * Checks that a service type chosen on its own screen comes back to the Smart Credit form, where
 * it is shown, and goes into the saved order. The test fills in the form with a counterparty and
 * the amount 1500. The row labelled Same day opens the choice screen, Next day is tapped there,
 * and the result is returned to the form.
 */
package com.mobile.banking.thaipayments;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.mobile.banking.core.R;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.Screens;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;
import com.mobile.banking.thaipayments.ui.chooseServiceType.ChooseServiceTypeActivity_;
import com.mobile.banking.thaipayments.ui.smartCredit.SmartCreditActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseServiceTypeTest {

    @Test
    public void theChosenServiceTypeIsShownAndSent() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SmartCreditActivity_ form = ThaiForms.open(app, "Smart Credit same day", SmartCreditActivity_.class);
            ThaiForms.chooseCounterparty(app, form, "Nakorn Retail PCL");
            Ui.typeText(app, form.findViewById(R.id.amountInput), "1500");
            ThaiForms.tap(app, form, "Same day");
            Activity types = SignedIn.expect(app.follow(5000), ChooseServiceTypeActivity_.class);
            app.run(500);
            ThaiForms.tap(app, types, "Next day");
            SignedIn.returnResult(app, types, form);

            assertEquals("Next day", Screens.text(form, R.id.serviceTypeName));
            // The label Next day shown on the form is sent as the code ND in the order's
            // payment.serviceType.
            assertEquals("ND", ThaiForms.confirmAndSave(app, form).getAsJsonObject("payment").get("serviceType").getAsString());
        }
    }
}

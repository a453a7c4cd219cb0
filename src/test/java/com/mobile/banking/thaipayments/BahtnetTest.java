/*
 * Drives the BAHTNET payment form as a user would and checks what reaches the bank's server. With
 * the counterparty's address filled in on the More screen, the order is saved with that address.
 * Without the address, the confirm tap shows an address error in the message bar and no order is
 * added. Each test opens its own AppDriver in try-with-resources, so close() runs even when an
 * assertion fails.
 */
package com.mobile.banking.thaipayments;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.mobile.banking.core.R;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;
import com.mobile.banking.thaipayments.ui.bahtnet.BahtnetActivity_;
import com.mobile.banking.thaipayments.ui.bahtnet.BahtnetMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BahtnetTest {

    @Test
    public void bahtnetWithTheCounterpartysAddressIsSavedAtTheBank() throws Exception {
        try (AppDriver app = new AppDriver()) {
            BahtnetActivity_ form = ThaiForms.open(app, "BAHTNET", BahtnetActivity_.class);
            ThaiForms.chooseCounterparty(app, form, "Nakorn Retail PCL");
            Ui.typeText(app, form.findViewById(R.id.amountInput), "250000");
            ThaiForms.tap(app, form, "More");
            // The More screen is a separate activity started from the form: follow waits up to
            // 5000 ms for it, and its result is passed to SignedIn.expect with the class the test
            // needs. run(500) then gives the new screen time before its field is typed into.
            Activity more = SignedIn.expect(app.follow(5000), BahtnetMoreActivity.class);
            app.run(500);
            Ui.typeText(app, more.findViewById(R.id.addressFirstLineInput), "5 Ratchadamri Road");
            ThaiForms.tap(app, more, "Apply");
            // The address typed on the More screen can only reach the order's counterpartyAddress
            // if the result is carried back to the form here, before confirmAndSave.
            SignedIn.returnResult(app, more, form);

            JsonObject order = ThaiForms.confirmAndSave(app, form);

            assertEquals("SAVED", order.get("state").getAsString());
            JsonObject payment = order.getAsJsonObject("payment");
            assertEquals("BNET", payment.get("type").getAsString());
            assertEquals("Nakorn Retail PCL", payment.get("counterpartyName").getAsString());
            // The amount is typed as the text 250000 but is compared as the int 250000.
            assertEquals(250000, payment.get("amount").getAsInt());
            // Only the first entry of counterpartyAddress.lines is checked; it holds the text
            // typed into addressFirstLineInput.
            assertEquals("5 Ratchadamri Road", payment.getAsJsonObject("counterpartyAddress").getAsJsonArray("lines").get(0).getAsString());
        }
    }

    @Test
    public void bahtnetWithoutTheCounterpartysAddressIsNotSent() throws Exception {
        try (AppDriver app = new AppDriver()) {
            BahtnetActivity_ form = ThaiForms.open(app, "BAHTNET", BahtnetActivity_.class);
            ThaiForms.chooseCounterparty(app, form, "Nakorn Retail PCL");
            Ui.typeText(app, form.findViewById(R.id.amountInput), "250000");
            // The order count is taken before the confirm tap, so the last check proves that the
            // tap added no order, whatever orders the server already held.
            int orders = app.server().orders().size();
            // Ui.tap fails unless the button is shown and enabled. The confirm button must
            // therefore stay enabled without an address, and the refusal has to come after the
            // click.
            Ui.tap(app, form.findViewById(R.id.confirmButton));

            // Ui.snackbar returns null when no message bar text is shown, so a missing error fails
            // this comparison instead of throwing.
            assertEquals(form.getString(R.string.bahtnet_counterparty_adress_error), Ui.snackbar(form));
            assertEquals(orders, app.server().orders().size());
        }
    }
}

/*
 * Drives an ORFT transfer from the form to its summary and on to a saved order, and checks that an
 * amount over the limit is turned away. The first test reads the server's last order twice. After
 * confirm it is still a working version; after approve and the bottom sheet's save its state
 * becomes SAVED. The second test compares order counts taken before and after the refused confirm.
 */
package com.mobile.banking.thaipayments;

import static com.mobile.banking.testing.SignedIn.expect;
import static com.mobile.banking.thaipayments.ThaiForms.lastOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.authorization.AuthorizationConfirmationActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.Screens;
import com.mobile.banking.testing.Ui;
import com.mobile.banking.thaipayments.ui.orft.OrftActivity;
import com.mobile.banking.thaipayments.ui.orft.OrftPaymentSummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** ORFT (job 30, jobs.md): from the payments tab to a saved order at the bank. */
@RunWith(RobolectricTestRunner.class)
public class OrftTest {

    @Test
    public void anOrftTransferToACounterpartyBecomesASavedOrder() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity form = ThaiForms.open(app, "ORFT transfer", OrftActivity.class);
            Ui.typeText(app, form.findViewById(R.id.amountInput), "1500");
            ThaiForms.choose(app, form, "Choose a counterparty", "Bangkok Steel Supply Co., Ltd.");
            // Choosing the counterparty fills the form's recipient name before anything is
            // confirmed.
            assertEquals("Bangkok Steel Supply Co., Ltd.", Screens.text(form, R.id.accountToName));
            Ui.typeText(app, form.findViewById(R.id.paymentDescriptionInput), "Steel INV-2240");
            ThaiForms.tap(app, form.findViewById(R.id.confirmButton));

            Activity summary = expect(app.follow(5000), OrftPaymentSummaryActivity.class);
            app.run(1000);
            // The typed 1500 comes back with a thousands separator, two decimals and the currency:
            // "1,500.00 THB".
            assertEquals("1,500.00 THB", Screens.text(summary, R.id.summaryValue));
            assertNotNull(Screens.find(summary, "Steel INV-2240"));
            JsonObject order = lastOrder(app);
            JsonObject payment = order.getAsJsonObject("payment");
            // Confirming alone stores the order in its working state; only the approve and save
            // steps below move it to SAVED.
            assertEquals("WORKING_VERSION", order.get("state").getAsString());
            assertEquals("ORFT", payment.get("type").getAsString());
            assertEquals("A1", payment.get("debitedAccountId").getAsString());
            assertEquals("2014123456", payment.get("counterpartyAccountNumber").getAsString());
            assertEquals("B002", payment.get("counterpartyBankId").getAsString());
            assertEquals("Steel INV-2240", payment.get("description").getAsString());
            assertEquals(0, payment.get("amount").getAsBigDecimal().compareTo(new BigDecimal("1500")));

            ThaiForms.tap(app, summary.findViewById(R.id.approveButton));
            // The save is picked by its label in the dialog, unlike ThaiForms.save, which looks up
            // the sheet's save button by id.
            Screens.tapInDialog(summary.getString(R.string.bottom_sheet_save));
            expect(app.follow(5000), AuthorizationConfirmationActivity.class);
            assertEquals("SAVED", lastOrder(app).get("state").getAsString());
        }
    }

    @Test
    public void anOrftAboveItsLimitShowsTheBanksMessageAndMakesNoOrder() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity form = ThaiForms.open(app, "ORFT transfer", OrftActivity.class);
            Ui.typeText(app, form.findViewById(R.id.amountInput), "800000");
            ThaiForms.choose(app, form, "Choose a counterparty", "Bangkok Steel Supply Co., Ltd.");
            // The count is taken after the form is filled, so the comparison below sees only what
            // the confirm tap adds.
            int orders = app.server().orders().size();
            Screens.tap(form.findViewById(R.id.confirmButton));
            // The test waits for any snackbar first and then checks its exact text, so a different
            // message fails on the text rather than on the timeout.
            assertTrue(app.runUntil(() -> Ui.snackbar(form) != null, 5000));
            assertEquals("The amount is above the limit of this payment type.", Ui.snackbar(form));
            assertEquals(orders, app.server().orders().size());
        }
    }
}

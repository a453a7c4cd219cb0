/*
 * Pays a PromptPay id through the form. The bank either resolves the id to a named order or
 * refuses an unregistered id without creating any order. Both tests start from fillIn, which
 * returns the form with the amount set and with the id and beneficiary type handed back from the
 * id screen.
 */
package com.mobile.banking.thaipayments;

import static com.mobile.banking.testing.SignedIn.expect;
import static com.mobile.banking.thaipayments.ThaiForms.lastOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.mobile.banking.core.R;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.Screens;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;
import com.mobile.banking.thaipayments.ui.promptPay.PromptPayActivity;
import com.mobile.banking.thaipayments.ui.promptPay.PromptPayChooseToActivity;
import com.mobile.banking.thaipayments.ui.promptPay.PromptPaySummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** PromptPay (job 32, jobs.md): an id and a type of beneficiary, checked by the bank, to an order. */
@RunWith(RobolectricTestRunner.class)
public class PromptPayTest {

    /** The form with the amount and the PromptPay id (a business) entered on the id screen. */
    static Activity fillIn(AppDriver app, String id) {
        Activity form = ThaiForms.open(app, "PromptPay", PromptPayActivity.class);
        Ui.typeText(app, form.findViewById(R.id.amountInput), "200");
        ThaiForms.tap(app, form, "PromptPay ID");
        Activity chooser = expect(app.follow(5000), PromptPayChooseToActivity.class);
        app.run(1000);
        // The id is typed first and the business type picked second; apply then closes the id
        // screen, and its result is handed back to the form by hand.
        Ui.typeText(app, chooser.findViewById(R.id.identificationInput), id);
        ThaiForms.tap(app, chooser.findViewById(R.id.business));
        ThaiForms.tap(app, chooser.findViewById(R.id.apply));
        SignedIn.returnResult(app, chooser, form);
        return form;
    }

    @Test
    public void aPaymentToAPromptPayIdBecomesAnOrderToItsOwner() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity form = fillIn(app, "0812345678");
            assertEquals("Business", ((android.widget.TextView) form.findViewById(R.id.typeOfBeneficiaryTextView)).getText().toString());
            ThaiForms.tap(app, form.findViewById(R.id.confirmButton));

            expect(app.follow(5000), PromptPaySummaryActivity.class);
            JsonObject payment = lastOrder(app).getAsJsonObject("payment");
            assertEquals("PPND", payment.get("type").getAsString());
            assertEquals("A1", payment.get("debitedAccountId").getAsString());
            // The test never picks an id type, yet the order carries PHONE for the typed number.
            assertEquals("PHONE", payment.get("counterpartyIdType").getAsString());
            assertEquals("0812345678", payment.get("counterpartyIdValue").getAsString());
            assertEquals("BUSINESS", payment.get("counterpartyType").getAsString());
            // The name is never typed, so it comes from the server's answer for that id.
            assertEquals("Chiang Mai Crafts", payment.get("counterpartyName").getAsString());
            assertEquals(0, payment.get("amount").getAsBigDecimal().compareTo(new BigDecimal("200")));
        }
    }

    @Test
    public void anIdNobodyRegisteredIsRefusedBeforeAnyOrder() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity form = fillIn(app, "0899999999");
            // The count is taken once the form is filled, so the final comparison counts only what
            // the refused confirm could add.
            int orders = app.server().orders().size();
            Screens.tap(form.findViewById(R.id.confirmButton));
            String refused = form.getString(R.string.payments_promptpay_invalid_value);
            // The snackbar gets up to five seconds; whether it showed is asserted last, after the
            // checks that no screen opened and no order was added.
            boolean shown = app.runUntil(() -> refused.equals(Ui.snackbar(form)), 5000);
            assertNull(app.follow(1000));
            assertEquals(orders, app.server().orders().size());
            assertTrue(shown);
        }
    }
}

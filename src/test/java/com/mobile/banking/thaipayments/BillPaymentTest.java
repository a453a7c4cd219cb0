/*
 * Drives the bill payment form and the references screen it opens, and checks both the order sent
 * to the bank's server and the check on a reference. In the first test, the user chooses a biller,
 * enters its first reference on a separate screen, returns it to the form, enters an amount and
 * confirms; the payment is then read back from the last order. In the second test, the user types
 * a reference that is too short, and the test checks the field's error and the disabled confirm
 * button.
 */
package com.mobile.banking.thaipayments;

import static com.mobile.banking.testing.SignedIn.expect;
import static com.mobile.banking.thaipayments.ThaiForms.lastOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.mobile.banking.core.R;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.Screens;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;
import com.mobile.banking.thaipayments.ui.billPayment.BillPaymentActivity;
import com.mobile.banking.thaipayments.ui.billPayment.BillPaymentInformationActivity;
import com.mobile.banking.thaipayments.ui.billPayment.BillPaymentSummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** Bill payment (job 33, jobs.md): biller, its references, amount, to an order at the bank. */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentTest {

    @Test
    public void aBillWithItsReferencesBecomesAnOrder() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity form = ThaiForms.open(app, "Bill payment", BillPaymentActivity.class);
            ThaiForms.choose(app, form, "Choose a biller", "Metropolitan Electricity Authority");
            assertEquals("Metropolitan Electricity Authority", Screens.text(form, R.id.accountToName));
            // The first child of paymentInformationLayout is tapped rather than a view found by
            // id, so the test depends on that child being the entry that opens the references
            // screen.
            ThaiForms.tap(app, ((ViewGroup) form.findViewById(R.id.paymentInformationLayout)).getChildAt(0));
            Activity references = expect(app.follow(5000), BillPaymentInformationActivity.class);
            app.run(1000);
            Ui.typeText(app, references.findViewById(R.id.ref1Input), "1234567890");
            ThaiForms.tap(app, references.findViewById(R.id.confirmButton));
            SignedIn.returnResult(app, references, form);
            // After returnResult, the form shows the entered reference as its payment information
            // name, which proves the result reached the form.
            assertEquals("1234567890", Screens.text(form, R.id.paymentInformationName));
            Ui.typeText(app, form.findViewById(R.id.amountInput), "750");
            ThaiForms.tap(app, form.findViewById(R.id.confirmButton));

            Activity summary = expect(app.follow(5000), BillPaymentSummaryActivity.class);
            app.run(1000);
            assertEquals("Bill payment", Screens.text(summary, R.id.summarySubtitle));
            // lastOrder reads what the server received, so the checks below test what the form
            // sent, not what the summary screen shows.
            JsonObject payment = lastOrder(app).getAsJsonObject("payment");
            assertEquals("BPON", payment.get("type").getAsString());
            assertEquals("BL1", payment.get("billerId").getAsString());
            assertEquals("1234567890", payment.getAsJsonArray("references").get(0).getAsJsonObject().get("value").getAsString());
            // The amount is compared with compareTo so that 750, 750.0 and 750.00 all pass.
            // assertEquals on BigDecimal would also compare scale, and 750.00 would fail against
            // 750.
            assertEquals(0, payment.get("amount").getAsBigDecimal().compareTo(new BigDecimal("750")));
        }
    }

    @Test
    public void aReferenceOfTheWrongLengthIsNotTaken() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity form = ThaiForms.open(app, "Bill payment", BillPaymentActivity.class);
            ThaiForms.choose(app, form, "Choose a biller", "Metropolitan Electricity Authority");
            ThaiForms.tap(app, ((ViewGroup) form.findViewById(R.id.paymentInformationLayout)).getChildAt(0));
            // Unlike the first test, this one does not pass the followed screen through expect;
            // only the field lookups below depend on which screen came up.
            Activity references = app.follow(5000);
            app.run(1000);
            // the biller's customer number has exactly ten digits
            Ui.typeText(app, references.findViewById(R.id.ref1Input), "12345");
            TextInputLayout ref1 = references.findViewById(R.id.ref1Layout);
            // The expected text is built from the same string resource with 10 as its argument, so
            // the test follows the resource's wording and fixes only the required length.
            // String.valueOf turns a null error into the text null, which fails the comparison
            // instead of throwing.
            assertEquals(references.getString(R.string.payments_bill_information_min_chars_error, 10), String.valueOf(ref1.getError()));
            // The confirm button stays disabled while the reference has the wrong length, so five
            // digits cannot be confirmed and sent back to the form.
            assertFalse(references.findViewById(R.id.confirmButton).isEnabled());
        }
    }
}

/*
 * Confirms and saves a Smart Credit same-day payment through the ThaiForms helpers, checking the
 * summary's lines and the saved order. A second test finds where the amount limit switches the
 * confirm button off. In both tests the counterparty is picked before the amount is typed.
 */
package com.mobile.banking.thaipayments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.mobile.banking.core.R;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.Screens;
import com.mobile.banking.testing.Ui;
import com.mobile.banking.thaipayments.ui.smartCredit.SmartCreditActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmartCreditTest {

    @Test
    public void smartCreditToACounterpartyIsSavedAtTheBank() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SmartCreditActivity_ form = ThaiForms.open(app, "Smart Credit same day", SmartCreditActivity_.class);
            ThaiForms.chooseCounterparty(app, form, "Nakorn Retail PCL");
            Ui.typeText(app, form.findViewById(R.id.amountInput), "1500");

            // confirm taps the button and returns whatever screen opens next within ten seconds,
            // without checking its class.
            Activity summary = ThaiForms.confirm(app, form);
            // the summary shows the amount, the debited account and the counterparty and its account
            assertEquals("1,500.00 THB", Screens.text(summary, R.id.summaryValue));
            assertEquals("Operating account", Screens.text(summary, R.id.fromAccountTitle));
            assertEquals("101-234567-8 | Siam Trading Co., Ltd.", Screens.text(summary, R.id.fromAccountFirstLine));
            assertNotNull(Screens.find(summary, "Nakorn Retail PCL"));
            // The counterparty's account line sits inside the accountToBottom container, so the
            // lookup goes through it to reach that container's accountFirstLine.
            TextView counterpartyAccount = summary.findViewById(R.id.accountToBottom).findViewById(R.id.accountFirstLine);
            // Only the ending is checked: the line is the account followed by " | " and the bank's
            // name.
            assertTrue(counterpartyAccount.getText().toString().endsWith(" | Demo Corporate Bank"));
            // save goes through the approve button and the sheet's save button, and returns
            // whichever order the server lists last.
            JsonObject order = ThaiForms.save(app, summary);

            assertEquals("SAVED", order.get("state").getAsString());
            JsonObject payment = order.getAsJsonObject("payment");
            assertEquals("SCSD", payment.get("type").getAsString());
            assertEquals("A1", payment.get("debitedAccountId").getAsString());
            assertEquals("Nakorn Retail PCL", payment.get("counterpartyName").getAsString());
            assertEquals("1019444444", payment.get("counterpartyAccountNumber").getAsString());
            assertEquals("B001-01", payment.get("counterpartyBankBranchId").getAsString());
            assertEquals(1500, payment.get("amount").getAsInt());
            // the first service type and the first charges option are the form's defaults
            assertEquals("SD", payment.get("serviceType").getAsString());
            assertEquals("OUR", payment.get("chargesOn").getAsString());
        }
    }

    @Test
    public void anAmountAboveTheLimitCannotBeConfirmed() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SmartCreditActivity_ form = ThaiForms.open(app, "Smart Credit same day", SmartCreditActivity_.class);
            ThaiForms.chooseCounterparty(app, form, "Nakorn Retail PCL");
            Ui.typeText(app, form.findViewById(R.id.amountInput), "2000001");

            // 2,000,001 is one over the limit: the button goes off and the amount field shows the
            // validator's error.
            assertFalse(form.findViewById(R.id.confirmButton).isEnabled());
            assertEquals(form.getString(R.string.all_amount_validator_error_message),
                    String.valueOf(((TextInputLayout) form.findViewById(R.id.amountInputLayout)).getError()));

            // Retyping replaces the amount; 2,000,000 enables confirm again, so the limit itself
            // is allowed and only amounts above it are refused.
            Ui.typeText(app, form.findViewById(R.id.amountInput), "2000000");
            assertTrue(form.findViewById(R.id.confirmButton).isEnabled());
        }
    }
}

/*
 * Drives the Direct Credit form through the signed-in app and checks both the screens and the
 * orders the fake bank server records. Each test opens the form with ThaiForms.open inside a fresh
 * AppDriver, which try-with-resources closes. The first test pays a counterparty from the bank's
 * list. The second picks a counterparty whose account the bank's check refuses. The third enters a
 * new account and reads what the check returns. Orders are read from the server's list, newest
 * last.
 */
package com.mobile.banking.thaipayments;

import static com.mobile.banking.testing.SignedIn.expect;
import static com.mobile.banking.thaipayments.ThaiForms.lastOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.mobile.banking.core.R;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.Screens;
import com.mobile.banking.testing.Ui;
import com.mobile.banking.thaipayments.ui.directCredit.DirectCreditActivity;
import com.mobile.banking.thaipayments.ui.directCredit.DirectCreditPaySomeoneNewActivity_;
import com.mobile.banking.thaipayments.ui.directCredit.DirectCreditSummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** Direct Credit (job 31, jobs.md): a transfer to an account at this bank, checked by the bank when it is picked. */
@RunWith(RobolectricTestRunner.class)
public class DirectCreditTest {

    @Test
    public void aDirectCreditToAnAccountAtThisBankBecomesAnOrder() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity form = ThaiForms.open(app, "Direct Credit", DirectCreditActivity.class);
            Ui.typeText(app, form.findViewById(R.id.amountInput), "300");
            ThaiForms.choose(app, form, "Choose a counterparty", "Nakorn Retail PCL");
            ThaiForms.tap(app, form.findViewById(R.id.confirmButton));

            // expect fails unless the screen that opens within five seconds is the Direct Credit
            // summary; the confirm must also have created the order that lastOrder reads below.
            Activity summary = expect(app.follow(5000), DirectCreditSummaryActivity.class);
            app.run(1000);
            assertEquals("Direct Credit", Screens.text(summary, R.id.summarySubtitle));
            JsonObject payment = lastOrder(app).getAsJsonObject("payment");
            assertEquals("DC", payment.get("type").getAsString());
            assertEquals("1019444444", payment.get("counterpartyAccountNumber").getAsString());
            assertEquals("Nakorn Retail PCL", payment.get("counterpartyName").getAsString());
            // compareTo is used rather than equals, because BigDecimal.equals also compares scale:
            // "300.00" and "300" give 0 from compareTo but false from equals.
            assertEquals(0, payment.get("amount").getAsBigDecimal().compareTo(new BigDecimal("300")));
        }
    }

    @Test
    public void anAccountTheBankDoesNotKnowIsNotTaken() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity form = ThaiForms.open(app, "Direct Credit", DirectCreditActivity.class);
            ThaiForms.tap(app, form, "Choose a counterparty");
            Activity chooser = app.follow(5000);
            app.run(1000);
            // The count is taken before the tap, so the later comparison sees only orders the tap
            // itself would create.
            int orders = app.server().orders().size();
            // an account at another bank: the bank's check of the account number fails
            Screens.tap(chooser, "Bangkok Steel Supply Co., Ltd.");
            String refused = chooser.getString(R.string.direct_credit_account_verification_error);
            // runUntil gives the snackbar up to five seconds. Its result is asserted last, so a
            // failure of the chooser staying open, of no new screen within a second, or of an
            // unchanged order count is reported first.
            boolean shown = app.runUntil(() -> refused.equals(Ui.snackbar(chooser)), 5000);
            assertFalse(chooser.isFinishing());
            assertNull(app.follow(1000));
            assertEquals(orders, app.server().orders().size());
            assertTrue(shown);
        }
    }

    /** A new account that the bank names without a branch shows its name row, and no branch row. */
    @Test
    public void aCheckedAccountWithoutABranchShowsItsNameOnly() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity form = ThaiForms.open(app, "Direct Credit", DirectCreditActivity.class);
            ThaiForms.tap(app, form, "Choose a counterparty");
            Activity chooser = app.follow(5000);
            app.run(2000);
            ThaiForms.tap(app, chooser, "Pay someone new");
            Activity someoneNew = expect(app.follow(5000), DirectCreditPaySomeoneNewActivity_.class);
            app.run(500);
            Ui.typeText(app, someoneNew.findViewById(R.id.counterpartyNameInput), "Siam Packaging");
            Ui.typeText(app, someoneNew.findViewById(R.id.accountNumberInput), "1015550001");
            Ui.tap(app, someoneNew.findViewById(R.id.confirmButton));
            app.run(1000);
            // The name typed was shorter than the one asserted here, so the name row shows what
            // the bank's check of the account returned, not the user's input.
            assertEquals("Siam Packaging Co., Ltd.", Screens.text(someoneNew, R.id.counterpartyAccountName));
            assertTrue(someoneNew.findViewById(R.id.accountNameLayout).isShown());
            assertFalse(someoneNew.findViewById(R.id.bankBranchLayout).isShown());
        }
    }
}

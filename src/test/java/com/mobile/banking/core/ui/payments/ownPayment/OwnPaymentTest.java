/*
 * Tests the own-account transfer end to end and checks the order the server stores. The static
 * helpers form a chain that must run in order, since each takes the screen the previous one
 * reached: openForm signs in and opens the form, chooseAccountTo picks the credited account,
 * toSummary adds an amount and confirms, and signOn opens the PIN screen from the summary. Tests
 * combine these with direct taps, then read the latest order through lastOrder, whose state goes
 * from WORKING_VERSION to APPROVED when a valid PIN signs it.
 */
package com.mobile.banking.core.ui.payments.ownPayment;

import static com.mobile.banking.testing.SignedIn.expect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.accounts.chooseAccounts.ChooseAccountActivity_;
import com.mobile.banking.core.ui.authorization.AuthorizationConfirmationActivity;
import com.mobile.banking.core.ui.authorization.pin.AuthorizationPinActivity;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.Screens;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

/** The own transfer (job 25, jobs.md): from the payments tab to an order at the bank. */
@RunWith(RobolectricTestRunner.class)
public class OwnPaymentTest {

    /** Home, the payments tab, the own transfer button: the form with the company's default account to debit. */
    static OwnPaymentActivity openForm(AppDriver app) {
        HomeActivity home = SignedIn.activate(app);
        app.run(1000);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // Tab 3 is the payments tab; the tap goes to the parent of the tab's custom view, the view
        // that owns the tab.
        Ui.tap(app, (View) tabs.getTabAt(3).getCustomView().getParent());
        Screens.tap(home, "Own account transfer");
        OwnPaymentActivity form = expect(app.follow(5000), OwnPaymentActivity.class);
        // The pause gives the form time to fill in the company's default debit account before the
        // helper returns.
        app.run(1000);
        return form;
    }

    /** The account to credit, picked on the account list the form opens. */
    static void chooseAccountTo(AppDriver app, OwnPaymentActivity form, String name) {
        // The list is opened by tapping the text shown for the choose-account string, and the
        // account by its shown name, so a name must match the list's text exactly.
        Screens.tap(form, form.getString(R.string.own_payment_choose_account));
        Activity accounts = expect(app.follow(5000), ChooseAccountActivity_.class);
        app.run(500);
        Screens.tap(accounts, name);
        // returnResult hands the list's result back to the form, which then shows the credited
        // account.
        SignedIn.returnResult(app, accounts, form);
    }

    /** The summary's approve button, "sign" in its sheet: the PIN screen. */
    static AuthorizationPinActivity signOn(AppDriver app, OwnPaymentSummaryActivity summary) {
        // Approve opens a bottom sheet, and only its plain sign option is chosen here; the
        // sign-and-send option is taken by the balance test.
        Ui.tap(app, summary.findViewById(R.id.approveButton));
        Screens.tapInDialog(summary.getString(R.string.bottom_sheet_sign));
        app.run(300);
        AuthorizationPinActivity pin = expect(app.follow(5000), AuthorizationPinActivity.class);
        app.run(500);
        return pin;
    }

    /** A transfer from the default account to "Reserve savings", entered and sent to the summary. */
    static OwnPaymentSummaryActivity toSummary(AppDriver app, String amount) {
        OwnPaymentActivity form = openForm(app);
        chooseAccountTo(app, form, "Reserve savings");
        // The amount is typed as text; the form decides from it whether confirm may be tapped.
        Ui.typeText(app, form.findViewById(R.id.amountInput), amount);
        Ui.tap(app, form.findViewById(R.id.confirmButton));
        OwnPaymentSummaryActivity summary = expect(app.follow(5000), OwnPaymentSummaryActivity.class);
        app.run(500);
        return summary;
    }

    /**
     * Reads the server's order list again on each call, so after signing it returns the updated
     * order; an empty list throws IndexOutOfBoundsException.
     */
    static JsonObject lastOrder(AppDriver app) {
        List<JsonObject> orders = app.server().orders();
        return orders.get(orders.size() - 1);
    }

    @Test
    public void anOwnTransferSignedWithThePinIsAnApprovedOrderAtTheBank() throws Exception {
        try (AppDriver app = new AppDriver()) {
            OwnPaymentActivity form = openForm(app);
            // Operating account is the default debit account, filled in without any choice.
            assertEquals("Operating account", Screens.text(form, R.id.accountFromName));
            chooseAccountTo(app, form, "Reserve savings");
            assertEquals("Reserve savings", Screens.text(form, R.id.accountToName));
            Ui.typeText(app, form.findViewById(R.id.amountInput), "1500");
            Ui.tap(app, form.findViewById(R.id.confirmButton));

            OwnPaymentSummaryActivity summary = expect(app.follow(5000), OwnPaymentSummaryActivity.class);
            app.run(500);
            // 1500 is shown as 1,500.00 THB: a thousands separator, two decimals and the currency
            // code.
            assertEquals("1,500.00 THB", Screens.text(summary, R.id.summaryValue));
            assertTrue((Screens.find(summary, "Operating account") != null));
            assertTrue((Screens.find(summary, "Reserve savings") != null));
            assertTrue((Screens.find(summary, "101-311223-4 | Siam Trading Co., Ltd.") != null));
            // The order already exists at the server once the summary is shown, unsigned in
            // WORKING_VERSION.
            JsonObject order = lastOrder(app);
            JsonObject payment = order.getAsJsonObject("payment");
            assertEquals("WORKING_VERSION", order.get("state").getAsString());
            assertEquals("OAT", payment.get("type").getAsString());
            // A1 is the debited operating account and A3 the credited Reserve savings.
            assertEquals("A1", payment.get("debitedAccountId").getAsString());
            assertEquals("A3", payment.get("creditedAccountId").getAsString());
            // compareTo, since BigDecimal.equals also compares scale and would count 1500.00 and
            // 1500 as different.
            assertEquals(0, payment.get("amount").getAsBigDecimal().compareTo(new BigDecimal("1500")));
            assertEquals("THB", payment.get("currency").getAsString());

            AuthorizationPinActivity pin = signOn(app, summary);
            Ui.typeKeys(app, pin.findViewById(R.id.safetyKeyboard), SignedIn.PIN);
            expect(app.follow(5000), AuthorizationConfirmationActivity.class);
            JsonObject signed = lastOrder(app);
            // The signed order keeps the same id, so signing changes the stored order instead of
            // adding one.
            assertEquals(order.get("id").getAsString(), signed.get("id").getAsString());
            assertEquals("APPROVED", signed.get("state").getAsString());
        }
    }

    @Test
    public void anAmountInTheCreditedAccountsCurrencyIsChosenOnTheConversionScreen() throws Exception {
        try (AppDriver app = new AppDriver()) {
            OwnPaymentActivity form = openForm(app);
            // The credited USD account differs in currency from the THB debit account, which is
            // why the plain amount field disappears.
            chooseAccountTo(app, form, "USD account");
            // accounts in two currencies: the amount is chosen on its own screen
            assertFalse(form.findViewById(R.id.amountInput).isShown());
            Screens.tap(form, form.getString(R.string.own_payment_choose_amount));
            ConversionAmountActivity conversion = expect(app.follow(5000), ConversionAmountActivity.class);
            app.run(500);
            assertEquals("Choose the amount in THB or USD", Screens.text(conversion, R.id.chooseAmountDescription));
            // The second radio button picks USD, the credited account's currency.
            Ui.tap(app, conversion.findViewById(R.id.secondRadioButton));
            assertEquals("USD", Screens.text(conversion, R.id.amountCurrency));
            // Confirm stays disabled until an amount is entered.
            assertFalse(conversion.findViewById(R.id.confirmButton).isEnabled());
            Ui.typeText(app, conversion.findViewById(R.id.amountInput), "100");
            Ui.tap(app, conversion.findViewById(R.id.confirmButton));
            // The conversion screen is waited on until it finishes, so its result exists before
            // being handed back.
            app.runUntil(conversion::isFinishing, 5000);
            SignedIn.returnResult(app, conversion, form);
            assertEquals("100.00", Screens.text(form, R.id.chosenAmountValue));
            assertEquals("USD", Screens.text(form, R.id.choosenCurrencyValue));

            Ui.tap(app, form.findViewById(R.id.confirmButton));
            OwnPaymentSummaryActivity summary = expect(app.follow(5000), OwnPaymentSummaryActivity.class);
            app.run(500);
            assertEquals("100.00 USD", Screens.text(summary, R.id.summaryValue));
            JsonObject payment = lastOrder(app).getAsJsonObject("payment");
            // A2 is the USD account, and the order is in USD for 100, the currency chosen on the
            // conversion screen.
            assertEquals("A2", payment.get("creditedAccountId").getAsString());
            assertEquals("USD", payment.get("currency").getAsString());
            assertEquals(0, payment.get("amount").getAsBigDecimal().compareTo(new BigDecimal("100")));
        }
    }

    @Test
    public void theFormGoesOnOnlyWithAnotherAccountToCreditAndAnAmount() throws Exception {
        try (AppDriver app = new AppDriver()) {
            OwnPaymentActivity form = openForm(app);
            View next = form.findViewById(R.id.confirmButton);
            // With only the default debit account set, the form cannot go on.
            assertFalse(next.isEnabled());
            Screens.tap(form, form.getString(R.string.own_payment_choose_account));
            Activity accounts = expect(app.follow(5000), ChooseAccountActivity_.class);
            app.run(500);
            // the debited account is not offered to be credited
            assertFalse((Screens.find(accounts, "Operating account") != null));
            assertTrue((Screens.find(accounts, "USD account") != null));
            Screens.tap(accounts, "Reserve savings");
            SignedIn.returnResult(app, accounts, form);
            // An account alone is not enough; 0 is refused as well, and 0.01 is enough, so the
            // amount must be above zero.
            assertFalse(next.isEnabled());
            Ui.typeText(app, form.findViewById(R.id.amountInput), "0");
            assertFalse(next.isEnabled());
            Ui.typeText(app, form.findViewById(R.id.amountInput), "0.01");
            assertTrue(next.isEnabled());
        }
    }

    @Test
    public void theMoreScreenAddsTheCustomersReferenceAndAComment() throws Exception {
        try (AppDriver app = new AppDriver()) {
            OwnPaymentActivity form = openForm(app);
            chooseAccountTo(app, form, "Reserve savings");
            Ui.typeText(app, form.findViewById(R.id.amountInput), "250");
            // The more screen opens with the account and amount already on the form; the reference
            // and comment come back to it through returnResult.
            Ui.tap(app, form.findViewById(R.id.moreAction));
            OwnPaymentMoreActivity more = expect(app.follow(5000), OwnPaymentMoreActivity.class);
            app.run(500);
            Ui.typeText(app, more.findViewById(R.id.customerReferenceInput), "INV-77");
            Ui.typeText(app, more.findViewById(R.id.commentInput), "quarterly reserve");
            Ui.tap(app, more.findViewById(R.id.applyButton));
            SignedIn.returnResult(app, more, form);
            Ui.tap(app, form.findViewById(R.id.confirmButton));
            expect(app.follow(5000), OwnPaymentSummaryActivity.class);
            JsonObject order = lastOrder(app);
            assertEquals("INV-77", order.getAsJsonObject("payment").get("customerReference").getAsString());
            // The comment is stored as the first entry of the order's comments array, beside the
            // payment.
            assertEquals("quarterly reserve", order.getAsJsonArray("comments").get(0).getAsString());
        }
    }

    @Test
    public void aWrongPinSignsNothingAndTheScreenAsksAgain() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // A 10 THB transfer to Reserve savings taken up to the PIN screen.
            AuthorizationPinActivity pin = signOn(app, toSummary(app, "10"));
            // 111111 is not the user's PIN.
            Ui.typeKeys(app, pin.findViewById(R.id.safetyKeyboard), "111111");
            assertEquals(pin.getString(R.string.authorization_failed), Ui.snackbar(pin));
            // The PIN screen stays open to try again, and the order is unchanged: still
            // WORKING_VERSION with no signatures.
            assertFalse(pin.isFinishing());
            assertEquals("WORKING_VERSION", lastOrder(app).get("state").getAsString());
            assertEquals(0, lastOrder(app).getAsJsonArray("signatures").size());
        }
    }

    @Test
    public void aTransferAboveTheUsersSignLimitIsNotSigned() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // somchai may sign up to 5,000,000 THB
            AuthorizationPinActivity pin = signOn(app, toSummary(app, "6000000"));
            Ui.typeKeys(app, pin.findViewById(R.id.safetyKeyboard), SignedIn.PIN);
            AuthorizationConfirmationActivity done = expect(app.follow(5000), AuthorizationConfirmationActivity.class);
            // The shown message is passed as the assertion message, so a failure prints the actual
            // text.
            assertTrue(Screens.text(done, R.id.orderConfirmationMessage), Screens.text(done, R.id.orderConfirmationMessage)
                    .startsWith(done.getString(R.string.order_message_insufficient_sign_error)));
            assertEquals("WORKING_VERSION", lastOrder(app).get("state").getAsString());
            assertEquals(0, lastOrder(app).getAsJsonArray("signatures").size());
        }
    }

    @Test
    public void aTransferOverTheAvailableBalanceIsSignedButNotSent() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // 1,000,000 THB credit line: 1,000 THB left to spend
            app.server().setBalance("A1", new BigDecimal("-999000"));
            OwnPaymentSummaryActivity summary = toSummary(app, "1500");
            Ui.tap(app, summary.findViewById(R.id.approveButton));
            // Sign and send: the signature is kept, the order ends APPROVED, and the confirmation
            // names the lack of funds.
            Screens.tapInDialog(summary.getString(R.string.bottom_sheet_sign_and_send));
            app.run(300);
            AuthorizationPinActivity pin = expect(app.follow(5000), AuthorizationPinActivity.class);
            app.run(500);
            Ui.typeKeys(app, pin.findViewById(R.id.safetyKeyboard), SignedIn.PIN);
            AuthorizationConfirmationActivity done = expect(app.follow(5000), AuthorizationConfirmationActivity.class);
            assertTrue(Screens.text(done, R.id.orderConfirmationMessage), Screens.text(done, R.id.orderConfirmationMessage)
                    .contains(done.getString(R.string.order_message_insufficient_error)));
            assertEquals("APPROVED", lastOrder(app).get("state").getAsString());
        }
    }
}

/*
 * Drives the authorization flow from the tab through the summary's action sheet and the PIN screen
 * to the confirmation, then reads each order's state from the driver's server. pinFor and
 * summaryOf hold the shared path: tick an order, approve, wait on the summary, press continue to
 * open the action sheet, and pick an action. Every expected message for a single outcome ends with
 * two newlines, as the confirmation shows it. Orders are looked up on the server by ids O1, O2, O4
 * and O12.
 */
package com.mobile.banking.authorization;

import static com.mobile.banking.testing.SignedIn.expect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.authorization.AuthorizationConfirmationActivity;
import com.mobile.banking.core.ui.authorization.pin.AuthorizationPinActivity;
import com.mobile.banking.core.ui.authorization.summary.AuthorizationSummaryActivity;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.OrderScreens;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Authorizing orders with the PIN (job 23): sign, sign and send, send; what the bank holds afterwards. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationPinTest {

    @Test
    public void theSecondSignatureApprovesAnOrderThatNeedsTwo() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // Signs O1 from the first row. After the PIN, O1 holds two signatures and is APPROVED.
            AuthorizationPinActivity pin = pinFor(app, SignedIn.activate(app), "Bangkok Steel Supply Co., Ltd.", R.id.signButton);
            Ui.typeKeys(app, pin.findViewById(R.id.safetyKeyboard), SignedIn.PIN);
            Activity done = expect(app.follow(10000), AuthorizationConfirmationActivity.class);
            // String.format fills in the count of approved orders, 1.
            assertEquals(String.format(done.getString(R.string.authorization_confirmation_order_approved), 1) + "\n\n", message(done));
            JsonObject order = app.server().order("O1");
            assertEquals("APPROVED", order.get("state").getAsString());
            // signatures is compared as JSON array text, so the order of the two logins matters.
            assertEquals("[\"malee\",\"somchai\"]", order.get("signatures").toString());
        }
    }

    @Test
    public void signAndSendExecutesTheOrder() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // Sign and send takes O2 straight to EXECUTED, not to APPROVED.
            AuthorizationPinActivity pin = pinFor(app, SignedIn.activate(app), "Reserve savings", R.id.signAndSendButton);
            Ui.typeKeys(app, pin.findViewById(R.id.safetyKeyboard), SignedIn.PIN);
            Activity done = expect(app.follow(10000), AuthorizationConfirmationActivity.class);
            assertEquals(String.format(done.getString(R.string.authorization_confirmation_order_sent), 1) + "\n\n", message(done));
            assertEquals("EXECUTED", app.server().order("O2").get("state").getAsString());
        }
    }

    @Test
    public void aWrongPinIsRefusedThenTheRightOneOnTheSameScreenSigns() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AuthorizationPinActivity pin = pinFor(app, SignedIn.activate(app), "Reserve savings", R.id.signButton);
            // A PIN other than SignedIn.PIN: the refusal shows as a snackbar and the PIN screen
            // stays current.
            Ui.typeKeys(app, pin.findViewById(R.id.safetyKeyboard), "135790");
            app.runUntil(() -> Ui.snackbar(pin) != null, 5000);
            assertEquals(pin.getString(R.string.authorization_failed), Ui.snackbar(pin));
            assertEquals(pin, app.current());
            // The refused attempt leaves O2 SAVED with no signatures.
            assertEquals("SAVED", app.server().order("O2").get("state").getAsString());
            assertEquals(0, app.server().order("O2").getAsJsonArray("signatures").size());
            // The right PIN, typed on the same screen without reopening it, approves O2.
            Ui.typeKeys(app, pin.findViewById(R.id.safetyKeyboard), SignedIn.PIN);
            expect(app.follow(10000), AuthorizationConfirmationActivity.class);
            assertEquals("APPROVED", app.server().order("O2").get("state").getAsString());
        }
    }

    @Test
    public void anOrderAboveTheSignLimitIsNotSigned() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // For O12 the confirmation gives the insufficient-sign message, and the server keeps
            // the order SAVED with no signatures.
            AuthorizationPinActivity pin = pinFor(app, SignedIn.activate(app), "Metropolitan Electricity Authority", R.id.signButton);
            Ui.typeKeys(app, pin.findViewById(R.id.safetyKeyboard), SignedIn.PIN);
            Activity done = expect(app.follow(10000), AuthorizationConfirmationActivity.class);
            assertEquals(done.getString(R.string.order_message_insufficient_sign_error) + "\n\n", message(done));
            assertEquals("SAVED", app.server().order("O12").get("state").getAsString());
            assertEquals(0, app.server().order("O12").getAsJsonArray("signatures").size());
        }
    }

    @Test
    public void anApprovedOrderIsSentWithoutThePin() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = OrderScreens.authorizationTab(app, SignedIn.activate(app));
            // The status filter lists approved orders, so the sheet offers only sending.
            OrderScreens.filterByStatus(app, home, "Approved");
            AuthorizationSummaryActivity summary = summaryOf(app, home, "Operating account");
            String sheet = "AUTHORIZATION_SUMMARY_DIALOG_TAG";
            // For an approved order the sheet hides the sign layout.
            assertEquals(View.GONE, OrderScreens.sheetButton(summary, sheet, R.id.signLayout).getVisibility());
            // Send goes straight to the confirmation with no PIN screen, and O4 ends EXECUTED.
            Ui.tap(app, OrderScreens.sheetButton(summary, sheet, R.id.sendButton));
            Activity done = expect(app.follow(10000), AuthorizationConfirmationActivity.class);
            assertEquals(String.format(done.getString(R.string.authorization_confirmation_order_sent), 1) + "\n\n", message(done));
            assertEquals("EXECUTED", app.server().order("O4").get("state").getAsString());
        }
    }

    @Test
    public void signingTwoOrdersReportsEachOutcome() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = OrderScreens.authorizationTab(app, SignedIn.activate(app));
            // O12 is ticked here and O2 inside summaryOf, so both orders reach the summary and the
            // PIN signs them together.
            OrderScreens.tick(app, home, "Metropolitan Electricity Authority");
            AuthorizationSummaryActivity summary = summaryOf(app, home, "Reserve savings");
            Ui.tap(app, OrderScreens.sheetButton(summary, "AUTHORIZATION_SUMMARY_DIALOG_TAG", R.id.signButton));
            AuthorizationPinActivity pin = expect(app.follow(10000), AuthorizationPinActivity.class);
            Ui.typeKeys(app, pin.findViewById(R.id.safetyKeyboard), SignedIn.PIN);
            Activity done = expect(app.follow(10000), AuthorizationConfirmationActivity.class);
            // With two orders the message holds both outcomes, so each one is checked with
            // contains, not by exact text.
            String shown = message(done);
            assertTrue(shown, shown.contains(String.format(done.getString(R.string.authorization_confirmation_order_approved), 1)));
            assertTrue(shown, shown.contains(done.getString(R.string.order_message_insufficient_sign_error)));
            // Only O2 was approved; O12 stays SAVED.
            assertEquals("APPROVED", app.server().order("O2").get("state").getAsString());
            assertEquals("SAVED", app.server().order("O12").get("state").getAsString());
        }
    }

    /** The authorization tab, the order ticked and approved, the summary's action sheet, the action. */
    static AuthorizationPinActivity pinFor(AppDriver app, HomeActivity home, String order, int action) {
        // Opens the authorization tab on the given Home before ticking the order.
        OrderScreens.authorizationTab(app, home);
        AuthorizationSummaryActivity summary = summaryOf(app, home, order);
        Ui.tap(app, OrderScreens.sheetButton(summary, "AUTHORIZATION_SUMMARY_DIALOG_TAG", action));
        // The chosen sheet action leads to the PIN screen, which is returned for typing the PIN.
        return expect(app.follow(10000), AuthorizationPinActivity.class);
    }

    private static AuthorizationSummaryActivity summaryOf(AppDriver app, HomeActivity home, String order) {
        // Ticks the order, approves it, and waits on the summary before continue opens the action
        // sheet that the callers tap in.
        OrderScreens.tick(app, home, order);
        Ui.tap(app, home.findViewById(R.id.approveButton));
        AuthorizationSummaryActivity summary = expect(app.follow(10000), AuthorizationSummaryActivity.class);
        app.run(500);
        Ui.tap(app, summary.findViewById(R.id.continueButton));
        return summary;
    }

    private static String message(Activity done) {
        // The confirmation's message text, compared whole or searched by the tests.
        return ((TextView) done.findViewById(R.id.orderConfirmationMessage)).getText().toString();
    }
}

/*
 * Opens single orders from the authorization tab and checks which details screen each kind of
 * order leads to and what that screen shows. Every test goes through open, which signs in, taps
 * the order's row by its title and returns the activity that starts next; expect then checks its
 * class. Two tests go on from the details: a package is deleted through its approve sheet and a
 * confirmation dialog, and a counterparty order is approved into the summary screen.
 */
package com.mobile.banking.authorization;

import static com.mobile.banking.testing.SignedIn.expect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.authorization.AuthorizationConfirmationActivity;
import com.mobile.banking.core.ui.authorization.details.AuthorizationCounterpartyDetailsActivity;
import com.mobile.banking.core.ui.authorization.packageDetails.PackageDetailsActivity;
import com.mobile.banking.core.ui.authorization.summary.AuthorizationSummaryActivity;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.core.ui.payments.ownPayment.OwnPaymentDetailsActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.thaipayments.ui.base.details.CounterpartyPaymentDetailsActivity;
import com.mobile.banking.testing.OrderScreens;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** An order's details from the authorization tab (job 21): a transfer, a package and its payments, a counterparty. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {

    @Test
    public void anOwnTransferOpensItsPaymentDetails() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity details = expect(open(app, "Reserve savings"), OwnPaymentDetailsActivity.class);
            assertEquals("Reserve savings", ((TextView) details.findViewById(R.id.counterpartyNameTop)).getText().toString());
            assertEquals("300,000.00 THB", ((TextView) details.findViewById(R.id.amount)).getText().toString());
        }
    }

    @Test
    public void aThaiPaymentOpensTheThaiPaymentDetails() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity details = expect(open(app, "Bangkok Steel Supply Co., Ltd."), CounterpartyPaymentDetailsActivity.class);
            // The amount is found by searching every text under the window's decor view rather
            // than one view id.
            assertTrue(OrderScreens.texts(details.getWindow().getDecorView()).contains("125,500.00 THB"));
        }
    }

    @Test
    public void aPackageListsItsPaymentsAndCanBeDeleted() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity details = expect(open(app, "Payroll package PK-032"), PackageDetailsActivity.class);
            // The package screen lists its three payments in this order.
            assertEquals(Arrays.asList("Anan Wongsa", "Ploy Charoen", "Krit Somsak"), OrderScreens.titles(details, R.id.packageRecyclerView));
            Ui.tap(app, details.findViewById(R.id.approveButton));
            // Delete sits in the sheet tagged APPROVE_BOTTOM_SHEET_TAG that the approve button
            // opens, and answering the dialog with true confirms it.
            Ui.tap(app, OrderScreens.sheetButton(details, "APPROVE_BOTTOM_SHEET_TAG", R.id.deleteButton));
            Ui.answerDialog(app, true);
            Activity done = expect(app.follow(10000), AuthorizationConfirmationActivity.class);
            // The confirmation message is the deleted-order string followed by two newlines.
            assertEquals(done.getString(R.string.order_message_deleted) + "\n\n", ((TextView) done.findViewById(R.id.orderConfirmationMessage)).getText().toString());
            // The server's record of order O5 is checked as well, so the deletion must have
            // reached the bank and not only the screen.
            assertEquals("DELETED", app.server().order("O5").get("state").getAsString());
        }
    }

    @Test
    public void aCounterpartyOrderShowsTheCounterpartyAndLeadsToItsApproval() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity details = expect(open(app, "Nakorn Retail PCL"), AuthorizationCounterpartyDetailsActivity.class);
            assertEquals("Nakorn", ((TextView) details.findViewById(R.id.counterpartyAlias)).getText().toString());
            // The full details section is searched only after its container has been tapped.
            Ui.tap(app, details.findViewById(R.id.fullDetailsContainer));
            assertTrue(OrderScreens.texts(details.findViewById(R.id.fullDetailsSection)).contains("0107550099887"));
            Ui.tap(app, details.findViewById(R.id.applyButton));
            // Approve in the SignDeleteTag sheet leads to the summary holding just this one order.
            Ui.tap(app, OrderScreens.sheetButton(details, "SignDeleteTag", R.id.approveButton));
            AuthorizationSummaryActivity summary = expect(app.follow(10000), AuthorizationSummaryActivity.class);
            assertEquals(Arrays.asList("Nakorn Retail PCL"), OrderScreens.titles(summary, R.id.authorizationRecyclerView));
        }
    }

    /**
     * Signs in, taps the row titled order on the authorization tab and follows into the next
     * activity with a limit of 10000. The extra 1000 of run time lets the details load before the
     * caller reads them. The activity's type is not checked here; callers pass it to expect.
     */
    private static Activity open(AppDriver app, String order) {
        HomeActivity home = OrderScreens.authorizationTab(app, SignedIn.activate(app));
        OrderScreens.open(app, home, R.id.authorizationRecyclerView, order);
        Activity details = app.follow(10000);
        app.run(1000);
        return details;
    }
}

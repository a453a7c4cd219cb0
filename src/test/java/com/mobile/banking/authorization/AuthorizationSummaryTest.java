/*
 * Signs in, opens the authorization tab, ticks two orders and approves them, then checks the
 * summary screen that follows. It checks the screen's total, its list of orders and the action
 * sheet its continue button raises. The AppDriver follows each screen change into the next
 * activity, and the test reads a screen only after expect has checked its type.
 */
package com.mobile.banking.authorization;

import static com.mobile.banking.testing.SignedIn.expect;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.authorization.summary.AuthorizationSummaryActivity;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.OrderScreens;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The summary of the ticked orders and its sheet of actions (job 22). */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationSummaryTest {

    @Test
    public void theSummaryTotalsTheTickedOrdersAndOffersSigning() throws Exception {
        // The driver is closed when the try block ends, also when an assertion fails.
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = OrderScreens.authorizationTab(app, SignedIn.activate(app));
            OrderScreens.tick(app, home, "Reserve savings");
            OrderScreens.tick(app, home, "Thai Telecom PCL");
            // The toolbar title counts the ticked orders: after these two ticks it reads the
            // selected label followed by ": 2".
            assertEquals(home.getString(R.string.authorization_selected) + ": 2", ((TextView) home.findViewById(R.id.toolbarTitle)).getText().toString());
            Ui.tap(app, home.findViewById(R.id.approveButton));
            AuthorizationSummaryActivity summary = expect(app.follow(10000), AuthorizationSummaryActivity.class);
            app.run(500);
            // The total adds the ticked amounts; Reserve savings is 300,000.00 THB, as its details
            // screen shows, so Thai Telecom PCL makes up the other 12,500.00.
            assertEquals("312,500.00 THB", ((TextView) summary.findViewById(R.id.summaryValue)).getText().toString());
            assertEquals(Arrays.asList("Reserve savings", "Thai Telecom PCL"), OrderScreens.titles(summary, R.id.authorizationRecyclerView));
            Ui.tap(app, summary.findViewById(R.id.continueButton));
            String sheet = "AUTHORIZATION_SUMMARY_DIALOG_TAG";
            // For these orders the sheet offers signing and signing-and-sending, and hides sending
            // alone.
            assertEquals(View.VISIBLE, OrderScreens.sheetButton(summary, sheet, R.id.signLayout).getVisibility());
            assertEquals(View.VISIBLE, OrderScreens.sheetButton(summary, sheet, R.id.signAndSendLayout).getVisibility());
            assertEquals(View.GONE, OrderScreens.sheetButton(summary, sheet, R.id.sendLayout).getVisibility());
        }
    }
}

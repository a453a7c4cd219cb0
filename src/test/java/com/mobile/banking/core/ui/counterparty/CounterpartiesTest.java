package com.mobile.banking.core.ui.counterparty;

import static com.mobile.banking.testing.SignedIn.expect;
import static org.junit.Assert.assertTrue;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.counterparty.details.CounterpartyDetailsActivity;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.Drawer;
import com.mobile.banking.testing.ScreenText;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The counterparties (job 26, jobs.md): the home drawer's list of the company's counterparties, and one's details. */
@RunWith(RobolectricTestRunner.class)
public class CounterpartiesTest {

    @Test
    public void theDrawerListsTheCompanysCounterpartiesAndOneOpensWithItsDetails() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = SignedIn.activate(app);
            app.run(1000);
            Drawer.open(app, home);
            Ui.tap(app, home.findViewById(R.id.counterparties));
            app.run(2000);
            android.view.View rows = home.findViewById(R.id.fragmentContainer).findViewById(R.id.recyclerView);
            List<String> list = ScreenText.of(rows);
            // the company's counterparties, sorted by name; another company's are not there
            assertTrue(list.toString(), list.indexOf("Bangkok Steel Supply Co., Ltd.") >= 0);
            assertTrue(list.toString(), list.indexOf("Bangkok Steel Supply Co., Ltd.") < list.indexOf("Pacific Freight Ltd."));
            assertTrue(list.toString(), !list.contains("Eastern Seaboard Fuel Co."));

            ScreenText.tap(rows, "Pacific Freight Ltd.");
            CounterpartyDetailsActivity details = expect(app.follow(5000), CounterpartyDetailsActivity.class);
            app.run(500);
            List<String> shown = ScreenText.of(details.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.contains("0105551234567"));
            assertTrue(shown.toString(), shown.contains("แปซิฟิกเฟรท"));

            // a new payment to the counterparty starts with the bank's payment types (job 24)
            Ui.tap(app, details.findViewById(R.id.actions));
            ChooseNewPaymentTypeActivity choose = expect(app.follow(5000), ChooseNewPaymentTypeActivity.class);
            app.run(500);
            List<String> types = ScreenText.of(choose.findViewById(R.id.fragmentPlaceHolder));
            assertTrue(types.toString(), types.contains("ORFT transfer") && types.contains("PromptPay"));
        }
    }
}

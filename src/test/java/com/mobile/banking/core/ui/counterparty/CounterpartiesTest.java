/*
 * Signs in, opens the counterparties list from the home drawer and follows one counterparty all
 * the way to a saved ORFT payment order. Each step checks what the server's data should put on
 * screen: the list's names and their order, the details fields and the payment types offered. The
 * last step checks the newest order the server received, whose payment block must name the
 * counterparty and its bank.
 */
package com.mobile.banking.core.ui.counterparty;

import static com.mobile.banking.testing.SignedIn.expect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.counterparty.details.CounterpartyDetailsActivity;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.Drawer;
import com.mobile.banking.testing.ScreenText;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;
import com.mobile.banking.thaipayments.ui.orft.OrftActivity_;
import com.mobile.banking.thaipayments.ui.orft.OrftPaymentSummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The counterparties (job 26, jobs.md): the home drawer's list of the company's counterparties, and one's details. */
@RunWith(RobolectricTestRunner.class)
public class CounterpartiesTest {

    @Test
    public void theDrawerListsTheCompanysCounterpartiesAndOneOpensWithItsDetails() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = SignedIn.activate(app);
            // The one-second run lets home load its data before the drawer is opened.
            app.run(1000);
            Drawer.open(app, home);
            Ui.tap(app, home.findViewById(R.id.counterparties));
            app.run(2000);
            // The list is looked up inside the fragment container that takes the place of the
            // tabs, not on the whole activity, which may hold other recycler views.
            android.view.View rows = home.findViewById(R.id.fragmentContainer).findViewById(R.id.recyclerView);
            List<String> list = ScreenText.of(rows);
            // the company's counterparties, sorted by name as the app asks (four fill the screen); another
            // company's are not there
            List<String> names = Arrays.asList("Bangkok Steel Supply Co., Ltd.", "Chiang Mai Crafts",
                    "Metropolitan Electricity Authority", "Nakorn Retail PCL");
            // Filtering the shown rows by the expected names keeps only those four, in screen
            // order, so other rows are tolerated but a missing or misplaced name fails; for
            // example, shown rows [Chiang Mai Crafts, Bangkok Steel Supply Co., Ltd., …] filter to
            // a list in the wrong order and fail.
            assertEquals(names, list.stream().filter(names::contains).collect(Collectors.toList()));
            // The whole list is the failure message, so a stray name shows what was on screen.
            assertTrue(list.toString(), !list.contains("Eastern Seaboard Fuel Co."));

            ScreenText.tap(rows, "Chiang Mai Crafts");
            CounterpartyDetailsActivity details = expect(app.follow(5000), CounterpartyDetailsActivity.class);
            app.run(500);
            // Reads every text in the details window, so the checks below need not know which view
            // holds each field.
            List<String> shown = ScreenText.of(details.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.contains("0505560001122"));
            assertTrue(shown.toString(), shown.contains("เชียงใหม่คราฟท์"));
            // The address is one text with line breaks: the street, then the postcode and city,
            // then the country code.
            assertTrue(shown.toString(), shown.contains("12 Tha Phae Road\n50100 Chiang Mai\nTH"));
            assertEquals("Chiang Mai Crafts", ((android.widget.TextView) details.findViewById(R.id.counterpartyName)).getText().toString());

            // a new payment to the counterparty starts with the bank's payment types (job 24)
            Ui.tap(app, details.findViewById(R.id.actions));
            ChooseNewPaymentTypeActivity choose = expect(app.follow(5000), ChooseNewPaymentTypeActivity.class);
            app.run(500);
            List<String> types = ScreenText.of(choose.findViewById(R.id.fragmentPlaceHolder));
            // Only these two of the offered types are required; others may be listed as well.
            assertTrue(types.toString(), types.contains("ORFT transfer") && types.contains("PromptPay"));

            // the ORFT form takes the counterparty with its bank: the order the bank saves names it
            ScreenText.tap(choose.findViewById(R.id.fragmentPlaceHolder), "ORFT transfer");
            Activity form = expect(app.follow(5000), OrftActivity_.class);
            app.run(1000);
            // Only the amount is typed before confirming, so the counterparty must come from the
            // details screen.
            Ui.typeText(app, form.findViewById(R.id.amountInput), "700");
            Ui.tap(app, form.findViewById(R.id.confirmButton));
            expect(app.follow(10000), OrftPaymentSummaryActivity.class);
            List<JsonObject> orders = app.server().orders();
            // The newest order is the last one in the server's list, and its payment object holds
            // the counterparty's name and bank id.
            JsonObject payment = orders.get(orders.size() - 1).getAsJsonObject("payment");
            assertEquals("Chiang Mai Crafts", payment.get("counterpartyName").getAsString());
            assertEquals("B002", payment.get("counterpartyBankId").getAsString());
        }
    }
}

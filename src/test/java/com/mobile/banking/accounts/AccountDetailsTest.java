/*
 * Drives the app from an account's history into its details screen, then checks the shown fields,
 * the share intent and the handoff to a new payment. The history comes from
 * AccountScreens.history. The details screen opens from the history's options menu. The same
 * details activity then serves two actions in turn: the toolbar icon fires a send intent, and the
 * payment button opens the payment-type chooser.
 */
package com.mobile.banking.accounts;

import static com.mobile.banking.accounts.AccountScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.accounts.details.AccountDetailsActivity;
import com.mobile.banking.core.ui.accounts.operations.AccountHistoryActivity;
import com.mobile.banking.core.ui.counterparty.ChooseNewPaymentTypeActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 17: an account's details from its history, shared as text, and a new payment from the account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AccountScreens.PHONE)
public class AccountDetailsTest {

    @Test
    public void accountDetailsShowTheAccountAndShareItsNumberAndStartAPaymentFromIt() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AccountHistoryActivity history = AccountScreens.history(app, "Operating account");
            shadowOf(history).clickMenuItem(R.id.accountDetails);
            // SignedIn.expect gets the activity that follow(5000) yields and the class it must be,
            // so the later lookups run on the details screen.
            AccountDetailsActivity details = SignedIn.expect(app.follow(5000), AccountDetailsActivity.class);
            assertEquals("Operating account", text(details, R.id.accountName2));
            assertEquals("101-234567-8", text(details, R.id.accountNumber2));
            assertEquals("DEMOTHBK", text(details, R.id.swift));
            assertEquals("1,000,000.00 THB", text(details, R.id.granted_credit_limit));
            assertEquals("7.25 %", text(details, R.id.interest_rate));
            assertEquals("0101", text(details, R.id.branchAccountCode));
            // isShown is false when the view or any of its ancestors is not visible, so this
            // asserts that no IBAN appears for this account.
            assertFalse(details.findViewById(R.id.iban).isShown());

            Ui.tap(app, details.findViewById(R.id.toolbarMenuIcon));
            // getNextStartedActivity takes the next intent from the shadow's record of started
            // activities, so the share intent is read here, before the payment tap starts another
            // one.
            Intent share = shadowOf(details).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            String message = share.getStringExtra(Intent.EXTRA_TEXT);
            // The whole message is the assertion text, so a failure shows what was shared when
            // either the account number or the company name is missing.
            assertTrue(message, message.contains("101-234567-8") && message.contains("Siam Trading Co., Ltd."));

            Ui.tap(app, details.findViewById(R.id.payment));
            ChooseNewPaymentTypeActivity choose = SignedIn.expect(app.follow(5000), ChooseNewPaymentTypeActivity.class);
            // The chooser gets the account by its id in the ACCOUNT_ID_EXTRA extra, not by its
            // name or number.
            assertEquals("A1", choose.getIntent().getStringExtra("ACCOUNT_ID_EXTRA"));
        }
    }
}

/*
 * Walks Smart Credit's "pay someone new" path four screens deep and checks what the form and the
 * saved order receive. Each chooser is opened from the screen below it. Because the test hands
 * results back itself with SignedIn.returnResult, they go in the reverse order of opening: the
 * bank and branch screens to the new-account screen, that screen to the counterparty chooser, and
 * the chooser to the form. The second test checks that a short account number is flagged and that
 * confirm stays off without a bank.
 */
package com.mobile.banking.thaipayments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.payments.banksBranch.ChooseBanksBranchActivity_;
import com.mobile.banking.core.ui.payments.banksBranch.ChooseCounterpartyBankActivity_;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.Screens;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;
import com.mobile.banking.thaipayments.ui.chooseCounterparty.ThaiPaymentsChooseCounterpartyActivity_;
import com.mobile.banking.thaipayments.ui.smartCredit.PaySomeoneNewActivity_;
import com.mobile.banking.thaipayments.ui.smartCredit.SmartCreditActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaySomeoneNewTest {

    @Test
    public void someoneNewWithTheBankAndBranchChosenIsPaid() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SmartCreditActivity_ form = ThaiForms.open(app, "Smart Credit same day", SmartCreditActivity_.class);
            ThaiForms.tap(app, form, "Choose a counterparty");
            Activity chooser = SignedIn.expect(app.follow(5000), ThaiPaymentsChooseCounterpartyActivity_.class);
            // The chooser gets two seconds before its "Pay someone new" row is tapped, the same
            // time ThaiForms.chooseCounterparty gives it.
            app.run(2000);
            ThaiForms.tap(app, chooser, "Pay someone new");
            Activity someoneNew = SignedIn.expect(app.follow(5000), PaySomeoneNewActivity_.class);
            app.run(500);
            Ui.typeText(app, someoneNew.findViewById(R.id.counterpartyNameInput), "Lanna Textiles Co., Ltd.");
            Ui.typeText(app, someoneNew.findViewById(R.id.accountNumberInput), "2011000009");
            // The bank and branch rows are tapped with Screens.tap directly, without
            // ThaiForms.tap's check that the view is shown and enabled.
            Screens.tap(someoneNew.findViewById(R.id.chooseCounterpartyBankName));
            Activity banks = SignedIn.expect(app.follow(5000), ChooseCounterpartyBankActivity_.class);
            app.run(1000);
            ThaiForms.tap(app, banks, "Krung Example Bank");
            SignedIn.returnResult(app, banks, someoneNew);
            // This is the same 1100 ms that ThaiForms.tap runs after every tap, here run after the
            // bank's result is handed back.
            app.run(1100);
            Screens.tap(someoneNew.findViewById(R.id.chooseBankBranchName));
            Activity branches = SignedIn.expect(app.follow(5000), ChooseBanksBranchActivity_.class);
            app.run(1000);
            ThaiForms.tap(app, branches, "Chiang Mai");
            SignedIn.returnResult(app, branches, someoneNew);
            Ui.tap(app, someoneNew.findViewById(R.id.confirmButton));
            // Confirming closes the new-account screen; its result, and then the chooser's, must
            // reach the screen below before the form shows the new counterparty.
            SignedIn.returnResult(app, someoneNew, chooser);
            SignedIn.returnResult(app, chooser, form);
            Ui.typeText(app, form.findViewById(R.id.amountInput), "1500");

            assertEquals("Lanna Textiles Co., Ltd.", Screens.text(form, R.id.accountToName));
            // confirmAndSave returns the server's last order after approve and save, so the fields
            // below are what was saved.
            JsonObject payment = ThaiForms.confirmAndSave(app, form).getAsJsonObject("payment");
            assertEquals("Lanna Textiles Co., Ltd.", payment.get("counterpartyName").getAsString());
            assertEquals("2011000009", payment.get("counterpartyAccountNumber").getAsString());
            assertEquals("B002", payment.get("counterpartyBankId").getAsString());
            assertEquals("B002-02", payment.get("counterpartyBankBranchId").getAsString());
        }
    }

    @Test
    public void anAccountNumberOfFourCharactersAndNoBankCannotBeConfirmed() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SmartCreditActivity_ form = ThaiForms.open(app, "Smart Credit same day", SmartCreditActivity_.class);
            ThaiForms.tap(app, form, "Choose a counterparty");
            Activity chooser = SignedIn.expect(app.follow(5000), ThaiPaymentsChooseCounterpartyActivity_.class);
            app.run(2000);
            ThaiForms.tap(app, chooser, "Pay someone new");
            Activity someoneNew = SignedIn.expect(app.follow(5000), PaySomeoneNewActivity_.class);
            app.run(500);
            Ui.typeText(app, someoneNew.findViewById(R.id.counterpartyNameInput), "Lanna Textiles Co., Ltd.");
            // Four characters are enough for the field to show the same verification error Direct
            // Credit uses, without any confirm tap.
            Ui.typeText(app, someoneNew.findViewById(R.id.accountNumberInput), "2011");

            assertEquals(someoneNew.getString(R.string.direct_credit_account_verification_error),
                    String.valueOf(((TextInputLayout) someoneNew.findViewById(R.id.accountNumberInputLayout)).getError()));
            // the branch list opens only once a bank is chosen
            Screens.tap(someoneNew.findViewById(R.id.chooseBankBranchName));
            // follow returns null when no screen opens within a second, which is how the test sees
            // the branch list stay shut.
            assertNull(app.follow(1000));
            Ui.typeText(app, someoneNew.findViewById(R.id.accountNumberInput), "2011000009");
            // Even a full ten-digit number leaves confirm disabled, since no bank has been chosen.
            assertFalse(someoneNew.findViewById(R.id.confirmButton).isEnabled());
        }
    }
}

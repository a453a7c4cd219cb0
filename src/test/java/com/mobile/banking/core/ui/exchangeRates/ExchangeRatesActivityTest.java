/*
 * Opens the exchange rates screen from the pre-login drawer against the test bank server and
 * checks the list of rates and today's date in the subtitle. A second test stops the server while
 * the phone is online and expects the pre-login error screen with the connection-problem type in
 * place of the rates.
 */
package com.mobile.banking.core.ui.exchangeRates;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.Drawer;
import com.mobile.banking.testing.Online;
import com.mobile.banking.testing.PreLogin;

import com.mobile.banking.core.ui.login.PreLoginErrorActivity;
import com.mobile.banking.core.ui.prelogin.PreLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Exchange rates, opened from the pre-login drawer: the bank's rates of the day. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRatesActivityTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerEntryShowsTheBanksRatesOfTheDay() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity rates = PreLogin.openFromDrawer(app, R.id.currencies);
            RecyclerView list = rates.findViewById(R.id.recyclerView);
            // The adapter fills asynchronously, so the test waits up to 5000 ms for a first item,
            // then runs 200 ms more so the rows are laid out before getChildAt reads them.
            app.runUntil(() -> list.getAdapter().getItemCount() > 0, 5000);
            app.run(200);
            // The expected date is computed at run time in the screen's dd.MM.yyyy pattern, so the
            // check holds on any day.
            assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy")),
                    ((TextView) rates.findViewById(R.id.subtitle)).getText().toString());
            assertEquals(6, list.getAdapter().getItemCount());
            View usd = list.getChildAt(0);
            assertEquals("USD", text(usd, R.id.isoCode));
            assertEquals("35.2000", text(usd, R.id.buyValue));
            assertEquals("35.8000", text(usd, R.id.sellValue));
            // Child 3 is the fourth laid-out row, whose rate is quoted per 100 units.
            assertEquals("100", text(list.getChildAt(3), R.id.units));
        }
    }

    @Test
    public void whenTheBankCannotBeReachedFromAnOnlinePhoneTheRatesGiveWayToTheConnectionErrorScreen() throws Exception {
        try (AppDriver app = new AppDriver(); Online online = Online.connect()) {
            PreLoginActivity preLogin = PreLogin.start(app);
            Drawer.open(app, preLogin);
            // The server is stopped only after pre-login and its drawer are up, so only the rates
            // request meets the missing bank.
            app.server().stop();
            preLogin.findViewById(R.id.currencies).performClick();
            // The first screen followed is not checked; the error screen is the next one, given up
            // to 10000 ms.
            app.follow(5000);
            Activity error = app.follow(10000);
            assertEquals(PreLoginErrorActivity.class, error.getClass());
            // The error type travels as a serializable intent extra, so it is compared by enum
            // constant.
            assertEquals(PreLoginErrorActivity.ErrorType.CONNECTION_PROBLEMS, error.getIntent().getSerializableExtra("ERROR_TYPE_EXTRA"));
        }
    }
}

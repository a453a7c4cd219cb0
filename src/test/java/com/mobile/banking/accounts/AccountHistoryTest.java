/*
 * Exercises the account history screen, reached through AccountScreens. The tests cover the
 * default week view, the all-accounts variant opened from the Accounts tab menu, the custom date
 * screen, the filter screen and paging. Each test opens its own AppDriver in try-with-resources,
 * so the driver is closed even when an assertion fails. Screens that return a result are driven
 * back to the history with SignedIn.returnResult. After each return, runUntil polls the list until
 * it holds the expected number of rows, because the new rows are not there at once. openFilters
 * and pick hold the shared steps of opening the filter screen and choosing a date.
 */
package com.mobile.banking.accounts;

import static com.mobile.banking.accounts.AccountScreens.row;
import static com.mobile.banking.accounts.AccountScreens.text;
import static com.mobile.banking.accounts.AccountScreens.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.accounts.operations.AccountHistoryActivity;
import com.mobile.banking.core.ui.accounts.operations.CustomDateActivity;
import com.mobile.banking.core.ui.accounts.operations.filters.AccountHistoryFiltersActivity;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;

/** Job 16: an account's history from the Accounts tab, its date tabs, custom dates and filters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AccountScreens.PHONE)
public class AccountHistoryTest {

    @Test
    public void historyOfAnAccountShowsItsOperationsOfTheLastWeekNewestFirst() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AccountHistoryActivity history = AccountScreens.history(app, "Operating account");
            assertEquals("Operating account", text(history, R.id.accountName));
            assertEquals("101-234567-8", text(history, R.id.accountNumber));
            assertEquals("3,450,000.00", text(history, R.id.overviewHistoryAvailableBalance));
            ViewGroup list = history.findViewById(R.id.historyRecyclerView);
            // texts reads the visible rows top to bottom, so this order checks newest first. It
            // only sees rows the RecyclerView has laid out, and the PHONE qualifier makes the
            // screen tall enough for all four.
            assertEquals(asList("Bangkok Steel Supply Co., Ltd.", "Nakorn Retail PCL", "Metropolitan Electricity Authority",
                    "Payroll package PK-031"), texts(list, R.id.operationName));
            assertEquals(asList("-125,000.00", "380,000.00", "-45,320.50", "-210,000.00"), texts(list, R.id.accountOperationBalance));
            // Only the first grey header is compared: the newest operation sits under the
            // yesterday label.
            assertEquals(history.getString(R.string.all_yesterday), texts(list, R.id.greyHeaderLabel).get(0));
            // The week tab is the period that history selects when it opens.
            assertTrue(history.findViewById(R.id.weekTabLabel).isSelected());
            // the bank offers payment types for the account (asked for when the account was tapped)
            assertTrue(history.findViewById(R.id.newPaymentButton).isShown());
        }
    }

    /** The history of all the company's accounts, from the menu of the Accounts tab. */
    @Test
    public void historyFromTheAccountsMenuShowsTheOperationsOfAllAccounts() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = AccountScreens.accountsTab(app);
            shadowOf(home).clickMenuItem(R.id.actionOperationHistory);
            AccountHistoryActivity history = SignedIn.expect(app.follow(5000), AccountHistoryActivity.class);
            ViewGroup list = history.findViewById(R.id.historyRecyclerView);
            // Nothing here waited for the list, unlike AccountScreens.history, so this polls until
            // five rows show. That is the operating account's four operations plus one from
            // another account, which lands third in date order.
            app.runUntil(() -> texts(list, R.id.operationName).size() == 5, 5000);
            assertEquals(asList("Bangkok Steel Supply Co., Ltd.", "Nakorn Retail PCL", "Pacific Import Inc.", "Metropolitan Electricity Authority",
                    "Payroll package PK-031"), texts(list, R.id.operationName));
            assertTrue(history.findViewById(R.id.allAccountsHistoryToolbarTitle).isShown());
            // The all-accounts history has no single account to pay from, so it offers no payment
            // button.
            assertFalse(history.findViewById(R.id.newPaymentButton).isShown());
        }
    }

    /** Custom dates: a start after the end is refused on the date screen; a valid range gives its operations. */
    @Test
    public void customDatesRefuseAStartAfterTheEndAndShowTheOperationsOfTheRange() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AccountHistoryActivity history = AccountScreens.history(app, "Operating account");
            Ui.tap(app, history.findViewById(R.id.customTab));
            CustomDateActivity dates = SignedIn.expect(app.follow(5000), CustomDateActivity.class);

            // The start is set two days back and the end three days back, so the start falls after
            // the end and dateFromLayout gets an error.
            pick(app, dates, R.id.inputDateFrom, "DATE_FROM_DIALOG", -2);
            pick(app, dates, R.id.inputDateTo, "DATE_TO_DIALOG", -3);
            assertNotNull(((com.google.android.material.textfield.TextInputLayout) dates.findViewById(R.id.dateFromLayout)).getError());
            Ui.tap(app, dates.findViewById(R.id.buttonConfirm));
            // isFinishing staying false shows that confirm was refused and the date screen stays
            // open.
            assertFalse(dates.isFinishing());

            // Moving the start to ten days back gives a range from ten to three days ago, which
            // confirm accepts.
            pick(app, dates, R.id.inputDateFrom, "DATE_FROM_DIALOG", -10);
            Ui.tap(app, dates.findViewById(R.id.buttonConfirm));
            SignedIn.returnResult(app, dates, history);

            ViewGroup list = history.findViewById(R.id.historyRecyclerView);
            // Three operations fall in that range, including one older than the week view shows.
            app.runUntil(() -> texts(list, R.id.operationName).size() == 3, 5000);
            assertEquals(asList("Metropolitan Electricity Authority", "Payroll package PK-031", "Chiang Mai Crafts"), texts(list, R.id.operationName));
            assertTrue(history.findViewById(R.id.customTabLabel).isSelected());
        }
    }

    /** The filters screen: debits only, from 50,000.00, no period (the whole history); clearing them goes back to the week. */
    @Test
    public void filtersKeepTheOperationsOfTheChosenKindAndAmount() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AccountHistoryActivity history = AccountScreens.history(app, "Operating account");
            AccountHistoryFiltersActivity filters = openFilters(app, history);
            // opened from the account's history, the filters hold that account
            assertEquals("Operating account", ((TextView) filters.findViewById(R.id.chooseAccount).findViewById(R.id.accountName)).getText().toString());
            // The credits tap combined with an amount from 50000 leaves the three debits listed
            // below.
            Ui.tap(app, filters.findViewById(R.id.credits));
            // Typed as plain digits; on reopening, the field shows it formatted as 50,000.00.
            Ui.typeText(app, filters.findViewById(R.id.amountFrom), "50000");
            Ui.tap(app, filters.findViewById(R.id.applyButton));
            SignedIn.returnResult(app, filters, history);

            ViewGroup list = history.findViewById(R.id.historyRecyclerView);
            app.runUntil(() -> texts(list, R.id.operationName).size() == 3, 5000);
            assertEquals(asList("Bangkok Steel Supply Co., Ltd.", "Payroll package PK-031", "Pacific Freight Ltd."), texts(list, R.id.operationName));
            assertTrue(history.findViewById(R.id.clearAllFiltersLayout).isShown());
            // While filters hold, the clear-all bar shows and the period tabs are hidden.
            assertFalse(history.findViewById(R.id.tabLayout).isShown());

            // reopened, the filters show the amount they hold and applying them again keeps it
            filters = openFilters(app, history);
            assertEquals("50,000.00", text(filters, R.id.amountFrom));
            Ui.tap(app, filters.findViewById(R.id.applyButton));
            SignedIn.returnResult(app, filters, history);
            // A fixed run instead of runUntil, because the count should not change: three rows
            // afterwards mean the kept amount was applied again.
            app.run(2000);
            assertEquals(3, texts(list, R.id.operationName).size());

            Ui.tap(app, history.findViewById(R.id.clearAllFiltersLayout));
            // Clearing goes back to four rows, the week's count from the first test.
            app.runUntil(() -> texts(list, R.id.operationName).size() == 4, 5000);
            assertTrue(history.findViewById(R.id.weekTabLabel).isSelected());
        }
    }

    /** A history longer than a page (10 operations) loads the next page when the list is scrolled to its end. */
    @Test
    public void scrollingToTheEndOfTheHistoryLoadsItsNextPage() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AccountHistoryActivity history = AccountScreens.history(app, "Operating account");
            AccountHistoryFiltersActivity filters = openFilters(app, history);
            // Applying the filter screen untouched drops the week period, so the list covers the
            // whole history, which is longer than one page.
            Ui.tap(app, filters.findViewById(R.id.applyButton));
            SignedIn.returnResult(app, filters, history);

            RecyclerView list = history.findViewById(R.id.historyRecyclerView);
            // Waits for the newest operation, so the first page is in the adapter before
            // scrolling.
            app.runUntil(() -> texts(list, R.id.operationName).contains("Bangkok Steel Supply Co., Ltd."), 5000);
            // The first scroll reaches the end of page one, which asks for the next page. The
            // second scroll is needed because the new items move the last position further down.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            app.run(2000);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            app.run(500);
            List<String> names = texts(list, R.id.operationName);
            // The last name is the oldest operation, which only the later page holds.
            assertEquals("Chiang Mai Crafts", names.get(names.size() - 1));
            // row finds the row whose text contains SO-7611, and texts limits the balance check to
            // that row's views.
            assertTrue(texts((ViewGroup) row(list, "SO-7611"), R.id.accountOperationBalance).contains("42,000.00"));
        }
    }

    /**
     * Clicks the filters menu item through the Robolectric shadow and returns the filter screen
     * that SignedIn.expect checks.
     */
    private static AccountHistoryFiltersActivity openFilters(AppDriver app, AccountHistoryActivity history) {
        shadowOf(history).clickMenuItem(R.id.filters);
        return SignedIn.expect(app.follow(5000), AccountHistoryFiltersActivity.class);
    }

    /** Taps the date field and picks the day (days from today) in the calendar the app shows, then OK. */
    private static void pick(AppDriver app, CustomDateActivity screen, int field, String dialogTag, int days) {
        // The tap opens the DatePickerDialog, found by the tag the screen gave it.
        Ui.tap(app, screen.findViewById(field));
        DatePickerDialog dialog = (DatePickerDialog) screen.getSupportFragmentManager().findFragmentByTag(dialogTag);
        // Calendar.getInstance is the current time in the default zone. A negative days value goes
        // back, so -3 means three days ago, even across a month boundary.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        // Sets the picked day directly, as a tap on the calendar would. The Calendar fields pass
        // as they are, with MONTH zero-based.
        dialog.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The OK button is looked up in the dialog's own view, not the activity's.
        Ui.tap(app, dialog.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }
}

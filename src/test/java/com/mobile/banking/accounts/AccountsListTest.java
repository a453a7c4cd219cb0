/*
 * Covers the Accounts tab of Home, opened through AccountScreens: the account list, its group
 * filter and the live search. The filter flow chains three screens, Home to the filter to the
 * group selection. Results go back down that chain in reverse with SignedIn.returnResult, and each
 * screen receives its result before the next tap on it.
 */
package com.mobile.banking.accounts;

import static com.mobile.banking.accounts.AccountScreens.row;
import static com.mobile.banking.accounts.AccountScreens.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.filter.accounts.AccountsFilterActivity;
import com.mobile.banking.core.ui.filter.accounts.AccountsGroupSelectionActivity;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 15: the Accounts tab of Home, its filter screen and the choice of account groups. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AccountScreens.PHONE)
public class AccountsListTest {

    @Test
    public void accountsTabListsTheCompanysAccountsAndTheGroupFilterNarrowsThem() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = AccountScreens.accountsTab(app);
            ViewGroup list = AccountScreens.accountList(home);
            // The accounts appear in list order. texts collects only the visible TextViews with
            // this id from each row.
            assertEquals(asList("Operating account", "Reserve savings", "USD account"), texts(list, R.id.accountName));
            assertEquals(asList("101-234567-8", "101-311223-4", "101-876543-2"), texts(list, R.id.accountNumber));
            // the available balance: 2,450,000.00 on the account and a credit limit of 1,000,000.00
            assertEquals(asList("3,450,000.00", "12,000,000.00", "85,000.00"), texts(list, R.id.accountBalance));

            shadowOf(home).clickMenuItem(R.id.filterMenuItem);
            AccountsFilterActivity filter = SignedIn.expect(app.follow(5000), AccountsFilterActivity.class);
            // The group chooser is the first child of chooseGroup's container. Tapping it opens
            // the group selection screen.
            Ui.tap(app, ((ViewGroup) filter.findViewById(R.id.chooseGroup).findViewById(R.id.container)).getChildAt(0));
            AccountsGroupSelectionActivity groups = SignedIn.expect(app.follow(5000), AccountsGroupSelectionActivity.class);
            ViewGroup groupList = groups.findViewById(R.id.recyclerView);
            assertEquals(asList("Current accounts", "Savings accounts", "Foreign currency accounts"), texts(groupList, R.id.selectedGroupName));
            // row picks the first row whose texts contain the group name.
            Ui.tap(app, row(groupList, "Savings accounts"));
            Ui.tap(app, groups.findViewById(R.id.chooseButton));
            // The chosen group goes back to the filter screen, which shows it in its valueView.
            SignedIn.returnResult(app, groups, filter);
            assertEquals("Savings accounts", ((TextView) filter.findViewById(R.id.chooseGroup).findViewById(R.id.valueView)).getText().toString());
            Ui.tap(app, filter.findViewById(R.id.applyButton));
            SignedIn.returnResult(app, filter, home);

            // After the filter returns, Home's list is polled until one row is left: the only
            // account in the savings group.
            app.runUntil(() -> texts(list, R.id.accountName).size() == 1, 3000);
            assertEquals(asList("Reserve savings"), texts(list, R.id.accountName));
            // The clear-filters container shows while a filter holds.
            assertTrue(home.findViewById(R.id.clearFiltersContainer).isShown());
        }
    }

    /** The live search matches words of the account's fields; when nothing matches the list says so. */
    @Test
    public void searchKeepsTheMatchingAccountsAndSaysWhenNoneMatches() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = AccountScreens.accountsTab(app);
            ViewGroup list = AccountScreens.accountList(home);
            Ui.tap(app, home.findViewById(R.id.action_search));
            // search_src_text is the text field inside the search view that the search action
            // opens.
            TextView field = home.findViewById(R.id.search_src_text);

            app.run(700); // the app searches at most once per 600 ms of wall-clock time, which the driven looper clock outruns
            Ui.typeText(app, field, "USD");
            // The text matches only one account's fields.
            app.runUntil(() -> texts(list, R.id.accountName).size() == 1, 3000);
            assertEquals(asList("USD account"), texts(list, R.id.accountName));

            app.run(700);
            Ui.typeText(app, field, "Payroll");
            // A word that no account holds hides every row. The wait is on the no-results
            // container, and then the list is checked for no account names.
            app.runUntil(() -> home.findViewById(R.id.noLiveSearchedAccountsContainer).isShown(), 3000);
            assertEquals(asList(), texts(list, R.id.accountName));
            assertTrue(home.findViewById(R.id.noLiveSearchedAccountsContainer).isShown());
        }
    }
}

package com.mobile.banking.accounts;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.accounts.operations.AccountHistoryActivity;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;

import java.util.ArrayList;
import java.util.List;

/** The way to the accounts screens (signed in, Home, the Accounts tab, an account) and what their lists show. */
final class AccountScreens {

    /** A phone whose screen shows a whole week of history (411 x 914 dp). */
    static final String PHONE = "w411dp-h914dp";

    private AccountScreens() {
    }

    /** Signs in and taps the Accounts tab of Home. */
    static HomeActivity accountsTab(AppDriver app) {
        HomeActivity home = SignedIn.activate(app);
        app.run(700); // Home settles on its start page first
        Ui.tap(app, ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(2).view);
        app.runUntil(() -> accountList(home).getChildCount() > 0, 5000);
        return home;
    }

    static ViewGroup accountList(Activity home) {
        return home.findViewById(R.id.accountsView).findViewById(R.id.recyclerView);
    }

    /** Signs in, opens the Accounts tab and taps the account: its history, loaded. */
    static AccountHistoryActivity history(AppDriver app, String accountName) {
        HomeActivity home = accountsTab(app);
        Ui.tap(app, row(accountList(home), accountName));
        AccountHistoryActivity history = SignedIn.expect(app.follow(5000), AccountHistoryActivity.class);
        app.runUntil(() -> texts(history.findViewById(R.id.historyRecyclerView), R.id.operationName).size() > 0, 5000);
        return history;
    }

    /** The row of the list that shows the text. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + "; the rows show " + texts(list, 0));
    }

    /** The texts of the views with the id (all texts for 0) in the list's rows, top to bottom. */
    static List<String> texts(ViewGroup list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), id, out);
        }
        return out;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean shows(View view, String text) {
        List<String> all = new ArrayList<>();
        collect(view, 0, all);
        for (String s : all) {
            if (s.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void collect(View view, int id, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && (id == 0 || view.getId() == id)) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}

package com.mobile.banking.testing;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.authorization.filters.AuthorizationFilterActivity;
import com.mobile.banking.core.ui.authorization.filters.OrderChooseStatusActivity;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.core.util.views.ChipCheckBox;

import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** What a user does on the order lists (authorization tab, summary, package): tabs, rows, ticks, sheets. */
public final class OrderScreens {

    private OrderScreens() {
    }

    /** Taps the authorization tab of the home screen and waits for its list of orders. */
    public static HomeActivity authorizationTab(AppDriver app, HomeActivity home) {
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        app.run(700); // Home settles on its start page first
        Ui.tap(app, tabs.getTabAt(1).view);
        RecyclerView list = home.findViewById(R.id.authorizationRecyclerView);
        if (!app.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000)) {
            throw new AssertionError("no orders on the authorization tab");
        }
        app.run(300);
        return home;
    }

    /** The titles (first line) of the rows of the list, top to bottom, scrolling through it. */
    public static List<String> titles(Activity screen, int listId) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = screen.findViewById(listId);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = scrollTo(list, position);
            TextView title = row == null ? null : row.findViewById(R.id.firstRow);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** Scrolls the list to the row with this title and gives its view. */
    public static View row(Activity screen, int listId, String title) {
        RecyclerView list = screen.findViewById(listId);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = scrollTo(list, position);
            TextView first = row == null ? null : row.findViewById(R.id.firstRow);
            if (first != null && first.getText().toString().equals(title)) {
                return row;
            }
        }
        throw new AssertionError("no row " + title + " on " + screen);
    }

    /** Taps the row with this title (opens what it shows). */
    public static void open(AppDriver app, Activity screen, int listId, String title) {
        Ui.tap(app, row(screen, listId, title));
    }

    /** Ticks the row with this title on the authorization tab (its round check box). */
    public static void tick(AppDriver app, Activity screen, String title) {
        Ui.tap(app, row(screen, R.id.authorizationRecyclerView, title).findViewById(R.id.listItemIcon));
    }

    /** The button of the sheet the screen shows under the tag. */
    public static View sheetButton(Activity screen, String tag, int id) {
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
        if (sheet == null || sheet.getDialog() == null || !sheet.getDialog().isShowing()) {
            throw new AssertionError("no sheet " + tag + " on " + screen);
        }
        return sheet.getDialog().findViewById(id);
    }

    /** Every text the view shows, its children's included, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Picks the option of the home screen's menu (sorting, filters) and gives the screen it opens. */
    public static Activity menu(AppDriver app, Activity screen, int item) {
        if (!Shadows.shadowOf(screen).clickMenuItem(item)) {
            throw new AssertionError("no menu item " + item + " on " + screen);
        }
        return app.follow(5000);
    }

    /** Filters the authorization tab's orders to the one status, through the filters and status screens. */
    public static void filterByStatus(AppDriver app, HomeActivity home, String status) {
        Activity filters = SignedIn.expect(menu(app, home, R.id.action_filters), AuthorizationFilterActivity.class);
        Ui.tap(app, filters.findViewById(R.id.statusContainer));
        Activity statuses = SignedIn.expect(app.follow(5000), OrderChooseStatusActivity.class);
        android.view.ViewGroup chips = statuses.findViewById(R.id.statusContainer);
        for (int i = 0; i < chips.getChildCount(); i++) {
            ChipCheckBox chip = chips.getChildAt(i).findViewById(R.id.chipCheckbox);
            if (chip.isChecked() != chip.getText().toString().equals(status)) {
                Ui.tap(app, chip);
            }
        }
        Ui.tap(app, statuses.findViewById(R.id.chooseButton));
        SignedIn.returnResult(app, statuses, filters);
        Ui.tap(app, filters.findViewById(R.id.authorizationFilterApplyButton));
        SignedIn.returnResult(app, filters, home);
        app.run(1000);
    }

    private static View scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}

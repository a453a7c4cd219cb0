/*
 * Opens the notifications list from the dashboard's see more link, checks which notifications it
 * shows, opens one, and narrows the list by search. The list is a RecyclerView that lays out only
 * the rows on screen, so titles and row scroll it in half-screen steps and read the rows at each
 * stop. openList is the shared entry that leaves a test on the loaded list screen.
 */
package com.mobile.banking.core.ui.home.notifications;

import static com.mobile.banking.testing.Touch.tap;
import static com.mobile.banking.testing.Touch.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.core.ui.home.events.EventDetailsActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The notifications list behind the dashboard's "see more" and the details of one (job 14). */
@RunWith(RobolectricTestRunner.class)
public class AutomaticNotificationListActivityTest {

    /** The titles of the notifications in the list, read as a user scrolls it down to its end. */
    static List<String> titles(AppDriver app, Activity list) {
        RecyclerView rows = list.findViewById(R.id.notificationList);
        List<String> titles = new ArrayList<>();
        // Reads the laid-out rows, then scrolls half a screen and repeats until the list can
        // scroll down no further. Half a screen makes each stop overlap the last, so no row is
        // skipped.
        while (true) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView title = rows.getChildAt(i).findViewById(R.id.eventTitle);
                // A title already taken is not added again, because overlapping stops show the
                // same rows; as a result, two notifications with the same title count once.
                if (title != null && !titles.contains(title.getText().toString())) titles.add(title.getText().toString());
            }
            if (!rows.canScrollVertically(1)) return titles;
            // Scrolls by half the list's height, for example 400 px for an 800 px list.
            rows.scrollBy(0, rows.getHeight() / 2);
            // Running the app for 100 ms lets the recycler lay out the new rows before they are
            // read.
            app.run(100);
        }
    }

    /** The row of the notification, scrolled to. */
    static View row(AppDriver app, Activity list, String title) {
        RecyclerView rows = list.findViewById(R.id.notificationList);
        // Starts from the top, so rows above a scroll left by an earlier call are not missed.
        rows.scrollToPosition(0);
        app.run(100);
        while (true) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView label = rows.getChildAt(i).findViewById(R.id.eventTitle);
                // isShown leaves out rows that are laid out but hidden, so the row returned can
                // take a tap.
                if (label != null && label.getText().toString().equals(title) && label.isShown()) return rows.getChildAt(i);
            }
            // Fails with the title once the end is reached without a match.
            if (!rows.canScrollVertically(1)) throw new AssertionError("no notification " + title);
            rows.scrollBy(0, rows.getHeight() / 2);
            app.run(100);
        }
    }

    static Activity openList(AppDriver app) {
        HomeActivity home = SignedIn.activate(app);
        app.run(1000);
        tap(app, home.findViewById(R.id.eventsSeeMore));
        Activity list = app.follow(5000);
        assertTrue(list instanceof AutomaticNotificationListActivity);
        // A further second lets the list load before the tests read it.
        app.run(1000);
        return list;
    }

    @Test
    public void seeMoreListsTheLastWeeksNotificationsAndOneOpensItsDetails() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity list = openList(app);
            // the last seven days, today's first; the offer of a week ago is out of the range
            assertEquals(Arrays.asList("Payment executed", "Trade finance for exporters", "Statement available", "Order rejected",
                    "New counterparty"), titles(app, list));
            tap(app, row(app, list, "Order rejected"));
            Activity details = app.follow(5000);
            assertTrue(details instanceof EventDetailsActivity);
            // The header is the event's date, two days before today, in dd.MM.yyyy; it is computed
            // at run time, so the check holds on any day.
            assertEquals(LocalDate.now().minusDays(2).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")), text(details, R.id.eventTextHeader));
            assertEquals("Order rejected", text(details, R.id.eventTitle));
            assertEquals("BAHTNET payment of 60,000.00 THB to Pacific Freight Ltd. was rejected.", text(details, R.id.eventDetailsMessage));
        }
    }

    @Test
    public void searchNarrowsTheListToTheMatchingNotifications() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity list = openList(app);
            tap(app, list.findViewById(R.id.action_search));
            TextView query = list.findViewById(androidx.appcompat.R.id.search_src_text);
            // The query is set on the search field rather than typed. The lowercase query still
            // matches the capitalised title, and 2000 ms lets the filter apply.
            query.setText("statement");
            app.run(2000);
            assertEquals(Arrays.asList("Statement available"), titles(app, list));
        }
    }
}

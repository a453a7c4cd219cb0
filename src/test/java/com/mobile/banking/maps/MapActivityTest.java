package com.mobile.banking.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.ui.prelogin.PreLoginActivity;
import com.mobile.banking.core.util.views.ChipCheckBox;
import com.mobile.banking.maps.ui.MapActivity;
import com.mobile.banking.maps.ui.filter.PoiFilterActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.Drawer;
import com.mobile.banking.testing.PreLogin;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Touch;
import com.mobile.banking.testing.Ui;
import com.mobile.banking.testing.UserActions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The branch and ATM map, opened before login from the pre-login drawer: the points in the visible
 * area around the bank's default location (the phone gets no fix without Play services), the kind
 * filter, the search, a point's details with directions handed to another app, and the screen
 * without location.
 */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    /**
     * The network provider flag is set on the shadow LocationManager before any screen opens, so
     * the map already sees it when it starts; locationOn false is what brings up the turn-on
     * dialog in the last test. The map is reached the way a user reaches it, through the pre-login
     * drawer's entry, and follow creates the activity that tap started. allowLocation is then
     * given as the answer to the permission request, after half a second of running.
     */
    private MapActivity openMap(AppDriver app, boolean locationOn, boolean allowLocation) {
        Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, locationOn);
        PreLoginActivity preLogin = PreLogin.start(app);
        Drawer.open(app, preLogin);
        Touch.tap(app, preLogin.findViewById(R.id.atmAndBranches));
        MapActivity map = (MapActivity) app.follow(5000);
        app.run(500);
        SignedIn.answerPermission(app, map, allowLocation);
        return map;
    }

    /**
     * The ripple layout hands its click listener to the text it wraps and clicks it when a touch ends;
     * a touch dispatched here in the bottom sheet reaches no click, so the text is clicked as the ripple does.
     */
    private static void tapDirections(AppDriver app, View directions) {
        assertTrue(directions.isShown());
        directions.performClick();
        app.run(100);
    }

    /**
     * The visibility check is part of the loop condition, so a list that is not VISIBLE yields an
     * empty result, as the filter test expects when nothing matches. Only attached children are
     * read, so rows scrolled out of view are not counted, and each row must hold a TextView with
     * textId.
     */
    private static List<String> listed(Activity map, int textId) {
        RecyclerView list = map.findViewById(R.id.mapPoiRecyclerView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static boolean lists(AppDriver app, Activity map, String... names) {
        // The match is exact and in order, polled for up to five seconds; some tests ignore the
        // boolean and use this only to wait for the first load.
        return app.runUntil(() -> listed(map, R.id.poiName).equals(Arrays.asList(names)), 5000);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Every intent polled here is consumed, so intents with other actions are lost to later calls;
     * null means the queue ran empty without a match.
     */
    private static Intent nextStartedActivity(String action) {
        Intent intent;
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void listsThePointsInTheVisibleAreaAroundTheBanksDefaultLocation() throws Exception {
        try (AppDriver app = new AppDriver()) {
            MapActivity map = openMap(app, true, true);
            assertTrue(lists(app, map, "Siam Paragon ATM"));
            assertEquals(Arrays.asList("991 Rama I Road, Bangkok 10330, TH"), listed(map, R.id.poiAddress));
            // A nearby point's distance is a whole number of metres with the metre unit string
            // appended and no space between them, here 499.
            assertEquals(Arrays.asList("499" + map.getString(R.string.map_meter_unit_of_length)), listed(map, R.id.poiDistance));
        }
    }

    @Test
    public void filterKeepsOnlyTheChosenKindsAndNeedsOne() throws Exception {
        try (AppDriver app = new AppDriver()) {
            MapActivity map = openMap(app, true, true);
            lists(app, map, "Siam Paragon ATM");
            UserActions.chooseMenuItem(map, R.id.toolbar, R.id.action_filter);
            PoiFilterActivity filter = (PoiFilterActivity) app.follow(2000);
            ViewGroup kinds = filter.findViewById(R.id.poiTypesLayout);
            List<String> labels = new ArrayList<>();
            // Every kind starts checked, and each chip is unchecked right after it is checked and
            // read, so no kind is chosen when the loop ends and apply must be disabled.
            for (int i = 0; i < kinds.getChildCount(); i++) {
                ChipCheckBox chip = kinds.getChildAt(i).findViewById(R.id.chipCheckbox);
                assertTrue(chip.isChecked());
                labels.add(chip.getText().toString());
                chip.performClick();
            }
            assertEquals(Arrays.asList(filter.getString(R.string.map_filter_banks_atms), filter.getString(R.string.map_filter_other_banks_atms),
                    filter.getString(R.string.map_filter_banks_branches)), labels);
            assertFalse(filter.findViewById(R.id.applyButton).isEnabled());

            // Only the third chip, the branches kind, is checked again; the visible area holds no
            // branch, so the map shows the no-points message and the list reads as empty.
            kinds.getChildAt(2).findViewById(R.id.chipCheckbox).performClick();
            filter.findViewById(R.id.applyButton).performClick();
            SignedIn.returnResult(app, filter, map);
            assertTrue(app.runUntil(() -> map.findViewById(R.id.noFoundPoiMessage).getVisibility() == View.VISIBLE, 5000));
            assertEquals(map.getString(R.string.map_no_pois_for_selected_area), text(map, R.id.noFoundPoiMessage));
            assertEquals(Arrays.asList(), listed(map, R.id.poiName));
        }
    }

    @Test
    public void searchFindsPointsAnywhereNearestFirst() throws Exception {
        try (AppDriver app = new AppDriver()) {
            MapActivity map = openMap(app, true, true);
            lists(app, map, "Siam Paragon ATM");
            MenuItem search = ((Toolbar) map.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
            // The search view is expanded and given time before the query is set; setQuery with
            // submit false means results follow the typed text without a submit.
            search.expandActionView();
            app.run(600);
            ((SearchView) search.getActionView()).setQuery("branch", false);
            // Search reaches points outside the visible area, listed nearest first: 2.45, 3.33,
            // then 583.47 km, each with two decimals and the kilometre unit.
            assertTrue(lists(app, map, "Sukhumvit branch", "Bang Rak branch", "Chiang Mai branch"));
            String km = map.getString(R.string.map_kilometer_unit_of_length);
            assertEquals(Arrays.asList("2.45" + km, "3.33" + km, "583.47" + km), listed(map, R.id.poiDistance));
        }
    }

    @Test
    public void aTappedPointShowsItsDetailsAndDirectionsOpenInAnotherApp() throws Exception {
        try (AppDriver app = new AppDriver()) {
            MapActivity map = openMap(app, true, true);
            lists(app, map, "Siam Paragon ATM");
            Touch.tap(app, ((RecyclerView) map.findViewById(R.id.mapPoiRecyclerView)).getChildAt(0));
            assertTrue(app.runUntil(() -> map.findViewById(R.id.poiDetailsLayout).getVisibility() == View.VISIBLE, 2000));
            assertEquals("Siam Paragon ATM", text(map, R.id.poiName));
            assertEquals("991 Rama I Road, Bangkok 10330, TH", text(map, R.id.poiAddress));

            // The directions button is a ViewGroup whose first child is the text the ripple
            // forwards clicks to.
            View directions = ((ViewGroup) map.findViewById(R.id.directionsButton)).getChildAt(0);
            tapDirections(app, directions);
            // With no app resolving an http VIEW intent, the tap starts nothing and a snackbar
            // says no app can show directions.
            assertNull(nextStartedActivity(Intent.ACTION_VIEW));
            assertTrue(app.runUntil(() -> map.getString(R.string.map_no_app_to_directions).equals(Ui.snackbar(map)), 1000));
            app.run(1100);

            // An activity with a VIEW filter for http in the default category is registered so
            // that the second tap resolves and starts the intent.
            ComponentName mapsApp = new ComponentName("com.example.maps", "com.example.maps.Directions");
            IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
            web.addCategory(Intent.CATEGORY_DEFAULT);
            web.addDataScheme("http");
            Shadows.shadowOf(map.getPackageManager()).addActivityIfNotPresent(mapsApp);
            Shadows.shadowOf(map.getPackageManager()).addIntentFilterForActivity(mapsApp, web);
            app.run(200);
            tapDirections(app, directions);
            // saddr is the start and daddr the tapped point, each a latitude and longitude with
            // the comma percent-encoded as %2C.
            assertEquals("http://maps.google.com/maps?saddr=13.7466%2C100.5393&daddr=13.7462%2C100.5347",
                    nextStartedActivity(Intent.ACTION_VIEW).getDataString());
        }
    }

    @Test
    public void withoutLocationPermissionListsAroundTheBanksDefaultLocation() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // The permission is refused, yet the list still fills around the default location.
            MapActivity map = openMap(app, true, false);
            assertTrue(lists(app, map, "Siam Paragon ATM"));
        }
    }

    @Test
    public void withLocationOffAsksToTurnItOnAndListsAroundTheBanksDefaultLocation() throws Exception {
        try (AppDriver app = new AppDriver()) {
            MapActivity map = openMap(app, false, true);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The neutral button dismisses the turn-on dialog, and the map then lists around the
            // default location.
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            assertTrue(lists(app, map, "Siam Paragon ATM"));

            // With location still off, locate-me shows the dialog again, and its positive button
            // opens the system's location source settings.
            map.findViewById(R.id.locateMeButton).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            app.run(100);
            assertTrue(nextStartedActivity(Settings.ACTION_LOCATION_SOURCE_SETTINGS) != null);
        }
    }
}

/*
 * Drives the smartwatch settings of an activated, signed-in user. Bluetooth is enabled through
 * Robolectric shadows and, where a watch is wanted, a bonded wrist-watch device and a WearablePeer
 * are added. Each test opens the hub through openWatchSettings and moves into the balance or the
 * currencies screen, while selected reads the bank's stored currency flags so the UI can be
 * compared with what was saved. The cases cover the not-paired cover, saving a company and an
 * amount, saving currencies and the refreshed watch data item, saves refused after the sessions
 * end, the zero-amount rule and select-all toggling.
 */
package com.mobile.banking.core.ui.settings.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.view.View;

import com.google.android.gms.wearable.Wearable;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.context.SearchContextActivity_;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.InSettings;
import com.mobile.banking.testing.ScreenText;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Touch;
import com.mobile.banking.testing.Ui;
import com.mobile.banking.testing.WearablePeer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The smartwatch settings of a logged-in user (settings, the smartwatch entry): the balance the watch shows
 * (company and amount) and the currencies whose rates it shows, read from and saved at the bank.
 */
@RunWith(RobolectricTestRunner.class)
public class WearSettingsTest {

    /** The phone with Bluetooth on; with a watch, one bonded to it and on the wearable network beside it. */
    private static WearablePeer phone(AppDriver app, boolean watch) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth is on in both cases, so a phone without a watch differs from one with a watch
        // only by the missing bonded device and peer.
        Shadows.shadowOf(adapter).setEnabled(true);
        if (!watch) {
            // Without a watch there is no peer to close, and the caller ignores the null.
            return null;
        }
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        // BluetoothClass is built through ReflectionHelpers with the WEARABLE_WRIST_WATCH device
        // class, which marks the bonded device as a wrist watch.
        Shadows.shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Device.WEARABLE_WRIST_WATCH)));
        Shadows.shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        // Asking for the node client puts the phone's side on the wearable network, so the peer
        // created next can see it.
        Wearable.getNodeClient(RuntimeEnvironment.getApplication());
        WearablePeer peer = new WearablePeer("watch");
        // Setup fails unless the peer sees at least one other node within 5000 ms.
        assertTrue(app.runUntil(() -> !peer.others().isEmpty(), 5000));
        return peer;
    }

    /** Activated, logged in: settings, the smartwatch entry. */
    private static WearSettingsActivity_ openWatchSettings(AppDriver app) {
        Activity settings = InSettings.open(app, SignedIn.activate(app));
        Touch.tap(app, settings.findViewById(R.id.smartwatchLayout));
        WearSettingsActivity_ hub = SignedIn.expect(app.follow(5000), WearSettingsActivity_.class);
        // The hub is returned only after another 1000 ms of running, so tests start from a settled
        // screen.
        app.run(1000);
        return hub;
    }

    /**
     * Collects the currency codes the bank's stored watch settings mark as selected, in the order
     * of its currencies array, which is why the tests compare them with ordered lists.
     */
    private static List<String> selected(AppDriver app) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : app.server().watchSettings(SignedIn.USER).getAsJsonArray("currencies")) {
            if (e.getAsJsonObject().get("selected").getAsBoolean()) {
                out.add(e.getAsJsonObject().get("currency").getAsString());
            }
        }
        return out;
    }

    @Test
    public void withoutAPairedWatchTheSettingsAreCoveredByTheNotPairedMessage() throws Exception {
        try (AppDriver app = new AppDriver()) {
            phone(app, false);
            WearSettingsActivity_ hub = openWatchSettings(app);
            assertEquals(View.VISIBLE, hub.findViewById(R.id.wearNotPairedMessageLayout).getVisibility());
            // The balances entry lies under the not-paired cover; tapping where it is shown opens
            // nothing, so follow returns null after 2000 ms.
            Touch.tapWhereShown(app, hub.findViewById(R.id.balances));
            assertNull(app.follow(2000));
        }
    }

    @Test
    public void balanceCompanyAndAmountAreReadFromAndSavedAtTheBank() throws Exception {
        // The WearablePeer from phone(app, true) is closed by the same try-with-resources as the
        // driver.
        try (AppDriver app = new AppDriver(); WearablePeer watch = phone(app, true)) {
            WearSettingsActivity_ hub = openWatchSettings(app);
            assertEquals(View.GONE, hub.findViewById(R.id.wearNotPairedMessageLayout).getVisibility());
            Touch.tap(app, hub.findViewById(R.id.balances));
            Activity balance = SignedIn.expect(app.follow(5000), WearSettingsBalanceActivity_.class);
            app.run(500);
            // the bank's setting: somchai's first company, its total until an amount is set
            assertEquals("Siam Trading Co., Ltd.", Touch.text(balance, R.id.companyName));
            assertEquals("18,467,500.00", Touch.text(balance, R.id.amountEditText));

            // The company is chosen on the search-context screen; SignedIn.returnResult hands the
            // chosen row back to the balance screen.
            Touch.tap(app, balance.findViewById(R.id.companyChoose));
            Activity search = SignedIn.expect(app.follow(5000), SearchContextActivity_.class);
            app.run(500);
            ScreenText.tap(search.findViewById(R.id.recyclerView), "CP Logistics");
            app.run(300);
            SignedIn.returnResult(app, search, balance);
            // The amount field is overwritten with 5000 before Apply; the screen finishing within
            // 5000 ms is what marks the save as done.
            Ui.typeText(app, balance.findViewById(R.id.amountEditText), "5000");
            Touch.tap(app, balance.findViewById(R.id.apply));
            assertTrue(app.runUntil(balance::isFinishing, 5000));

            JsonObject saved = app.server().watchSettings(SignedIn.USER);
            // The chosen company is stored as id C200, and the amount is compared with compareTo,
            // so 5000 and 5000.00 count as equal.
            assertEquals("C200", saved.get("companyId").getAsString());
            assertEquals(0, new BigDecimal("5000").compareTo(saved.get("totalAmount").getAsBigDecimal()));
        }
    }

    @Test
    public void currenciesChosenForTheWatchAreSavedAtTheBank() throws Exception {
        try (AppDriver app = new AppDriver(); WearablePeer watch = phone(app, true)) {
            WearSettingsActivity_ hub = openWatchSettings(app);
            Touch.tap(app, hub.findViewById(R.id.currencies));
            Activity currencies = SignedIn.expect(app.follow(5000), WearSettingsCurrenciesActivity_.class);
            app.run(500);
            View list = currencies.findViewById(R.id.recyclerView);
            // Six currencies are listed in this order; the bank starts with USD and EUR selected,
            // as the refused-save test shows.
            assertEquals(Arrays.asList("USD", "EUR", "GBP", "JPY", "SGD", "CNY"), ScreenText.of(list));

            // Tapping GBP adds it to the selection, so three currencies are saved after Apply.
            ScreenText.tap(list, "GBP");
            app.run(300);
            Touch.tap(app, currencies.findViewById(R.id.apply));
            assertTrue(app.runUntil(currencies::isFinishing, 5000));
            assertEquals(Arrays.asList("USD", "EUR", "GBP"), selected(app));
            // the watch is sent its data again, now with the rates of the three
            assertTrue(app.runUntil(() -> watch.item("/anonymousDataItem") != null
                    && watch.item("/anonymousDataItem").getString("CURRENCIES_LIST").contains("GBP"), 10000));
        }
    }

    @Test
    public void aSaveTheBankRefusesShowsAnErrorAndKeepsTheScreen() throws Exception {
        try (AppDriver app = new AppDriver(); WearablePeer watch = phone(app, true)) {
            WearSettingsActivity_ hub = openWatchSettings(app);
            Touch.tap(app, hub.findViewById(R.id.currencies));
            Activity currencies = SignedIn.expect(app.follow(5000), WearSettingsCurrenciesActivity_.class);
            app.run(500);
            ScreenText.tap(currencies.findViewById(R.id.recyclerView), "GBP");
            // The user's sessions at the bank are ended before Apply, and the driver runs 1000 ms
            // so the save runs against the ended session.
            app.server().endSessions(SignedIn.USER);
            app.run(1000);
            Ui.tap(app, currencies.findViewById(R.id.apply));
            // The snackbar is awaited for up to 3000 ms; the screen stays open and the bank keeps
            // USD and EUR, without GBP.
            assertTrue(app.runUntil(() -> Ui.snackbar(currencies) != null, 3000));
            assertEquals("The settings could not be saved. Try again.", Ui.snackbar(currencies));
            assertFalse(currencies.isFinishing());
            assertEquals(Arrays.asList("USD", "EUR"), selected(app));
        }
    }

    @Test
    public void aBalanceTheBankRefusesShowsAnErrorAndCanBeAppliedAgain() throws Exception {
        try (AppDriver app = new AppDriver(); WearablePeer watch = phone(app, true)) {
            WearSettingsActivity_ hub = openWatchSettings(app);
            Touch.tap(app, hub.findViewById(R.id.balances));
            Activity balance = SignedIn.expect(app.follow(5000), WearSettingsBalanceActivity_.class);
            app.run(500);
            Ui.typeText(app, balance.findViewById(R.id.amountEditText), "5000");
            app.server().endSessions(SignedIn.USER);
            app.run(1000);
            Ui.tap(app, balance.findViewById(R.id.apply));
            assertTrue(app.runUntil(() -> Ui.snackbar(balance) != null, 3000));
            assertEquals("The settings could not be saved. Try again.", Ui.snackbar(balance));
            assertFalse(balance.isFinishing());
            // After the failure Apply is enabled again, so the same amount can be sent once more
            // without editing.
            assertTrue(balance.findViewById(R.id.apply).isEnabled());
        }
    }

    @Test
    public void applyNeedsAnAmountOtherThanZero() throws Exception {
        try (AppDriver app = new AppDriver(); WearablePeer watch = phone(app, true)) {
            WearSettingsActivity_ hub = openWatchSettings(app);
            Touch.tap(app, hub.findViewById(R.id.balances));
            Activity balance = SignedIn.expect(app.follow(5000), WearSettingsBalanceActivity_.class);
            app.run(500);
            // Apply starts enabled with the bank's amount; 0.00 equals zero and disables it, and
            // 12 enables it again.
            assertTrue(balance.findViewById(R.id.apply).isEnabled());
            Ui.typeText(app, balance.findViewById(R.id.amountEditText), "0.00");
            assertFalse(balance.findViewById(R.id.apply).isEnabled());
            Ui.typeText(app, balance.findViewById(R.id.amountEditText), "12");
            assertTrue(balance.findViewById(R.id.apply).isEnabled());
        }
    }

    @Test
    public void selectAllThenUnselectAllLeavesNothingToApply() throws Exception {
        try (AppDriver app = new AppDriver(); WearablePeer watch = phone(app, true)) {
            WearSettingsActivity_ hub = openWatchSettings(app);
            Touch.tap(app, hub.findViewById(R.id.currencies));
            Activity currencies = SignedIn.expect(app.follow(5000), WearSettingsCurrenciesActivity_.class);
            app.run(500);
            // The first tap selects all six currencies, turning the label to Deselect all and the
            // title to the count; the second clears every one, so Apply is disabled, the toggle is
            // hidden and the title returns to Smartwatch.
            Ui.tap(app, currencies.findViewById(R.id.filtersSelect));
            assertEquals("Deselect all", Touch.text(currencies, R.id.filtersSelect));
            assertEquals("Selected: 6", Touch.text(currencies, R.id.title));
            Ui.tap(app, currencies.findViewById(R.id.filtersSelect));
            assertFalse(currencies.findViewById(R.id.apply).isEnabled());
            assertEquals(View.GONE, currencies.findViewById(R.id.filtersSelect).getVisibility());
            assertEquals("Smartwatch", Touch.text(currencies, R.id.title));
        }
    }
}

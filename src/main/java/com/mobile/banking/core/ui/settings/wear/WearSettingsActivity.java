/*
 * Runs the watch settings hub: initViews sets up the toolbar, creates the WearViewModel, makes the
 * message layer swallow touches and then observes the connection check, whose result sets that
 * layer's visibility. The two entries, installCrashHandler and crashConfig, share openWearScreen,
 * which fetches details through the injected repository and on success routes by a screen number
 * to the balance or currencies page. The view model must exist before clearCachedData observes it,
 * so refreshSession has to run first.
 */
package com.mobile.banking.core.ui.settings.wear;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.balance.CurrencyBalances;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.core.util.wear.WearDataSender;
import com.mobile.banking.core.util.wear.WearViewModel;

import java.util.Set;

import javax.inject.Inject;

/**
 * Watch settings hub. It covers the screen with the not-paired message unless the view model
 * reports a connection, Bluetooth is on and a wearable is bonded. Each entry fetches balances
 * before opening its page.
 */
public class WearSettingsActivity extends BaseActivity {

    /**
     * Bound by id in the subclass; it is VISIBLE, covering the settings, whenever the connection
     * check does not pass.
     */
    View notPairedMessageLayout;

    MaterialRippleLayout currenciesLayout;

    @Inject
    ServiceRequestRepository settingsUseCase;
    @Inject
    BalanceStore settingsRepository;
    @Inject
    WearDataSender wearManager;

    private WearViewModel viewModel;

    Toolbar toolbar;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initViews() {
        // Toolbar first, then the view model, the touch blocker and the observer; clearCachedData
        // depends on refreshSession having set viewModel.
        onSingleTypeAvailable();
        refreshSession();
        // Keeps touches from reaching the settings behind the message
        notPairedMessageLayout.setOnTouchListener((view, motionEvent) -> consumeTouch(view, motionEvent));
        clearCachedData();
    }

    private void onSingleTypeAvailable() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        // Navigation icon acts like the system back button.
        toolbar.setNavigationOnClickListener(v -> isTranslucentStatusBar(v));
    }

    private void isTranslucentStatusBar(View view) {
        onBackPressed();
    }

    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    private void refreshSession() {
        // Loading stays shown until updateWearVisibility receives the first connection result.
        showLoading();
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(WearViewModel.class);
    }

    private void clearCachedData() {
        // Observed with this activity as the owner, so each value it emits re-runs
        // updateWearVisibility.
        viewModel.checkWearConnection(this).observe(this, this::updateWearVisibility);
    }

    private void updateWearVisibility(Boolean on) {
        hideLoading();
        // Short-circuit order: a null or false result skips both Bluetooth checks. Example: result
        // true, Bluetooth on, but no wearable bonded gives reveal false, so the message stays
        // VISIBLE.
        boolean reveal = on != null && on && stopLogoutService() && registerLogoutReceiver();
        notPairedMessageLayout.setVisibility(reveal ? View.GONE : View.VISIBLE);
    }

    // True when a wrist watch or other wearable is among the bonded Bluetooth devices
    private boolean registerLogoutReceiver() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            Set<BluetoothDevice> devices = adapter.getBondedDevices();
            if (devices != null) {
                for (BluetoothDevice device : devices) {
                    // The first device whose exact class is a wrist watch, or whose major class is
                    // wearable, ends the scan with true.
                    if (device.getBluetoothClass()
                            .getDeviceClass() == BluetoothClass.Device.WEARABLE_WRIST_WATCH
                            || device.getBluetoothClass()
                            .getMajorDeviceClass() == BluetoothClass.Device.Major.WEARABLE) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private boolean stopLogoutService() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // False both on devices with no Bluetooth adapter and when the adapter is switched off.
        return adapter != null && adapter.isEnabled();
    }

    void installCrashHandler() {
        // Does nothing while ClickGuard reports a block, so such a tap neither shows loading nor
        // starts a fetch.
        if (ClickGuard.isBlocked()) {
            return;
        }
        showLoading();
        // Screen 1 leads to the balance page once the fetch succeeds.
        openWearScreen(1);
    }

    void crashConfig() {
        if (ClickGuard.isBlocked()) {
            return;
        }
        showLoading();
        openWearScreen(2);
    }

    void addOverlayView() {
        finish();
    }

    private void openWearScreen(int screenId) {
        // settingsRepository is handed to fetchDetails, and both pages read their data from that
        // store's getCurrencyBalances rather than from this response.
        getDataComponent().subscribe(settingsUseCase.fetchDetails(settingsRepository, application.getSessionRepository()),
                (CurrencyBalances response) -> openSettingsPage(screenId, response));
    }

    private void openSettingsPage(int screenId, CurrencyBalances response) {
        // Only 1 and 2 are handled. The underscore subclasses are started because they are the
        // ones that set the content view and bind the view fields.
        switch (screenId) {
            case 1:
                hideLoading();
                startActivity(new Intent(this, WearSettingsBalanceActivity_.class));
                break;
            case 2:
                hideLoading();
                startActivity(new Intent(this, WearSettingsCurrenciesActivity_.class));
                break;
        }

    }
}

/*
 * Shows the settings menu: language and watch connection status, a version and app-id footer, and
 * entries that open the PIN change, language, watch settings, deactivation and legal screens.
 * initViews fills the labels, hides the device-related sections when sessionState is not enabled,
 * and queries connected Wear nodes. onResume resets the navigation flag, queries the nodes again
 * and subscribes to EmptyEvent on the event bus. Click wiring comes from
 * SettingsActivity_ViewBinding, and each open method sets isNavigating, so only the first tap
 * starts a screen until onResume clears the flag.
 */
package com.mobile.banking.core.ui.settings;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.gms.wearable.Wearable;
import com.mobile.banking.core.ui.components.Section;
import com.mobile.banking.core.ui.components.SectionHeader;
import com.mobile.banking.core.ui.settings.changePin.ChangePinActivity_;
import com.mobile.banking.core.ui.settings.deactivation.DeactivationActivity;
import com.mobile.banking.core.ui.settings.wear.WearSettingsActivity_;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.base.CrashlyticsLogger;
import com.mobile.banking.core.util.base.InstallTimestamp;
import com.mobile.banking.core.util.bus.EventBus;
import com.mobile.banking.core.util.bus.event.EmptyEvent;
import com.mobile.banking.core.util.wear.WearDataSender;
import com.mobile.banking.core.util.NetworkErrors;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

import static com.mobile.banking.core.util.ext.ToolbarSetup.setupToolbar;

import javax.inject.Inject;

public class SettingsActivity extends ButterKnifeBaseActivity {

    @Inject
    WearDataSender wearManager;

    @Inject
    InstallTimestamp appIdProvider;

    @BindView(com.mobile.banking.core.R.id.toolbar)
    Toolbar toolbar;

    @BindView(com.mobile.banking.core.R.id.backIcon)
    ImageView imageView;

    @BindView(com.mobile.banking.core.R.id.footerTextView)
    TextView footerTexView;

    @BindView(com.mobile.banking.core.R.id.languageStatus)
    TextView languageStatus;

    @BindView(com.mobile.banking.core.R.id.connectionStatus)
    TextView connectionStatus;

    @BindView(com.mobile.banking.core.R.id.smartwatchLayout)
    MaterialRippleLayout smartwatchLayout;

    @BindView(com.mobile.banking.core.R.id.deactivationDivider)
    View deactivationDivider;

    @BindView(com.mobile.banking.core.R.id.languageLayout)
    MaterialRippleLayout languageLayout;

    @BindView(com.mobile.banking.core.R.id.smartwatchSection)
    Section smartwatchSection;

    @BindView(com.mobile.banking.core.R.id.changePinSection)
    Section changePinSection;

    @BindView(com.mobile.banking.core.R.id.languageSection)
    Section languageSection;

    @BindView(com.mobile.banking.core.R.id.legalSection)
    Section legalSection;

    @BindView(com.mobile.banking.core.R.id.deactivationSection)
    Section deactivationSection;

    @BindView(com.mobile.banking.core.R.id.changePinHeader)
    SectionHeader changePinHeader;

    @BindView(com.mobile.banking.core.R.id.applicationHeader)
    SectionHeader applicationHeader;

    @BindView(com.mobile.banking.core.R.id.deviceHeader)
    SectionHeader deviceHeader;

    /**
     * Set by the first entry tap and cleared in onResume, so repeated taps before this screen
     * resumes start only one activity.
     */
    private boolean isNavigating = false;

    @Override
    protected int getLayoutResId() {
        return com.mobile.banking.core.R.layout.settings_activity;
    }

    @Override
    protected void initViews() {
        initToolbar();
        showLanguageStatus();
        clearCachedData();
        crashConfig();
        stopLogoutService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared here so the entries respond again after returning from a started screen or from
        // the Bluetooth prompt.
        isNavigating = false;
        stopLogoutService();
        // Each resume adds one more subscription to the data component.
        addOverlayView();
    }

    private void addOverlayView() {
        // Bus events are filtered down to EmptyEvent instances and cast, so only that type
        // triggers the no-internet message.
        getDataComponent().add(EventBus.getInstance().events()
                .filter((Predicate<Object>) o -> o instanceof EmptyEvent)
                .map((Function<Object, EmptyEvent>) o -> (EmptyEvent) o)
                .subscribe(aEvent -> onItemClick(aEvent)));
    }

    private void onItemClick(EmptyEvent aEvent) throws Exception {
        NetworkErrors.showNoInternetMessage(SettingsActivity.this);
    }

    private void initToolbar() {
        setupToolbar(this, toolbar);
        // A click through this listener finishes the activity; the view argument is ignored.
        imageView.setOnClickListener(view -> isTranslucentStatusBar(view));
    }

    private void isTranslucentStatusBar(View view) {
        finish();
    }

    private void showLanguageStatus() {
        // Shows the main-language label when the main language is active, and the second-language
        // label in every other case.
        languageStatus.setText(getString(LocaleHelper.isMainLanguageSelected()
                ? com.mobile.banking.core.R.string.main_language
                : com.mobile.banking.core.R.string.second_language));
    }

    private void clearCachedData() {
        // If the package lookup fails, the footer keeps its layout text and the error is only
        // logged.
        try {
            footerTexView.setText(registerLogoutReceiver());
        } catch (PackageManager.NameNotFoundException e) {
            CrashlyticsLogger.logError(e);
        }
    }

    private String registerLogoutReceiver() throws PackageManager.NameNotFoundException {
        // Each part is a format string filled with one value: the package's versionName and the
        // stored install timestamp. The two parts are joined with four spaces.
        String versionText = String.format(getString(com.mobile.banking.core.R.string.navigation_settings_version),
                getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        String appId = appIdProvider.getInstallTimestamp();

        return versionText + "    " + String.format(getString(com.mobile.banking.core.R.string.navigation_settings_app_id), appId);
    }

    public void crashConfig() {
        // With sessionState disabled, the PIN, watch, language and deactivation entries and the
        // device header are hidden; the application header and the legal section stay visible.
        if (!sessionState.isEnabled()) {
            changePinHeader.setVisibility(View.GONE);
            changePinSection.setVisibility(View.GONE);
            smartwatchSection.setVisibility(View.GONE);
            deactivationSection.setVisibility(View.GONE);
            languageSection.setVisibility(View.GONE);
            deactivationDivider.setVisibility(View.GONE);
            smartwatchLayout.setVisibility(View.GONE);
            languageLayout.setVisibility(View.GONE);
            deviceHeader.setVisibility(View.GONE);
        }
    }

    private void stopLogoutService() {
        // The query is asynchronous; the status text is set later by whichever listener fires.
        Wearable.getNodeClient(this).getConnectedNodes()
                .addOnSuccessListener((list) -> updateConnectionStatus(list))
                .addOnFailureListener((e) -> showConnectionError(e));
    }

    private void updateConnectionStatus(List list) {
        // Showing connected needs at least one node and Bluetooth on. One node with Bluetooth off
        // still shows not connected, as does an empty list.
        boolean connected = list.size() > 0 && startLogoutWatch();
        connectionStatus.setText(connected
                ? com.mobile.banking.core.R.string.navigation_settings_connected
                : com.mobile.banking.core.R.string.navigation_settings_not_connected);
    }

    private void showConnectionError(Exception e) {
        connectionStatus.setText(getString(com.mobile.banking.core.R.string.navigation_settings_not_connected));
    }

    @OnClick
    void openChangePinActivity() {
        if (isNavigating) {
            return;
        }
        isNavigating = true;
        startActivity(new Intent(this, ChangePinActivity_.class));
    }

    @OnClick
    void openWearSettings() {
        if (isNavigating) {
            return;
        }
        isNavigating = true;
        // With Bluetooth on, watch settings open at once; otherwise the system prompt is shown and
        // onActivityResult continues the flow.
        if (startLogoutWatch()) {
            openWearSettingsScreen();
        } else {
            requestBluetoothEnable();
        }
    }

    private boolean startLogoutWatch() {
        // getDefaultAdapter returns null on devices without Bluetooth, which counts as off.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    private void openWearSettingsScreen() {
        startActivity(new Intent(this, WearSettingsActivity_.class));
    }

    private void requestBluetoothEnable() {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // 1211 is the request code of the Bluetooth enable prompt
        startActivityForResult(enableBtIntent, 1211);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted Bluetooth prompt opens watch settings. A refusal, or any other request
        // code, refreshes the connection status instead.
        if (requestCode == 1211 && resultCode == RESULT_OK) {
            openWearSettingsScreen();
        } else {
            stopLogoutService();
        }
    }

    @OnClick
    void openChangeLanguage() {
        if (isNavigating) {
            return;
        }
        isNavigating = true;
        startActivity(new Intent(this, ChangeLanguageActivity_.class));

    }

    @OnClick
    void openDeactivationActivity() {
        if (isNavigating) {
            return;
        }
        isNavigating = true;
        startActivity(new Intent(this, DeactivationActivity.class));
    }

    @OnClick
    void openLegalActivity() {
        if (isNavigating) {
            return;
        }
        isNavigating = true;
        startActivity(new Intent(this, LegalNoticeActivity.class));
    }

    @OnClick
    void backIcon() {
        super.onBackPressed();
    }
}

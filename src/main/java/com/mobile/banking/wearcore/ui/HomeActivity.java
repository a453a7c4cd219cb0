/*
 * Hosts the watch home screen with two tabs, devices first and messages second, and switches
 * between loading, content, not-activated and no-connection views. On resume it shows the spinner
 * and asks the Wearable node client for connected phones. If any are found, refreshData asks
 * HomeViewModel for "/getAnonymousData", and the results come back through the LiveData streams
 * observed in onCreate. Positive error codes open ErrorActivity for a result, while zero or
 * negative codes show the no-connection view. onCreate must obtain the view model before
 * observeViewModel and must create the tabs before setupViewPager adds them.
 */
package com.mobile.banking.wearcore.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.android.material.tabs.TabLayout;
import com.mobile.banking.wearcore.R;
import com.mobile.banking.wearcore.model.ScreenState;
import com.mobile.banking.wearcore.ui.devices.DevicesTabFragment;
import com.mobile.banking.wearcore.ui.messages.MessagesTabFragment;
import com.mobile.banking.wearcore.ui.error.ErrorActivity;
import com.mobile.banking.wearcore.utils.AppNavigator;
import com.mobile.banking.wearcore.utils.CrashUserInfoProvider;
import com.mobile.banking.wearcore.utils.MenuPagerAdapter;
import com.mobile.banking.wearcore.utils.base.BaseApplication;
import com.mobile.banking.wearcore.utils.base.WearBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends WearBaseActivity {

    /**
     * Request code for ErrorActivity; onActivityResult matches it by its literal value 21122.
     */
    private static final int REQUEST_CODE = 21122;
    /**
     * Request code checked in onActivityResult; a RESULT_OK for it asks the view model for
     * "/startPendingListActivity".
     */
    private static final int HOME_REQUEST_CODE = 215;

    private DevicesTabFragment devicesTab;
    private MessagesTabFragment messagesTab;

    private TabLayout tabLayout;

    private TextView deviceNotActivatedText;
    private TextView noConnectionText;
    private ProgressBar progressBar;
    private ViewPager viewPager;

    private HomeViewModel viewModel;

    /**
     * True while an ErrorActivity started from handleErrorCode is open and cleared when its result
     * returns, so a burst of positive codes opens one error screen.
     */
    private boolean errorShown;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);

        bindRestartEvent();
        onSwipeLeft();

        bindViews();
        createTabs();
        setupViewPager();
        observeViewModel();
    }

    private void bindRestartEvent() {
        // The view model is created here, first in onCreate, because observeViewModel and every
        // later call read this field.
        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        viewModel.attach(this);

        // Screen codes emitted by the view model are handed to AppNavigator with this activity's
        // application.
        viewModel.openScreenRequests().observe(this, this::openScreen);
    }

    private void openScreen(@NonNull String screenCode) {
        AppNavigator.navigate((BaseApplication) getApplication(), screenCode);
    }

    private void onSwipeLeft() {
        // Crash reporting is set up once per process; any later activity finds Fabric already
        // initialized and skips this block.
        if (!io.fabric.sdk.android.Fabric.isInitialized()) {
            final CrashlyticsCore core = new CrashlyticsCore.Builder()
                    .build();

            io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics.Builder().core(core).build());
            com.crashlytics.android.Crashlytics.setUserIdentifier(CrashUserInfoProvider.create(this));
        }
    }

    private void bindViews() {
        deviceNotActivatedText = findViewById(R.id.deviceNotActivated);
        noConnectionText = findViewById(R.id.noConnection);
        progressBar = findViewById(R.id.progressBar3);

        // Tapping the no-connection text retries the phone lookup, which reloads data if a node is
        // now connected.
        noConnectionText.setOnClickListener(this::onNoConnectionClick);
    }

    private void onNoConnectionClick(@NonNull View v) {
        checkConnectedNodes();
    }

    private void createTabs() {
        messagesTab = new MessagesTabFragment();
        devicesTab = new DevicesTabFragment();
    }

    private void setupViewPager() {
        viewPager = findViewById(R.id.menuViewPager);

        final MenuPagerAdapter adapter = new MenuPagerAdapter(getSupportFragmentManager());
        // The order of addFragment sets the page order, so the devices tab is position 0, which
        // onSwipeRight relies on.
        adapter.addFragment(devicesTab);
        adapter.addFragment(messagesTab);

        viewPager.setAdapter(adapter);

        tabLayout = findViewById(R.id.menuTabLayout);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSmoothScrollingEnabled(true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Switching tabs reloads data without the spinner and without hiding the status
                // texts.
                refreshData(false);
            }
            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
            }
        });

        // With two pages and a limit of 3, both fragments stay alive while the user swipes between
        // them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The spinner appears at once and stays until a screen state arrives or the node lookup
        // shows no connection.
        scheduleUiUpdate();
        checkConnectedNodes();
    }

    private void refreshData(boolean showProgress) {
        // Passing true clears the status texts and shows the spinner before the request; false
        // sends the request alone.
        if (showProgress) {
            hideMessages();
            scheduleUiUpdate();
        }

        viewModel.navigate(this, "/getAnonymousData");
    }

    private void observeViewModel() {
        viewModel.screenState().observe(this, this::onScreenStateChanged);
        viewModel.errors().observe(this, this::reportError);
        viewModel.errorCodes().observe(this, this::handleErrorCode);
        viewModel.deviceStatus().observe(this, this::onDeviceStatusLoaded);
    }

    private void onScreenStateChanged(@Nullable ScreenState screenState) {
        progressBar.setVisibility(View.GONE);
        applyScreenState(screenState);
    }

    private void reportError(@Nullable String error) {
        com.crashlytics.android.Crashlytics.logException(CrashUserInfoProvider.create(this, error));
    }

    private synchronized void handleErrorCode(@Nullable Integer code) {
        // Zero and negative codes mean no connection; for example -1 or 0 shows the no-connection
        // view and opens no error screen.
        if (code == 0 || isNegativeCode(code)) {
            showNoConnection();
            return;
        }

        // A positive code such as 422 opens ErrorActivity only if none is open yet; later codes
        // are dropped until its result comes back.
        if (isPositiveCode(code) && !errorShown) {
            errorShown = true;
            startActivityForResult(ErrorActivity.createIntent(this, code), REQUEST_CODE);
        }
    }

    private boolean isNegativeCode(@NonNull Integer code) {
        return code < 0;
    }

    private boolean isPositiveCode(@NonNull Integer code) {
        return code > 0;
    }

    private void applyScreenState(@Nullable ScreenState screenState) {
        // An activated device shows the tabs and hides both status texts; otherwise the tabs are
        // hidden and the not-activated text is shown, leaving the no-connection text as it was.
        if (screenState.isActivated()) {
            showContent();
            viewPager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            deviceNotActivatedText.setVisibility(View.GONE);
            noConnectionText.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            deviceNotActivatedText.setVisibility(View.VISIBLE);
        }
    }

    private void showContent() {
        deviceNotActivatedText.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
    }

    private void showNoConnection() {
        // The spinner is hidden here too, because this path can end a loading phase that no screen
        // state will close.
        noConnectionText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        deviceNotActivatedText.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
    }

    private void hideMessages() {
        noConnectionText.setVisibility(View.GONE);
        deviceNotActivatedText.setVisibility(View.GONE);
    }

    private void checkConnectedNodes() {
        Wearable.getNodeClient(HomeActivity.this).getConnectedNodes().addOnCompleteListener((OnCompleteListener<List<Node>>) this::onNodesLoaded);
    }

    private void onNodesLoaded(@NonNull Task<List<Node>> t) {
        // A failed lookup or a null result counts as an empty list, so it leads to no connection.
        final List<Node> connectedNodes =
                t.isSuccessful() && t.getResult() != null ? new ArrayList<>(t.getResult()) : new ArrayList<Node>();

        // At least one connected node starts a full reload with the spinner; none leaves the
        // no-connection view showing.
        if (connectedNodes.size() > 0) {
            refreshData(true);
        } else {
            showNoConnection();
        }
    }

    private void scheduleUiUpdate() {
        runOnUiThread(this::showLoading);
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 21122 :
                errorShown = false;

                // ErrorActivity returns RESULT_OK only for codes 410 and 420, so those codes close
                // the home screen as well.
                if (resultCode == RESULT_OK) {
                    finish();
                }

                refreshData(true);
                break;
            case HOME_REQUEST_CODE :
                if (resultCode == RESULT_OK) {
                    viewModel.navigate(this, "/startPendingListActivity");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSwipeRight() {
        // Swiping right closes this screen from the no-connection view or the devices tab; on the
        // messages tab with a connection only the base handling runs.
        if (noConnectionText.getVisibility() == View.VISIBLE ||
                tabLayout.getSelectedTabPosition() == 0) {
            finish();
        }

        super.onSwipeRight();
    }

    private void onDeviceStatusLoaded(@Nullable Boolean isDeactivated) {
        // A null status is treated as not deactivated; either way the phone lookup runs, and a
        // found node reloads data and hides the no-connection text again.
        if (isDeactivated != null && isDeactivated) {
            showNoConnection();
        }

        checkConnectedNodes();
    }
}

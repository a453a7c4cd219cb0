/*
 * Lets the user pick which currencies appear on the watch and saves the choice. It builds its own
 * ArrayList from the store's currencies and hands it to a CurrencyAdapter, which toggles entries
 * in place. Every toggle, select-all or unselect-all re-runs the Apply rule (at least one
 * selected), the select-all label and the title count. Apply submits the stored balance with this
 * list; on success it pushes data to the watch and closes.
 */
package com.mobile.banking.core.ui.settings.wear;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.balance.CurrencyBalances;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.core.util.wear.WearDataSender;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

public class WearSettingsCurrenciesActivity extends BaseActivity {

    @Inject
    ProfileStore companyRepository;
    @Inject
    BalanceStore settingsRepository;
    @Inject
    ServiceRequestRepository settingsUseCase;
    @Inject
    WearDataSender wearManager;

    RecyclerView recyclerView;
    Button apply;
    TextView filtersSelect;
    Toolbar toolbar;
    TextView title;
    TextView subtitle;

    /**
     * The adapter holds this same list; setAllSelected and the save both read it.
     */
    private ArrayList<CurrencyBalances.CurrencyEntry> currencies;
    private CurrencyAdapter adapter;

    @Override
    protected void initViews() {
        onSingleTypeAvailable();
        refreshSession();
        clearCachedData();
    }

    private void onSingleTypeAvailable() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> isTranslucentStatusBar(v));
    }

    private void isTranslucentStatusBar(View view) {
        finish();
    }

    private void refreshSession() {
        // The layout manager is set before clearCachedData attaches the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    private void clearCachedData() {
        currencies = new ArrayList<>(settingsRepository.getCurrencyBalances().getCurrencies());
        adapter = new CurrencyAdapter(this, currencies);
        adapter.setOnItemClickListener(this::onCurrencySelected);
        recyclerView.setAdapter(adapter);
        // Needs at least one selected; for example, 0 of 5 selected leaves Apply disabled.
        apply.setEnabled(adapter.getSelectedCurrencies().size() >= 1);
        // The label and the title are computed once from the initial selection.
        registerLogoutReceiver();
        stopLogoutService();

    }

    private void onCurrencySelected(View view, int position) {
        // Runs after the adapter has flipped the tapped entry, so the counts below are already
        // current.
        apply.setEnabled(adapter.getSelectedCurrencies().size() >= 1);
        registerLogoutReceiver();
        stopLogoutService();
    }

    private void registerLogoutReceiver() {
        filtersSelect.setVisibility(View.VISIBLE);
        // Three cases, shown with 3 rows: 3 selected shows unselect all, 1 selected shows select
        // all, and 0 hides the label. An empty list counts as all selected, because 0 equals 0, so
        // it shows unselect all.
        boolean selectUnselect = startLogoutWatch();
        if (selectUnselect) {
            filtersSelect.setText(getString(R.string.authorization_unselect_all_button));
        } else if (adapter.getSelectedCurrencies().size() > 0) {
            filtersSelect.setText(getString(R.string.wear_settings_select_all));
        } else {
            filtersSelect.setVisibility(View.GONE);
        }
    }

    void installCrashHandler() {
        if (ClickGuard.isBlocked()) {
            return;
        }
        showLoading();
        // Disabled to stop repeat submits. A later selection change or a failed save enables it again.
        apply.setEnabled(false);
        // The stored balance is sent unchanged together with this screen's list.
        CurrencyBalances param = CurrencyBalances.builder()
                .withBalance(settingsRepository.getCurrencyBalances().getBalance())
                .withCurrencies(currencies)
                .build();

        getDataComponent().subscribe(settingsUseCase.submitRequest(settingsRepository, application.getSessionRepository(), param),
                this::onSaveSuccess, this::checkConnectivity);
    }

    private void onSaveSuccess(Object response) {
        wearManager.sendAnonymousData(getBaseApplication());
        finish();
        hideLoading();
    }

    private void checkConnectivity(HttpException error) {
        showErrorSnackbar(getString(R.string.error));
        // Re-enabled by the same rule as a selection change, not simply switched on.
        apply.setEnabled(adapter.getSelectedCurrencies().size() >= 1);
        hideLoading();
    }

    void crashConfig() {
        finish();
    }

    void addOverlayView() {
        // All selected: clear every entry and disable Apply. Otherwise select every entry; Apply
        // is left as it is, since the label is only shown with at least one selection, when Apply
        // is already enabled.
        boolean selectUnselect = startLogoutWatch();
        if (selectUnselect) {
            apply.setEnabled(false);
            setAllSelected(false);
        } else {
            setAllSelected(true);
        }
        registerLogoutReceiver();
        stopLogoutService();
    }

    private void stopLogoutService() {
        // With none selected the generic title and the subtitle show; otherwise the count fills
        // filter_selected, so 2 selected puts 2 into that string.
        int currentCount = adapter.getSelectedCurrencies().size();
        String value = Integer.toString(currentCount);
        if (currentCount == 0) {
            title.setText(getString(R.string.navigation_settings_smartwatch));
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(getString(R.string.wear_settings_currencies));
        } else {
            subtitle.setVisibility(View.GONE);
            title.setText(String.format(Locale.US, getString(R.string.filter_selected), value));
        }
    }

    private boolean startLogoutWatch() {
        // Both counts come from the same list, so equality means every entry is selected.
        return adapter.getSelectedCurrencies().size() == adapter.getItemCount();
    }

    private void setAllSelected(boolean selected) {
        for (int index = 0; index < currencies.size(); index++) {
            CurrencyBalances.CurrencyEntry entry = currencies.get(index);
            entry.setSelected(selected);
        }
        // notifyDataSetChanged rebinds every row, so each check mark follows the new flags.
        adapter.notifyDataSetChanged();
        stopLogoutService();
    }
}

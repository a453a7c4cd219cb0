/*
 * Shows a day's exchange rates in a list with pull-to-refresh. initViews sets up the list and
 * starts the first load. Each load, whether first or pulled, shows the spinner, empties the list
 * and asks ratesRepository for rates. onRatesLoaded then fills the list and the subtitle, or
 * checkConnectivity reports the error. The view fields are dereferenced here, so they must be
 * bound before initViews runs.
 */
package com.mobile.banking.core.ui.exchangeRates;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.model.servicesModel.rates.ExchangeRatesDay;
import com.mobile.banking.core.data.model.servicesModel.rates.RatesStore;
import com.mobile.banking.core.data.repository.RatesRepository;
import com.mobile.banking.core.config.AppSettings;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.views.PullToRefreshLayout;

import java.util.ArrayList;

import javax.inject.Inject;

public class ExchangeRatesActivity extends BaseActivity {
    @Inject
    RatesRepository ratesRepository;
    @Inject
    RatesStore query;
    @Inject
    AppSettings settings;
    @Inject
    ValueFormatter formatter;

    /**
     * Assigned by ExchangeRatesActivity_.onViewChanged and null until then.
     */
    RecyclerView recyclerView;
    TextView subtitle;
    Toolbar toolbar;
    PullToRefreshLayout pullToRefreshLayout;

    @Override
    protected void initViews() {
        addOverlayView();
        crashConfig();
    }

    private void crashConfig() {
        pullToRefreshLayout.setOnRefreshListener(this::onSingleTypeAvailable);
    }

    /**
     * The layout manager is set before the first load so that the adapter installed by
     * onSingleTypeAvailable can lay out its rows.
     */
    private void addOverlayView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        onSingleTypeAvailable();
    }

    /**
     * Installing an empty adapter first removes the rows of a previous load while the request
     * runs. Both callbacks stop the spinner, so it does not stay on after either a result or an
     * HttpException.
     */
    private void onSingleTypeAvailable() {
        pullToRefreshLayout.setRefreshing(true);
        recyclerView.setAdapter(
                new ExchangeRatesAdapter(this, new ArrayList<>(), settings, formatter));

        getDataComponent().subscribe(
                ratesRepository.fetchPayment(query, application.getSessionRepository()),
                this::onRatesLoaded,
                this::checkConnectivity
        );
    }

    private void onRatesLoaded(ExchangeRatesDay rates) {
        pullToRefreshLayout.setRefreshing(false);

        showSubtitle(rates);

        recyclerView.setAdapter(
                new ExchangeRatesAdapter(this, rates.getExchangeRates(), settings, formatter));

    }

    private void checkConnectivity(HttpException exception) {
        pullToRefreshLayout.setRefreshing(false);

        onError(exception);
    }

    private void showSubtitle(ExchangeRatesDay rates) {
        subtitle.setText(formatter.normalizeDate(rates.getDate()));
        subtitle.setVisibility(View.VISIBLE);
    }

    void installCrashHandler() {
        onBackPressed();
    }
}

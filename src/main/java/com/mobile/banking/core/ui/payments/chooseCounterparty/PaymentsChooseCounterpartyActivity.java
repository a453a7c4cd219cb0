/*
 * Abstract screen for choosing a counterparty from a list loaded from the server, with a search
 * box in the toolbar. initViews sets up the toolbar and the list, starts an unfiltered load and
 * sets the footer. Every load response replaces counterparties and builds a new adapter on it, and
 * the first response is also kept in allCounterparties so the full list can come back when the
 * search is cleared or closed. A submitted search sends the lowercased query through the same load
 * path, and the search view is kept from collapsing until the request ends. Row clicks go to the
 * subclass, which can call onItemClick to return the choice as the activity result.
 */
package com.mobile.banking.core.ui.payments.chooseCounterparty;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyStore;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.text.SearchViewController;
import com.mobile.banking.core.util.text.TextFieldConfig;
import com.mobile.banking.core.util.components.CommonActionBar;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.ext.ToolbarSetup;
import com.mobile.banking.core.util.views.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

@SuppressLint("Registered")
public abstract class PaymentsChooseCounterpartyActivity extends BaseActivity {

    @Inject
    protected PaymentsRepository dataManager;
    @Inject
    protected CounterpartyStore paymentsRequestParams;
    @Inject
    protected ProfileStore someoneNewDataProvider;
    @Inject
    protected StringConverter accountNumberFormatter;
    @Inject
    Navigator toolbarProvider;

    /**
     * These views are not assigned in this class, yet initViews and the load callbacks use them,
     * so a subclass must set them before initViews runs.
     */
    protected RecyclerView counterpartyList;
    protected CommonActionBar actionBar;
    protected ProgressView progressView;
    protected View noResultsView;
    protected View footerView;
    protected TextView emptyTextView;
    protected CounterpartyAdapter adapter;

    /**
     * Replaced on every response, and it is the list the current adapter shows, so changing it in
     * place and calling notifyDataSetChanged updates the rows.
     */
    protected ArrayList<CounterpartyResponse.Counterparty> counterparties;
    /**
     * Assigned only from the first response that arrives and never replaced afterwards; it is
     * non-null whenever counterparties is, because both are set in onCounterpartiesLoaded.
     */
    protected ArrayList<CounterpartyResponse.Counterparty> allCounterparties;

    protected boolean footerVisible;
    /**
     * These three values are sent with every load request, filtered or not.
     */
    protected String sourceAccountNumber;
    protected String currencyCode;
    protected String recipientFilter;

    protected SearchViewController searchController;
    protected CounterpartyResponse.Counterparty selectedCounterparty;
    protected Boolean flagValue;

    @Override
    protected void initViews() {
        crashConfig();
        addOverlayView();
        handleErrorCode(null); // null fetches all counterparties without a filter
        onSingleTypeAvailable();
    }

    private void crashConfig() {
        ToolbarSetup.setupCommonActionBarWithTitle(this, actionBar, getString(R.string.payments_choose_counterparty));
    }

    private void addOverlayView() {
        counterpartyList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        counterpartyList.setLayoutManager(layoutManager);
    }

    /**
     * Requests the counterparties; a non-null filter is passed on with the request.
     *
     * @param account search filter, or null for all counterparties
     */
    private void handleErrorCode(final String account) {
        // The filter is captured in the success lambda so the result handler knows whether this
        // was a search; errors go to checkConnectivity.
        getDataComponent().subscribe(dataManager.loadCounterparties(application.getSessionRepository(), paymentsRequestParams, sourceAccountNumber, currencyCode, recipientFilter, account, null),
                response -> onCounterpartiesLoaded(account, response), this::checkConnectivity);
    }

    private void onCounterpartiesLoaded(String account, CounterpartyResponse response) {
        // Copied so that clearCachedData can clear and refill the adapter's list without touching
        // the response's own list.
        counterparties = new ArrayList<>(response.getCounterparties());

        if (allCounterparties == null) {
            allCounterparties = new ArrayList<>(response.getCounterparties());
        }

        progressView.setVisibility(View.GONE);
        // Each response builds a new adapter, so a search result replaces the full list on screen
        // until clearCachedData restores it.
        refreshSession();

        // Undoes the setCollapsible(false) made in handleLoginError before a search request.
        if (searchController != null) searchController.setCollapsible(true);

        // An unfiltered load with no items shows the empty text; a search for "abc" with no
        // matches shows the no-results view instead; any non-empty result hides both.
        emptyTextView.setVisibility(account == null && counterparties.isEmpty() ? View.VISIBLE : View.GONE);
        noResultsView.setVisibility(account != null && counterparties.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * On failure the current list and adapter are kept, and collapsing is allowed again so the
     * search view is not stuck open.
     */
    private void checkConnectivity(HttpException e) {
        progressView.setVisibility(View.GONE);
        onError(e);

        if (searchController != null)
            searchController.setCollapsible(true);
    }


    /**
     * Read only once, during initViews, so footerVisible must be set before then; later changes do
     * not show.
     */
    private void onSingleTypeAvailable() {
        footerView.setVisibility(footerVisible ? View.VISIBLE : View.GONE);
    }

    private void refreshSession() {
        adapter = new CounterpartyAdapter(counterparties, accountNumberFormatter);
        counterpartyList.setAdapter(adapter);
        // Clicks go to the subclass's abstract handler with the item and its position.
        adapter.setListener(this::navigateToPreLoginError);
    }

    protected abstract void navigateToPreLoginError(CounterpartyResponse.Counterparty counterparty, int position);

    /**
     * Puts the chosen counterparty in the result under "SELECTED_COUNTERPARTY_KEY", sets RESULT_OK
     * and closes the screen.
     */
    protected void onItemClick(CounterpartyResponse.Counterparty counterparty) {
        Intent intent = new Intent();
        intent.putExtra("SELECTED_COUNTERPARTY_KEY", counterparty);

        setResult(Activity.RESULT_OK, intent);
        hideLoading();

        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.choose_counterparties_search, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchController = new SearchViewController(this, searchItem);

        // Query changes and the negative action both bring back the full list, while the callback
        // runs a server search.
        searchController.apply(TextFieldConfig.builder()
                .setHint(getString(R.string.counterparty_list_search_hint))
                .setInputType(ContextCompat.getColor(this, R.color.search_query_color))
                .setAnchorView(actionBar.getToolbarTitleTextView())
                .setQueryListener(this::clearCachedData)
                .setOnNegativeAction(this::clearCachedData)
                .setCallback(this::handleLoginError)
                .setFilters(toolbarProvider.getSettings().getSearchOption())
                .build());

        return super.onCreateOptionsMenu(menu);
    }

    private void handleLoginError(String query) {
        if (searchController != null) {
            searchController.setCollapsible(false);
        }

        handleErrorCode(query.toLowerCase());
    }

    /**
     * Refills the shown list in place from allCounterparties and hides the no-results view; for
     * example, after a search narrowed five items to two, all five come back. It does nothing
     * before the first response, when counterparties is still null.
     */
    private boolean clearCachedData() {
        if (counterparties != null) {
            counterparties.clear();
            counterparties.addAll(allCounterparties);

            adapter.notifyDataSetChanged();

            noResultsView.setVisibility(View.GONE);
            emptyTextView.setVisibility(counterparties.isEmpty() ? View.VISIBLE : View.GONE);
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 59999 with RESULT_OK is handled: its "SOMEONE_NEW_DATA_KEY" extra is
        // copied into this screen's result, which then finishes.
        if (requestCode == 59999 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("SOMEONE_NEW_DATA_KEY", data.getSerializableExtra("SOMEONE_NEW_DATA_KEY"));

            setResult(Activity.RESULT_OK, intent);

            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // With the search view collapsed, the result is set to RESULT_CANCELED and the screen
        // finishes; super.onBackPressed runs in both cases.
        if ((searchController != null && !searchController.isExpanded())) {
            setResult(Activity.RESULT_CANCELED);
            super.finish();

        }

        super.onBackPressed();
    }

    protected abstract void installCrashHandler();
}

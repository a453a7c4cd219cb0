/*
 * Runs the biller picker screen: it lists every biller from ChooseBillerViewModel, marks the one
 * passed in, filters through a toolbar search, and returns the chosen biller id. initViews sets up
 * the toolbar, obtains the view model and observes its filtered results, creates the adapter,
 * shows the full list, and then applies the preselected id. Search text goes to viewModel.search,
 * and results come back through the observed LiveData. A tap puts the biller id in a RESULT_OK
 * intent and finishes the screen.
 */
package com.mobile.banking.thaipayments.ui.billPayment.chooseBiller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.app.R;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.components.CommonActionBar;
import com.mobile.banking.core.util.ext.ToolbarSetup;
import com.mobile.banking.core.util.text.SearchViewController;
import com.mobile.banking.core.util.text.TextFieldConfig;

import java.util.List;

@SuppressLint("Registered")
public class ChooseBillerActivity extends BaseActivity {

    /**
     * These view fields and selectedBillerCode are assigned by ChooseBillerActivity_, which binds
     * the views in onViewChanged and reads the extra from the intent.
     */
    CommonActionBar actionBar;
    RecyclerView recyclerView;
    RelativeLayout progressView;
    View emptyView;
    TextView titleView;

    private BillerListAdapter adapter;
    private ChooseBillerViewModel viewModel;

    String selectedBillerCode;

    /**
     * Targets the ChooseBillerActivity_ subclass, because that subclass is what reads
     * EXTRA_SELECTED_BILLER back into selectedBillerCode.
     */
    public static Intent createIntent(final Context context, final String selectedBillerCode) {
        final Intent intent = new Intent(context, ChooseBillerActivity_.class);
        intent.putExtra("EXTRA_SELECTED_BILLER", selectedBillerCode);
        return intent;
    }

    /**
     * The order matters: the view model must exist before the full list is shown, and the adapter
     * must exist before both showBillers and refreshSession use it.
     */
    @Override protected void initViews() {
        crashConfig();
        installCrashHandler();
        addOverlayView();
        onSingleTypeAvailable();
        refreshSession();
    }

    private void installCrashHandler() {
        // Gets the view model through viewModelFactory and subscribes to its search results for
        // this activity's lifecycle.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                     .get(ChooseBillerViewModel.class);
        viewModel.getBillerResults().observe(this, items -> handleBillersResource(items));
    }

    /**
     * Shows the progress view only while loading and replaces the list only on success, so any
     * other state just hides the progress view and keeps the current rows.
     */
    private void handleBillersResource(final Resource<List<BillerPresentationModel>> items) {
        progressView.setVisibility(items.isLoading() ? View.VISIBLE : View.GONE);
        if (items.isSuccess()) {
            showBillers(items.getData());
        }
    }

    private void crashConfig() {
        ToolbarSetup.setupCommonActionBarWithTitle(this, actionBar, getString(R.string.bill_payment_choose_biller));
    }

    private void addOverlayView() {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        // Auto-measure lets the list size itself to its content.
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);

        adapter = new BillerListAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((biller, position) -> {
            navigateToPreLoginError(biller, position);
        });
    }

    /**
     * Sends back only the biller id, under the same extra key used by createIntent, and does not
     * use position.
     */
    private void navigateToPreLoginError(final BillerPresentationModel biller, final int position) {
        final Intent intent = new Intent();
        intent.putExtra("EXTRA_SELECTED_BILLER", biller.getId());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shows the unfiltered list straight from the view model before any search result arrives.
     */
    private void onSingleTypeAvailable() {
        stopLogoutService();
    }

    private void refreshSession() {
        // With no preselected id the adapter keeps a null selection and no check is drawn.
        if (selectedBillerCode != null) {
            adapter.setSelectedBillerId(selectedBillerCode);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Positive search action: removes the list's bottom margin while search is open.
     */
    private void clearCachedData() {
        setListTopMargin(true);
    }

    /**
     * Negative search action: restores the bottom margin, shows the full unfiltered list again and
     * returns false.
     */
    private boolean registerLogoutReceiver() {
        setListTopMargin(false);
        return stopLogoutService();
    }

    /**
     * Changes only the bottom margin: 0 in search mode, and spacing_bigger_half otherwise.
     */
    private void setListTopMargin(boolean searchMode) {
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, searchMode ? 0 : (int) getResources().getDimension(R.dimen.spacing_bigger_half));
        recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Also serves as the search query listener. Each call resets the list to all billers from
     * getBillers and returns false.
     */
    private boolean stopLogoutService() {
        showBillers(viewModel.getBillers());
        return false;
    }

    private void showBillers(final List<BillerPresentationModel> billers) {
        // The empty view is shown when ValueUtils.isNotEmpty reports false for the list, for
        // example when a search matches nothing.
        emptyView.setVisibility(ValueUtils.isNotEmpty(billers) ? View.GONE : View.VISIBLE);
        adapter.setBillers(billers);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_account_groups, menu);
        setupSearchView(menu.findItem(R.id.action_search));
        return true;
    }

    /**
     * Wires the search item: text typed goes to viewModel.search, and open and close go to
     * clearCachedData and registerLogoutReceiver.
     */
    private void setupSearchView(final MenuItem menuItem) {
        final SearchViewController searchController = new SearchViewController(this, menuItem);
        searchController.apply(TextFieldConfig.builder()
                                              .setHint(getString(R.string.biller_chooser_search_hint))
                                              .setInputType(ContextCompat.getColor(this, R.color.white))
                                              .setAnchorView(titleView)
                                              .setOnPositiveAction(this::clearCachedData)
                                              .setOnNegativeAction(this::registerLogoutReceiver)
                                              .setQueryListener(this::stopLogoutService)
                                              .setCallback(viewModel::search)
                                              .build());
    }
}

/*
 * Shows a searchable list of branches for one counterparty bank and returns the chosen branch to
 * the caller. initViews reads the bank id from the launching Intent, sets up the toolbar and
 * RecyclerView, and requests the branches through CardRepository.fetchCardDetails. The loaded list
 * is kept in banksBranches and handed to a SearchFilter. Text typed in the search menu goes to
 * SearchFilter.setQuery, and filtered results come back through the observer registered in
 * installCrashHandler. Tapping a row ends the activity with RESULT_OK and a SimpleItemModel
 * holding the branch id and name.
 */
package com.mobile.banking.core.ui.payments.banksBranch;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.branchSelection.BranchList;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.branchSelection.BranchList.Branch;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.branchSelection.SelectedBranchState;
import com.mobile.banking.core.data.repository.CardRepository;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.components.CommonActionBar;
import com.mobile.banking.core.util.components.SearchFilter;
import com.mobile.banking.core.util.data.SimpleItemModel;
import com.mobile.banking.core.util.ext.ToolbarSetup;
import com.mobile.banking.core.util.text.SearchViewController;
import com.mobile.banking.core.util.text.TextFieldConfig;

import java.util.List;

import javax.inject.Inject;

public class ChooseBanksBranchActivity extends BaseActivity implements BaseBankListAdapter.OnItemSelectedListener<Branch> {

    /**
     * These view fields are not bound in this class. They must be set before initViews runs, which
     * ChooseBanksBranchActivity_ does in onViewChanged.
     */
    CommonActionBar actionBar;
    TextView noResultsText;
    RecyclerView banksRecyclerView;
    RelativeLayout progressView;
    View errorsLayout;

    @Inject
    SelectedBranchState banksRepository;
    @Inject
    CardRepository intentHelper;
    @Inject
    AddressFormatter utilHelper;

    /**
     * Filters the loaded branches with the matcher from crashConfig. Its results reach
     * handleResource.
     */
    private SearchFilter<Branch> searchAdapter;
    /**
     * The full, unfiltered list from the last successful load. It is null until then and is
     * redrawn whenever the search view fires its query or negative-action callback.
     */
    private List<Branch> banksBranches;
    /**
     * Taken from the COUNTERPARTY_BANK_ID extra. It is null when the extra is absent and is passed
     * on unchanged to fetchCardDetails.
     */
    private String counterpartyBankId;

    /**
     * Order matters here: the SearchFilter must exist before a load calls setItems on it, and
     * counterpartyBankId must be read before registerLogoutReceiver passes it to the request.
     */
    @Override
    protected void initViews() {
        installCrashHandler();
        onSingleTypeAvailable();
        refreshSession();
        clearCachedData();
        registerLogoutReceiver();
        addOverlayView();
    }

    @Override
    public void onItemSelected(Branch item, int position) {
        SimpleItemModel simpleItemModel = SimpleItemModel.builder().withItemId(item.getId()).withItemName(item.getName()).build();
        // The caller finds the result under the BANKS_BRANCH_ITEM key, and finish() closes the
        // screen right after.
        setResult(Activity.RESULT_OK, new Intent().putExtra("BANKS_BRANCH_ITEM", simpleItemModel));
        finish();
    }

    private void installCrashHandler() {
        searchAdapter = new SearchFilter<>(crashConfig(), getDataComponent());
        searchAdapter.getResults().observe(this, listResource -> handleResource(listResource));
    }

    /**
     * The spinner follows the loading flag. Only a successful result replaces the rows, so any
     * other state leaves the current list on screen.
     */
    private void handleResource(Resource<List<Branch>> listResource) {
        setProgressVisible(listResource.isLoading());
        if (listResource.isSuccess()) {
            showBanksBranches(listResource.getData());
        }
    }

    /**
     * Because && binds tighter than ||, the null check guards only the address clause. A branch
     * without an address can still match on its code or name, and format is never called with
     * null.
     */
    private boolean matchesQuery(Branch branch, String query) {
        return SearchFilter.startsWithAnyWord(branch.getCode(), query)
                || SearchFilter.startsWithAnyWord(branch.getName(), query)
                || branch.getAddress() != null && SearchFilter.startsWithAnyWord(utilHelper.format(branch.getAddress()), query);
    }

    private SearchFilter.Matcher<Branch> crashConfig() {
        return (item, quary) -> matchesQuery(item, quary);
    }

    private void addOverlayView() {
        // This text belongs to the errors layout that showBanksBranches reveals for a null or
        // empty list.
        noResultsText.setText(getString(R.string.choose_banks_branch_no_results));
    }

    private void onSingleTypeAvailable() {
        counterpartyBankId = getIntent().getStringExtra("COUNTERPARTY_BANK_ID");
    }

    private void refreshSession() {
        ToolbarSetup.setupCommonActionBarWithTitle(this, actionBar, getString(R.string.choose_banks_branch));
    }

    private void clearCachedData() {
        banksRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        banksRecyclerView.setLayoutManager(layoutManager);
    }

    private void registerLogoutReceiver() {
        // The spinner is shown before the request and hidden in showBanksBranches once the list
        // arrives.
        setProgressVisible(true);
        getDataComponent().subscribe(intentHelper.fetchCardDetails(banksRepository, application.getSessionRepository(), true, counterpartyBankId),
                branchList -> this.onBanksBranchesLoaded(branchList));
    }

    private void onBanksBranchesLoaded(BranchList branchList) {
        // Keeping the full list lets startLogoutWatch restore it after filtering. If getBranches
        // returns null, the error layout is shown.
        banksBranches = branchList.getBranches();
        searchAdapter.setItems(banksBranches);
        showBanksBranches(banksBranches);
    }

    private void setProgressVisible(boolean visible) {
        progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showBanksBranches(List<Branch> banksBranches) {
        // Three cases. A null list shows only the error layout and keeps whatever adapter was set
        // before. An empty list clears the rows and shows the error layout. Otherwise the rows are
        // shown and the error layout is hidden. The spinner is hidden in every case.
        if (banksBranches == null) {
            showErrorsLayout();
        } else if (banksBranches.size() == 0) {
            setupAdapter(banksBranches);
            showErrorsLayout();
        } else {
            setupAdapter(banksBranches);
            errorsLayout.setVisibility(View.GONE);
        }
        setProgressVisible(false);
    }

    private void showErrorsLayout() {
        errorsLayout.setVisibility(View.VISIBLE);
    }

    private void setupAdapter(List<Branch> banksBranches) {
        // A new adapter is built on each call, labelled by branch name, with this activity as its
        // OnItemSelectedListener.
        BaseBankListAdapter adapter = new BaseBankListAdapter<Branch>(banksBranches, this) {
            @Override
            protected String getItemText(Branch item) {
                return item.getName();
            }
        };
        banksRecyclerView.setAdapter(adapter);
        banksRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Called from ChooseBanksBranchActivity_.onCreateOptionsMenu. Typed text reaches
     * searchAdapter.setQuery and returns filtered through handleResource. The other two callbacks
     * redraw the full banksBranches list.
     */
    void setupSearchMenu(MenuItem searchItem) {
        new SearchViewController(this, searchItem).apply(TextFieldConfig.builder()
                .setHint(getString(R.string.counterparty_bank_branch_searching_hint))
                .setInputType(Integer.valueOf(ContextCompat.getColor(this, R.color.white)))
                .setAnchorView(actionBar.getToolbarTitleTextView())
                .setQueryListener(() -> this.startLogoutWatch())
                .setOnNegativeAction(() -> this.startLogoutWatch())
                .setCallback(searchAdapter::setQuery)
                .build());
    }

    /**
     * Before the first load banksBranches is null, so this shows the error layout. The false
     * result is handed back to the search view's callback.
     */
    private boolean startLogoutWatch() {
        showBanksBranches(banksBranches);
        return false;
    }
}

/*
 * Shows the profile's accounts in a list where several can be checked, lets a search narrow the
 * list, and returns the checked ids. initViews runs a fixed chain: toolbar, layout manager, the
 * filtered and optionally sorted list with its adapter, a SearchFilter over that list, and
 * pre-checking the ids passed in. The adapter, the full list and the filter are shared by the
 * search callbacks and the selection UI methods. Those methods switch the toolbar title, toggle
 * text and button container between none, some and all checked. Search results re-render the
 * adapter, and ending the search restores the full list.
 */
package com.mobile.banking.core.ui.accounts.chooseAccounts;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.config.AppSettings;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.util.AccountViewRules;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.components.SearchFilter;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.ext.ToolbarSetup;
import com.mobile.banking.core.util.text.SearchViewController;
import com.mobile.banking.core.util.text.TextFieldConfig;
import com.mobile.banking.core.util.views.ClickGuard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Lets the user select several accounts.
 *
 * The optional activeAccounts extra filters the shown accounts by their state.
 * Returns the selected account ids via EXTRA_ACCOUNT_LIST in setResult.
 */
@SuppressLint("Registered")
public class ChooseSelectableAccountActivity extends BaseActivity {

    // ── Views ─────────────────────────────────────────────────────────────
    Toolbar toolbar;
    /**
     * The view fields are package-visible because the generated subclass assigns them in
     * onViewChanged.
     */
    RelativeLayout buttonContainer;
    RecyclerView recyclerView;
    TextView toggleSelection;
    TextView toolbarTitle;
    View emptyView;
    RelativeLayout progressView;

    // ── Injected dependencies ─────────────────────────────────────────────
    @Inject ProfileStore accountService;
    /**
     * Used both for display in the adapter and for matching queries against the formatted number.
     */
    @Inject StringConverter accountNumberFormatter;
    /**
     * Only isAccountSortingEnabled is read; it decides whether the list is sorted by number.
     */
    @Inject AppSettings settings;
    /**
     * Supplies the search text appearance in setupSearch.
     */
    @Inject Navigator userSession;

    // ── Intent extras ─────────────────────────────────────────────────────
    ArrayList<String> accountList;
    /**
     * Null when the caller used createIntent; the list then falls back to
     * AccountViewRules.isVisible instead of isStateChanged.
     */
    Boolean activeAccounts;

    // ── Search and selection ──────────────────────────────────────────────
    private SearchViewController searchHelper;
    /**
     * Holds the matcher and the full account list; its results drive the adapter while a query is
     * active.
     */
    private SearchFilter<StartupData.Account> filterableList;
    /**
     * Follows the last selection UI shown; the UI methods overwrite it, so the toggle flips from
     * the actual count rather than from the previous tap alone.
     */
    private boolean allSelected;
    /**
     * Assigned in onCreateOptionsMenu; the selection UI methods use it, so they must not run
     * before the menu exists.
     */
    MenuItem searchMenuItem;

    // ── State ─────────────────────────────────────────────────────────────
    private ArrayList<StartupData.Account> accounts;
    /**
     * Created once in registerLogoutReceiver; search results and restoreFullList replace its rows
     * through updateAccounts.
     */
    private ChooseAccountsAdapter adapter;

    /**
     * Targets the generated subclass, which binds the views and reads these extras. A Boolean
     * argument picks the Serializable overload of putExtra, so a null flag is stored and reads
     * back as null.
     */
    public static Intent createIntentWithActiveFlag(Context context, ArrayList<String> accountIdList, Boolean isActiveAccounts) {
        Intent intent = new Intent(context, ChooseSelectableAccountActivity_.class);
        intent.putStringArrayListExtra("EXTRA_ACCOUNT_LIST", accountIdList);
        intent.putExtra("activeAccounts", isActiveAccounts);
        return intent;
    }

    /**
     * Leaves activeAccounts unset, so it stays null and the isVisible rule applies.
     */
    public static Intent createIntent(Context context, ArrayList<String> accountIdList) {
        Intent intent = new Intent(context, ChooseSelectableAccountActivity_.class);
        intent.putStringArrayListExtra("EXTRA_ACCOUNT_LIST", accountIdList);
        return intent;
    }

    @Override
    protected void initViews() {
        // The order matters: registerLogoutReceiver builds the accounts list that addOverlayView
        // hands to the filter and the adapter that startLogoutWatch pre-checks.
        refreshSession();
        clearCachedData();
        registerLogoutReceiver();
        addOverlayView();
        startLogoutWatch();
    }

    private void addOverlayView() {
        // Runs after registerLogoutReceiver, so setItems gets the built list rather than null.
        filterableList = new SearchFilter<>(onSingleTypeAvailable(), getDataComponent());
        filterableList.setItems(accounts);
        filterableList.getResults().observe(this, resource -> handleResource(resource));
    }

    private void handleResource(Resource<List<StartupData.Account>> resource) {
        // Any state other than loading hides the spinner; only success replaces the rows, so after
        // a failure the previous rows stay.
        progressView.setVisibility(resource.isLoading() ? View.VISIBLE : View.GONE);
        if (resource.isSuccess()) showAccounts(resource.getData());
    }

    private SearchFilter.Matcher<StartupData.Account> onSingleTypeAvailable() {
        return (account, query) -> matchesQuery(account, query);
    }

    /**
     * An account matches if any check passes. If the formatter gave "1234 5678" for number
     * "12345678", the query "56" would match the formatted text, while "45" would match only the
     * raw number.
     */
    private boolean matchesQuery(StartupData.Account account, String query) {
        String formattedNumber = accountNumberFormatter.format(account.getNumber());
        return SearchFilter.startsWithAnyWord(account.getDisplayName(), query)
                || SearchFilter.startsWithAnyWord(formattedNumber, query)
                || SearchFilter.startsWithAnyWord(account.getNumber(), query)
                || formattedNumber.contains(query)
                || account.getNumber().contains(query.toLowerCase());
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, so the search item's visibility follows the current
        // selection count.
        updateSelectionState();
        return super.onPrepareOptionsMenu(menu);
    }

    private void refreshSession() {
        ToolbarSetup.setupToolbar(this, toolbar);
    }

    private void clearCachedData() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    private void registerLogoutReceiver() {
        // Filters synchronously with blockingGet on the calling thread. The result is a new
        // ArrayList, so later sorting or filtering never touches the profile's own list.
        accounts = (ArrayList<StartupData.Account>) Observable.fromIterable(stopLogoutService())
                .filter((Predicate<StartupData.Account>) this::onItemClick)
                .toList()
                .map((Function<List, ArrayList>) ArrayList::new)
                .blockingGet();
        adapter = new ChooseAccountsAdapter(accounts, accountNumberFormatter);
        recyclerView.setAdapter(adapter);
        recyclerView.getAdapter().notifyDataSetChanged();
        // A row tap re-evaluates the toolbar and toggle through updateSelectionState.
        adapter.setOnItemClickListener(this::navigateToPreLoginError);
    }

    private void navigateToPreLoginError(StartupData.Account data, int position) {
        updateSelectionState();
    }

    private ArrayList<StartupData.Account> stopLogoutService() {
        // When sorting is on, a copy is sorted so the profile's stored order stays as it is; when
        // it is off, the profile's list goes in as is and the Rx step copies it.
        if (settings.isAccountSortingEnabled()) {
            return onTypesLoaded(new ArrayList<>(accountService.getProfileData().getPortfolio().getAccounts()));
        } else {
            return accountService.getProfileData().getPortfolio().getAccounts();
        }
    }

    private boolean onItemClick(StartupData.Account data) {
        // With the extra present, AccountViewRules.isStateChanged decides using that flag; without
        // it, isVisible decides.
        if (activeAccounts != null) {
            return AccountViewRules.isStateChanged(activeAccounts, data);
        }
        return AccountViewRules.isVisible(data);
    }

    private ArrayList<StartupData.Account> onTypesLoaded(ArrayList<StartupData.Account> allTypes) {
        // Sorts in place; null or empty input is returned unchanged.
        if (allTypes != null && allTypes.size() > 0)
            Collections.sort(allTypes, (o1, o2) -> compareAccounts(o1, o2));
        return allTypes;
    }

    private static int compareAccounts(StartupData.Account o1, StartupData.Account o2) {
        // Compares the number strings lexicographically, so "10" sorts before "9". Null numbers go
        // last: (null, "5") gives 1, ("5", null) gives -1, and (null, null) gives 0.
        if (o1.getNumber() != null && o2.getNumber() != null) {
            return o1.getNumber().compareTo(o2.getNumber());
        }
        if (o1.getNumber() == null) return o2.getNumber() == null ? 0 : 1;
        return -1;
    }

    private void startLogoutWatch() {
        // Each id from EXTRA_ACCOUNT_LIST is passed to selectAccount, then the list is refreshed
        // once; with no extra nothing is pre-checked. The toolbar reflects the checks once
        // onPrepareOptionsMenu calls updateSelectionState.
        if (accountList != null) {
            for (String acc : accountList) {
                adapter.selectAccount(acc);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Bound to the toggleSelection text in the generated subclass; flips between checking every
     * row and none, then redraws the toolbar to match.
     */
    protected void installCrashHandler() {
        allSelected = !allSelected;
        adapter.setAllSelected(allSelected);
        if (allSelected) {
            setAllSelectedUi();
        } else {
            resetSelectionUi();
        }
    }

    private void updateSelectionState() {
        // With 5 rows: 0 checked resets, 5 checked shows deselect all, and 3 checked shows the
        // count with select all. An empty list with nothing checked takes the first branch.
        if (adapter.getSelectedCount() == 0) {
            resetSelectionUi();
        } else if (adapter.getSelectedCount() == adapter.getItemCount()) {
            setAllSelectedUi();
        } else {
            setSomeSelectedUi();
        }
    }

    private void resetSelectionUi() {
        allSelected = false;
        setButtonContainerVisible(false);
        toggleSelection.setText(getString(R.string.account_operations_filters_select_all));
        toggleSelection.setVisibility(View.GONE);
        buttonContainer.setVisibility(View.GONE);
        // The search item and its long click are restored only while the search view is collapsed.
        if (!searchHelper.isExpanded()) {
            searchMenuItem.setVisible(true);
            attachSearchLongClick(this);
        }
        toolbarTitle.setText(getString(R.string.filter_choose_account_title));
    }

    private void setAllSelectedUi() {
        allSelected = true;
        toggleSelection.setText(getString(R.string.account_operations_filters_deselect_all));
        setButtonContainerVisible(true);
        // While search is open the toggle stays hidden, matching hideToggleButton;
        // onSearchCollapsed runs updateSelectionState again after collapsing.
        if (!searchHelper.isExpanded()) {
            toggleSelection.setVisibility(View.VISIBLE);
            searchMenuItem.setVisible(false);
        }
        // The count is turned into a string before formatting, so 3 checked rows put "3" into the
        // title's placeholder.
        toolbarTitle.setText(String.format(Locale.ENGLISH,
                getString(R.string.account_groups_selected), String.valueOf(adapter.getSelectedCount())));
    }

    private void setSomeSelectedUi() {
        allSelected = false;
        toggleSelection.setText(getString(R.string.account_operations_filters_select_all));
        setButtonContainerVisible(true);
        if (!searchHelper.isExpanded()) {
            toggleSelection.setVisibility(View.VISIBLE);
            searchMenuItem.setVisible(false);
        }
        toolbarTitle.setText(String.format(Locale.ENGLISH,
                getString(R.string.account_groups_selected), String.valueOf(adapter.getSelectedCount())));
    }

    private void setButtonContainerVisible(boolean visible) {
        buttonContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void crashConfig() {
        // When ClickGuard.isBlocked() returns true the tap is ignored and the screen stays open.
        if (ClickGuard.isBlocked()) return;
        Intent returnIntent = new Intent();
        // The result uses the same extra key as the input, so a caller can pass the returned list
        // straight back into createIntent.
        returnIntent.putStringArrayListExtra("EXTRA_ACCOUNT_LIST", adapter.getSelectedIds());
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    void setupSearch(MenuItem searchMenuItem) {
        // filterableList must already exist: the bound reference filterableList::setQuery below
        // evaluates the field when the config is built and throws NullPointerException if it is
        // null, so initViews must run before the options menu is created.
        searchHelper = new SearchViewController(this, searchMenuItem);
        searchHelper.apply(TextFieldConfig.builder()
                .setHint(getString(R.string.all_search_hint))
                .setFilters(userSession.getUiSettings().getSearchTextAppearance())
                .setInputType(Integer.valueOf(ContextCompat.getColor(this, R.color.search_query_color)))
                .setAnchorView(toolbarTitle)
                .setOnPositiveAction(this::hideToggleButton)
                .setQueryListener(this::onSearchCollapsed)
                .setOnNegativeAction(this::restoreFullList)
                .setCallback((SearchViewController.QueryChangeListener) filterableList::setQuery)
                .build());
    }

    private boolean onSearchCollapsed() {
        // Collapsing the search shows the full list again, then restores the selection UI that
        // was hidden while it was expanded.
        boolean result = restoreFullList();
        updateSelectionState();
        return result;
    }

    private void hideToggleButton() {
        toggleSelection.setVisibility(View.GONE);
    }

    private boolean restoreFullList() {
        // Shows the unfiltered list kept in accounts, bypassing SearchFilter.
        showAccounts(accounts);
        return false;
    }

    /** Renders the supplied accounts into the adapter and toggles the empty view. */
    private void showAccounts(List<StartupData.Account> data) {
        adapter.updateAccounts(data);
        // The empty view is shown exactly when ValueUtils.isNotEmpty(data) is false.
        emptyView.setVisibility(ValueUtils.isNotEmpty(data) ? View.GONE : View.VISIBLE);
    }
}

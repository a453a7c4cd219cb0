/*
 * Shows the signed-in profile's accounts in a list with live search, a separate filter screen,
 * pull-to-refresh and an options menu. The profile's portfolio accounts are sorted by number when
 * grouping is enabled, reduced to the enabled ones and kept in accounts, which feeds both the
 * adapter and searchHelper. Filter-screen results go into filterParams and are pushed through
 * filterParamsSubject to applyFilters, which filters on an io thread and hands the list to
 * showAccounts on the main thread. Search text reaches showAccounts through searchHelper's
 * observed results. filterParams is read by every predicate at test time and is kept across
 * recreation through the saved-state bundle.
 */
package com.mobile.banking.core.ui.home.fragments;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.repository.ServicesRepository;
import com.mobile.banking.core.data.model.servicesModel.e.b.AccountBalances;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.Account;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesCache;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.config.AppSettings;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.ui.accounts.adapter.AccountsAdapter;
import com.mobile.banking.core.ui.accounts.operations.AccountHistoryActivity;
import com.mobile.banking.core.ui.components.NoAccessLayout;
import com.mobile.banking.core.ui.filter.accounts.AccountsFilterActivity;
import com.mobile.banking.core.ui.filter.accounts.model.AccountFilterParams;
import com.mobile.banking.core.ui.filter.accounts.model.ItemGroup;
import com.mobile.banking.core.util.AccountViewRules;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.ButterKnifeBaseFragment;
import com.mobile.banking.core.util.base.CrashlyticsLogger;
import com.mobile.banking.core.util.text.SearchViewController;
import com.mobile.banking.core.util.text.TextFieldConfig;
import com.mobile.banking.core.util.components.SearchFilter;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.views.PullToRefreshLayout;
import com.mobile.banking.core.util.views.SafeClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Is the pull-to-refresh listener itself, so onRefresh re-fetches balances.
 */
public class AccountsListFragment extends ButterKnifeBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Current filter state. It starts with showAll true and no groups or search term, is replaced
     * as a whole on every change, and is the value read by all group, type and search predicates.
     */
    private AccountFilterParams filterParams = AccountFilterParams.builder()
            .showAll(true)
            .build();
    /**
     * Carries new filter params to applyFilters once subscribeFilterParams has subscribed. Values
     * pushed before that subscription are not delivered.
     */
    private final io.reactivex.subjects.PublishSubject<AccountFilterParams> filterParamsSubject = io.reactivex.subjects.PublishSubject.create();
    private io.reactivex.disposables.Disposable filterDisposable;
    private io.reactivex.disposables.Disposable menuDisposable;
    private io.reactivex.disposables.Disposable applyFiltersDisposable;
    /**
     * Set by requestReload and cleared only after a reload has actually run in reloadIfPending.
     */
    private boolean refreshPending = false;
    private TextView toolbarTitle;

    private SearchFilter<Account> searchHelper;

    @BindView(R.id.accountsView)
    LinearLayout accountsView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.clearFiltersContainer) View clearFiltersContainer;
    @BindView(R.id.noFilteredAccountsContainer) View noFilteredAccountsContainer;
    @BindView(R.id.noLiveSearchedAccountsContainer) View noLiveSearchedAccountsContainer;
    @BindView(R.id.noAccessLayout) NoAccessLayout noAccessLayout;
    @BindView(R.id.pullToRefreshLayout) PullToRefreshLayout pullToRefreshLayout;
    private AccountsAdapter adapter;
    /**
     * These are static, so the keywords loaded by the last instance's setupViews are shared by all
     * instances. matchesFeatureKeyword needs them loaded before any search runs.
     */
    private static String overdraftKeyword;
    private static String creditKeyword;
    private static String limitKeyword;
    /**
     * Enabled accounts currently backing the screen. refreshFilteredList replaces it, and filtered
     * results are passed to the adapter as new lists, so this full list stays unfiltered.
     */
    private ArrayList<Account> accounts = new ArrayList<>();

    @Inject ServicesRepository dataManager;
    @Inject ProfileStore accountsService;
    @Inject PaymentsRepository paymentsRequests;
    @Inject PaymentsTypesCache paymentsTypesService;
    @Inject ValueFormatter amountFormatter;
    @Inject StringConverter textNormalizer;
    @Inject AppSettings featureToggles;
    @Inject Navigator regexPatterns;

    @Override
    protected int getLayoutResId() {
        return R.layout.accounts_list_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved filter is put back before the base onCreate runs, so later setup already sees
        // it.
        restoreFilterParams(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    private void restoreFilterParams(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        // Same key that onSaveInstanceState writes.
        filterParams = savedInstanceState.getParcelable("FILTERS_PARAMS");
    }

    @Override
    protected void setupViews() {
        // Keywords are loaded first because search matching reads them. Binding the toolbar title
        // also enables the options menu.
        loadKeywords();
        bindToolbarTitle();
        setupRecyclerView();
        setRefreshListener();
        setClearFiltersListener();
    }

    private void setClearFiltersListener() {
        clearFiltersContainer.setOnClickListener((SafeClickListener) this::clearFilters);
    }

    private void loadKeywords() {
        overdraftKeyword = getString(R.string.accounts_filters_overdraft_keyword);
        creditKeyword = getString(R.string.accounts_filters_credit_keyword);
        limitKeyword = getString(R.string.accounts_filters_limit_keyword);
    }

    private void setRefreshListener() {
        pullToRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Without profile data nothing is loaded: accounts stays empty, and no adapter,
        // searchHelper or filter subscription is created.
        if (accountsService.getProfileData() != null) {
            refreshAccounts();

            if (adapter != null) adapter.notifyDataSetChanged();

            setAccountClickListener(accounts);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 333 is the request code used by openFilterScreen.
        if (requestCode == 333) {
            if (resultCode == Activity.RESULT_OK) {
                AccountFilterParams filterParams = Objects.requireNonNull(data.getExtras()).getParcelable("EXTRA_ACCOUNT_FILTER_PARAMS");
                timber.log.Timber.d("RESULT OK " + getClass().getName() + " " + Objects.requireNonNull(filterParams).toString());
                // Merges the result. The search term stays the one already typed here, while
                // showAll and groups come from the filter screen.
                this.filterParams = AccountFilterParams.builder()
                        .searchTerm(this.filterParams.getSearchTerm())
                        .showAll(filterParams.isShowAll())
                        .groups(filterParams.getGroups())
                        .build();
                // Triggers applyFilters through the subscription. The clear-filters control is
                // then shown so the user can undo the filter.
                filterParamsSubject.onNext(this.filterParams);
                clearFiltersContainer.setVisibility(View.VISIBLE);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                timber.log.Timber.d("RESULT CANCELED %s", getClass().getName());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Any of these disposables can still be null if no profile data existed, no filter ran or
        // the options menu was never created.
        if (filterDisposable != null) {
            filterDisposable.dispose();
        }
        if (applyFiltersDisposable != null) {
            applyFiltersDisposable.dispose();
        }
        if (menuDisposable != null) {
            menuDisposable.dispose();
        }
        super.onDestroyView();
    }

    private void openHistory() {
        startActivity(AccountHistoryActivity.createIntent(getActivity()));
    }

    private void openFilterScreen() {
        startActivityForResult(AccountsFilterActivity.createIntent(getContext(), filterParams), 333);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_accounts_list, menu);
        setupMenu(menu);
        setupSearch(menu.findItem(R.id.action_search));
        super.onCreateOptionsMenu(menu, inflater);
    }

    private io.reactivex.functions.Predicate<Account> createFlaggedFilter() {
        return account -> isFlagged(account);
    }

    /**
     * True only when the account, its actions and the viewHistory flag are all present and the
     * flag is true. Any missing part counts as not flagged.
     */
    private static boolean isFlagged(Account account) throws Exception {
        if (account != null && account.getActions() != null && account.getActions().getViewHistory() != null)
            return account.getActions().getViewHistory();

        return false;
    }

    private boolean clearItemGroups() {
        // Rebuilds the params from showAll and groups only, so the search term drops to the
        // builder default. The list is then re-filtered through the subject. Both search-view
        // callbacks in setupSearch use this.
        filterParams = AccountFilterParams.builder()
                .showAll(filterParams.isShowAll())
                .groups(filterParams.getGroups())
                .build();
        filterParamsSubject.onNext(filterParams);
        return false;
    }

    private void applySearchText(String query) {
        // Stores the query in filterParams, so later applyFilters runs see it, and hands the query
        // to searchHelper, whose results are observed in initSearch.
        filterParams = AccountFilterParams.builder()
                .searchTerm(query)
                .groups(filterParams.getGroups())
                .showAll(filterParams.isShowAll())
                .build();
        searchHelper.setQuery(query);
    }

    /**
     * Resets showAll to true and groups to the builder default and keeps the search term, with null turned
     * into "". Null checks are needed because views and searchHelper may not be set up yet.
     */
    public void clearFilters() {
        String searchTerm = filterParams.getSearchTerm() == null ? "" : filterParams.getSearchTerm();
        filterParams = AccountFilterParams.builder().searchTerm(searchTerm).showAll(true).build();

        if (clearFiltersContainer != null)
            clearFiltersContainer.setVisibility(View.GONE);

        // Nothing is pushed to filterParamsSubject here. The list is refreshed only through
        // searchHelper re-running the kept query with the reset params.
        if (searchHelper != null) {
            searchHelper.setQuery(searchTerm);
        }
    }

    private void refreshAccounts() {
        // The order matters. accounts must be filled before searchHelper and the adapter take it,
        // and the subject is subscribed last so filtering runs against the new list.
        refreshFilteredList();
        initSearch();
        setupAdapter(accounts);
        subscribeFilterParams();
    }

    private void initSearch() {
        searchHelper = new SearchFilter<>(
                createSearchMatcher(),
                getBaseActivity().getDataComponent()
        );
        searchHelper.setItems(accounts);
        // Every search result, loading state included, goes to onAccountsLoaded while this
        // fragment is active as a lifecycle owner.
        searchHelper.getResults().observe(this, (Resource<List<Account>> data) -> {
            onAccountsLoaded(data);
        });
    }

    private void onAccountsLoaded(Resource<List<Account>> data) {
        if (data != null) {
            // The refresh spinner follows the resource's loading flag. Only successful results
            // change the list.
            pullToRefreshLayout.setRefreshing(data.isLoading());

            if (data.isSuccess()){
                showAccounts(data.getData());
            }
        }
    }

    private SearchFilter.Matcher<Account> createSearchMatcher() {
        return (Account item, String query) -> matchesSearch(item, query);
    }

    private boolean matchesSearch(Account account, String query) {
        // A lower-cased copy of the query is used by the keyword, amount, name and contains
        // checks. The starts-with checks get the raw query.
        final String searchInUppercase = query.toLowerCase();

        try {
            boolean matchesPrimarySearchCriteria = false, matchesSecondarySearchCriteria = false;
            // The account must first pass the current group and type filters. Otherwise the text
            // checks are skipped and it never matches.
            matchesPrimarySearchCriteria = createItemGroupFilter().test(account) && createTypeFilter().test(account);

            if (matchesPrimarySearchCriteria) {
                // Any one text check is enough. The fields are tested by word start, then
                // formatted balances, feature keywords, the credit limit value, the account number
                // and finally a case-insensitive contains on the additional number.
                matchesSecondarySearchCriteria =
                        SearchFilter.startsWithAnyWord(account.getAdditionalNumber(), query) ||
                                SearchFilter.startsWithAnyWord(account.getCurrency(), query) ||
                                SearchFilter.startsWithAnyWord(account.getDisplayName(), query) ||
                                SearchFilter.startsWithAnyWord(account.getStatus(), query) ||
                                SearchFilter.startsWithAnyWord(account.getCompanyId(), query) ||
                                SearchFilter.startsWithAnyWord(account.getTypeName(), query) ||
                                matchesRelatedNames(account, query) ||
                                matchesFeatureKeyword(account, searchInUppercase) ||
                                matchesAmount(account, searchInUppercase) ||
                                matchesName(account, searchInUppercase) ||
                                SearchFilter.containsIgnoreCase(account.getAdditionalNumber(), searchInUppercase);
            }

            return matchesPrimarySearchCriteria && matchesSecondarySearchCriteria;
        } catch (final Exception e) {
            CrashlyticsLogger.logError(e);
            return false;
        }
    }

    private boolean matchesName(Account account, String query) {
        // Example: the query "12 34" becomes "1234" for the raw number check. The formatted number
        // is checked against the query as typed.
        return (account.getNumber().contains(query.replaceAll("\\s+", "")) ||
                textNormalizer.format(account.getNumber()).contains(query));
    }

    private boolean matchesRelatedNames(Account item, String query) {
        // Compares the query with the booking and available balances formatted in the account
        // currency, with spaces removed. A leading minus is ignored unless the query has one.
        return startsWithIgnoringSign(formatAmount(item.getBookingBalance().getValue(),
                item.getCurrency()), query) ||
                startsWithIgnoringSign(formatAmount(item.getAvailableBalance()
                                .getValue(),
                        item.getCurrency()), query);

    }

    private boolean matchesFeatureKeyword(Account item, String query) {
        // An account with a granted credit limit above zero matches when the overdraft keyword
        // starts with the query. Otherwise the account matches only if the credit or limit keyword
        // starts with the query.
        if (!(item.getCreditLimit() != null && item.getCreditLimit().getGranted().getValue().compareTo(BigDecimal.ZERO) > 0 &&
                overdraftKeyword.toLowerCase().startsWith(query))) {
            return creditKeyword.toLowerCase().startsWith(query) || limitKeyword.toLowerCase().startsWith(query);
        }
         return true;
    }

    private boolean matchesAmount(Account item, String query) {
        if (item.getCreditLimit() != null) {
            // Uses the plain BigDecimal text of the granted limit, so "5000" matches the query
            // "50". Accounts without a credit limit never match here.
            return startsWithIgnoringSign(item.getCreditLimit().getGranted().getValue().toString(), query);
        }
        return false;
    }

    private void refreshFilteredList() {
        // Without accounts access, accounts keeps its previous contents. showAccounts then shows
        // the no-access layout.
        if (hasAccountsAccess()) {
            ArrayList<Account> accountsSource = getAccountsSource();

            // Runs synchronously through blockingGet and keeps only accounts that AccountViewRules
            // reports as enabled, collected into a new ArrayList.
            accounts = (ArrayList<Account>) Observable.fromIterable(accountsSource)
                    .filter((io.reactivex.functions.Predicate<Account>) AccountViewRules::isEnabled)
                    .toList()
                    .map((io.reactivex.functions.Function<List, ArrayList>) ArrayList::new)
                    .blockingGet();
        }
    }

    private ArrayList<Account> getAccountsSource() {
        // With grouping on, a copy of the list returned by getAccounts is sorted, so the profile's
        // own order stays for the other screens.
        if (featureToggles.isGroupingEnabled())
            return sortAccounts(new ArrayList<>(accountsService.getProfileData().getPortfolio().getAccounts()));
        else
            return accountsService.getProfileData().getPortfolio().getAccounts();
    }

    private ArrayList<Account> sortAccounts(ArrayList<Account> accountsSource) {
        if (accountsSource != null && accountsSource.size() > 0) {
            // The sort is by account number as plain string order, so "10" sorts before "9".
            Collections.sort(accountsSource, (left, right) -> compareByName(left, right));
        }

        return accountsSource;
    }

    private static int compareByName(Account left, Account right) {
        // Both numbers must be non-null, or the sort throws.
        return left.getNumber().compareTo(right.getNumber());
    }

    /**
     * Cancels any earlier pass, so only the latest params produce a result. The parameter is not
     * read: the search term is taken from the field now, while the group and type predicates read
     * filterParams as each item is tested. The work waits 100 ms, runs on an io thread, and
     * delivers the list or a logged error on the main thread.
     */
    private void applyFilters(AccountFilterParams filterParams) throws Exception {
        if (applyFiltersDisposable != null) {
            applyFiltersDisposable.dispose();
        }
        // The term is captured once, so a later applySearchText does not change this pass. An
        // empty or null term skips the text check.
        String searchTerm = this.filterParams.getSearchTerm();
        // emits the whole list once, then filters its items one by one
        applyFiltersDisposable = Observable.just((Object) accounts)
                .delay(100L, TimeUnit.MILLISECONDS)
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<ArrayList, ObservableSource>) Observable::fromIterable)
                .filter(createItemGroupFilter())
                .filter(createTypeFilter())
                .filter((io.reactivex.functions.Predicate<Account>) item -> searchTerm == null || searchTerm.isEmpty() || matchesSearch(item, searchTerm))
                .toList()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(accountList -> {
                    showAccounts((List<Account>) accountList);
                }, throwable -> {
                    onFilterError((Throwable) throwable);
                });
    }

    private void subscribeFilterParams() {
        // Drops any earlier subscription, so repeated refreshAccounts calls do not make each
        // params change run applyFilters twice.
        if (filterDisposable != null) {
            filterDisposable.dispose();
        }
        filterDisposable = filterParamsSubject.subscribe((AccountFilterParams filterParams) -> {
            applyFilters(filterParams);
        });
    }

    private void onFilterError(Throwable e) throws Exception {
        // A failed filter pass is only logged, and the list keeps showing what it had.
        String message = "Something went wrong while filtering " +
                getClass().getName() +
                " " + e.toString();
        CrashlyticsLogger.logMessage(message);
    }

    private io.reactivex.functions.Predicate<Account> createItemGroupFilter() {
        return (Account item) -> matchesItemGroups(item);
    }

    private boolean matchesItemGroups(Account account) throws Exception {
        // No groups selected means every account passes.
        if (filterParams.getGroups() != null && !filterParams.getGroups().isEmpty()) {
            return matchesItemGroup(account);
        } else {
            return true;
        }
    }

    private io.reactivex.functions.Predicate<Account> createTypeFilter() {
        return (Account item) -> matchesTypeFilter(item);
    }

    private boolean matchesTypeFilter(Account account) throws Exception {
        // Example traces: with showAll true, an open account gives true != false and is kept,
        // while a closed one is dropped. With showAll false, only closed accounts pass.
        return filterParams.isShowAll() != ValueUtils.isTrue(account.isClosed());
    }

    private Boolean matchesItemGroup(Account item) {
        boolean result = false;

        for (ItemGroup itemGroup : filterParams.getGroups()) {
            // An account passes if any selected group's title equals its predefined group id.
            if (itemGroup.getTitle().equals(item.getPredefinedGroupId())) {
                result = true;
                break;
            }
        }

        return result;
    }

    private void showAccounts(List<Account> filteredList) {
        // An empty accounts list is treated like missing access and shows the no-access layout.
        // Otherwise an empty result shows an empty state, and a non-empty one is passed to the
        // adapter as a new copy.
        if (!accounts.isEmpty() && hasAccountsAccess()) {
            if (filteredList.isEmpty()) {
                setEmptyStateVisible(true);
                updateAdapter(new ArrayList<>());
            } else {
                setEmptyStateVisible(false);
                updateAdapter(new ArrayList<>(filteredList));
            }
        } else {
            showNoAccess();
        }
    }

    private boolean hasAccountsAccess() {
        return AccountViewRules.canViewAccounts(accountsService.getProfileData());
    }

    private void showNoAccess() {
        noAccessLayout.setVisibility(View.VISIBLE);

        // With access granted, this branch means the user has no accounts, so only the lock icon
        // is updated. Without access, the denied message is set.
        if (hasAccountsAccess()) {
            noAccessLayout.updateLockIcon();
        } else {
            noAccessLayout.setErrorLabel(getText(R.string.account_list_module_access_denied));
        }
    }

    private void setEmptyStateVisible(boolean isVisible) {
        if (isVisible) {
            showEmptyFilteredState();
        } else {
            noFilteredAccountsContainer.setVisibility(View.GONE);
            noLiveSearchedAccountsContainer.setVisibility(View.GONE);
            noAccessLayout.setVisibility(View.GONE);
        }
    }

    private void showEmptyFilteredState() {
        // A filter-screen setting picks the filtered-empty view. With none active, the empty
        // result comes from search, so the live-search empty view is shown.
        if (hasActiveFilters()) {
            noFilteredAccountsContainer.setVisibility(View.VISIBLE);
            noLiveSearchedAccountsContainer.setVisibility(View.GONE);
        } else {
            noFilteredAccountsContainer.setVisibility(View.GONE);
            noLiveSearchedAccountsContainer.setVisibility(View.VISIBLE);
        }
    }

    private boolean hasActiveFilters() {
        // Active means closed accounts are selected or at least one group is chosen. The search
        // term does not count.
        return filterParams != null && (!filterParams.isShowAll() || (filterParams.getGroups() != null && !filterParams.getGroups().isEmpty()));
    }

    private void bindToolbarTitle() {
        // The toolbar title is found in the host activity and is later used as the search view's
        // anchor. Calling this on a detached fragment throws.
        toolbarTitle = Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarTitle);
        setHasOptionsMenu(true);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void setupAdapter(ArrayList<Account> accounts) {
        // The adapter is recreated on each refreshAccounts call with the full enabled list.
        adapter = new AccountsAdapter(getContext(), accounts, accountsService, textNormalizer, amountFormatter);
        recyclerView.setAdapter(adapter);
        setAccountClickListener(accounts);
    }

    private void updateAdapter(ArrayList<Account> accounts) {
        adapter.setAccounts(accounts);
        setAccountClickListener(accounts);
    }

    private void setAccountClickListener(ArrayList<Account> accounts) {
        // The listener keeps the exact list that was shown, so a clicked position always indexes
        // the same list the adapter displays.
        adapter.setItemClickListener((View v, int position) -> {
            onAccountClicked(accounts, v, position);
        });
    }

    private void onAccountClicked(ArrayList accounts, View v, int position) {
        if (getContext() != null)
            openAccountDetails(((Account) accounts.get(position)).getId());
    }

    private void openAccountDetails(String accountId) {
        // Shows loading while payment types load for this account and the profile's company. Both
        // the success and error paths hide it before opening history.
        getBaseActivity().showLoading();
        String customerId = accountsService.getProfileData().getPersonalData().getCompanyId();
        getBaseActivity().getDataComponent().subscribe(paymentsRequests.loadPaymentTypes(paymentsTypesService, true, null, accountId, customerId),
                (PaymentsTypesResponse response) -> {
                    onDetailsLoaded(accountId, response);
                }, (HttpException error) -> {
                    onDetailsError(accountId, error);
                });
    }

    private void onDetailsLoaded(String accountId, PaymentsTypesResponse response) {
        getBaseActivity().hideLoading();
        // The older payments flow is chosen when the response has no payment types.
        openAccountHistory(accountId, !ValueUtils.isNotEmpty(response.getPaymentTypes()));
    }

    private void onDetailsError(String accountId, HttpException error) {
        getBaseActivity().hideLoading();
        // A failed lookup still opens history, using the older payments flow.
        openAccountHistory(accountId, true);
    }

    private void openAccountHistory(String accountId, boolean isOldPaymentsFlow) {
        startActivity(AccountHistoryActivity.createIntentForAccount(getContext(), accountId, isOldPaymentsFlow));
    }

    private String formatAmount(BigDecimal amount, String currency) {
        // Removes every match of the space pattern, so formatted amounts can be matched with a
        // query typed without spaces.
        return amountFormatter.formatCurrency(amount, currency).replaceAll(regexPatterns.getSpacePattern(), "");
    }

    private boolean startsWithIgnoringSign(String input, final String query) {
        String sourceString = input;
        // Example: for "-12.50" and the query "12", the minus is dropped and the result is true.
        // The query "-12" keeps the minus and also matches.
        if (sourceString.startsWith("-") && !query.startsWith("-")){
            sourceString = sourceString.substring(1, sourceString.length());
        }
        return sourceString.startsWith(query);
    }

    private void reloadIfPending() {
        // Nothing happens while the fragment is not added, and the flag stays set. In that case
        // only a later requestReload call retries. On reload the list and search are rebuilt from
        // the profile, and the filters are reset.
        if (refreshPending && isAdded()) {
            accounts = new ArrayList<>();
            refreshAccounts();
            adapter.notifyDataSetChanged();
            clearFilters();
            refreshPending = false;
        }
    }
    public void requestReload() {
        refreshPending = true;

        reloadIfPending();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Balances are fetched every time the fragment becomes visible, not only on first display.
        if (isVisibleToUser) fetchAccounts();
    }

    private void fetchAccounts() {
        pullToRefreshLayout.setRefreshing(true);
        // Starts the spinner and loads AccountBalances through getServiceFees with the profile
        // store and the session repository. The result and error paths both stop the spinner.
        getBaseActivity().getDataComponent().subscribe(dataManager.getServiceFees(accountsService,
                getBaseActivity().getBaseApplication().getSessionRepository()), (AccountBalances balances) -> {onBalancesRefreshed(balances);},
                (HttpException e) -> onAccountsLoadError(e));
    }

    private void onBalancesRefreshed(AccountBalances balances) {
        pullToRefreshLayout.setRefreshing(false);

        // The list is redrawn only when the response reports getMerged as true.
        if (balances.getMerged())
            adapter.notifyDataSetChanged();
    }

    private void onAccountsLoadError(HttpException e) {
        pullToRefreshLayout.setRefreshing(false);
        // The HTTP error goes to the activity's internet-connection check.
        getBaseActivity().checkInternetConnection(e);
    }

    @Override
    public void onRefresh() {
        fetchAccounts();
    }

    public void scrollToTop()
    {
        recyclerView.scrollToPosition(0);
    }

    private void setupMenu(Menu menu) {
        if (accountsService.getProfileData() == null) return;
        // Finds the accounts whose viewHistory flag is set across the whole portfolio, disabled
        // ones included, off the main thread. The menu items are then updated on the main thread.
        // Without profile data the menu keeps its inflated state.
        menuDisposable = Observable.just((Object) accountsService.getProfileData().getPortfolio().getAccounts())
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<ArrayList, ObservableSource>) Observable::fromIterable)
                .filter(createFlaggedFilter())
                .toList()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe((io.reactivex.functions.Consumer<List>) list -> {
                    onMenuListLoaded(menu, list);
                });
    }

    private void onMenuListLoaded(Menu menu, List<Account> list) throws Exception {
        updateMenuVisibility(list, menu);
    }

    private void updateMenuVisibility(List<Account> flaggedAccounts, Menu menu) {
        MenuItem showHistory = menu.findItem(R.id.actionOperationHistory);
        MenuItem filter = menu.findItem(R.id.filterMenuItem);
        MenuItem overflow = menu.findItem(R.id.actionOverflow);

        // Only the first matching branch runs. With no accounts and no flagged ones, overflow is
        // hidden. With accounts but none flagged, history is hidden. With flagged accounts but an
        // empty list, filter is hidden. When both lists are non-empty, nothing changes.
        if (accounts.isEmpty() && flaggedAccounts.isEmpty()) {
            overflow.setVisible(false);
        } else if (flaggedAccounts.isEmpty() && showHistory != null) {
            showHistory.setVisible(false);
        } else if (accounts.isEmpty() && filter != null) {
            filter.setVisible(false);
        }
    }

    private void setupSearch(MenuItem item) {
        hideSearchIfEmpty(item);

        SearchViewController controller = new SearchViewController(getBaseActivity(), item);
        int searchColor = ContextCompat.getColor(getBaseActivity(), R.color.search_query_color);
        // Submitting a query goes to applySearchText. The query listener and the negative action
        // both run clearItemGroups.
        TextFieldConfig searchConfig = TextFieldConfig.builder()
                .setHint(getString(R.string.accounts_list_search_hint))
                .setInputType(searchColor)
                .setFilters(regexPatterns.getDefault().getFilters())
                .setAnchorView(toolbarTitle)
                .setQueryListener(() -> clearItemGroups())
                .setOnNegativeAction(() -> clearItemGroups())
                .setCallback(this::applySearchText)
                .build();

        controller.apply(searchConfig);
    }

    private void hideSearchIfEmpty(MenuItem item) {
        // Hidden only while accounts is empty when the menu is created.
        if (accounts.isEmpty()) {
            item.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();

        // Returning true marks the history and filter items as handled. Other items fall through
        // to the base class.
        if (menuId == R.id.actionOperationHistory) {
            openHistory();
            return true;
        } else if (menuId == R.id.filterMenuItem) {
            openFilterScreen();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the key read back by restoreFilterParams.
        outState.putParcelable("FILTERS_PARAMS", filterParams);
    }
}

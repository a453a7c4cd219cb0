/*
 * Shows the operation history of one account, or of all accounts when no account id is passed, as
 * a list grouped by day under sticky date headers, with week, current-month, custom-date and
 * filter modes, search, paging, and routes to operation details, account details and new payments.
 * initViews looks up the account from the intent id, fills the header, wires the view model's four
 * LiveData streams, then either shows an error layout for a non-active account or sets up tabs and
 * list and loads the week. Every fresh load goes through handleErrorCode, which builds a page-1
 * OperationsRequest from selectedTab, the search query and the account id. Page-1 results replace
 * groupedOperations and the adapter sections, and later pages requested by the last-item listener
 * are merged into the same map. cachedOperations keeps the unsearched page-1 result so that
 * clearing the search can restore it without a request.
 */
package com.mobile.banking.core.ui.accounts.operations;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.accounts.details.AccountDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.details.AccountsOperationDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.pages.post.AccountOperationsVO;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.pages.post.OperationsRequest;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.config.ActivitiesConfiguration;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.ui.accounts.details.AccountDetailsActivity;
import com.mobile.banking.core.ui.accounts.operations.details.MassPaymentDetailsActivity;
import com.mobile.banking.core.ui.accounts.operations.details.OperationDetailsActivity;
import com.mobile.banking.core.ui.accounts.operations.details.OperationDetailsHelper;
import com.mobile.banking.core.ui.accounts.operations.filters.AccountHistoryFiltersActivity;
import com.mobile.banking.core.ui.accounts.operations.history.AccountHistoryItem;
import com.mobile.banking.core.ui.counterparty.ChooseNewPaymentTypeActivity;
import com.mobile.banking.core.ui.home.fragments.payments.PaymentNavigator;
import com.mobile.banking.core.ui.home.fragments.payments.PaymentTypesFetcher;
import com.mobile.banking.core.util.AccountViewRules;
import com.mobile.banking.core.util.DateRangeHelper;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.text.SearchViewController;
import com.mobile.banking.core.util.text.TextFieldConfig;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.ext.ToolbarSetup;
import com.mobile.banking.core.util.payments.PaymentHandler;
import com.mobile.banking.core.util.views.PullToRefreshLayout;
import com.mobile.banking.core.util.views.RecyclerViewController;
import com.mobile.banking.core.util.views.StateViewController;
import com.mobile.banking.core.util.views.sections.ListSection;
import com.mobile.banking.core.util.views.sections.SectionAdapter;
import com.mobile.banking.core.util.views.sections.StickyHeaderAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class AccountHistoryActivity extends ButterKnifeBaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, AccountHistoryStickyController.OnItemClickListener, PaymentNavigator.PaymentRequestListener, PaymentTypesFetcher.PaymentTypesListener {

    // region FIELDS
    private static final String ACCOUNT_ID = "ACCOUNT_ID";
    /**
     * Intent extra read by isPaymentAllowed; when true the new payment button stays hidden.
     */
    private static final String PAYMENT_TYPES_FOR_ACCOUNT_EMPTY = "PAYMENT_TYPES_FOR_ACCOUNT_EMPTY";
    /**
     * Extra keys shared with the custom date picker and the filter screen, used both to send their
     * current values and to read their results.
     */
    private static final String CUSTOM_DATE_SET_KEY = "CUSTOM_DATE_SET_KEY";
    private static final String DATE_FROM_KEY = "DATE_FROM_KEY";
    private static final String DATE_TO_KEY = "DATE_TO_KEY";
    private static final String SET_MAX_DATE_FROM_KEY = "SET_MAX_DATE_FROM_KEY";
    private static final String EXTRA_FILTER = "filterData";
    private static final String ACTIVE_ACCOUNTS = "activeAccounts";
    /**
     * Request codes that onActivityResult matches to route each result to applyCustomDate or
     * applyFilters.
     */
    private static final int REQUEST_CUSTOM_DATE = 207;
    private static final int REQUEST_FILTERS = 212;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.accountInfoToolbarLayout)
    RelativeLayout accountInfoToolbarLayout;
    @BindView(R.id.overviewHistoryLayout)
    RelativeLayout overviewHistoryLayout;
    @BindView(R.id.allAccountsHistoryToolbarTitle)
    TextView allAccountsHistoryToolbarTitle;
    @BindView(R.id.accountName)
    TextView accountName;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.accountNumber)
    TextView accountNumber;

    @BindView(R.id.accountHistorySeparator)
    TextView accountHistorySeparator;

    @BindView(R.id.overviewHistoryCurrency)
    TextView overviewHistoryCurrency;

    @BindView(R.id.overviewHistoryAvailableBalance)
    TextView overviewHistoryAvailableBalance;

    @BindView(R.id.overviewHistoryBookingBalance)
    TextView overviewHistoryBookingBalance;

    @BindView(R.id.overviewHistoryBalanceLayout)
    RelativeLayout overviewHistoryBalanceLayout;
    @BindView(R.id.overviewHistoryCreditLimit)
    TextView overviewHistoryCreditLimit;

    @BindView(R.id.weekTabLabel)
    TextView weekTabLabel;
    @BindView(R.id.currentMonthTabLabel)
    TextView currentMonthTabLabel;
    @BindView(R.id.customTabLabel)
    TextView customTabLabel;
    @BindView(R.id.newPaymentButton)
    Button newPaymentButton;

    @BindView(R.id.historyRecyclerView)
    RecyclerView historyRecyclerView;
    @BindView(R.id.operationsError)
    RelativeLayout operationsError;
    @BindView(R.id.operationsErrorFirst)
    TextView operationsErrorFirst;
    @BindView(R.id.operationsErrorSecond)
    TextView operationsErrorSecond;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.tabLayout)
    FlexboxLayout tabLayout;
    /**
     * Converts the raw account number into the text shown in the header.
     */
    @Inject
    StringConverter dataHelper;

    /**
     * Writes date ranges into requests and supplies the today and yesterday strings that section
     * titles are compared against.
     */
    @Inject
    DateRangeHelper dateUtils;
    /**
     * Formats currency amounts and month names, and normalizes operation dates into the keys used
     * for day grouping.
     */
    @Inject
    ValueFormatter dateFormatter;
    /**
     * Supplies calendars for now, a week ago and the current month bounds that the tabs load.
     */
    @Inject
    DateSelection dateRangeProvider;
    /**
     * Passed to the sticky controller and supplies the input filters for the search field.
     */
    @Inject
    Navigator preferences;

    /**
     * Passed to the single operation details screen.
     */
    @Inject
    ActivitiesConfiguration sessionManager;

    /**
     * Looks up the account by id, resolves the company text under the name, and reports whether
     * the payments feature is enabled.
     */
    @Inject
    ProfileStore accountRepository;

    @Inject
    PaymentHandler paymentTypeHandler;

    /**
     * Fetches payment types for the new payment button and reports back through onTypesLoaded.
     */
    @Inject
    PaymentTypesFetcher paymentNavigator;

    private AccountOperationsViewModel viewModel;

    /**
     * Custom range bounds in milliseconds; null until the custom picker returns and reset by
     * resetToDefault.
     */
    private Long dateFrom;
    private Long dateTo;

    @BindView(R.id.clearAllFiltersLayout)
    RelativeLayout clearAllFiltersLayout;
    @BindView(R.id.historyErrorLayout)
    NestedScrollView historyErrorLayout;

    /**
     * Null when no account id was passed or the lookup found nothing, which switches the screen
     * into all-accounts mode.
     */
    private StartupData.Account account;

    /**
     * Insertion-ordered map from normalized date to that day's operations; sections follow the
     * order in which days first appear, so the server's date-descending order is kept.
     */
    private final LinkedHashMap<String, ArrayList<AccountHistoryItem>> groupedOperations = new LinkedHashMap<>();
    private SectionAdapter<AccountHistoryItem> stickyController;
    private StickyHeaderAdapter adapter;
    /**
     * Latest non-null search metadata; paging reads its token and total page count.
     */
    private AccountOperationsVO.SearchMeta searchMeta;

    /**
     * Last request built; cacheOperations reads its query to decide whether a result may be
     * cached.
     */
    private OperationsRequest request;
    /**
     * Page-1 result of a request with an empty query, or null when it must be fetched again.
     */
    private List<AccountHistoryItem> cachedOperations;
    private String accountId;

    /**
     * Filter returned by the filter screen; handleErrorCode uses it only while selectedTab is 3.
     */
    private OperationsRequest.OperationsFilter filterData = new OperationsRequest.OperationsFilter();

    private boolean customDateSet;
    private boolean activeAccounts = true;
    /**
     * While true the list's touch listener consumes touches, so the list cannot be scrolled during
     * a pending search.
     */
    private boolean searchActive = false;
    /**
     * Number of the last page merged into the list; reset to 1 whenever page 1 is shown.
     */
    private int page = 1;
    /**
     * 0 is week, 1 current month, 2 custom range, 3 filter-screen mode in which no tab label is
     * highlighted.
     */
    private int selectedTab = 0;
    /**
     * Whether the new payment button is visible; also passed on to the account details screen.
     */
    private boolean newPaymentVisible;

    private SearchViewController searchController;
    private MenuItem searchMenuItem;
    private MenuItem overflowMenuItem;
    // endregion

    // region LIFECYCLE
    public static Intent createIntentForAccount(Context context, String accountId, boolean paymentTypesForAccountEmpty) {
        // Used when opening the history of one account; the flag is read later by
        // isPaymentAllowed.
        Intent intent = createIntent(context);
        intent.putExtra(ACCOUNT_ID, accountId);
        intent.putExtra(PAYMENT_TYPES_FOR_ACCOUNT_EMPTY, paymentTypesForAccountEmpty);
        return intent;
    }

    /**
     * Without an account id the screen runs in all-accounts mode.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AccountHistoryActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.account_history_activity;
    }

    @Override
    protected void initViews() {
        // addOverlayView must run before refreshSession and the crashConfig check, because both
        // read the account it loads, and the view model must exist before resetToDefault triggers
        // the first request.
        onSingleTypeAvailable();
        addOverlayView();
        refreshSession();
        setupViewModel();

        if (crashConfig()) {
            showErrorLayout();
        } else {
            clearCachedData();
            registerLogoutReceiver();
            startLogoutWatch();
            resetToDefault();
        }
    }

    /**
     * True only when an account was found and AccountViewRules reports it not active; all-accounts
     * mode always yields false.
     */
    private boolean crashConfig() {
        return account != null && !AccountViewRules.isActive(account);
    }
    // endregion

    // region SETUP
    private void addOverlayView() {
        // Reads the account id extra and resolves the account through the profile store.
        accountId = getIntent().getStringExtra(ACCOUNT_ID);
        account = accountId != null ? accountRepository.findContactByType(accountId) : null;
    }

    private void onSingleTypeAvailable() {
        // Installs the toolbar; a navigation click plays the pulse animation on the view and then
        // goes back.
        ToolbarSetup.setupSupportToolbar(this, toolbar, view -> isTranslucentStatusBar(view));
    }

    private void isTranslucentStatusBar(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        onBackPressed();
    }

    private void refreshSession() {
        // With an account, fills name, number, company and balances; the company line and its
        // separator are hidden when the resolved text is empty.
        if (account != null) {
            accountName.setText(account.getDisplayName());
            accountNumber.setText(dataHelper.parse(account.getNumber()));

            if (!TextUtils.isEmpty(accountRepository.resolveContactValue(account))) {
                companyName.setText(accountRepository.resolveContactValue(account));
            } else {
                companyName.setVisibility(View.GONE);
                accountHistorySeparator.setVisibility(View.GONE);
            }
            bindBalances(account);
            updateNewPaymentButton(account);
        } else {
            // All-accounts mode hides the account header and the balance overview and shows the
            // generic title instead.
            accountInfoToolbarLayout.setVisibility(View.GONE);
            overviewHistoryLayout.setVisibility(View.GONE);
            allAccountsHistoryToolbarTitle.setVisibility(View.VISIBLE);
        }
    }

    private void bindBalances(StartupData.Account account) {
        // Balances appear only when the account's viewBalances action is true; otherwise the
        // balance layout, booking balance and credit limit are all hidden.
        if (ValueUtils.isTrue(account.getActions().getViewBalances())) {
            if (account.getAvailableBalance() != null) {
                overviewHistoryAvailableBalance.setText(dateFormatter.formatCurrency(account.getAvailableBalance().getValue(), account.getCurrency()));
            }

            overviewHistoryCurrency.setText(account.getCurrency());

            if (account.getBookingBalance() != null) {
                overviewHistoryBookingBalance.setText(String.format(
                        getString(R.string.account_history_header_booking_balance), dateFormatter.formatCurrency(
                                account.getBookingBalance().getValue(), account.getCurrency()), account.getCurrency()));
            } else {
                // A missing booking balance hides the whole balance row, not only its text.
                overviewHistoryBalanceLayout.setVisibility(View.GONE);
            }

            if (account.getCreditLimit() != null && account.getCreditLimit().getGranted() != null) {
                overviewHistoryCreditLimit.setText(String.format(
                        getString(R.string.account_history_header_credit_limit),
                        dateFormatter.formatCurrency(account.getCreditLimit().getGranted().getValue(), account.getCurrency()), account.getCurrency()));
            }
        } else {
            overviewHistoryBalanceLayout.setVisibility(View.GONE);
            overviewHistoryBookingBalance.setVisibility(View.GONE);
            overviewHistoryCreditLimit.setVisibility(View.GONE);
        }
    }

    private void updateNewPaymentButton(StartupData.Account account) {
        // The button is shown only when isPaymentAllowed returns false.
        newPaymentVisible = !isPaymentAllowed(account);
        newPaymentButton.setVisibility(newPaymentVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true if any blocking condition holds: the account is blocked or closed,
     * createPayment is not true, the caller flagged an empty payment-type list, or payments are
     * disabled. For example, an open account with createPayment true, the extra false and the
     * feature on gives false, so the button is shown.
     */
    private boolean isPaymentAllowed(StartupData.Account account) {
        boolean blocked = account.isBlocked() || account.isClosed();
        boolean empty = !ValueUtils.isTrue(account.getActions().getCreatePayment());
        boolean paymentsFeature = accountRepository.isPrimaryFeatureEnabled();

        boolean emptyPaymentTypesList = getIntent().getBooleanExtra(PAYMENT_TYPES_FOR_ACCOUNT_EMPTY, false);

        return blocked || empty || emptyPaymentTypesList || !paymentsFeature;
    }

    private void clearCachedData() {
        // The month tab label is the name of the current month taken from the date provider's
        // calendar.
        Calendar date = dateRangeProvider.createCalendar();
        String currentMonth = dateFormatter.formatMonthName(date.getTime());

        weekTabLabel.setText(getString(R.string.account_history_header_week));
        currentMonthTabLabel.setText(currentMonth);
        customTabLabel.setText(getString(R.string.account_history_header_custom));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void registerLogoutReceiver() {
        // Sets up the sticky-header list; the controller reports row clicks back to onItemClick.
        historyRecyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        stickyController = new AccountHistoryStickyController(this, this, dateFormatter, preferences);
        adapter = new StickyHeaderAdapter(stickyController);
        historyRecyclerView.setAdapter(adapter);
        historyRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        historyRecyclerView.setOnTouchListener((view, event) -> onHistoryTouch(view, event));
        // Reaching the last row triggers loadNextPage.
        adapter.setLastItemListener(() -> loadNextPage());
    }

    private boolean onHistoryTouch(View view, MotionEvent event) {
        // Returning true consumes the touch event, which blocks scrolling while a search request
        // is pending.
        return searchActive;
    }

    private void loadNextPage() {
        // Requests page + 1 with the stored search token only while more pages remain. For
        // example, with 3 total pages and page 2 loaded it requests page 3; with page 3 loaded it
        // does nothing.
        if (stopLogoutService()) {
            requestPage(searchMeta.getSearchToken(), page + 1);
        }
    }

    private boolean stopLogoutService() {
        // Needs searchMeta from an earlier non-empty result; a single-page result never pages.
        return searchMeta.getTotalPages() > 1 && page < searchMeta.getTotalPages();
    }

    private void requestPage(String token, Integer page) {
        viewModel.requestOperationsByPair(token, page);
    }

    private void startLogoutWatch() {
        pullToRefreshLayout.setOnRefreshListener(this);
    }

    private void setupViewModel() {
        // Page-1 results go to the operations observer and later pages to the refresh observer;
        // the two detail streams open their screens once content arrives.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountOperationsViewModel.class);
        viewModel.getOperationsByPage().observe(this, createOperationsObserver()::render);
        viewModel.getOperationsByPair().observe(this, createRefreshObserver()::render);
        viewModel.getOperationDetails().observe(this, createOperationDetailsObserver()::render);
        viewModel.getAccountDetails().observe(this, createAccountDetailsObserver()::render);
    }

    private RecyclerViewController<List<AccountHistoryItem>> createOperationsObserver() {
        return new RecyclerViewController<List<AccountHistoryItem>>(this, pullToRefreshLayout, historyRecyclerView, operationsError, false) {
            @Override
            protected void showData(List<AccountHistoryItem> data) {
                super.showData(data);
                // A page-1 result replaces everything: the page count is reset, groups and
                // sections are cleared, and the result is cached when the request had no query.
                resetPage();
                clearGroups();
                cacheOperations(data);
                // Metadata is taken from the first item; an empty result leaves the previous
                // metadata in place.
                updateSearchMeta(ValueUtils.isNotEmpty(data) ? data.get(0).getSearchMeta() : null);
                showOperations(data);
            }

            @Override
            protected void onResourceLoaded(Resource<List<AccountHistoryItem>> data) {
                super.onResourceLoaded(data);
                // Each response restores the error texts for the current mode, makes the search
                // collapsible again and clears searchActive.
                updateErrorMessages();
                setSearchLoading(true);
            }
        };
    }

    private RecyclerViewController<List<AccountHistoryItem>> createRefreshObserver() {
        return new RecyclerViewController<List<AccountHistoryItem>>(this, pullToRefreshLayout, historyRecyclerView, operationsError, true) {
            @Override
            protected void showData(List<AccountHistoryItem> data) {
                // Later pages are merged into groupedOperations, which is not cleared, so a day
                // that spans two pages becomes one section. The sections are then rebuilt from the
                // whole map to avoid duplicates. An empty page changes nothing.
                super.showData(data);
                if (ValueUtils.isNotEmpty(data)) {
                    // page is set from the page number in the response's metadata.
                    page = getTotalPages(data);
                    updateSearchMeta(data.get(0).getSearchMeta());
                    stickyController.getSections().clear();
                    showOperations(data);
                }
            }

            @Override
            protected void onResourceLoaded(Resource<List<AccountHistoryItem>> data) {
                super.onResourceLoaded(data);
                setSearchLoading(true);
            }
        };
    }

    private StateViewController<AccountsOperationDetailsResponse> createOperationDetailsObserver() {
        return new StateViewController<AccountsOperationDetailsResponse>(this) {
            @Override
            protected void showContent(AccountsOperationDetailsResponse content) {
                super.showContent(content);
                // Content that carries a list of operations opens the mass payment screen;
                // anything else opens the single operation screen.
                if (OperationDetailsHelper.hasOperations(content)) {
                    startActivity(MassPaymentDetailsActivity.createIntent(AccountHistoryActivity.this, content));
                } else {
                    startActivity(OperationDetailsActivity.createIntent(AccountHistoryActivity.this, sessionManager, content));
                }
                // Ends the loading state started in onItemClick.
                AccountHistoryActivity.this.hideLoading();
            }

        };
    }

    private StateViewController<AccountDetailsResponse> createAccountDetailsObserver() {
        return new StateViewController<AccountDetailsResponse>(this) {
            @Override
            protected void showContent(AccountDetailsResponse content) {
                super.showContent(content);
                // Opens account details; passing newPaymentVisible lets that screen match this
                // screen's payment button.
                startActivity(AccountDetailsActivity.createIntent(AccountHistoryActivity.this, content, newPaymentVisible));
                AccountHistoryActivity.this.hideLoading();
            }
        };
    }

    private void cacheOperations(List<AccountHistoryItem> data) {
        // Only unsearched results are cached, so onSearchCleared can restore the plain list
        // without a network call.
        if (request.getQuery().isEmpty()) cachedOperations = data;
    }

    private void resetToDefault() {
        // Drops any filter and custom range, shows the tab row instead of the filter bar, and
        // loads the week.
        filterData = null;
        clearDateRange();
        setFilterBarVisible(false);
        loadWeekHistory();
    }
    // endregion

    // region TABS MANIPULATIONS
    @OnClick
    void onClickWeek() {
        // Tapping the tab that is already selected does not reload.
        if (!weekTabLabel.isSelected()) {
            loadWeekHistory();
        }
    }

    private void loadWeekHistory() {
        selectTab(0);
        handleErrorCode(getSearchQuery());
    }

    private void selectTab(int tab) {
        updateTabSelection(tab);
        // Selecting a tab drops the cache, because the cached list belonged to the previous date
        // range.
        clearCachedOperations();
    }

    private String getSearchQuery() {
        // Before the options menu creates the search controller, or when search is hidden, the
        // query is empty.
        return searchController != null ? searchController.getCurrentQuery() : "";
    }

    private void updateTabSelection(int tab) {
        selectedTab = tab;
        weekTabLabel.setSelected(false);
        currentMonthTabLabel.setSelected(false);
        customTabLabel.setSelected(false);

        // Tab 3 matches no case, so all three labels stay unselected in filter mode.
        switch (tab) {
            case 0:
                weekTabLabel.setSelected(true);
                break;

            case 1:
                currentMonthTabLabel.setSelected(true);
                break;

            case 2:
                customTabLabel.setSelected(true);
                break;
        }
    }

    private void clearCachedOperations() {
        cachedOperations = null;
    }

    private void handleErrorCode(String query) {
        // Builds a page-1 request sorted by date descending; only filter mode reuses the filter
        // screen's data, and every other tab starts from an empty filter.
        OperationsRequest.OperationsFilter filter = selectedTab == 3 ? filterData : new OperationsRequest.OperationsFilter();
        request = OperationsRequest.builder().withFilter(filter)
                .withQuery(query)
                .withPage(1)
                .withSorting(Collections.singletonList(OperationsRequest.SortingOption.builder()
                        .withName("date")
                        .withOrder("desc")
                        .build()))
                .build();
        if (accountId != null) {
            // Restricts the request to this screen's account; all-accounts mode sends no account
            // ids.
            request.getFilter().withAccountIds(Collections.singletonList(accountId));
        }
        switch (selectedTab) {
            case 0:
                // The week tab covers from the week-ago calendar up to the current time.
                dateUtils.applyPostDateRange(request, dateRangeProvider.getWeekAgoCalendar().getTimeInMillis(), dateRangeProvider.getDateCalendar().getTimeInMillis());
                break;
            case 1:
                // The current-month tab reads the "dateFrom" and "dateTo" entries of the month
                // bounds map; requireNonNull throws if either is missing.
                dateUtils.applyPostDateRange(request, Objects.requireNonNull(dateRangeProvider.getMonthBounds().get("dateFrom")).getTime(),
                        Objects.requireNonNull(dateRangeProvider.getMonthBounds().get("dateTo")).getTime());
                break;
            case 2:
                // Custom bounds come from the picker result, and are -1 when the result lacks an
                // extra.
                dateUtils.applyPostDateRange(request, dateFrom, dateTo);
                break;
        }
        checkConnectivity(request);
    }

    private void checkConnectivity(OperationsRequest request) {
        viewModel.requestOperationsPage(request);
    }

    @OnClick
    void onClickCurrentMonth() {
        if (!currentMonthTabLabel.isSelected()) {
            selectTab(1);
            handleErrorCode(getSearchQuery());
        }
    }

    @OnClick
    void onClickCustom() {
        openCustomDatePicker();
    }

    private void openCustomDatePicker() {
        Intent intent = new Intent(this, CustomDateActivity.class);
        // The picker is prefilled with the previous range only when both bounds are set.
        if (dateFrom != null && dateTo != null) {
            intent.putExtra(DATE_FROM_KEY, dateFrom);
            intent.putExtra(DATE_TO_KEY, dateTo);
        }
        intent.putExtra(SET_MAX_DATE_FROM_KEY, true);
        startActivityForResult(intent, REQUEST_CUSTOM_DATE);
    }

    @OnClick
    public void clearAllFilters() {
        // Goes back from filter mode to the tab row, collapses search, resets the filter and the
        // active-accounts flag, and reloads the week.
        setFilterBarVisible(false);
        searchController.collapse();
        filterData = null;
        activeAccounts = true;
        loadWeekHistory();
    }

    private void setFilterBarVisible(boolean visible) {
        // The filter bar and the tab row are shown one at a time, never together.
        clearAllFiltersLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        tabLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored and leave the current list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CUSTOM_DATE:
                    applyCustomDate(data);
                    break;
                case REQUEST_FILTERS:
                    applyFilters(data);
                    break;
            }
        }
    }

    private void applyCustomDate(Intent data) {
        // The tab is selected before the dates are read so the request below uses the custom
        // branch.
        selectTab(2);
        dateFrom = data.getLongExtra(DATE_FROM_KEY, -1L);
        dateTo = data.getLongExtra(DATE_TO_KEY, -1L);
        handleErrorCode(getSearchQuery());
    }

    private void applyFilters(Intent data) {
        activeAccounts = data.getBooleanExtra(ACTIVE_ACCOUNTS, true);
        customDateSet = data.getBooleanExtra(CUSTOM_DATE_SET_KEY, false);
        filterData = (OperationsRequest.OperationsFilter) data.getSerializableExtra(EXTRA_FILTER);
        setFilterBarVisible(true);
        // Uses updateTabSelection rather than selectTab, so cachedOperations is kept in filter
        // mode.
        updateTabSelection(3);
        handleErrorCode(getSearchQuery());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_account_history, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
        overflowMenuItem = menu.findItem(R.id.action_overflow);
        // Search is set up before the overflow and item visibility rules run, because those depend
        // on the same account state.
        setupSearch();
        setOverflowVisible(true);
        hideAccountDetailsItem(menu);
        hideFiltersItem(menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void setupSearch() {
        // For a non-active account the search item is hidden and searchController stays null,
        // which is why other callers check it for null.
        if (crashConfig()) {
            searchMenuItem.setVisible(false);
        } else {
            searchController = new SearchViewController(this, searchMenuItem);
            // Wires the search callbacks: the positive action goes to onSearchClosed, the query
            // listener to onSearchExpanded, the negative action to onSearchCleared, and each
            // submitted text to navigateToDeviceBlocked. Queries are capped at 144 characters.
            searchController.apply(TextFieldConfig.builder()
                    .setHint(getString(R.string.account_history_search_hint))
                    .setInputType(ContextCompat.getColor(this, R.color.search_query_color))
                    .setMaxLength(144)
                    .setEnabled(true)
                    .setOnPositiveAction(() -> onSearchClosed())
                    .setQueryListener(() -> onSearchExpanded())
                    .setOnNegativeAction(this::onSearchCleared)
                    .setCallback(searched -> navigateToDeviceBlocked(searched))
                    .setFilters(preferences.getSettings().getSearchStyle())
                    .build());
        }
    }

    private void setOverflowVisible(boolean visible) {
        if (overflowMenuItem != null) {
            // An account that lacks viewDetails and is not active always hides the overflow,
            // whatever the argument.
            if (account != null && !ValueUtils.isTrue(account.getActions().getViewDetails()) && !AccountViewRules.isActive(account)) {
                overflowMenuItem.setVisible(false);
            } else {
                overflowMenuItem.setVisible(visible);
            }
        }
    }

    private void hideAccountDetailsItem(Menu menu) {
        // The details item stays only when an account id was passed and either no account was
        // found or viewDetails is true; all-accounts mode always hides it.
        if (accountId != null && (account == null || ValueUtils.isTrue(account.getActions().getViewDetails()))) {
            return;
        }
        menu.findItem(R.id.accountDetails).setVisible(false);
    }

    private void hideFiltersItem(Menu menu) {
        if (crashConfig()) {
            menu.findItem(R.id.filters).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both actions collapse search first; the filter screen receives the current filter, the
        // account id and both flags so it can show the present state.
        if (item.getItemId() == R.id.filters) {
            dismissSearch();
            startActivityForResult(AccountHistoryFiltersActivity.createIntent(this, filterData, account != null ? account.getId() : null, activeAccounts, customDateSet), REQUEST_FILTERS);
        } else if (item.getItemId() == R.id.accountDetails) {
            dismissSearch();
            showLoading();
            viewModel.requestAccountDetails(accountId);
        }
        // Reports every item as handled, including ones not matched above.
        return true;
    }

    private void dismissSearch() {
        if (searchController != null) searchController.collapse();
    }

    private void onSearchClosed() {
        // Hides the account header or the all-accounts title, and hides the overflow.
        setAccountToolbarVisible(false);
        setOverflowVisible(false);
    }

    private void setAccountToolbarVisible(boolean visible) {
        // In account mode the header layout is toggled; in all-accounts mode the generic title is
        // toggled instead.
        if (account != null) {
            accountInfoToolbarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else allAccountsHistoryToolbarTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private boolean onSearchExpanded() {
        // Restores the header, shows the overflow only if the search can collapse, scrolls to the
        // top, and returns false.
        setOverflowVisible(searchController.isCollapsible());
        setAccountToolbarVisible(true);
        historyRecyclerView.scrollToPosition(0);
        return false;
    }

    private void onSearchCleared() {
        // Restores the cached unsearched list without a request; an empty cache shows the error
        // view, and a null cache reloads the current tab.
        if (cachedOperations != null) {
            clearGroups();
            historyRecyclerView.scrollToPosition(0);
            if (ValueUtils.isNotEmpty(cachedOperations)) {
                resetPage();
                updateSearchMeta(ValueUtils.isNotEmpty(cachedOperations) ? cachedOperations.get(0).getSearchMeta() : null);
                showOperations(cachedOperations);
                showErrorOrList(false);
            } else {
                showErrorOrList(true);
            }
        } else {
            handleErrorCode(getSearchQuery());
        }
    }

    private void clearGroups() {
        groupedOperations.clear();
        stickyController.getSections().clear();
    }

    private void resetPage() {
        page = 1;
    }

    private void updateSearchMeta(AccountOperationsVO.SearchMeta meta) {
        // Ignoring null keeps the previous paging state when a result is empty.
        if (meta == null) return;
        searchMeta = meta;
    }

    private void showOperations(List<AccountHistoryItem> data) {
        // Groups the data into the shared map, adds one section per group, then refreshes every
        // section of the adapter.
        groupByDate(data);
        addGroupsToAdapter();
        adapter.notifyAllSectionsDataSetChanged();
    }

    private void showErrorOrList(boolean empty) {
        updateErrorMessages();
        operationsError.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The error view and the list are shown one at a time.
        historyRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void groupByDate(List<AccountHistoryItem> operations) {
        // Items whose dates normalize to the same key share a list. For example, three items dated
        // today, today and yesterday give two entries, today with two items first, because a
        // LinkedHashMap keeps insertion order.
        for (AccountHistoryItem historyItem : operations) {
            final String date = dateFormatter.normalizeDate(historyItem.getDate());
            if (groupedOperations.keySet().contains(date)) {
                Objects.requireNonNull(groupedOperations.get(date)).add(historyItem);
            } else {
                groupedOperations.put(date, new ArrayList<AccountHistoryItem>() {
                    {
                        add(historyItem);
                    }
                });
            }
        }
    }

    private void addGroupsToAdapter() {
        for (Map.Entry<String, ArrayList<AccountHistoryItem>> section : groupedOperations.entrySet()) {
            // Each section title is the day label from handleLoginError, and its rows are that
            // day's items.
            stickyController.addSection(new ListSection(handleLoginError(section.getKey()), section.getValue()));
        }
    }

    private void updateErrorMessages() {
        // Filter mode shows no-results and change-filters texts; the other tabs show the general
        // no-operations texts.
        if (selectedTab == 3) {
            operationsErrorFirst.setText(getString(R.string.account_history_no_results));
            operationsErrorSecond.setText(getString(R.string.account_history_no_results_change_filters));
        } else {
            operationsErrorFirst.setText(getString(R.string.account_history_no_operations_error));
            operationsErrorSecond.setText(getString(R.string.accounts_list_search_no_result_explanation_sec));
        }
    }

    private String handleLoginError(String date) {
        // Dates equal to today's or yesterday's string become the localized Today and Yesterday
        // labels; any other date is shown as the normalized string.
        if (date.equals(dateUtils.currentDateString())) return getString(R.string.all_today);
        else if (date.equals(dateUtils.yesterdayDateString()))
            return getString(R.string.all_yesterday);
        return date;
    }

    private void navigateToDeviceBlocked(String query) {
        // A submitted query is lowercased, blocks list touches and disables collapsing the search
        // until the response arrives, then reloads page 1 for the current tab.
        searchActive = true;
        setSearchLoading(false);
        handleErrorCode(query.toLowerCase());
    }

    private void setSearchLoading(boolean loading) {
        // true makes the search collapsible and clears searchActive; false does the opposite.
        // Nothing happens when search is not set up.
        if (searchController != null) {
            searchController.setCollapsible(loading);
            searchActive = !loading;
        }
    }

    private int getTotalPages(List<AccountHistoryItem> operations) {
        // Returns the page number carried in the first item's metadata, which the refresh observer
        // stores in page.
        return Objects.requireNonNull(operations.get(0).getSearchMeta()).getPage();
    }

    private void clearDateRange() {
        dateFrom = null;
        dateTo = null;
    }

    private void showErrorLayout() {
        // Error state for a non-active account: the app bar cannot be dragged, and the tabs and
        // list are replaced by the error layout.
        disableAppBarScroll();
        accountHistorySeparator.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        pullToRefreshLayout.setVisibility(View.GONE);
        historyErrorLayout.setVisibility(View.VISIBLE);
    }

    private void disableAppBarScroll() {
        // The behavior is read from the coordinator layout params and may be null, in which case
        // dragging is left as it is.
        AppBarLayout.Behavior layoutBehavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (layoutBehavior != null) {
            layoutBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return false;
                }
            });
        }
    }
    // endregion

    // region CALLBACKS
    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 of the current tab with the current query.
        handleErrorCode(getSearchQuery());
    }

    @OnClick
    void openPayment() {
        // Shows loading and fetches the payment types for this account; the result arrives in
        // onTypesLoaded.
        showLoading();
        paymentNavigator.fetchWithMessage(this, false, accountId);
    }

    @Override
    public void onItemClick(AccountHistoryItem item) {
        // Rows that do not allow viewing details do nothing when tapped; the others show loading
        // and request the details, which the details observer then opens.
        if (item.isCanViewDetails()) {
            showLoading();
            viewModel.requestOperationDetails(item.getId());
        }
    }

    @Override
    public void onTypesLoaded(ArrayList<PaymentsTypesResponse.PaymentType> types) {
        // Opens the payment type chooser for this account with the loaded types and no
        // counterparty.
        startActivity(ChooseNewPaymentTypeActivity.createIntent(this, types, null, accountId));
    }

    @Override
    public void onPaymentRequested(PaymentsTypesResponse.PaymentType type, CounterpartyResponse.Counterparty contact, String reference) {
        // Passes the chosen type, counterparty and reference to the payment handler.
        paymentTypeHandler.handleOatPayment(this, type, contact, reference);
    }
    // endregion
}

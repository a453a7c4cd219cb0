/*
 * Shows a paged list of orders awaiting authorization, grouped into sticky sections, and lets the
 * user pick a date tab, apply a filter, search, sort, select orders and approve them. Every load
 * starts in loadOrders, which builds an OrdersPagesRequest from the current tab, filter, query and
 * sorting and hands it to the view model. Results return through the LiveData observers registered
 * in setupViewModel: the first page replaces the list, and later pages, requested when the last
 * row is reached, are merged into it. Selection is kept either as included ids or, in select-all
 * mode, as excluded ids, and onApproveAll sends one of these in a summary request. The
 * interactionEnabled, touchLocked and pagesInfo fields are shared by the load and selection paths,
 * and pagesInfo must hold page metadata before any count or paging method runs.
 */
package com.mobile.banking.core.ui.authorization.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsCache;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsCache;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderFilter;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderStateHolder;
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesResponse;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.repository.CounterpartiesRepository;
import com.mobile.banking.core.data.repository.OrderDataRepository;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.ui.accounts.operations.CustomDateActivity;
import com.mobile.banking.core.ui.authorization.details.AuthorizationCounterpartyDetailsActivity;
import com.mobile.banking.core.ui.authorization.filters.AuthorizationFilterActivity;
import com.mobile.banking.core.ui.authorization.list.viewmodel.BaseAuthorizationFlow;
import com.mobile.banking.core.ui.authorization.list.items.AuthorizationItem;
import com.mobile.banking.core.ui.authorization.list.items.OrderCounterparty;
import com.mobile.banking.core.ui.authorization.list.items.OrderPackage;
import com.mobile.banking.core.ui.authorization.packageDetails.PackageDetailsActivity;
import com.mobile.banking.core.ui.authorization.sorting.SortingOrdersActivity;
import com.mobile.banking.core.ui.authorization.summary.AuthorizationSummaryActivity;
import com.mobile.banking.core.ui.components.NoAccessLayout;
import com.mobile.banking.core.util.AccountViewRules;
import com.mobile.banking.core.util.DateRangeHelper;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.ButterKnifeBaseFragment;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.text.SearchViewController;
import com.mobile.banking.core.util.text.TextFieldConfig;
import com.mobile.banking.core.util.views.PullToRefreshLayout;
import com.mobile.banking.core.util.views.RecyclerViewController;
import com.mobile.banking.core.util.views.StateViewController;
import com.mobile.banking.core.util.views.sections.ListSection;
import com.mobile.banking.core.util.views.sections.StickyHeaderAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

/**
 * The host activity must implement ToolbarCallbacks, because onAttach casts the context to it. Row
 * and icon taps come back through the StickyActionListener methods, since the sticky controller is
 * built with this fragment as its listener.
 */
public class AuthorizationFragment extends ButterKnifeBaseFragment implements SwipeRefreshLayout.OnRefreshListener, AuthorizationStickyController.StickyActionListener {

    @BindView(R.id.authorizationRecyclerView)
    RecyclerView authorizationRecyclerView;
    @BindView(R.id.todayTabLabel)
    TextView todayTabLabel;
    @BindView(R.id.weekTabLabel)
    TextView weekTabLabel;
    @BindView(R.id.customTabLabel)
    TextView customTabLabel;
    @BindView(R.id.tabLayout)
    FlexboxLayout tabLayout;
    @BindView(R.id.clearAllFiltersLayout)
    RelativeLayout clearAllFiltersLayout;

    @BindView(R.id.ordersError)
    RelativeLayout ordersError;
    @BindView(R.id.ordersErrorFirst)
    TextView ordersErrorFirst;
    @BindView(R.id.ordersErrorSecond)
    TextView ordersErrorSecond;
    @BindView(R.id.noAccessLayout)
    NoAccessLayout noAccessLayout;

    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;

    /**
     * The injected names do not follow their types. ordersRepository is the ProfileStore whose
     * getProfileData() feeds every access check and date range, and dateFormatter formats
     * timestamps and group keys.
     */
    @Inject
    ProfileStore ordersRepository;
    @Inject
    ValueFormatter dateFormatter;
    @Inject
    StringConverter dataStore;
    @Inject
    DateSelection calendarProvider;
    @Inject
    OrderDataRepository preferences;
    @Inject
    CounterpartiesRepository userManager;
    @Inject
    CounterpartyDetailsCache counterpartyRepository;
    @Inject
    OrderDetailsCache orderDetailsRepository;
    @Inject
    OrderStateHolder ordersSummaryRepository;
    @Inject
    BaseAuthorizationFlow orderDetailsHandler;
    @Inject
    Navigator userProfile;
    @Inject
    DateRangeHelper dateFilterHelper;

    private TextView toolbarTitle;
    private TextView toggleSelection;
    private MenuItem searchMenuItem;
    private MenuItem overflowMenuItem;

    private StickyHeaderAdapter adapter;
    private AuthorizationStickyController stickyController;
    private AuthorizationViewModel viewModel;
    private SearchViewController searchHelper;
    /**
     * LinkedHashMap keeps groups in the order their first item arrived, so sections follow server
     * order. Groups build up across pages until clearLoadedOrders empties the map.
     */
    private LinkedHashMap<String, ArrayList<AuthorizationItem>> groupedOrders = new LinkedHashMap<>();
    /**
     * Holds the first page of an unsearched list so that restoreCachedOrders can show it again
     * without a network call. It is null after a tab switch.
     */
    private List<AuthorizationItem> pendingOrders;
    private OrdersPagesRequest ordersRequest;
    /**
     * Metadata from the newest non-empty page. It stays null until one arrives, and hasMorePages,
     * getTotalCount and hasMultiplePages all read it directly.
     */
    private OrdersPagesResponse.SearchMeta pagesInfo;
    private OrdersPagesRequest.Filter ordersFilter = new OrdersPagesRequest.Filter();

    /**
     * Null until resetSortingToDefault or a sorting result sets it. It is passed back to the
     * sorting screen so that the current option can be shown.
     */
    private Integer sortingOption;
    /**
     * Order numbers chosen one by one. They are used when not in select-all mode, and also filled
     * by markAllVisibleSelected.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * Order numbers excluded while selectAllMode is true. Any order not listed here counts as
     * selected.
     */
    private ArrayList<String> deselectedIds = new ArrayList<>();

    private String sortingName = "date";
    private String sortingOrder = "asc";

    private Long customDateFrom, customDateTo;
    /**
     * One-based number of the last page merged into the list, reset to 1 when a first page
     * arrives.
     */
    private int currentPage = 1;
    private int selectedTab = 0;

    /**
     * Returned by the list's touch listener. While it is true, touches on the list are consumed,
     * which happens while a submitted search is loading.
     */
    private boolean touchLocked = false;
    private boolean selectAllMode = false;
    private boolean allSelected = false;
    private boolean customDateSet = false;
    /**
     * Set to false while a next-page request is running. Tab clicks, selection changes and further
     * paging are ignored until the next-page result comes back.
     */
    private boolean interactionEnabled = true;
    /**
     * Set by markFilterReset and cleared by the next refreshIfNeeded, which then applies the
     * default custom filter in place of the week tab.
     */
    private boolean pendingFilterReset = false;

    private ToolbarCallbacks toolbarCallbacks;

    @Override
    protected int getLayoutResId() {
        return R.layout.authorization_fragment;
    }

    @Override
    protected void setupViews() {
        // The order matters. Toolbar views must exist before the recycler view is set up, and the
        // sticky controller and adapter must exist before setupViewModel registers observers that
        // render into them.
        setHasOptionsMenu(true);
        setupToolbar();
        updateTabLabels();
        setupRecyclerView();
        setupRefresh();
        setupViewModel();
        setNoAccessVisible(!AccountViewRules.hasNoLimit(ordersRepository.getProfileData()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement ToolbarCallbacks.
        toolbarCallbacks = (ToolbarCallbacks) context;
    }

    private void setupToolbar() {
        if (getActivity() != null) {
            // The title and the select-all toggle belong to the activity's layout, not to this
            // fragment's view. They stay null if the fragment has no activity yet.
            toolbarTitle = getActivity().findViewById(R.id.toolbarTitle);
            toggleSelection = getActivity().findViewById(R.id.toggleSelection);
            toggleSelection.setOnClickListener(this::onToggleSelectionClick);
        }
    }

    private void onToggleSelectionClick(View view) {
        onSelectAllClicked();
    }

    private void updateTabLabels() {
        // The week label is built from the same start and end millis that loadOrders sends for tab
        // 0, so the label and the query always show the same range.
        weekTabLabel.setText(String.format("%s - %s", dateFormatter.formatTimestamp(AuthorizationListHelper.getStartDateMillis(calendarProvider, ordersRepository)), dateFormatter.formatTimestamp(AuthorizationListHelper.getEndDateMillis(calendarProvider, ordersRepository))));
        todayTabLabel.setText(getString(R.string.all_today));
        customTabLabel.setText(getString(R.string.account_history_header_custom));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupRecyclerView() {
        authorizationRecyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        // The controller takes dictionaries from the profile and this fragment as its action
        // listener.
        stickyController = new AuthorizationStickyController(getContext(), this, ordersRepository.getProfileData().getDictionaries(), dataStore, dateFormatter, dateFilterHelper, userProfile);
        adapter = new StickyHeaderAdapter(stickyController);
        authorizationRecyclerView.setAdapter(adapter);
        authorizationRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The listener returns touchLocked. Returning true consumes the event, so the list ignores
        // scrolls and taps while locked.
        authorizationRecyclerView.setOnTouchListener(this::isTouchBlocked);
        // Reaching the last row is the only trigger for loading more pages.
        adapter.setLastItemListener(() -> loadNextPage());
    }

    private boolean isTouchBlocked(View v, MotionEvent event) {
        return touchLocked;
    }

    private void loadNextPage() {
        // For example, with totalPages 3 and currentPage 1, this requests page 2 with the stored
        // search token. While that request runs, interactionEnabled is false, so a second scroll
        // to the end does not request page 2 again.
        if (interactionEnabled && hasMorePages()) requestPage(pagesInfo.getSearchToken(), currentPage + 1);
    }

    private boolean hasMorePages() {
        // With totalPages 1 this is false. With totalPages 3 and currentPage 3 it is also false,
        // because the last page is already loaded.
        return pagesInfo.getTotalPages() > 1 && currentPage < pagesInfo.getTotalPages();
    }

    private void requestPage(String searchToken, Integer page) {
        // This flag is set back to true only in onResourceLoaded of the pair-result observer.
        interactionEnabled = false;
        viewModel.setPairRequest(new Pair<>(searchToken, page));
    }

    private void setupRefresh() {
        pullToRefreshLayout.setOnRefreshListener(this);
    }


    @SuppressWarnings("CodeBlock2Expr")
    private void setupViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AuthorizationViewModel.class);
        // getOrdersPagesResult carries the first page produced by setOrdersPagesRequest.
        // getPairOrdersPagesResult carries the later pages produced by setPairRequest.
        viewModel.getOrdersPagesResult().observe(this, createOrdersObserver()::render);
        viewModel.getPairOrdersPagesResult().observe(this, createFirstPageObserver()::render);
        // Order detail results only drive the loading and error display. A new StateViewController
        // is created for each emission.
        viewModel.getOrderDetailsResult().observe(this, resource -> {renderResource(resource);});
        viewModel.getCounterpartyDetailsResult().observe(this, createCounterpartyObserver()::render);
        viewModel.getSummaryResult().observe(this, createSummaryObserver()::render);
        viewModel.getPackageDetailsResult().observe(this, createPackageObserver()::render);
        viewModel.getOrderDetailsEvent().observe(this, createOrderDetailsObserver()::render);
    }

    @SuppressWarnings("CodeBlock2Expr")
    private void renderResource(Resource resource) {
        new StateViewController<>(getBaseActivity()).render(resource);
    }

    private StateViewController<OrderDetailsResponse> createOrderDetailsObserver() {
        return new StateViewController<OrderDetailsResponse>() {
            @Override
            protected void showContent(OrderDetailsResponse data) {
                getBaseActivity().getBaseApplication().setPaused(false);
                orderDetailsHandler.process(getBaseActivity(), data);
            }
        };
    }

    @SuppressWarnings("Unchecked")
    private RecyclerViewController<List<AuthorizationItem>> createOrdersObserver() {
        // First-page observer: each result replaces the whole list.
        return new RecyclerViewController<List<AuthorizationItem>>(getBaseActivity(), pullToRefreshLayout, authorizationRecyclerView, ordersError, false) {
            @Override
            protected void showData(List<AuthorizationItem> data) {
                super.showData(data);
                // The list is reset before the new data is grouped. Without clearLoadedOrders, the
                // old groups would be merged with the new page.
                resetPageCounter();
                clearLoadedOrders();
                cachePendingOrders(data);
                // An empty result passes null, which setPagesInfo ignores, so the previous page
                // metadata is kept.
                setPagesInfo(ValueUtils.isNotEmpty(data) ? data.get(0).getCategory(): null);
                showOrders(data);
            }

            @Override
            protected void onResourceLoaded(Resource<List<AuthorizationItem>> response){
                super.onResourceLoaded(response);
                // Unlocks touches and lets search collapse again after onSearchSubmitted locked
                // them.
                updateEmptyMessages();
                setInteractionState(true);
            }
        };
    }

    @SuppressWarnings("Unchecked")
    private RecyclerViewController<List<AuthorizationItem>> createFirstPageObserver() {
        // Later-page observer, fed by requestPage.
        return new RecyclerViewController<List<AuthorizationItem>>(this, pullToRefreshLayout, authorizationRecyclerView, ordersError, true) {
            @Override
            protected void showData(List<AuthorizationItem> data) {
                super.showData(data);
                if (ValueUtils.isNotEmpty(data)) {
                    // The page number comes from the response metadata, not from the requested
                    // value.
                    currentPage = data.get(0).getCategory().getPage();
                    setPagesInfo(data.get(0).getCategory());
                    // In select-all mode, newly arrived orders are marked selected, matching the
                    // rule that anything not in deselectedIds is selected.
                    applySelectMode(data);
                    // Only the sections are cleared, and groupedOrders is kept. showOrders then
                    // appends the new items to the existing groups and rebuilds every section. For
                    // example, if page 1 holds dates A and B and page 2 holds B and C, the result
                    // is sections A, a merged B, and C.
                    stickyController.getSections().clear();
                    showOrders(data);
                }
            }

            @Override
            protected void onResourceLoaded(Resource<List<AuthorizationItem>> response){
                super.onResourceLoaded(response);
                setInteractionState(true);
                // Restores the flag cleared in requestPage, so paging, tab clicks and selection
                // work again.
                interactionEnabled = true;
            }

            private void applySelectMode(List<AuthorizationItem> data) {
                if (selectAllMode) {
                    for (AuthorizationItem order : data) {
                        order.setSelected(true);
                    }
                }
            }
        };
    }

    private void cachePendingOrders(List<AuthorizationItem> data) {
        // Only the result of a request with an empty query is cached. ordersRequest is always set
        // by loadOrders before any result can arrive.
        if (ordersRequest.getQuery().isEmpty()) {
            pendingOrders = data;
        }
    }

    /**
     * Called by the host. When the access check passes, it clears the filter, sorting and custom
     * dates, then loads either the default custom filter (if markFilterReset ran earlier) or the
     * week tab. The no-access layout is updated in every case.
     */
    public void refreshIfNeeded() {
        if (AccountViewRules.hasNoLimit(ordersRepository.getProfileData())) {
            resetFilters();
            resetSortingToDefault();
            clearCustomDates();
            setFilterActive(false);
            if (pendingFilterReset) {
                pendingFilterReset = false;
                applyDefaultCustomFilter();
            } else {
                loadWeekOrders();
            }
        }
        setNoAccessVisible(!AccountViewRules.hasNoLimit(ordersRepository.getProfileData()));
    }

    private void resetFilters() {
        // A null filter is used only if tab 3 is loaded before a new filter is set, because
        // loadOrders reads ordersFilter only for tab 3.
        ordersFilter = null;
        customDateSet = false;
    }

    private void loadWeekOrders() {
        // switchTab sets selectedTab first, so loadOrders builds the week date range.
        switchTab(0);
        loadOrders(getSearchQuery());
    }

    private void switchTab(int tabType) {
        // A tab switch drops the loaded groups, the selection and the cached unsearched page, so
        // restoreCachedOrders fetches again for the new tab.
        clearLoadedOrders();
        updateTabSelection(tabType);
        clearSelection();
        clearPendingList();
    }

    // 0 = week, 1 = today, 2 = custom dates, 3 = filter (no tab highlighted)
    private void updateTabSelection(int tabType) {
        selectedTab = tabType;
        weekTabLabel.setSelected(false);
        todayTabLabel.setSelected(false);
        customTabLabel.setSelected(false);
        switch (tabType) {

            case 0:
                weekTabLabel.setSelected(true);
                break;
            case 1:
                todayTabLabel.setSelected(true);
                break;
            case 2:
                customTabLabel.setSelected(true);
                break;
        }
    }

    private void clearPendingList() {
        pendingOrders = null;
    }

    public void clearSelection() {
        // Nothing is cleared while a next-page request runs or when the access check fails, so
        // selection then survives even a tab switch.
        if (interactionEnabled && AccountViewRules.hasNoLimit(ordersRepository.getProfileData())) {
            deselectAllItems();
            selectedIds.clear();
            deselectedIds.clear();
            allSelected = false;
            selectAllMode = false;
            exitSelectionMode();
            // This is the host's callback, not the private setFilterActive below. Elsewhere it
            // receives whether any order is selected.
            toolbarCallbacks.setFilterActive(false);
            adapter.notifyDataSetChanged();
        }
    }

    private void deselectAllItems() {
        for (ListSection<AuthorizationItem> section : stickyController.getSections()) {
            for (AuthorizationItem order : section.getItems()) order.setSelected(false);
        }
    }

    private void exitSelectionMode() {
        toolbarCallbacks.setOverflowVisible(false);
        toggleSelection.setVisibility(View.GONE);

        // The menu items are null until onCreateOptionsMenu inflates the menu, which happens only
        // when the access check passes. Until then only the host overflow and the toggle are
        // updated.
        if (searchMenuItem != null && overflowMenuItem != null) {
            searchMenuItem.setVisible(userProfile.getPermissions().isSearchAllowed());
            // Overflow returns only while search is not expanded, because an open search hides it
            // in onSearchOpened.
            if (!searchHelper.isExpanded()) overflowMenuItem.setVisible(true);
            toolbarTitle.setText(getString(R.string.after_login_tabs_tab_authorization_title));
        }
    }

    private void clearLoadedOrders() {
        groupedOrders.clear();
        stickyController.getSections().clear();
    }

    private String getSearchQuery() {
        // Empty before the search menu exists, so early loads run without a query.
        return (searchHelper != null) ? searchHelper.getCurrentQuery() : "";
    }

    private void loadOrders(String query) {
        ordersRequest = new OrdersPagesRequest();
        // Tab 3 sends the stored filter unchanged. Other tabs build a fresh filter from the
        // profile and the own-orders setting.
        ordersRequest.setFilter(selectedTab == 3 ? ordersFilter : AuthorizationListHelper.buildOrdersFilter(ordersRepository, userProfile.isOwnOrdersOnly()));
        ordersRequest.setQuery(query);
        // Always page 1. Later pages go through requestPage with the search token instead.
        ordersRequest.setPage(1);
        ordersRequest.setSorting(Collections.singletonList(OrdersPagesRequest.Sorting.builder()
                .setName(sortingName)
                .setOrder(sortingOrder)
                .build()));

        // Tab 3 has no case here, so its date range, if any, comes only from ordersFilter itself.
        switch (selectedTab) {
            case 0:
                dateFilterHelper.applyOrdersDateRange(ordersRequest, AuthorizationListHelper.getStartDateMillis(calendarProvider, ordersRepository), AuthorizationListHelper.getEndDateMillis(calendarProvider, ordersRepository));
                break;
            case 1:
                // Today passes the same timestamp as both ends of the range.
                dateFilterHelper.applyOrdersDateRange(ordersRequest, calendarProvider.getDateCalendar().getTimeInMillis(), calendarProvider.getDateCalendar().getTimeInMillis());
                break;
            case 2:
                dateFilterHelper.applyOrdersDateRange(ordersRequest, customDateFrom, customDateTo);
                break;
        }

        submitRequest(ordersRequest);
    }

    private void submitRequest(OrdersPagesRequest ordersRequest) {
        viewModel.setOrdersPagesRequest(ordersRequest);
    }

    private void setFilterActive(boolean active) {
        // The clear-filters bar and the tab row are never visible at the same time.
        clearAllFiltersLayout.setVisibility(active ? View.VISIBLE : View.GONE);
        tabLayout.setVisibility(active ? View.GONE: View.VISIBLE);
    }

    public void resetSortingToDefault() {
        sortingName = "date";
        sortingOrder = "asc";
        sortingOption = 0;
    }

    public void clearCustomDates() {
        customDateFrom = null;
        customDateTo = null;
    }

    @OnClick(R.id.weekTab)
    void onClickWeek() {
        // A click on the tab that is already selected is ignored, so it causes no reload.
        if (interactionEnabled && !weekTabLabel.isSelected()) {
            loadWeekOrders();
        }
    }

    @OnClick(R.id.todayTab)
    void onClickToday() {
        if (interactionEnabled && !todayTabLabel.isSelected()) {
            switchTab(1);
            loadOrders(getSearchQuery());
        }
    }

    @OnClick(R.id.customTab)
    void onClickCustom() {
        // Unlike week and today, this tab reopens the picker even when it is already selected, so
        // the range can be changed.
        if (interactionEnabled) {
            // The application's paused flag is cleared before the picker opens. Nothing in this
            // class sets it again.
            getBaseActivity().getBaseApplication().setPaused(false);
            openCustomDatePicker();
        }
    }

    private void openCustomDatePicker() {
        Intent intent = new Intent(getActivity(), CustomDateActivity.class);
        // The previous range is prefilled only when both ends are known.
        if (customDateFrom != null && customDateTo != null) {
            intent.putExtra("DATE_FROM_KEY", customDateFrom);
            intent.putExtra("DATE_TO_KEY", customDateTo);
            intent.putExtra("CUSTOM_DATE_SET_KEY", true);
        }
        // The request code 207 routes the result to handleCustomDateResult.
        startActivityForResult(intent, 207);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.clearAllFiltersLayout)
    public void clearAllFilters() {
        if (interactionEnabled) {
            setFilterActive(false);
            // Search is collapsed before the reset, so the week reload reads the query left after
            // collapsing.
            if (searchHelper != null) searchHelper.collapse();
            resetFilters();
            loadWeekOrders();
        }
    }

    @Override
    public void onActivityResult(final int requestCode , final int resultCode, final Intent data) {
        // Cancelled results are ignored. Each request code matches one startActivityForResult call
        // in this class.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 455:
                    handleSortingResult(data);
                    break;

                case 9876:
                    handleFilterResult(data);
                    break;

                case 207:
                    handleCustomDateResult(data);
                    break;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // When the check fails, no menu is inflated, and searchMenuItem, overflowMenuItem and
        // searchHelper stay null.
        if (AccountViewRules.hasNoLimit(ordersRepository.getProfileData())) {
            inflater.inflate(R.menu.menu_authorization_list, menu);
            searchMenuItem = menu.findItem(R.id.action_search);
            overflowMenuItem = menu.findItem(R.id.action_overflow);
            setupSearch();
        }
    }

    private void setupSearch() {
        searchHelper = new SearchViewController(getBaseActivity(), searchMenuItem);

        // A submitted query goes to onSearchSubmitted. Query changes go to restoreCachedOrders,
        // and closing the search goes to onSearchClosed.
        searchHelper.apply(TextFieldConfig.builder()
                .setHint(getString(R.string.counterparty_list_search_hint))
                .setInputType(ContextCompat.getColor(getBaseActivity(), R.color.search_query_color))
                .setAnchorView(toolbarTitle)
                .setOnPositiveAction(this::onSearchOpened)
                .setOnNegativeAction(this::onSearchClosed)
                .setQueryListener(this::restoreCachedOrders)
                .setCallback(this::onSearchSubmitted)
                .setEnabled(userProfile.getPermissions().isSearchAllowed())
                .build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // searchHelper is used below only under the same check that created it in
        // onCreateOptionsMenu.
        if (AccountViewRules.hasNoLimit(ordersRepository.getProfileData())) {
            if (item.getItemId() == R.id.action_sorting) {
                getBaseActivity().getBaseApplication().setPaused(false);
                searchHelper.collapse();
                startActivityForResult(SortingOrdersActivity.Companion.createIntent(getContext(), sortingName, sortingOrder, sortingOption), 455);
            } else if (item.getItemId() == R.id.action_filters) {
                getBaseActivity().getBaseApplication().setPaused(false);
                searchHelper.collapse();
                startActivityForResult(AuthorizationFilterActivity.createIntent(getContext(), ordersFilter, customDateSet), 9876);
            }
        }
        // Returns true for every item, including ones not handled here.
        return true;
    }

    private void handleCustomDateResult(Intent data) {
        // switchTab runs before the dates are read, so the old list and selection are gone before
        // the new range loads. A missing extra leaves -1.
        switchTab(2);
        customDateFrom = data.getLongExtra("DATE_FROM_KEY", -1L);
        customDateTo = data.getLongExtra("DATE_TO_KEY", -1L);
        loadOrders(getSearchQuery());
    }

    private void handleFilterResult(Intent data) {
        // The returned filter replaces the current one, and tab 3 makes loadOrders send it
        // unchanged with no extra date range.
        ordersFilter = data.getParcelableExtra("filterData");
        customDateSet = data.getBooleanExtra("CUSTOM_DATE_SET_KEY", false);
        setFilterActive(true);
        updateTabSelection(3);
        loadOrders(getSearchQuery());
    }

    private void handleSortingResult(Intent data) {
        sortingName = data.getStringExtra("EXTRA_SORTING_NAME");
        sortingOrder = data.getStringExtra("EXTRA_SORTING_ORDER");
        // A missing option extra falls back to 0, the same value resetSortingToDefault uses.
        sortingOption = data.getIntExtra("EXTRA_SORTING_OPTION", 0);
        loadOrders(getSearchQuery());
    }

    private void onSearchOpened() {
        setOverflowVisible(false);
    }

    private void setOverflowVisible(boolean visible) {
        if (overflowMenuItem != null) overflowMenuItem.setVisible(visible);
    }

    private boolean onSearchClosed() {
        // Scrolls back to the top so the restored list is shown from its start.
        if (authorizationRecyclerView != null) authorizationRecyclerView.scrollToPosition(0);
        // isCollapsible is false while a submitted search is loading. The overflow returns only
        // when loading has finished and nothing is selected, and the toggle appears only when
        // something is selected.
        setOverflowVisible(searchHelper.isCollapsible() && getSelectedCount() == 0);
        toggleSelection.setVisibility((searchHelper.isCollapsible() && getSelectedCount() > 0) ? View.VISIBLE : View.GONE);
        return false;
    }

    // In select-all mode the selection is everything on the server minus the explicitly deselected orders
    private int getSelectedCount() {
        // For example, with select-all mode on, 120 total elements and 3 deselected ids, the count
        // is 117. Outside that mode it is just the number of selectedIds.
        return selectAllMode ? (getTotalCount() - deselectedIds.size()) : selectedIds.size();
    }

    private int getTotalCount() {
        return pagesInfo.getTotalElements();
    }

    private boolean restoreCachedOrders() {
        // When a cached unsearched page exists, it is shown again without a request. Otherwise the
        // list is loaded with the current query.
        if (pendingOrders != null) {
            clearLoadedOrders();
            authorizationRecyclerView.scrollToPosition(0);
            // An empty cached page shows the empty state instead of an empty list.
            if (ValueUtils.isNotEmpty(pendingOrders)) {
                resetPageCounter();
                setPagesInfo(ValueUtils.isNotEmpty(pendingOrders) ? pendingOrders.get(0).getCategory() : null);
                showOrders(pendingOrders);
                showEmptyState(false);
            } else {
                showEmptyState(true);
            }
        } else {
            loadOrders(getSearchQuery());
        }
        return false;
    }

    private void showOrders(List<AuthorizationItem> orders) {
        // Grouping fills groupedOrders, buildGroups turns the groups into sections, and selection
        // flags are then restored before the adapter refreshes.
        groupOrders(orders);
        buildGroups();
        markSelectedItems();
        adapter.notifyDataSetChanged();
    }

    private void markSelectedItems() {
        // Freshly loaded items arrive unselected, so flags are set again from selectedIds. For
        // example, if order X was chosen and the list is reloaded, X is marked again.
        if (getSelectedCount() > 0) {
            for (ListSection<AuthorizationItem> section : stickyController.getSections()) {
                for (AuthorizationItem order : section.getItems()) {
                    if (selectedIds.contains(order.getOrderNumber())) order.setSelected(true);
                }
            }
            adapter.notifyDataSetChanged();
            updateSelectAllLabel();
        }
    }

    private void updateSelectAllLabel() {
        // In select-all mode, the label says deselect-all only while nothing is excluded.
        // Otherwise the total element count is compared with the selected count, so 10 of 10 gives
        // deselect-all and 9 of 10 gives select-all.
        allSelected = selectAllMode ? isDeselectAllState() : allItemsSelected();
        toggleSelection.setText(getString(allSelected ? R.string.account_operations_filters_deselect_all :
                R.string.account_operations_filters_select_all));
    }

    private boolean isDeselectAllState() {
        return deselectedIds.isEmpty();
    }

    private boolean allItemsSelected() {
        return getTotalCount() == getSelectedCount();
    }

    // Sorting by amount puts all orders in one group; otherwise they are grouped by date
    private void groupOrders(List<AuthorizationItem> orders) {
        // Amount sorting collects every item under the single key "amount". Any other sort groups
        // items by the normalizeDate value of each item's getAccountNumber. Within a group, items
        // keep the order in which they arrived.
        if (AuthorizationListHelper.isAmountField(sortingName)) {
            if (!groupedOrders.keySet().contains("amount")) groupedOrders.put("amount", new ArrayList<AuthorizationItem>());
            for (final AuthorizationItem item : orders) groupedOrders.get("amount").add(item);
        } else {
            for (final AuthorizationItem item : orders) {
                String key = dateFormatter.normalizeDate(item.getAccountNumber());
                if (groupedOrders.keySet().contains(key)) groupedOrders.get(key).add(item);
                else groupedOrders.put(key, new ArrayList<AuthorizationItem>() {{add(item);}});
            }
        }
    }

    private void buildGroups() {
        // One section is added per group. Callers clear the sections first, in clearLoadedOrders
        // or the pair observer, or sections would be repeated.
        for (Map.Entry<String, ArrayList<AuthorizationItem>> entry : groupedOrders.entrySet()) {
            ListSection<AuthorizationItem> section = new ListSection<>(resolveGroupTitle(entry.getKey()), entry.getValue());
            stickyController.addSection(section);
        }
        expandFirstGroup();
    }

    private String resolveGroupTitle(String key) {
        // A key equal to today's or yesterday's date string gets the localized label. Any other
        // key is shown as it is.
        if (key.equals(dateFilterHelper.currentDateString())) return getString(R.string.all_today);
        return key.equals(dateFilterHelper.yesterdayDateString()) ? getString(R.string.all_yesterday) : key;
    }

    private void expandFirstGroup() {
        // With amount sorting there is only one group, and its header is hidden, so the list shows
        // without a section title.
        if (AuthorizationListHelper.isAmountField(sortingName) && stickyController.getSections().size() > 0) stickyController.getSection(0).setHeaderVisible(false);
    }

    private void resetPageCounter() {
        currentPage = 1;
    }

    private void setPagesInfo(OrdersPagesResponse.SearchMeta searchMeta) {
        // Null is ignored, so callers can pass the metadata of an empty result without losing the
        // previous values.
        if (searchMeta == null) return;
        this.pagesInfo = searchMeta;
    }

    /**
     * Shows either the empty message or the list, never both.
     */
    private void showEmptyState(boolean show) {
        updateEmptyMessages();
        ordersError.setVisibility(show ? View.VISIBLE : View.GONE);
        authorizationRecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void updateEmptyMessages() {
        // Tab 3 is the filter mode, so its messages suggest changing filters. Other tabs show the
        // search no-result text.
        if (selectedTab == 3) {
            ordersErrorFirst.setText(getString(R.string.authorization_no_results));
            ordersErrorSecond.setText(getString(R.string.authorization_no_results_change_filters));
        } else {
            ordersErrorFirst.setText(getString(R.string.authorization_list_search_no_result));
            ordersErrorSecond.setText(getString(R.string.authorization_list_search_no_result_explanation));
        }
    }

    private void onSearchSubmitted(String query) {
        // Touches stay locked and search cannot collapse until the first-page observer calls
        // setInteractionState(true).
        touchLocked = true;
        searchHelper.setCollapsible(false);
        // The query is sent in lower case.
        loadOrders(query.toLowerCase());
    }

    private void toggleItemSelection(AuthorizationItem authorizationItem) {
        // In select-all mode, changes are recorded as exclusions, and otherwise as inclusions. For
        // example, in select-all mode, tapping selected order A adds A to deselectedIds, and
        // tapping it again removes A.
        if (authorizationItem.isSelected()) {
            authorizationItem.setSelected(false);
            if (selectAllMode) {
                deselectedIds.add(authorizationItem.getOrderNumber());
            } else {
                selectedIds.remove(authorizationItem.getOrderNumber());
            }
        } else {
            authorizationItem.setSelected(true);
            if (selectAllMode) {
                deselectedIds.remove(authorizationItem.getOrderNumber());
            } else {
                selectedIds.add(authorizationItem.getOrderNumber());
            }
        }
    }

    private void onSelectAllClicked() {
        if (interactionEnabled) {
            // With everything selected, the toggle clears the selection. Otherwise it selects
            // everything.
            if (allSelected) {
                clearSelection();
                exitSelectionMode();
            } else {
                selectAllItems();
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void selectAllItems() {
        markAllVisibleSelected();
        allSelected = true;
        // Only a multi-page list switches to select-all mode with no exclusions. A single page
        // stays in inclusion mode, with every loaded id in selectedIds.
        if (hasMultiplePages()) {
            selectAllMode = true;
            deselectedIds.clear();
        }
        toggleSelection.setText(getString(R.string.account_operations_filters_deselect_all));
        // The title shows the server's total element count, which includes orders on pages not yet
        // loaded.
        toolbarTitle.setText(String.format("%s: %s", getString(R.string.authorization_selected), getTotalCount()));
    }

    private void markAllVisibleSelected() {
        for (ListSection<AuthorizationItem> section : stickyController.getSections()) {
            for (AuthorizationItem order : section.getItems()) {
                order.setSelected(true);
                // The contains check keeps ids unique, so selectedIds.size() is not inflated by
                // repeated select-all clicks.
                if (!selectedIds.contains(order.getOrderNumber())) selectedIds.add(order.getOrderNumber());
            }
        }
    }

    private boolean hasMultiplePages() {
        return pagesInfo.getTotalPages() > 1;
    }

    private void enterSelectionMode() {
        toolbarCallbacks.setOverflowVisible(true);
        // The toggle stays hidden while search is expanded.
        toggleSelection.setVisibility(searchHelper.isExpanded() ? View.GONE : View.VISIBLE);

        if (searchMenuItem != null && overflowMenuItem != null) {
            searchMenuItem.setVisible(false);
            overflowMenuItem.setVisible(false);
        }
        toolbarTitle.setText(String.format("%s: %s", getString(R.string.authorization_selected), getSelectedCount()));
    }

    @Override
    public void onItemClick(AuthorizationItem item) {
        getBaseActivity().showLoading();
        // The three click kinds all send only the order number. The responses arrive through the
        // observers registered in setupViewModel, and the counterparty and package observers hide
        // the loading shown here.
        viewModel.setOrderId(item.getOrderNumber());
    }

    @Override
    public void onCounterpartyClick(AuthorizationItem item) {
        getBaseActivity().showLoading();
        viewModel.setOrderId(item.getOrderNumber());
    }

    @Override
    public void onPackageClick(AuthorizationItem item) {
        getBaseActivity().showLoading();
        viewModel.setOrderId(item.getOrderNumber());
    }

    @Override
    public void onIconClick(AuthorizationItem item) {
        // Ignored while a next-page request runs. The host is told whether anything is selected,
        // and the toolbar enters or leaves selection mode as the count crosses zero.
        if (interactionEnabled) {
            toggleItemSelection(item);
            toolbarCallbacks.setFilterActive(getSelectedCount() > 0);
            updateSelectAllLabel();
            if (getSelectedCount() > 0) {
                enterSelectionMode();
            } else {
                exitSelectionMode();
            }
            adapter.notifyDataSetChanged();
        }
    }

    private StateViewController<OrderCounterparty> createCounterpartyObserver() {
        return new StateViewController<OrderCounterparty>(getBaseActivity()) {
            @Override
            protected void showContent(OrderCounterparty counterparty) {
                super.showContent(counterparty);
                getBaseActivity().getBaseApplication().setPaused(false);
                startActivity(AuthorizationCounterpartyDetailsActivity.createIntent(getContext(), counterparty.getOrder(), counterparty.getCounterparty()));
                getBaseActivity().hideLoading();
            }
        };
    }

    private StateViewController<OrderPackage> createPackageObserver() {
        return new StateViewController<OrderPackage>(getBaseActivity()) {
            @Override
            protected void showContent(OrderPackage packageDetails) {
                super.showContent(packageDetails);
                getBaseActivity().getBaseApplication().setPaused(false);
                startActivity(PackageDetailsActivity.createIntent(getContext(), packageDetails.getPackageDetails(), packageDetails.getOrder()));
                getBaseActivity().hideLoading();
            }
        };
    }

    /**
     * Passing true lets search collapse and unlocks touches. Passing false does the reverse.
     */
    private void setInteractionState(boolean allowed) {
        if (searchHelper != null) searchHelper.setCollapsible(allowed);
        touchLocked = !allowed;
    }

    /**
     * The first attempt does not ignore warnings. The dialog's execute button repeats the request
     * with ignoreWarnings set to true.
     */
    public void onApproveAll() {
        executeAction(false);
    }

    private void executeAction(boolean ignoreWarnings) {
        getBaseActivity().showLoading();
        // The selection is sent together with the last page request, which carries the filter,
        // query, dates and sorting of the shown list.
        viewModel.setSummaryRequest(viewModel.createSummaryRequest(buildActionRequest(), ignoreWarnings, ordersRequest));
    }

    // Select-all mode sends the excluded orders, otherwise the explicitly chosen ones
    private OrderFilter.FilterSelection buildActionRequest() {
        // Select-all mode sends the exclusions, or an empty selection when none exist. For
        // example, deselected [A, B] becomes excluded [A, B].
        if (selectAllMode) {
            return (getSelectedItemsCount() > 0) ?
                    OrderFilter.FilterSelection.builder()
                            .setExcluded(deselectedIds)
                            .build() :
                    OrderFilter.FilterSelection.builder().build();
        } else {
            return OrderFilter.FilterSelection.builder()
                    .setIncluded(selectedIds)
                    .build();
        }
    }

    private int getSelectedItemsCount() {
        // Counts only the exclusion list, which is what buildActionRequest tests.
        return deselectedIds.size();
    }

    private StateViewController<OrderResponse> createSummaryObserver() {
        return new StateViewController<OrderResponse>(getBaseActivity()) {
            @Override
            protected void showContent(OrderResponse data) {
                super.showContent(data);
                // The summary screen opens only when something is selected. The loading indicator
                // is hidden in either case.
                if (getSelectedCount() > 0) {
                    startActivity(AuthorizationSummaryActivity.createIntent(getActivity(), viewModel.buildAuthorizationSummary(ordersRepository, data.getDisposition())));
                }
                getBaseActivity().hideLoading();
            }

            @Override
            protected void showErrorOrFallback(Throwable error) {
                // HTTP errors are mapped by code. Other errors hide the loading indicator and use the default handling.
                if (error instanceof HttpException) {
                    handleActionError((HttpException) error);
                } else {
                    getBaseActivity().hideLoading();
                    super.showErrorOrFallback(error);
                }
            }
        };
    }

    private void handleActionError(HttpException cause) {
        // Only 422 responses are matched by message key. Other codes and unknown keys go to the
        // activity's general error handling.
        if (cause.getCode() == 422) {
            getBaseActivity().hideLoading();
            switch (cause.getErrorMessage()) {
                case "orders.max-limit":
                    showMaxLimitMessage(cause.getErrorModel().getModel().getMaxLimit());
                    break;
                case "orders.invalid":
                    // The executable count is allSize minus invalidSize. For example, 5 orders
                    // with 2 invalid gives 3 executable of 5, and 5 with 5 invalid gives 0, which
                    // shows the snackbar.
                    showCannotExecuteDialog(cause.getErrorModel().getModel().getAllSize(), cause.getErrorModel().getModel().getAllSize() - cause.getErrorModel().getModel().getInvalidSize());
                    break;
                case "orders.action-invalid":
                    getBaseActivity().showErrorSnackbar(String.format(getString(R.string.authorization_message_cannot_execute_all), getString(R.string.authorization_action_approve)));
                    break;
                default:
                    getBaseActivity().onError(cause);
                    break;
            }
        } else {
            getBaseActivity().onError(cause);
        }
    }

    private void showMaxLimitMessage(int details) {
        getBaseActivity().showErrorSnackbar(getString(R.string.authorization_message_maximum_reached, getString(R.string.authorization_action_approve), String.valueOf(details)));
    }

    @SuppressLint("StringFormatMatches")
    private void showCannotExecuteDialog(int totalItems, int executableItems) {
        // Without a context, for example after detaching, neither the snackbar nor the dialog is
        // shown.
        if (getContext() == null) { return; }
        // No executable item shows the snackbar. Otherwise a dialog offers to go ahead with the
        // executable part.
        if (executableItems == 0) {
            getBaseActivity().showErrorSnackbar(String.format(getString(R.string.authorization_message_cannot_execute_all), getString(R.string.authorization_action_approve)));
        } else {
            new AlertDialog.Builder(getContext())
                    .setMessage(getString(R.string.authorization_message_cannot_execute, String.valueOf(executableItems), String.valueOf(totalItems)))
                    .setNegativeButton(R.string.all_cancel, AuthorizationFragment::onDialogCancel)
                    .setPositiveButton(R.string.authorization_message_execute, this::onDialogExecute)
                    .show();
        }
    }

    @SuppressWarnings("unused")
    private static void onDialogCancel(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void onDialogExecute(DialogInterface dialog, int id) {
        executeAction(true);
    }


    /**
     * Public entry for the host. Sorting is reset, but custom dates are not. customDateSet becomes
     * true only when both dates are present, and it is not cleared when they are absent.
     */
    public void applyFilter(OrdersPagesRequest.Filter filter) {
        if (AccountViewRules.hasNoLimit(ordersRepository.getProfileData())) {
            resetSortingToDefault();
            this.ordersFilter = filter;
            if (filter.getDateFrom() != null && filter.getDateTo() != null) {
                customDateSet = true;
            }
            setFilterActive(true);
            updateTabSelection(3);
            loadOrders(getSearchQuery());
        }
    }

    /**
     * Takes effect only on the next refreshIfNeeded call.
     */
    public void markFilterReset() {
        pendingFilterReset = true;
    }

    /**
     * The default filter ignores the own-orders setting and covers the same start and end as the
     * week tab, formatted as long dates. It is applied through the filter mode on tab 3.
     */
    public void applyDefaultCustomFilter() {
        ordersFilter = AuthorizationListHelper.buildOrdersFilter(ordersRepository, false);
        ordersFilter.setDateFrom(dateFormatter.formatLongDate(AuthorizationListHelper.getStartDateMillis(calendarProvider, ordersRepository)));
        ordersFilter.setDateTo(dateFormatter.formatLongDate(AuthorizationListHelper.getEndDateMillis(calendarProvider, ordersRepository)));
        customDateSet = true;
        setFilterActive(true);
        updateTabSelection(3);
        loadOrders(getSearchQuery());
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh drops the selection, when allowed, and reloads page 1 with the current
        // tab and query.
        clearSelection();
        loadOrders(getSearchQuery());
    }

    private void setNoAccessVisible(boolean visible) {
        // The no-access layout covers the list when the access check fails.
        noAccessLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Implemented by the host activity and cast in onAttach. setFilterActive receives whether any
     * order is selected, and setOverflowVisible follows entering and leaving selection mode.
     */
    public interface ToolbarCallbacks {
        void setFilterActive(boolean active);

        void setOverflowVisible(boolean visible);
    }
}

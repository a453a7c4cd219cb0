/*
 * Shows the user's counterparties as one scrolling list that loads page by page, with search,
 * pull-to-refresh and a tap that opens the counterparty's details. setupViews wires the views to a
 * CounterpartiesViewModel, whose four LiveData streams (group names, first page, further pages,
 * details) each feed a controller built here. A load fetches the group names once, then asks for
 * page 1 with the current query and that group filter. Reaching the last item asks for the next
 * page by search token. The unfiltered list is cached so that clearing a search restores it
 * without a request, and a flag check through AccountViewRules decides between loading and the
 * no-access view.
 */
package com.mobile.banking.core.ui.counterparty.fragment;

import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.counterparties.pages.CounterpartiesFilterDefinition;
import com.mobile.banking.core.data.model.servicesModel.counterparties.pages.CounterpartiesPagesRequest;
import com.mobile.banking.core.data.model.servicesModel.counterparties.pages.CounterpartiesPagesResponse;
import com.mobile.banking.core.data.model.servicesModel.counterparties.pages.SortOrder;
import com.mobile.banking.core.data.model.servicesModel.counterparties.pages.Sorting;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.ui.components.NoAccessLayout;
import com.mobile.banking.core.ui.counterparty.details.CounterpartyDetailsActivity;
import com.mobile.banking.core.ui.counterparty.fragment.items.CounterpartyItem;
import com.mobile.banking.core.util.AccountViewRules;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.ButterKnifeBaseFragment;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.text.SearchViewController;
import com.mobile.banking.core.util.text.TextFieldConfig;
import com.mobile.banking.core.util.views.PullToRefreshLayout;
import com.mobile.banking.core.util.views.RecyclerViewController;
import com.mobile.banking.core.util.views.StateViewController;
import com.mobile.banking.core.util.views.sections.ListSection;
import com.mobile.banking.core.util.views.sections.SectionAdapter;
import com.mobile.banking.core.util.views.sections.StickyHeaderAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class CounterpartiesListFragment extends ButterKnifeBaseFragment implements SwipeRefreshLayout.OnRefreshListener, CounterpartyStickyController.ItemClickListener {

    private StickyHeaderAdapter adapter;

    private TextView toolbarTitle;

    @BindView(R.id.noAccessLayout)
    NoAccessLayout noAccessLayout;

    /**
     * This is the backing list of the adapter's single section. Later pages are appended to it,
     * and it is emptied when a new first page arrives or a search is cleared.
     */
    private final ArrayList<CounterpartyItem> loadedCounterparties = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Inject
    Navigator requestHelper;

    @Inject
    StringConverter dataHelper;

    @Inject
    ProfileStore counterpartyRepository;

    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;

    @BindView(R.id.noPermissionsError)
    TextView noPermissionsError;

    @BindView(R.id.counterpartiesErrorFirst)
    TextView counterpartiesErrorFirst;

    @BindView(R.id.counterpartiesErrorSecond)
    TextView counterpartiesErrorSecond;

    @BindView(R.id.counterpartiesError)
    RelativeLayout counterpartiesError;

    private CounterpartiesViewModel viewModel;
    /**
     * The one-based number of the last page shown in the current listing; hasMorePages compares it
     * with the total from pagesInfo.
     */
    private int currentPage = 1;

    /**
     * The last page number held in cachedCounterparties; it is copied back into currentPage when a
     * search is cleared.
     */
    private int cachedPage = 1;
    /**
     * Metadata of the newest page that carried any. It stays null until the first non-empty page
     * arrives.
     */
    private CounterpartiesPagesResponse.SearchMeta pagesInfo;
    private SectionAdapter<CounterpartyItem> stickyController;
    /**
     * A copy of the list loaded while the query was empty, or null until such a first page
     * arrives. onSearchCleared restores the list from it.
     */
    private ArrayList<CounterpartyItem> cachedCounterparties;

    /**
     * Stays null until onCreateOptionsMenu runs.
     */
    private MenuItem searchMenuItem;

    /**
     * Null means the group names have not been loaded yet. After loading, it holds the returned
     * list, or an empty list when none came back.
     */
    private List<String> filterCompanies = null;

    private SearchViewController searchController;

    @Override
    protected int getLayoutResId() {
        return R.layout.counterparties_list_fragment;
    }

    @Override
    protected void setupViews() {
        setHasOptionsMenu(true);
        bindToolbarTitle();
        setupRecyclerView();
        setupPullToRefresh();
        // This must run before loadCounterparties, because fetchData calls into the view model.
        setupViewModel();
        loadCounterparties();
    }

    private void bindToolbarTitle() {
        if (getActivity() != null) {
            // The title view is looked up in the activity's layout, not the fragment's. It stays
            // null when there is no activity, and is later used as the search field's anchor.
            toolbarTitle = getActivity().findViewById(R.id.toolbarTitle);
        }
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        stickyController = new CounterpartyStickyController(getContext(), this, dataHelper);
        adapter = new StickyHeaderAdapter(stickyController);
        recyclerView.setAdapter(adapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Reaching the last item triggers loadNextPage; this is how further pages are fetched
        // while the user scrolls.
        adapter.setLastItemListener(this::loadNextPage);
    }

    private void loadNextPage() {
        if (hasMorePages()) {
            requestPage(currentPage + 1);
        }
    }

    private boolean hasMorePages() {
        // Example: with 3 total pages and currentPage 2, this returns true and page 3 is
        // requested. At currentPage 3, or with a single page, it returns false. pagesInfo must
        // already be set.
        return pagesInfo.getTotalPages() > 1 && currentPage < pagesInfo.getTotalPages();
    }

    private void setupViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(CounterpartiesViewModel.class);

        // Each stream gets its own controller tied to the fragment's lifecycle, so group names,
        // first pages, further pages and details are each handled differently.
        viewModel.getGroupNames().observe(this, createFilterObserver()::render);
        viewModel.getPages().observe(this, createCounterpartiesObserver()::render);
        viewModel.getGroupPages().observe(this, createLoadMoreObserver()::render);
        viewModel.getDetails().observe(this, createDetailsObserver()::render);
    }

    private void loadCounterparties() {
        if (AccountViewRules.isFlagEnabled(counterpartyRepository)) {
            fetchData();
        } else {
            // When the flag check fails, nothing is requested: the error container is shown and
            // updateErrorViews switches it to the no-access state.
            counterpartiesError.setVisibility(View.VISIBLE);
            updateErrorViews();
        }
    }

    /**
     * Loads the group filter first if it is not known yet, otherwise requests the pages directly.
     */
    private void fetchData() {
        // filterCompanies is null only before the group names arrive. The name request therefore
        // runs once, and later refreshes or searches go straight to the pages request.
        if (filterCompanies == null) {
            viewModel.refreshGroupNames();
        } else {
            requestFilteredPages();
        }
    }

    /**
     * Requests the first page for the current search query and group filter.
     */
    private void requestFilteredPages() {
        // The query is lowercased before sending, so "ABC" and "abc" build the same request.
        viewModel.requestPages(buildPagesRequest(getSearchQuery().toLowerCase()));
    }

    private RecyclerViewController<List<CounterpartyItem>> createCounterpartiesObserver() {
        return new RecyclerViewController<List<CounterpartyItem>>(getBaseActivity(), pullToRefreshLayout, recyclerView, counterpartiesError, false) {
            @Override
            protected void showData(List<CounterpartyItem> items) {
                super.showData(items);

                if (ValueUtils.isNotEmpty(items)) {
                    // A first page replaces the listing: the page count is reset, old items and
                    // sections are dropped, and the page metadata is taken from the first item.
                    resetPage();
                    clearCachedItems();
                    // The copy keeps the cache separate from the delivered list, because later
                    // pages are added to the cache with addAll.
                    cacheCounterparties(new ArrayList<>(items));
                    setPagesInfo(items.get(0).getType());
                    loadedCounterparties.addAll(items);
                    refreshAdapter();
                    setMenuItemVisible(true);
                } else {
                    setMenuItemVisible(false);
                }
            }

            @Override
            protected void onResourceLoaded(Resource<List<CounterpartyItem>> resource) {
                super.onResourceLoaded(resource);

                // A successful but empty result hides the search action. The error texts are
                // updated for every resource, whether it succeeded or failed.
                if (resource.isSuccess() && ValueUtils.isEmptyValue(resource.getData())) {
                    setMenuItemVisible(false);
                }

                updateErrorViews();
            }
        };
    }

    private void setMenuItemVisible(boolean visible) {
        if (searchMenuItem != null) {
            searchMenuItem.setVisible(visible);
        }
    }

    private RecyclerViewController<List<CounterpartyItem>> createLoadMoreObserver() {
        return new RecyclerViewController<List<CounterpartyItem>>(getBaseActivity(), pullToRefreshLayout, recyclerView, counterpartiesError, true) {
            @Override
            protected void showData(List<CounterpartyItem> items) {
                super.showData(items);
                if (ValueUtils.isNotEmpty(items)) {
                    // Pages fetched during a search are not cached, so the cache holds only
                    // unfiltered pages. cachedPage follows the page number in that page's
                    // metadata.
                    if (getSearchQuery().equals("")) {
                        cachedCounterparties.addAll(items);
                        cachedPage = items.get(0).getType().getPage();
                    }
                    setPagesInfo(items.get(0).getType());
                    currentPage = items.get(0).getType().getPage();
                    // Sections are cleared, but loadedCounterparties is kept, because
                    // refreshAdapter adds a new section holding the whole list. Example: page 2
                    // with 20 items after 20 shown leaves one section of 40 items and currentPage
                    // 2.
                    stickyController.getSections().clear();
                    loadedCounterparties.addAll(items);
                    refreshAdapter();
                }
            }
        };
    }

    private RecyclerViewController<List<String>> createFilterObserver() {
        return new RecyclerViewController<List<String>>(getBaseActivity(),
                pullToRefreshLayout, recyclerView, counterpartiesError, false) {
            @Override
            protected void showData(List<String> companies) {
                super.showData(companies);
                // After the names arrive, a pages request always follows with this list as the
                // filter.
                filterCompanies = companies;
                requestFilteredPages();
            }

            @Override
            protected void showEmptyView() {
                // An empty result still counts as loaded: the filter becomes an empty list, so
                // fetchData will not ask for the names again.
                filterCompanies = Collections.emptyList();
                requestFilteredPages();
            }

            @Override
            protected void onResourceLoaded(Resource<List<String>> resource) {
                handleResource(resource);
            }

            private void handleResource(Resource<List<String>> resource) {
                // Only a failed resource is passed to the base controller's onResourceLoaded;
                // successful ones skip that default handling.
                if (!resource.isSuccess()) {
                    super.onResourceLoaded(resource);
                }
            }
        };
    }

    private CounterpartiesPagesRequest buildPagesRequest(String query) {
        // Example: query "abc" with filter ["A", "B"] builds a request for page 1, sorted by
        // companyName and then counterpartyName, both ascending. A null filter is sent as an empty
        // list.
        List<Sorting> sorting = new ArrayList<>();
        sorting.add(new Sorting(SortOrder.ASC, "companyName"));
        sorting.add(new Sorting(SortOrder.ASC, "counterpartyName"));

        return new CounterpartiesPagesRequest(
                query,
                new CounterpartiesFilterDefinition(filterCompanies != null ? filterCompanies : Collections.emptyList()),
                sorting,
                1
        );
    }

    private void refreshAdapter() {
        // Every caller clears the sections first, so the list always appears as a single section
        // with an empty title and a hidden header.
        stickyController.addSection(new ListSection<>("", loadedCounterparties));
        stickyController.getSection(0).setHeaderVisible(false);
        adapter.notifyAllSectionsDataSetChanged();
    }

    private void requestPage(int page) {
        // The next page is requested by the search token from the latest metadata plus the page
        // number, rather than by rebuilding the query.
        viewModel.requestGroupPage(new Pair<>(pagesInfo.getSearchToken(), page));
    }

    private void clearCachedItems() {
        // Only what is on screen is cleared; cachedCounterparties is left intact so that a cleared
        // search can restore it.
        loadedCounterparties.clear();
        stickyController.getSections().clear();
    }

    private void setPagesInfo(CounterpartiesPagesResponse.SearchMeta pagesMeta) {
        // A null meta keeps the previous value, so pagesInfo never returns to null once it is set.
        if (pagesMeta == null) {
            return;
        }
        this.pagesInfo = pagesMeta;
    }

    private void cacheCounterparties(ArrayList<CounterpartyItem> counterpartyItems) {
        // Only results for an empty query are cached. A first page that arrives during a search
        // leaves the cache and cachedPage untouched.
        if (getSearchQuery().isEmpty()) {
            this.cachedCounterparties = counterpartyItems;
            this.cachedPage = 1;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_simple_search, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
        setupSearch(searchMenuItem);
    }

    private void setupSearch(MenuItem searchMenuItem) {
        searchController = new SearchViewController(getBaseActivity(), searchMenuItem);
        // The query listener and the negative action both restore the cached list, while every
        // text change reloads from page 1.
        searchController.apply(
                TextFieldConfig.builder()
                        .setHint(getString(R.string.counterparty_list_search_hint))
                        .setInputType(ContextCompat.getColor(getBaseActivity(), R.color.search_query_color))
                        .setAnchorView(toolbarTitle)
                        .setQueryListener(this::onSearchCleared)
                        .setOnNegativeAction(this::onSearchCleared)
                        .setCallback(this::onSearchQueryChanged)
                        .setFilters(requestHelper.getConfig().getSearchSettings())
                        .build());

        // Without the flag, the search action stays hidden, matching the no-access state shown by
        // loadCounterparties.
        if (!AccountViewRules.isFlagEnabled(counterpartyRepository)) {
            setMenuItemVisible(false);
        }
    }

    private void onSearchQueryChanged(String query) {
        // The query argument is not used; the reload reads the current query back from
        // searchController through getSearchQuery.
        reloadCounterparties();
    }

    private String getSearchQuery() {
        return searchController != null ? searchController.getCurrentQuery() : "";
    }

    private boolean onSearchCleared() {
        setMenuItemVisible(true);
        // With a cache and the fragment attached, the unfiltered list is rebuilt locally with its
        // page number and metadata; otherwise a full load runs. Example: pages 1 and 2 loaded,
        // then a search, then clear brings both pages back, and the next scroll asks for page 3.
        if (cachedCounterparties != null && isAdded()) {
            clearCachedItems();
            recyclerView.scrollToPosition(0);
            updateErrorViews();

            if (ValueUtils.isNotEmpty(cachedCounterparties)) {
                loadedCounterparties.addAll(cachedCounterparties);
                currentPage = cachedPage;
                refreshAdapter();
                setPagesInfo(ValueUtils.isNotEmpty(cachedCounterparties) ? cachedCounterparties.get(0).getType() : null);
                setErrorVisible(false);
            } else {
                setErrorVisible(true);
            }
        } else {
            loadCounterparties();
        }

        return false;
    }

    private void reloadCounterparties() {
        loadCounterparties();
    }

    private void setupPullToRefresh() {
        pullToRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        loadCounterparties();
    }

    @Override
    public void onItemClick(CounterpartyItem item) {
        // The tapped item is stored in the view model so it can be handed to the details screen
        // together with the fetched response.
        getBaseActivity().showLoading();
        viewModel.setSelectedCounterparty(item);
        viewModel.requestDetails(item.getName());
    }

    private StateViewController<CounterpartyDetailsResponse> createDetailsObserver() {
        return new StateViewController<CounterpartyDetailsResponse>(getBaseActivity()) {
            @Override
            protected void showContent(CounterpartyDetailsResponse item) {
                super.showContent(item);
                CounterpartiesListFragment.this.startActivity(CounterpartyDetailsActivity.createIntent(CounterpartiesListFragment.this.getContext(), item, viewModel.getSelectedCounterparty()));
                // The loading indicator shown in onItemClick is hidden here, after the details
                // screen has been started.
                getBaseActivity().hideLoading();
            }
        };
    }

    public void setErrorVisible(boolean isErrorVisible) {
        // The list and the error container are always shown one at a time.
        counterpartiesError.setVisibility(isErrorVisible ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isErrorVisible ? View.GONE : View.VISIBLE);
    }

    private void updateErrorViews() {
        // Cases: with the flag off, showNoPermissionError shows the no-access layout and hides
        // this text. With the flag on and an empty query, noPermissionsError is shown. With the
        // flag on and a query, the two search error lines are shown instead.
        if (getSearchQuery().isEmpty() || !AccountViewRules.isFlagEnabled(counterpartyRepository)) {
            noPermissionsError.setVisibility(View.VISIBLE);
            counterpartiesErrorFirst.setVisibility(View.GONE);
            counterpartiesErrorSecond.setVisibility(View.GONE);
            showNoPermissionError();
        } else {
            noPermissionsError.setVisibility(View.GONE);
            counterpartiesErrorFirst.setVisibility(View.VISIBLE);
            counterpartiesErrorSecond.setVisibility(View.VISIBLE);
        }
    }

    private void showNoPermissionError() {
        // This hides the text that updateErrorViews just made visible and shows noAccessLayout in
        // its place; with the flag on, it changes nothing.
        if (!AccountViewRules.isFlagEnabled(counterpartyRepository)) {
            noPermissionsError.setVisibility(View.GONE);
            noAccessLayout.setVisibility(View.VISIBLE);
            noPermissionsError.setText(getString(R.string.counterparty_list_no_permission));
        }
    }

    public void resetPage() {
        // Called when a new first page arrives, so paging restarts from page 1.
        currentPage = 1;
    }
}

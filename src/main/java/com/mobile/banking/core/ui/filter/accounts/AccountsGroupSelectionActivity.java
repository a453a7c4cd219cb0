/*
 * Shows the profile's predefined account groups in a searchable multi-select list and returns the
 * picked groups under EXTRA_GROUPS_LIST. initViews loads allGroups first because both the adapter
 * and the SearchFilter are built from it, then marks the caller's preselected groups. Search
 * queries go to SearchFilter, whose LiveData results come back through handleResource into
 * showGroups. Each selection change runs updateSelectionState, which picks one of three toolbar
 * states (none, all or some selected) and keeps allSelected in step for the toggle.
 */
package com.mobile.banking.core.ui.filter.accounts;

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
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.AccountGroup;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.ui.filter.accounts.model.ItemGroup;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.components.SearchFilter;
import com.mobile.banking.core.util.ext.ToolbarSetup;
import com.mobile.banking.core.util.text.SearchViewController;
import com.mobile.banking.core.util.text.TextFieldConfig;
import com.mobile.banking.core.util.views.ClickGuard;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class AccountsGroupSelectionActivity extends BaseActivity implements GroupSelectionAdapter.OnGroupSelectedListener {

    /**
     * Key for both the incoming preselection and the returned list, which AccountsFilterActivity_
     * reads when the result arrives.
     */
    static final String EXTRA_GROUPS_LIST = "EXTRA_GROUPS_LIST";
    Toolbar toolbar;
    TextView toolbarTitle;
    RecyclerView recyclerView;
    RelativeLayout buttonContainer;
    View emptyView;
    TextView toggleSelection;
    RelativeLayout progressView;

    /**
     * Set in the subclass's onCreateOptionsMenu; the state methods show or hide it, so the menu
     * has to exist before they run.
     */
    MenuItem searchMenuItem;

    @Inject
    ProfileStore accountsData;
    @Inject
    Navigator navigator;

    ArrayList<ItemGroup> preselectedGroups;

    private SearchFilter<AccountGroup> searchFilter;

    private GroupSelectionAdapter groupsAdapter;
    private ArrayList<AccountGroup> allGroups;
    /**
     * Reset by each state method, so onToggleClick flips from what the screen currently shows.
     */
    private boolean allSelected;
    private SearchViewController searchHelper;

    private ArrayList<ItemGroup> selectedGroups = new ArrayList<>();

    public static Intent createIntent(Context context, ArrayList<ItemGroup> list) {
        return new Intent(context, AccountsGroupSelectionActivity_.class)
                .putExtra(EXTRA_GROUPS_LIST, list);
    }

    @Override
    protected void initViews() {
        initToolbar();
        loadAccountGroups();
        setupRecyclerView();
        setupAdapter();
        setupSearchFilter();
        applyPreselectedGroups();
    }

    /**
     * Refreshes the toolbar state each time the menu is prepared. This needs searchHelper and
     * searchMenuItem, which onCreateOptionsMenu sets up first.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        updateSelectionState();
        return super.onPrepareOptionsMenu(menu);
    }

    private void initToolbar() {
        ToolbarSetup.setupToolbar(this, toolbar);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void setupAdapter() {
        groupsAdapter = new GroupSelectionAdapter(allGroups);
        groupsAdapter.setOnGroupSelectedListener(this);
        recyclerView.setAdapter(groupsAdapter);
    }

    private void setupSearchFilter() {
        searchFilter = new SearchFilter<>(createMatcher(), getDataComponent());
        searchFilter.setItems(allGroups);
        searchFilter.getResults().observe(this, this::handleResource);
    }

    /**
     * The progress view follows the loading flag. Only a successful resource replaces the shown
     * list, so any other result leaves the previous list on screen.
     */
    private void handleResource(Resource resource) {
        progressView.setVisibility(resource.isLoading() ? View.VISIBLE : View.GONE);

        if (resource.isSuccess()) {
            //noinspection unchecked
            showGroups((List<AccountGroup>) resource.getData());
        }
    }

    /**
     * A group with a null name does not match; otherwise the test is left to
     * SearchFilter.startsWithAnyWord.
     */
    private static boolean matchesQuery(StartupData.AccountGroup e, String query) {
        return e.getName() != null && SearchFilter.startsWithAnyWord(e.getName(), query);
    }

    private SearchFilter.Matcher<AccountGroup> createMatcher() {
        return AccountsGroupSelectionActivity::matchesQuery;
    }

    /**
     * An empty result is stored as null rather than as an empty list.
     */
    private void loadAccountGroups() {
        ArrayList<AccountGroup> accountGroups = new ArrayList<>();
        for (AccountGroup group : accountsData.getProfileData().getAccountsGroups()) {
            if (group.getPredefined()) accountGroups.add(group);
        }
        allGroups = accountGroups.size() == 0 ? null : accountGroups;
    }

    /**
     * Marks each preselected group by its title, then redraws the whole list once.
     */
    private void applyPreselectedGroups() {
        if (preselectedGroups != null) {
            for (ItemGroup group : preselectedGroups) {
                groupsAdapter.markSelected(group.getTitle());
            }

            groupsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns without acting when ClickGuard.isBlocked reports true. Matches follow the order of
     * allGroups, not the order of selection, and each one is packed as ItemGroup(name, id) because
     * the adapter reports selections by id. With no match, the screen returns RESULT_CANCELED and
     * no data, which the filter screen treats as keeping its earlier selection.
     */
    void onDoneClick() {
        if (ClickGuard.isBlocked()) return;

        List<String> selectedGroupsList = groupsAdapter.getSelectedKeys();

        for (AccountGroup group : allGroups) {
            if (selectedGroupsList.contains(group.getId())) {
                selectedGroups.add(new ItemGroup(group.getName(), group.getId()));
            }
        }

        if (selectedGroups.isEmpty()) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(EXTRA_GROUPS_LIST, selectedGroups);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onGroupSelected(AccountGroup group, int position) {
        updateSelectionState();
    }

    /**
     * For example, with 4 groups, 0 selected gives the unselected state, 4 give the all-selected
     * state, and 2 give the partial state with "2" in the title.
     */
    private void updateSelectionState() {
        if (groupsAdapter.getSelectedCount() == 0) {
            setUnselectedState();
        } else if (groupsAdapter.getSelectedCount() == allGroups.size()) {
            setAllSelectedState();
        } else {
            setPartialState();
        }
    }

    /**
     * Applies the flipped flag to every row through the adapter, then sets the matching state
     * directly instead of counting again.
     */
    protected void onToggleClick() {
        allSelected = !allSelected;
        groupsAdapter.setAllSelected(allSelected);
        if (allSelected) {
            setAllSelectedState();
        } else {
            setUnselectedState();
        }
    }

    /**
     * Shows the search item and attaches its long click only while search is collapsed, so an open
     * search view is left as it is.
     */
    private void setUnselectedState() {
        allSelected = false;
        toggleSelection.setVisibility(View.GONE);
        toggleSelection.setText(getString(R.string.account_operations_filters_select_all));
        setButtonContainerVisible(false);
        if (!searchHelper.isExpanded()) {
            searchMenuItem.setVisible(true);
            attachSearchLongClick(this);
        }
        toolbarTitle.setText(getString(R.string.account_list_filters_choose_group));
    }

    /**
     * The toggle shows and the search item hides only while search is collapsed; the title shows
     * the selected count formatted into account_groups_selected.
     */
    private void setAllSelectedState() {
        allSelected = true;
        toggleSelection.setText(getString(R.string.account_operations_filters_deselect_all));
        setButtonContainerVisible(true);
        if (!searchHelper.isExpanded()) {
            toggleSelection.setVisibility(View.VISIBLE);
            searchMenuItem.setVisible(false);
        }
        toolbarTitle.setText(String.format(Locale.ENGLISH, getString(R.string.account_groups_selected),
                String.valueOf(groupsAdapter.getSelectedCount())));
    }

    private void setPartialState() {
        allSelected = false;
        toggleSelection.setText(getString(R.string.account_operations_filters_select_all));
        setButtonContainerVisible(true);
        if (!searchHelper.isExpanded()) {
            toggleSelection.setVisibility(View.VISIBLE);
            searchMenuItem.setVisible(false);
        }
        toolbarTitle.setText(String.format(Locale.ENGLISH, getString(R.string.account_groups_selected),
                String.valueOf(groupsAdapter.getSelectedCount())));
    }

    /**
     * Queries go to searchFilter.setQuery, the positive action hides the toggle, and the negative
     * action restores the selection state and the full list.
     */
    void setupSearch(MenuItem searchItem) {
        searchHelper = new SearchViewController(this, searchItem);
        searchHelper.apply(TextFieldConfig.builder()
                .setHint(getString(R.string.all_search_hint))
                .setFilters(navigator.getConfiguration().getSearchFilters())
                .setInputType(ContextCompat.getColor(this, R.color.search_query_color))
                .setAnchorView(toolbarTitle)
                .setOnPositiveAction(this::hideToggleSelection)
                .setOnNegativeAction(this::onSearchCollapsed)
                .setQueryListener(this::resetFilter)
                .setCallback(searchFilter::setQuery)
                .build());
    }

    private boolean onSearchCollapsed() {
        updateSelectionState();
        resetFilter();
        return false;
    }

    private void hideToggleSelection() {
        toggleSelection.setVisibility(View.GONE);
    }

    private boolean resetFilter() {
        showGroups(allGroups);
        return false;
    }

    /**
     * The empty view appears when ValueUtils.isNotEmpty reports false for the list, for example
     * when no group matches the query.
     */
    private void showGroups(List<AccountGroup> groups) {
        groupsAdapter.setGroups(groups);
        emptyView.setVisibility(ValueUtils.isNotEmpty(groups) ? View.GONE : View.VISIBLE);
    }

    private void setButtonContainerVisible(boolean show) {
        buttonContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}

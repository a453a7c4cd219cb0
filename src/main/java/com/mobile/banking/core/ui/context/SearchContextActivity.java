/*
 * Lets the user pick one company from the profile's company list, with a toolbar search that
 * filters by name or short name. initViews sets up, in order, the toolbar, then the list and
 * adapter, then the filter, because the filter starts from the companies loaded in the step before
 * it. Search results arrive through the filter's LiveData and replace the adapter's rows, and
 * resetting the search restores the full list. A tapped company either opens the home screen for
 * it or, in choose mode, returns its id to the caller, and the finished flag lets only the first
 * tap act.
 */
package com.mobile.banking.core.ui.context;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.core.util.DisplayNameHolder;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.components.SearchFilter;
import com.mobile.banking.core.util.ext.ToolbarSetup;
import com.mobile.banking.core.util.text.SearchViewController;
import com.mobile.banking.core.util.text.TextFieldConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchContextActivity extends BaseActivity {

    RecyclerView recyclerView;

    Toolbar toolbar;

    RelativeLayout errorView;

    View toolbarShadow;

    RelativeLayout progressView;

    @Inject
    ProfileStore repository;

    @Inject
    Navigator settings;

    @Inject
    DisplayNameHolder labelFormatter;

    private ContextSearchAdapter adapter;

    private SearchFilter<StartupData.Company> filterList;
    private boolean chooseMode;
    private ArrayList<StartupData.Company> companies = new ArrayList<>();

    private boolean finished = false;

    /**
     * Targets the SearchContextActivity_ subclass, which binds the views; chooseMode decides
     * whether a tap returns a result or opens the home screen.
     */
    public static Intent createIntent(Context context, boolean chooseMode) {
        Intent intent = new Intent(context, SearchContextActivity_.class);
        intent.putExtra("chooseModeKey", chooseMode);
        return intent;
    }

    @Override
    protected void initViews() {
        crashConfig();
        refreshSession(); // setupToolbar
        clearCachedData();
        addOverlayView();
    }

    /**
     * Without the extra, chooseMode stays false and a tap opens the home screen.
     */
    private void crashConfig() {
        if (this.getIntent().hasExtra("chooseModeKey")) {
            chooseMode = this.getIntent().getExtras().getBoolean("chooseModeKey");
        }
    }

    private void addOverlayView() {
        // The filter starts from the full list already loaded into companies. Results reach
        // onResult through a LiveData observer tied to this activity's lifecycle, which stops
        // delivering them once the activity is destroyed.
        filterList = new SearchFilter<>(onSingleTypeAvailable(), getDataComponent());
        filterList.setItems(companies);
        filterList.getResults().observe(this, this::onResult);
    }

    private void onResult(Resource resource) {
        // Progress visibility follows every state, but rows change only on success; while loading,
        // the list shown stays as it was.
        progressView.setVisibility(resource.isLoading() ? View.VISIBLE : View.GONE);

        if (resource.isSuccess()) {
            updateList((List<StartupData.Company>) resource.getData());
        }
    }

    private static boolean matchesQuery(StartupData.Company company, String query) {
        // matches the query against the company's name or short name
        return SearchFilter.startsWithAnyWord(company.getName(), query) || SearchFilter.startsWithAnyWord(company.getShortName(), query);
    }

    private SearchFilter.Matcher<StartupData.Company> onSingleTypeAvailable() {
        return (type, query) -> matchesQuery(type, query);
    }

    private void refreshSession() {
        ToolbarSetup.setupToolbar(this, toolbar);
        toolbarShadow.setVisibility(View.GONE);
    }

    private void clearCachedData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is handed this same list object, and resetSearch later passes it back to
        // replaceItems.
        companies = repository.getProfileData().getCompanies();
        onTypesLoaded(companies);
    }

    private void onTypesLoaded(ArrayList<StartupData.Company> companies) {
        adapter = new ContextSearchAdapter(this, companies, labelFormatter, settings);
        recyclerView.setAdapter(adapter);
        // An empty company list shows the no-contexts view instead of a blank list.
        errorView.setVisibility(companies.size() == 0 ? View.VISIBLE : View.GONE);
        registerLogoutReceiver();
    }

    private void registerLogoutReceiver() {
        adapter.setItemClickListener(this::handleErrorCode);
    }

    /**
     * Example: with chooseMode false, the first tap sets finished and opens home for that id, and
     * a second tap before the activity closes matches neither branch. In choose mode the id goes
     * back under choosedCompanyId with RESULT_OK.
     */
    private void handleErrorCode(String companyId) {
        if (!finished && !chooseMode) {
            finished = true;
            Intent intent = HomeActivity.intentForCompany(this, companyId);
            startActivity(intent);
            finish();
        } else if (!finished) {
            finished = true;
            Intent intent = new Intent();
            intent.putExtra("choosedCompanyId", companyId);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Reads filterList at this point, so the filter must already be set up. Typed text goes to the
     * filter, while the query and negative actions both restore the full list.
     */
    void setupSearchMenu(MenuItem item) {
        SearchViewController spinnerManager = new SearchViewController(this, item);
        tintCloseIcon(item);
        spinnerManager.apply(TextFieldConfig.builder()
                .setHint(getString(R.string.all_search_hint))
                .setQueryListener(this::resetSearch).setOnNegativeAction(this::resetSearch)
                .setCallback(this.filterList::setQuery).build());
    }

    private void tintCloseIcon(MenuItem item) {
        ((ImageView) item.getActionView().findViewById(R.id.search_close_btn)).setColorFilter(getResources().getColor(R.color.map_color_close_icon));
    }

    /**
     * Shows the full companies list again, replacing any filtered rows.
     */
    private boolean resetSearch() {
        updateList(companies);
        return true;
    }

    private void updateList(List<StartupData.Company> data) {
        adapter.replaceItems(data);
        errorView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets RESULT_CANCELED before leaving, so a caller in choose mode gets no company id.
     */
    void installCrashHandler() {
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }
}

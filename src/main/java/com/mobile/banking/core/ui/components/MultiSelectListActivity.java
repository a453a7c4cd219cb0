/*
 * Abstract activity for lists of Selectable items with a toolbar search. The options menu builds a
 * SearchViewController whose open, close and too-short actions call the subclass's
 * SelectableListViewModel. Every query change goes to a SearchFilter that is built lazily on first
 * use. That filter starts from the view model's pre-search list, and its successful results flow
 * back into the view model through setSearchResults. Subclasses supply the view model and the
 * string resource ids, and the no-argument constructor uses the multiselect_list_activity layout.
 */
package com.mobile.banking.core.ui.components;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.LazyUtilsKt;
import com.mobile.banking.core.util.base.KotlinBaseActivity;
import com.mobile.banking.core.util.components.SearchFilter;
import com.mobile.banking.core.util.ext.LiveDataExtensions;
import com.mobile.banking.core.util.text.SearchViewController;
import com.mobile.banking.core.util.text.TextFieldConfig;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class MultiSelectListActivity<T extends Selectable> extends KotlinBaseActivity {
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MultiSelectListActivity.class), "liveSearchOffline", "getLiveSearchOffline()Lcom/mobile/banking/core/util/components/LiveSearchOffline;"))};
    public static final Companion Companion = new Companion(null);
    private HashMap viewCache;
    private final Lazy liveSearchOfflineLazy;
    private final int layoutResId;
    private MenuItem searchMenuItem;
    private SearchViewController searchViewHandler;

    /**
     * Lazy initializer for the search filter; invoke simply delegates to createLiveSearchOffline.
     */
    final class SearchResultsProvider extends Lambda implements Function0 {
        SearchResultsProvider() {
            super(0);
        }

        public final SearchFilter<T> getResults() {
            return MultiSelectListActivity.this.createLiveSearchOffline();
        }

        @Override
        public Object invoke() {
            return this.getResults();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Bit 1 of mask replaces layoutResId with the multiselect_list_activity layout.
     */
    public MultiSelectListActivity(int layoutResId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? R.layout.multiselect_list_activity : layoutResId);
    }

    public MultiSelectListActivity(int i) {
        this.layoutResId = i;
        // Only the provider is stored here; the filter and its observer registration are created
        // on the first getLiveSearchOffline call and reused afterwards.
        this.liveSearchOfflineLazy = LazyUtilsKt.lazyNone(new SearchResultsProvider());
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_simple_search, menu);
        // findItem returns null when the inflated menu has no action_search entry; visibility is
        // then skipped, but setupSearchView still receives null.
        this.searchMenuItem = menu.findItem(R.id.action_search);
        MenuItem menuItem = this.searchMenuItem;
        if (menuItem != null) {
            menuItem.setVisible(isSearchVisible());
        }
        MenuItem menuItem2 = this.searchMenuItem;
        setupSearchView(menuItem2);
        return true;
    }

    /**
     * Search stays visible while the state has no value yet or nothing is selected; it is
     * evaluated only when the menu is created.
     */
    private final boolean isSearchVisible() {
        ViewState viewState = (ViewState) getViewModel().getState().getValue();
        return viewState == null || !viewState.isAtLeastOneSelected();
    }

    private final void setupSearchView(final MenuItem menuItem) {
        this.searchViewHandler = new SearchViewController(this, menuItem);
        SearchViewController searchViewController = this.searchViewHandler;
        // Positive action opens search in the view model. Closing calls onSearchClosed and passes
        // its boolean back to the SearchView. Negative action reports text too short. Each text
        // change updates the filter query, and the first change builds the filter.
        searchViewController.apply(TextFieldConfig.builder().setHint(getString(getStringResourceIds().getSearchHint())).setInputType(Integer.valueOf(ContextCompat.getColor(this, R.color.search_query_color))).setAnchorView((TextView) findCachedView(R.id.toolbarTitle)).setOnPositiveAction(new InvokeRunnable(new SearchOpenCallback(getViewModel()))).setQueryListener(new SearchCloseListener(new SearchClosedCallback(getViewModel()))).setOnNegativeAction(new InvokeRunnable(new TextTooShortCallback(getViewModel()))).setCallback(new SearchViewController.QueryChangeListener() {
            @Override
            public final void onQueryTextChange(String str) {
                getLiveSearchOffline().setQuery(str);
            }
        }).build());
    }

    private final SearchFilter<T> createLiveSearchOffline() {
        // The pre-search list is read once, when the filter is created; a null state gives the
        // filter null items.
        SearchFilter<T> liveSearchOffline = new SearchFilter<>(getViewModel().createAdapter(), getDataComponent());
        ViewState viewState = (ViewState) getViewModel().getState().getValue();
        liveSearchOffline.setItems(viewState != null ? viewState.getPreSearchList() : null);
        LiveData<Resource<List<T>>> matchResults = liveSearchOffline.getResults();

        final class SearchResultsObserver extends Lambda implements Function1 {
            SearchResultsObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object result) {
                onResult((Resource<List<T>>) result);
                return Unit.INSTANCE;
            }

            public final void onResult(Resource<List<T>> resource) {
                // Only successful resources are forwarded and all others are dropped; a success
                // with null data sets an empty result list.
                if (resource != null && resource.isSuccess()) {
                    SelectableListViewModel<T> viewModel = getViewModel();
                    List<T> list = resource.getData();
                    viewModel.setSearchResults(list == null ? CollectionsKt.<T>emptyList() : list);
                }
            }
        }

        // The observer is registered with this activity as owner, once per filter instance.
        LiveDataExtensions.observe(matchResults, this, new SearchResultsObserver());
        return liveSearchOffline;
    }

    public MultiSelectListActivity() {
        this(0, 1, null);
    }

    private final SearchFilter<T> getLiveSearchOffline() {
        Lazy lazy = this.liveSearchOfflineLazy;
        KProperty property = delegatedProperties[0];
        return (SearchFilter) lazy.getValue();
    }

    public abstract StringResourceIds getStringResourceIds();

    @Override
    protected int getLayoutResId() {
        return layoutResId;
    }

    /**
     * Views are cached by id after the first findViewById; a null result is stored but reads back
     * as a miss, so it is searched again.
     */
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View v = (View) this.viewCache.get(id);
        if (v == null) {
            v = findViewById(id);
            this.viewCache.put(id, v);
        }
        return v;
    }

    public abstract SelectableListViewModel<T> getViewModel();
}

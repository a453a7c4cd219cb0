/*
 * Shows a paged, sectioned list of notification events for a chosen period (current month, last
 * week or a custom date range) and lets the user filter it from a toolbar search view. initViews
 * builds the adapter chain, pull-to-refresh, LiveData observers and tab listeners, then simulates
 * a click on the week tab so the first request goes out for LastWeek. Tab clicks, pull-to-refresh
 * and a returned custom range call requestEvents on the lazily created NotificationsViewModel. Its
 * events-pages stream replaces the whole list and stores the items in the view model, while its
 * search-results stream replaces the shown sections and the page counters. selectedPeriod,
 * savedSearchMeta, currentPage and the adapters are shared across these paths, and several of them
 * throw if read before they are first set.
 */
package com.mobile.banking.core.ui.home.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.function.Consumer;
import com.mobile.banking.core.R;
import com.mobile.banking.core.config.ActivitiesConfiguration;
import com.mobile.banking.core.data.model.servicesModel.events.pages.AutomaticNotification;
import com.mobile.banking.core.data.model.servicesModel.events.pages.EventsPagesResponse;
import com.mobile.banking.core.data.model.servicesModel.events.pages.SearchMeta;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.ui.accounts.operations.CustomDateActivity;
import com.mobile.banking.core.ui.home.events.EventDetailsActivity;
import com.mobile.banking.core.ui.home.events.EventsAdapter;
import com.mobile.banking.core.ui.home.presentationModel.EventItemModel;
import com.mobile.banking.core.util.DateRangeHelper;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.base.KotlinBaseActivity;
import com.mobile.banking.core.util.text.SearchViewController;
import com.mobile.banking.core.util.text.TextFieldConfig;
import com.mobile.banking.core.util.components.CommonActionBar;
import com.mobile.banking.core.util.ext.LiveDataExtensions;
import com.mobile.banking.core.util.ext.ToolbarSetup;
import com.mobile.banking.core.util.ext.ViewExtensions;
import com.mobile.banking.core.util.views.PullToRefreshLayout;
import com.mobile.banking.core.util.views.RecyclerViewController;
import com.mobile.banking.core.util.views.sections.OnLastItemBindListener;
import com.mobile.banking.core.util.views.sections.SectionAdapter;
import com.mobile.banking.core.util.views.sections.StickyHeaderAdapter;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Activity that displays a list of automatic notifications for a selected period (current month, last week, custom date range)
 * and allows searching through them.
 */
public final class AutomaticNotificationListActivity extends KotlinBaseActivity {

    /**
     * Only passed on to EventsAdapter in addOverlayView, which throws if this is still null when
     * it runs.
     */
    @Inject
    public DateRangeHelper pageListUtils;
    /**
     * Used only by openActivityFor to map an event that is not an automatic notification to the
     * screen that shows it; that method throws if this was never injected.
     */
    @Inject
    public ActivitiesConfiguration activitiesConfiguration;
    /**
     * Like pageListUtils, this is only handed to EventsAdapter and must be set before
     * addOverlayView runs.
     */
    @Inject
    public ValueFormatter formatterUtils;

    /**
     * Layout resource id of this screen.
     */
    private final int layoutResId;

    /**
     * Created on first access through installCrashHandler, using the base class's
     * viewModelFactory. ViewModelProviders scopes the instance to this activity, so repeated
     * lookups return the same view model.
     */
    private final Lazy viewModel  = LazyKt.lazy((Function0)(new Function0() {
        public Object invoke() {
            return this.create();
         }

        public final NotificationsViewModel create() {
            return (NotificationsViewModel) ViewModelProviders.of((FragmentActivity)AutomaticNotificationListActivity.this, AutomaticNotificationListActivity.this.viewModelFactory).get(NotificationsViewModel.class);
        }
    }));
    /**
     * Row adapter built in addOverlayView. The LiveData renderers read it through accessors that
     * throw until it exists, so it must be built before the first emission is rendered.
     */
    private EventsAdapter stickyController;
    /**
     * Wraps stickyController and is the adapter actually set on the RecyclerView, so it is the one
     * notified after every change to the rows.
     */
    private StickyHeaderAdapter stickyHeadersAdapter;
    /**
     * 1-based number of the last page shown. Every full list reload resets it to 1, and the
     * search-results renderer sets it from the returned page meta; hasMorePages compares it with
     * the total.
     */
    private int currentPage;
    /**
     * Null until onCreateOptionsMenu builds the menu. refreshSession and both onResourceLoaded
     * overrides check for null, while handleErrorCode and its accessor throw instead.
     */
    private SearchViewController searchViewHandler;
    /**
     * Set in onCreateOptionsMenu; setupSearchView throws if it is still unset.
     */
    private MenuItem searchMenuItem;
    /**
     * Meta of the last response rendered by either controller: it holds the search token used for
     * the next page and the total page count. Reading it before any response has been shown
     * throws.
     */
    private SearchMeta savedSearchMeta;
    /**
     * Cache of views keyed by id, created lazily by findCachedView.
     */
    private HashMap _$_findViewCache;

    /**
     * The static accessors from here on let the anonymous listeners and controllers below reach
     * private members. The ones that read nullable fields throw
     * UninitializedPropertyAccessException while the field is still null.
     */
    public static final NotificationsViewModel access$getActivityViewModel$p(AutomaticNotificationListActivity activity)  {
        return activity.installCrashHandler();
    }

    public static final void access$setCurrentPage$p(AutomaticNotificationListActivity activity, int page)  {
        activity.currentPage = page;
    }

    public static final void access$setSavedSearchMeta$p(AutomaticNotificationListActivity activity, SearchMeta searchMeta)  {
        activity.savedSearchMeta = searchMeta;
    }

    public static final void access$setSelectedPeriod$p(AutomaticNotificationListActivity activity, NotificationPeriod period)  {
        activity.selectedPeriod = period;
    }

    public static final void access$openEventDetails(AutomaticNotificationListActivity activity, EventItemModel evt)  {
        activity.openEventDetails(evt);
    }

    public static final void access$openActivityFor(AutomaticNotificationListActivity activity, EventItemModel item)  {
        activity.openActivityFor(item);
    }

    public static final void access$handleErrorCode(AutomaticNotificationListActivity activity, String newText)  {
        activity.handleErrorCode(newText);
    }

    public static final void access$loadPage(AutomaticNotificationListActivity activity, String searchToken, int currentPage)  {
        activity.loadPage(searchToken, currentPage);
    }

    public static final void access$showEvents(AutomaticNotificationListActivity activity, List events)  {
        activity.showEvents(events);
    }

    /**
     * Throws until a tab click or a successful custom range result has set the period. initViews
     * clicks the week tab, so pull-to-refresh can read it afterwards.
     */
    public static final NotificationPeriod access$getSelectedPeriod$p(AutomaticNotificationListActivity activity)  {
        NotificationPeriod period = activity.selectedPeriod;
        if (period == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedPeriod");
        }

        return period;
    }

    /**
     * Returns the current search text, or the empty string while no search view exists yet.
     */
    public static final String access$getSearchText(AutomaticNotificationListActivity activity)  {
        return activity.refreshSession();
    }

    public static final boolean access$hasMorePages(AutomaticNotificationListActivity activity)  {
        return activity.hasMorePages();
    }

    public static final SearchMeta access$getSavedSearchMeta$p(AutomaticNotificationListActivity activity)  {
        SearchMeta searchMeta = activity.savedSearchMeta;
        if (searchMeta == null) {
            Intrinsics.throwUninitializedPropertyAccessException("savedSearchMeta");
        }

        return searchMeta;
    }

    public static final int access$getCurrentPage$p(AutomaticNotificationListActivity activity)  {
        return activity.currentPage;
    }

    public static final SearchViewController access$getSearchViewHandler$p(AutomaticNotificationListActivity activity)  {
        SearchViewController handler = activity.searchViewHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchViewHandler");
        }

        return handler;
    }

    /**
     * Builds a new controller on every call, so each events-pages emission is rendered by a fresh
     * instance bound to the same refresh layout, list and empty view; no controller state carries
     * over between renders.
     */
    public static final RecyclerViewController<EventsPagesResponse> access$getPagePresenter$p(AutomaticNotificationListActivity activity)  {
        return activity.registerLogoutReceiver();
    }

    /**
     * Same as the accessor above, but for search results, using the controller variant whose last
     * constructor flag is true.
     */
    public static final RecyclerViewController<EventsPagesResponse> access$getPeriodPresenter$p(AutomaticNotificationListActivity activity)  {
        return activity.startLogoutWatch();
    }

    public static final EventsAdapter access$getStickyController$p(AutomaticNotificationListActivity activity)  {
        EventsAdapter adapter = activity.stickyController;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickyController");
        }

        return adapter;
    }

    public static final StickyHeaderAdapter access$getStickyHeadersAdapter$p(AutomaticNotificationListActivity activity)  {
        StickyHeaderAdapter adapter = activity.stickyHeadersAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickyHeadersAdapter");
        }

        return adapter;
    }

    public static final void access$openCustomDatePicker(AutomaticNotificationListActivity activity)  {
        activity.openCustomDatePicker();
    }

    /**
     * Deselects all three tab labels. It does not touch currentPage, which only the private
     * resetTabs resets.
     */
    public static final void access$resetTabs(AutomaticNotificationListActivity activity)  {
        activity.resetTabSelection();
    }

    /**
     * Reshows the list stored in the view model and returns true, the value the search view close
     * listener passes back.
     */
    public static final boolean access$reloadCurrentList(AutomaticNotificationListActivity activity)  {
        return activity.reloadCurrentList();
    }

    /**
     * Returns the layout chosen by the constructor; the no-argument path selects the notification
     * list layout.
     */
    @Override
    protected int getLayoutResId() {
        return this.layoutResId;
    }

    /**
     * currentPage starts at 1 so the first page counts as shown before any response arrives.
     */
    public AutomaticNotificationListActivity(int layoutResId) {
        this.layoutResId = layoutResId;
        this.currentPage = 1;
    }

    /**
     * Order matters here. The adapters, observers and tab listeners must all exist before
     * crashConfig simulates the week tab click, because that click sends the first request whose
     * results are rendered into stickyController.
     */
    @Override
    protected void initViews() {

        CommonActionBar actionBar = (CommonActionBar)this.findCachedView(R.id.commonActionBar);

        Intrinsics.checkExpressionValueIsNotNull(actionBar, "commonActionBar");
        ToolbarSetup.setupCommonActionBar(this, actionBar);

        // Builds stickyController and stickyHeadersAdapter, which the observers registered next
        // read through throwing accessors.
        this.addOverlayView();

        this.clearCachedData();

        // Binds the tab listeners that the simulated click on the next line depends on.
        this.setupTabs();

        // Clicking the week tab sets selectedPeriod to LastWeek and sends the first request.
        // Without it, no request is sent until the user picks a tab, and pull-to-refresh would
        // throw on the unset period.
        this.crashConfig();
    }

    /**
     * callOnClick runs the listener bound in setupTabs directly. If the week tab is not already
     * selected, that listener selects it and requests LastWeek events with the current search
     * text, which is empty while no search view exists.
     */
    private void crashConfig() {
        ((TextView) this.findCachedView(R.id.weekTabLabel)).callOnClick();
    }

    /**
     * Wires EventsAdapter into a StickyHeaderAdapter that becomes the list's adapter, and hooks
     * pull-to-refresh and next-page loading onto that chain.
     */
    private void addOverlayView() {

        Context context = this;

        DateRangeHelper dateRangeHelper = this.pageListUtils;
        if (dateRangeHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pageListUtils");
        }

        ValueFormatter transactionUseCase = this.formatterUtils;
        if (transactionUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formatterUtils");
        }

        this.stickyController = new EventsAdapter(context, dateRangeHelper, transactionUseCase, (EventsAdapter.OnEventClickListener) (new EventsAdapter.OnEventClickListener() {
            @Override
            public final void onEventClick(EventItemModel it) {

                // Automatic notifications open the event details screen. Any other event goes to
                // whatever screen activitiesConfiguration resolves for it, or nowhere if none is
                // resolved.
                if (it.getDetailsData() instanceof AutomaticNotification) {

                    AutomaticNotificationListActivity.access$openEventDetails(AutomaticNotificationListActivity.this, it);
                } else {

                    AutomaticNotificationListActivity.access$openActivityFor(AutomaticNotificationListActivity.this, it);
                }
            }

        }));


        ((PullToRefreshLayout)this.findCachedView(R.id.pullToRefreshLayout)).setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener)(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {

                // Re-requests the selected period with the current search text. The period
                // accessor throws if no period has been chosen yet.
                NotificationsViewModel viewModel = AutomaticNotificationListActivity.access$getActivityViewModel$p(AutomaticNotificationListActivity.this);
                NotificationPeriod period = AutomaticNotificationListActivity.access$getSelectedPeriod$p(AutomaticNotificationListActivity.this);
                String query = AutomaticNotificationListActivity.access$getSearchText(AutomaticNotificationListActivity.this);
                Intrinsics.checkExpressionValueIsNotNull(query, "getSearchQuery()");
                viewModel.requestEvents(period, query);
            }
        }));

        // The header wrapper takes the events adapter as its section source, so changes to
        // stickyController reach the list only when the wrapper is notified.
        this.stickyHeadersAdapter = new StickyHeaderAdapter(
                (SectionAdapter) ((SectionAdapter) this.stickyController));

        RecyclerView listView = (RecyclerView)this.findCachedView(R.id.notificationList);
        Intrinsics.checkExpressionValueIsNotNull(listView, "notificationList");

        StickyHeaderAdapter headersAdapter = this.stickyHeadersAdapter;
        if (headersAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickyHeadersAdapter");
        }

        // Loads more results as the user scrolls: binding the last row asks for the next page. For
        // example, with 3 total pages and currentPage 1, page 2 is requested with the saved token;
        // once a response sets currentPage to 3, later binds request nothing.
        headersAdapter.setLastItemListener((OnLastItemBindListener)(new OnLastItemBindListener() {

            @Override
            public final void onLastItemBind() {
                if (AutomaticNotificationListActivity.access$hasMorePages(AutomaticNotificationListActivity.this)) {

                    // currentPage is not advanced here. It changes only when the search-results
                    // renderer applies the page number from the response.
                    AutomaticNotificationListActivity.access$loadPage(AutomaticNotificationListActivity.this, AutomaticNotificationListActivity.access$getSavedSearchMeta$p(AutomaticNotificationListActivity.this).getSearchToken(), AutomaticNotificationListActivity.access$getCurrentPage$p(AutomaticNotificationListActivity.this) + 1);
                }

            }
        }));

        // The wrapper, not stickyController, is set as the list's adapter.
        listView.setAdapter((RecyclerView.Adapter)headersAdapter);
    }

    /**
     * Requests sent from initViews therefore carry an empty query, because the options menu has
     * not yet created searchViewHandler at that point.
     */
    private String refreshSession() {
        return this.searchViewHandler != null ? this.searchViewHandler.getCurrentQuery() : "";
    }

    /**
     * resolveActivity yields an optional screen class. When it is empty, the click does nothing;
     * otherwise the event is sent as a Parcelable extra, so the cast fails at runtime unless the
     * model is Parcelable.
     */
    private void openActivityFor(final EventItemModel item) {

        ActivitiesConfiguration configuration = this.activitiesConfiguration;
        if (configuration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activitiesConfiguration");
        }


        configuration.resolveActivity(item)
                .ifPresent((Consumer)(new Consumer() {
                    @Override
                    public void accept(Object value) {

                        // The untyped accept casts its argument and forwards it to the typed
                        // overload below.
                        accept((Class)value);
                    }

                    public final void accept(Class<? extends AppCompatActivity> it) {

                        AutomaticNotificationListActivity.this.startActivity((new Intent((Context)AutomaticNotificationListActivity.this, it))
                                .putExtra("EVENT_FROM_DASHBOARD_DETAILS_EXTRA", (Parcelable)item));
                    }
                }));


    }

    /**
     * Builds the details intent through EventDetailsActivity's companion factory and starts it.
     */
    private void openEventDetails(EventItemModel evt) {

        startActivity(EventDetailsActivity.Companion.newIntent((Context)AutomaticNotificationListActivity.this, evt));


    }

    /**
     * Subscribes to two view model streams with this activity as the lifecycle owner. Events pages
     * replace the whole list and the stored items, while search results replace only the shown
     * sections and the paging state.
     */
    private void clearCachedData() {

        LiveData pagesEvents = this.installCrashHandler().getEventsPages();
        LifecycleOwner owner = (LifecycleOwner)this;

        // Adapts rendering to a Kotlin Function1. invoke casts the value to a Resource, renders it
        // and returns Unit; super(1) declares the arity.
        class PageResultHandler extends Lambda implements Function1 {

            @Override
            public Object invoke(Object value) {

                this.handle((Resource<EventsPagesResponse>)value);
                return Unit.INSTANCE;
            }

            public final void handle(Resource<EventsPagesResponse> it) {

                AutomaticNotificationListActivity.access$getPagePresenter$p(AutomaticNotificationListActivity.this).render(it);
            }

            PageResultHandler() {
                super(1);
            }
        }

        // Each emission is rendered by a newly built controller, as described at the accessor.
        LiveDataExtensions.observe(pagesEvents, owner, (Function1)(new PageResultHandler()));

        // Same shape as PageResultHandler, but it renders through the search-results controller.
        class PeriodResultHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                this.handle((Resource<EventsPagesResponse>)value);
                return Unit.INSTANCE;
            }

            public final void handle(Resource<EventsPagesResponse> it) {
                AutomaticNotificationListActivity.access$getPeriodPresenter$p(AutomaticNotificationListActivity.this).render(it);
            }

            PeriodResultHandler() {
                super(1);
            }
        }

        LiveData searchResults = this.installCrashHandler().getSearchResults();

        LiveDataExtensions.observe(searchResults, (LifecycleOwner)this, (Function1)(new PeriodResultHandler()));

    }

    /**
     * Controller for full events pages, built with false as its last constructor flag. On data it
     * stores the mapped items in the view model and then rebuilds the list.
     */
    private RecyclerViewController<EventsPagesResponse> registerLogoutReceiver() {

        return (RecyclerViewController<EventsPagesResponse>)(new RecyclerViewController<EventsPagesResponse>((BaseActivity)this, (PullToRefreshLayout)this.findCachedView(R.id.pullToRefreshLayout), (RecyclerView)this.findCachedView(R.id.notificationList), (TextView)this.findCachedView(R.id.emptyList), false) {
            @Override
            protected void showData(EventsPagesResponse data) {
                // Throws if the controller hands over null data.
                Intrinsics.checkParameterIsNotNull(data, "data");
                super.showData(data);

                // The items are mapped once and stored through updateNotifications. That stored
                // list is what reloadCurrentList shows again when the search is closed.
                List<EventItemModel> items = AutomaticNotificationListActivity.access$getActivityViewModel$p(AutomaticNotificationListActivity.this).mapToItems(data);

                AutomaticNotificationListActivity.access$getActivityViewModel$p(AutomaticNotificationListActivity.this).updateNotifications(items);

                // Saves the meta so that scrolling to the end can continue with its search token
                // and total page count.
                AutomaticNotificationListActivity.access$setSavedSearchMeta$p(AutomaticNotificationListActivity.this, data.getSearchMeta());

                // showEvents also resets currentPage to 1, since this is a fresh first page.
                AutomaticNotificationListActivity.access$showEvents(AutomaticNotificationListActivity.this, items);
            }

            @Override
            protected void onResourceLoaded(Resource<EventsPagesResponse> resource) {
                super.onResourceLoaded(resource);
                // Loading has finished, so the search view may collapse again. A list that loads
                // before the first frame has built the options menu has no search view yet.
                if (searchViewHandler != null) searchViewHandler.setCollapsible(true);
            }
        });
    }

    /**
     * Replaces the whole list. It resets paging, clears the rows, toggles the empty state, adds
     * the items and notifies the wrapper. For example, an empty list shows the empty label, hides
     * the list and leaves the adapter cleared.
     */
    private void showEvents(List<EventItemModel> items) {
        // This only resets currentPage to 1; it does not change the tab selection.
        this.resetTabs();

        EventsAdapter adapter = this.stickyController;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickyController");
        }

        adapter.clearEvents();

        // Decided from the incoming list, so the visibility matches the rows added next.
        this.toggleEmptyState(items.isEmpty());

        adapter = this.stickyController;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickyController");
        }

        adapter.addEvents(items);

        StickyHeaderAdapter headersAdapter = this.stickyHeadersAdapter;
        if (headersAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickyHeadersAdapter");
        }

        // The wrapper is the list's adapter, so it is the one notified.
        headersAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps exactly one of the empty label and the list visible.
     */
    private void toggleEmptyState(boolean isEmpty) {
        if (isEmpty) {
            TextView emptyView = (TextView)this.findCachedView(R.id.emptyList);
            Intrinsics.checkExpressionValueIsNotNull(emptyView, "emptyList");
            ViewExtensions.visible((View)emptyView);
            RecyclerView listView = (RecyclerView)this.findCachedView(R.id.notificationList);
            Intrinsics.checkExpressionValueIsNotNull(listView, "notificationList");
            ViewExtensions.gone((View)listView);
        } else {
            TextView emptyView = (TextView)this.findCachedView(R.id.emptyList);
            Intrinsics.checkExpressionValueIsNotNull(emptyView, "emptyList");
            ViewExtensions.gone((View)emptyView);
            RecyclerView listView = (RecyclerView)this.findCachedView(R.id.notificationList);
            Intrinsics.checkExpressionValueIsNotNull(listView, "notificationList");
            ViewExtensions.visible((View)listView);
        }

    }

    /**
     * Resets paging only; the tab labels are cleared by resetTabSelection.
     */
    private void resetTabs() {
        this.currentPage = 1;
    }

    /**
     * Controller for search results, built with true as its last constructor flag. On data it
     * takes the page number and meta from the response and replaces the shown sections.
     */
    private RecyclerViewController<EventsPagesResponse> startLogoutWatch() {

        return (RecyclerViewController<EventsPagesResponse>)(new RecyclerViewController<EventsPagesResponse>((BaseActivity)this, (PullToRefreshLayout)this.findCachedView(R.id.pullToRefreshLayout), (RecyclerView)this.findCachedView(R.id.notificationList), (TextView)this.findCachedView(R.id.emptyList), true) {
            @Override
            protected void showData(EventsPagesResponse data) {
                Intrinsics.checkParameterIsNotNull(data, "data");
                super.showData(data);

                // currentPage comes from the response, so hasMorePages compares against the page
                // just shown. For example, a response for page 2 of 3 lets the next last-row bind
                // request page 3.
                AutomaticNotificationListActivity.access$setCurrentPage$p(AutomaticNotificationListActivity.this, data.getSearchMeta().getPage());
                AutomaticNotificationListActivity.access$setSavedSearchMeta$p(AutomaticNotificationListActivity.this, data.getSearchMeta());
                // Existing sections are cleared before the mapped items are added.
                // updateNotifications is not called here, so reloadCurrentList still shows the
                // last full list, and the empty state is not toggled.
                AutomaticNotificationListActivity.access$getStickyController$p(AutomaticNotificationListActivity.this).getSections().clear();
                AutomaticNotificationListActivity.access$getStickyController$p(AutomaticNotificationListActivity.this).addEvents(AutomaticNotificationListActivity.access$getActivityViewModel$p(AutomaticNotificationListActivity.this).mapToItems(data));
                AutomaticNotificationListActivity.access$getStickyHeadersAdapter$p(AutomaticNotificationListActivity.this).notifyDataSetChanged();
            }

            @Override
            protected void onResourceLoaded(Resource<EventsPagesResponse> resource) {

                super.onResourceLoaded(resource);
                // Allows the search view to collapse again once loading ends, as the other
                // controller does.
                if (searchViewHandler != null) searchViewHandler.setCollapsible(true);

            }
        });
    }

    /**
     * The month and week tabs request data as soon as they are clicked. The custom tab only opens
     * the date picker, and its request is sent from onActivityResult after a range comes back.
     */
    private void setupTabs() {

        TextView currentMonthTab = (TextView)this.findCachedView(R.id.currentMonthTabLabel);
        // The month tab's label text comes from the view model.
        currentMonthTab.setText((CharSequence)this.installCrashHandler().getCurrentMonthName());
        Intrinsics.checkExpressionValueIsNotNull(currentMonthTab, "this");
        this.bindTabClick(currentMonthTab, CurrentMonth.INSTANCE);

        TextView weekTab = (TextView)this.findCachedView(R.id.weekTabLabel);
        Intrinsics.checkExpressionValueIsNotNull(weekTab, "weekTabLabel");
        this.bindTabClick(weekTab, LastWeek.INSTANCE);

        TextView customTab = (TextView)this.findCachedView(R.id.customTabLabel);
        // This click changes neither the selection nor selectedPeriod. Both change only on a
        // successful result, so cancelling keeps the previous tab.
        customTab.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                AutomaticNotificationListActivity.access$openCustomDatePicker(AutomaticNotificationListActivity.this);
            }
        }));


    }

    /**
     * Prefills the previous range only when both ends are set; if one is missing, neither is sent.
     * Request code 207 must match the check in onActivityResult.
     */
    private void openCustomDatePicker() {
        Intent intent = new Intent((Context)this, CustomDateActivity.class);
        if (this.installCrashHandler().getCustomDateFrom() != null && this.installCrashHandler().getCustomDateTo() != null) {
            Long date = this.installCrashHandler().getCustomDateFrom();
            if (date == null) {
                Intrinsics.throwNpe();
            }

            intent.putExtra("DATE_FROM_KEY", date.longValue());

            date = this.installCrashHandler().getCustomDateTo();
            if (date == null) {
                Intrinsics.throwNpe();
            }

            intent.putExtra("DATE_TO_KEY", date.longValue());
        }

        intent.putExtra("SET_MAX_DATE_FROM_KEY", true);
        this.startActivityForResult(intent, 207);
    }

    /**
     * Sets selectedPeriod on every click, but requests data only when the tab is not already
     * selected, so clicking the selected tab again does not reload.
     */
    private void bindTabClick(final TextView tab, final NotificationPeriod period) {
        tab.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                AutomaticNotificationListActivity.access$setSelectedPeriod$p(AutomaticNotificationListActivity.this, period);
                if (!tab.isSelected()) {

                    // Deselects every tab first so that only the clicked one ends up selected.
                    AutomaticNotificationListActivity.access$resetTabs(AutomaticNotificationListActivity.this);
                    tab.setSelected(true);
                    NotificationsViewModel viewModel = AutomaticNotificationListActivity.access$getActivityViewModel$p(AutomaticNotificationListActivity.this);
                    NotificationPeriod selected = period;
                    String query = AutomaticNotificationListActivity.access$getSearchText(AutomaticNotificationListActivity.this);
                    Intrinsics.checkExpressionValueIsNotNull(query, "getSearchQuery()");
                    viewModel.requestEvents(selected, query);
                }

            }
        }));


    }

    /**
     * Clears the selected state of all three tab labels before one is marked again.
     */
    private void resetTabSelection() {

        TextView tab = (TextView)this.findCachedView(R.id.currentMonthTabLabel);
        Intrinsics.checkExpressionValueIsNotNull(tab, "currentMonthTabLabel");
        tab.setSelected(false);

        tab = (TextView)this.findCachedView(R.id.weekTabLabel);
        Intrinsics.checkExpressionValueIsNotNull(tab, "weekTabLabel");
        tab.setSelected(false);


        tab = (TextView)this.findCachedView(R.id.customTabLabel);
        Intrinsics.checkExpressionValueIsNotNull(tab, "customTabLabel");
        tab.setSelected(false);

    }

    /**
     * Asks the view model for the given page of an earlier search identified by its token. The
     * result arrives through LiveData and is not returned here.
     */
    private void loadPage(String searchToken, int page) {

        this.installCrashHandler().search(searchToken, page);

    }

    /**
     * Throws before the first response has saved a meta. Examples: 1 total page gives false; 4
     * total pages with currentPage 4 gives false; 4 total pages with currentPage 2 gives true.
     */
    private boolean hasMorePages() {

        SearchMeta searchMeta = this.savedSearchMeta;
        if (searchMeta == null) {
            Intrinsics.throwUninitializedPropertyAccessException("savedSearchMeta");
        }

        return searchMeta.getTotalPages() > 1 && this.currentPage < searchMeta.getTotalPages();
    }

    /**
     * Only a RESULT_OK (-1) answer to the date picker request (207) is handled. A cancelled picker
     * leaves the tabs, the period and the stored range unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == -1) {

            if (requestCode == 207) {

                this.resetTabSelection();

                TextView customTab = (TextView)this.findCachedView(R.id.customTabLabel);
                Intrinsics.checkExpressionValueIsNotNull(customTab, "customTabLabel");
                customTab.setSelected(true);

                this.selectedPeriod = CustomRange.INSTANCE;

                // A successful result without a data intent throws a NullPointerException here.
                if (data == null) {
                    Intrinsics.throwNpe();
                }

                // A missing extra reads as -1 and is stored as such.
                Long date = data.getLongExtra("DATE_FROM_KEY", -1L);
                this.installCrashHandler().setCustomDateFrom(date);

                date = data.getLongExtra("DATE_TO_KEY", -1L);
                this.installCrashHandler().setCustomDateTo(date);

                NotificationPeriod period = CustomRange.INSTANCE;
                String query = this.refreshSession();
                Intrinsics.checkExpressionValueIsNotNull(query, "getSearchQuery()");

                // Requests CustomRange with the current search text after both dates have been
                // stored on the view model.
                this.installCrashHandler().requestEvents(period, query);
            }
        }

    }

    /**
     * Creates searchViewHandler, so search text stays empty until this runs. Returning true lets
     * the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");

        this.getMenuInflater().inflate(R.menu.menu_simple_search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        Intrinsics.checkExpressionValueIsNotNull(item, "menu.findItem(R.id.action_search)");
        this.searchMenuItem = item;

        this.setupSearchView();

        return true;
    }

    /**
     * Builds the search controller for the search menu item and applies the hint, color, anchor
     * and listeners to it.
     */
    private void setupSearchView() {

        Activity activity = (Activity)this;
        MenuItem menuItem = this.searchMenuItem;
        if (menuItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchMenuItem");
        }

        this.searchViewHandler = new SearchViewController(activity, menuItem);
        SearchViewController handler = this.searchViewHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchViewHandler");
        }

        String hint = this.getString(R.string.automatic_notification_list_search_hint);
        Integer color = ContextCompat.getColor((Context)this, R.color.search_query_color);
        TextView title = (TextView)this.findCachedView(R.id.toolbarTitle);


        /*
          Configures the hint, colors and the close, collapse and query change listeners of the search view.
         */
        TextFieldConfig config = TextFieldConfig.builder()
                .setHint(hint)
                .setInputType(color)
                .setAnchorView(title)
                .setQueryListener((SearchView.OnCloseListener)(new SearchView.OnCloseListener() {
                    @Override
                    public final boolean onClose() {
                        // Returning true tells SearchView the close was handled, which replaces
                        // its default behavior of clearing and dismissing.
                        return AutomaticNotificationListActivity.access$reloadCurrentList(AutomaticNotificationListActivity.this);
                    }
                }))
                .setOnNegativeAction((Runnable)(new Runnable() {
                    @Override
                    public final void run() {

                        // Cancelling the search also reshows the stored full list.
                        AutomaticNotificationListActivity.access$reloadCurrentList(AutomaticNotificationListActivity.this);
                    }
                }))
                .setCallback((SearchViewController.QueryChangeListener)(new SearchViewController.QueryChangeListener() {
                    @Override
                    public final void onQueryTextChange(String it) {

                        // Runs on every change to the query text.
                        AutomaticNotificationListActivity.access$handleErrorCode(AutomaticNotificationListActivity.this, it);
                    }
                }))
                .build();

        handler.apply(config);
    }

    /**
     * Reshows the items last stored through updateNotifications and resets currentPage to 1
     * through showEvents. It discards any search results that were on screen.
     */
    private boolean reloadCurrentList() {
        List items = this.installCrashHandler().getNotificationItems();

        this.showEvents(items);

        return true;
    }

    /**
     * Stops the search view from collapsing until one of the controllers' onResourceLoaded allows
     * it again, then passes the text to the view model.
     */
    private void handleErrorCode(String newText) {

        SearchViewController handler = this.searchViewHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchViewHandler");
        }

        handler.setCollapsible(false);
        this.installCrashHandler().applySearchQuery(newText);

    }

    /**
     * Android creates activities through the no-argument constructor. Mask 1 selects the default
     * layout, so the 0 passed here is ignored.
     */
    public AutomaticNotificationListActivity() {
        this(0, 1, null);
    }

    /**
     * Property metadata of the lazily created view model.
     */
    static final KProperty[] viewModelProperties;

    /**
     * Returns the view model from the lazy holder. The first call creates it through the factory,
     * and later calls return the same instance.
     */
    private final NotificationsViewModel installCrashHandler() {

        Lazy lazy = this.viewModel;
        KProperty property = viewModelProperties[0];

        return (NotificationsViewModel)lazy.getValue();
    }

    /**
     * Stays null until the first tab click or successful custom range result; its accessor throws
     * until then.
     */
    private NotificationPeriod selectedPeriod;

    /**
     * Returns views from a per-activity cache, looking an id up with findViewById only on a miss.
     * A view that isn't found is stored as null and looked up again on the next call.
     */
    @Override
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * When bit 1 of mask is set, the given id is replaced by the notification list layout. For
     * example, mask 1 with id 0 uses that layout, while mask 0 keeps the id passed in.
     */
    public AutomaticNotificationListActivity(int layoutResId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? R.layout.automatic_notification_list_activity : layoutResId);
    }

    static {
        // Builds the property metadata for the view model once, when the class is loaded.
        KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AutomaticNotificationListActivity.class), "viewModel", "getViewModel()Lcom/mobile/banking/core/ui/home/notifications/AutomaticNotificationViewModel;"))};

        viewModelProperties = properties;
    }
}

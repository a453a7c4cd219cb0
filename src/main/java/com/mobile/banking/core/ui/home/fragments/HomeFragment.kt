/*
 * Builds a dashboard screen from three sections that load on their own: a 30-day balance chart
 * with the available balance, a grid of order-summary buttons, and an events list. Permissions
 * read from the injected profile store decide which sections load. The balances and orders loads
 * subscribe through the host activity's data component, and the events load goes through the
 * events view model. When a section finishes it marks its own index in a shared CompletionTracker:
 * 0 for balances, 1 for orders and 2 for events. setupViews builds the views once, and reloadAll
 * repeats the three loads on refresh, on becoming visible, or when setInitialized releases a
 * pending reload.
 */
package com.mobile.banking.core.ui.home.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.flexbox.FlexboxLayout
import com.mobile.banking.core.R
import com.mobile.banking.core.config.ActivitiesConfiguration
import com.mobile.banking.core.config.Navigator
import com.mobile.banking.core.data.model.servicesModel.account.AccountBalance
import com.mobile.banking.core.data.model.servicesModel.account.AccountHolder
import com.mobile.banking.core.data.model.servicesModel.account.AccountRequest
import com.mobile.banking.core.data.model.servicesModel.contextualMarketing.ContextualMarketingContent
import com.mobile.banking.core.data.model.servicesModel.events.pages.AutomaticNotification
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesRequest
import com.mobile.banking.core.data.model.servicesModel.portfolio.GroupsResponse
import com.mobile.banking.core.data.model.servicesModel.portfolio.GroupsStore
import com.mobile.banking.core.data.repository.CardRepository
import com.mobile.banking.core.data.repository.ProfileRepository
import com.mobile.banking.core.data.repository.ReportRepository
import com.mobile.banking.core.data.result.Resource
import com.mobile.banking.core.data.subscription.SubscriptionHelper
import com.mobile.banking.core.ui.components.HomeAuthorizationButton
import com.mobile.banking.core.ui.home.HomeActivity
import com.mobile.banking.core.ui.home.events.EventsAdapter
import com.mobile.banking.core.ui.home.notifications.AutomaticNotificationListActivity
import com.mobile.banking.core.ui.home.presentationModel.EventItemModel
import com.mobile.banking.core.util.DateRangeHelper
import com.mobile.banking.core.util.DateSelection
import com.mobile.banking.core.util.NetworkErrors
import com.mobile.banking.core.util.NumberAbbreviator
import com.mobile.banking.core.util.ValueFormatter
import com.mobile.banking.core.util.ValueUtils
import com.mobile.banking.core.util.base.CompletionTracker
import com.mobile.banking.core.util.base.KotlinBaseFragment
import com.mobile.banking.core.util.ext.gone
import com.mobile.banking.core.util.ext.observe
import com.mobile.banking.core.util.ext.setBlockingClickListener
import com.mobile.banking.core.util.ext.visible
import com.mobile.banking.core.util.views.CcbLineChart
import com.mobile.banking.core.util.views.ProgressView
import com.mobile.banking.core.util.views.PullToRefreshLayout
import com.mobile.banking.core.util.views.StateViewController
import com.mobile.banking.core.util.views.sections.StickyHeaderAdapter
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar
import java.util.Objects
import javax.inject.Inject

/**
 * Acts as its own pull-to-refresh listener and as the click listener handed to the events adapter,
 * so both callbacks arrive in onRefresh and onEventClick here.
 */
class HomeFragment : KotlinBaseFragment(), SwipeRefreshLayout.OnRefreshListener, EventsAdapter.OnEventClickListener {

    companion object {
        /**
         * Shared by every balance string that formatBalance builds. The number keeps its size
         * (factor 1), and the currency code is drawn at 62 percent of it.
         */
        private val largeSizeSpan = RelativeSizeSpan(1f)
        private val smallSizeSpan = RelativeSizeSpan(0.62f)
    }

    @Inject lateinit var numberFormatterUtils: NumberAbbreviator
    /**
     * Supplies the feature switches checked throughout, such as authorization, automatic
     * notifications and update-date visibility.
     */
    @Inject lateinit var viewsConfiguration: Navigator
    @Inject lateinit var activitiesConfiguration: ActivitiesConfiguration
    @Inject lateinit var pagesListUtils: DateRangeHelper

    /**
     * Written by updateChartDates and then read by buildBalancesRequest, so the request covers the
     * same window that the axis labels show.
     */
    private var minimumDateMillis = 0L
    private var maximumDateMillis = 0L
    /**
     * Set only in the balance success listener, which is also the only caller of
     * updateAvailableBalanceText, so that path never reads it unset.
     */
    private lateinit var currency: String

    /**
     * Created in setupEventsList; loadEvents checks whether it is initialized before clearing it.
     */
    private lateinit var eventsStickyController: EventsAdapter
    private lateinit var stickyHeadersAdapter: StickyHeaderAdapter
    private lateinit var chart: CcbLineChart
    /**
     * Created once in setupViews; reloadAll reuses this instance rather than building a new one.
     */
    private lateinit var synchronizables: CompletionTracker
    /**
     * Null means no section is permitted, since every permission check tests for null first.
     */
    private var personalActions: StartupData.DashboardPermissions? = null

    /**
     * Handed to the balance fetch. showBalancesError reads its balance afterwards, and
     * clearBalances empties it.
     */
    @Inject lateinit var dashboardsBalances: AccountHolder
    @Inject lateinit var accountsBalancesRepository: ProfileRepository
    @Inject lateinit var init: ProfileStore
    @Inject lateinit var dashboardRepository: ReportRepository
    /**
     * Handed to the report fetch that returns the order-summary groups.
     */
    @Inject lateinit var ordersSummaryCache: GroupsStore
    @Inject lateinit var ordersRepository: CardRepository
    @Inject lateinit var serverDate: DateSelection
    @Inject lateinit var formatterUtils: ValueFormatter

    /**
     * Starts at zero rather than null, so before the first successful load showBalancesError still
     * prints "-" through its zero check. It becomes null only in clearBalances.
     */
    private var availableBalance: BigDecimal? = BigDecimal.ZERO
    /**
     * Lazy, so every access after the first reuses one instance obtained for this fragment through
     * the base class's factory.
     */
    private val viewModel: EventsViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(EventsViewModel::class.java) }

    override fun getLayoutResId(): Int = R.layout.home_fragment

    /**
     * Order matters here. Permissions must be read before any section decides whether to load, the
     * tracker must exist before any load marks an index, and the chart must be added before
     * loadChart sets its dates.
     */
    override fun setupViews() {
        loadInitResponse()
        initSynchronizables()
        setupAuthButtons()
        setupSeeMore()
        setupChart()
        // First loads pass true, so the chart and button spinners show.
        loadChart(true)
        loadOrdersSummary(true)
        // Must run before observeEvents, because showContent writes into the adapters created
        // here.
        setupEventsList()

        // A pull therefore calls onRefresh, which runs reloadAll(false).
        requireView().findViewById<PullToRefreshLayout>(R.id.pullToRefreshLayout).setOnRefreshListener(this)

        observeEvents()
    }

    private fun loadInitResponse() {
        // Re-read on each reloadAll, so a change in the profile store takes effect at the next
        // reload.
        personalActions = init.profileData.personalData.actions.dashboard
    }

    private fun initSynchronizables() {
        // Refreshing stops once balances, orders summary and events have all finished loading
        synchronizables = CompletionTracker(3) {
            requireView().findViewById<PullToRefreshLayout>(R.id.pullToRefreshLayout).isRefreshing = false
        }
    }

    private fun setupAuthButtons() {
        // When order summaries are not permitted, the four default buttons appear at once, and
        // loadOrdersSummary never replaces them.
        if (!isAuthorizationAvailable()) {
            showDefaultAuthButtons()
        }
    }

    private fun isAuthorizationAvailable(): Boolean {
        // All three conditions must hold: permissions are present, viewOrdersSummary is true, and
        // viewsConfiguration supports authorization.
        return personalActions != null && ValueUtils.isTrue(personalActions!!.viewOrdersSummary)
                && ValueUtils.isTrue(viewsConfiguration.isAuthorizationSupported())
    }

    private fun setupSeeMore() {
        if (isAutomaticNotificationEnabled()) {
            val eventsSeeMoreTextView = requireView().findViewById<TextView>(R.id.eventsSeeMore)
            // Each click plays the pulse animation on the label and opens the automatic
            // notification list.
            eventsSeeMoreTextView.setBlockingClickListener {
                val animation = AnimationUtils.loadAnimation(context, R.anim.pulse)
                eventsSeeMoreTextView.startAnimation(animation)
                startActivity(
                        Intent(baseActivity, AutomaticNotificationListActivity::class.java)
                )
            }
        }
    }

    private fun setupChart() {
        // Built in code and stretched to fill chartLayout.
        chart = CcbLineChart(context, formatterUtils, numberFormatterUtils)

        val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        )

        requireView().findViewById<RelativeLayout>(R.id.chartLayout).addView(chart, layoutParams)
    }

    private fun observeEvents() {
        // Starts the fetch, then subscribes to its results.
        loadEvents(true)

        // Each emission builds a fresh state controller and renders the resource through it.
        viewModel.eventItems.observe(viewLifecycleOwner) {
            eventsStateHandler().render(it)
        }

        if (isAutomaticNotificationEnabled()) {
            // The see-more label shows only when the value is true. False or null hides it.
            viewModel.eventsSuccess.observe(viewLifecycleOwner) { displayAutomaticNotificationsButton ->
                val eventsSeeMoreTextView = requireView().findViewById<TextView>(R.id.eventsSeeMore)
                if (displayAutomaticNotificationsButton == true) eventsSeeMoreTextView.visible()
                else eventsSeeMoreTextView.gone()
            }
        }
    }

    /**
     * Needs both the events permission and the automatic-notification switch.
     */
    private fun isAutomaticNotificationEnabled() = isEventsEnabled() && viewsConfiguration.isAutomaticNotificationSupported

    /**
     * Maps the resource states of the events list onto the progress view, the list, the empty
     * message and the error message. The overrides below add dashboard behavior on top of the base
     * class.
     */
    private fun eventsStateHandler(): StateViewController<List<EventItemModel>> {
        return object : StateViewController<List<EventItemModel>>(baseActivity, requireView().findViewById(R.id.eventsProgressView),
                requireView().findViewById(R.id.eventsRecyclerView), requireView().findViewById(R.id.eventsEmptyMessage),
                requireView().findViewById(R.id.eventsDownloadErrorMessage)) {
            override fun showContent(responseValue: List<EventItemModel>) {
                super.showContent(responseValue)

                // With the events permission, every event is shown. Without it, only contextual
                // login messages pass through showEvents; the container is made visible first so
                // that showEvents can hide it again if none match.
                if (isEventsEnabled()) {
                    if (ValueUtils.isNotEmpty(responseValue)) {
                        eventsStickyController.clearEvents()
                        eventsStickyController.addEvents(responseValue)
                        stickyHeadersAdapter.notifyDataSetChanged()
                    } else {
                        setEventsEmptyVisible(true)
                    }
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.eventsContainer).visibility = View.VISIBLE
                    showEvents(responseValue)
                }
            }

            override fun showLoading() {
                super.showLoading()

                // When the view model is not fetching, the spinner is hidden again and the list
                // stays visible instead of being covered.
                if (!viewModel.isEventsFetching()) {
                    requireView().findViewById<ProgressView>(R.id.eventsProgressView).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.eventsRecyclerView).visibility = View.VISIBLE
                }
            }

            override fun showNoInternet(e: Throwable) {
                // A spinner over a non-empty list falls back to the content state, and an empty
                // list falls to the empty state. In any other case the state is left as it is. The
                // snackbar then shows and the container is hidden in every case. The adapter is
                // asserted non-null, which holds once setupEventsList has run.
                if (requireView().findViewById<ProgressView>(R.id.eventsProgressView).visibility == View.VISIBLE
                        && requireView().findViewById<RecyclerView>(R.id.eventsRecyclerView).adapter!!.itemCount > 0) {
                    super.showState(StateViewController.ViewState.CONTENT)
                } else if (requireView().findViewById<RecyclerView>(R.id.eventsRecyclerView).adapter!!.itemCount == 0) {
                    super.showState(StateViewController.ViewState.EMPTY)
                }

                baseActivity.showErrorSnackbar(getString(R.string.all_no_internet_connection))
                requireView().findViewById<RelativeLayout>(R.id.eventsContainer).visibility = View.GONE
            }

            override fun showEmpty() {
                super.showEmpty()
                // The empty message stays only for users allowed to see events. For anyone else
                // the whole container is hidden.
                setEventsEmptyVisible(isEventsEnabled())
            }

            override fun showErrorOrFallback(e: Throwable) {
                // On an error the section is hidden and the error goes to the activity's error
                // handling.
                super.showErrorOrFallback(e)
                setEventsEmptyVisible(false)
                baseActivity.onError(e)
            }

            override fun onResourceComplete(resource: Resource<List<EventItemModel>>?) {
                // Runs for every finished resource, success or failure, so index 2 is always
                // marked.
                markEventsSynchronized()
            }
        }
    }

    fun markEventsSynchronized() {
        synchronizables.markDone(2)
    }

    private fun loadEvents(reload: Boolean) {
        when {
            // With this switch on, no fetch is made: index 2 is marked at once and only the empty
            // message is shown.
            viewsConfiguration.shouldShowNoEventsMsgOnDashboard() -> {
                markEventsSynchronized()

                setEventsEmptyVisible(true)
            }

            else -> {
                // Cleared only if setupEventsList has already created the adapter.
                if (::eventsStickyController.isInitialized) {
                    eventsStickyController.clearEvents()
                }

                if (isEventsEnabled()) {
                    requireView().findViewById<RelativeLayout>(R.id.eventsContainer).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.eventsEmptyMessage).visibility = View.GONE
                }

                // First loads and visibility reloads pass true; pull-to-refresh passes false.
                viewModel.triggerEventsFetch(reload)
            }
        }
    }

    private fun showEvents(events: List<EventItemModel>) {
        when {
            ValueUtils.isNotEmpty(events) -> {
                // For example, from [login message, ordinary event, login message] only the two
                // items whose placeholder id is LOGIN_MESSAGE are shown. If none match, the
                // container is hidden.
                val contextualLoginMessages = events.filter(this::isContextualLoginMessage)
                when {
                    ValueUtils.isNotEmpty(contextualLoginMessages) -> {
                        requireView().findViewById<RelativeLayout>(R.id.eventsContainer).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.eventsEmptyMessage).visibility = View.GONE

                        eventsStickyController.clearEvents()
                        eventsStickyController.addEvents(contextualLoginMessages)
                        stickyHeadersAdapter.notifyDataSetChanged()
                    }

                    else -> setEventsEmptyVisible(false)
                }
            }

            else -> setEventsEmptyVisible(false)
        }
    }

    private fun isContextualLoginMessage(event: EventItemModel): Boolean {
        val content = event.detailsData
        // Any other details type returns false.
        return content is ContextualMarketingContent && content.placeholderId == "LOGIN_MESSAGE"
    }

    /**
     * True shows the container with only the empty message. False hides the whole container,
     * message and list included.
     */
    private fun setEventsEmptyVisible(visible: Boolean) {
        if (visible) {
            requireView().findViewById<RelativeLayout>(R.id.eventsContainer).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.eventsRecyclerView).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.eventsEmptyMessage).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.eventsContainer).visibility = View.GONE
        }
    }

    private fun loadChart(load: Boolean) {
        // Must run before buildBalancesRequest, which reads the bounds set here.
        updateChartDates()

        // Pull-to-refresh passes false, which keeps the old chart on screen without a spinner
        // while fetching.
        requireView().findViewById<ProgressView>(R.id.chartProgressBar).visibility = if (load) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.chartNoData).visibility = View.GONE

        // Without the financial-summary permission no request is made. showBalancesError blanks
        // the chart and balance and still marks index 0.
        if (!hasBalancesConfig()) {
            showBalancesError()
            return
        }

        baseActivity.getDataComponent().subscribe(accountsBalancesRepository.fetchProfile(
                dashboardsBalances,
                baseActivity.baseApplication.getSessionRepository(),
                buildBalancesRequest()
        ),
                SubscriptionHelper.SuccessListener<AccountBalance> {
                    // Both values are stored before updateAvailableBalanceText reads them.
                    availableBalance = it.availableBalance
                    currency = it.currency

                    requireView().findViewById<ProgressView>(R.id.chartProgressBar).visibility = View.GONE
                    chart.setRecords(it.balances)
                    // The no-data label follows the chart's own check of the records just set.
                    requireView().findViewById<TextView>(R.id.chartNoData).visibility = if (chart.isNoData()) View.VISIBLE else View.GONE

                    updateAvailableBalance(it.updateDate)
                    updateAvailableBalanceText()
                    onBalancesSynced()
                },
                SubscriptionHelper.BusinessErrorListener { setSubscription ->
                    clearBalances()

                    // clearBalances has already dropped the cached data at this point, so this
                    // call shows the empty chart and "-".
                    showBalancesError()
                    baseActivity.onError(setSubscription)
                })
    }

    /**
     * Called on a balance business error. It nulls the balance and hides the update date.
     */
    private fun clearBalances() {
        dashboardsBalances.clear()

        availableBalance = null
        updateAvailableBalance(null)
    }

    private fun updateAvailableBalance(date: String?) {
        when {
            // The date line shows only when a date came back and viewsConfiguration allows it.
            date != null && viewsConfiguration.isUpdateDateVisible() -> {
                requireView().findViewById<TextView>(R.id.updateDate).text = formatterUtils.formatIsoToDisplay(date)
                requireView().findViewById<TextView>(R.id.updateDate).visibility = View.VISIBLE
            }

            else -> requireView().findViewById<TextView>(R.id.updateDate).visibility = View.GONE
        }
    }

    private fun onBalancesSynced() {
        synchronizables.markDone(0)
    }

    /**
     * Also the end point of the no-permission and error paths, so it always hides the spinner and
     * marks index 0.
     */
    private fun showBalancesError() {
        val balances = dashboardsBalances.balance

        // The chart is emptied when there is no permission, no cached balance, or no entry with an
        // available balance. Otherwise the cached chart stays on screen.
        if (!hasBalancesConfig() || balances == null || hasNoBalances(balances)) {
            chart.setRecords(ArrayList())
            requireView().findViewById<TextView>(R.id.chartNoData).visibility = View.VISIBLE
        }

        // == calls BigDecimal.equals, which also compares scale. A zero with scale 0 prints "-",
        // but 0.00 does not match, so the text is left unchanged.
        if (availableBalance == null || !hasBalancesConfig() || availableBalance == BigDecimal.ZERO) {
            requireView().findViewById<TextView>(R.id.availableBalance).text = "-"
        }

        requireView().findViewById<ProgressView>(R.id.chartProgressBar).visibility = View.GONE
        onBalancesSynced()
    }

    private fun hasNoBalances(balances: AccountBalance): Boolean {
        // For example, entries whose available balances are [null, null] count as no balances,
        // while [null, 5] does not.
        return ValueUtils.isCollectionEmpty(balances.balances) || balances.balances.firstOrNull { it.availableBalance != null } == null
    }

    private fun hasBalancesConfig(): Boolean {
        return personalActions != null && ValueUtils.isTrue(personalActions!!.viewFinancialSummary)
    }

    private fun loadOrdersSummary(reload: Boolean) {
        if (isAuthorizationAvailable()) {
            // With reload true, the spinner shows and the buttons are hidden. With reload false,
            // there is no spinner and the current buttons stay visible until the result replaces
            // them.
            setAuthButtonsVisibility(reload, reload.not())

            baseActivity.getDataComponent().subscribe(dashboardRepository.getReport(
                    ordersSummaryCache,
                    baseActivity.baseApplication.getSessionRepository(),
                    true),
                    SubscriptionHelper.SuccessListener<GroupsResponse> {
                        showAuthButtons(it.groups)

                        setAuthButtonsVisibility(false, true)
                        onOrdersSynchronized()
                    },
                    SubscriptionHelper.BusinessErrorListener { setSubscription ->
                        if (setSubscription != null && NetworkErrors.isRetryableError(setSubscription)) {
                            // Only retryable errors reach the activity's error handling. Every
                            // error still falls back to the default buttons and marks index 1.
                            baseActivity.onError(setSubscription)
                        }

                        showDefaultAuthButtons()

                        setAuthButtonsVisibility(false, true)
                        onOrdersSynchronized()
                    })
        } else {
            // No request is made, but index 1 is still marked so the tracker can complete.
            onOrdersSynchronized()
        }
    }

    private fun showAuthButtons(groups: List<GroupsResponse.GroupSummary>) {
        // Old buttons are removed first, so repeated loads do not stack buttons.
        clearAuthButtons()
        if (ValueUtils.isNotEmpty(groups)) {
            // One button per group, labelled with its name and count; the count also sets its
            // active state. A click opens the orders list filtered by that group.
            groups.forEach { group ->
                addAuthButton(HomeAuthorizationButton(Objects.requireNonNull<Context>(context), null).also {
                    it.setLabel(group.name, group.count)
                    it.setActiveState(group.count)
                    it.setBlockingClickListener {
                        openOrdersFilter(buildFilter(group))
                    }
                })
            }
        } else {
            showDefaultAuthButtons()
        }
    }

    private fun showDefaultAuthButtons() {
        clearAuthButtons()

        // The four labels, in this order, fill two rows of two.
        arrayOf(
            getString(R.string.dashboard_payment_orders_button),
            getString(R.string.dashboard_counterparties_button),
            getString(R.string.dashboard_rejected_payments_button),
            getString(R.string.dashboard_future_payments_button)
        ).map {
            HomeAuthorizationButton(Objects.requireNonNull<Context>(context), null).also { homeAuthorizationButton ->
                homeAuthorizationButton.setDefaultErrorButton(it)
            }
        }.forEach(this::addAuthButton)
    }

    private fun clearAuthButtons() = requireView().findViewById<FlexboxLayout>(R.id.authButtonsLayout).removeAllViews()

    private fun addAuthButton(view: HomeAuthorizationButton) {
        val layoutParams = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        )
        // Two buttons at 48 percent each use 96 percent of a row; a third would need 144, so it
        // wraps to the next line.
        layoutParams.setFlexBasisPercent(0.48f)
        requireView().findViewById<FlexboxLayout>(R.id.authButtonsLayout).addView(view, layoutParams)
    }

    private fun buildFilter(group: GroupsResponse.GroupSummary): OrdersPagesRequest.Filter {
        // Dates, states and kinds come from the group. Account ids are always an empty list.
        return OrdersPagesRequest.Filter.builder().setDateFrom(group.dateFrom)
                .setStates(group.states)
                .setKinds(group.kinds)
                .setDateTo(group.dateTo)
                .setAccountIds(ArrayList())
                .build()
    }

    /**
     * The host activity must be a HomeActivity, or the cast throws. requireNonNull throws if the
     * fragment is detached.
     */
    private fun openOrdersFilter(filter: OrdersPagesRequest.Filter) {
        (Objects.requireNonNull(activity) as HomeActivity).applyOrderFilter(filter)
    }

    private fun onOrdersSynchronized() {
        synchronizables.markDone(1)
    }

    private fun setAuthButtonsVisibility(loading: Boolean, visible: Boolean) {
        // The two flags are set independently. (false, true) is the finished state used after
        // every result.
        requireView().findViewById<ProgressView>(R.id.authButtonsProgressBar).visibility = if (loading) View.VISIBLE else View.GONE
        requireView().findViewById<FlexboxLayout>(R.id.authButtonsLayout).visibility = if (!visible) View.GONE else View.VISIBLE
    }

    private fun setupEventsList() {
        requireView().findViewById<RecyclerView>(R.id.eventsRecyclerView).layoutManager = LinearLayoutManager(context)
        // The list shows the sticky-header wrapper. Data changes therefore go to
        // eventsStickyController, and change notifications go to stickyHeadersAdapter.
        eventsStickyController = EventsAdapter(context, pagesListUtils, formatterUtils, this)
        stickyHeadersAdapter = StickyHeaderAdapter(eventsStickyController)
        requireView().findViewById<RecyclerView>(R.id.eventsRecyclerView).adapter = stickyHeadersAdapter
    }

    /**
     * Gates the full events list. Without it, only login messages are shown.
     */
    private fun isEventsEnabled(): Boolean = personalActions != null && personalActions!!.viewEventsSummary

    private fun createEventIntent(activity: Class<out AppCompatActivity>, event: EventItemModel): Intent {
        // The event travels under this extra key; onEventClick may add it again under a second
        // key.
        return Intent(context, activity)
                .putExtra("EVENT_FROM_DASHBOARD_DETAILS_EXTRA", event)
    }

    private fun updateChartDates() {
        // Each bound comes from a separate read of serverDate.dateCalendar. For example, a server
        // date of 31 March gives 1 March, 16 March and 31 March for the minimum, medium and
        // maximum.
        minimumDateMillis = getMinimumDateMillis()
        maximumDateMillis = getMaximumDateMillis()
        val mediumDateMillis = getMediumDateMillis()

        requireView().findViewById<TextView>(R.id.chartMinimumDate).text = formatterUtils.formatTimestamp(minimumDateMillis)
        requireView().findViewById<TextView>(R.id.chartMaximumDate).text = formatterUtils.formatTimestamp(maximumDateMillis)
        requireView().findViewById<TextView>(R.id.chartMediumDate).text = formatterUtils.formatTimestamp(mediumDateMillis)

        chart.setMinimumDate(minimumDateMillis)
        chart.setMaximumDate(maximumDateMillis)
    }

    private fun getMinimumDateMillis(): Long {
        val minimumDateCalendar = serverDate.dateCalendar
        // Thirty days back; the medium label uses fifteen days, the midpoint.
        minimumDateCalendar.add(Calendar.DAY_OF_YEAR, -30)
        return minimumDateCalendar.timeInMillis
    }

    private fun getMaximumDateMillis(): Long {
        val maximumDateCalendar = serverDate.dateCalendar
        return maximumDateCalendar.timeInMillis
    }

    private fun getMediumDateMillis(): Long {
        val mediumDateCalendar = serverDate.dateCalendar
        mediumDateCalendar.add(Calendar.DAY_OF_YEAR, -15)
        return mediumDateCalendar.timeInMillis
    }

    private fun buildBalancesRequest(): AccountRequest {
        // Both ends are formatted from the bounds stored by updateChartDates.
        return AccountRequest()
            .setDateFrom(formatterUtils.formatLongDate(minimumDateMillis))
            .setDateTo(formatterUtils.formatLongDate(maximumDateMillis))
    }

    private fun updateAvailableBalanceText() {
        // Null only after clearBalances.
        if (availableBalance == null) {
            requireView().findViewById<TextView>(R.id.availableBalance).text = "-"
        } else {
            val formattedBalance = formatterUtils.formatCurrency(availableBalance, currency)
            requireView().findViewById<TextView>(R.id.availableBalance).text = formatBalance(formattedBalance, currency)
        }
    }

    private fun formatBalance(formattedBalance: String, currency: String): Spannable {
        // For example, "1,234.50" and "EUR" give "1,234.50 EUR". Indices 0 to 9 (the number plus
        // the space) stay at full size, 9 to 12 get 62 percent, and bold covers 0 to 8, the number
        // only.
        val spannableString = SpannableString("$formattedBalance $currency")

        spannableString.setSpan(largeSizeSpan, 0, formattedBalance.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(smallSizeSpan, formattedBalance.length + 1, formattedBalance.length + 1 + currency.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, formattedBalance.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    fun scrollToTop(animate: Boolean) {
        // Uses the nullable view, so a call without a view does nothing.
        val scrollView = view?.findViewById<NestedScrollView>(R.id.homeScrollView)
        val recyclerView = view?.findViewById<RecyclerView>(R.id.eventsRecyclerView)
        if (scrollView != null && recyclerView != null) {
            // Both the list and the outer scroll view are reset; animate affects only the outer
            // one.
            recyclerView.scrollTo(0, 0)
            if (animate) {
                scrollView.smoothScrollTo(0, 0)
            } else {
                scrollView.scrollTo(0, 0)
            }
        }
    }

    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        // A null view means the fragment has no created view, so no reload is attempted.
        if (visible && view != null) {
            // Passes true, so the spinners show as on the first load.
            reloadAll(true)
        }
    }

    fun reloadAll(reload: Boolean) {
        // Permissions are re-read first, because every load below checks them.
        loadInitResponse()
        loadChart(reload)
        loadOrdersSummary(reload)
        loadEvents(reload)
    }

    override fun onRefresh() {
        // False keeps the current chart and buttons visible while the refresh spinner runs.
        reloadAll(false)
    }

    fun clearChart() {
        // Empties the chart without touching the date labels or the balance text.
        chart.setRecords(ArrayList())
    }

    /**
     * Set by the home screen after a company switch: the dashboard still shows the previous
     * company's data and is reloaded once the screen has selected its tab again.
     */
    var reloadRequired = false

    /**
     * The home screen clears this while it selects a tab and sets it when the selection is done;
     * a pending reload runs then, once the views exist.
     */
    fun setInitialized(initialized: Boolean) {
        // ::chart.isInitialized is true only after setupViews has run, so a pending reload waits
        // for the views. The flag is cleared before reloading, so the reload runs only once.
        if (initialized && reloadRequired && ::chart.isInitialized) {
            reloadRequired = false
            reloadAll(true)
        }
    }

    override fun onEventClick(event: EventItemModel) {
        // Nothing happens when the configuration has no activity for this event.
        activitiesConfiguration.getEventActivity(event).ifPresent { activity ->
                        val intent = createEventIntent(activity as Class<out AppCompatActivity>, event)
                        // Automatic notifications carry the event a second time, under
                        // NOTIFICATION_CONTENT.
                        if (event.detailsData is AutomaticNotification) {
                            intent.putExtra("NOTIFICATION_CONTENT", event)
                        }

                        startActivity(intent)
        }
    }
}

// Fragment.requireView() only exists from androidx.fragment 1.1.0; a member of that name wins over this.
private fun Fragment.requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")

/*
 * Runs the main signed-in screen: a four-page view pager (home, authorization, accounts, payments)
 * with custom tabs, a navigation drawer whose menu can slide away to show a company list, and
 * overlay fragments that replace the pager. initViews wires everything in a fixed order, then the
 * start intent picks the first tab or starts a watch login. A company switch goes from onSelected,
 * selectCompanyFromIntent or applyWatchLoginCompany to switchCompany, then loadCompanyData and
 * onCompanyLoaded, and ends in initSession, which resets the pages and selects the target tab.
 * previousCompany holds the rollback value while a switch is in flight. transitioning blocks
 * overlapping animations and switches, and currentTab holds Integer.MAX_VALUE while an overlay is
 * shown.
 */
package com.mobile.banking.core.ui.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.tabs.TabLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.data.model.servicesModel.e.c.CompanyPlaceholder;
import com.mobile.banking.core.data.model.servicesModel.e.c.CompanyRequest;
import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsCache;
import com.mobile.banking.core.data.model.servicesModel.details.features.FeatureStatus;
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesRequest;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.data.repository.ConfigRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.ServicesRepository;
import com.mobile.banking.core.data.repository.SettingsRepository;
import com.mobile.banking.core.config.ActivitiesConfiguration;
import com.mobile.banking.core.config.AnalyticsTracker;
import com.mobile.banking.core.security.Functionality;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.ui.authorization.list.AuthorizationFragment;
import com.mobile.banking.core.ui.contacts.ContactActivity_;
import com.mobile.banking.core.ui.context.NavigationCompanyAdapter;
import com.mobile.banking.core.ui.context.SearchContextActivity_;
import com.mobile.banking.core.ui.contextMessage.ContextMessageActivity;
import com.mobile.banking.core.ui.contextMessage.ContextMessageViewModel;
import com.mobile.banking.core.ui.counterparty.fragment.CounterpartiesListFragment;
import com.mobile.banking.core.ui.exchangeRates.ExchangeRatesActivity_;
import com.mobile.banking.core.ui.home.fragments.AccountsListFragment;
import com.mobile.banking.core.ui.home.fragments.HomeFragment;
import com.mobile.banking.core.ui.home.fragments.PaymentTypesFragment;
import com.mobile.banking.core.ui.home.fragments.payments.PaymentNavigator;
import com.mobile.banking.core.ui.home.fragments.payments.PaymentTypeController;
import com.mobile.banking.core.ui.settings.SettingsActivity;
import com.mobile.banking.core.ui.tutorial.TutorialActivity_;
import com.mobile.banking.core.util.DisplayNameHolder;
import com.mobile.banking.core.util.NetworkErrors;
import com.mobile.banking.core.util.PostPageHolder;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.base.CrashlyticsLogger;
import com.mobile.banking.core.util.bus.EventBus;
import com.mobile.banking.core.util.bus.event.StringEvent;
import com.mobile.banking.core.util.payments.PaymentHandler;
import com.mobile.banking.core.util.views.CustomViewPager;
import com.mobile.banking.core.util.views.SafeClickListener;
import com.mobile.banking.core.util.views.StateViewController;
import com.mobile.banking.core.util.wear.WearDataSender;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Acts as the callback target for several collaborators: the authorization page calls
 * setFilterActive and setOverflowVisible, the company adapter calls onSelected, and the payment
 * type controller calls onTypesLoaded, onSingleTypeAvailable and onPaymentRequested.
 */
public class HomeActivity extends ButterKnifeBaseActivity implements AuthorizationFragment.ToolbarCallbacks,
        NavigationCompanyAdapter.CompanySelectionListener, PaymentTypeController.PaymentTypesView,
        PaymentNavigator.PaymentRequestListener {
    /**
     * Company shown in the drawer header, and the one whose id is left out of the drawer's company
     * list.
     */
    private StartupData.Company currentCompany;
    /**
     * Rollback value while a company switch is in flight: checkConnectivity restores it on
     * failure, and onCompanyLoaded clears it on success.
     */
    private StartupData.Company previousCompany;
    /**
     * Looked up from the company id in the profile's personal data; it is the first currentCompany
     * after start.
     */
    private StartupData.Company defaultCompany;
    /**
     * Full company list from the profile, re-read by reloadCompanies after each session init; the
     * drawer shows at most ten of them.
     */
    private ArrayList<StartupData.Company> companies;
    @BindView(R.id.toolbarTitle)
    public TextView toolbarTitle;
    @BindView(R.id.dummyViewForChangeViewPagerMargin)
    View dummyViewForChangeViewPagerMargin;
    @BindView(R.id.companiesRecyclerView)
    RecyclerView companiesRecyclerView;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.functionalitiesContainer)
    LinearLayout functionalitiesContainer;
    @BindView(R.id.settingsContainer)
    RelativeLayout settingsContainer;
    @BindView(R.id.approveButtonContainer)
    RelativeLayout approveButtonContainer;
    @BindView(R.id.logoutContainer)
    RelativeLayout logoutContainer;
    @BindView(R.id.activityView)
    RelativeLayout activityView;
    @BindView(R.id.logoutItem)
    RelativeLayout logoutItem;
    @BindView(R.id.companyNameContainer)
    RelativeLayout companyNameContainer;
    @BindView(R.id.bankNameContainer)
    RelativeLayout bankNameContainer;
    @BindView(R.id.userNameContainer)
    LinearLayout userNameContainer;
    @BindView(R.id.drawerForLoggedUser)
    LinearLayout drawerForLoggedUser;
    @BindView(R.id.drawerForNonLogged)
    LinearLayout drawerForNonLogged;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.toggleSelection)
    TextView toggleSelection;
    @BindView(R.id.tutorial)
    TextView tutorial;
    @BindView(R.id.currenciesLogged)
    TextView currencies;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.counterparties)
    TextView counterparties;
    @BindView(R.id.companyNameLayout)
    MaterialRippleLayout companyNameLayout;
    @BindView(R.id.atm)
    MaterialRippleLayout atm;
    @BindView(R.id.drawerIcon)
    ImageView drawerIcon;
    @BindView(R.id.searchIcon)
    ImageView searchIcon;
    @BindView(R.id.authorizationBackIcon)
    ImageView authorizationBackIcon;
    @BindView(R.id.approveButton)
    Button approveButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.companiesView)
    View companiesView;
    @BindView(R.id.drawerContent)
    View drawerContent;
    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;
    /**
     * Supplies profile data, company lookup by id and the missing-fields check that
     * onCompanyLoaded runs before the session starts.
     */
    @Inject
    ProfileStore companyRepository;
    @Inject
    ServiceRequestRepository loginUseCase;
    @Inject
    ConfigRepository dataStore;
    @Inject
    SettingsRepository companyDetailsUseCase;
    @Inject
    ServicesRepository initUseCase;
    /**
     * Passed to the watch-login details request, then read for the company id that the watch login
     * should switch to.
     */
    @Inject
    BalanceStore sessionProvider;
    @Inject
    ContactsCache companyCache;
    @Inject
    WearDataSender watchLinker;
    /**
     * Its page is cleared on every tab selection.
     */
    @Inject
    PostPageHolder analyticsTracker;
    /**
     * Its config gives the ATM activity class and whether the ATM drawer entry is shown.
     */
    @Inject
    ActivitiesConfiguration featureFlags;
    @Inject
    Navigator settings;
    @Inject
    PaymentHandler paymentsNavigator;
    /**
     * Loads payment types with this activity as the view, and starts a payment directly when the
     * pager is swiped past its last page or the payments tab is tapped in single-type mode.
     */
    @Inject
    PaymentTypeController homePresenter;
    @Inject
    DisplayNameHolder companyNameFormatter;
    @Inject
    AnalyticsTracker functionalitiesProvider;
    private NavigationCompanyAdapter companiesAdapter;
    private HomePagerAdapter pagerAdapter;
    private HomeFragment homeFragment;
    private AccountsListFragment accountsFragment;
    private AuthorizationFragment authorizationFragment;
    private PaymentTypesFragment paymentsFragment;

    private ContextMessageViewModel contextMessageViewModel;
    /**
     * Elapsed-realtime stamp of the last accepted company tap, read by isClickTooFrequent.
     */
    private long lastClickTime;
    /**
     * True only during applyOrderFilter's page change, so the tab selection that change triggers
     * skips the authorization refresh that the filter replaces.
     */
    private boolean filtering;
    /**
     * Set while a drawer/company-list animation or a company switch runs, so further toggles and
     * selections are dropped. It is cleared at the end of the last animation stage, on a failed
     * switch and in onResume.
     */
    private boolean transitioning = false;
    /**
     * Set before another activity is launched so that onStop closes the drawer; onResume resets
     * it.
     */
    private boolean leavingApp = false;
    /**
     * Pager index 0 to 3 of the selected tab, or Integer.MAX_VALUE while an overlay fragment
     * covers the pager.
     */
    private int currentTab = 0;
    private Handler handler = new Handler();
    /**
     * The four tab arrays are indexed by tab position and follow the page order of
     * buildPagerAdapter, so index 1 is always the authorization page; setupTabs builds one tab per
     * entry of tabTitles.
     */
    private int[] tabIds = {R.id.home_tab_bar_first, R.id.home_tab_bar_second,
            R.id.home_tab_bar_third, R.id.home_tab_bar_fourth};
    private int[] tabTitles = {R.string.after_login_tabs_home_title,
            R.string.after_login_tabs_tab_authorization_title,
            R.string.after_login_tabs_tab_accounts_title,
            R.string.after_login_tabs_tab_payments_title};
    private int[] tabIcons = {R.drawable.home_line, R.drawable.authorization_line,
            R.drawable.accounts_line, R.drawable.payments_line};
    private int[] tabFilledIcons = {R.drawable.home_fill, R.drawable.authorization_fill,
            R.drawable.accounts_fill, R.drawable.payments_fill};

    /**
     * Clear-task plus new-task makes this screen the root of a fresh task, so back cannot return
     * to the screens launched before it.
     */
    public static Intent createIntent(final BaseActivity currentActivity) {
        return new Intent(currentActivity, HomeActivity.class).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent intentForPage(Context context, Integer page) {
        return buildIntent(context, page, null, false);
    }

    public static Intent intentForCompany(Context context, String companyId) {
        return buildIntent(context, null, companyId, false);
    }

    public static Intent intentForWatchLogin(Context context) {
        return buildIntent(context, null, null, true);
    }

    /**
     * Each argument adds its extra only when set. The readers give precedence to the watch flag,
     * then the page, then the company id, and only onNewIntent reads the company id.
     */
    private static Intent buildIntent(Context context, Integer page, String companyId,
            boolean loginWithWatch) {
        Intent intent = new Intent(context, HomeActivity.class);
        if (page != null) {
            intent.putExtra("activePageAfterStart", page);
        }

        if (companyId != null) {
            intent.putExtra("companyId", companyId);
        }

        if (loginWithWatch) {
            intent.putExtra("loginWithWatch", true);
        }

        return intent;
    }

    /**
     * Order matters: the pager and tabs must exist before handleStartIntent selects a tab, and
     * setupCompanies must set defaultCompany and the adapter before resetCompanySelection uses
     * them.
     */
    @Override
    protected void initViews() {
        requestPaymentTypes();
        setupToolbar();
        setupViewPager();
        setupTabs();
        setupTabListener();
        setupContextMessages();
        setupCompanies();
        resetCompanySelection();
        handleStartIntent();
        setupDrawer();
        registerLogoutReceiver();
        refreshSession();
    }

    /**
     * Binds the click handlers for the toolbar, the drawer entries and the approve button. The ATM
     * target class comes from config and is cast to a raw Class.
     */
    private void refreshSession() {
        bindNavigationClick(searchIcon, SearchContextActivity_.class);
        searchIcon.setOnClickListener((SafeClickListener) this::openSearch);
        companyNameContainer.setOnClickListener((SafeClickListener) this::toggleCompanies);
        bindNavigationClick(settingsContainer, SettingsActivity.class);
        counterparties.setOnClickListener((SafeClickListener) this::openCounterparties);
        bindNavigationClick(contact, ContactActivity_.class);
        bindNavigationClick(atm, (Class) featureFlags.getConfig().getAtmActivity());
        bindNavigationClick(tutorial, TutorialActivity_.class);
        bindNavigationClick(currencies, ExchangeRatesActivity_.class);
        logoutItem.setOnClickListener((SafeClickListener) this::logout);
        drawerIcon.setOnClickListener((SafeClickListener) this::openDrawer);
        approveButton.setOnClickListener((SafeClickListener) this::approveSelection);

    }

    private void openSearch() {
        leavingApp = true;
        startActivity(new Intent(this, SearchContextActivity_.class));
    }

    /**
     * Taps are ignored while an animation runs. When the menu is visible, the company list slides
     * in and the arrow switches to the collapse icon; otherwise crashConfig brings the menu back
     * with the expand icon.
     */
    private void toggleCompanies() {
        if (!transitioning) {
            transitioning = true;
            if (drawerContent.getVisibility() == View.VISIBLE) {
                collapseDrawer(drawerContent.getHeight());
                companyName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_collapse_companies_32dp, 0);
            } else {
                crashConfig();
                companyName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_expand_companies_32dp, 0);
            }
        }
    }

    /**
     * Clears any authorization selection first, so the approve bar does not stay on top of the
     * overlay.
     */
    private void openCounterparties() {
        authorizationFragment.clearSelection();
        showOverlayFragment(R.string.navigation_hamburger_counterparties,
                new CounterpartiesListFragment());
    }

    /**
     * Shows the base logout dialog and closes the drawer behind it.
     */
    private void logout() {
        showLogoutDialog();
        addOverlayView();
    }

    private void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    private void approveSelection() {
        authorizationFragment.onApproveAll();
    }

    private void bindNavigationClick(View view, Class<? extends AppCompatActivity> activityClass) {
        view.setOnClickListener((SafeClickListener) () -> navigateTo(activityClass));
    }

    private void navigateTo(Class activityClass) {
        launchActivity(activityClass);
    }

    private void launchActivity(Class<? extends AppCompatActivity> activityClass) {
        leavingApp = true;
        startActivity(new Intent(this, activityClass));
    }

    private void requestPaymentTypes() {
        homePresenter.loadPaymentTypes(this);
    }

    /**
     * A watch login wins over a requested page. A page request is applied after 500 ms, and with
     * no extras the home tab is selected.
     */
    private void handleStartIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("loginWithWatch") && intent.getBooleanExtra("loginWithWatch", false)) {
            // Applied once the pager has attached its pages (its first layout), as it reaches
            // into the authorization page.
            getDataComponent().subscribe(loginUseCase.fetchDetails(sessionProvider, application.getSessionRepository()),
                    response -> viewPager.post(this::applyWatchLoginCompany),
                    error -> watchLinker.sendErrorCode(this, error.getCode()));
        } else if (intent.hasExtra("activePageAfterStart")) {
            new Handler().postDelayed(() -> openStartPage(), 500L);
        } else {
            selectTab(0);
        }
    }

    /**
     * With no page extra, the currently selected tab index is used. Selecting the TabLayout tab
     * afterwards keeps its highlight in step and fires the tab listener.
     */
    private void openStartPage() {
        int page = getIntent().getIntExtra("activePageAfterStart", tabLayout.getSelectedTabPosition());
        selectTab(page);
        if (tabLayout.getTabAt(page) != null) {
            tabLayout.getTabAt(page).select();
        }
    }

    // Slides the drawer menu away and shows the company list in its place.
    public void collapseDrawer(int height) {
        // Works in two 200 ms stages. The menu slides down by height; at its end the company list
        // is moved down by the same height, shown, and slid back up, so its final Y is unchanged.
        // For example, with height 600 its Y goes +600 and then animates -600. transitioning is
        // released only when the second stage ends.
        drawerContent.animate()
                .translationYBy(height)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        companiesView.setY(companiesView.getY() + height);
                        companiesView.setVisibility(View.VISIBLE);
                        drawerContent.setVisibility(View.GONE);
                        companiesView.animate()
                                .translationYBy(height * -1)
                                .setDuration(200)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        transitioning = false;
                                    }
                                })
                                .start();
                    }
                })
                .start();
    }

    /**
     * Closes the drawer only when this screen launched another activity, so it is found closed on
     * return.
     */
    @Override
    public void onStop() {
        if (leavingApp) {
            drawerLayout.closeDrawers();
        }
        super.onStop();
    }

    /**
     * Back first closes an open drawer, then returns to the home tab from any other tab or
     * overlay, and only on the home tab itself asks to log out.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else if (isAwayFromHomeTab()) {
            tabLayout.getTabAt(0).select();
        } else {
            showLogoutDialog();
        }
    }

    /**
     * True for tabs 1 to 3 and for overlay mode, since Integer.MAX_VALUE is also not 0.
     */
    private boolean isAwayFromHomeTab() {
        return currentTab != 0 && tabLayout.getTabAt(0) != null;
    }

    /**
     * Restores the visible hint of the current page first, as an overlay may have cleared it.
     * Unlike the start path, the watch result is applied at once because the pager is already laid
     * out.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        updateFragmentVisibility(true);
        if (intent.hasExtra("loginWithWatch") && intent.getBooleanExtra("loginWithWatch", false)) {
            getDataComponent().subscribe(loginUseCase.fetchDetails(sessionProvider, application.getSessionRepository()),
                    response -> applyWatchLoginCompany());
        } else if (intent.hasExtra("activePageAfterStart")) {
            // Falls back to the current page when the extra carries no int. After the switch the
            // authorization page is reset to its unfiltered, unselected state.
            int page = intent.getIntExtra("activePageAfterStart", viewPager.getCurrentItem());
            selectTab(page);
            viewPager.setCurrentItem(page);
            resetAuthorizationTab();
        } else if (intent.hasExtra("companyId")) {
            selectCompanyFromIntent(intent);
        }
    }

    /**
     * Saves the current company for rollback, then switches and lands on the home tab.
     */
    private void selectCompanyFromIntent(Intent intent) {
        previousCompany = currentCompany;
        currentCompany = companyRepository.findItemByKey(intent.getStringExtra("companyId"));
        reloadCompany();
    }

    /**
     * If the watch session belongs to another company, that company is switched in and the switch
     * lands on the authorization tab. Otherwise the authorization page is refreshed when already
     * showing, its filter is marked for reset, and the authorization tab is selected with the
     * drawer closed.
     */
    private void applyWatchLoginCompany() {
        String watchCompanyId = sessionProvider.getCurrencyBalances().getBalance().getCompanyId();
        if (!currentCompany.getId().equals(watchCompanyId)) {
            previousCompany = currentCompany;
            currentCompany = companyRepository.findItemByKey(sessionProvider.getCurrencyBalances().getBalance().getCompanyId());
            switchCompany(currentCompany, 1);
        } else {
            if (currentTab == 1) {
                authorizationFragment.onRefresh();
            }
            if (authorizationFragment != null) {
                authorizationFragment.markFilterReset();
            }
            currentTab = 1;
            selectTabAndClose(currentTab);
        }
    }

    /**
     * Clears filters, selection and sorting and refreshes the page, then brings the tab bar back
     * in place of the approve bar.
     */
    private void resetAuthorizationTab() {
        authorizationFragment.clearAllFilters();
        authorizationFragment.clearSelection();
        authorizationFragment.resetSortingToDefault();
        authorizationFragment.onRefresh();
        approveButtonContainer.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
    }

    /**
     * The page change listener moves the tab highlight on swipes. An offscreen limit of 4 keeps
     * every page alive, and a swipe past the last page starts a payment.
     */
    private void setupViewPager() {
        createFragments();
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setAdapter(buildPagerAdapter());
        viewPager.setOffscreenPageLimit(4);
        viewPager.setOnLastItemSwipeListener(() -> refreshData());
    }

    private void refreshData() {
        homePresenter.continuePayment();
    }

    private void createFragments() {
        accountsFragment = new AccountsListFragment();
        authorizationFragment = new AuthorizationFragment();
        homeFragment = new HomeFragment();
        paymentsFragment = PaymentTypesFragment.newInstance();
    }

    /**
     * Page order must match the tab arrays, because tabs and pages are matched by index.
     */
    private HomePagerAdapter buildPagerAdapter() {
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(homeFragment, getString(tabTitles[0]));
        pagerAdapter.addFragment(authorizationFragment, getString(tabTitles[1]));
        pagerAdapter.addFragment(accountsFragment, getString(tabTitles[2]));
        pagerAdapter.addFragment(paymentsFragment, getString(tabTitles[3]));
        return pagerAdapter;
    }

    /**
     * Fixed mode spreads the four tabs evenly. highlightTab(0) also sets currentTab to 0 before
     * any intent is handled.
     */
    private void setupTabs() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < tabTitles.length; i++) {
            createTab(i);
        }
        highlightTab(0);
    }

    /**
     * Inflated without a parent, because TabLayout takes the view as the tab's custom view; the id
     * comes from tabIds for the same index.
     */
    @SuppressLint("InflateParams")
    private void createTab(int index) {
        TextView tvTabTitle =
                (TextView) LayoutInflater.from(this).inflate(R.layout.tab_layout_view, null);
        tvTabTitle.setId(tabIds[index]);
        tvTabTitle.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[index], 0, 0);
        tvTabTitle.setText(getString(tabTitles[index]));
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(tvTabTitle);
        tabLayout.addTab(tab);
    }

    /**
     * Leaving the authorization tab drops its selection and hides the approve bar. A reselect
     * matters only in overlay mode: the already-selected tab gets no select event, so the reselect
     * path restores the page hint and reruns selection to remove the overlay.
     */
    private void setupTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                HomeActivity.this.onTabSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 1) {
                    authorizationFragment.clearSelection();
                    setOverflowVisible(false);
                    toggleSelection.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (currentTab == Integer.MAX_VALUE) {
                    updateFragmentVisibility(true);
                    HomeActivity.this.onTabSelected(tab.getPosition());
                }
            }
        });
    }

    /**
     * Every tab change clears the accounts filters and the page holder. Switching to authorization
     * refreshes it unless applyOrderFilter is driving the change.
     */
    private void onTabSelected(int position) {
        if (accountsFragment != null) {
            accountsFragment.clearFilters();
        }

        if (analyticsTracker != null) {
            analyticsTracker.clearPage();
        }

        if (position == 1 && !filtering) {
            authorizationFragment.refreshIfNeeded();
        }
        selectTab(position);
    }

    /**
     * Starts the company arrow in its expand state, attaches the drawer through the inherited
     * setup, then fills the signed-in menu and the extra functionality entries.
     */
    private void setupDrawer() {
        companyName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.ic_expand_companies_32dp, 0);
        setupDrawer(drawerLayout, activityView);
        updateLoggedUi();
        setupFunctionalities();
    }

    /**
     * Each functionality becomes a drawer item with its own id whose tap opens its fragment as an
     * overlay titled by getPage. With an empty list the container keeps its layout visibility.
     */
    private void setupFunctionalities() {
        List<Functionality> functionalities = functionalitiesProvider.getFunctionalities();
        if (!functionalities.isEmpty()) {
            functionalitiesContainer.setVisibility(View.VISIBLE);
        }

        for (Functionality functionality : functionalities) {
            handleHttpError(functionality.getId(), getString(functionality.getTitleRes()))
                    .setOnClickListener((SafeClickListener) () -> openFunctionality(functionality));
        }
    }

    private void openFunctionality(Functionality functionality) {
        showOverlayFragment(functionality.getPage(), (Fragment) functionality.getFragmentProvider().get());
    }

    /**
     * Builds one drawer menu item: inflates it, sets its text, adds it to the functionality
     * container and gives it the requested id.
     */
    private MaterialRippleLayout handleHttpError(int id, String title) {
        MaterialRippleLayout view = inflateMenuItem();
        setItemText(title, view);
        functionalitiesContainer.addView(view);
        view.setId(id);
        return view;
    }

    private void setItemText(String title, MaterialRippleLayout view) {
        TextView settingsTitle = view.findViewById(R.id.itemText);
        settingsTitle.setText(title);
    }

    private MaterialRippleLayout inflateMenuItem() {
        return (MaterialRippleLayout) LayoutInflater.from(this)
                .inflate(R.layout.drawer_menu_item, null);
    }

    /**
     * While a filter is active, a back arrow replaces the drawer icon and tapping it clears the
     * authorization selection through isTranslucentStatusBar.
     */
    @Override
    public void setFilterActive(boolean filtered) {
        if (filtered) {
            drawerIcon.setVisibility(View.GONE);
            authorizationBackIcon.setVisibility(View.VISIBLE);
            authorizationBackIcon.setOnClickListener(this::isTranslucentStatusBar);
        } else {
            drawerIcon.setVisibility(View.VISIBLE);
            authorizationBackIcon.setVisibility(View.GONE);
        }
    }

    private void isTranslucentStatusBar(View view) {
        authorizationFragment.clearSelection();
    }

    /**
     * The tab bar goes INVISIBLE rather than GONE so it keeps its height. The approve bar and the
     * spacer view appear in its place, and the spacer changes the pager's bottom margin.
     */
    @Override
    public void setOverflowVisible(boolean overflowVisible) {
        tabLayout.setVisibility(overflowVisible ? View.INVISIBLE : View.VISIBLE);
        approveButtonContainer.setVisibility(overflowVisible ? View.VISIBLE : View.GONE);
        dummyViewForChangeViewPagerMargin.setVisibility(overflowVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches the drawer to its signed-in variant; the ATM entry depends on config, and the
     * search icon on the company count.
     */
    private void updateLoggedUi() {
        logoutContainer.setVisibility(View.VISIBLE);
        drawerForLoggedUser.setVisibility(View.VISIBLE);
        drawerForNonLogged.setVisibility(View.GONE);
        userNameContainer.setVisibility(View.VISIBLE);
        userName.setVisibility(View.VISIBLE);
        bankNameContainer.setVisibility(View.GONE);
        companyNameLayout.setVisibility(View.VISIBLE);
        atm.setVisibility(featureFlags.getConfig().isAtmEnabled() ? View.VISIBLE : View.GONE);
        updateSearchVisibility();
    }

    /**
     * Status updates are rendered by the controller from createContextMessageCallback, which
     * continues the session init after the message.
     */
    private void setupContextMessages() {
        contextMessageViewModel =
                ViewModelProviders.of(this, viewModelFactory).get(ContextMessageViewModel.class);
        contextMessageViewModel.getStatusLiveData()
                .observe(this, createContextMessageCallback()::render);
    }

    /**
     * The adapter starts with the list without the default company, capped at ten entries.
     */
    private void setupCompanies() {
        companies = companyRepository.getProfileData().getCompanies();
        companiesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        defaultCompany = companyRepository.findItemByKey(
                companyRepository.getProfileData().getPersonalData().getCompanyId());
        companiesAdapter = new NavigationCompanyAdapter(this, handleErrorCode(defaultCompany.getId()),
                companyNameFormatter, settings);
        companiesAdapter.setSelectionListener(this);
        companiesRecyclerView.setAdapter(companiesAdapter);
    }

    /**
     * Makes the default company current and rebuilds the header and the company list around it.
     */
    private void resetCompanySelection() {
        currentCompany = defaultCompany;
        refreshHeader();
        companiesAdapter.replaceItems(handleErrorCode(currentCompany.getId()));
    }

    // Slides the company list away and shows the drawer menu again.
    public void crashConfig() {
        // Returns at once when the menu is already showing and leaves transitioning unchanged.
        // Otherwise it mirrors collapseDrawer: the list slides down by the menu height, the menu
        // replaces it and slides up, and at the end the list's Y is moved back up by that height,
        // undoing the offset collapseDrawer added.
        if (drawerContent.getVisibility() == View.VISIBLE) {
            return;
        }

        int height = drawerContent.getHeight();
        companiesView.animate()
                .translationYBy(height)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        companiesView.setVisibility(View.GONE);
                        drawerContent.setVisibility(View.VISIBLE);
                        drawerContent.animate()
                                .translationYBy(height * -1)
                                .setDuration(200)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        transitioning = false;
                                        companiesView.setY(companiesView.getY() - height);
                                    }
                                })
                                .start();
                    }
                })
                .start();
    }

    /**
     * Uses the monotonic elapsed clock: with the last tap at 10000 ms and now at 11000 ms, the gap
     * of 1000 is under 1200, so the tap is dropped.
     */
    private boolean isClickTooFrequent() {
        return SystemClock.elapsedRealtime() - lastClickTime < 1200;
    }

    /**
     * A plain company switch always lands on the home tab.
     */
    private void reloadCompany() {
        switchCompany(currentCompany, 0);
    }

    /**
     * Works only when the new title differs from the shown one, so opening the same entry twice
     * does not stack transactions. selectTab(Integer.MAX_VALUE) removes any earlier overlay or
     * clears the tab highlights and enters overlay mode; the pager is then hidden and the fragment
     * is placed under the shared overlay tag.
     */
    private void showOverlayFragment(Integer newTitleId, Fragment fragment) {
        drawerLayout.closeDrawers();
        if (isTitleChanged(newTitleId)) {
            selectTab(Integer.MAX_VALUE);
            updateFragmentVisibility(false);
            viewPager.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, fragment, "OVERLAPPING_FRAGMENT_TAG")
                    .commit();
            toolbarTitle.setText(getString(newTitleId));
        }
    }

    /**
     * The header name updates before the startup request finishes. On success the flow continues
     * in onCompanyLoaded; on failure checkConnectivity rolls back the company.
     */
    private void loadCompanyData(final int nextTabPosition) {
        companyName.setText(companyNameFormatter.resolveDisplayName(currentCompany, settings));
        getDataComponent().subscribe(initUseCase.getServiceStatus(companyRepository,
                application.getSessionRepository(), Locale.getDefault().getLanguage()),
                            initResponse -> onCompanyLoaded(nextTabPosition, initResponse), this::checkConnectivity);
    }

    /**
     * The switch counts as done once the startup data arrives, so the rollback value is dropped.
     * Missing profile fields log a bit string of their state and log out with 503. A welcome
     * message routes through the context message, which restarts the session on tab 0 and drops
     * nextTabPosition.
     */
    private void onCompanyLoaded(int nextTabPosition, StartupData initResponse) {
        clearPreviousCompany();
        if (companyRepository.hasMissingFields()) {
            CrashlyticsLogger.logError(new ProfileStore.ProfileStateException(
                    "HomeActivity - initResponse set to null , fields status: "
                            + ValueFormatter.booleansToBits(companyRepository.missingFields())));
            logout(HttpURLConnection.HTTP_UNAVAILABLE, null);
        } else {
            if (initResponse.getWelcomeMessage()) {
                showContextMessage();
            } else {
                initSession(nextTabPosition);
            }
        }
    }

    private void showContextMessage() {
        contextMessageViewModel.triggerStatus();
    }

    /**
     * Announces the new company id on the event bus, resets the pages for the new company, selects
     * the target tab synchronously, then hides the loading state.
     */
    private void initSession(final int nextTabPosition) {
        EventBus.getInstance()
                .post(new StringEvent(
                        companyRepository.getProfileData().getPersonalData().getCompanyId()));
        resetAfterCompanySwitch();
        notifyInitChanged(() -> selectTabAfterInit(nextTabPosition));
        hideLoading();
    }

    private void selectTabAfterInit(int nextTabPosition) {
        currentTab = nextTabPosition;
        applyCurrentTab();
    }

    /**
     * Any earlier overlay is removed first. Values other than 0 to 3, such as Integer.MAX_VALUE,
     * only enter overlay mode and leave the pager and tab highlight untouched.
     */
    void selectTab(int position) {
        clearOverlay();
        switch (position) {
            case 0:
                // Marks the home page uninitialized; selectTabAndClose sets it back to true after
                // a company switch.
                homeFragment.setInitialized(false);
                showTabPage(position);
                break;
            case 1:
                showTabPage(position);
                break;
            case 2:
                accountsFragment.scrollToTop();
                showTabPage(position);
                break;
            case 3:
                if (paymentsFragment != null) {
                    paymentsFragment.scrollToTop();
                }
                showTabPage(position);
                break;
            default:
                currentTab = Integer.MAX_VALUE;
        }
    }

    /**
     * Updates the tab highlight and title before moving the pager, and the pager move is what
     * shows the page.
     */
    private void showTabPage(int position) {
        showTabTitle(position);
        viewPager.setCurrentItem(position);
    }

    private void showTabTitle(int position) {
        highlightTab(position);
        // The home tab shows the all_ccb string as its title instead of its tab label.
        toolbarTitle.setText(position == 0 ? R.string.all_ccb : tabTitles[position]);
    }

    /**
     * Also records the position as currentTab. The position must be 0 to 3, as getTabAt returns
     * null beyond the four tabs.
     */
    private void highlightTab(int position) {
        currentTab = position;
        ((TextView) tabLayout.getTabAt(position).getCustomView()).setTextColor(
                ContextCompat.getColor(this,
                        R.color.navigation_tab_selected_text_color));
        ((TextView) tabLayout.getTabAt(position).getCustomView()).setCompoundDrawablesWithIntrinsicBounds(0,
                tabFilledIcons[position], 0, 0);
    }

    /**
     * With an overlay present it is removed and the pager shown again, and the tab styling is left
     * alone. Without one, every tab is reset to unselected colors and line icons so highlightTab
     * can mark the new one.
     */
    private void clearOverlay() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("OVERLAPPING_FRAGMENT_TAG");
        if (fragment != null) {
            fragment.setUserVisibleHint(false);
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            viewPager.setVisibility(View.VISIBLE);
        } else {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                ((TextView) tabLayout.getTabAt(i).getCustomView()).setTextColor(
                        ContextCompat.getColor(this,
                                R.color.navigation_tab_unselected_text_color));
                ((TextView) tabLayout.getTabAt(i).getCustomView()).setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[i],
                        0, 0);
            }
        }
    }


    /**
     * Compares the resolved strings, so an overlay whose title equals the current toolbar text
     * counts as already open.
     */
    private boolean isTitleChanged(Integer newTitleId) {
        String currentTitle = toolbarTitle.getText().toString();
        String newTitle = getString(newTitleId);
        return !Objects.equals(currentTitle, newTitle);
    }

    /**
     * Resetting transitioning here frees the toggle and company taps if an animation or switch was
     * cut off by leaving the screen.
     */
    @Override
    public void onResume() {
        application.setActive(true);
        leavingApp = false;
        transitioning = false;
        super.onResume();
    }

    /**
     * Two guards in turn: taps under 1200 ms apart are dropped, and so are taps during an
     * animation or a running switch. An accepted tap keeps the old company for rollback.
     */
    @Override
    public void onSelected(StartupData.Company company) {
        if (!isClickTooFrequent()) {
            lastClickTime = SystemClock.elapsedRealtime();
            if (!transitioning) {
                transitioning = true;
                previousCompany = currentCompany;
                currentCompany = company;
                reloadCompany();
            }
        }
    }


    /**
     * Shows loading and requests the settings of the chosen company by id. Success chains into the
     * startup request with the same target tab, and failure rolls back.
     */
    private void switchCompany(StartupData.Company company, final int nextTabPosition) {
        showLoading();
        CompanyRequest request = new CompanyRequest();
        request.setCompanyId(company.getId());
        dataComponent.subscribe(
                companyDetailsUseCase.fetchSettings(getBaseApplication().getSessionRepository(), request),
                companyResponse -> onCompanyDetailsLoaded(nextTabPosition, companyResponse),
                error -> checkConnectivity(error));
    }

    private void onCompanyDetailsLoaded(int nextTabPosition, CompanyPlaceholder companyResponse) {
        loadCompanyData(nextTabPosition);
    }

    /**
     * Restores the previous company and frees the transitioning guard before passing the error to
     * the shared error handling.
     */
    private void checkConnectivity(HttpException error) {
        restorePreviousCompany();
        transitioning = false;
        onError((Throwable) error);
    }

    private void restorePreviousCompany() {
        currentCompany = previousCompany;
        clearPreviousCompany();
    }

    private void clearPreviousCompany() {
        previousCompany = null;
    }

    /**
     * Runs the callback at once on the calling thread.
     */
    private void notifyInitChanged(InitChangeListener callback) {
        callback.onInitChanged();
    }

    /**
     * When content arrives, the message screen opens with null texts replaced by empty strings,
     * and 500 ms later the session is initialized on tab 0. On an error, the session is
     * initialized on tab 0 at once, so a company switch always continues.
     */
    private StateViewController<FeatureStatus> createContextMessageCallback() {
        return new StateViewController<FeatureStatus>(this) {
            @Override
            protected void showContent(FeatureStatus content) {
                super.showContent(content);
                startActivity(ContextMessageActivity.createIntent(getApplicationContext(),
                        content.getDisabledFeaturesText() != null ? content.getDisabledFeaturesText() : "",
                        content.getMoreInfoText() != null ? content.getMoreInfoText() : ""));

                new Handler().postDelayed(this::dismissOverlay, 500);
            }

            private void dismissOverlay() {
                initSession(0);
            }

            @Override
            protected void showErrorOrFallback(Throwable error) {
                super.showErrorOrFallback(error);
                initSession(0);
            }
        };
    }

    /**
     * A timeout clears the home chart instead of running the base error handling; all other errors
     * go to the base class.
     */
    @Override
    protected void handleConnectionError(HttpException error, Boolean showContactAlert) {
        if (NetworkErrors.isTimeoutException(error)) {
            homeFragment.clearChart();
        } else {
            super.handleConnectionError(error, showContactAlert);
        }
    }

    /**
     * Rebuilds the header and the company list for the new company, marks the accounts and home
     * pages for reload, and loads the payment types again.
     */
    private void resetAfterCompanySwitch() {
        refreshHeader();
        companiesAdapter.replaceItems(handleErrorCode(currentCompany.getId()));
        updateSearchVisibility();
        accountsFragment.requestReload();
        homeFragment.setReloadRequired(true);
        homePresenter.loadPaymentTypes(this);
    }

    /**
     * Copies the companies, removes the first entry whose id matches the given one, and caps the
     * result at ten. For example, 12 companies with the current one among them give 11, trimmed to
     * 10. The loop reads a separate copy, so removing from items does not disturb it.
     */
    private ArrayList<StartupData.Company> handleErrorCode(String currentCompanyId) {

        ArrayList<StartupData.Company> items = new ArrayList<>(companies);
        for (StartupData.Company company : new ArrayList<>(companies)) {
            if (company.getId().equals(currentCompanyId)) {
                items.remove(company);
                break;
            }
        }

        return firstTenCompanies(items);
    }

    /**
     * The end index is min(size, 10): 4 items stay 4, 15 become 10. Wrapping the sublist gives a
     * list that does not depend on items.
     */
    private ArrayList<StartupData.Company> firstTenCompanies(ArrayList<StartupData.Company> items) {
        return new ArrayList<>(items.subList(0, items.size() < 10 ? items.size() : 10));
    }

    /**
     * Search is offered only when the list has more than ten companies, since the drawer shows at
     * most ten: 11 companies show it, 10 hide it.
     */
    private void updateSearchVisibility() {
        searchIcon.setVisibility(companies.size() > 10 ? View.VISIBLE : View.GONE);
    }

    /**
     * Closes the drawer once the header shows the current company and the user's full name.
     */
    private void refreshHeader() {
        companyName.setText(companyNameFormatter.resolveDisplayName(currentCompany, settings));
        userName.setText(companyRepository.getProfileData()
                .getPersonalData()
                .getUser()
                .getFullName());
        drawerLayout.closeDrawers();
    }

    /**
     * Re-reads the company list from the profile after selecting the tab, since the startup data
     * may have changed it.
     */
    private void applyCurrentTab() {
        selectTabAndClose(currentTab);
        reloadCompanies();
    }

    /**
     * The drawer is closed only when open. It is first returned to its menu state with the expand
     * arrow, so it opens on the menu next time.
     */
    private void selectTabAndClose(Integer nextTabPosition) {
        selectTab(nextTabPosition);
        viewPager.setCurrentItem(nextTabPosition);
        homeFragment.setInitialized(true);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            companyName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_expand_companies_32dp, 0);
            crashConfig();
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    private void reloadCompanies() {
        companies = companyRepository.getProfileData().getCompanies();
        companiesAdapter.replaceItems(handleErrorCode(currentCompany.getId()));
    }

    /**
     * Sets the visible hint on whichever page the pager currently shows.
     */
    private void updateFragmentVisibility(boolean visibility) {
        int currentPosition = viewPager.getCurrentItem();
        ((HomePagerAdapter) viewPager.getAdapter()).getItem(currentPosition).setUserVisibleHint(visibility);
    }

    public void addOverlayView() {
        drawerLayout.closeDrawers();
    }

    /**
     * The filtering flag spans only the page change, so the tab selection it triggers skips
     * refreshIfNeeded. The filter is then applied, which loads the filtered list instead.
     */
    public synchronized void applyOrderFilter(OrdersPagesRequest.Filter paramFilter) {
        filtering = true;
        viewPager.setCurrentItem(1);
        filtering = false;
        authorizationFragment.applyFilter(paramFilter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home_activity;
    }

    /**
     * Passes the chosen type, counterparty and routing number to the payment handler with this
     * activity as context.
     */
    @Override
    public void onPaymentRequested(PaymentsTypesResponse.PaymentType paymentType,
            CounterpartyResponse.Counterparty counterparty, String routingNumber) {
        paymentsNavigator.handleOatPayment(this, paymentType, counterparty, routingNumber);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onTypesLoaded(
            ArrayList<PaymentsTypesResponse.PaymentType> paymentTypes) {
        // Touch events on the payments tab are not consumed here, so normal tab selection works
        // again after single-type mode.
        setTabTouchListener(HomeActivity::ignoreTouch);

        // A null fragment means single-type mode removed the page, so a new fragment with the
        // types is added back as the fourth page; otherwise only its types are replaced.
        if (paymentsFragment == null) {
            paymentsFragment = PaymentTypesFragment.newInstanceWithPaymentTypes(paymentTypes);
            pagerAdapter.addFragment(paymentsFragment, getString(tabTitles[3]));
            pagerAdapter.notifyDataSetChanged();
        } else {
            paymentsFragment.setPaymentTypes(paymentTypes);
        }
    }

    private void setTabTouchListener(View.OnTouchListener listener) {
        if (tabLayout.getTabAt(3) != null && tabLayout.getTabAt(3).getCustomView() != null) {
            tabLayout.getTabAt(3).getCustomView().setOnTouchListener(listener);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onSingleTypeAvailable() {
        // In single-type mode the payments tab consumes touches and starts the payment itself, and
        // its page is removed. The null fragment is what makes selectTab skip the scroll and
        // onTypesLoaded rebuild the page.
        setTabTouchListener(this::onPaymentsTouch);
        pagerAdapter.removeFragment(3);
        pagerAdapter.notifyDataSetChanged();
        paymentsFragment = null;
    }

    /**
     * Returns true for every event so the tab is never selected; only ACTION_DOWN starts the
     * payment, so one tap starts it once.
     */
    private boolean onPaymentsTouch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            homePresenter.continuePayment();
        }
        return true;
    }

    private static boolean ignoreTouch(View view, MotionEvent event) {
        return false;
    }

    private void registerLogoutReceiver() {
    }

    /**
     * Callback that notifyInitChanged runs immediately once initSession has reset the pages.
     */
    interface InitChangeListener {
        void onInitChanged();
    }
}

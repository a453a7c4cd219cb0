/*
 * Shows a pending group of orders for authorization and lets the user sign, send or sign-and-send
 * them. initViews reads the AuthorizationSummaryData from the intent, fills the header, builds a
 * sticky-header list and connects four view-model results to observers. It then asks for page one
 * of the selected tab and sets up the action sheet. Full loads rebuild the date-grouped list,
 * while next-page loads merge into it through the shared ordersByDate map and the
 * currentPage/requestedPage counters. Sign choices fetch a challenge and open the PIN screen, and
 * send fetches action counts and opens the confirmation screen; 422 errors map to specific
 * messages or screens.
 */
package com.mobile.banking.core.ui.authorization.summary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.collections.CollectionsKt;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.data.model.servicesModel.orders.challenge.ChallengeRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.challenge.ChallengeResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.counts.CountsOptions;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.counts.OrderCounts;
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesResponse;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.ui.authorization.AuthorizationConfirmationActivity;
import com.mobile.banking.core.ui.authorization.AuthorizationType;
import com.mobile.banking.core.ui.authorization.list.AuthorizationNoIconStickyController;
import com.mobile.banking.core.ui.authorization.list.AuthorizationStickyController;
import com.mobile.banking.core.ui.authorization.list.items.AuthorizationItem;
import com.mobile.banking.core.ui.authorization.pin.AuthorizationPinActivity;
import com.mobile.banking.core.ui.authorization.pin.PinParams;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.NetworkErrors;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.DateRangeHelper;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.base.ChallengeManager;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.core.util.views.PullToRefreshLayout;
import com.mobile.banking.core.util.views.RecyclerViewController;
import com.mobile.banking.core.util.views.StateViewController;
import com.mobile.banking.core.util.views.sections.ListSection;
import com.mobile.banking.core.util.views.sections.StickyHeaderAdapter;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

@SuppressLint("Registered")
public class AuthorizationSummaryActivity extends ButterKnifeBaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        AuthorizationStickyController.StickyActionListener {

    /**
     * Order type strings treated as payments by containsOnlyPayments; they equal the names of the
     * three AuthorizationType constants that buildFilterTypes uses for the payments tab.
     */
    private static final List<String> paymentKinds = CollectionsKt.listOf(new String[]{"PAYMENT", "PAYMENTS_OPEN_PACKAGE", "PAYMENTS_LUMPSUM_PACKAGE"});

    /**
     * Set in setupActionFlags from the sign, send and signAndSend disposition actions, in that
     * order. They decide whether the button container stays visible and which options the bottom
     * sheet is built with.
     */
    private boolean requiresFirstStep;
    private boolean requiresSecondStep;
    private boolean requiresThirdStep;

    /**
     * Chosen in the bottom-sheet listener before sendAuthorizationRequest runs. It is read later
     * when opening the PIN screen and when wording the 422 error message, so it must be set before
     * the challenge request goes out.
     */
    private boolean sendAfterSign;

    @BindView(R.id.allTabLabel)
    TextView allTabLabel;
    @BindView(R.id.authorizationDivider)
    View authorizationDivider;

    @BindView(R.id.authorizationRecyclerView)
    RecyclerView authorizationRecyclerView;

    @BindView(R.id.buttonContainer)
    RelativeLayout buttonContainer;

    @BindView(R.id.continueButton)
    Button continueButton;

    /**
     * Supplies the profile dictionaries, which are passed to the list controller and provide the
     * order-kind codes for the All and Others tabs.
     */
    @Inject
    ProfileStore authorizationRepository;

    @Inject
    DateSelection configProvider;

    @Inject
    StringConverter dataCache;

    /**
     * Formats the header amount and turns each item's date value into the key that groups the
     * list.
     */
    @Inject
    ValueFormatter moneyFormatter;

    @Inject
    DateRangeHelper dateHelper;

    @BindView(R.id.ordersError)
    RelativeLayout ordersError;

    @BindView(R.id.ordersErrorFirst)
    TextView ordersErrorFirst;

    @BindView(R.id.ordersErrorSecond)
    TextView ordersErrorSecond;

    @BindView(R.id.othersTabLabel)
    TextView othersTabLabel;

    @Inject
    Navigator authorizationHelper;

    @BindView(R.id.paymentsTabLabel)
    TextView paymentsTabLabel;

    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;

    /**
     * Generates the challenge sent in ChallengeRequest and stores the challenge returned by the
     * server.
     */
    @Inject
    ChallengeManager tokenStore;

    @Inject
    AppConfig sessionManager;

    @BindView(R.id.summaryNumberOfOrders)
    TextView summaryNumberOfOrders;

    @BindView(R.id.summaryValue)
    TextView summaryValue;

    @BindView(R.id.tabLayout)
    FlexboxLayout tabLayout;

    /**
     * Read from the intent in crashConfig. It must be set first because nearly every later step of
     * initViews reads it.
     */
    private AuthorizationSummaryData summaryParams;

    private AuthorizationSummaryViewModel viewModel;

    private StickyHeaderAdapter adapter;

    private AuthorizationNoIconStickyController listAdapter;

    /**
     * Paging metadata from the latest response, with the search token and total pages.
     * setOrdersPages ignores null, so an empty result keeps the previous value.
     */
    private OrdersPagesResponse.SearchMeta ordersPages;

    private AuthorizationActionsBottomSheet confirmationDialog;


    /**
     * Insertion-ordered map from normalized date to items. The request sorts by date ascending, so
     * sections appear in the order their dates first arrive. A full load clears it; each next page
     * adds to it before every section is rebuilt from it.
     */
    private LinkedHashMap<String, ArrayList<AuthorizationItem>> ordersByDate = new LinkedHashMap<>();

    /**
     * Last page actually shown. Together with requestedPage it limits paging to one outstanding
     * request.
     */
    private int currentPage = 1;

    /**
     * Page most recently asked for. It is above currentPage only while a next-page request is in
     * flight.
     */
    private int requestedPage = 1;

    /**
     * 0 = All, 1 = Payments, 2 = Others. buildOrdersRequest reads it to choose the order kinds.
     */
    private int selectedTab = 0;

    /**
     * Stores the data under the same extra key that crashConfig reads back with
     * getSerializableExtra.
     */
    public static Intent createIntent(Context context, AuthorizationSummaryData summaryData) {
        Intent intent = new Intent(context, AuthorizationSummaryActivity.class);
        intent.putExtra("EXTRA_SUMMARY_PARAMS", summaryData);
        return intent;
    }

    @Override
    protected void initViews() {
        // Order matters: summaryParams must exist before anything reads it. The list controller
        // must exist before any result arrives. The view model must be created in
        // registerLogoutReceiver before selectAllTab sends the first request, and the action flags
        // must be set before the confirmation sheet is built from them.
        crashConfig();
        addOverlayView();
        
        // Tabs get labels only when onSingleTypeAvailable is true. Otherwise the tabs and divider
        // are hidden, and the header amount is hidden as well when the first item is a
        // counterparty.
        if (onSingleTypeAvailable()) {
            refreshSession();
        } else {
            hideSummaryForCounterparty();
            tabLayout.setVisibility(View.GONE);

            authorizationDivider.setVisibility(View.GONE);
        }

        clearCachedData();
        startLogoutWatch();
        registerLogoutReceiver();
        selectAllTab();
        showExecutionDateError();
        setupActionFlags();
        setupConfirmationDialog();
    }

    private void crashConfig() {
        summaryParams = (AuthorizationSummaryData) getIntent().getSerializableExtra("EXTRA_SUMMARY_PARAMS");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.authorization_summary_activity;
    }

    private void addOverlayView() {
        // The title is parsed with Double.valueOf, so a non-numeric title throws
        // NumberFormatException and a null one throws NullPointerException. The subtitle serves as
        // the currency both for formatting and for the appended suffix.
        String amountString = moneyFormatter.formatCurrency(Double.valueOf(summaryParams.getTitle()), summaryParams.getSubtitle());
        String currencyString = String.valueOf(summaryParams.getSubtitle());
        Spannable span = new SpannableString(amountString + " " + currencyString);

        // Example: an 8-character amount and a 3-character currency give the text length 12. Range
        // 0–8 is bold at full size, and range 8–12 covers the space plus the currency at 62% size.
        span.setSpan(new RelativeSizeSpan(1f), 0, amountString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(0.62f), amountString.length(), amountString.length() + currencyString.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, amountString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        summaryValue.setText(span);
        // The order total comes from getTimeMillis converted to a string and is formatted in the
        // English locale.
        summaryNumberOfOrders.setText(String.format(Locale.ENGLISH, getString(R.string.authorization_summary_total_number), String.valueOf(summaryParams.getTimeMillis())));
    }

    private boolean onSingleTypeAvailable() {
        // True only when the item count is not exactly one and at least one item is not a payment
        // kind. An empty list gives false, because containsOnlyPayments returns true for it (0 ==
        // 0).
        return summaryParams.getItems().size() != 1 && !containsOnlyPayments(summaryParams.getItems());
    }

    private boolean containsOnlyPayments(List<com.mobile.banking.core.ui.authorization.model.AuthorizationItem> items) {
        // Keeps the items whose type is in paymentKinds. Equal sizes mean every item is a payment
        // kind.
        List filtered = CollectionsKt.filter(items, (com.mobile.banking.core.ui.authorization.model.AuthorizationItem item) -> isPaymentType(item));
        return items.size() == filtered.size();
    }

    private static Boolean isPaymentType(com.mobile.banking.core.ui.authorization.model.AuthorizationItem item) {
        return paymentKinds.contains(item.getType());
    }

    private void refreshSession() {
        allTabLabel.setText(getString(R.string.accounts_groups_group_name_all));
        paymentsTabLabel.setText(getString(R.string.authorization_summary_filter_payments));
        othersTabLabel.setText(getString(R.string.authorization_summary_others_label));
    }

    private void clearCachedData() {
        // The sticky-header layout manager is needed so section headers stay pinned while the
        // StickyHeaderAdapter draws them.
        authorizationRecyclerView.setLayoutManager(new StickyHeaderLayoutManager());

        listAdapter = new AuthorizationNoIconStickyController(this, this,
                authorizationRepository.getProfileData().getDictionaries(),
                dataCache, moneyFormatter, dateHelper, authorizationHelper);

        adapter = new StickyHeaderAdapter(listAdapter);

        authorizationRecyclerView.setAdapter(adapter);
        authorizationRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Reaching the last row triggers paging; loadNextPage decides whether a request is
        // actually sent.
        adapter.setLastItemListener(() -> loadNextPage());
    }

    // Called when the list reaches its last item; fetches the following page if there is one.
    private void loadNextPage() {
        // Example: with 3 total pages, currentPage 1 and requestedPage 1, this asks for page 2 and
        // sets requestedPage to 2. Further last-item events are then ignored until the page-2
        // result sets currentPage to 2.
        if (hasNextPage() && requestedPage <= currentPage) {
            requestedPage = currentPage + 1;
            requestOrdersPage(summaryParams.getDescription(), ordersPages.getSearchToken(), requestedPage);
        }
    }

    private boolean hasNextPage() {
        return ordersPages.getTotalPages() > 1 && currentPage < ordersPages.getTotalPages();
    }

    private void requestOrdersPage(String description, String token, Integer pages) {
        // Description, search token and page number are packed as nested pairs, the shape
        // requestPageNumber takes.
        viewModel.requestPageNumber(new Pair<>(description, new Pair<>(token, pages)));
    }

    private void startLogoutWatch() {
        pullToRefreshLayout.setOnRefreshListener(this);
    }

    private void registerLogoutReceiver() {
        // The view model comes from the base class's factory. Each observer is bound to this
        // activity's lifecycle, so results are delivered only while the activity is active.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AuthorizationSummaryViewModel.class);
        viewModel.getPagesResult().observe(this, createOrdersObserver()::render);
        viewModel.getPageNumberResult().observe(this, createReloadObserver()::render);
        viewModel.getDetailsResult().observe(this, createPinObserver()::render);
        viewModel.getOptionsResult().observe(this, createConfirmationObserver()::render);
    }

    private RecyclerViewController<List<AuthorizationItem>> createOrdersObserver() {
        return new RecyclerViewController<List<AuthorizationItem>>(this, pullToRefreshLayout, authorizationRecyclerView,
                ordersError, false) {

            // A full load resets both page counters, empties the map and sections, and takes
            // paging metadata from the first item's category. That category is null for an empty
            // list, which keeps the old metadata. The list is then rebuilt from scratch.
            @Override
            protected void showData(List<AuthorizationItem> data) {
                super.showData(data);
                resetPage();
                clearOrders();
                setOrdersPages(ValueUtils.isNotEmpty(data) ? data.get(0).getCategory() : null);
                showOrders(data);
            }
        };
    }

    private RecyclerViewController<List<AuthorizationItem>> createReloadObserver() {
        return new RecyclerViewController<List<AuthorizationItem>>(this, pullToRefreshLayout, authorizationRecyclerView,
                ordersError, true) {

            @Override
            protected void showData(List<AuthorizationItem> data) {
                super.showData(data);
                if (ValueUtils.isNotEmpty(data)) {
                    // The page number comes from the first item's category, and the stored
                    // metadata is replaced only if the total page count changed.
                    currentPage = data.get(0).getCategory().getPage();

                    if (ordersPages.getTotalPages() != data.get(0).getCategory().getTotalPages()) {
                        setOrdersPages(data.get(0).getCategory());
                    }

                    // Sections are cleared and rebuilt from the whole map, which still holds
                    // earlier pages. A page-2 item dated like the last page-1 group therefore
                    // joins that section instead of creating a duplicate header.
                    listAdapter.getSections().clear();
                    showOrders(data);
                }
            }

            @Override
            protected void onResourceLoaded(Resource<List<AuthorizationItem>> response) {
                super.onResourceLoaded(response);
                // An error or empty page lets the next page be asked for again.
                requestedPage = currentPage;
            }
        };
    }

    private void resetPage() {
        currentPage = 1;
        requestedPage = 1;
    }

    private void clearOrders() {
        ordersByDate.clear();
        listAdapter.getSections().clear();
    }

    /**
     * Grouping must come first, because sections are built from the map and the adapter is
     * notified only after all sections are added.
     */
    private void showOrders(List<AuthorizationItem> data) {
        groupOrdersByDate(data);
        addSectionsToAdapter();
        adapter.notifyAllSectionsDataSetChanged();
    }

    private void groupOrdersByDate(List<AuthorizationItem> orders) {
        for (final AuthorizationItem item : orders) {
            // The grouping key is the normalized result of getAccountNumber. Items with equal keys
            // share one list in arrival order.
            String date = moneyFormatter.normalizeDate(item.getAccountNumber());
            if (ordersByDate.keySet().contains(date)) {
                ordersByDate.get(date).add(item);
            } else {
                // The first item for a new date starts a one-element list. Later items with that
                // date are appended through the branch above.
                ordersByDate.put(date, new ArrayList<AuthorizationItem>() {{
                    add(item);
                }});
            }
        }
    }

    private void addSectionsToAdapter() {
        for (Map.Entry<String, ArrayList<AuthorizationItem>> entry : ordersByDate.entrySet()) {
            ListSection<AuthorizationItem> section = new ListSection<>(formatDateLabel(entry.getKey()), entry.getValue());
            listAdapter.addSection(section);
        }
    }

    /**
     * Dates equal to today's or yesterday's string from dateHelper get localized labels; any other
     * key is shown unchanged.
     */
    private String formatDateLabel(String date) {
        if (date.equals(dateHelper.currentDateString())) {
            return getString(R.string.all_today);
        }

        if (date.equals(dateHelper.yesterdayDateString())) {
            return getString(R.string.all_yesterday);
        }

        return date;
    }

    private void setOrdersPages(OrdersPagesResponse.SearchMeta data) {
        // Null is ignored so an empty result cannot erase the paging metadata already held.
        if (data == null) {
            return;
        }

        ordersPages = data;
    }

    @OnClick(R.id.allTab)
    void onClickAll() {
        // Tapping the tab that is already selected does nothing, so no reload is triggered.
        if (!allTabLabel.isSelected()) selectAllTab();
    }

    private void selectAllTab() {
        selectTab(0);
        requestOrders();
    }

    /**
     * Exactly one label is marked selected for positions 0–2, and any other value deselects all
     * three.
     */
    private void selectTab(int position) {
        selectedTab = position;
        allTabLabel.setSelected(position == 0);
        paymentsTabLabel.setSelected(position == 1);
        othersTabLabel.setSelected(position == 2);
    }

    private void requestOrders() {
        // Without a description no request is sent, and the list stays as it is.
        if (summaryParams.getDescription() != null)
            viewModel.requestPages(new Pair<>(summaryParams.getDescription(), buildOrdersRequest()));
    }

    private OrdersPagesRequest buildOrdersRequest() {
        // Every request starts at page 1 with an empty query, is sorted by date ascending, and
        // filters by the kinds of the selected tab.
        return OrdersPagesRequest.builder()
                .setQuery("")
                .setPage(1)
                .setFilter(OrdersPagesRequest.Filter.builder()
                        .setKinds(buildFilterTypes(selectedTab))
                        .build())
                .setSorting(Collections.singletonList(OrdersPagesRequest.Sorting.builder()
                        .setName("date")
                        .setOrder("asc")
                        .build()))
                .build();
    }

    /**
     * Example: with dictionary codes [PAYMENT, "b", "A"], tab 0 gives all three in dictionary
     * order, tab 1 gives the three payment kinds, and tab 2 gives ["A", "b"]. List.remove drops
     * only the first equal entry, and any other tab value gives null.
     */
    private ArrayList<String> buildFilterTypes(int tab) {
        ArrayList<String> types = new ArrayList<>();

        switch (tab) {
            case 0: {
                List<StartupData.NamedCode> codes = authorizationRepository.getProfileData().getDictionaries().getOrderKinds();
                for (StartupData.NamedCode item : codes) {
                    types.add(item.getCode());
                }
                return types;
            }
            case 1: {
                types.add(AuthorizationType.PAYMENT.name());
                types.add(AuthorizationType.PAYMENTS_OPEN_PACKAGE.name());
                types.add(AuthorizationType.PAYMENTS_LUMPSUM_PACKAGE.name());
                return types;
            }
            case 2: {
                List<StartupData.NamedCode> codes = authorizationRepository.getProfileData().getDictionaries().getOrderKinds();
                for (StartupData.NamedCode item : codes) {
                    types.add(item.getCode());
                }
                types.remove(AuthorizationType.PAYMENT.name());
                types.remove(AuthorizationType.PAYMENTS_OPEN_PACKAGE.name());
                types.remove(AuthorizationType.PAYMENTS_LUMPSUM_PACKAGE.name());
                Collections.sort(types, String.CASE_INSENSITIVE_ORDER);
                return types;
            }
            default:
                return null;
        }
    }

    @OnClick(R.id.paymentsTab)
    void onClickPayments() {
        if (!paymentsTabLabel.isSelected()) {
            selectTab(1);
            requestOrders();
        }
    }

    @OnClick(R.id.othersTab)
    void onClickOthers() {
        if (!othersTabLabel.isSelected()) {
            selectTab(2);
            requestOrders();
        }
    }

    private void hideSummaryForCounterparty() {
        // Only the first item's type is checked against the COUNTERPARTY name.
        if (summaryParams.getItems().size() > 0) {
            if (summaryParams.getItems().get(0).getType()
                    .equals(AuthorizationType.COUNTERPARTY.name())) {
                summaryValue.setVisibility(View.GONE);
            }
        }
    }

    private void showExecutionDateError() {
        // A positive item count takes precedence, so the holiday message appears only when the
        // item count is null or zero. Example: item count 3 gives the plural message filled with
        // 3; item count null with page count 1 gives the singular holiday message.
        if (summaryParams.getItemCount() != null && summaryParams.getItemCount() > 0) {
            showInfoSnackbar(summaryParams.getItemCount() > 1
                    ? String.format(getString(R.string.orders_message_execution_date_error), summaryParams.getItemCount())
                    : getString(R.string.order_message_execution_date_error));
        } else if (summaryParams.getPageCount() != null && summaryParams.getPageCount() > 0) {
            showInfoSnackbar(summaryParams.getPageCount() > 1
                    ? String.format(getString(R.string.orders_message_execution_date_holiday_error), summaryParams.getPageCount())
                    : getString(R.string.order_message_execution_date_holiday_error));
        }
    }

    private void setupActionFlags() {
        if (summaryParams.getOrderType() != null) {
            OrderResponse.DispositionActions dispositionActions = summaryParams.getOrderType();
            requiresFirstStep = ValueUtils.isTrue(dispositionActions.getSign());
            requiresSecondStep = ValueUtils.isTrue(dispositionActions.getSend());
            requiresThirdStep = ValueUtils.isTrue(dispositionActions.getSignAndSend());
            // The button container is hidden when there are no disposition actions or none of the
            // three is true.
            if (!requiresSecondStep && !requiresFirstStep && !requiresThirdStep) {
                hideButtonContainer();
            }
        } else {
            hideButtonContainer();
        }
    }

    private void hideButtonContainer() {
        buttonContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.backIcon)
    void backIconOnClick() {
        super.onBackPressed();
    }

    @OnClick(R.id.continueButton)
    void onApproveClick() {
        // ClickGuard blocks rapid repeat taps, and the isAdded check keeps the sheet from being
        // shown twice. The sheet is null when no action is allowed.
        if (ClickGuard.isBlocked()) return;
        if (confirmationDialog != null && !confirmationDialog.isAdded()) {
            confirmationDialog.show(getSupportFragmentManager(), "AUTHORIZATION_SUMMARY_DIALOG_TAG");
        }
    }

    private void setupConfirmationDialog() {
        // The sheet is built only when at least one action flag is set. Its options are created
        // from the same flags that control the button container.
        if (requiresSecondStep || requiresFirstStep || requiresThirdStep) {
            confirmationDialog = AuthorizationActionsBottomSheet.newInstanceWithSend(requiresFirstStep, requiresSecondStep, requiresThirdStep);
            confirmationDialog.setListener(new AuthorizationActionsBottomSheet.AuthorizationActionListener() {
                @Override
                public void onSign() {
                    sendAfterSign = false;
                    sendAuthorizationRequest();
                }

                @Override
                public void onSignAndSend() {
                    sendAfterSign = true;
                    sendAuthorizationRequest();
                }

                @Override
                public void onSend() {
                    // The first send asks for all orders (allowOnlyValid false); a resend limited
                    // to valid orders comes only from the cannot-execute dialog.
                    sendOrdersActionRequest(false);
                }

                @Override
                public void onSave() {

                }
            });
        }
    }

    private void sendAuthorizationRequest() {
        showLoading();
        // The challenge is generated locally and sent with the hashed device id and the stored
        // token string, which is empty when none is saved. The reply is handled by
        // createPinObserver.
        String chall = tokenStore.generateChallenge();
        String deviceId = application.getHashedDeviceId();
        String token = application.getSecurePreferences().getString("T1Token", "");
        ChallengeRequest request = new ChallengeRequest(chall, deviceId, token);
        viewModel.requestDetails(summaryParams.getDescription(), request);
    }

    /**
     * Shows loading first; the counts result or its error is handled by
     * createConfirmationObserver, which hides it again.
     */
    private void sendOrdersActionRequest(boolean allowOnlyValid) {
        showLoading();
        viewModel.requestOptions(summaryParams.getDescription(), new CountsOptions(allowOnlyValid));
    }

    private StateViewController<ChallengeResponse> createPinObserver() {
        return new StateViewController<ChallengeResponse>(this) {

            @Override
            protected void showContent(ChallengeResponse data) {
                super.showContent(data);
                // The returned challenge is stored before checking for a verified one. The PIN
                // screen opens only when tokenStore then reports a verified challenge, and gets
                // the description, sendAfterSign and the summary data.
                tokenStore.setChallenge(data.getChallenge());
                hideLoading();
                if (tokenStore.getVerifiedChallenge() != null) {
                    startActivity(AuthorizationPinActivity.createIntent(getApplicationContext(),
                            summaryParams.getDescription(), sendAfterSign, summaryParams, false));
                } else {
                    showErrorSnackbar(getString(R.string.error_unexpected));
                    Timber.e("JSON invalid");
                }
            }

            @Override
            protected void showErrorOrFallback(Throwable e) {
                // HTTP errors are mapped by code. Other errors hide the loading indicator and use the default handling.
                if (e instanceof HttpException) {
                    handleOrdersError((HttpException) e);
                } else {
                    hideLoading();
                    super.showErrorOrFallback(e);
                }
            }
        };
    }

    private void handleOrdersError(HttpException error) {
        // Only 422 responses are mapped. Action-invalid and auth-error show a message naming the
        // chosen action, lowercased from the sign or sign-and-send label. Safetynet-missing shows
        // the no-internet message, and other codes go to onError.
        if (error.getCode() == 422) {
            hideLoading();
            switch (error.getErrorMessage()) {
                case "orders.action-invalid":
                case "orders.auth-error":
                    showErrorSnackbar(String.format(getString(R.string.authorization_message_cannot_execute_all),
                            sendAfterSign ? getString(R.string.bottom_sheet_sign_and_send).toLowerCase() :
                                    getString(R.string.bottom_sheet_sign).toLowerCase()));
                    break;
                case "security.safetynet-missing":
                    NetworkErrors.showNoInternetMessage(this);
                    break;
                default:
                    onError(error);
                    break;
            }
        } else {
            onError(error);
        }
    }

    private StateViewController<OrderCounts> createConfirmationObserver() {
        return new StateViewController<OrderCounts>(this) {

            @Override
            protected void showContent(OrderCounts data) {
                super.showContent(data);
                // Each count from the response is copied into a PinParams field for the
                // confirmation screen, with the send label as the action text.
                startActivity(AuthorizationConfirmationActivity.createAuthModelIntentDefault(getApplicationContext(), PinParams.builder()
                        .setPin(getString(R.string.bottom_sheet_send))
                        .setRequestCode(data.getAllSize())
                        .setIconRes(data.getSentToExecution())
                        .setTimeout(data.getCutOffTime())
                        .setColorRes(data.getInsufficientLimit())
                        .setMessageRes(data.getChangedInMeantime())
                        .setTitleRes(data.getPendingApproval())
                        .setErrorRes(data.getInsufficientPrivileges())
                        .build()));
                // The summary is closed so that returning from the confirmation screen does not
                // land back on it.
                finish();
                hideLoading();
            }

            @Override
            protected void showErrorOrFallback(Throwable e) {
                if (e instanceof HttpException) {
                    handleConfirmError((HttpException) e);
                } else {
                    hideLoading();
                    super.showErrorOrFallback(e);
                }
            }
        };
    }

    private void handleConfirmError(HttpException error) {
        // 422 codes are mapped. Action-invalid opens the confirmation screen with counts from the
        // error model and biometrics enabled. Changed-in-meantime, cut-of-time and
        // insufficient-limit open it with that code and the order total cast to int. Invalid asks
        // whether to send only the valid orders.
        if (error.getCode() == 422) {
            hideLoading();
            switch (error.getErrorMessage()) {
                case "orders.action-invalid":
                    startActivity(AuthorizationConfirmationActivity.createAuthModelIntentDefault(getApplicationContext(), PinParams.builder()
                            .setPin(getString(R.string.bottom_sheet_send))
                            .setRequestCode(error.getErrorModel().getModel().getAllSize())
                            .setTimeout(error.getErrorModel().getModel().getCutOffTimeSize())
                            .setColorRes(error.getErrorModel().getModel().getInsufficientLimitSize())
                            .setMessageRes(error.getErrorModel().getModel().getChangedInMeantimeSize())
                            .setErrorRes(error.getErrorModel().getModel().getInsufficientPrivilegesSize())
                            .setTitleRes(error.getErrorModel().getModel().getPendingApprovalSize())
                            .setBiometricEnabled(true)
                            .build()));
                    finish();
                    break;
                case "orders.changed-in-meantime":
                    startActivity(AuthorizationConfirmationActivity.createOrderIntentDefault(this, "orders.changed-in-meantime",
                            getString(R.string.bottom_sheet_send), (int) summaryParams.getTimeMillis()));
                    finish();
                    break;
                case "orders.cut-of-time":
                    startActivity(AuthorizationConfirmationActivity.createOrderIntentDefault(this, "orders.cut-of-time",
                            getString(R.string.bottom_sheet_send), (int) summaryParams.getTimeMillis()));
                    finish();
                    break;
                case "orders.insufficient-limit":
                    startActivity(AuthorizationConfirmationActivity.createOrderIntentDefault(this, "orders.insufficient-limit",
                            getString(R.string.bottom_sheet_send), (int) summaryParams.getTimeMillis()));
                    finish();
                    break;
                case "orders.invalid":
                    // Allowed size is all minus invalid; for example, 5 orders with 2 invalid
                    // offer to send 3.
                    showCannotExecuteDialog(error.getErrorModel().getModel().getAllSize(), error.getErrorModel().getModel().getAllSize() - error.getErrorModel().getModel().getInvalidSize());
                    break;
                default:
                    onError(error);
                    break;
            }
        } else {
            onError(error);
        }
    }

    private void showCannotExecuteDialog(int allSize, int allowedSize) {
        // When no order is valid only a snackbar is shown. Otherwise the user can resend with
        // only the valid orders; for example, 3 of 5 fills the message with "3" and "5".
        if (allowedSize == 0) {
            showErrorSnackbar(String.format(getString(R.string.authorization_message_cannot_execute_all),
                    getString(R.string.bottom_sheet_send).toLowerCase()));
        } else {
            // Cancel only closes the dialog. The execute button resends with allowOnlyValid true
            // through onLogoutConfirmed.
            new AlertDialog.Builder(this)
                    .setMessage(String.format(getString(R.string.authorization_message_cannot_execute_action),
                            getString(R.string.bottom_sheet_send),
                            String.valueOf(allowedSize),
                            String.valueOf(allSize)))
                    .setNegativeButton(R.string.all_cancel,
                            (dialog, id) -> dialog.dismiss())
                    .setPositiveButton(R.string.authorization_message_execute, this::onLogoutConfirmed)
                    .show();
        }
    }

    /**
     * Bound as the dialog's positive-button handler; the dialog and button id are not used.
     */
    private void onLogoutConfirmed(DialogInterface dialog, int id) {
        sendOrdersActionRequest(true);
    }

    /**
     * Pull-to-refresh reloads page 1 of the current tab. The result goes through the full-load
     * observer, which resets paging and rebuilds the list.
     */
    @Override
    public void onRefresh() {
        requestOrders();
    }

    /**
     * List interactions have no effect on this screen; the four callbacks exist only to satisfy
     * StickyActionListener.
     */
    @Override
    public void onItemClick(AuthorizationItem item) {

    }

    @Override
    public void onCounterpartyClick(AuthorizationItem item) {

    }

    @Override
    public void onPackageClick(AuthorizationItem item) {

    }

    @Override
    public void onIconClick(AuthorizationItem item) {

    }
}

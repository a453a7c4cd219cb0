/*
 * Shows one payment package: its summary fields, optional references, and a paged, date-grouped
 * list of the orders inside it, with approve, delete and cancel actions. The package and order
 * detail responses arrive as intent extras and fill the static views once. The order list comes
 * from PackageOrdersViewModel: the first page, or a search result, replaces the list, and later
 * pages are merged into the shared itemsByDate map before the sticky-header sections are rebuilt.
 * Actions go through AuthorizationViewModel, whose LiveData results reach StateViewController
 * observers that open the summary or confirmation screens or map HTTP 422 error codes to messages.
 * A ScrollView holds the whole page, and its scroll listener switches the list's nested scrolling
 * on and off.
 */
package com.mobile.banking.core.ui.authorization.packageDetails;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobile.banking.core.R;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.OrderState;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderFilter.FilterSelection;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.inclusion.CancellationCounts;
import com.mobile.banking.core.data.model.servicesModel.orders.inclusionRequest.DeleteOrderResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesResponse.SearchMeta;
import com.mobile.banking.core.data.model.servicesModel.packages.details.PackageDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.packages.pages.PackageOrdersPagesRequest;
import com.mobile.banking.core.data.model.servicesModel.packages.pages.PackagePageRequest;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.ui.authorization.AuthorizationConfirmationActivity;
import com.mobile.banking.core.ui.authorization.AuthorizationStatus;
import com.mobile.banking.core.ui.authorization.details.AuthorizationDetailsDialog;
import com.mobile.banking.core.ui.authorization.list.AuthorizationNoIconStickyController;
import com.mobile.banking.core.ui.authorization.list.AuthorizationStickyController;
import com.mobile.banking.core.ui.authorization.list.AuthorizationViewModel;
import com.mobile.banking.core.ui.authorization.list.items.AuthorizationItem;
import com.mobile.banking.core.ui.authorization.list.viewmodel.BaseAuthorizationFlow;
import com.mobile.banking.core.ui.authorization.pin.PinParams;
import com.mobile.banking.core.ui.authorization.summary.AuthorizationSummaryActivity;
import com.mobile.banking.core.ui.components.SectionHeader;
import com.mobile.banking.core.util.DateRangeHelper;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.text.SearchViewController;
import com.mobile.banking.core.util.text.TextFieldConfig;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.ext.ToolbarSetup;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.core.util.views.ProgressView;
import com.mobile.banking.core.util.views.RecyclerViewController;
import com.mobile.banking.core.util.views.StateViewController;
import com.mobile.banking.core.util.views.sections.ListSection;
import com.mobile.banking.core.util.views.sections.SectionAdapter;
import com.mobile.banking.core.util.views.sections.StickyHeaderAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class PackageDetailsActivity extends ButterKnifeBaseActivity
    implements AuthorizationStickyController.StickyActionListener {

  /**
   * Intent extra keys; createIntent writes both parcelables and readIntentExtras reads them back
   * under the same keys.
   */
  private static final String PACKAGE_DETAILS_KEY = "PACKAGE_DETAILS_KEY";
  private static final String ORDER_DETAILS_KEY = "ORDER_DETAILS_KEY";

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.toolbarTitle)
  TextView toolbarTitle;
  @BindView(R.id.ordersError)
  RelativeLayout ordersError;
  @BindView(R.id.packageProgressView)
  ProgressView packageProgressView;
  @BindView(R.id.packageRecyclerView)
  RecyclerView packageRecyclerView;
  @BindView(R.id.scrollView)
  ScrollView scrollView;
  @BindView(R.id.fullDetailsContainer)
  RelativeLayout fullDetailsContainer;
  @BindView(R.id.lessDetailsContainer)
  RelativeLayout lessDetailsContainer;
  @BindView(R.id.buttonContainer) RelativeLayout buttonContainer;
  @BindView(R.id.secondLayout) RelativeLayout secondLayout;

  @BindView(R.id.packageName)
  TextView packageName;
  @BindView(R.id.packageStatus)
  TextView packageStatus;
  @BindView(R.id.packageType)
  TextView packageType;
  @BindView(R.id.allPymentsCount)
  TextView allPymentsCount;
  @BindView(R.id.authorizeOnlyLayout)
  RelativeLayout authorizeOnlyLayout;
  @BindView(R.id.amountAuthorizeOnly)
  TextView amountAuthorizeOnly;
  @BindView(R.id.currencyAuthorizeOnly)
  TextView currencyAuthorizeOnly;
  @BindView(R.id.paymentsCountAuthorizeOnly)
  TextView paymentsCountAuthorizeOnly;
  @BindView(R.id.allAmount)
  TextView allAmount;
  @BindView(R.id.allCurrency)
  TextView allCurrency;
  @BindView(R.id.executionDate)
  TextView executionDate;
  @BindView(R.id.accountNumber)
  TextView accountNumber;
  @BindView(R.id.fullDetailsSection)
  LinearLayout fullDetailsSection;

  @Inject BaseAuthorizationFlow authorizationFlow;
  @Inject ProfileStore profileStore;
  @Inject StringConverter stringConverter;
  @Inject ValueFormatter valueFormatter;
  @Inject DateRangeHelper dateRangeHelper;
  @Inject DateSelection dateSelection;
  @Inject Navigator navigator;

  private PackageOrdersViewModel packageOrdersViewModel;
  private AuthorizationViewModel authorizationViewModel;
  /**
   * Order items grouped by their normalized date string. It survives across pages, so each loaded
   * page is appended to the groups already here until clearItems empties it.
   */
  private final LinkedHashMap<String, ArrayList<AuthorizationItem>> itemsByDate =
      new LinkedHashMap<>();
  private SectionAdapter<AuthorizationItem> sectionAdapter;
  private PackageDetailsResponse packageDetails;
  private OrderDetailsResponse orderDetails;
  private List<OrderState> orderStates;
  private SearchMeta searchMeta;
  /**
   * Items from the last load made with an empty query. Collapsing search can then restore them
   * without a new request. Stays null until such a load finishes.
   */
  private List<AuthorizationItem> cachedItems;
  /**
   * One-based page number of the last page shown. The first load and search restores reset it to
   * 1, and the page observer sets it from the page carried in the items.
   */
  private int currentPage = 1;
  private SearchViewController searchController;
  private StickyHeaderAdapter stickyHeaderAdapter;
  private PackageOrdersPagesRequest ordersRequest;
  /**
   * Set true by the first successful orders load and never set back to false here. Both paging and
   * the re-enabling of nested scrolling wait for it.
   */
  private boolean ordersLoaded;
  /**
   * Bottom edge of the visible ScrollView window (height plus scrollY) as of the previous scroll
   * event. 0 means no event has been recorded yet.
   */
  private int scrollBottom;
  /**
   * Tracks whether a detail item was added after the most recent section header, so
   * hideLastDivider can hide a header left with nothing under it.
   */
  private boolean hasDetailItems;

  /**
   * Builds the launch intent. Both responses are required, because bindDetails and the action
   * methods read them without null checks.
   */
  public static Intent createIntent(
      Context context, PackageDetailsResponse packageResponse, OrderDetailsResponse orderResponse) {
    Intent intent = new Intent(context, PackageDetailsActivity.class);
    intent.putExtra(PACKAGE_DETAILS_KEY, packageResponse);
    intent.putExtra(ORDER_DETAILS_KEY, orderResponse);
    return intent;
  }

  /**
   * The order matters: orderStates must be loaded before bindDetails styles the status, the extras
   * must be read before anything binds, and the view models must exist before loadOrders uses
   * them.
   */
  @Override
  protected void initViews() {
    loadStartupData();
    readIntentExtras();
    setupToolbar();
    bindDetails();
    setupFullDetails();
    setupRecyclerView();
    observeViewModels();
    // currentSearchQuery returns an empty string while searchController is still null, so this
    // first load is unfiltered and its result gets cached.
    loadOrders(currentSearchQuery());
    hideButtonContainerIfNoActions();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.package_details_activity;
  }

  private void loadStartupData() {
    orderStates = profileStore.getProfileData().getDictionaries().getOrderStates();
  }

  private void readIntentExtras() {
    packageDetails = getIntent().getParcelableExtra(PACKAGE_DETAILS_KEY);
    orderDetails = getIntent().getParcelableExtra(ORDER_DETAILS_KEY);
  }

  private void setupToolbar() {
    ToolbarSetup.setupToolbar(this, toolbar);
  }

  /**
   * Fills the header from orderDetails, the amount and payment-count rows from packageDetails, and
   * then the status and lump-sum-only fields.
   */
  private void bindDetails() {
    bindApprovalOrders();
    toolbarTitle.setText(orderDetails.getName());
    packageName.setText(orderDetails.getName());
    allAmount.setText(valueFormatter.formatCurrency((Number) orderDetails.getAmount(), orderDetails.getCurrency()));
    allCurrency.setText(orderDetails.getCurrency());
    allPymentsCount.setText(
        String.format(
            getString(R.string.package_payments_count_label),
            String.valueOf(packageDetails.getOrderCount())));
    // The package type label is filled only when the navigator enables the feature. Otherwise the
    // view keeps whatever its layout defines.
    if(navigator.isPackageTypeEnabled()){
      packageType.setText(translatePackageType(packageDetails.getPackageType()));
    }
    bindStatus(orderDetails.getState(), packageStatus);
    bindLumpsumFields();
  }

  /**
   * A null state hides the badge. Any other state is upper-cased to pick colours and background
   * from AuthorizationStatus.
   */
  private void bindStatus(String state, TextView textView) {
    if (state != null) {
      AuthorizationStatus status = AuthorizationStatus.fromString(state.toUpperCase());
      applyStatusStyle(state, textView, status.getTextColor(), status.getStateBackground());
    } else {
      textView.setVisibility(View.GONE);
    }
  }

  private void applyStatusStyle(
      String state, TextView textView, Integer textColor, Integer background) {
    textView.setVisibility(View.VISIBLE);
    textView.setTextColor(ContextCompat.getColor(this, textColor));
    // The badge text is looked up in the profile's order-state dictionary rather than showing the
    // raw state code.
    textView.setText(dateRangeHelper.findUpperValue(state, orderStates));
    textView.setBackground(ContextCompat.getDrawable(this, background));
  }

  /**
   * Without approval orders the "authorize only" row is hidden. Otherwise a missing amount or size
   * is shown as "-" by the two helpers below.
   */
  private void bindApprovalOrders() {
    PackageDetailsResponse.ApprovalOrders approvalOrders = packageDetails.getApprovalOrders();
    if (approvalOrders == null) {
      authorizeOnlyLayout.setVisibility(View.GONE);
    } else {
    amountAuthorizeOnly.setText(formatApprovalAmount(approvalOrders));
    currencyAuthorizeOnly.setText(approvalOrders.getCurrency());
    paymentsCountAuthorizeOnly.setText(formatApprovalCount(approvalOrders));
    }
  }

  private String formatApprovalAmount(PackageDetailsResponse.ApprovalOrders approvalOrders) {
    return approvalOrders.getAmount() != null
        ? valueFormatter.formatCurrency((Number) approvalOrders.getAmount(), approvalOrders.getCurrency())
        : "-";
  }

  private String formatApprovalCount(PackageDetailsResponse.ApprovalOrders approvalOrders) {
    return String.format(
        getString(R.string.package_payments_count_label),
        approvalOrders.getSize() != null ? approvalOrders.getSize().toString() : "-");
  }

  /**
   * Only OPEN and LUMPSUM have labels. Any other type gives an empty string, leaving the label
   * blank.
   */
  private String translatePackageType(String packageType) {
    switch (packageType) {
      case "OPEN":
        return getString(R.string.package_type_open);
      case "LUMPSUM":
        return getString(R.string.package_type_lumpsum);
    }
    return "";
  }

  /**
   * Execution date and account number are shown only for lump-sum package orders. Each is made
   * visible only when its value exists, including the company, for the account.
   */
  private void bindLumpsumFields() {
    if (orderDetails.getKind().equals("PAYMENTS_LUMPSUM_PACKAGE")) {
      if (orderDetails.getDate() != null) {
        executionDate.setVisibility(View.VISIBLE);
        executionDate.setText(valueFormatter.normalizeDate(orderDetails.getDate()));
      }
      if (orderDetails.getCompany() != null && orderDetails.getCompany().getAccountNumber() != null) {
        accountNumber.setVisibility(View.VISIBLE);
        accountNumber.setText(stringConverter.format(orderDetails.getCompany().getAccountNumber()));
      }
    }
  }

  /**
   * If both references are null, the expander is hidden. Otherwise a header plus up to two rows
   * are added; createDetailItem returns null for a null or empty value, so those rows are skipped.
   */
  private void setupFullDetails() {
    if (packageDetails.getInternalReference() == null && packageDetails.getBankReference() == null) {
      fullDetailsContainer.setVisibility(View.GONE);
    } else {
      addSectionHeader(getString(R.string.authorization_details_additional_information));
      addDetailItem(
          getString(R.string.authorization_details_internal_reference),
          packageDetails.getInternalReference());
      addDetailItem(
          getString(R.string.authorization_details_bank_reference), packageDetails.getBankReference());
      // If both values turned out empty, no item followed the header, and this hides it.
      hideLastDivider(fullDetailsSection);
    }
  }

  /**
   * The RecyclerView lives inside a ScrollView. Nested scrolling starts off so the outer view
   * scrolls, and onScrollChanged turns it on once the list is reachable.
   */
  private void setupRecyclerView() {
    packageRecyclerView.setLayoutManager(new StickyHeaderLayoutManager());
    sectionAdapter = new AuthorizationNoIconStickyController(
      this,
      this,
      profileStore.getProfileData().getDictionaries(),
      stringConverter,
      valueFormatter,
      dateRangeHelper,
      navigator);
    stickyHeaderAdapter = new StickyHeaderAdapter(sectionAdapter);
    packageRecyclerView.setAdapter(stickyHeaderAdapter);
    packageRecyclerView.setNestedScrollingEnabled(false);
    packageRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    attachScrollListeners();
  }

  /**
   * Two triggers: ScrollView movement drives the nested-scrolling handoff, and the adapter's
   * last-item callback drives paging.
   */
  private void attachScrollListeners() {
    scrollView
        .getViewTreeObserver()
        .addOnScrollChangedListener(
            () -> onScrollChanged());
    stickyHeaderAdapter.setLastItemListener(
        () -> onLoadMoreRequested());
  }

  /**
   * Detects leaving the bottom of the page. Example: content bottom 2000, height 800, scrollY 1200
   * records scrollBottom 2000. A next event at scrollY 1150 gives 1950, which differs, so the list
   * loses nested scrolling and the page animates to the top over 500 ms.
   */
  private void onScrollChanged() {
    if (scrollView != null) {
      // All three checks are needed: a recorded value exists, the previous position was exactly
      // the content bottom, and the current position is no longer there.
      if (scrollBottom != 0 && scrollBottom == scrollView.getChildAt(0).getBottom() && scrollBottom != scrollView.getHeight() + scrollView.getScrollY()) {
        packageRecyclerView.setNestedScrollingEnabled(false);
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(scrollView, "scrollY", 0).setDuration(500);
        objectAnimator.addUpdateListener(valueAnimator -> onScrollAnimationUpdate(valueAnimator));
        packageRecyclerView.callOnClick();
        objectAnimator.start();
      }
      // Records the current bottom edge for comparison on the next event. This must happen after
      // the check above, which reads the previous value.
      scrollBottom = scrollView.getHeight() + scrollView.getScrollY();
      // Once orders are loaded and the page sits exactly at its bottom, the list may take over
      // scrolling.
      if (ordersLoaded && scrollView.getChildAt(0).getBottom() == scrollView.getHeight() + scrollView.getScrollY()) {
        packageRecyclerView.setNestedScrollingEnabled(true);
      }
    }
  }

  /**
   * Runs on every animation frame, keeping the list at its first item while the page scrolls up.
   */
  private void onScrollAnimationUpdate(ValueAnimator valueAnimator) {
    packageRecyclerView.scrollToPosition(0);
  }

  /**
   * Search is disabled while a page is in flight. The page observer's onResourceLoaded re-enables
   * it.
   */
  private void onLoadMoreRequested() {
    if (ordersLoaded && hasMorePages()) {
      searchController.setEnabledState(false);
      requestPage(searchMeta.getSearchToken(), currentPage + 1);
    }
  }

  /**
   * The page request passes the package order id as the query and the search token from the last
   * SearchMeta through withOrder.
   */
  private void requestPage(String cursor, Integer page) {
    packageOrdersViewModel.requestPage(
        PackagePageRequest.builder()
            .withQuery(orderDetails.getId())
            .withOrder(cursor)
            .withPage(page)
            .build());
  }

  /**
   * Example: with totalPages 3 and currentPage 1 or 2, another page is requested; at 3 it stops. A
   * single-page result never pages.
   */
  private boolean hasMorePages() {
    return ordersLoaded
        && searchMeta.getTotalPages() > 1
        && currentPage < searchMeta.getTotalPages();
  }

  /**
   * Each observe call gets a fresh controller instance. onItemClick and the action methods only
   * set requests on the view models, and their outcomes arrive here.
   */
  private void observeViewModels() {
    packageOrdersViewModel =
        ViewModelProviders.of(this, viewModelFactory).get(PackageOrdersViewModel.class);
    authorizationViewModel =
        ViewModelProviders.of(this, viewModelFactory).get(AuthorizationViewModel.class);
    packageOrdersViewModel.getOrdersResult().observe(this, createOrdersObserver()::render);
    packageOrdersViewModel.getPageResult().observe(this, createPageObserver()::render);
    authorizationViewModel
        .getOrderDetailsResult()
        .observe(this,
            orderDetailsResource -> renderResource(orderDetailsResource));
    authorizationViewModel.getSummaryResult().observe(this, createApproveObserver()::render);
    authorizationViewModel
        .getCounterpartyAuthorizationResult()
        .observe(this, createDeleteObserver()::render);
    authorizationViewModel
        .getPackageAuthorizationResult()
        .observe(this, createCancelObserver()::render);
    authorizationViewModel
        .getOrderDetailsEvent()
        .observe(this, createOrderDetailsObserver()::render);
  }

  /**
   * Order details results use the default StateViewController rendering. The separate details
   * event below hands the loaded order to authorizationFlow.
   */
  private void renderResource(Resource<OrderDetailsResponse> orderDetailsResource) {
    new StateViewController<OrderDetailsResponse>(this).render(orderDetailsResource);
  }

  private StateViewController<OrderDetailsResponse> createOrderDetailsObserver() {
    return new StateViewController<OrderDetailsResponse>() {
      @Override
      protected void showContent(OrderDetailsResponse orderDetailsResponse) {
        authorizationFlow.process(PackageDetailsActivity.this, orderDetailsResponse);
      }
    };
  }

  /**
   * Handles the first page of a load or search, replacing everything shown. Progress, list and
   * error views are managed by the RecyclerViewController base.
   */
  private RecyclerViewController<List<AuthorizationItem>> createOrdersObserver() {
    return new RecyclerViewController<List<AuthorizationItem>>(
        this, packageProgressView, packageRecyclerView, ordersError, false) {

      @Override
      protected void showData(List<AuthorizationItem> authorizationItems) {
        super.showData(authorizationItems);
        resetPage();
        clearItems();
        cacheItems(authorizationItems);
        // Search meta is taken from the first item's category. An empty result keeps the previous
        // meta, because setSearchMeta ignores null.
        setSearchMeta(ValueUtils.isNotEmpty(authorizationItems) ? authorizationItems.get(0).getCategory() : null);
        showItems(authorizationItems);
        ordersLoaded = true;
      }

      // After any outcome, the list, error and progress container heights are set to the
      // ScrollView's bottom coordinate, and search may collapse again, which onSearchQueryChanged
      // disabled.
      @Override
      protected void onResourceLoaded(Resource<List<AuthorizationItem>> resource) {
        super.onResourceLoaded(resource);
        hideAllViews();
        // The null check covers loads that finish before the options menu has created the search
        // controller.
        if (searchController != null) searchController.setCollapsible(true);
      }

      private void hideAllViews() {
        setHeightToScrollBottom(packageRecyclerView);
        setHeightToScrollBottom(ordersError);
        setHeightToScrollBottom((RelativeLayout)packageProgressView.getParent());
      }

      private void setHeightToScrollBottom(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = scrollView.getBottom();
        view.setLayoutParams(layoutParams);
      }
    };
  }

  /**
   * Handles follow-up pages. It has no progress view, and an empty page leaves currentPage and the
   * list unchanged.
   */
  private RecyclerViewController<List<AuthorizationItem>> createPageObserver() {
    return new RecyclerViewController<List<AuthorizationItem>>(
        this, null, packageRecyclerView, ordersError, true) {

      @Override
      protected void showData(List<AuthorizationItem> authorizationItems) {
        super.showData(authorizationItems);
        if (ValueUtils.isNotEmpty(authorizationItems)) {
          currentPage = resolvePageFromItems(authorizationItems);
          setSearchMeta(authorizationItems.get(0).getCategory());
          // Only the adapter sections are cleared; itemsByDate keeps earlier pages. showItems then
          // rebuilds every section with the new items appended to their dates.
          sectionAdapter.getSections().clear();
          showItems(authorizationItems);
        }
      }

      // Search is re-enabled here whatever the page outcome, undoing the disable in
      // onLoadMoreRequested.
      @Override
      protected void onResourceLoaded(Resource<List<AuthorizationItem>> resource) {
        super.onResourceLoaded(resource);
        searchController.setCollapsible(true);
        searchController.setEnabledState(true);
      }
    };
  }

  /**
   * On success, the approval summary built from the response's disposition opens in a new screen.
   * Errors are routed by HTTP code and message.
   */
  private StateViewController<OrderResponse> createApproveObserver() {
    return new StateViewController<OrderResponse>(this) {
      @Override
      protected void showContent(OrderResponse orderResponse) {
        super.showContent(orderResponse);
        startActivity(
            AuthorizationSummaryActivity.createIntent(
                getApplicationContext(),
                authorizationViewModel.buildAuthorizationSummary(
                    profileStore, orderResponse.getDisposition())));
        hideLoading();
      }

      @Override
      protected void showErrorOrFallback(Throwable error) {
        // HTTP errors are mapped by code. Other errors hide the loading indicator and use the default handling.
        if (error instanceof HttpException) {
          handleApproveError((HttpException) error);
        } else {
          hideLoading();
          super.showErrorOrFallback(error);
        }
      }

      // Only 422 responses get special handling, and they hide the loading indicator first. Other
      // codes and unknown 422 messages fall through to onError.
      private void handleApproveError(HttpException error) {
        if (error.getCode() == 422) {
          hideLoading();
          switch (error.getErrorMessage()) {
            case "orders.action-invalid":
              showErrorSnackbar(
                  String.format(
                      getString(R.string.authorization_message_cannot_execute_all),
                      getString(R.string.authorization_action_approve)));
              break;
            case "orders.invalid":
              // Passes the total count and the executable count, allSize minus invalidSize.
              // Example: allSize 6 and invalidSize 2 gives selected 6 and max 4.
              showCannotExecuteDialog(
                  error.getErrorModel().getModel().getAllSize(),
                  error.getErrorModel().getModel().getAllSize() - error.getErrorModel().getModel().getInvalidSize());
              break;
            default:
              onError(error);
              break;
          }
        } else {
          onError(error);
        }
      }

      @SuppressLint("StringFormatMatches")
      private void showCannotExecuteDialog(int selected, int max) {
        // When no order can be executed there is no subset to offer, so only a message is shown.
        // Example: selected 5 and max 3 gives the dialog; selected 3 and max 0 gives the snackbar.
        if (max == 0) {
          showErrorSnackbar(
              String.format(
                  getString(R.string.authorization_message_cannot_execute_all),
                  getString(R.string.authorization_action_approve)));
        } else {
          new AlertDialog.Builder(PackageDetailsActivity.this)
              .setMessage(
                  String.format(
                      getString(R.string.authorization_message_cannot_execute), max, selected))
              .setNegativeButton(
                  R.string.all_cancel,
                  (dialog, which) -> dismissDialog(dialog, which))
              .setPositiveButton(
                  R.string.authorization_message_execute,
                  (dialog, which) -> confirmApprove(dialog, which))
              .show();
        }
      }

      private void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
      }

      // Retries approval with ignoreInvalid set, so the request is sent again with the invalid
      // orders to be skipped.
      private void confirmApprove(DialogInterface dialog, int which) {
        sendApproval(true);
      }
    };
  }

  /**
   * A successful delete opens the confirmation screen with the deleted and changed-in-meantime
   * counts, then closes this screen.
   */
  private StateViewController<DeleteOrderResponse> createDeleteObserver() {
    return new StateViewController<DeleteOrderResponse>(this) {
      @Override
      protected void showContent(DeleteOrderResponse deleteOrders) {
        super.showContent(deleteOrders);
        hideLoading();
        startActivity(
            AuthorizationConfirmationActivity.createAuthModelIntentDefault(
              getApplicationContext(),
                PinParams.builder()
                    .allSize(deleteOrders.getAllSize())
                    .deleted(deleteOrders.getDeleted())
                    .changedInMeantime(deleteOrders.getChangedInMeantime())
                    .build()));
        finish();
      }

      @Override
      protected void showErrorOrFallback(Throwable error) {
        if (error instanceof HttpException) {
          handleOrderError((HttpException) error);
        } else {
          hideLoading();
          super.showErrorOrFallback(error);
        }
      }
    };
  }

  /**
   * A successful cancel reports cancelled, not-cancelled and changed-in-meantime counts on the
   * confirmation screen, then closes this screen.
   */
  private StateViewController<CancellationCounts> createCancelObserver() {
    return new StateViewController<CancellationCounts>(this) {
      @Override
      protected void showContent(CancellationCounts cancellationCounts) {
        super.showContent(cancellationCounts);
        hideLoading();
        startActivity(
            AuthorizationConfirmationActivity.createAuthModelIntentDefault(
              getApplicationContext(),
                PinParams.builder()
                    .allSize(cancellationCounts.getAllSize())
                    .cancelled(cancellationCounts.getCancelled())
                    .notCancelled(cancellationCounts.getNotCancelled())
                    .changedInMeantime(cancellationCounts.getChangedInMeantime())
                    .build()));
        finish();
      }

      @Override
      protected void showErrorOrFallback(Throwable error) {
        if (error instanceof HttpException) {
          handleOrderError((HttpException) error);
        } else {
          hideLoading();
          super.showErrorOrFallback(error);
        }
      }
    };
  }

  /**
   * Shared by the delete and cancel observers. Four known 422 messages all show the same generic
   * snackbar; any other 422 message or status code goes to onError.
   */
  private void handleOrderError(HttpException error) {
    if (error.getCode() == 422) {
      hideLoading();
      switch (error.getErrorMessage()) {
        case "orders.action-invalid":
        case "orders.changed-in-meantime":
        case "orders.invalid":
        case "orders.max-limit":
          showErrorSnackbar(getString(R.string.unprocessable_entity_error));
          break;
        default:
          onError(error);
      }
    } else {
      onError(error);
    }
  }

  /**
   * Only unfiltered results are cached. This relies on buildOrdersRequest having set ordersRequest
   * before the result arrived.
   */
  private void cacheItems(List<AuthorizationItem> authorizationItems) {
    if (ordersRequest.getQuery().isEmpty()) {
      cachedItems = authorizationItems;
    }
  }

  /**
   * The page number travels in each item's category, and the first item stands for the whole page.
   */
  private int resolvePageFromItems(List<AuthorizationItem> authorizationItems) {
    return authorizationItems.get(0).getCategory().getPage();
  }

  /**
   * The search item's visibility is set from the navigator flag after setupSearch has run.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_simple_search, menu);
    MenuItem searchItem = menu.findItem(R.id.action_search);
    setupSearch(searchItem);
    searchItem.setVisible(navigator.isSearchEnabled());
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * The controller is created here, not in initViews, so searchController stays null until the
   * menu exists.
   */
  private void setupSearch(MenuItem searchItem) {
    searchController = new SearchViewController(this, searchItem);
    searchController.apply(
        TextFieldConfig.builder()
            .setHint(getString(R.string.counterparty_list_search_hint))
            .setInputType(ContextCompat.getColor(this, R.color.search_query_color))
            .setAnchorView(toolbarTitle)
            .setQueryListener(() -> onSearchExpanded())
            .setOnNegativeAction(() -> onSearchExpanded())
            .setMaxLength(144)
            .setCallback(s -> onSearchQueryChanged(s))
            .build());
    if (!canSearch() && searchItem.isVisible()) {
      searchItem.setVisible(false);
    }
  }

  /**
   * Restores the cached unfiltered list without a request. If the cache is empty, the error view
   * is shown. If nothing was cached yet, the list is loaded again with the current query.
   */
  private boolean onSearchExpanded() {
    if (cachedItems != null) {
      clearItems();
      if (ValueUtils.isNotEmpty(cachedItems)) {
        resetPage();
        setSearchMeta(ValueUtils.isNotEmpty(cachedItems) ? cachedItems.get(0).getCategory() : null);
        showItems(cachedItems);
        setErrorVisible(false);
      } else {
        setErrorVisible(true);
      }
    } else {
      loadOrders(currentSearchQuery());
    }
    return false;
  }

  /**
   * Orders are requested only when the package allows viewing its list. Otherwise the list view is
   * hidden and nothing is requested.
   */
  private void loadOrders(String query) {
    if (canSearch()) {
      packageOrdersViewModel.requestOrders(orderDetails.getId(), buildOrdersRequest(query));
    } else {
      packageRecyclerView.setVisibility(View.GONE);
    }
  }

  private boolean canSearch() {
    return ValueUtils.isTrue(packageDetails.getActions().getViewList());
  }

  /**
   * Always starts at page 1, sorted by date ascending. It also stores the request so cacheItems
   * can check its query.
   */
  private PackageOrdersPagesRequest buildOrdersRequest(String query) {
    ordersRequest = PackageOrdersPagesRequest.builder()
            .withPage(1)
            .withQuery(query)
            .withSorting(Collections.singletonList(
                PackageOrdersPagesRequest.Sorting.builder().withName("date").withOrder("asc").build()))
            .build();
    return ordersRequest;
  }

  /**
   * Every caller clears the adapter sections first; otherwise addSectionsToAdapter would add
   * duplicate sections.
   */
  private void showItems(List<AuthorizationItem> authorizationItems) {
    groupByDate(authorizationItems);
    addSectionsToAdapter();
    stickyHeaderAdapter.notifyAllSectionsDataSetChanged();
  }

  /**
   * Items are keyed by normalizeDate of their date (accountNumber). The LinkedHashMap keeps the order in which dates
   * first appear, which follows the request's date-ascending sort. Items for a date already
   * present are appended to that date's list, including items from later pages.
   */
  private void groupByDate(List<AuthorizationItem> authorizationItems) {
    for (final AuthorizationItem item : authorizationItems) {
      final String date = valueFormatter.normalizeDate(item.getAccountNumber());
      if (itemsByDate.keySet().contains(date)) {
        Objects.requireNonNull(itemsByDate.get(date)).add(item);
      } else {
        itemsByDate.put(date, new ArrayList<AuthorizationItem>() {
          {
            add(item);
          }
        });
      }
    }
  }

  /**
   * Adds one section per date group in map order, giving each section the group's live list.
   */
  private void addSectionsToAdapter() {
    for (Map.Entry<String, ArrayList<AuthorizationItem>> pair : itemsByDate.entrySet()) {
      ListSection<AuthorizationItem> section = new ListSection<>(formatSectionTitle(pair.getKey()), pair.getValue());
      sectionAdapter.addSection(section);
    }
  }

  /**
   * Compares against the helper's today and yesterday strings, so those dates get the relative
   * labels and all others keep the date text.
   */
  private String formatSectionTitle(String date) {
    if (date.equals(dateRangeHelper.currentDateString())) {
      return getString(R.string.all_today);
    } else if (date.equals(dateRangeHelper.yesterdayDateString())) {
      return getString(R.string.all_yesterday);
    }
    return date;
  }

  /**
   * Clears both the grouping map and the adapter sections, so the next showItems starts from an
   * empty list.
   */
  private void clearItems() {
    itemsByDate.clear();
    sectionAdapter.getSections().clear();
  }

  private void setSearchMeta(SearchMeta searchMeta) {
    if (searchMeta == null) {
      return;
    }
    this.searchMeta = searchMeta;
  }

  /**
   * Returns the empty query until the search controller exists.
   */
  private String currentSearchQuery() {
    return searchController != null ? searchController.getCurrentQuery() : "";
  }

  private void setErrorVisible(boolean visible) {
    ordersError.setVisibility(visible ? View.VISIBLE : View.GONE);
    packageRecyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
  }

  private void resetPage() {
    currentPage = 1;
  }

  /**
   * The controller may not collapse until the orders observer's onResourceLoaded allows it again.
   * The query is lower-cased before loading.
   */
  private void onSearchQueryChanged(String query) {
    searchController.setCollapsible(false);
    loadOrders(query.toLowerCase());
  }

  @Override
  public void onCounterpartyClick(AuthorizationItem item) {}

  @Override
  public void onPackageClick(AuthorizationItem item) {}

  /**
   * Shows loading and sets the order id. The details result then reaches the observers registered
   * in observeViewModels.
   */
  @Override
  public void onItemClick(AuthorizationItem item) {
    showLoading();
    authorizationViewModel.setOrderId(item.getOrderNumber());
  }

  @Override
  public void onIconClick(AuthorizationItem item) {}

  /**
   * Unboxes the three action flags, and any one of them keeps the action buttons visible.
   */
  private boolean hasActions() {
    return packageDetails.getActions().getDelete()
        || packageDetails.getActions().getCancel()
        || packageDetails.getActions().getApprove();
  }

  private void hideButtonContainerIfNoActions() {
    if (!hasActions()) {
      buttonContainer.setVisibility(View.GONE);
    }
  }

  /**
   * ClickGuard drops repeated taps. The bottom sheet receives the approve, delete and cancel
   * permissions, and false as its last argument.
   */
  @OnClick(R.id.approveButton)
  public void onApproveButton() {
    if (ClickGuard.isBlocked()) {
      return;
    }
    AuthorizationDetailsDialog dialog =
        AuthorizationDetailsDialog.newInstance(
            packageDetails.getActions().getApprove(),
            packageDetails.getActions().getDelete(),
            packageDetails.getActions().getCancel(),
          false);

    dialog.setListener(
        new AuthorizationDetailsDialog.AuthorizationDetailsListener() {
          @Override
          public void onDuplicate() {}

          // Delete and cancel close the sheet and ask for confirmation. Approve sends at once and
          // leaves the sheet open.
          @Override
          public void onDelete() {
            showDeleteDialog();
            dialog.dismiss();
          }

          @Override
          public void onCancel() {
            showCancelDialog();
            dialog.dismiss();
          }

          @Override
          public void onApprove() {
            sendApproval(false);
          }
        });
    dialog.show(getSupportFragmentManager(), "APPROVE_BOTTOM_SHEET_TAG");
  }

  /**
   * The first attempt passes false for ignoreInvalid. The executable-subset dialog retries with
   * true.
   */
  private void sendApproval(boolean ignoreInvalid) {
    showLoading();
    authorizationViewModel.setSummaryRequest(
        authorizationViewModel.createSummaryRequest(buildApprovalRequest(), ignoreInvalid, null));
  }

  /**
   * The filter includes only this package order's id.
   */
  private FilterSelection buildApprovalRequest() {
    return FilterSelection.builder()
            .setIncluded(Collections.singletonList(orderDetails.getId()))
            .build();
  }

  private void showDeleteDialog() {
    new AlertDialog.Builder(this)
        .setMessage(getString(R.string.authorization_details_actions_delete_question))
        .setNegativeButton(R.string.all_cancel, (dialog, i) -> dismissDeleteDialog(dialog, i))
        .setPositiveButton(R.string.all_ok, (dialog, i) -> confirmDelete(dialog, i))
        .show();
  }

  private static void dismissDeleteDialog(DialogInterface dialog, int i) {
    dialog.dismiss();
  }

  private void confirmDelete(DialogInterface dialog, int i) {
    deleteOrders();
  }

  /**
   * Requests deletion of this package order alone. The result reaches the delete observer.
   */
  private void deleteOrders() {
    showLoading();
    authorizationViewModel.setCounterpartyAuthorizationRequest(
        authorizationViewModel.buildCounterpartyAuthorizationRequest(
            Collections.singletonList(orderDetails.getId())));
  }

  private void showCancelDialog() {
    new AlertDialog.Builder(this)
        .setMessage(getString(R.string.authorization_details_actions_cancel_question))
        .setNegativeButton(R.string.all_cancel, (dialog, i) -> dismissCancelDialog(dialog, i))
        .setPositiveButton(R.string.all_ok, (dialog, i) -> confirmCancel(dialog, i))
        .show();
  }

  private static void dismissCancelDialog(DialogInterface dialog, int i) {
    dialog.dismiss();
  }

  private void confirmCancel(DialogInterface dialog, int i) {
    cancelOrders();
  }

  /**
   * Requests cancellation of this package order alone. The result reaches the cancel observer.
   */
  private void cancelOrders() {
    showLoading();
    authorizationViewModel.setPackageAuthorizationRequest(
        authorizationViewModel.buildPackageAuthorizationRequest(
            Collections.singletonList(orderDetails.getId())));
  }

  /**
   * Swaps the expander for the collapse control and reveals the details. The scroll is posted so
   * it runs after this click handler returns, not while the visibility changes are still pending.
   */
  @OnClick(R.id.fullDetailsContainer)
  public void showFullDetails() {
    lessDetailsContainer.setVisibility(View.VISIBLE);
    fullDetailsContainer.setVisibility(View.GONE);
    fullDetailsSection.setVisibility(View.VISIBLE);
    new Handler().post(() -> scrollToDetails());
  }

  private void scrollToDetails() {
    scrollView.smoothScrollTo(0, lessDetailsContainer.getTop());
  }

  /**
   * Reverses showFullDetails and scrolls back to the top, posted in the same way.
   */
  @OnClick(R.id.lessDetailsContainer)
  public void hideFullDetails() {
    fullDetailsContainer.setVisibility(View.VISIBLE);
    lessDetailsContainer.setVisibility(View.GONE);
    fullDetailsSection.setVisibility(View.GONE);
    new Handler().post(() -> scrollToTop());
  }

  private void scrollToTop() {
    scrollView.smoothScrollTo(0, 0);
  }

  private RelativeLayout createSectionHeader(String text) {
    SectionHeader sectionHeader = new SectionHeader(this);
    sectionHeader.setTextItem(text);
    return sectionHeader;
  }

  /**
   * Returns null when there is no inflater or the value is null or empty, so callers add nothing.
   * A null label only hides the label view.
   */
  private RelativeLayout createDetailItem(String label, String value) {
    LayoutInflater layoutInflater =
        (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
    if (layoutInflater != null) {
      RelativeLayout itemView =
          (RelativeLayout)
              layoutInflater.inflate(
                  R.layout.base_payment_details_item, null, true);
      TextView labelView = itemView.findViewById(R.id.detailsItemLabel);
      TextView valueView = itemView.findViewById(R.id.detailsItemValue);

      if (label == null) {
        labelView.setVisibility(View.GONE);
      }
      if (value != null && !value.isEmpty()) {
        labelView.setText(label);
        // Removes every occurrence of the text "null" from the value before showing it.
        valueView.setText((value).replaceAll("null",""));
        return itemView;
      }
      return null;
    }
    return null;
  }

  /**
   * A new header resets the flag until a detail item is added under it.
   */
  private void addSectionHeader(String title) {
    fullDetailsSection.addView(createSectionHeader(title));
    hasDetailItems = false;
  }

  private void addDetailItem(String title, String value) {
    RelativeLayout detailsItem = createDetailItem(title, value);

    if (detailsItem != null) {
      fullDetailsSection.addView(detailsItem);
      hasDetailItems = true;
    }
  }

  // Hides the trailing section header when no detail item follows it.
  private void hideLastDivider(LinearLayout fullDetailsSection) {
    if (!hasDetailItems) {
      fullDetailsSection.getChildAt(fullDetailsSection.getChildCount() - 1).setVisibility(View.GONE);
    }
  }
}

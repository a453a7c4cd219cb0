/*
 * Shows the details of one payment order, with actions on it: approve, delete, cancel, duplicate
 * and PDF share. The order summary and the payment come in as intent extras. initViews reads them
 * first, binds the header and action buttons from them, then starts the async load of payment
 * types. That load decides whether duplicating is offered. Sharing runs from the view model's
 * export details, through a file download into the cache directory, to a system chooser; onDestroy
 * deletes the saved file. Subclasses add detail sections through handleErrorCode or
 * navigateToDeviceBlocked, then addDetailItem or addLessDetailItem, then hideLastDivider, all
 * sharing the hasDetailItems flag.
 */
package com.mobile.banking.core.ui.payments.base.details;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.Single;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.repository.CounterpartiesRepository;
import com.mobile.banking.core.data.repository.OrderDataRepository;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.export.ExportResponse;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsCache;
import com.mobile.banking.core.data.model.servicesModel.orders.inclusion.CancellationCounts;
import com.mobile.banking.core.data.model.servicesModel.orders.inclusion.SelectionRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.inclusionRequest.DeleteOrderResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.inclusionRequest.InclusionRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderFilter;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderStateHolder;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyStore;
import com.mobile.banking.core.data.model.servicesModel.payments.details.BasePaymentsDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.details.PaymentDetailsConfirmations;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.ScheduleHolder;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.WorkingDays;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.AccountNamesResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.PaymentAccountsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesCache;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.Account;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.NamedCode;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.OrderState;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.PaymentType;
import com.mobile.banking.core.ui.authorization.AuthorizationConfirmationActivity;
import com.mobile.banking.core.ui.authorization.AuthorizationStatus;
import com.mobile.banking.core.ui.authorization.details.AuthorizationDetailsDialog;
import com.mobile.banking.core.ui.authorization.model.AuthorizationItem;
import com.mobile.banking.core.ui.authorization.pin.PinParams;
import com.mobile.banking.core.ui.authorization.summary.AuthorizationSummaryActivity;
import com.mobile.banking.core.ui.authorization.summary.AuthorizationSummaryData;
import com.mobile.banking.core.ui.components.SectionHeader;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.payments.PaymentHandler;
import com.mobile.banking.core.util.payments.PaymentUtils;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.StreamUtils;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.core.util.views.StateViewController;
import com.mobile.banking.core.util.DateRangeHelper;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Only concrete subclasses can be launched, so the "Registered" lint check is suppressed here. T
 * is the subclass's details type, and the "payment" extra is read back as T, so the caller of
 * newIntent must put a T there.
 */
@SuppressLint("Registered")
public abstract class BasePaymentsDetailsActivity<T extends BasePaymentsDetailsResponse> extends ButterKnifeBaseActivity {

    /**
     * Request code for the share chooser started in shareFileUri.
     */
    private static final int SHARE_CODE = 1234;

    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.amount)
    public TextView amount;
    @BindView(R.id.status)
    public TextView status;
    @BindView(R.id.counterpartyNameTop)
    public TextView counterpartyNameTop;
    @BindView(R.id.additionalDescription)
    public TextView additionalDescription;
    /**
     * This view serves as the share button: showShareButton gives it its text and makes it
     * visible, and onShareClick is bound to its id.
     */
    @BindView(R.id.details)
    public TextView additionalAction;
    @BindView(R.id.subStatus)
    public TextView subStatus;
    @BindView(R.id.paymentTitle)
    public TextView paymentTitle;
    @BindView(R.id.signatures)
    public TextView signatures;
    @BindView(R.id.signedByMe)
    public TextView signedByMe;
    @BindView(R.id.description)
    public TextView description;
    @BindView(R.id.fullDetailsContainer)
    public RelativeLayout fullDetailsContainer;
    @BindView(R.id.lessDetailsContainer)
    public RelativeLayout lessDetailsContainer;
    @BindView(R.id.fullDetailsSection)
    public LinearLayout fullDetailsSection;
    @BindView(R.id.lessDetailsSection)
    public LinearLayout lessDetailsSection;
    @BindView(R.id.sectionCounterpartyData)
    public LinearLayout sectionCounterpartyData;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.buttonContainer)
    public RelativeLayout buttonContainer;
    /**
     * Profile store that supplies the dictionaries (order states, payment types, order kinds), the
     * company id, the primary-feature flag and the account lookup used throughout.
     */
    @Inject
    public ProfileStore accountsRepository;
    @Inject
    public OrderDataRepository orderService;
    @Inject
    public PaymentsRepository requestFactory;
    @Inject
    public StringConverter dataFormatter;
    @Inject
    public AddressFormatter preferences;
    @Inject
    public ValueFormatter moneyFormatter;
    @Inject
    public OrderStateHolder orderSigner;
    @Inject
    CounterpartiesRepository userSession;
    @Inject
    public DateRangeHelper textStyler;
    @Inject
    ScheduleHolder paymentsRepository;
    @Inject
    PaymentsTypesCache paymentTypesRepository;
    @Inject
    CounterpartyDetailsCache counterpartiesRepository;
    @Inject
    PaymentHandler paymentsLauncher;
    @Inject
    protected CounterpartyStore paymentDataSource;
    /**
     * Filled by loadDebitableAccounts during the duplicate flow, then read by checkAccountAccess
     * and launchPaymentFlow.
     */
    @Inject
    protected PaymentAccountsResponse paymentOperations;
    /**
     * Set from the "payment" extra in crashConfig. If the extra is absent it stays null, and
     * almost every later step dereferences it.
     */
    protected T payment;
    /**
     * Set from the "paymentId" extra, which carries the order summary rather than an id. Its
     * getId() is what every action request and the share flow send.
     */
    protected OrderDetailsResponse orderDetails;
    /**
     * Per-section flag. handleErrorCode and navigateToDeviceBlocked reset it to false, a row that
     * is actually added sets it to true, and hideLastDivider reads it. Sections must therefore be
     * built one after another, never interleaved.
     */
    public boolean hasDetailItems;
    public Account accountDetails;
    /**
     * Non-null only after onPaymentTypesLoaded finds a type whose code matches the payment. The
     * duplicate flow dereferences it, and that flow is only offered while hasPaymentType is true.
     */
    protected PaymentsTypesResponse.PaymentType paymentType;
    /**
     * Holds the order-state dictionary, despite its name. applyStatusStyle uses it to turn a state
     * code into its display label.
     */
    private List<OrderState> accounts;
    private boolean hasPaymentType;
    private BasePaymentsDetailsViewModel viewModel;
    /**
     * Remembered so that onDestroy can delete the downloaded PDF.
     */
    private File shareFile;
    /**
     * Taken from the export response before download, then used by saveResponseToFile to name the
     * cache file.
     */
    private String shareFileName;

    /**
     * The key names must match what crashConfig reads: "paymentId" holds the OrderDetailsResponse
     * and "payment" holds the T payload.
     */
    public static <T extends BasePaymentsDetailsResponse> Intent newIntent(Context context, OrderDetailsResponse payment, T paymentResponse, Class<? extends BasePaymentsDetailsActivity> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("paymentId", payment);
        intent.putExtra("payment", paymentResponse);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.base_payment_details_activity;
    }

    /**
     * crashConfig must run first because every later step reads payment or orderDetails.
     * loadPaymentTypes only starts a request, so hasPaymentType stays false until its response
     * arrives.
     */
    @Override
    protected void initViews() {
        crashConfig();
        loadAccountList();
        registerLogoutReceiver();
        stopLogoutService();
        loadAccountDetails();
        updateButtons();
        refreshSession();
        clearCachedData();
        loadPaymentTypes();
        setupViewModel();
    }

    protected void crashConfig() {
        // Each key is read only if present. getParcelable is assigned to the generic field
        // unchecked, so a wrong payload type fails only when it is used.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("payment")) {
                payment = extras.getParcelable("payment");
            }
            if (extras.containsKey("paymentId")) {
                orderDetails = extras.getParcelable("paymentId");
            }
        }
    }

    protected abstract void refreshSession();

    protected abstract void clearCachedData();

    private void loadAccountList() {
        accounts = accountsRepository.getProfileData().getDictionaries().getOrderStates();
    }

    /**
     * Uses the payment-types cache and the profile's company id. A subclass can change the fourth
     * argument by overriding addOverlayView, which returns null by default.
     */
    private void loadPaymentTypes() {
        showLoading();
        getDataComponent().subscribe(requestFactory.loadPaymentTypes(paymentTypesRepository,
                true,
                addOverlayView(),
                null,
                accountsRepository.getProfileData().getPersonalData().getCompanyId()),
                this::onPaymentTypesLoaded, this::onError);
    }

    private void onPaymentTypesLoaded(PaymentsTypesResponse response) {
        hideLoading();
        // An empty list or a disabled primary feature leaves no payment type, which hides the
        // duplicate action in onActionsClick.
        if (response.getPaymentTypes().isEmpty() || !accountsRepository.isPrimaryFeatureEnabled()) {
            hasPaymentType = false;
            return;
        }
        // The match scans the cached response, not the response parameter, stopping at the first
        // equal code. For example, with codes A and B and payment type B, the second entry is
        // kept; with no match, hasPaymentType stays false.
        for (PaymentsTypesResponse.PaymentType paymentType : paymentTypesRepository.getResponse().getPaymentTypes()) {
            if (paymentType.getCode().equals(payment.getType())) {
                this.paymentType = paymentType;
                hasPaymentType = true;
                return;
            }
        }
    }

    /**
     * viewModelFactory comes from the base activity. The view model receives the order's export
     * documents and decides from them whether sharing is possible.
     */
    private void setupViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(BasePaymentsDetailsViewModel.class);
        viewModel.setExportDocuments(orderDetails.getExportDocuments());
        viewModel.shouldShowShareButton().observe(this, this::showShareButton);
    }

    /**
     * Only ever shows the button. A later false emission leaves it as it was.
     */
    private void showShareButton(Boolean isShowed) {
        if (ValueUtils.isTrue(isShowed)) {
            additionalAction.setText(getText(R.string.authorization_details_share));
            additionalAction.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each emission of the export-details LiveData goes to a new controller built by
     * onSingleTypeAvailable, which routes it to content or error handling.
     */
    private void onCounterpartyClick(Resource<ExportResponse> requestLiveData) {
        onSingleTypeAvailable().renderActivity(requestLiveData);
    }

    /**
     * Requests export details for this order. The result then drives the download chain in
     * onSingleTypeAvailable and createDownloadObserver.
     */
    @OnClick(R.id.details)
    public void onShareClick() {
        viewModel.loadOperationDetails(orderDetails.getId())
                .observe(this, this::onCounterpartyClick);
    }

    @Override
    public void onError(Throwable throwable) {
        hideLoading();
        // Only the two listed error keys get the generic unprocessable-entity snackbar. Every
        // other error message goes to the base activity's handler.
        HttpException httpException = (HttpException) throwable;
        if (httpException != null) {
            switch (httpException.getErrorMessage()) {
                case "orders.action-invalid":
                case "orders.changed-in-meantime":
                    showErrorSnackbar(getString(R.string.unprocessable_entity_error));
                    return;
                default:
                    super.onError(throwable);
                    break;
            }
        }
    }

    public StateViewController<ExportResponse> onSingleTypeAvailable() {
        return new StateViewController<ExportResponse>(this) {
            @Override
            protected void onContentChanged(ExportResponse response) {
                showContent(response);
            }

            // When the file's download action is false, only the PDF generation error is shown.
            // Otherwise the name is stored first, because saveResponseToFile builds the target
            // path from shareFileName.
            protected void showContent(ExportResponse response) {
                super.onContentChanged(response);
                if (!response.getFile().getActions().getDownload()) {
                    BasePaymentsDetailsActivity.this.showErrorSnackbar(
                            BasePaymentsDetailsActivity.this.getString(R.string.account_operation_pdf_generation_error));
                } else {
                    shareFileName = response.getFile().getName();
                    BasePaymentsDetailsActivity.this.downloadExport(response);
                }
            }

            // After the base handling, the error is also passed to showErrorOrFallback, as it is
            // in the download controller.
            @Override
            protected void handleError(Throwable throwable) {
                super.handleError(throwable);
                showErrorOrFallback(throwable);
            }
        };
    }

    private void downloadExport(ExportResponse exportResponse) {
        viewModel.downloadDocument(exportResponse.getFile().getId())
                .observe(this, this::onItemClick);
    }

    private void onItemClick(Resource<ResponseBody> requestLiveData) {
        createDownloadObserver().renderActivity(requestLiveData);
    }

    /**
     * Second stage of sharing: a successful document body goes straight to downloadPdf.
     */
    private StateViewController<ResponseBody> createDownloadObserver() {
        return new StateViewController<ResponseBody>(this) {
            @Override
            protected void onContentChanged(ResponseBody responseStream) {
                showContent(responseStream);
            }

            protected void showContent(ResponseBody responseBody) {
                super.showContent(responseBody);
                downloadPdf(responseBody);
            }

            @Override
            protected void handleError(Throwable throwable) {
                super.handleError(throwable);
                showErrorOrFallback(throwable);
            }
        };
    }

    /**
     * The body is written on the io scheduler, and the result is delivered on the main thread,
     * where views and the chooser can be touched. The disposable is added to the data component,
     * and the loading indicator is cleared in onFileReady or showUnexpectedError.
     */
    private void downloadPdf(ResponseBody responseBody) {
        showLoading();
        getDataComponent().add(Single.fromCallable(() -> saveResponseToFile(responseBody))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(file -> onFileReady(file),
                        error -> onDownloadFailed(error)));
    }

    /**
     * The canonical-path check resolves ".." and links before comparing. For example, name
     * "report.pdf" gives cache/report.pdf and passes, while "../x.pdf" resolves outside the cache
     * directory and throws IOException, which ends in onDownloadFailed. The trailing separator
     * keeps a sibling such as "cache2" from matching the prefix.
     */
    private File saveResponseToFile(ResponseBody responseBody) throws Exception {
        @SuppressWarnings("ConstantConditions")
        File file = new File(getCacheDir().getPath() + String.format("/%s", shareFileName));
        String cacheDirPath = getCacheDir().getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(cacheDirPath)) {
            throw new IOException("Invalid export file name");
        }
        StreamUtils.copyToFile(responseBody.byteStream(), file);
        return file;
    }

    /**
     * The authority is the application id plus ".shareProvider". getUriForFile throws
     * IllegalArgumentException unless a FileProvider with that authority covers the cache path.
     */
    private void onFileReady(File file) throws Exception {
        shareFile = file;
        hideLoading();
        Uri shareUri = FileProvider.getUriForFile(this, appConfig.getApplicationId() + ".shareProvider", file);
        shareFileUri(shareUri);
    }

    private void onDownloadFailed(Throwable error) throws Exception {
        showUnexpectedError();
    }

    /**
     * The read-URI flag lets the receiving app open the content URI. Its result comes back under
     * SHARE_CODE.
     */
    private void shareFileUri(Uri uri) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("*/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        grantUriPermissions(uri, intent);
        startActivityForResult(Intent.createChooser(intent, this.getString(R.string.operations_details_share_chooser_title)), SHARE_CODE);
    }

    /**
     * On API 19 and lower, read and write access is granted directly to every package whose
     * activity can handle the send intent. On newer levels only the read flag set on the intent is
     * used.
     */
    private void grantUriPermissions(Uri uri, Intent intent) {
        if (Build.VERSION.SDK_INT <= 19) {
            List<ResolveInfo> resInfoList = getBaseContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                getBaseContext().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
    }

    private void showUnexpectedError() {
        hideLoading();
        showErrorSnackbar(getString(R.string.error_unexpected));
    }

    /**
     * Sets the title to the dictionary name of the payment's type code. With no match,
     * blockingFirst returns a fresh PaymentType and its getName result is shown. With an empty
     * dictionary the title keeps its layout value.
     */
    protected void registerLogoutReceiver() {
        String type = payment.getType();
        List<PaymentType> paymentTypes = accountsRepository.getProfileData().getDictionaries().getPaymentTypes();
        if (!paymentTypes.isEmpty()) {
            String title = ((PaymentType) Observable.fromIterable(paymentTypes)
                    .filter((Predicate<PaymentType>) item -> type.equals(item.getCode()))
                    .blockingFirst(new PaymentType()))
                    .getName();
            paymentTitle.setText(title);
        }
    }

    /**
     * Binds the header from orderDetails and payment; the name view shows only for a non-empty
     * name.
     */
    public void stopLogoutService() {
        counterpartyNameTop.setText(orderDetails.getName());
        counterpartyNameTop.setVisibility(orderDetails.getName() != null && !orderDetails.getName().isEmpty() ? View.VISIBLE : View.GONE);
        setStatus(orderDetails.getState(), status);
        startLogoutWatch();
        signedByMe.setVisibility(orderDetails.getSignedByMe() ? View.VISIBLE : View.GONE);

        // Signatures are joined with " | " and upper-cased. For example, ["ab", "cd"] becomes "AB
        // | CD"; an empty list hides the view.
        if (!orderDetails.getSignatures().isEmpty()) {
            String signatureString = Observable.fromIterable(orderDetails.getSignatures())
                    .reduce((s1, s2) -> s1 + " | " + s2)
                    .blockingGet()
                    .toUpperCase();
            signatures.setText(signatureString);
        } else {
            signatures.setVisibility(View.GONE);
        }
        // Shows the formatted amount followed by the currency code, in the form "<formatted
        // amount> <currency>".
        amount.setText(String.format("%s %s",
                moneyFormatter.formatCurrency((Number) payment.getAmount(), payment.getCurrency()),
                payment.getCurrency()));
        date.setText(moneyFormatter.normalizeDate(payment.getExecutionDate()));
    }

    /**
     * A null state hides the view. Otherwise the upper-cased state picks the AuthorizationStatus
     * colours, while the label comes from the original state string.
     */
    private void setStatus(String state, TextView textView) {
        if (state != null) {
            AuthorizationStatus status = AuthorizationStatus.fromString(state.toUpperCase());
            applyStatusStyle(state, textView, status.getTextColor(), status.getStateBackground());
            return;
        }
        textView.setVisibility(View.GONE);
    }

    private void applyStatusStyle(String state, TextView textView, Integer textColor, Integer backgroundColor) {
        textView.setVisibility(View.VISIBLE);
        textView.setTextColor(ContextCompat.getColor(this, textColor));
        // The label is looked up in the order-state dictionary loaded by loadAccountList.
        textView.setText(textStyler.findUpperValue(state, accounts));
        textView.setBackground(ContextCompat.getDrawable(this, backgroundColor));
    }

    public void startLogoutWatch() {
        if (!TextUtils.isEmpty(orderDetails.getSubstate())) {
            subStatus.setText(orderDetails.getSubstate());
        } else {
            subStatus.setVisibility(View.GONE);
        }
    }

    public void loadAccountDetails() {
        // Looks up the debited account in the profile. bindCompanyData skips the account row when
        // this is null.
        accountDetails = accountsRepository.findContactByType(payment.getDebitedAccountId());
    }

    /**
     * The action area shows when any of the four server action flags is true.
     */
    protected void updateButtons() {
        boolean shouldShowApprove = ValueUtils.isTrue(payment.getActions().getApprove());
        boolean shouldShowRemove = ValueUtils.isTrue(payment.getActions().getDelete());
        boolean shouldShowCancel = ValueUtils.isTrue(payment.getActions().getCancel());
        boolean shouldShowCopy = ValueUtils.isTrue(payment.getActions().getDuplicate());
        boolean shouldShowButtonContainer = shouldShowApprove || shouldShowRemove || shouldShowCancel || shouldShowCopy;

        buttonContainer.setVisibility(shouldShowButtonContainer ? View.VISIBLE : View.GONE);
        setScrollMargin(shouldShowButtonContainer);
    }

    private void setScrollMargin(boolean shouldShowButtonContainer) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        // Bottom margin is 0 when the action area shows, otherwise spacing_bigger_half.
        layoutParams.setMargins(0, 0, 0, shouldShowButtonContainer ? 0 : (int) getResources().getDimension(R.dimen.spacing_bigger_half));
        scrollView.setLayoutParams(layoutParams);
    }

    @OnClick(R.id.fullDetailsContainer)
    public void showFullDetails() {
        lessDetailsContainer.setVisibility(View.VISIBLE);
        fullDetailsContainer.setVisibility(RelativeLayout.GONE);
        fullDetailsSection.setVisibility(View.VISIBLE);
        lessDetailsSection.setVisibility(View.GONE);
        // The scroll is posted so it runs after the layout pass has placed the newly visible
        // section; getTop read immediately could still be the old position.
        new Handler().post(this::scrollToCounterparty);
    }

    private void scrollToCounterparty() {
        scrollView.smoothScrollTo(0, sectionCounterpartyData.getTop());
    }

    @OnClick(R.id.lessDetailsContainer)
    public void hideFullDetails() {
        fullDetailsContainer.setVisibility(View.VISIBLE);
        lessDetailsContainer.setVisibility(View.GONE);
        lessDetailsSection.setVisibility(View.VISIBLE);
        fullDetailsSection.setVisibility(View.GONE);
        // Posted for the same reason as in showFullDetails: fullDetailsContainer's bottom is only
        // valid after layout.
        new Handler().post(this::scrollToBottom);
    }

    private void scrollToBottom() {
        scrollView.smoothScrollTo(0, fullDetailsContainer.getBottom());
    }

    @OnClick(R.id.buttonContainer)
    public void onActionsClick() {
        // Taps that ClickGuard reports as blocked return without opening a second sheet.
        if (ClickGuard.isBlocked())
            return;

        Boolean isApproveVisible = ValueUtils.isTrue(payment.getActions().getApprove());
        Boolean isTrashVisible = ValueUtils.isTrue(payment.getActions().getDelete());
        // This flag is the cancel action, passed to the sheet's isCancel parameter.
        Boolean isTrash = ValueUtils.isTrue(payment.getActions().getCancel());
        // Duplicate needs all three conditions: order kind "PAYMENT", a payment type resolved by
        // onPaymentTypesLoaded, and the server's duplicate flag. So updateButtons can show the
        // action area even when the sheet omits duplicate.
        Boolean isDublicateVisible = orderDetails.getKind().equals("PAYMENT")
                && hasPaymentType
                && ValueUtils.isTrue(payment.getActions().getDuplicate());

        showAuthorizationSheet(isApproveVisible, isTrashVisible, isTrash, isDublicateVisible);
    }

    public void showAuthorizationSheet(Boolean isApproveVisible, Boolean isRemoveVisible, Boolean isCancel, Boolean isDublicateVisible) {
        final AuthorizationDetailsDialog dialog = AuthorizationDetailsDialog.newInstance(isApproveVisible, isRemoveVisible, isCancel, isDublicateVisible);
        // Each callback starts its action, and only then dismisses the sheet.
        dialog.setListener(new AuthorizationDetailsDialog.AuthorizationDetailsListener() {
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
                signOrder();
                dialog.dismiss();
            }

            @Override
            public void onDuplicate() {
                submitPayment();
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "bottomSheet");
    }

    private void submitPayment() {
        submitPaymentRequest();
    }

    /**
     * First step of duplication: loads debitable accounts for the resolved payment type and the
     * company. On success it moves to checkAccountAccess, via checkConnectivity.
     */
    private void submitPaymentRequest() {
        showLoading();
        getDataComponent().subscribe(requestFactory
                .loadDebitableAccounts(paymentOperations,
                        paymentType.getCode(),
                        accountsRepository.getProfileData().getPersonalData().getCompanyId()),
                accountNamesResponse -> checkConnectivity(accountNamesResponse), this::onError);
    }

    /**
     * The response argument is not read. The next step works from paymentOperations, the object
     * passed to loadDebitableAccounts.
     */
    private void checkConnectivity(AccountNamesResponse accountNamesResponse) {
        checkAccountAccess();
    }

    private void checkAccountAccess() {
        showLoading();
        // Picks the default source account from the profile and the loaded debitable accounts.
        // With none found, loading stops and a no-access snackbar is shown instead.
        Account account = PaymentUtils.findDefaultSourceAccount(accountsRepository, paymentOperations);

        if (account != null) {
            // Loads working days for the payment type and the account's currency into the injected
            // schedule holder. The flow continues in onScheduleLoaded, which does not read the
            // response.
            getDataComponent().subscribe(requestFactory
                    .submitPaymentC(paymentsRepository,
                            paymentType.getCode(),
                            account.getCurrency()),
                    scheduleResponse -> onScheduleLoaded(scheduleResponse), this::onError);
        } else {
            hideLoading();
            showErrorSnackbar(getString(R.string.payment_no_access_to_account_error));
        }
    }

    /**
     * Hands the type, order, payment and resolved source account id to the payment handler. A
     * subclass may override this to change how the copied payment starts.
     */
    protected void launchPaymentFlow() {
        paymentsLauncher.handleOatPaymentWithDetails(this, paymentType, orderDetails, payment,
                PaymentUtils.resolveSourceAccountId(accountsRepository, payment, paymentOperations));
    }

    private void onScheduleLoaded(WorkingDays scheduleResponse) {
        launchPaymentFlow();
    }

    public void showCancelDialog() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.authorization_details_actions_cancel_question))
                .setNegativeButton(R.string.all_cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.all_ok, (d, w) -> onCancelConfirmed(d, w))
                .show();
    }

    private void onCancelConfirmed(DialogInterface dialog, int which) {
        cancelOrder();
    }

    /**
     * Cancels only this order: the selection built below contains its single id, and invalid
     * orders are not skipped.
     */
    private void cancelOrder() {
        showLoading();
        getDataComponent().subscribe(orderService
                .fetchCancellationCounts(application.getSessionRepository(), buildCancelOrderRequest()),
                cancellationCounts -> onOrdersCancelled(cancellationCounts), this::onError);
    }

    /**
     * The server counts (all, cancelled, not cancelled, changed meanwhile) are shown on the
     * confirmation screen. finish then removes this details screen, so going back does not show
     * the state from before the action.
     */
    private void onOrdersCancelled(CancellationCounts cancellationCounts) {
        hideLoading();
        startActivity(AuthorizationConfirmationActivity.createAuthModelIntentDefault(this, PinParams.builder()
                .allSize(cancellationCounts.getAllSize())
                .cancelled(cancellationCounts.getCancelled())
                .notCancelled(cancellationCounts.getNotCancelled())
                .changedInMeantime(cancellationCounts.getChangedInMeantime())
                .build()));
        finish();
    }

    /**
     * For an order with id 42 the request includes exactly [42].
     */
    private SelectionRequest buildCancelOrderRequest() {
        return SelectionRequest.builder()
                .setSkipInvalid(false)
                .setSelection(SelectionRequest.Selection.builder()
                        .setIncluded(Collections.singletonList(orderDetails.getId()))
                        .build())
                .build();
    }

    public void showDeleteDialog() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.authorization_details_actions_delete_question))
                .setNegativeButton(R.string.all_cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.all_ok, (d, w) -> onLogoutConfirmed(d, w))
                .show();
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        deleteOrder();
    }

    /**
     * Same pattern as cancelOrder, but with the delete request and the deletion counts.
     */
    private void deleteOrder() {
        showLoading();
        getDataComponent().subscribe(orderService
                .fetchDeleteOrderResponse(application.getSessionRepository(), buildDeleteOrderRequest()),
                deleteOrderResponse -> onOrdersDeleted(deleteOrderResponse), this::onError);
    }

    private void onOrdersDeleted(DeleteOrderResponse deleteOrderResponse) {
        hideLoading();
        startActivity(AuthorizationConfirmationActivity.createAuthModelIntentDefault(this, PinParams.builder()
                .allSize(deleteOrderResponse.getAllSize())
                .deleted(deleteOrderResponse.getDeleted())
                .changedInMeantime(deleteOrderResponse.getChangedInMeantime())
                .build()));
        finish();
    }

    /**
     * Built like buildCancelOrderRequest, but with the InclusionRequest type expected by the
     * delete call.
     */
    private InclusionRequest buildDeleteOrderRequest() {
        return InclusionRequest.builder()
                .setSkipInvalid(false)
                .setSelection(InclusionRequest.Selection.builder()
                        .setIncluded(Collections.singletonList(orderDetails.getId()))
                        .build())
                .build();
    }

    /**
     * Signs this single order via the order-state holder and session repository. A success opens
     * the authorization summary; failures go to onSignOrderError.
     */
    public void signOrder() {
        showLoading();
        getDataComponent().subscribe(orderService.getOrderStatusOrFallback(orderSigner, application.getSessionRepository(), true, buildSignOrderRequest()),
                this::onSignOrderResult, error -> onSignOrderError(error));
    }

    private void onSignOrderResult(OrderResponse signOrderResponse) {
        OrderResponse.Disposition disposition = signOrderResponse.getDisposition();
        // The summary screen gets the disposition's currency, size, id, actions and date-problem
        // counts, plus the amount converted with String.valueOf.
        startActivity(AuthorizationSummaryActivity.createIntent(this, new AuthorizationSummaryData()
                .currency(disposition.getCurrency())
                .size(disposition.getSize())
                .amount(String.valueOf(disposition.getAmount()))
                .id(disposition.getId())
                .items(createAuthorizationItems(disposition))
                .actions(disposition.getActions())
                .expiredExecutionDateSize(disposition.getExpiredExecutionDateSize())
                .holidayExecutionDateSize(disposition.getHolidayExecutionDateSize())));
        // Loading is hidden only after the summary screen is started; this screen is not finished.
        hideLoading();
    }

    private void onSignOrderError(HttpException error) {
        hideLoading();
        // A 422 error with any message other than "context.api-error" shows the cannot-execute
        // snackbar. For example, 422 with "orders.changed-in-meantime" shows it here, not
        // onError's mapping. Any other code goes to onError.
        if (error.getCode() == 422 && !error.getErrorMessage().equals("context.api-error")) {
            // The message template receives the sign action label in lower case.
            String authPrompt = String.format(getString(R.string.authorization_message_cannot_execute_all),
                    getString(R.string.authorization_details_actions_sign).toLowerCase());
            showErrorSnackbar(authPrompt);
        } else {
            onError(error);
        }
    }


    private OrderFilter buildSignOrderRequest() {
        return OrderFilter.builder()
                .setSelection(OrderFilter.FilterSelection.builder()
                        .setIncluded(Collections.singletonList(orderDetails.getId()))
                        .build())
                .setSkipInvalid(false)
                .build();
    }

    /**
     * One item per summary. Each item gets the disposition's total size, not a per-summary count,
     * plus the kind's dictionary name.
     */
    private List<AuthorizationItem> createAuthorizationItems(OrderResponse.Disposition disposition) {
        List<AuthorizationItem> items = new ArrayList<>();
        for (OrderResponse.Summary summary : disposition.getSummaries()) {
            items.add(new AuthorizationItem(summary.getKind(), disposition.getSize(), findKindName(summary.getKind())));
        }
        return items;
    }

    /**
     * blockingFirst has no default here, so a kind code missing from the order-kinds dictionary
     * throws NoSuchElementException.
     */
    private String findKindName(String id) {
        return ((NamedCode) Observable.fromIterable(accountsRepository.getProfileData().getDictionaries().getOrderKinds())
                .filter((Predicate<NamedCode>) kind -> kind.getCode().equals(id))
                .blockingFirst())
                .getName();
    }

    @OnClick(R.id.btnClose)
    public void onCloseClick(View view) {
        // finish is called right after the pulse animation starts.
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        finish();
    }

    /**
     * Section pattern used by every bind method: a header from handleErrorCode, then rows, then
     * hideLastDivider, which hides the header if no row was added. The account row shows the
     * display name and formatted number on two lines.
     */
    protected void bindCompanyData() {
        handleErrorCode(getString(R.string.authorization_details_company_data));
        addDetailItem(getString(R.string.authorization_details_company_name), orderDetails.getCompany().getName());
        if (accountDetails != null) {
            addDetailItem(getString(R.string.authorization_details_company_name_and_number),
                    String.format("%s\n%s", accountDetails.getDisplayName(), dataFormatter.format(accountDetails.getNumber())));
        }
        hideLastDivider(fullDetailsSection);
    }

    /**
     * Appends a section header to the full section and resets hasDetailItems. It must precede the
     * section's rows.
     */
    public void handleErrorCode(String title) {
        fullDetailsSection.addView(showLoadingMessage(title));
        hasDetailItems = false;
    }

    private RelativeLayout showLoadingMessage(String title) {
        SectionHeader header = new SectionHeader(this);
        header.setTextItem(title);
        return header;
    }

    public void addDetailItem(String title, String value) {
        RelativeLayout itemLayout = createDetailItem(title, value);
        if (itemLayout != null) {
            fullDetailsSection.addView(itemLayout);
            hasDetailItems = true;
        }
    }

    /**
     * Returns null for a null or empty value, so callers add nothing and hasDetailItems stays
     * unchanged. A null title only hides the label.
     */
    private RelativeLayout createDetailItem(String title, String value) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        RelativeLayout layout = (RelativeLayout) inflater
                .inflate(R.layout.base_payment_details_item, null, true);
        TextView label = layout.findViewById(R.id.detailsItemLabel);
        TextView valueTextView = layout.findViewById(R.id.detailsItemValue);
        if (title == null) {
            label.setVisibility(View.GONE);
        }
        if (value == null || value.isEmpty()) {
            return null;
        } else {
            label.setText(title);
            // Removes every literal "null" substring. For example, "Street null 5" becomes "Street
            // 5".
            valueTextView.setText(value.replaceAll("null", ""));
            return layout;
        }
    }

    // Hides the last added view (the section header) when no item followed it
    public void hideLastDivider(LinearLayout container) {
        // The last child is the header only when no row was added after it, and any added row sets
        // the flag, so that case is skipped.
        if (!hasDetailItems) {
            container.getChildAt(container.getChildCount() - 1).setVisibility(View.GONE);
        }
    }

    /**
     * With both references empty, no rows are added and the header is hidden.
     */
    protected void bindAdditionalInfo() {
        handleErrorCode(getString(R.string.authorization_details_additional_information));
        addDetailItem(getString(R.string.authorization_details_internal_reference), payment.getInternalReference());
        addDetailItem(getString(R.string.authorization_details_bank_reference), payment.getBankReference());
        hideLastDivider(fullDetailsSection);
    }

    /**
     * The comment row has no label. An empty comment hides the whole section.
     */
    protected void bindComment() {
        handleErrorCode(getString(R.string.authorization_details_comment_data));
        addDetailItem(null, getComment());
        hideLastDivider(fullDetailsSection);
    }

    /**
     * Joins all comment texts with newlines and trims only the ends; for example, "Hi" and
     * "Thanks" give "Hi\nThanks". Returns "" when there are no comments.
     */
    public String getComment() {
        if (ValueUtils.isNotEmpty(orderDetails.getComments())) {
            return Observable.fromIterable(orderDetails.getComments())
                    .map((Function<OrderDetailsResponse.Comments, String>) OrderDetailsResponse.Comments::getText)
                    .reduce((first, third) -> first + "\n" + third)
                    .blockingGet()
                    .trim();
        }
        return "";
    }

    /**
     * Email and SMS rows come from both the DEBIT and CREDIT entries. Fax is read only from
     * CREDIT. Each empty or null list becomes "", which creates no row.
     */
    protected void bindConfirmations() {
        handleErrorCode(getString(R.string.authorization_details_confirmation_data));
        PaymentDetailsConfirmations creditConfirmations = handleLoginError("CREDIT");
        PaymentDetailsConfirmations debitConfirmations = handleLoginError("DEBIT");
        addDetailItem(getString(R.string.authorization_details_email_debit_confirmation),
                debitConfirmations.getEmails() != null && !debitConfirmations.getEmails().isEmpty() ? joinLines(debitConfirmations.getEmails()) : "");
        addDetailItem(getString(R.string.authorization_details_email_credit_confirmation),
                creditConfirmations.getEmails() != null && !creditConfirmations.getEmails().isEmpty() ? joinLines(creditConfirmations.getEmails()) : "");
        addDetailItem(getString(R.string.authorization_details_sms_debit_confirmation),
                debitConfirmations.getSmses() != null && !debitConfirmations.getSmses().isEmpty() ? joinLines(debitConfirmations.getSmses()) : "");
        addDetailItem(getString(R.string.authorization_details_sms_credit_confirmation),
                creditConfirmations.getSmses() != null && !creditConfirmations.getSmses().isEmpty() ? joinLines(creditConfirmations.getSmses()) : "");
        addDetailItem(getString(R.string.authorization_details_fax_confirmation),
                creditConfirmations.getFaxes() != null && !creditConfirmations.getFaxes().isEmpty() ? joinLines(creditConfirmations.getFaxes()) : "");
        hideLastDivider(fullDetailsSection);
    }

    /**
     * Returns the first confirmation of the given type. When confirmations are null or none match,
     * it returns a new empty object, which is why bindConfirmations null-checks each list.
     */
    protected PaymentDetailsConfirmations handleLoginError(String type) {
        PaymentDetailsConfirmations confirmation = new PaymentDetailsConfirmations();
        if (payment.getConfirmations() != null) {
            confirmation =
                    (PaymentDetailsConfirmations) Observable.fromIterable(payment.getConfirmations())
                            .filter((Predicate<PaymentDetailsConfirmations>) c -> type.equals(c.getType()))
                            .blockingFirst(new PaymentDetailsConfirmations());
        }
        return confirmation;
    }

    /**
     * Skips empty entries and joins the rest with newlines; for example, ["a@x", "", "b@y"] gives
     * "a@x\nb@y". A list of only empty strings returns "".
     */
    public String joinLines(List<String> emails) {
        StringBuilder emailsBuilder = new StringBuilder();
        if (emails != null && emails.size() > 0) {
            for (String email : emails) {
                if (!email.isEmpty()) {
                    emailsBuilder.append(email).append("\n");
                }
            }
            if (emailsBuilder.length() > 1) {
                return emailsBuilder.toString().trim();
            }
        }
        return "";
    }

    protected void bindAttachments() {
        handleErrorCode(getString(R.string.authorization_details_attachments_data));
        // Shows the count of attachments through a format string, or "" when there are none, which
        // hides the section.
        addDetailItem(null, orderDetails.getAttachments() != null && orderDetails.getAttachments().size() > 0
                ? String.format(getString(R.string.authorization_details_number_documents_added),
                orderDetails.getAttachments().size()) : "");
        hideLastDivider(fullDetailsSection);
    }

    /**
     * Counterpart of handleErrorCode for the short section. It resets the same hasDetailItems
     * flag.
     */
    public void navigateToDeviceBlocked(String title) {
        lessDetailsSection.addView(showLoadingMessage(title));
        hasDetailItems = false;
    }

    public void addLessDetailItem(String title, String value) {
        RelativeLayout itemLayout = createDetailItem(title, value);
        if (itemLayout != null) {
            lessDetailsSection.addView(itemLayout);
            hasDetailItems = true;
        }
    }

    /**
     * The view shows only when both the plainly formatted amount and the currency are non-empty.
     * The displayed text uses formatCurrency followed by the code.
     */
    public void setAmount(TextView amountView, BigDecimal amount, String currencyIso) {
        if (!ValueUtils.isNullOrEmpty((CharSequence) moneyFormatter.formatPlain(amount))
                && !ValueUtils.isNullOrEmpty((CharSequence) currencyIso)) {
            amountView.setText(String.format("%s %s", moneyFormatter.formatCurrency((Number) amount, currencyIso), currencyIso));
            amountView.setVisibility(View.VISIBLE);
        } else {
            amountView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Deletes the PDF saved for sharing before the base activity is torn down.
        deleteSharedFile();
        super.onDestroy();
    }

    private void deleteSharedFile() {
        if (shareFile != null && shareFile.exists()) {
            shareFile.delete();
        }
    }

    /**
     * Hook whose result is passed to loadPaymentTypes. The default passes null.
     */
    protected String addOverlayView() {
        return null;
    }

}

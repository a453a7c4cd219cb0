/*
 * Shows a summary of the payment order passed in the launching Intent and lets the user sign, save
 * or sign-and-send it. initViews runs a fixed sequence. It reads the PaymentSummary extra, creates
 * the PaymentSummaryViewModel and gives it that summary, then fills the header views and sets up
 * layout transitions and height-measuring listeners. Next it binds each summary item to its own
 * LiveData stream and builds the authorization bottom sheet. Subclasses supply the order string,
 * the three bottom-sheet flags and the execution-date string through abstract methods. The approve
 * button opens the sheet, whose actions either save the order stub or request a challenge and go
 * on to the PIN screen.
 */
package com.mobile.banking.core.ui.payments.base.summary;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.orders.group.OrderChallengeRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.group.OrderChallengeResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.stub.OrderStub;
import com.mobile.banking.core.data.repository.OrderDataRepository;
import com.mobile.banking.core.data.repository.OrdersRepository;
import com.mobile.banking.core.config.AppSettings;
import com.mobile.banking.core.ui.authorization.AuthorizationConfirmationActivity;
import com.mobile.banking.core.ui.authorization.pin.AuthorizationPinActivity;
import com.mobile.banking.core.ui.authorization.summary.AuthorizationActionsBottomSheet;
import com.mobile.banking.core.ui.components.payments.AccountFromSummaryItem;
import com.mobile.banking.core.ui.components.payments.AccountToSummaryDetailsItem;
import com.mobile.banking.core.ui.components.payments.AccountToSummaryItem;
import com.mobile.banking.core.ui.components.payments.AdditionalInfoItem;
import com.mobile.banking.core.ui.components.payments.BasicTransferDataItem;
import com.mobile.banking.core.ui.components.payments.BeneficiaryAddressItem;
import com.mobile.banking.core.ui.components.payments.CommentItem;
import com.mobile.banking.core.ui.components.payments.ConfirmationItem;
import com.mobile.banking.core.ui.components.payments.SummaryAdditionalDetailsItem;
import com.mobile.banking.core.ui.components.payments.model.ExtendedPaymentDetails;
import com.mobile.banking.core.ui.components.payments.model.ListDetails;
import com.mobile.banking.core.ui.components.payments.model.ReferenceData;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.base.ChallengeManager;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.core.util.views.StateViewController;
import com.mobile.banking.core.ui.components.payments.model.BeneficiaryDetails;
import com.mobile.banking.core.ui.components.payments.model.ContactDetails;
import com.mobile.banking.core.ui.components.payments.model.PaymentParams;
import com.mobile.banking.core.ui.components.payments.model.TransferDetails;

import javax.inject.Inject;

/**
 * Base activity for payment summary screens.
 */
public abstract class CoreAbstractPaymentSummaryActivity extends ButterKnifeBaseActivity {

    /**
     * Handed to beneficiaryAddressItem so it can label the address fields it shows.
     */
    @Inject
    protected AddressFormatter addressLabels;
    @Inject
    OrdersRepository configRepository;
    /**
     * Source of the order-stub request made by the bottom sheet's save action.
     */
    @Inject
    OrderDataRepository orderRepository;
    /**
     * Generates the challenge sent with each submission and then stores the challenge the response
     * returns; showContent asks it for getVerifiedChallenge to decide whether the PIN screen
     * opens.
     */
    @Inject
    ChallengeManager userSession;
    @BindView(R.id.summarySubtitle)
    protected TextView summarySubtitle;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.backIcon)
    protected View backIcon;
    @BindView(R.id.fromAccountTitle)
    protected TextView fromAccountTitle;
    @BindView(R.id.fromAccountFirstLine)
    protected TextView fromAccountFirstLine;
    @BindView(R.id.paymentInformationText)
    protected TextView paymentInformationText;
    @BindView(R.id.paymentInformationStatic)
    protected TextView paymentInformationStatic;
    @BindView(R.id.summaryContentContainer)
    protected View summaryContentContainer;
    /**
     * Bound with a plain findViewById, so it is null when the layout has no view with this id.
     */
    @BindView(R.id.creditAdviceContainer)
    protected View creditAdviceContainer;
    @BindView(R.id.creditAdviceSeparator)
    protected View creditAdviceSeparator;
    @BindView(R.id.toggleDetailsContainer)
    protected View toggleDetailsContainer;
    @BindView(R.id.toggleDetailsSeparator)
    protected View toggleDetailsSeparator;
    @BindView(R.id.toggleDetailsText)
    protected TextView toggleDetailsText;
    @BindView(R.id.basicViewContainer)
    protected View basicViewContainer;
    /**
     * Typed as LinearLayout because adjustFullDetailsSpacer appends a spacer child to it.
     */
    @BindView(R.id.fullDetailsContainer)
    protected LinearLayout fullDetailsContainer;
    /**
     * configureLayoutTransitions calls getLayoutTransition on this view without a check, so the
     * layout must give it a LayoutTransition or setup fails with a NullPointerException.
     */
    @BindView(R.id.scrollViewContent)
    protected RelativeLayout scrollViewContent;
    @BindView(R.id.scrollView)
    protected ScrollView scrollView;
    @BindView(R.id.buttonContainer)
    protected View buttonContainer;
    @BindView(R.id.accountFromBottom)
    protected AccountFromSummaryItem accountFromBottom;
    @BindView(R.id.accountToTop)
    protected AccountToSummaryItem accountToTop;
    @BindView(R.id.accountToBottom)
    protected AccountToSummaryDetailsItem accountToBottom;
    @BindView(R.id.additionalInfoItem)
    protected AdditionalInfoItem additionalInfoItem;
    @BindView(R.id.beneficiaryAddressItem)
    protected BeneficiaryAddressItem beneficiaryAddressItem;
    @BindView(R.id.commentItem)
    protected CommentItem commentItem;
    @BindView(R.id.confirmationItem)
    protected ConfirmationItem confirmationItem;
    @BindView(R.id.summaryAdditionalInfo)
    protected SummaryAdditionalDetailsItem summaryAdditionalDetailsItem;

    /**
     * Created in crashConfig, and every observer and the challenge request go through it, so
     * crashConfig must run before onSingleTypeAvailable and before any submitOrder.
     */
    protected PaymentSummaryViewModel viewModel;
    /**
     * Read from the SUMMARY_KEY extra; setupBackAndSubtitle, setupSubclassViews2 and
     * showPaymentInformation dereference it, so the launching Intent must carry that extra.
     */
    protected PaymentSummary paymentSummary;
    @BindView(R.id.basicTransferData)
    BasicTransferDataItem basicTransferDataItem;
    /**
     * Supplies the summary settings passed with the extended details to
     * summaryAdditionalDetailsItem.
     */
    @Inject
    AppSettings appSettings;

    /**
     * Heights recorded on the first layout pass while both containers are still visible. They stay
     * null until then, and adjustFullDetailsSpacer unboxes them, so expanding needs that pass to
     * have happened.
     */
    private Integer fullDetailsHeight;
    private Integer basicViewHeight;
    /**
     * Read by fullDetails to choose expand or collapse; set by expandDetails and collapseDetails.
     */
    private boolean detailsExpanded;
    /**
     * The spacer most recently added to fullDetailsContainer; removeSpacer detaches it but keeps
     * the reference.
     */
    private LinearLayout spacerView;
    /**
     * True from onSaveInstanceState until the next onStart. In that window onApproveClick does not
     * show the sheet, because a fragment transaction committed after state is saved throws
     * IllegalStateException.
     */
    private boolean stateSaved;

    /**
     * The order matters. paymentSummary must be loaded before crashConfig hands it to the view
     * model and before the header setters read it. The measuring listeners are registered while
     * both detail containers are still visible, and the bottom sheet exists only after the last
     * step.
     */
    @Override
    protected void initViews() {
        loadSummaryFromIntent();
        crashConfig();
        setupSubclassViews();
        setupBackAndSubtitle();
        setupSubclassViews2();
        setupBeneficiary();
        setupBeneficiaryLabels();
        configureLayoutTransitions();
        setupLayoutListeners();
        onPostSetup();
        validateExecutionDate();
        onSingleTypeAvailable();
        setupAuthorization();
    }

    // --- 1. Intent Loading ---
    private void loadSummaryFromIntent() {
        // The extra must be a PaymentSummary, otherwise the cast throws ClassCastException.
        paymentSummary = (PaymentSummary) getIntent().getSerializableExtra("SUMMARY_KEY");
    }

    // --- 2. ViewModel Setup ---
    protected void crashConfig() {
        // ViewModelProviders scopes the instance to this activity, so a recreated activity
        // receives the same view model; viewModelFactory comes from the base activity.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentSummaryViewModel.class);
        viewModel.updateSummary(paymentSummary);
    }

    // --- 3. Data Binding from ViewModel ---
    protected void onSingleTypeAvailable() {
        // Each stream feeds one item: title to accountFromBottom, subtitle to accountToTop, amount
        // to accountToBottom, fee to additionalInfoItem, details to basicTransferDataItem, status
        // to beneficiaryAddressItem, account to commentItem, recipient to confirmationItem and
        // action to summaryAdditionalDetailsItem. With this activity as lifecycle owner, updates
        // arrive only while it is started.
        viewModel.getTitleData().observe(this, this::onItemClick);
        viewModel.getSubtitleData().observe(this, this::onCounterpartyClick);
        viewModel.getAmountData().observe(this, this::showAccountToDetails);
        viewModel.getFeeData().observe(this, this::showAdditionalInfo);
        viewModel.getDetailsData().observe(this, this::showBasicTransferData);
        viewModel.getStatusData().observe(this, this::showBeneficiaryAddress);
        viewModel.getAccountData().observe(this, this::showComment);
        viewModel.getRecipientData().observe(this, this::showConfirmation);
        viewModel.getActionData().observe(this, this::showAdditionalDetails);
    }

    private void showAdditionalDetails(ExtendedPaymentDetails extendedPaymentDetails) {
        summaryAdditionalDetailsItem.bind(extendedPaymentDetails, appSettings.getSummarySettings());
    }

    private void showConfirmation(ListDetails confirmationDetails) {
        confirmationItem.setConfirmation(confirmationDetails);
    }

    private void showComment(ReferenceData reference) {
        commentItem.setComment(reference);
    }

    private void showBeneficiaryAddress(BeneficiaryDetails details) {
        beneficiaryAddressItem.bindAddress(details);
    }

    protected void showBasicTransferData(TransferDetails transferDetails) {
        basicTransferDataItem.bind(transferDetails);
    }

    private void showAdditionalInfo(ContactDetails contactDetails) {
        additionalInfoItem.bind(contactDetails);
    }

    private void onItemClick(PaymentParams paymentParams) {
        accountFromBottom.bindAccount(paymentParams);
    }

    private void onCounterpartyClick(PaymentParams paymentParams) {
        accountToTop.bindAccount(paymentParams);

    }

    private void showAccountToDetails(PaymentParams paymentParams) {
        // accountToBottom is made visible only once amount data has arrived.
        accountToBottom.bindModel(paymentParams);
        accountToBottom.setVisibility(View.VISIBLE);
    }

    private void setupLayoutListeners() {
        // Measure basicViewContainer and fullDetailsContainer; hide both at first
        basicViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                basicViewHeight = basicViewContainer.getHeight();
                // The listener removes itself inside the callback, so the height is captured once
                // from the first pass, before the container is hidden.
                basicViewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                basicViewContainer.setVisibility(View.GONE);
            }
        });

        fullDetailsContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fullDetailsHeight = fullDetailsContainer.getHeight();
                fullDetailsContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                fullDetailsContainer.setVisibility(View.GONE);
            }
        });
    }

    private void setupBackAndSubtitle() {
        backIcon.setOnClickListener(this::isTranslucentStatusBar);
        summarySubtitle.setText(paymentSummary.getSubtitle());
    }

    /**
     * Click handler for backIcon: it plays the pulse animation on the icon and closes the screen
     * with finish.
     */
    private void isTranslucentStatusBar(View v) {
        backIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        finish();
    }

    // --- 4. Subclass Customization ---
    protected void setupSubclassViews2() {
        // The source-account header lines come straight from the Intent summary, not from the view
        // model streams.
        fromAccountTitle.setText(paymentSummary.getFromAccountTitle());
        fromAccountFirstLine.setText(paymentSummary.getFromAccountFirstLine());
    }


    private void setupBeneficiary() {
        showPaymentInformation();
        beneficiaryAddressItem.setAddressLabels(addressLabels);
    }

    private void showPaymentInformation() {
        // When payment information is present, only the value view is made visible and
        // paymentInformationStatic keeps its layout visibility. When it is absent, both the value
        // and its static caption are hidden.
        if (paymentSummary.getPaymentInformation() != null) {
            paymentInformationText.setVisibility(View.VISIBLE);
            paymentInformationText.setText(paymentSummary.getPaymentInformation());
        } else {
            paymentInformationText.setVisibility(View.GONE);
            paymentInformationStatic.setVisibility(View.GONE);
        }
    }

    private void setupBeneficiaryLabels() {
        beneficiaryAddressItem.setAddressLabels(addressLabels);
    }

    private void configureLayoutTransitions() {
        RelativeLayout layoutStatusBar = scrollViewContent;
        // With the CHANGE transitions disabled, siblings move to their new positions without
        // animating when details are toggled, and children that appear or disappear start
        // animating after 100 ms.
        layoutStatusBar.getLayoutTransition().disableTransitionType(LayoutTransition.CHANGE_APPEARING);
        layoutStatusBar.getLayoutTransition().disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        layoutStatusBar.getLayoutTransition().setStartDelay(LayoutTransition.APPEARING, 100L);
        layoutStatusBar.getLayoutTransition().setStartDelay(LayoutTransition.DISAPPEARING, 100L);
    }

    // --- 5. Validation Logic ---

    protected abstract String refreshSession();

    /**
     * When refreshSession returns a non-empty string, this shows the execution-date error snackbar
     * and passes the string to viewModel.refreshAmount. Null or empty skips both steps, since
     * TextUtils.isEmpty treats null as empty.
     */
    private void validateExecutionDate() {
        if (!TextUtils.isEmpty(refreshSession())) {
            showErrorSnackbar(getString(R.string.order_message_execution_date_error));
            viewModel.refreshAmount(refreshSession());
        }
    }

    // --- 6. Authorization/PIN/Order Submission ---
    private void setupAuthorization() {
        // The sheet is built once here and reused, so onApproveClick only has to show it; the
        // three subclass flags are passed in this order.
        authorizationSummary = AuthorizationActionsBottomSheet.newInstance(
                registerLogoutReceiver(),
                stopLogoutService(),
                startLogoutWatch()
        );

        authorizationSummary.setListener(new AuthorizationActionsBottomSheet.AuthorizationActionListener() {
            @Override
            public void onSign() {
                // Sign and sign-and-send both call submitOrder and differ only in the isSend flag
                // passed on to the PIN screen.
                submitOrder(false);
            }

            @Override
            public void onSave() {
                showLoading();
                // Save skips the challenge and PIN flow. It fetches the order stub for the session
                // repository and the clearCachedData string; success closes this screen and opens
                // the confirmation screen, and failure goes to the activity's onError.
                getDataComponent().subscribe(
                        orderRepository.fetchOrderStub(application.getSessionRepository(), clearCachedData()),
                        this::onOrderSaved,
                        CoreAbstractPaymentSummaryActivity.this::onError
                );
            }

            private void onOrderSaved(OrderStub saved) {
                hideLoading();
                // finish comes before startActivity, so going back from the confirmation screen
                // does not return to this summary.
                finish();
                startActivity(AuthorizationConfirmationActivity.createOrderIntentDefault(CoreAbstractPaymentSummaryActivity.this, "payment.saved", getString(R.string.bottom_sheet_save), 1));
            }

            @Override
            public void onSignAndSend() {
                submitOrder(true);
            }

            @Override
            public void onSend() {

            }
        });
    }

    /**
     * Handles submission of order for signing or sending.
     */
    public void submitOrder(boolean isSend) {
        showLoading();
        // The request holds a fresh challenge from userSession, the hashed device id and the
        // stored T1Token preference value.
        String challenge = userSession.generateChallenge();
        String deviceId = application.getHashedDeviceId();
        String t1token = application.getSecurePreferences().getString("T1Token", "");

        OrderChallengeRequest request = new OrderChallengeRequest(challenge, deviceId, t1token);

        // Each call attaches an observer to the LiveData returned for this request and hands
        // results to a controller built for this isSend value. Loading shown above is hidden in
        // that controller's showContent.
        viewModel.requestChallenge(request, clearCachedData()).observe(this, createPinCallback(isSend)::render);
    }

    /**
     * Subclass-supplied string passed to fetchOrderStub, requestChallenge and
     * AuthorizationPinActivity.createIntent.
     */
    protected abstract String clearCachedData();

    /**
     * This and the next two hooks are passed, in this order, to
     * AuthorizationActionsBottomSheet.newInstance.
     */
    protected abstract boolean registerLogoutReceiver();

    protected abstract boolean stopLogoutService();

    protected abstract boolean startLogoutWatch();

    // --- 7. Expand/Collapse and Button Logic ---

    @OnClick
    protected void fullDetails() {
        // Invoked by the view binding for taps on toggleDetailsContainer.
        if (!detailsExpanded){
            expandDetails();
        }else{
            collapseDetails();
        }
    }

    /**
     * Reverses expandDetails: it restores the more-details label and down arrow, hides the
     * separator and both containers, and removes the spacer.
     */
    protected void collapseDetails() {
        toggleDetailsText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        toggleDetailsText.setText(getString(R.string.authorization_more_details));
        toggleDetailsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.see_full_drop_second, 0);
        toggleDetailsSeparator.setVisibility(View.GONE);
        // Posted rather than called directly, so the scroll runs after the rest of this method has
        // made its visibility changes.
        new Handler().post(this::scrollToSummary);
        detailsExpanded = false;
        basicViewContainer.setVisibility(View.GONE);
        fullDetailsContainer.setVisibility(View.GONE);
        removeSpacer();
    }

    private void scrollToSummary() {
        scrollView.smoothScrollTo(0, summaryContentContainer.getTop());
    }

    protected void expandDetails() {
        toggleDetailsText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        toggleDetailsText.setText(getString(R.string.authorization_less_details));
        toggleDetailsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.see_full_up_second, 0);
        toggleDetailsSeparator.setVisibility(View.VISIBLE);
        // Posted for the same reason as in collapseDetails; it scrolls so the toggle row sits at
        // the top of the scroll view.
        new Handler().post(this::scrollToToggle);
        detailsExpanded = true;
        basicViewContainer.setVisibility(View.VISIBLE);
        fullDetailsContainer.setVisibility(View.VISIBLE);
        adjustFullDetailsSpacer();
    }

    private void scrollToToggle() {
        scrollView.smoothScrollTo(0, toggleDetailsContainer.getTop());
    }

    /**
     * Adds a spacer that fills the screen height left below the expanded content. The free space
     * is the screen height minus the status bar, toolbar, toggle row, button container and both
     * measured detail heights; for example 1920 − 48 − 112 − 96 − 160 − 600 − 500 = 404 px. A
     * result of zero or less removes any spacer instead.
     */
    private void adjustFullDetailsSpacer() {
        int screenHeight = getScreenHeight();
        int statusBarHeight = getStatusBarHeight(this);
        int toolbarHeight = toolbar.getHeight();
        int fullDetailsTogglerHeight = toggleDetailsContainer.getHeight();
        int buttonContainerHeight = buttonContainer.getHeight();
        int fullDetailsContainerHeight = screenHeight - statusBarHeight - toolbarHeight - fullDetailsTogglerHeight
                - buttonContainerHeight - basicViewHeight - fullDetailsHeight;
        if (fullDetailsContainerHeight > 0) {
            // A new spacer is created on each expand; when expand and collapse alternate, collapse
            // removes the previous one, so only one is attached at a time.
            spacerView = new LinearLayout(this);
            LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, fullDetailsContainerHeight);
            spacerView.setLayoutParams(spacerParams);
            fullDetailsContainer.addView(spacerView);
        } else {
            removeSpacer();
        }
    }

    private int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    private void removeSpacer() {
        // The reference is not cleared, so a later call asks the container to remove a view it no
        // longer holds, which ViewGroup.removeView ignores.
        if (spacerView != null) {
            fullDetailsContainer.removeView(spacerView);
        }
    }

    /**
     * Looks up the framework dimen status_bar_height. When no such resource is found, it falls
     * back to 24 dp scaled by the display density and rounded up; a density of 2.75 gives 66 px
     * and 1.5 gives 36 px.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId)
                : (int) Math.ceil(resources.getDisplayMetrics().density * 24);
    }

    @Override
    protected void onStart() {
        // Cleared on every start, which lets onApproveClick show the sheet again after
        // onSaveInstanceState blocked it.
        stateSaved = false;
        super.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }

    /**
     * Created in setupAuthorization and null before initViews reaches that step, which
     * onApproveClick checks.
     */
    private AuthorizationActionsBottomSheet authorizationSummary;

    @OnClick
    protected void onApproveClick() {
        if (ClickGuard.isBlocked() || stateSaved)
            return;
        // isAdded stops a repeated tap from showing the same fragment instance while it is already
        // attached.
        if (authorizationSummary == null || authorizationSummary.isAdded()) {
            return;
        }
        authorizationSummary.show(getSupportFragmentManager(), "SignSend");
    }

    /**
     * Builds a controller tied to this activity for one challenge request. On success it stores
     * the returned challenge in userSession and hides loading. It opens the PIN screen with the
     * clearCachedData string and the captured isSend only if userSession then returns a verified
     * challenge; otherwise it shows the unexpected-error snackbar and logs a warning.
     */
    private StateViewController<OrderChallengeResponse> createPinCallback(boolean isSend) {
        return new StateViewController<OrderChallengeResponse>(this) {
            @Override
            protected void showContent(OrderChallengeResponse response) {
                super.showContent(response);
                userSession.setChallenge(response.getChallenge());
                CoreAbstractPaymentSummaryActivity.this.hideLoading();

                if (userSession.getVerifiedChallenge() == null) {
                    CoreAbstractPaymentSummaryActivity.this.showErrorSnackbar(getString(R.string.error_unexpected));
                    timber.log.Timber.w("JSON invalid");
                } else {
                    CoreAbstractPaymentSummaryActivity.this.startActivity(AuthorizationPinActivity.createIntent(CoreAbstractPaymentSummaryActivity.this, clearCachedData(), isSend, null, true));
                }
            }
        };
    }

    /**
     * Empty hook that runs after the layout listeners are registered and before the execution-date
     * check and the observers; subclasses override it to add setup.
     */
    protected void onPostSetup() {
    }

    /**
     * Called second in initViews, right after the view model exists and before the back button,
     * subtitle and source-account header are set.
     */
    protected abstract void setupSubclassViews();

}

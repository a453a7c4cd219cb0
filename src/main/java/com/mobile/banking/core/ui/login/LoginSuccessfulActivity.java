/*
 * Greeting screen shown after a successful login; it loads startup data and then opens home. It
 * greets the user by name from the held login response and starts a one-second minimum display
 * delay. It then either loads service status directly or, for a watch login, loads balances and
 * company settings first. The startup result decides between home and a welcome context message,
 * and either one opens only after the delay has passed, through runWhenReady. Authentication
 * failures and timeouts go to the pre-login error screen; other errors first query the session
 * status and then pass the original code to handleServerError.
 */
package com.mobile.banking.core.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.balance.CurrencyBalances;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.data.model.servicesModel.e.c.CompanyPlaceholder;
import com.mobile.banking.core.data.model.servicesModel.e.c.CompanyRequest;
import com.mobile.banking.core.data.model.servicesModel.details.features.FeatureStatus;
import com.mobile.banking.core.data.model.servicesModel.session.placeholder.SessionPlaceholder;
import com.mobile.banking.core.data.model.servicesModel.session.response.ResponseHolder;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.ServicesRepository;
import com.mobile.banking.core.data.repository.SettingsRepository;
import com.mobile.banking.core.data.subscription.SubscriptionHelper;
import com.mobile.banking.core.ui.contextMessage.ContextMessageActivity;
import com.mobile.banking.core.ui.contextMessage.ContextMessageViewModel;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.core.ui.tutorial.TutorialActivity_;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.base.CrashlyticsLogger;
import com.mobile.banking.core.util.safetynet.SafetyNetService;
import com.mobile.banking.core.util.views.StateViewController;
import com.mobile.banking.core.util.wear.WearDataSender;

import java.net.SocketTimeoutException;
import java.util.Locale;

import javax.inject.Inject;

public class LoginSuccessfulActivity extends ButterKnifeBaseActivity {

    /**
     * Set one second after initViews; navigation waits until it is true.
     */
    private boolean delayElapsed = false;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    /**
     * Home tab to open; it comes from the intent and is forced to 1 for a watch login.
     */
    private Integer homeTab = 0;
    private boolean fromVerification;
    private boolean loginWithWatch;

    @Inject
    ServicesRepository servicesRepository;

    @Inject
    ProfileStore profileStore;

    @Inject
    ResponseHolder responseHolder;

    @Inject
    ServiceRequestRepository serviceRequestRepository;

    @Inject
    BalanceStore balanceStore;

    @Inject
    SettingsRepository settingsRepository;

    @Inject
    WearDataSender wearDataSender;


    public static Intent createIntent(Context context, Integer page, boolean fromVerification, boolean loginWithWatch) {
        Intent intent = new Intent(context, LoginSuccessfulActivity.class);
        intent.putExtra("homeTabAfterLogin", page);
        intent.putExtra("IS_FROM_VERIFICATION", fromVerification);
        intent.putExtra("loginWithWatch", loginWithWatch);
        return intent;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.success_activity;
    }


    /**
     * Back press does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void initViews() {
        // Extras are read first because the branch below depends on loginWithWatch.
        readExtras();
        scheduleDelay();
        setTranslucentStatusBar();
        // The login response is read once for the first name and then cleared from the holder.
        titleTextView.setText(String.format(getString(R.string.login_successful_hello), responseHolder.getResponse().getFirstName()));
        responseHolder.clearResponse();
        if (loginWithWatch) {
            homeTab = 1;
            loadBalances();
        } else {
            loadServiceStatus();
        }
    }

    private void readExtras() {
        fromVerification = getIntent().getBooleanExtra("IS_FROM_VERIFICATION", false);
        homeTab = getIntent().getIntExtra("homeTabAfterLogin", 0);
        loginWithWatch = getIntent().getBooleanExtra("loginWithWatch", false);
    }

    private void scheduleDelay() {
        // Posted on a Handler bound to the current thread's looper; once 1000 ms have passed,
        // navigation may run at once.
        new Handler().postDelayed(() -> markDelayElapsed(), 1000);
    }

    private void markDelayElapsed() {
        delayElapsed = true;
    }

    private void loadBalances() {
        // First step of the watch chain: the balances supply the company id used for the settings
        // request.
        getDataComponent().subscribe(serviceRequestRepository.fetchDetails(balanceStore, application.getSessionRepository()), (SubscriptionHelper.SuccessListener<CurrencyBalances>) response -> {
            onBalancesLoaded(response);
        });
    }

    private void onBalancesLoaded(CurrencyBalances response) {
        loadCompanySettings(response.getBalance().getCompanyId());
    }

    private void loadCompanySettings(String id) {
        CompanyRequest companyRequest = new CompanyRequest();
        companyRequest.setCompanyId(id);

        // The settings response itself is not used; success moves on to service status, and
        // failure goes to handleLoadError.
        dataComponent.subscribe(settingsRepository.fetchSettings(getBaseApplication().getSessionRepository(), companyRequest), response -> {
            onCompanySettingsLoaded(response);
        }, this::handleLoadError);
    }

    private void onCompanySettingsLoaded(CompanyPlaceholder response) {
        loadServiceStatus();
    }

    @SuppressLint("CheckResult")
    private void loadServiceStatus() {
        // Requests the startup status in the device's current language code, for example en.
        getDataComponent().subscribe(servicesRepository.getServiceStatus(profileStore, application.getSessionRepository(), Locale.getDefault().getLanguage()), response -> {
            handleStartupData(response);
        }, (error) -> {
            handleLoadError(error);
        });
    }

    private void handleStartupData(StartupData response) {
        // Incomplete profile data is logged with a bit string of the missing fields and then
        // treated like a 503 with no message.
        if (profileStore.hasMissingFields()) {
            CrashlyticsLogger.logError(new ProfileStore.ProfileStateException("LoginSuccessful - initResponse set to null, fields status: " + ValueFormatter.booleansToBits(profileStore.missingFields())));
            handleHttpError(503, null);
            return;
        }

        // The Boolean is null-checked before unboxing; null or false goes straight to home.
        if (response.getWelcomeMessage() != null && response.getWelcomeMessage()) {
            showContextMessage();
        } else {
            runWhenReady(() -> openHome());
        }
    }

    /**
     * If the delay has not passed, the action is posted a full 1000 ms later, not for the time
     * that remains: data that arrives at 300 ms opens home at about 1300 ms.
     */
    private void runWhenReady(Runnable runnable) {
        if(delayElapsed) {
            runnable.run();
        } else {
            new Handler().postDelayed(runnable, 1000);
        }
    }

    private void handleLoadError(HttpException e) {
        // && binds tighter than ||, so this reads as 401, or 403, or a cause that is a
        // SocketTimeoutException.
        if (e.getCode() == 401 || e.getCode() == 403 || e.getCause() != null && e.getCause() instanceof SocketTimeoutException) {
            navigateToPreLoginError(PreLoginErrorActivity.ErrorType.GENERAL_ERROR, e.getCode());
        } else {
            handleHttpError(e.getCode(), e.getErrorMessage());
        }
    }


    /**
     * Shows loading and stops SafetyNetService, then checks the session status. Success and
     * failure both call handleServerError with the original code and message, so the session
     * result only delays that call.
     */
    public void handleHttpError(int code, String errorMessage) {
        showLoading();
        stopService(new Intent(this, SafetyNetService.class));
        getDataComponent().subscribe(networkHelper.getStatus(application.getSessionRepository()), response -> {
            handleSessionResult(code, errorMessage, response);
        }, throwable -> {
            handleSessionError(code, errorMessage, throwable);
        });
    }

    private void handleSessionResult(int code, String errorMessage, SessionPlaceholder response) {
        handleServerError(code, errorMessage);
    }

    private void handleSessionError(int code, String errorMessage, HttpException e) {
        handleServerError(code, errorMessage);
    }

    private void showContextMessage() {
        // Observation is set up before triggerStatus starts the status request.
        ContextMessageViewModel model = ViewModelProviders.of(this, viewModelFactory).get(ContextMessageViewModel.class);
        model.getStatusLiveData().observe(this, createContextMessageObserver()::render);
        model.triggerStatus();
    }

    private StateViewController<FeatureStatus> createContextMessageObserver() {
        return new StateViewController<FeatureStatus>(this) {
            @Override
            @SuppressLint("CheckResult")
            protected void showContent(FeatureStatus details) {
                super.showContent(details);

                // Waits for the display delay, as the plain home path does.
                runWhenReady(() -> {openContextMessage(details);});
            }

            private void openContextMessage(FeatureStatus details) {
                // Home is started first so that the context message opens on top of it; null texts
                // are passed as empty strings.
                openHome();
                startActivity(ContextMessageActivity.createIntent(getApplicationContext(),
                        details.getDisabledFeaturesText() != null ? details.getDisabledFeaturesText() : "",
                        details.getMoreInfoText() != null ? details.getMoreInfoText() : "") );
            }

            @Override
            protected void showErrorOrFallback(Throwable throwable) {
                // HTTP errors take the same route as the other load failures; any other error uses
                // the controller's default handling.
                if (throwable instanceof HttpException) {
                    handleLoadError((HttpException) throwable);
                } else {
                    super.showErrorOrFallback(throwable);
                }
            }
        };
    }

    private void openHome() {
        // A watch login uses the watch intent and ignores homeTab.
        startActivity(loginWithWatch ? HomeActivity.intentForWatchLogin(this) : HomeActivity.intentForPage(this, homeTab));
        // After verification, the language is sent to the watch and the tutorial opens above home.
        if (fromVerification) {
            wearDataSender.sendLanguage(getBaseApplication());
            startActivity(new Intent(this, TutorialActivity_.class));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}

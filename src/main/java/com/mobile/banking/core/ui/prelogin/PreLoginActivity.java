/*
 * Hosts the screen shown before login: a drawer of public links, a language toggle, and a
 * container that holds the login fragment when the device is paired or the activation fragment
 * when it is not. On creation and on every new intent, it reads the tab to open after login and
 * handles any error extras. When the device is paired and no challenge is held, it then fetches a
 * challenge: the T1Token is read from secure preferences, a ChallengeRequest goes through
 * fetchStatus, the reply is stored in tokenManager, and a BooleanEvent is posted unless the
 * integrity check diverts to the security-violation screen. The language toggle sends a
 * ReportRequest, reloads service details, switches the locale and recreates the activity. The
 * public crashConfig ends the flow by launching LoginSuccessfulActivity.
 */
package com.mobile.banking.core.ui.prelogin;

import io.reactivex.Single;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.auth.challenge.ChallengeRequest;
import com.mobile.banking.core.data.model.servicesModel.auth.challenge.ChallengeResponse;
import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsCache;
import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsResponse;
import com.mobile.banking.core.data.model.servicesModel.e.a.ReportRequest;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.repository.PaymentRepository;
import com.mobile.banking.core.data.repository.ServicesRepository;
import com.mobile.banking.core.data.session.SessionCleanup;
import com.mobile.banking.core.config.ActivitiesConfiguration;
import com.mobile.banking.core.config.AppSettings;
import com.mobile.banking.core.ui.accounts.chooseAccounts.integrity.DeviceIntegrityChecker;
import com.mobile.banking.core.ui.activation.devicecheck.ActivationFragment;
import com.mobile.banking.core.ui.contacts.ContactActivity_;
import com.mobile.banking.core.ui.exchangeRates.ExchangeRatesActivity_;
import com.mobile.banking.core.ui.login.LoginFragment;
import com.mobile.banking.core.ui.login.LoginSuccessfulActivity;
import com.mobile.banking.core.ui.settings.LocaleHelper;
import com.mobile.banking.core.ui.settings.SettingsActivity;
import com.mobile.banking.core.ui.tutorial.TutorialActivity_;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.base.ChallengeManager;
import com.mobile.banking.core.util.base.KotlinBaseFragment;
import com.mobile.banking.core.util.bus.EventBus;
import com.mobile.banking.core.util.bus.event.BooleanEvent;
import com.mobile.banking.core.util.secured.device.DeviceInfoEncoder;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.core.util.views.SafeClickListener;
import com.mobile.banking.core.util.wear.WearDataSender;

import javax.inject.Inject;

import static com.mobile.banking.core.util.ext.ToolbarSetup.setupToolbar;

import okhttp3.ResponseBody;

public class PreLoginActivity extends ButterKnifeBaseActivity {

    /**
     * Tab index that is handed to LoginFragment and LoginSuccessfulActivity. It is 0 when the
     * intent carries no value.
     */
    private int homeTabAfterLogin;
    /**
     * Set just before startLogin and cleared when the challenge reply or error arrives, so
     * clearCachedData cannot start a second request while one is pending.
     */
    private boolean isLoginInProgress;
    /**
     * Set just before recreate() so that onSaveInstanceState writes BLOCK_RESTART_KEY for that one
     * save only.
     */
    private boolean blockRestart = false;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, PreLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent createIntentForTab(Context context, int tabToOpen) {
        Intent intent = new Intent(context, PreLoginActivity.class);
        intent.putExtra("homeTabAfterLogin", tabToOpen);
        return intent;
    }

    /**
     * Builds on createIntent and adds the extras that startLogoutWatch reads. CLEAR_TASK with
     * NEW_TASK makes this activity the root of a fresh task, which also lets the intent start from
     * a non-activity context.
     */
    public static Intent createErrorIntent(final Context context, final int code, final String errorMessage, final boolean showSnackbar) {
        final Intent intent = createIntent(context);
        intent.putExtra("ERROR_CODE_KEY", code);
        intent.putExtra("ERROR_TEXT_CODE_KEY", errorMessage);
        intent.putExtra("ERROR_CAN_SHOW_SNACKBAR", showSnackbar);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Inject
    ChallengeManager tokenManager;
    @Inject
    ServicesRepository userRepository;
    @Inject
    ProfileStore loginService;
    @Inject
    ContactsCache languageService;
    @Inject
    WearDataSender wearManager;
    @Inject
    DeviceInfoEncoder secureStorage;
    @Inject
    SessionCleanup sessionManager;
    @Inject
    DeviceIntegrityChecker accountsChooser;
    @Inject
    PaymentRepository settingsRepository;
    @Inject
    ActivitiesConfiguration appConfig3;
    @Inject
    AppSettings analyticsTracker;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawerIcon)
    ImageView drawerIcon;
    @BindView(R.id.languageTextView)
    TextView language;
    @BindView(R.id.activityView)
    LinearLayout activityView;
    @BindView(R.id.contactNonLogged)
    TextView contactNonLogged;
    @BindView(R.id.atmAndBranches)
    MaterialRippleLayout atmAndBranches;
    @BindView(R.id.centerText)
    TextView centerText;

    private boolean isLanguageChanging = false;

    /**
     * True while a drawer link has opened another screen, so that onStop closes the drawer. It is
     * reset in onResume.
     */
    private boolean returningFromSettings;

    /******************************** LIFECYCLE METHODS *********************************/

    @Override
    protected void initViews() {
        // The order matters. refreshSession reads the tab before showLoginFragment uses it.
        // startLogoutWatch runs before clearCachedData, so that when a 401 or 403 has already
        // started login, isLoginInProgress is true and clearCachedData does not start a second
        // request.
        onSingleTypeAvailable();
        refreshSession();
        setupListeners();
        stopLogoutService();
        startLogoutWatch();
        clearCachedData();
        showLoginFragment();
    }

    /**
     * Re-run after a language reload so that link visibility follows the refreshed contacts and
     * config.
     */
    private void onSingleTypeAvailable() {
        final ContactsResponse contacts = languageService.getContactsResponse();
        // A null response or an empty contacts list hides the contacts link. This method never
        // makes the link visible again.
        if (contacts == null ||
                !ValueUtils.isNotEmpty(languageService.getContactsResponse()
                        .getContacts())) {
            contactNonLogged.setVisibility(View.GONE);
        }
        if(appConfig3.getConfig().isAtmEnabled()){
            atmAndBranches.setVisibility(View.VISIBLE);
        }
        else{
            atmAndBranches.setVisibility(View.GONE);
        }
    }

    private void refreshSession() {
        homeTabAfterLogin = getIntent().getIntExtra("homeTabAfterLogin", 0);
    }

    /**
     * A challenge is requested only when none is pending, the device is paired and tokenManager
     * holds no challenge.
     */
    private void clearCachedData() {
        if (!isLoginInProgress) {
            if (securityManager.isPaired()) {
                if (tokenManager.isChallengeEmpty()) {
                    isLoginInProgress = true;
                    startLogin(false);
                }
            }
        }
    }

    /**
     * The device id and a locally generated challenge are taken on the calling side. The token is
     * read inside a callable, then passed to requestChallenge. The loading indicator shown here is
     * hidden in handleChallengeResponse, or by the error handling in onChallengeError.
     * prepareForMpinActivity is passed through unchanged to the posted BooleanEvent.
     */
    public void startLogin(final boolean prepareForMpinActivity) {
        final String deviceId = application.getHashedDeviceId();
        final String challenge = tokenManager.generateChallenge();
        showLoading();
        getDataComponent().subscribe(Single.fromCallable(this::readToken),
                t1token -> requestChallenge(challenge, deviceId, prepareForMpinActivity, t1token),
                this::onChallengeError);
    }

    /**
     * Blocks until secure preferences are ready, and returns an empty string when no token is
     * stored.
     */
    private String readToken() throws Exception {
        return application.waitForSecurePreferences()
                .getString("T1Token", "");
    }

    private void requestChallenge(final String challenge, final String deviceId,
                                  final boolean prepareForMpinActivity, String t1token) {
        ChallengeRequest request = new ChallengeRequest(challenge, deviceId, t1token);
        getDataComponent().subscribe(
                settingsRepository.fetchStatus(application.getSessionRepository(), request),
                response -> handleChallengeResponse(prepareForMpinActivity, response),
                this::onChallengeError);
    }

    /**
     * The server's challenge is stored before the integrity check. On a compromised device, the
     * screen navigates away and the loading indicator is left to the next screen.
     */
    private void handleChallengeResponse(
            final boolean prepareForMpinActivity,
            final ChallengeResponse challengeResponse) {
        tokenManager.setChallenge(challengeResponse.getChallenge());
        if (!registerLogoutReceiver()) {
            hideLoading();
            EventBus.getInstance().post(new BooleanEvent(prepareForMpinActivity));
        }
        isLoginInProgress = false;
    }

    /**
     * Returns true when it has already navigated to the security-violation screen, so the caller
     * skips the login event.
     */
    private boolean registerLogoutReceiver() {
        if (accountsChooser.isCompromised()) {
            navigateToSecurityViolation();
            return true;
        }
        return false;
    }

    private void onChallengeError(final HttpException error) {
        onError(error);
        isLoginInProgress = false;
    }

    private void stopLogoutService() {
        setupDrawer(drawerLayout, activityView);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs first, so startLogoutWatch reads the error extras and showLoginFragment
        // reads loginWithWatch from the new intent.
        setIntent(intent);
        homeTabAfterLogin = intent.getIntExtra("homeTabAfterLogin", 0);
        // Clearing the challenge and the progress flag lets clearCachedData request a fresh
        // challenge for the new intent.
        tokenManager.clearChallenge();
        isLoginInProgress = false;
        startLogoutWatch();
        clearCachedData();
        showLoginFragment();
    }

    @Override protected int getLayoutResId() {
        return R.layout.drawer_layout;
    }

    @Override
    public void onStop() {
        // Closes the drawer only when leaving for a drawer destination, so it is closed when the
        // user comes back.
        if (returningFromSettings) {
            drawerLayout.closeDrawers();
        }
        super.onStop();
    }

    /**
     * Takes error details from the intent. When the snackbar flag is set, a snackbar shows the
     * message mapped from the code; otherwise handleServerError gets the code and the text.
     * Without both the code and text extras, handleServerError is called with code 1 and no text.
     */
    private void startLogoutWatch() {
        if (getIntent().hasExtra("ERROR_CODE_KEY") && getIntent().hasExtra("ERROR_TEXT_CODE_KEY")) {
            final int errorCode = getIntent().getIntExtra("ERROR_CODE_KEY", 0);
            final String errorName = getIntent().getStringExtra("ERROR_TEXT_CODE_KEY");
            if (getIntent().getBooleanExtra("ERROR_CAN_SHOW_SNACKBAR", false)) {
                showErrorSnackbar(getErrorMessage(errorCode));
            } else {
                handleServerError(errorCode, errorName);
            }
            // Example: an error intent with code 401 on a paired device sets isLoginInProgress and
            // starts a new challenge right away.
            if (securityManager.isPaired() && (errorCode == 401 || errorCode == 403)) {
                isLoginInProgress = true;
                startLogin(false);
            }
            // The extras are removed so that later passes over this intent do not show the same
            // error again.
            clearExtras();
        } else {
            handleServerError(1, null);
        }
    }

    private void clearExtras() {
        getIntent().removeExtra("ERROR_CODE_KEY");
        getIntent().removeExtra("ERROR_TEXT_CODE_KEY");
        getIntent().removeExtra("ERROR_CAN_SHOW_SNACKBAR");
    }

    private void setupListeners() {
        setupToolbar(this, toolbar);
        drawerIcon.setOnClickListener(this::onDrawerIconClick);
        language.setOnClickListener((SafeClickListener) () -> onLanguageClick());
    }

    private void onDrawerIconClick(final View view) {
        drawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Ignores taps while a change is running. The flag is cleared on error or in handleLoginError.
     */
    private void onLanguageClick() {
        if (!isLanguageChanging) {
            isLanguageChanging = true;
            refreshLanguageAndLoad();
        }
    }

    private void refreshLanguageAndLoad() {
        showLoading();
        // Chain: build the request, then load service details, then apply the language in
        // onLanguagesLoaded.
        getDataComponent().subscribe(buildLanguageRequest(), this::loadLanguages, this::onLanguageError);
    }

    private void loadLanguages(final ReportRequest request) {
        getDataComponent().subscribe(
                userRepository.getServiceDetails(languageService, application.getSessionRepository(), true, request),
                this::onLanguagesLoaded,
                this::onLanguageError);
    }

    /**
     * The response itself is not read. The language is applied first, then every extra is removed,
     * so the recreated activity does not replay errors or the watch-login flag.
     */
    private void onLanguagesLoaded(final ContactsResponse contactsResponse) {
        applyStoredLanguage();
        removeAllExtras();
        onSingleTypeAvailable();
        hideLoading();
    }

    private void onLanguageError(HttpException error) {
        onError(error);
        isLanguageChanging = false;
    }

    private Single<ReportRequest> buildLanguageRequest() {
        // The language is the lowercased label text, and the device id goes in the deviceId
        // field.
        final ReportRequest request = ReportRequest.builder()
                .setLang(language.getText().toString().toLowerCase())
                .setDeviceId(application.getHashedDeviceId())
                .build();
        // When the app is not active, attachToken adds the report and the token. When it is
        // active, the request is sent exactly as built.
        if (!getBaseApplication().isActive()) {
            // firstOrError takes the first encoded payload, and signals an error if the source
            // completes without emitting one.
            return secureStorage.buildEncodedPayload()
                    .map(report -> attachToken(request, report))
                    .firstOrError();
        }
        return Single.just(request);
    }

    /**
     * The T1Token is null when the device is not paired, or when no token is stored.
     */
    private ReportRequest attachToken(final ReportRequest request, final String report) throws Exception {
        request.setReport(report);
        request.setT1token(securityManager.isPaired()
                ? getBaseApplication().waitForSecurePreferences().getString("T1Token", null)
                : null);
        return request;
    }

    private void removeAllExtras() {
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                getIntent().removeExtra(key);
            }
        }
    }

    private void applyStoredLanguage() {
        // The toggle switches to whichever language is not selected now. This matches the label
        // set in updateLanguageLabel, so a tap picks the language the label shows.
        final String language = LocaleHelper.isMainLanguageSelected()
                ? LocaleHelper.getSecondLanguageTag()
                : LocaleHelper.getMainLanguageTag();
        handleLoginError(language);
    }

    private void handleLoginError(final String language) {
        // The challenge is cleared so that the recreated activity requests a fresh one under the
        // new language.
        LocaleHelper.wrapContextWithTag(getBaseContext(), language);
        wearManager.sendLanguage(getBaseApplication());
        tokenManager.clearChallenge();
        blockRestart = true;
        isLanguageChanging = false;
        recreate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the key only for the save that recreate() triggers, then resets the flag.
        if (blockRestart) {
            outState.putBoolean("BLOCK_RESTART_KEY", true);
            blockRestart = false;
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is closed does it clear the token
        // and leave.
        if (drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawers();
        else {
            sessionManager.clearToken();
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        returningFromSettings = false;
        updateLanguageLabel();
    }

    private void updateLanguageLabel() {
        // The label names the language that is not currently selected.
        final String languageName = LocaleHelper.isMainLanguageSelected()
                ? LocaleHelper.getSecondLanguageName()
                : LocaleHelper.getMainLanguageName();
        language.setText(languageName);
    }

    private void showLoginFragment() {
        KotlinBaseFragment fragment;
        if (securityManager.isPaired()) {
            boolean watchLogin = getIntent().getBooleanExtra("loginWithWatch", false);
            fragment = LoginFragment.create(homeTabAfterLogin, watchLogin);
        } else {
            fragment = new ActivationFragment();
        }
        // commitAllowingStateLoss does not throw if the state has already been saved, which can
        // happen when this runs from onNewIntent.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commitAllowingStateLoss();
    }

    @OnClick
    void openSettingsActivity() {
        if (ClickGuard.isBlocked()) {
            return;
        }
        returningFromSettings = true;
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @OnClick
    public void atmAndBranchesClick() {
        if (ClickGuard.isBlocked()) {
            return;
        }
        returningFromSettings = true;
        // The target activity class comes from the config, the same config that decides whether
        // this link is shown.
        startActivity(new Intent(this, (Class<?>) appConfig3.getConfig().getAtmActivity()));
    }

    @OnClick
    public void paClick() {
        if (ClickGuard.isBlocked()) {
            return;
        }
    }

    @OnClick
    void openTutorial() {
        if (ClickGuard.isBlocked()) {
            return;
        }
        returningFromSettings = true;
        startActivity(new Intent(this, TutorialActivity_.class));
    }

    @OnClick
    public void currenciesClick() {
        if (ClickGuard.isBlocked()) {
            return;
        }
        returningFromSettings = true;
        startActivity(new Intent(this, ExchangeRatesActivity_.class));
    }

    @OnClick
    void openContactActivity() {
        if (ClickGuard.isBlocked()) {
            return;
        }
        returningFromSettings = true;
        startActivity(new Intent(this, ContactActivity_.class));
    }

    /**
     * Fetches a document for the given page. On success it completes through crashConfig; on
     * failure it hides the loading indicator and reports the error.
     */
    public void requestLogout(String page) {
        getDataComponent().subscribe(settingsRepository.fetchDocument(this, application.getSessionRepository(), page),
                this::onLogoutSuccess, this::onLogoutError);
    }

    private void onLogoutSuccess(final ResponseBody response) {
        crashConfig();
    }

    private void onLogoutError(HttpException error) {
        hideLoading();
        onError(error);
    }

    /**
     * Ends the pre-login flow: hides the loading indicator, resets the progress flag and
     * challenge, opens LoginSuccessfulActivity with the tab and watch flag, and enables
     * sessionState.
     */
    public void crashConfig() {
        hideLoading();
        Intent intent = addOverlayView();
        isLoginInProgress = false;
        tokenManager.clearChallenge();
        startActivity(intent);
        sessionState.setEnabled(true);
    }

    Intent addOverlayView() {
        boolean watchLogin = getIntent().getBooleanExtra("loginWithWatch", false);
        Intent intent = LoginSuccessfulActivity.createIntent(this, homeTabAfterLogin, false, watchLogin);
        // NO_HISTORY keeps LoginSuccessfulActivity out of the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        return intent;
    }

}

/*
 * Base activity for the app's screens that turns failed requests into either an error banner or a
 * jump to a pre-login, blocked-device, outdated-version or security screen. Which of these happens
 * depends on the flag in sessionState: when it is enabled, most errors stay on screen as a red
 * snackbar; when disabled, they replace the screen. The same flag gates an inactivity logout:
 * onStart registers a receiver and restarts the LogoutService timer, key presses restart it, and a
 * logout broadcast refreshes the status before leaving for pre-login. Subclasses must call
 * setErrorData before setupViews so aggregated errors reach onError.
 */
package com.mobile.banking.core.util.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.androidadvance.topsnackbar.TSnackbar;
import com.talronor.security.ecsl.SecurityClient;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.mobile.banking.core.R;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.errors.ErrorCodes;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.session.placeholder.SessionPlaceholder;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.data.subscription.SubscriptionHelper;
import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.ui.login.DeviceBlockedActivity;
import com.mobile.banking.core.ui.login.LogoutService;
import com.mobile.banking.core.ui.login.PreLoginErrorActivity;
import com.mobile.banking.core.ui.login.SecurityViolationActivity;
import com.mobile.banking.core.ui.prelogin.OutdatedVersionActivity;
import com.mobile.banking.core.ui.prelogin.PreLoginActivity;
import com.mobile.banking.core.ui.prelogin.SplashScreenActivity;
import com.mobile.banking.core.ui.settings.LocaleHelper;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.safetynet.SafetyNetService;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.core.util.views.ProgressDialog;
import com.mobile.banking.core.util.views.TouchSessionView;
import com.mobile.banking.core.util.views.UiUtils;

import dagger.android.support.DaggerAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import javax.inject.Inject;

public abstract class BaseActivity extends DaggerAppCompatActivity implements SubscriptionHelper.ErrorListener {

    @Inject
    public BaseApplication application;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    private BroadcastReceiver logoutReceiver;

    private TSnackbar snackbar;

    private AlertDialog alertDialog;

    @Inject
    public FlagStore sessionState;

    private ProgressDialog loadingDialog;

    @Inject
    protected SecurityClient securityManager;

    @Inject
    protected StatusRepository networkHelper;

    @Inject
    public SessionStorage deviceRegistry;

    @Inject
    protected ServiceRequestRepository authHelper;

    @Inject
    protected BalanceStore serviceModel;

    @Inject
    public AppConfig appConfig;

    /**
     * Set by subclasses through setErrorData; read only once, in setupViews, so a later assignment
     * is never observed.
     */
    private ErrorAggregatingViewModel errorData;


    private androidx.appcompat.app.AlertDialog logoutDialog;

    /**
     * Holds every subscription this activity starts and is disposed in onDestroy; created with
     * this activity, which implements the listener's onError.
     */
    protected final SubscriptionHelper.SubscriptionBag dataComponent = SubscriptionHelper.create(this);

    @Inject
    SessionCookieManager sessionRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A state bundle carries the recreated marker only if onSaveInstanceState wrote it, that
        // is, when BLOCK_RESTART_KEY was not set.
        if (wasRecreated(savedInstanceState)) {
            installCrashHandler();
        }
        // Dagger injection happens in the superclass onCreate, so sessionState is usable only from
        // here on, which is why registerLogoutReceiver comes after this call.
        super.onCreate(savedInstanceState);

        registerLogoutReceiver();

        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    private boolean wasRecreated(Bundle savedInstanceState) {
        return savedInstanceState != null && savedInstanceState.getBoolean("IS_ACTIVITY_RECREATED_KEY", false);
    }

    private void installCrashHandler() {
        // On a crash the library restarts the app at SplashScreenActivity, passing the class name
        // of this activity as an extra.
        CustomActivityOnCrash.restartApplicationWithIntent(this, new Intent(this, SplashScreenActivity.class)
                .putExtra("RECREATED_ACTIVITY_NAME_KEY", this.getClass().getName()), crashConfig());
    }

    private CaocConfig crashConfig() {
        return CaocConfig.Builder.create().get();
    }

    protected abstract void initViews();

    /**
     * Order matters: initViews comes first so subclass views exist before errors are observed and
     * before the overlay is added on top of the decor view.
     */
    protected void setupViews() {
        initViews();

        observeErrorData(errorData);

        addOverlayView();
        onSingleTypeAvailable();
    }

    private void observeErrorData(ErrorAggregatingViewModel errorViewModel) {
        if (errorViewModel != null) {
            errorViewModel.observeErrors().observe(this, this::onTypesLoaded);
        }
    }

    /**
     * Each throwable in the list goes through onError in order, so several errors can each show a
     * snackbar or start a navigation; a null list is ignored.
     */
    private void onTypesLoaded(ArrayList<Throwable> services) {

        if (services == null) return;

        for (Throwable e : services) {
            onError(e);
        }

    }

    private void addOverlayView() {
        ViewGroup contentView = (ViewGroup) getWindow().getDecorView().getRootView();
        // The overlay is added to the decor view's root, above the content, and receives the
        // session flag store.
        contentView.addView(new TouchSessionView(this, sessionState));
    }

    private void onSingleTypeAvailable() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }


    public void showLogoutDialog() {
        // Guard against stacking a second logout dialog while one is visible.
        if (logoutDialog != null && logoutDialog.isShowing()) {
            return;
        }

        logoutDialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(getString(R.string.after_login_home_logout))
                .setMessage(getString(R.string.navigation_hamburger_logout_menu_message))
                .setPositiveButton(getString(R.string.all_ok).toUpperCase(), this::onLogoutConfirmed)
                .setNegativeButton(R.string.all_cancel, null)
                .setIcon(R.drawable.ic_account_circle_white_24px).show();
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        // Kind 1 with no argument is what PreLoginActivity receives after a user-confirmed logout.
        logout(1, null);
    }

    /**
     * Shows loading, stops SafetyNetService, then asks for the session status; success and failure
     * both end in navigateToPreLogin with the same kind and arg and restart not blocked, so the
     * status result itself is not used.
     */
    public void logout(int kind, String arg) {

        showLoading();
        stopService(new Intent(this, SafetyNetService.class));

        getDataComponent().subscribe(networkHelper.getStatus(application.getSessionRepository()),
                result -> navigateToPreLogin(kind, arg, result),
                error -> navigateToPreLogin(kind, arg, error));

    }

    private void navigateToPreLogin(int kind, String arg, SessionPlaceholder result) {
        navigateToPreLogin(kind, arg, false);
    }

    private void navigateToPreLogin(int kind, String arg, HttpException error) {
        navigateToPreLogin(kind, arg, false);
    }

    /**
     * Used only by the logout receiver; like logout, both outcomes lead to pre-login, here with
     * kind 10 and no argument.
     */
    private void refreshSession() {

        showLoading();

        dataComponent.subscribe(networkHelper.getStatus(getBaseApplication().getSessionRepository()),
                result -> onRefreshSuccess(result),
                error -> onRefreshError(error));
    }

    private void onRefreshSuccess(SessionPlaceholder result) {
        navigateToPreLogin(10, null, false);
    }

    private void onRefreshError(HttpException error) {
        navigateToPreLogin(10, null, false);
    }

    /**
     * Fixed order: dismiss loading, cancel the logout timer, clear the session, open the pre-login
     * screen, then finish so this screen is not left behind it.
     */
    public void navigateToPreLogin(int kind, String arg, boolean blockRestart) {
        hideLoading();
        stopLogoutService();
        resetSession();
        startActivity(PreLoginActivity.createErrorIntent(this, kind, arg, blockRestart));
        finish();
    }

    public void navigateToPreLoginError(PreLoginErrorActivity.ErrorType errorType, int code) {
        hideLoading();
        stopLogoutService();
        resetSession();
        startActivity(PreLoginErrorActivity.createIntent(this, errorType, code));
        finish();
    }

    /**
     * Turns the session flag off, so later errors take the pre-login branches of onError and
     * onStart no longer starts the logout watch.
     */
    public void resetSession() {
        sessionState.setEnabled(false);
        clearCachedData();
    }

    private void clearCachedData() {
        application.initDataSource();
        // Data source reinitialised and cookies cleared, except what clearCookiesExceptLang keeps.
        sessionRepository.clearCookiesExceptLang();
    }

    @Override
    public void onError(Throwable t) {
        hideLoading();

        // Every throwable reaching here must be an HttpException; kind 1 is handled by status
        // code, any other kind first checks connectivity.
        HttpException exception = ((HttpException) t);

        if (exception != null) {
            if (exception.getKind() != 1)
                checkInternetConnection(exception);
            else {
                // With the flag enabled, HTTP codes go to handleHttpError; otherwise to
                // handleServerError, which leaves the screen for most codes.
                if (sessionState.isEnabled())
                    handleHttpError(exception.getCode(), exception.getErrorMessage());
                else
                    handleServerError(exception.getCode(), exception.getErrorMessage());
            }
        }

    }

    @SuppressLint("CheckResult")
    public void checkInternetConnection(HttpException exception) {
        // The connectivity probe runs on the io scheduler and reports on the main thread; its
        // disposable sits in dataComponent so it is dropped in onDestroy.
        dataComponent.add(ReactiveNetwork.checkInternetConnectivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isConnectedToInternet ->{
                    onConnectivityChecked(exception, isConnectedToInternet);
                }));
    }

    private void onConnectivityChecked(HttpException exception, Boolean isConnected) throws Exception {
        handleConnectionError(exception, isConnected);
    }

    /**
     * Decision by cause: a timeout always opens the general error screen with the response code. A
     * refused connection or unknown host shows a snackbar when the flag is enabled, else a
     * connection-problems screen if the internet is reachable or a no-internet screen if not. Any
     * other cause, including a null exception, behaves the same but uses a different snackbar text
     * and passes code 1 to the error screen.
     */
    protected void handleConnectionError(HttpException he, Boolean isConnectedToInternet) {
        if (he != null && he.getCause() != null && he.getCause() instanceof SocketTimeoutException)
            navigateToPreLoginError(PreLoginErrorActivity.ErrorType.GENERAL_ERROR, he.getCode());
        else if (he != null && he.getCause() != null && (he.getCause() instanceof java.net.ConnectException || he.getCause() instanceof UnknownHostException)) {
            if (sessionState.isEnabled())
                showErrorSnackbar(getString(isConnectedToInternet ? R.string.error_failed : R.string.all_no_internet_connection));
            else
                navigateToPreLoginError(isConnectedToInternet ? PreLoginErrorActivity.ErrorType.CONNECTION_PROBLEMS : PreLoginErrorActivity.ErrorType.NO_INTERNET_CONNECTION, he.getCode());
        } else
            if (sessionState.isEnabled()) {
                showErrorSnackbar(getString(isConnectedToInternet ? R.string.unexpected_error_2 : R.string.all_no_internet_connection));
            } else
                navigateToPreLoginError(isConnectedToInternet ? PreLoginErrorActivity.ErrorType.CONNECTION_PROBLEMS : PreLoginErrorActivity.ErrorType.NO_INTERNET_CONNECTION, 1);
    }


    /**
     * For example, 401 or 403 leaves for pre-login with restart blocked; 410 and 420 open the
     * blocked-device screen, 422 is decided by the message, and any other code stays on screen as
     * a snackbar.
     */
    private void handleHttpError(int code, String errorMessage) {
        switch (code) {
            case HttpURLConnection.HTTP_FORBIDDEN:
                navigateToPreLogin(HttpURLConnection.HTTP_FORBIDDEN, null, true);
                break;
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                navigateToPreLogin(HttpURLConnection.HTTP_UNAUTHORIZED, null, true);
                break;
            case HttpURLConnection.HTTP_GONE:
                navigateToDeviceBlocked(errorMessage);
                break;
            case 420:
                navigateToDeviceBlockedLocked(errorMessage);
                break;
            case 422:
                handleErrorCode(errorMessage);
                break;
            default:
                showErrorSnackbar(getErrorMessage(code));
                break;
        }
    }

    /**
     * For example, code 500 gives the unexpected_error text, a single space, then whatever
     * ErrorCodes returns for 500.
     */
    public String getErrorMessage(int code) {
        return String.format("%s %s",
                getString(R.string.unexpected_error),
                ErrorCodes.companion.keyFor(code));
    }

    /**
     * The server's message selects the outcome; only the two security and api-error keys leave the
     * screen, any other message shows a snackbar.
     */
    private void handleErrorCode(String errorMessage) {
        switch (errorMessage) {
            case "unprocessable-entity":
                showErrorSnackbar(getString(R.string.unprocessable_entity_error));
                break;
            case "security.validation-failed":
                navigateToSecurityViolation();
                break;
            case "context.api-error":
                navigateToOutdatedVersion();
                break;
            default:
                showErrorSnackbar(getString(R.string.error_unexpected));
                break;
        }
    }


    /**
     * Code 10 only shows a session-expired snackbar and code 1 does nothing; every code without
     * its own case opens the general error screen carrying that code.
     */
    public void handleServerError(int code, String errorMessage) {
        switch (code) {
            case 10:
                showErrorSnackbar(getString(R.string.all_session_expired));
                break;
            case 1:
                break;
            case HttpURLConnection.HTTP_GONE:
                navigateToDeviceBlocked(errorMessage);
                break;
            case 420:
                navigateToDeviceBlockedLocked(errorMessage);
                break;
            case 422:
                handleLoginError(errorMessage);
                break;
            default:
                navigateToPreLoginError(PreLoginErrorActivity.ErrorType.GENERAL_ERROR, code);
                break;
        }

    }

    /**
     * Unlike handleErrorCode, an unknown 422 message here opens the general error screen with code
     * 422 instead of a snackbar.
     */
    private void handleLoginError(String errorMessage) {
        switch (errorMessage) {
            case "login.login-error":
                showErrorSnackbar(getString(R.string.error_login_unsuccesfull));
                break;
            case "security.validation-failed":
                navigateToSecurityViolation();
                break;
            case "context.api-error":
                navigateToOutdatedVersion();
                break;
            default:
                navigateToPreLoginError(PreLoginErrorActivity.ErrorType.GENERAL_ERROR, 422);
                break;
        }
    }

    /**
     * Code 410 path: clears the pairing and stored preferences before resetting the session, and
     * passes false to the blocked screen; the errorMessage arrives as userName.
     */
    private void navigateToDeviceBlocked(String userName) {
        securityManager.clearPairing();
        deviceRegistry.clearPreferences();
        resetSession();
        startActivity(DeviceBlockedActivity.createIntent(this, false, userName));
        finish();
    }

    /**
     * Code 420 path: keeps pairing and preferences, resets only the session and passes true to the
     * blocked screen.
     */
    private void navigateToDeviceBlockedLocked(String userName) {
        resetSession();
        startActivity(DeviceBlockedActivity.createIntent(this, true, userName));
        finish();
    }

    protected void navigateToOutdatedVersion() {
        resetSession();
        startActivity(new Intent(this, OutdatedVersionActivity.class));
        finish();
    }

    protected void navigateToSecurityViolation() {
        // The logout timer is cancelled here, which navigateToOutdatedVersion does not do.
        stopLogoutService();
        resetSession();
        startActivity(SecurityViolationActivity.createIntent((Context) this));
        finish();
    }

    public void showLoading() {
        // The string is read on the calling thread; only the dialog work is posted to the UI
        // thread, so this may be called from a background thread.
        String message = getString(R.string.all_loading);
        runOnUiThread(() -> showLoadingMessage(message));
    }

    private void showLoadingMessage(String loadingMessage) {
        // One dialog is reused across calls: later calls only update the message and show it
        // again, unless the activity is finishing.
        if (loadingDialog != null) {
            loadingDialog.setMessage(loadingMessage);
            if (!isFinishing()) {
                loadingDialog.show();
            }
            return;
        }
        loadingDialog = ProgressDialog.create(this);
        // Back press and outside touches cannot dismiss it; hideLoading is the only way it closes
        // here.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage(loadingMessage);
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showDialog(String title, String message, DialogInterface.OnClickListener listener) {
        hideLoading();
        // Only one alert dialog is kept; a new one replaces and dismisses the previous one.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        alertDialog = UiUtils.createInfoDialog(this, title, message, listener);
        alertDialog.show();
    }

    public void dismissDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public void showTwoButtonDialog(String title, String message, DialogInterface.OnClickListener positiveListener, CharSequence positiveButtonTitle,
                                    DialogInterface.OnClickListener negativeListener, CharSequence negativeButtonTitle) {
        hideLoading();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        alertDialog = UiUtils.createDialog(this, title, message, positiveButtonTitle, negativeButtonTitle, positiveListener, negativeListener);
        alertDialog.show();
    }

    public void showErrorSnackbar(String message) {
        final View view = findViewById(android.R.id.content);
        // Nothing is shown unless the content frame is a ViewGroup with at least one child, which
        // the snackbar anchors to.
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            final ViewGroup contentParent = (ViewGroup) view;
            snackbar = TSnackbar.make(contentParent.getChildAt(0), message, 0);
            final View snackbarView = snackbar.getView();
            // Top padding of one action bar height is added when the layout has no view with the
            // toolbar id or the status bar is translucent.
            if (view.findViewById(R.id.toolbar) == null || isTranslucentStatusBar(view)) {
                snackbarView.setPadding(0, UiUtils.getActionBarHeight(BaseActivity.this), 0, 0);
            }
            snackbar.setIconLeft(R.drawable.ic_error_outline_48dp, 48);
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.snackbar_red_alert));
            TextView textView = (TextView) snackbarView.findViewById(com.androidadvance.topsnackbar.R.id.snackbar_text);

            textView.setTextAppearance(this, R.style.MainText);
            textView.setTextColor(Color.WHITE);
            textView.setMaxLines(4);
            snackbar.setIconPadding((int) 20);
            snackbar.show();
        }
    }

    public void showInfoSnackbar(String message) {
        final View view = findViewById(android.R.id.content);
        // Same layout steps as showErrorSnackbar, differing only in background colour; both store
        // the new snackbar in the shared field.
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            final ViewGroup contentParent = (ViewGroup) view;
            snackbar = TSnackbar.make(contentParent.getChildAt(0), message, 0);
            final View snackbarView = snackbar.getView();
            if (view.findViewById(R.id.toolbar) == null || isTranslucentStatusBar(view)) {
                snackbarView.setPadding(0, UiUtils.getActionBarHeight(BaseActivity.this), 0, 0);
            }
            snackbar.setIconLeft(R.drawable.ic_error_outline_48dp, 48);
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.orders_special_snackbar_color));
            TextView textView = (TextView) snackbarView.findViewById(com.androidadvance.topsnackbar.R.id.snackbar_text);

            textView.setTextAppearance(this, R.style.MainText);
            textView.setTextColor(Color.WHITE);
            textView.setMaxLines(4);
            snackbar.setIconPadding((int) 20);
            snackbar.show();
        }
    }

    private boolean isTranslucentStatusBar(View view) {
        // True only when the translucent-status flag bit is set on the window of the activity
        // owning the view.
        return (((Activity) view.getContext()).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    }

    public boolean isSnackbarDismissed() {
        // True when no snackbar was ever shown or the last one is neither shown nor queued.
        return snackbar == null || !snackbar.isShownOrQueued();
    }

    public void setTranslucentStatusBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public SubscriptionHelper.SubscriptionBag getDataComponent() {
        return dataComponent;
    }

    public BaseApplication getBaseApplication() {
        return application;
    }

    @Override
    public void startActivity(Intent intent) {
        // Routes the single-argument form through the overload taking a null options bundle.
        startActivity(intent, null);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode, null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleHelper.wrapContext(getBaseContext());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every screen gets its context wrapped by LocaleHelper before any resources are read.
        super.attachBaseContext(LocaleHelper.wrapContext(newBase));
    }

    public void setupDrawer(DrawerLayout drawerLayout, final ViewGroup contentView) {
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerLayout.setDrawerShadow(R.drawable.shadow, GravityCompat.START);
        drawerLayout.setDrawerElevation(0);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Example: drawer width 300, content width 1000, slideOffset 0.5 gives slideX 150
                // and scale 1 - 0.1 x 0.5 = 0.95; translation is 150 - (1000 x 0.05) / 2 = 125.
                float slideX = drawerView.getWidth() * slideOffset;
                float scaleFactor = 1 - 0.9f;
                float scale = 1 - scaleFactor * slideOffset;
                contentView.setScaleX(scale);
                contentView.setScaleY(scale);
                float conentViewTranslation = slideX - (contentView.getWidth() * (scaleFactor * slideOffset)) / 2;
                contentView.setTranslationX(conentViewTranslation);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }
        });
    }

    public void setErrorData(ErrorAggregatingViewModel errorData) {
        this.errorData = errorData;
    }

    /**
     * Posting defers the lookup to a later pass of this thread's message loop, so the search item
     * can exist by then; the caller's thread needs a Looper.
     */
    public static void attachSearchLongClick(final Activity activity) {
        new Handler().post(() -> setSearchLongClick(activity));
    }

    private static void setSearchLongClick(Activity activity) {
        if (activity == null) return;
        View search = activity.findViewById(R.id.action_search);
        if (search != null) {
            search.setOnLongClickListener(v -> onSearchLongClick(v));
        }
    }

    private static boolean onSearchLongClick(View v) {
        // Returning false leaves the long click unconsumed.
        return false;
    }

    private void registerLogoutReceiver() {
        // The receiver exists only when the flag was enabled at creation; otherwise logoutReceiver
        // stays null.
        if (sessionState.isEnabled()) {
            logoutReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // Flag checked again because it may have changed since registration; the
                    // screen is disabled and the logout flag cleared before the session refresh is
                    // posted.
                    if (sessionState.isEnabled() && LogoutService.isLogoutRequested()) {
                        setViewTreeEnabled(getWindow().getDecorView().getRootView(), false);
                        LogoutService.resetLogoutFlag();
                        runOnUiThread(this::refreshOnLogout);
                    }
                }

                private void refreshOnLogout() {
                    BaseActivity.this.refreshSession();
                }
            };
        }
    }

    /**
     * Recursive walk: the view and every descendant get the same enabled state.
     */
    private static void setViewTreeEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            for (int idx = 0; idx < parent.getChildCount(); idx++) {
                setViewTreeEnabled(parent.getChildAt(idx), enabled);
            }
        }
    }

    private void stopLogoutService() {
        LogoutService.cancelTimer();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Reset on every start, before the logout watch runs.
        ClickGuard.reset();
        if (sessionState.isEnabled()) {
            startLogoutWatch();
        }
    }

    private void startLogoutWatch() {
        // If a logout was requested while this screen was not started, it is broadcast at once;
        // otherwise the inactivity timer begins again.
        registerReceiver(logoutReceiver, new IntentFilter("ACTION_LOGOUT"));

        if (LogoutService.isLogoutRequested()) {
            sendBroadcast(new Intent("ACTION_LOGOUT"));
        } else {
            LogoutService.restartTimer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The app is on the screen again (WearDataSender.openApp reads the flag).
        application.setPaused(false);
    }

    @Override
    protected void onPause() {
        // The app leaves the screen, unless the next screen of its own resumes.
        application.setPaused(true);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering may throw when onStart did not register the receiver, for example because
        // the flag was disabled; the exception is swallowed.
        if (logoutReceiver != null) {
            try {
                unregisterReceiver(logoutReceiver);
            } catch (Exception e) {
                // receiver was not registered
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key release counts as activity while the flag is enabled and restarts the logout
        // timer.
        if (sessionState.isEnabled()) {
            LogoutService.restartTimer();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Screens that set BLOCK_RESTART_KEY in the bundle are not marked, so their recreation
        // does not install the crash restart.
        if (!outState.getBoolean("BLOCK_RESTART_KEY")) {
            outState.putBoolean("IS_ACTIVITY_RECREATED_KEY", true);
        }
        super.onSaveInstanceState(outState);
    }

    protected void onItemClick(ProfileStore first) {
        // The screen closes when the profile store has no profile data.
        if (first.getProfileData() == null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposed after the superclass teardown, cancelling pending status and connectivity
        // callbacks so they cannot navigate from a destroyed activity.
        dataComponent.dispose();
    }
}

/*
 * Sets up the app process. DaggerApplication injects the fields inside super.onCreate(); onCreate
 * then starts Crashlytics and begins building PreloginPreferences on a background thread, using a
 * key derived from the Firebase instance id. It then initialises Firebase, amount formatting, the
 * crash screen and Picasso, and starts the logout work. The preferences object is shared through a
 * volatile field: the background task writes it, and getSecurePreferences and
 * waitForSecurePreferences read it. attachBaseContext runs before onCreate and wraps the base
 * context through LocaleHelper, using the LanguageConfig a subclass supplies.
 */
package com.mobile.banking.core.util.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.util.Base64;

import com.talronor.security.ecsl.SecurityClient;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.config.DeviceInfoProvider;
import com.mobile.banking.core.data.cookies.MobileApi;
import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.data.cookies.HttpClientProvider;
import com.mobile.banking.core.data.session.SessionCleanup;
import com.mobile.banking.core.di.AppComponent;
import com.mobile.banking.core.di.AppComponentImpl;
import com.mobile.banking.core.ui.login.CrashActivity;
import com.mobile.banking.core.ui.login.LogoutService;
import com.mobile.banking.core.ui.prelogin.PreloginPreferences;
import com.mobile.banking.core.ui.settings.LanguageConfig;
import com.mobile.banking.core.ui.settings.LocaleHelper;
import com.mobile.banking.core.util.Sha256;
import com.mobile.banking.core.util.components.AppSettings;
import com.mobile.banking.core.util.text.AmountFormatter;
import com.squareup.picasso.Picasso;

import cat.ereza.customactivityoncrash.config.CaocConfig;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DispatchingAndroidInjector;
import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

@SuppressLint("Registered")
public abstract class BaseApplication extends DaggerApplication {

    @Inject
    protected ApiServiceHolder sessionRepository;

    @Inject
    protected SessionCleanup dataSource;

    @Inject
    public SecurityClient securityManager;

    @Inject
    InstallTimestamp installTimestamp;

    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    @Inject
    AppConfig appId;

    @Inject
    HttpClientProvider httpClientProvider;

    @Inject
    DeviceInfoProvider deviceInfo;

    /**
     * Written by the background task in initSecurePreferences. It is volatile so that a thread
     * polling in waitForSecurePreferences sees the write.
     */
    private volatile PreloginPreferences securePreferences;
    private boolean active;
    private boolean paused;

    protected AppComponent daggerComponent;

    @Override
    public void onCreate() {
        // DaggerApplication injects the @Inject fields here. Every later step that uses
        // securityManager, deviceInfo, httpClientProvider or installTimestamp must therefore come
        // after this call.
        super.onCreate();
        initHook();
        // initCrashlytics reads the hashed device id, so it also depends on the injected
        // securityManager.
        initCrashlytics();
        initSecurePreferences();
        initDeviceInfo();
        initFirebase();
        initComponents();
        // Writes a timestamp only when none is stored yet, so later starts keep the first value.
        installTimestamp.recordInstallTime();
        initCrashActivity();
        initPicasso();
        startLogoutService();
    }

    @SuppressLint("CheckResult")
    private void initSecurePreferences() {
        // The preferences are built off the main thread. doOnSuccess stores them on the background
        // thread, so pollers see them without waiting for the main thread, and the subscriber
        // stores the same object again on the main thread. On failure only a log line is written
        // and the field stays null, so getSecurePreferences keeps throwing and
        // waitForSecurePreferences keeps polling.
        io.reactivex.Single.fromCallable(this::createSecurePreferences)
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .doOnSuccess(this::setSecurePreferences)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe((io.reactivex.functions.Consumer<PreloginPreferences>) this::setSecurePreferences,
                throwable -> timber.log.Timber.e(throwable, "Unable to create secure preferences"));
    }

    private PreloginPreferences createSecurePreferences() throws Exception {
        return new PreloginPreferences(this, buildPreferencesKey(), "SecureSettingsData");
    }

    private void setSecurePreferences(PreloginPreferences securePreferences) throws Exception {
        this.securePreferences = securePreferences;
    }

    /**
     * Derives the preferences key on the background thread. The Firebase instance id bytes, in the
     * platform default charset, are hashed with SHA-256 and passed through
     * securityManager.getSaltedDeviceId. The result is Base64 encoded without line breaks.
     */
    private String buildPreferencesKey() {
        byte[] s = Sha256.sha256(FirebaseInstanceId.getInstance().getId().getBytes());
        byte[] b = securityManager.getSaltedDeviceId(s);
        return new String(Base64.encode(b, Base64.NO_WRAP));
    }

    private void initFirebase() {
        FirebaseApp.initializeApp(this);
    }

    private void initDeviceInfo() {
        AmountFormatter.initialize(deviceInfo);
    }

    private void initComponents() {
        // Stores false under this settings key on every start, so a true value left from an
        // earlier run is reset.
        AppSettings.saveBoolean(this, "RWdkNNsZ", false);
    }

    private void initCrashActivity() {
        CaocConfig.Builder.create()
            .errorActivity(CrashActivity.class)
            .minTimeBetweenCrashesMs(10000)
            .showErrorDetails(false)
            .apply();
    }

    private void initCrashlytics() {
        CrashlyticsCore config = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();
        Fabric.with(this, new Crashlytics.Builder()
                .core(config)
                .build());

        // The Crashlytics user is the lowercase SHA-256 hex of the device id, not the raw id.
        Crashlytics.setUserIdentifier(getHashedDeviceId());
        // CrashlyticsLogger keeps only the first context it receives, so this call fixes its
        // context for the process.
        CrashlyticsLogger.init(getApplicationContext());
    }

    private void initPicasso() {
        // Picasso downloads through the OkHttp client from httpClientProvider.
        // setSingletonInstance only works before the global instance exists, which is why it runs
        // at startup.
        Picasso.setSingletonInstance(new Picasso.Builder(this)
                .downloader(new com.squareup.picasso.OkHttp3Downloader(httpClientProvider.buildHttpClient()))
                .build());
    }

    public String getHashedDeviceId() {
        return Sha256.sha256Hex(securityManager.getDeviceId()).toLowerCase();
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // DaggerApplication calls this during super.onCreate() and injects this instance with the
        // returned injector. The component is also kept in daggerComponent so subclasses can reach
        // it.
        this.daggerComponent = AppComponentImpl.builder().inject(this).build();
        return this.daggerComponent;
    }

    private void startLogoutService() {
        LogoutService.startWork(this.getApplicationContext(), new Intent());
    }

    @Override
    protected void attachBaseContext(Context base) {
        // This runs before onCreate and before injection, so createSettingsComponent must not rely
        // on injected fields. LocaleHelper is initialised first so it is set up when wrapContext
        // runs.
        LocaleHelper.initialize(createSettingsComponent());
        super.attachBaseContext(LocaleHelper.wrapContext(base));
        // ProviderInstaller works asynchronously. A failure is only logged with its error code,
        // and success takes no action.
        initProviderInstaller();
    }

    private void initProviderInstaller() {
        ProviderInstaller.installIfNeededAsync(this, new ProviderInstaller.ProviderInstallListener() {
            @Override
            public void onProviderInstallFailed(int errorCode, Intent intent) {
                timber.log.Timber.w("ProviderInstaller is unable to install an updated Provider: %s", errorCode);
            }

            @Override
            public void onProviderInstalled() {

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleHelper.wrapContext(getApplicationContext());
    }

    protected abstract LanguageConfig createSettingsComponent();

    public MobileApi getSessionRepository() {
        return sessionRepository.getService();
    }

    public void initDataSource() {
        dataSource.clearSession();
    }

    public PreloginPreferences getSecurePreferences() {
        // Throws until the background task has stored the preferences. Callers that may run
        // earlier use waitForSecurePreferences.
        if (securePreferences == null) {
            throw new RuntimeException("securePreferences hasn't been initialized yet, use getBlockingSecurePreferences() method instead");
        }
        return securePreferences;
    }

    public PreloginPreferences waitForSecurePreferences() {
        // Blocks the calling thread, checking every 10 ms until the background task sets the
        // field.
        while (securePreferences == null) {
            SystemClock.sleep(10);
        }
        return securePreferences;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    // Intentionally left empty.
    private void initHook() {
    }

}

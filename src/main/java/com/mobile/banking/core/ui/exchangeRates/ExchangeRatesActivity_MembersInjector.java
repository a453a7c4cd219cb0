/*
 * Fills an ExchangeRatesActivity's injected fields from Providers given to the constructor.
 * injectMembers delegates to injectActivity. That method first sets the members inherited from the
 * Dagger support activity and from BaseActivity, then sets the activity's own four fields through
 * the static inject methods. Each Provider's get() is called once per injection, in that fixed
 * order.
 */
package com.mobile.banking.core.ui.exchangeRates;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.data.repository.SettingsRepository;
import com.mobile.banking.core.data.repository.SessionRepository;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.rates.RatesStore;
import com.mobile.banking.core.data.repository.RatesRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.security.AppSettings;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.ValueFormatter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link ExchangeRatesActivity}.
 */

public final class ExchangeRatesActivity_MembersInjector implements MembersInjector<ExchangeRatesActivity> {
    /**
     * Providers are stored rather than values, so no dependency is obtained until an activity is
     * injected. Each field feeds exactly one setter call in injectActivity.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;
    private Provider<BaseApplication> application;
    private Provider<x.b_2> viewModelFactory;
    private Provider<FlagStore> sessionTimer;
    private Provider<SecurityClient> securityPolicy;
    private Provider<SettingsRepository> userPreferences;
    private Provider<SessionStorage> errorHandler;
    private Provider<SessionRepository> networkStatus;
    private Provider<BalanceStore> accountSettings;
    private Provider<AppConfig> analytics;
    private Provider<SessionCookieManager> authSession;
    private Provider<RatesRepository> ratesRepositoryField;
    private Provider<RatesStore> queryField;
    private Provider<AppSettings> settingsField;
    private Provider<ValueFormatter> formatterField;

    /**
     * Takes one Provider per injected member and stores each one unchanged in the field of the
     * same name.
     */
    public ExchangeRatesActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
            Provider<BaseApplication> application,
            Provider<x.b_2> viewModelFactory,
            Provider<FlagStore> sessionTimer,
            Provider<SecurityClient> securityPolicy,
            Provider<SettingsRepository> userPreferences,
            Provider<SessionStorage> errorHandler,
            Provider<SessionRepository> networkStatus,
            Provider<BalanceStore> accountSettings,
            Provider<AppConfig> analytics,
            Provider<SessionCookieManager> authSession,
            Provider<RatesRepository> ratesRepositoryField,
            Provider<RatesStore> queryField,
            Provider<AppSettings> settingsField,
            Provider<ValueFormatter> formatterField) {
        this.fragmentInjector = fragmentInjector;
        this.frameworkFragmentInjector = frameworkFragmentInjector;
        this.application = application;
        this.viewModelFactory = viewModelFactory;
        this.sessionTimer = sessionTimer;
        this.securityPolicy = securityPolicy;
        this.userPreferences = userPreferences;
        this.errorHandler = errorHandler;
        this.networkStatus = networkStatus;
        this.accountSettings = accountSettings;
        this.analytics = analytics;
        this.authSession = authSession;
        this.ratesRepositoryField = ratesRepositoryField;
        this.queryField = queryField;
        this.settingsField = settingsField;
        this.formatterField = formatterField;
    }

    /**
     * Entry point used through the MembersInjector interface; all of the work happens in
     * injectActivity.
     */
    @Override
    public void injectMembers(ExchangeRatesActivity instance) {
        injectActivity(instance);
    }

    /**
     * Sets the inherited members first, then ratesRepository, query, settings and formatter. A
     * Provider that throws stops the sequence and leaves every later field unset.
     */
    public void injectActivity(ExchangeRatesActivity instance) {
        // The two fragment injectors are handed to the static methods of
        // DaggerAppCompatActivity_MembersInjector rather than assigned here.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.fragmentInjector.get());
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjector.get());
        // BaseActivity members go through the static setters of BaseActivityMembersInjector, one
        // Provider each. For example, the value from sessionTimer goes to setFlagStore, and the
        // one from analytics goes to setAppId.
        com.mobile.banking.core.util.base.BaseActivityMembersInjector.setApplication(instance, this.application.get());
        com.mobile.banking.core.util.base.BaseActivityMembersInjector.setViewModelFactory(instance, this.viewModelFactory.get());
        com.mobile.banking.core.util.base.BaseActivityMembersInjector.setFlagStore(instance, this.sessionTimer.get());
        com.mobile.banking.core.util.base.BaseActivityMembersInjector.setSecurityClient(instance, this.securityPolicy.get());
        com.mobile.banking.core.util.base.BaseActivityMembersInjector.setSettings(instance, this.userPreferences.get());
        com.mobile.banking.core.util.base.BaseActivityMembersInjector.setSessionStorage(instance, this.errorHandler.get());
        com.mobile.banking.core.util.base.BaseActivityMembersInjector.setSession(instance, this.networkStatus.get());
        com.mobile.banking.core.util.base.BaseActivityMembersInjector.setBalanceStore(instance, this.accountSettings.get());
        com.mobile.banking.core.util.base.BaseActivityMembersInjector.setAppId(instance, this.analytics.get());
        com.mobile.banking.core.util.base.BaseActivityMembersInjector.setCookieManager(instance, this.authSession.get());
        // The activity's own fields come last, each set through a static inject method below.
        injectRatesRepository(instance, this.ratesRepositoryField.get());
        injectQuery(instance, this.queryField.get());
        injectSettings(instance, this.settingsField.get());
        injectFormatter(instance, this.formatterField.get());
    }

    /**
     * Writes the package-private field directly, which compiles because this class shares the
     * activity's package. No null check is made.
     */
    public static void injectRatesRepository(ExchangeRatesActivity instance, RatesRepository ratesRepository) {
        instance.ratesRepository = ratesRepository;
    }

    /**
     * Assigns in the same direct way the RatesStore that the activity later passes to
     * fetchPayment.
     */
    public static void injectQuery(ExchangeRatesActivity instance, RatesStore query) {
        instance.query = query;
    }

    /**
     * Stores the AppSettings whose number format the adapter reads.
     */
    public static void injectSettings(ExchangeRatesActivity instance, AppSettings settings) {
        instance.settings = settings;
    }

    /**
     * Stores the ValueFormatter used for the subtitle date and for the rate values.
     */
    public static void injectFormatter(ExchangeRatesActivity instance, ValueFormatter formatter) {
        instance.formatter = formatter;
    }
}

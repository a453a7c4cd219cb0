/*
 * Fills the dependency fields of an OwnPaymentSummaryActivity from seventeen providers captured by
 * the constructor. injectMembers casts the instance and delegates to
 * injectOwnPaymentSummaryActivity. That method writes two framework fragment injectors, then ten
 * base-activity fields, then five summary-base values through
 * PaymentSummaryActivityMembersInjector, and finally the activity's own userPreferences. The
 * summaryRouter provider is read twice, once for the summary base class and once for
 * userPreferences.
 */
package com.mobile.banking.core.ui.payments.ownPayment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.app.AppSettings;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.repository.OrderDataRepository;
import com.mobile.banking.core.data.repository.OrdersRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.ui.payments.base.summary.PaymentSummaryActivityMembersInjector;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.base.ChallengeManager;
import com.mobile.banking.core.util.components.FlagStore;
import com.talronor.security.ecsl.SecurityClient;

import com.mobile.banking.core.app.AppConfig;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Raw MembersInjector, so injectMembers works on Object and narrows it before delegating.
 */
public final class OwnPaymentSummaryActivityInjector implements MembersInjector {
    private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
    private Provider<DispatchingAndroidInjector<android.app.Fragment>>
            frameworkFragmentInjector;
    private Provider<BaseApplication> baseApplication;
    private Provider<x.b_2> viewModelFactory;
    private Provider<FlagStore> componentManager;
    private Provider<SecurityClient> securityManager;
    private Provider<StatusRepository> accountsRepository;
    private Provider<SessionStorage> sessionManager;
    private Provider<ServiceRequestRepository> settingsRepository;
    private Provider<BalanceStore> serviceCatalog;
    private Provider<AppConfig> networkEnvironment;
    private Provider<SessionCookieManager> dataCache;
    /**
     * Its AddressFormatter goes to injectUtility.
     */
    private Provider<AddressFormatter> utilsHelper;
    /**
     * Its OrdersRepository goes to injectRepository.
     */
    private Provider<OrdersRepository> summaryFormatter;
    /**
     * Its OrderDataRepository goes to injectSettings.
     */
    private Provider<OrderDataRepository> summaryOrder;
    /**
     * Its ChallengeManager goes to injectSession.
     */
    private Provider<ChallengeManager> summaryBase;
    /**
     * Its AppSettings is used twice, for injectNavigator and for setSummaryRouter.
     */
    private Provider<AppSettings> summaryRouter;

    /**
     * Only keeps the seventeen provider references; nothing is fetched until an activity is
     * injected.
     */
    public OwnPaymentSummaryActivityInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
            Provider<BaseApplication> baseApplication,
            Provider<x.b_2> viewModelFactory,
            Provider<FlagStore> componentManager,
            Provider<SecurityClient> securityManager,
            Provider<StatusRepository> accountsRepository,
            Provider<SessionStorage> sessionManager,
            Provider<ServiceRequestRepository> settingsRepository,
            Provider<BalanceStore> serviceCatalog,
            Provider<AppConfig> networkEnvironment,
            Provider<SessionCookieManager> dataCache,
            Provider<AddressFormatter> utilsHelper,
            Provider<OrdersRepository> summaryFormatter,
            Provider<OrderDataRepository> summaryOrder,
            Provider<ChallengeManager> summaryBase,
            Provider<AppSettings> summaryRouter) {
        this.supportFragmentInjector = supportFragmentInjector;
        this.frameworkFragmentInjector = frameworkFragmentInjector;
        this.baseApplication = baseApplication;
        this.viewModelFactory = viewModelFactory;
        this.componentManager = componentManager;
        this.securityManager = securityManager;
        this.accountsRepository = accountsRepository;
        this.sessionManager = sessionManager;
        this.settingsRepository = settingsRepository;
        this.serviceCatalog = serviceCatalog;
        this.networkEnvironment = networkEnvironment;
        this.dataCache = dataCache;
        this.utilsHelper = utilsHelper;
        this.summaryFormatter = summaryFormatter;
        this.summaryOrder = summaryOrder;
        this.summaryBase = summaryBase;
        this.summaryRouter = summaryRouter;
    }

    @Override
    public void injectMembers(Object instance) {
        // A non-OwnPaymentSummaryActivity instance throws ClassCastException here, before any
        // field is written.
        this.injectOwnPaymentSummaryActivity((OwnPaymentSummaryActivity) instance);
    }

    /**
     * Each get() runs at injection time, so objects are shared between activities only as far as
     * the providers' scoping allows. Fields go from framework, to base activity, to summary base,
     * to the activity's own field.
     */
    public void injectOwnPaymentSummaryActivity(OwnPaymentSummaryActivity ownPaymentSummaryActivity) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(ownPaymentSummaryActivity, this.supportFragmentInjector.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(ownPaymentSummaryActivity, this.frameworkFragmentInjector.get());
        BaseActivityMembersInjector.setApplication(ownPaymentSummaryActivity, this.baseApplication.get());
        BaseActivityMembersInjector.setViewModelFactory(ownPaymentSummaryActivity, this.viewModelFactory.get());
        BaseActivityMembersInjector.setComponentManager(ownPaymentSummaryActivity, this.componentManager.get());
        BaseActivityMembersInjector.setSecurityManager(ownPaymentSummaryActivity, this.securityManager.get());
        // Field and setter names diverge here: accountsRepository feeds setSettings,
        // sessionManager feeds setRepository and settingsRepository feeds setSession.
        BaseActivityMembersInjector.setSettings(ownPaymentSummaryActivity, this.accountsRepository.get());
        BaseActivityMembersInjector.setRepository(ownPaymentSummaryActivity, this.sessionManager.get());
        BaseActivityMembersInjector.setSession(ownPaymentSummaryActivity, this.settingsRepository.get());
        BaseActivityMembersInjector.setBalanceStore(ownPaymentSummaryActivity, this.serviceCatalog.get());
        BaseActivityMembersInjector.setAppConfig(ownPaymentSummaryActivity, this.networkEnvironment.get());
        BaseActivityMembersInjector.setCookieManager(ownPaymentSummaryActivity, this.dataCache.get());
        // Start of the five summary-base setters, which run after all base-activity fields are in
        // place.
        PaymentSummaryActivityMembersInjector.injectUtility(ownPaymentSummaryActivity, this.utilsHelper.get());
        PaymentSummaryActivityMembersInjector.injectRepository(ownPaymentSummaryActivity, this.summaryFormatter.get());
        // The OrderDataRepository from summaryOrder is stored through injectSettings.
        PaymentSummaryActivityMembersInjector.injectSettings(ownPaymentSummaryActivity, this.summaryOrder.get());
        // The ChallengeManager from summaryBase is stored through injectSession.
        PaymentSummaryActivityMembersInjector.injectSession(ownPaymentSummaryActivity, this.summaryBase.get());
        // First of two reads of summaryRouter in this method.
        PaymentSummaryActivityMembersInjector.injectNavigator(ownPaymentSummaryActivity, this.summaryRouter.get());
        // Second get() on summaryRouter: with an unscoped provider the navigator and
        // userPreferences may receive two different AppSettings objects, while a scoped provider
        // gives both the same one.
        setSummaryRouter(ownPaymentSummaryActivity, this.summaryRouter.get());
    }

    /**
     * Assigns userPreferences directly, so a null activity throws NullPointerException and a null
     * AppSettings is stored as is.
     */
    public static void setSummaryRouter(OwnPaymentSummaryActivity ownPaymentSummaryActivity, AppSettings appSettings) {
        ownPaymentSummaryActivity.userPreferences = appSettings;
    }
}

/*
 * Fills the dependency fields of a ConversionAmountActivity from thirteen providers captured by
 * the constructor. injectMembers narrows the untyped instance and hands it to
 * injectConversionAmountActivity. That method reads each provider once and passes each value to a
 * static setter. Two setters belong to DaggerAppCompatActivity_MembersInjector, ten to
 * BaseActivityMembersInjector, and the last, setConversionDetails, to this class. The constructor
 * has to run before any injection, because every provider is dereferenced inside
 * injectConversionAmountActivity.
 */
package com.mobile.banking.core.ui.payments.ownPayment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.app.AppConfig;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.talronor.security.ecsl.SecurityClient;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Implements the raw MembersInjector, so the interface method receives a plain Object and the cast
 * happens in injectMembers.
 */
public final class ConversionAmountActivityInjector implements MembersInjector {
    private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
    private Provider<DispatchingAndroidInjector<android.app.Fragment>>
            frameworkFragmentInjector;
    private Provider<BaseApplication> baseApplication;
    /**
     * Supplies the x.b_2 value that setViewModelFactory stores on the activity.
     */
    private Provider<x.b_2> viewModelFactory;
    private Provider<FlagStore> componentManager;
    private Provider<SecurityClient> securityManager;
    /**
     * Holds a StatusRepository provider whose value goes to setSettings, while sessionManager
     * feeds setRepository and settingsRepository feeds setSession, so matching by field name alone
     * would pair the wrong setters.
     */
    private Provider<StatusRepository> accountsRepository;
    private Provider<SessionStorage> sessionManager;
    private Provider<ServiceRequestRepository> settingsRepository;
    private Provider<BalanceStore> serviceCatalog;
    private Provider<AppConfig> networkEnvironment;
    private Provider<SessionCookieManager> dataCache;
    /**
     * The only provider consumed by this class's own setter; its ProfileStore lands in the
     * activity's amountDecimalProvider field.
     */
    private Provider<ProfileStore> conversionDetails;

    /**
     * Only stores the provider references without calling get(), so no dependency is created until
     * an activity is actually injected.
     */
    public ConversionAmountActivityInjector(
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
            Provider<ProfileStore> conversionDetails) {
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
        this.conversionDetails = conversionDetails;
    }

    @Override
    public void injectMembers(Object instance) {
        // An instance of any other class fails here with ClassCastException before any field is
        // touched; a null instance passes the cast and is handed on to the setters.
        this.injectConversionAmountActivity((ConversionAmountActivity) instance);
    }

    /**
     * Calls get() on every provider once per activity, so whether two activities share an object
     * depends on how each provider is scoped. Fields are written in a fixed sequence: framework
     * fragment injectors, then the ten base-activity fields, then the ProfileStore.
     */
    public void injectConversionAmountActivity(ConversionAmountActivity conversionAmountActivity) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(conversionAmountActivity, this.supportFragmentInjector.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(conversionAmountActivity, this.frameworkFragmentInjector.get());
        BaseActivityMembersInjector.setApplication(conversionAmountActivity, this.baseApplication.get());
        BaseActivityMembersInjector.setViewModelFactory(conversionAmountActivity, this.viewModelFactory.get());
        BaseActivityMembersInjector.setComponentManager(conversionAmountActivity, this.componentManager.get());
        BaseActivityMembersInjector.setSecurityManager(conversionAmountActivity, this.securityManager.get());
        // Pairs accountsRepository with setSettings; the next two lines pair sessionManager with
        // setRepository and settingsRepository with setSession.
        BaseActivityMembersInjector.setSettings(conversionAmountActivity, this.accountsRepository.get());
        BaseActivityMembersInjector.setRepository(conversionAmountActivity, this.sessionManager.get());
        BaseActivityMembersInjector.setSession(conversionAmountActivity, this.settingsRepository.get());
        BaseActivityMembersInjector.setBalanceStore(conversionAmountActivity, this.serviceCatalog.get());
        BaseActivityMembersInjector.setAppConfig(conversionAmountActivity, this.networkEnvironment.get());
        BaseActivityMembersInjector.setCookieManager(conversionAmountActivity, this.dataCache.get());
        // Written last through this class's static helper, after all inherited fields are already
        // in place.
        setConversionDetails(conversionAmountActivity, this.conversionDetails.get());
    }

    /**
     * Assigns the field directly, so a null activity throws NullPointerException, while a null
     * ProfileStore is stored unchanged.
     */
    public static void setConversionDetails(ConversionAmountActivity conversionAmountActivity, ProfileStore profileStore) {
        conversionAmountActivity.amountDecimalProvider = profileStore;
    }
}

/*
 * Fills a CrashActivity's injected fields from thirteen Dagger providers. The constructor only
 * stores the providers, and nothing is resolved until injectMembers runs. Each injection calls
 * get() again on every provider it uses. Fields are filled in three stages: first the two fragment
 * dispatchers through the dagger.android helper, then the base-activity fields through
 * BaseActivityMembersInjector, and last the two fields CrashActivity declares itself.
 */
package com.mobile.banking.core.ui.login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsCache;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CrashActivityMembersInjector implements MembersInjector<CrashActivity> {
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;
    private Provider<x.b_2> viewModelFactory;
    private Provider<com.talronor.security.ecsl.a_2> securityClient;
    private Provider<FlagStore> flagStore;
    private Provider<BaseApplication> application;
    private Provider<SessionStorage> sessionStorage;
    private Provider<StatusRepository> statusRepository;
    private Provider<AppConfig> appConfig;
    private Provider<BalanceStore> balanceStore;
    private Provider<SessionCookieManager> sessionCookieManager;
    private Provider<ContactsCache> contactsCache;
    private Provider<ServiceRequestRepository> serviceRequestRepository;

    /**
     * Providers are taken by position, so a caller must pass them in exactly this order. The
     * fields keep the providers themselves, so each provider's scope decides whether repeated
     * injections share one instance.
     */
    public CrashActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
            Provider<x.b_2> viewModelFactory, Provider<com.talronor.security.ecsl.a_2> securityClient,
            Provider<FlagStore> flagStore, Provider<BaseApplication> application,
            Provider<SessionStorage> sessionStorage, Provider<StatusRepository> statusRepository,
            Provider<AppConfig> appConfig, Provider<BalanceStore> balanceStore,
            Provider<SessionCookieManager> sessionCookieManager, Provider<ContactsCache> contactsCache,
            Provider<ServiceRequestRepository> serviceRequestRepository) {
        this.fragmentInjector = fragmentInjector;
        this.frameworkFragmentInjector = frameworkFragmentInjector;
        this.viewModelFactory = viewModelFactory;
        this.securityClient = securityClient;
        this.flagStore = flagStore;
        this.application = application;
        this.sessionStorage = sessionStorage;
        this.statusRepository = statusRepository;
        this.appConfig = appConfig;
        this.balanceStore = balanceStore;
        this.sessionCookieManager = sessionCookieManager;
        this.contactsCache = contactsCache;
        this.serviceRequestRepository = serviceRequestRepository;
    }

    /**
     * Writes the activity's own application field. This is separate from the field set through
     * BaseActivityMembersInjector.setApplication.
     */
    public static void injectApplication(CrashActivity instance, BaseApplication application) {
        instance.application = application;
    }

    /**
     * Writes CrashActivity's own contactsCache field. Being static, it needs no injector instance,
     * only the activity and the value.
     */
    public static void injectContactsCache(CrashActivity instance, ContactsCache contactsCache) {
        instance.contactsCache = contactsCache;
    }

    /**
     * Dagger's entry point. It only forwards to injectCrashActivity, so both methods do the same
     * work.
     */
    @Override
    public void injectMembers(CrashActivity instance) {
        injectCrashActivity(instance);
    }

    /**
     * A provider that throws stops this method partway: fields set so far stay in place and later
     * ones remain unset.
     */
    public void injectCrashActivity(CrashActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.fragmentInjector.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjector.get());
        BaseActivityMembersInjector.setApplication(instance, this.application.get());
        BaseActivityMembersInjector.setViewModelFactory(instance, this.viewModelFactory.get());
        BaseActivityMembersInjector.setFlagStore(instance, this.flagStore.get());
        BaseActivityMembersInjector.setSecurityClient(instance, this.securityClient.get());
        // Values are passed as written: setSettings takes the status repository, setRepository the
        // session storage, and setSession the service-request repository.
        BaseActivityMembersInjector.setSettings(instance, this.statusRepository.get());
        BaseActivityMembersInjector.setRepository(instance, this.sessionStorage.get());
        BaseActivityMembersInjector.setSession(instance, this.serviceRequestRepository.get());
        BaseActivityMembersInjector.setBalanceStore(instance, this.balanceStore.get());
        BaseActivityMembersInjector.setAppConfig(instance, this.appConfig.get());
        BaseActivityMembersInjector.setSessionCookieManager(instance, this.sessionCookieManager.get());
        // The application provider is asked a second time here, for CrashActivity's own
        // application field. Unless its binding is scoped, this can be a different instance from
        // the one given to setApplication.
        injectApplication(instance, this.application.get());
        injectContactsCache(instance, this.contactsCache.get());
    }
}

/*
 * Fills a DeviceBlockedActivity's injected fields from twelve stored Dagger providers. The
 * constructor only keeps the providers, and each call to injectMembers resolves them again through
 * get(). The fragment dispatchers are set first, then the base-activity fields through
 * BaseActivityMembersInjector, and last the activity's own cookieManager field.
 */
package com.mobile.banking.core.ui.login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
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

public final class DeviceBlockedActivityMembersInjector implements MembersInjector<DeviceBlockedActivity> {
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;
    private Provider<x.b_2> viewModelFactory;
    private Provider<com.talronor.security.ecsl.a_2> securityClient;
    private Provider<FlagStore> flagStore;
    private Provider<BaseApplication> application;
    private Provider<ServiceRequestRepository> serviceRequestRepository;
    private Provider<SessionStorage> sessionStorage;
    private Provider<StatusRepository> statusRepository;
    private Provider<AppConfig> appConfig;
    private Provider<BalanceStore> balanceStore;
    private Provider<SessionCookieManager> sessionCookieManager;

    /**
     * Providers are bound by position. This order differs from CrashActivityMembersInjector's,
     * because serviceRequestRepository comes before sessionStorage here.
     */
    public DeviceBlockedActivityMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
            Provider<x.b_2> viewModelFactory,
            Provider<com.talronor.security.ecsl.a_2> securityClient,
            Provider<FlagStore> flagStore,
            Provider<BaseApplication> application,
            Provider<ServiceRequestRepository> serviceRequestRepository,
            Provider<SessionStorage> sessionStorage,
            Provider<StatusRepository> statusRepository,
            Provider<AppConfig> appConfig,
            Provider<BalanceStore> balanceStore,
            Provider<SessionCookieManager> sessionCookieManager) {
        this.fragmentInjector = fragmentInjector;
        this.frameworkFragmentInjector = frameworkFragmentInjector;
        this.viewModelFactory = viewModelFactory;
        this.securityClient = securityClient;
        this.flagStore = flagStore;
        this.application = application;
        this.serviceRequestRepository = serviceRequestRepository;
        this.sessionStorage = sessionStorage;
        this.statusRepository = statusRepository;
        this.appConfig = appConfig;
        this.balanceStore = balanceStore;
        this.sessionCookieManager = sessionCookieManager;
    }

    /**
     * Writes the activity's own cookieManager field. Being static, it needs no injector instance,
     * only the activity and the manager.
     */
    public static void injectSessionCookieManager(DeviceBlockedActivity instance, SessionCookieManager sessionCookieManager) {
        instance.cookieManager = sessionCookieManager;
    }

    /**
     * Dagger's entry point, which forwards unchanged to injectDeviceBlockedActivity.
     */
    @Override
    public void injectMembers(DeviceBlockedActivity instance) {
        injectDeviceBlockedActivity(instance);
    }

    /**
     * A provider that throws stops injection partway and leaves the later fields unset.
     */
    public void injectDeviceBlockedActivity(DeviceBlockedActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.fragmentInjector.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjector.get());
        BaseActivityMembersInjector.setApplication(instance, this.application.get());
        BaseActivityMembersInjector.setViewModelFactory(instance, this.viewModelFactory.get());
        BaseActivityMembersInjector.setFlagStore(instance, this.flagStore.get());
        BaseActivityMembersInjector.setSecurityClient(instance, this.securityClient.get());
        // As in the crash-screen injector, setSettings receives the status repository,
        // setRepository the session storage, and setSession the service-request repository.
        BaseActivityMembersInjector.setSettings(instance, this.statusRepository.get());
        BaseActivityMembersInjector.setRepository(instance, this.sessionStorage.get());
        BaseActivityMembersInjector.setSession(instance, this.serviceRequestRepository.get());
        BaseActivityMembersInjector.setBalanceStore(instance, this.balanceStore.get());
        BaseActivityMembersInjector.setAppConfig(instance, this.appConfig.get());
        BaseActivityMembersInjector.setSessionCookieManager(instance, this.sessionCookieManager.get());
        // sessionCookieManager.get() is called twice, once for the base field and once for
        // cookieManager. With an unscoped binding the two fields can hold different instances.
        injectSessionCookieManager(instance, this.sessionCookieManager.get());
    }
}

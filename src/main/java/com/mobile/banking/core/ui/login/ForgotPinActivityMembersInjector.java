/*
 * Fills a ForgotPinActivity's injected fields from thirteen Dagger providers held in fields.
 * injectMembers sets the fragment dispatchers first, then the base-activity fields through
 * BaseActivityMembersInjector, and last the activity's own itemRepository field. Each injection
 * calls get() on the providers again.
 */
package com.mobile.banking.core.ui.login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.ItemRepository;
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

public final class ForgotPinActivityMembersInjector implements MembersInjector<ForgotPinActivity> {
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
    private Provider<SessionCookieManager> sessionCookieManager;
    private Provider<BalanceStore> balanceStore;
    private Provider<ItemRepository> itemRepository;

    /**
     * Static writer for ForgotPinActivity's itemRepository field. It needs no injector instance,
     * only the activity and the repository.
     */
    public static void injectItemRepository(ForgotPinActivity instance, ItemRepository itemRepository) {
        instance.itemRepository = itemRepository;
    }

    /**
     * Dagger's entry point, which forwards to injectForgotPinActivity.
     */
    @Override
    public void injectMembers(ForgotPinActivity instance) {
        injectForgotPinActivity(instance);
    }

    /**
     * Every provider field is dereferenced with get(), so each must be non-null before this runs.
     * A null field throws NullPointerException partway and leaves the later fields unset.
     */
    public void injectForgotPinActivity(ForgotPinActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.fragmentInjector.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjector.get());
        BaseActivityMembersInjector.setApplication(instance, this.application.get());
        BaseActivityMembersInjector.setViewModelFactory(instance, this.viewModelFactory.get());
        BaseActivityMembersInjector.setFlagStore(instance, this.flagStore.get());
        BaseActivityMembersInjector.setSecurityClient(instance, this.securityClient.get());
        // As in the other activity injectors, setSettings is given the status repository,
        // setRepository the session storage, and setSession the service-request repository.
        BaseActivityMembersInjector.setSettings(instance, this.statusRepository.get());
        BaseActivityMembersInjector.setRepository(instance, this.sessionStorage.get());
        BaseActivityMembersInjector.setSession(instance, this.serviceRequestRepository.get());
        BaseActivityMembersInjector.setBalanceStore(instance, this.balanceStore.get());
        BaseActivityMembersInjector.setAppConfig(instance, this.appConfig.get());
        BaseActivityMembersInjector.setSessionCookieManager(instance, this.sessionCookieManager.get());
        injectItemRepository(instance, this.itemRepository.get());
    }
}

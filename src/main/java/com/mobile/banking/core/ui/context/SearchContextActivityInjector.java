/*
 * Fills SearchContextActivity's injected fields for Dagger through its MembersInjector interface.
 * Each dependency arrives as a Provider, and injectFields asks every provider for its value at
 * injection time, so the provider decides whether an instance is shared or new. Base-class fields
 * are set first, through BaseActivityMembersInjector and the support helpers, and then the
 * activity's own three fields: repository, settings and labelFormatter.
 */
package com.mobile.banking.core.ui.context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.security.Navigator;
import com.mobile.banking.core.util.DisplayNameHolder;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;

import dagger.MembersInjector;
import dagger.android.f_2;

import javax.inject.Provider;

public final class SearchContextActivityInjector implements MembersInjector {
    private Provider<f_2<Fragment>> supportFragmentInjector;

    private Provider<f_2<android.app.Fragment>> frameworkFragmentInjector;

    private Provider<BaseApplication> application;

    private Provider<x.b_2> viewModelFactory;

    private Provider<FlagStore> componentProvider;

    private Provider<com.talronor.security.ecsl.a_2> securityManager;

    private Provider<StatusRepository> ragmentRepositoryModule;

    private Provider<SessionStorage> sessionStore;

    private Provider<ServiceRequestRepository> serviceModule;

    private Provider<BalanceStore> serviceConfig;

    private Provider<AppConfig> appConfig;

    private Provider<SessionCookieManager> cacheStore;

    private Provider<ProfileStore> repository;

    private Provider<Navigator> settings;

    private Provider<DisplayNameHolder> accountLabelFormatter;

    /**
     * Only stores the providers; nothing is resolved until injectFields runs, so a provider that
     * cannot supply a value fails at injection, not here.
     */
    public SearchContextActivityInjector(Provider<f_2<Fragment>> supportFragmentInjector, Provider<f_2<android.app.Fragment>> frameworkFragmentInjector, Provider<BaseApplication> application, Provider<x.b_2> viewModelFactory, Provider<FlagStore> componentProvider, Provider<com.talronor.security.ecsl.a_2> securityManager, Provider<StatusRepository> ragmentRepositoryModule, Provider<SessionStorage> sessionStore, Provider<ServiceRequestRepository> serviceModule, Provider<BalanceStore> serviceConfig, Provider<AppConfig> appConfig, Provider<SessionCookieManager> cacheStore, Provider<ProfileStore> repository, Provider<Navigator> settings, Provider<DisplayNameHolder> accountLabelFormatter) {
        this.supportFragmentInjector = supportFragmentInjector;
        this.frameworkFragmentInjector = frameworkFragmentInjector;
        this.application = application;
        this.viewModelFactory = viewModelFactory;
        this.componentProvider = componentProvider;
        this.securityManager = securityManager;
        this.ragmentRepositoryModule = ragmentRepositoryModule;
        this.sessionStore = sessionStore;
        this.serviceModule = serviceModule;
        this.serviceConfig = serviceConfig;
        this.appConfig = appConfig;
        this.cacheStore = cacheStore;
        this.repository = repository;
        this.settings = settings;
        this.accountLabelFormatter = accountLabelFormatter;
    }

    @Override
    public void injectMembers(Object instance) {
        injectFields((SearchContextActivity) instance);
    }

    /**
     * Must run before initViews reads repository, settings or labelFormatter, since those fields
     * stay null until set here.
     */
    public void injectFields(SearchContextActivity instance) {
        dagger.android.support.c_2.a(instance, this.supportFragmentInjector.get());
        dagger.android.support.c_2.b(instance, this.frameworkFragmentInjector.get());
        BaseActivityMembersInjector.setApplication(instance, this.application.get());
        BaseActivityMembersInjector.setViewModelFactory(instance, this.viewModelFactory.get());
        BaseActivityMembersInjector.setFlagStore(instance, this.componentProvider.get());
        BaseActivityMembersInjector.setSecurityManager(instance, this.securityManager.get());
        BaseActivityMembersInjector.setSettings(instance, this.ragmentRepositoryModule.get());
        BaseActivityMembersInjector.setSessionStorage(instance, this.sessionStore.get());
        BaseActivityMembersInjector.setSession(instance, this.serviceModule.get());
        BaseActivityMembersInjector.setBalanceStore(instance, this.serviceConfig.get());
        BaseActivityMembersInjector.setAppId(instance, this.appConfig.get());
        BaseActivityMembersInjector.setCookieManager(instance, this.cacheStore.get());
        // The activity's own fields are set after all base-class fields.
        setRepository(instance, this.repository.get());
        setSettings(instance, this.settings.get());
        setLabelFormatter(instance, this.accountLabelFormatter.get());
    }

    /**
     * Writes the field directly, which works because the activity is in the same package and the
     * field is not private.
     */
    public static void setRepository(SearchContextActivity instance, ProfileStore repository) {
        instance.repository = repository;
    }

    public static void setSettings(SearchContextActivity instance, Navigator settings) {
        instance.settings = settings;
    }

    public static void setLabelFormatter(SearchContextActivity instance, DisplayNameHolder labelFormatter) {
        instance.labelFormatter = labelFormatter;
    }
}

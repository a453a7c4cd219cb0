/*
 * Wires a ContactRequestActivity's dependencies from sixteen providers given at construction.
 * injectMembers forwards to injectFields, which calls get() on each provider once per injection.
 * It hands the first two results to DaggerAppCompatActivity's injector and the next ten to the
 * base-activity setters. It assigns the last four directly to the activity's own fields through
 * the static inject methods, which can also set a single field alone. Providers are stored instead
 * of values, so nothing is obtained until an activity is injected.
 */
package com.mobile.banking.offers.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.util.DisplayNameHolder;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.text.LocalCharFilter;
import com.mobile.banking.core.util.text.SafeTextValidator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ContactRequestMembersInjector implements MembersInjector<ContactRequestActivity> {
    /**
     * The field name does not decide which setter a provider feeds; injectFields does. For
     * example, navigator supplies the FlagStore passed to setPrefs, preferences supplies the
     * StatusRepository passed to setSettings, and apiService supplies the ServiceRequestRepository
     * passed to setSession.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;
    private Provider<BaseApplication> application;
    private Provider<ViewModelProvider.Factory> viewModelFactory;
    private Provider<FlagStore> navigator;
    private Provider<SecurityClient> securityManager;
    private Provider<StatusRepository> preferences;
    private Provider<SessionStorage> dataStore;
    private Provider<ServiceRequestRepository> apiService;
    private Provider<BalanceStore> servicesModel;
    private Provider<AppConfig> analytics;
    private Provider<SessionCookieManager> repository;
    private Provider<DisplayNameHolder> util;
    private Provider<ProfileStore> requestService;
    private Provider<LocalCharFilter> resourceProvider;
    private Provider<SafeTextValidator> logger;

    /**
     * Only stores the providers and calls get() on none of them, so building this injector creates
     * no dependency.
     */
    public ContactRequestMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
            Provider<BaseApplication> application,
            Provider<ViewModelProvider.Factory> viewModelFactory,
            Provider<FlagStore> navigator,
            Provider<SecurityClient> securityManager,
            Provider<StatusRepository> preferences,
            Provider<SessionStorage> dataStore,
            Provider<ServiceRequestRepository> apiService,
            Provider<BalanceStore> servicesModel,
            Provider<AppConfig> analytics,
            Provider<SessionCookieManager> repository,
            Provider<DisplayNameHolder> util,
            Provider<ProfileStore> requestService,
            Provider<LocalCharFilter> resourceProvider,
            Provider<SafeTextValidator> logger) {
        this.fragmentInjector = fragmentInjector;
        this.frameworkFragmentInjector = frameworkFragmentInjector;
        this.application = application;
        this.viewModelFactory = viewModelFactory;
        this.navigator = navigator;
        this.securityManager = securityManager;
        this.preferences = preferences;
        this.dataStore = dataStore;
        this.apiService = apiService;
        this.servicesModel = servicesModel;
        this.analytics = analytics;
        this.repository = repository;
        this.util = util;
        this.requestService = requestService;
        this.resourceProvider = resourceProvider;
        this.logger = logger;
    }

    @Override
    public void injectMembers(ContactRequestActivity instance) {
        // All injection work happens in injectFields; this override adds nothing.
        injectFields(instance);
    }

    public void injectFields(ContactRequestActivity instance) {
        // The support and framework fragment injectors go through DaggerAppCompatActivity's own
        // injector, so the activity can later inject its fragments.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector.get());
        // Assignments run in this order. If a provider's get() throws, the activity keeps the
        // fields already set above it and gets none of those below.
        BaseActivityMembersInjector.setApplication(instance, application.get());
        BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
        BaseActivityMembersInjector.setPrefs(instance, navigator.get());
        BaseActivityMembersInjector.setSecurityManager(instance, securityManager.get());
        BaseActivityMembersInjector.setSettings(instance, preferences.get());
        BaseActivityMembersInjector.setRepository(instance, dataStore.get());
        BaseActivityMembersInjector.setSession(instance, apiService.get());
        BaseActivityMembersInjector.setModel(instance, servicesModel.get());
        BaseActivityMembersInjector.setAppId(instance, analytics.get());
        BaseActivityMembersInjector.setDatabase(instance, repository.get());
        // The last four values go into fields declared on ContactRequestActivity itself, not on
        // the base activity.
        injectContextUtil(instance, util.get());
        injectRequestService(instance, requestService.get());
        injectResourceProvider(instance, resourceProvider.get());
        injectLogger(instance, logger.get());
    }

    /**
     * Plain field assignment with no null check; a null from the provider is stored as is.
     */
    public static void injectContextUtil(ContactRequestActivity instance,
                                         DisplayNameHolder contextUtil) {
        instance.contextUtil = contextUtil;
    }

    public static void injectRequestService(ContactRequestActivity instance,
                                            ProfileStore requestService) {
        // The ProfileStore passed as requestService ends up in the activity's initData field.
        instance.initData = requestService;
    }

    public static void injectResourceProvider(ContactRequestActivity instance,
                                              LocalCharFilter textNormalValidator) {
        // The LocalCharFilter is stored as the activity's textNormalValidator.
        instance.textNormalValidator = textNormalValidator;
    }

    public static void injectLogger(ContactRequestActivity instance,
                                    SafeTextValidator textAllValidator) {
        // The SafeTextValidator is stored as the activity's textAllValidator.
        instance.textAllValidator = textAllValidator;
    }
}

/*
 * Supplies every dependency of PackageDetailsActivity from nineteen providers held by the
 * injector. The constructor only stores the providers, and nothing is resolved until injectMembers
 * runs. injectActivity then calls get() on each provider and hands the value to a setter. The two
 * fragment injectors go through DaggerAppCompatActivity_MembersInjector, the next ten values go
 * through BaseActivityMembersInjector, and the last seven go through the static setters in this
 * class, which write the activity's fields directly.
 */
package com.mobile.banking.core.ui.authorization.packageDetails;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.app.AppConfig;
import com.mobile.banking.core.app.Navigator;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.ui.authorization.list.viewmodel.BaseAuthorizationFlow;
import com.mobile.banking.core.util.DateRangeHelper;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.StringConverter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PackageDetailsActivity_MembersInjector implements MembersInjector<PackageDetailsActivity> {

    /**
     * Providers are kept instead of values so that each dependency is obtained when injectActivity
     * runs, not when the injector is built.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
    private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;
    private Provider<BaseApplication> baseApplication;
    private Provider<ViewModelProvider.Factory> viewModelFactory;
    private Provider<FlagStore> componentHolder;
    /**
     * Supplies the object that injectActivity passes to
     * BaseActivityMembersInjector.setSecurityManager.
     */
    private Provider<com.talronor.security.ecsl.a_2> ecslClient;
    /**
     * Supplies the StatusRepository that injectActivity passes to setSettings, not to any method
     * named after accounts.
     */
    private Provider<StatusRepository> accountRepository;
    /**
     * Supplies the SessionStorage passed to setRepository.
     */
    private Provider<SessionStorage> preferenceStorage;
    /**
     * Supplies the ServiceRequestRepository passed to setSession.
     */
    private Provider<ServiceRequestRepository> paymentRepository;
    /**
     * Supplies the BalanceStore passed to setModel.
     */
    private Provider<BalanceStore> packageModelProvider;
    private Provider<AppConfig> appSettings;
    /**
     * Supplies the SessionCookieManager passed to setCookieManager.
     */
    private Provider<SessionCookieManager> cacheStore;
    /**
     * Supplies the ProfileStore that setDataCache writes into the activity's dataCache field.
     */
    private Provider<ProfileStore> orderModelProvider;
    /**
     * Supplies the DateSelection that setStringResolver writes into the activity's stringResolver
     * field.
     */
    private Provider<DateSelection> stringResolver;
    private Provider<BaseAuthorizationFlow> authorizationListPresenter;
    /**
     * Holds the StringConverter provider, which goes to setStringConverter and not to the
     * activity's dataCache field, despite sharing that name.
     */
    private Provider<StringConverter> dataCache;
    /**
     * Supplies the ValueFormatter stored in the activity's dialogManager field.
     */
    private Provider<ValueFormatter> dialogManager;
    /**
     * Supplies the DateRangeHelper stored in the activity's notificationHelper field.
     */
    private Provider<DateRangeHelper> notificationHelper;
    private Provider<Navigator> navigator;

    /**
     * Assigns the providers without calling them, so a null provider goes unnoticed here and only
     * fails with a NullPointerException inside injectActivity.
     */
    public PackageDetailsActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
            Provider<BaseApplication> baseApplication,
            Provider<ViewModelProvider.Factory> viewModelFactory,
            Provider<FlagStore> componentHolder,
            Provider<com.talronor.security.ecsl.a_2> ecslClient,
            Provider<StatusRepository> accountRepository,
            Provider<SessionStorage> preferenceStorage,
            Provider<ServiceRequestRepository> paymentRepository,
            Provider<BalanceStore> packageModelProvider,
            Provider<AppConfig> appSettings,
            Provider<SessionCookieManager> cacheStore,
            Provider<ProfileStore> orderModelProvider,
            Provider<DateSelection> stringResolver,
            Provider<BaseAuthorizationFlow> authorizationListPresenter,
            Provider<StringConverter> dataCache,
            Provider<ValueFormatter> dialogManager,
            Provider<DateRangeHelper> notificationHelper,
            Provider<Navigator> navigator) {
        this.childFragmentInjector = childFragmentInjector;
        this.frameworkFragmentInjector = frameworkFragmentInjector;
        this.baseApplication = baseApplication;
        this.viewModelFactory = viewModelFactory;
        this.componentHolder = componentHolder;
        this.ecslClient = ecslClient;
        this.accountRepository = accountRepository;
        this.preferenceStorage = preferenceStorage;
        this.paymentRepository = paymentRepository;
        this.packageModelProvider = packageModelProvider;
        this.appSettings = appSettings;
        this.cacheStore = cacheStore;
        this.orderModelProvider = orderModelProvider;
        this.stringResolver = stringResolver;
        this.authorizationListPresenter = authorizationListPresenter;
        this.dataCache = dataCache;
        this.dialogManager = dialogManager;
        this.notificationHelper = notificationHelper;
        this.navigator = navigator;
    }

    /**
     * Entry point of the MembersInjector contract; all of the work is done in injectActivity.
     */
    @Override
    public void injectMembers(PackageDetailsActivity instance) {
        injectActivity(instance);
    }

    /**
     * Fills the superclass fields first and the activity's own fields last. Every provider is
     * resolved again on each call, so injecting two activities asks each provider twice.
     */
    public void injectActivity(PackageDetailsActivity instance) {
        // The support and framework fragment injectors belong to DaggerAppCompatActivity, so they
        // are set through its own injector helpers.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, childFragmentInjector.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector.get());
        // These ten calls fill the fields defined by the base activity through its shared injector
        // helpers.
        BaseActivityMembersInjector.setApplication(instance, baseApplication.get());
        BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
        BaseActivityMembersInjector.setComponentHolder(instance, componentHolder.get());
        BaseActivityMembersInjector.setSecurityManager(instance, ecslClient.get());
        BaseActivityMembersInjector.setSettings(instance, accountRepository.get());
        BaseActivityMembersInjector.setRepository(instance, preferenceStorage.get());
        BaseActivityMembersInjector.setSession(instance, paymentRepository.get());
        BaseActivityMembersInjector.setModel(instance, packageModelProvider.get());
        BaseActivityMembersInjector.setAppId(instance, appSettings.get());
        BaseActivityMembersInjector.setCookieManager(instance, cacheStore.get());
        // The remaining seven values are written with this class's static setters.
        setDataCache(instance, orderModelProvider.get());
        setStringResolver(instance, stringResolver.get());
        setAuthorizationListPresenter(instance, authorizationListPresenter.get());
        setStringConverter(instance, dataCache.get());
        setDialogManager(instance, dialogManager.get());
        setNotificationHelper(instance, notificationHelper.get());
        setNavigator(instance, navigator.get());
    }

    /**
     * The setters are static so they can be called with any activity instance, without an injector
     * object; each is a plain field assignment with no null check.
     */
    public static void setDataCache(PackageDetailsActivity instance, ProfileStore dataCache) {
        instance.dataCache = dataCache;
    }

    public static void setStringResolver(PackageDetailsActivity instance, DateSelection stringResolver) {
        instance.stringResolver = stringResolver;
    }

    public static void setAuthorizationListPresenter(PackageDetailsActivity instance, BaseAuthorizationFlow authorizationListPresenter) {
        instance.authorizationListPresenter = authorizationListPresenter;
    }

    /**
     * Writes the converter into the stringConverter field, which is a different field from
     * dataCache.
     */
    public static void setStringConverter(PackageDetailsActivity instance, StringConverter stringConverter) {
        instance.stringConverter = stringConverter;
    }

    public static void setDialogManager(PackageDetailsActivity instance, ValueFormatter dialogManager) {
        instance.dialogManager = dialogManager;
    }

    public static void setNotificationHelper(PackageDetailsActivity instance, DateRangeHelper notificationHelper) {
        instance.notificationHelper = notificationHelper;
    }

    /**
     * Last assignment in injectActivity, so the navigator is present only after every other field
     * has been set.
     */
    public static void setNavigator(PackageDetailsActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}

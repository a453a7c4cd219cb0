/*
 * Fills the dependency fields of a DeactivationActivity through Dagger's MembersInjector contract.
 * The constructor stores fourteen providers. injectDeactivationActivity then calls get() on each
 * and passes the result to a static setter: first the two fragment injectors, then the base
 * activity's fields through BaseActivityMembersInjector, and last the four @Inject fields of
 * DeactivationActivity. Two providers are read twice, so the same type reaches both a base field
 * and an activity field.
 */
package com.mobile.banking.core.ui.settings.deactivation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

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
import com.mobile.banking.core.util.wear.WearDataSender;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class DeactivationActivityMembersInjector implements MembersInjector<DeactivationActivity> {
    private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
    private Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;
    private Provider<BaseApplication> application;
    private Provider<ViewModelProvider.Factory> viewModelFactory;
    private Provider<FlagStore> componentManager;
    private Provider<com.talronor.security.ecsl.a_2> securityManager;
    private Provider<StatusRepository> accountStore;
    private Provider<SessionStorage> settingsStore;
    /**
     * Feeds both the base session field and the activity's settingsRepository. Each use calls
     * get() separately, so the two fields share an instance only if the provider's binding returns
     * the same one.
     */
    private Provider<ServiceRequestRepository> settingsRepository;
    /**
     * Like settingsRepository, this supplies two fields: the base balance-store field and the
     * activity's deactivationApi.
     */
    private Provider<BalanceStore> deactivationApi;
    private Provider<AppConfig> appCache;
    private Provider<SessionCookieManager> tokenStore;
    private Provider<ItemRepository> deactivationRepository;
    private Provider<WearDataSender> wearDataProvider;

    /**
     * Stores the providers only; nothing is created until an activity is injected.
     */
    public DeactivationActivityMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
            Provider<BaseApplication> application,
            Provider<ViewModelProvider.Factory> viewModelFactory,
            Provider<FlagStore> componentManager,
            Provider<com.talronor.security.ecsl.a_2> securityManager,
            Provider<StatusRepository> accountStore,
            Provider<SessionStorage> settingsStore,
            Provider<ServiceRequestRepository> settingsRepository,
            Provider<BalanceStore> deactivationApi,
            Provider<AppConfig> appCache,
            Provider<SessionCookieManager> tokenStore,
            Provider<ItemRepository> deactivationRepository,
            Provider<WearDataSender> wearDataProvider) {
        this.supportFragmentInjector = supportFragmentInjector;
        this.fragmentInjector = fragmentInjector;
        this.application = application;
        this.viewModelFactory = viewModelFactory;
        this.componentManager = componentManager;
        this.securityManager = securityManager;
        this.accountStore = accountStore;
        this.settingsStore = settingsStore;
        this.settingsRepository = settingsRepository;
        this.deactivationApi = deactivationApi;
        this.appCache = appCache;
        this.tokenStore = tokenStore;
        this.deactivationRepository = deactivationRepository;
        this.wearDataProvider = wearDataProvider;
    }

    @Override
    public void injectMembers(DeactivationActivity deactivationActivity) {
        // Delegates to injectDeactivationActivity, so both entry points run the same steps.
        injectDeactivationActivity(deactivationActivity);
    }

    public void injectDeactivationActivity(DeactivationActivity deactivationActivity) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(deactivationActivity, this.supportFragmentInjector.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(deactivationActivity, this.fragmentInjector.get());
        // Base-activity fields are mapped by setter, not by provider name: for example, the
        // SessionStorage from settingsStore goes to setRepository, and the SessionCookieManager
        // from tokenStore goes to setDatabase.
        BaseActivityMembersInjector.setApplication(deactivationActivity, this.application.get());
        BaseActivityMembersInjector.setViewModelFactory(deactivationActivity, this.viewModelFactory.get());
        BaseActivityMembersInjector.setFlagStore(deactivationActivity, this.componentManager.get());
        BaseActivityMembersInjector.setSecurityManager(deactivationActivity, this.securityManager.get());
        BaseActivityMembersInjector.setSettings(deactivationActivity, this.accountStore.get());
        BaseActivityMembersInjector.setRepository(deactivationActivity, this.settingsStore.get());
        BaseActivityMembersInjector.setSession(deactivationActivity, this.settingsRepository.get());
        BaseActivityMembersInjector.setBalanceStore(deactivationActivity, this.deactivationApi.get());
        BaseActivityMembersInjector.setAppId(deactivationActivity, this.appCache.get());
        BaseActivityMembersInjector.setDatabase(deactivationActivity, this.tokenStore.get());
        // DeactivationActivity's own fields are set last. If one of these setters is skipped, that
        // field stays null, and getWearDataController or deactivate then throws an
        // uninitialized-property exception.
        setDeactivationRepository(deactivationActivity, this.deactivationRepository.get());
        setSettingsRepository(deactivationActivity, this.settingsRepository.get());
        setDeactivationApi(deactivationActivity, this.deactivationApi.get());
        setWearDataController(deactivationActivity, this.wearDataProvider.get());
    }

    /**
     * Each static setter assigns a public field directly with no checks, so a null argument is
     * stored as it is.
     */
    public static void setDeactivationRepository(DeactivationActivity deactivationActivity, ItemRepository deactivationRepository) {
        deactivationActivity.deactivationRepository = deactivationRepository;
    }

    public static void setSettingsRepository(DeactivationActivity deactivationActivity, ServiceRequestRepository settingsRepository) {
        deactivationActivity.settingsRepository = settingsRepository;
    }

    public static void setDeactivationApi(DeactivationActivity deactivationActivity, BalanceStore deactivationApi) {
        deactivationActivity.deactivationApi = deactivationApi;
    }

    public static void setWearDataController(DeactivationActivity deactivationActivity, WearDataSender wearDataController) {
        deactivationActivity.wearDataController = wearDataController;
    }
}

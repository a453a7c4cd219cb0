/*
 * Fills the dependency fields of a ChangePinActivity through Dagger's MembersInjector contract.
 * The constructor only stores fifteen providers, and nothing is requested from them until
 * injectChangePinActivity runs. That method calls get() on each provider and hands each result to
 * a static setter. It works in three groups: first the two Dagger fragment injectors, then the
 * fields the base activity declares (through BaseActivityMembersInjector), and last the four
 * fields ChangePinActivity declares itself. The static setters write package-visible fields
 * directly, so they work without an injector instance.
 */
package com.mobile.banking.core.ui.settings.changePin;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.LoanRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.security.AppSettings;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.base.ChallengeManager;
import com.mobile.banking.core.util.components.FlagStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ChangePinActivityMembersInjector implements MembersInjector<ChangePinActivity> {
    /**
     * Each provider's type parameter, not its field name, tells which value it supplies; the
     * setter it is passed to in injectChangePinActivity decides which activity field receives it.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
    private Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;
    private Provider<BaseApplication> application;
    private Provider<ViewModelProvider.Factory> viewModelFactory;
    private Provider<FlagStore> componentManager;
    /**
     * This provider feeds two fields: the base activity's security manager and ChangePinActivity's
     * securityEngine. get() is called once for each, so the two fields share an instance only if
     * the provider returns the same one.
     */
    private Provider<com.talronor.security.ecsl.a_2> securityManager;
    private Provider<StatusRepository> accountStore;
    private Provider<SessionStorage> settingsStore;
    private Provider<ServiceRequestRepository> pinRepository;
    private Provider<BalanceStore> pinService;
    private Provider<AppConfig> appCache;
    private Provider<SessionCookieManager> tokenStore;
    private Provider<LoanRepository> sessionRepository;
    private Provider<AppSettings> changePinDispatcher;
    private Provider<ChallengeManager> pinHelper;

    /**
     * Only stores the providers without calling get(), so no dependency is created until an
     * activity is injected.
     */
    public ChangePinActivityMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
            Provider<BaseApplication> application,
            Provider<ViewModelProvider.Factory> viewModelFactory,
            Provider<FlagStore> componentManager,
            Provider<com.talronor.security.ecsl.a_2> securityManager,
            Provider<StatusRepository> accountStore,
            Provider<SessionStorage> settingsStore,
            Provider<ServiceRequestRepository> pinRepository,
            Provider<BalanceStore> pinService,
            Provider<AppConfig> appCache,
            Provider<SessionCookieManager> tokenStore,
            Provider<LoanRepository> sessionRepository,
            Provider<AppSettings> changePinDispatcher,
            Provider<ChallengeManager> pinHelper) {
        this.supportFragmentInjector = supportFragmentInjector;
        this.fragmentInjector = fragmentInjector;
        this.application = application;
        this.viewModelFactory = viewModelFactory;
        this.componentManager = componentManager;
        this.securityManager = securityManager;
        this.accountStore = accountStore;
        this.settingsStore = settingsStore;
        this.pinRepository = pinRepository;
        this.pinService = pinService;
        this.appCache = appCache;
        this.tokenStore = tokenStore;
        this.sessionRepository = sessionRepository;
        this.changePinDispatcher = changePinDispatcher;
        this.pinHelper = pinHelper;
    }

    @Override
    public void injectMembers(ChangePinActivity changePinActivity) {
        // Delegates to injectChangePinActivity, so the contract method and the named method run
        // the same steps.
        injectChangePinActivity(changePinActivity);
    }

    public void injectChangePinActivity(ChangePinActivity changePinActivity) {
        // Fills the two fragment-injector fields declared by DaggerAppCompatActivity before any of
        // the app's own fields.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(changePinActivity, this.supportFragmentInjector.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(changePinActivity, this.fragmentInjector.get());
        // Base-activity fields are mapped by setter, not by provider name: for example, the
        // ServiceRequestRepository from pinRepository becomes the session, and the
        // SessionCookieManager from tokenStore becomes the database.
        BaseActivityMembersInjector.setApplication(changePinActivity, this.application.get());
        BaseActivityMembersInjector.setViewModelFactory(changePinActivity, this.viewModelFactory.get());
        BaseActivityMembersInjector.setFlagStore(changePinActivity, this.componentManager.get());
        BaseActivityMembersInjector.setSecurityManager(changePinActivity, this.securityManager.get());
        BaseActivityMembersInjector.setSettings(changePinActivity, this.accountStore.get());
        BaseActivityMembersInjector.setRepository(changePinActivity, this.settingsStore.get());
        BaseActivityMembersInjector.setSession(changePinActivity, this.pinRepository.get());
        BaseActivityMembersInjector.setBalanceStore(changePinActivity, this.pinService.get());
        BaseActivityMembersInjector.setAppId(changePinActivity, this.appCache.get());
        BaseActivityMembersInjector.setDatabase(changePinActivity, this.tokenStore.get());
        // Fields declared by ChangePinActivity itself are set last: the LoanRepository from
        // sessionRepository lands in pinSession, and the AppSettings from changePinDispatcher
        // lands in pinChangeController.
        setPinRepository(changePinActivity, this.sessionRepository.get());
        setSecurityManager(changePinActivity, this.securityManager.get());
        setSessionRepository(changePinActivity, this.changePinDispatcher.get());
        setPinHelper(changePinActivity, this.pinHelper.get());
    }

    /**
     * Each static setter assigns exactly one activity field with no checks; the parameter name
     * matches the target field, not the setter's name.
     */
    public static void setPinRepository(ChangePinActivity changePinActivity, LoanRepository pinSession) {
        changePinActivity.pinSession = pinSession;
    }

    public static void setSecurityManager(ChangePinActivity changePinActivity, com.talronor.security.ecsl.a_2 securityEngine) {
        changePinActivity.securityEngine = securityEngine;
    }

    public static void setSessionRepository(ChangePinActivity changePinActivity, AppSettings pinChangeController) {
        changePinActivity.pinChangeController = pinChangeController;
    }

    public static void setPinHelper(ChangePinActivity changePinActivity, ChallengeManager pinInputWatcher) {
        changePinActivity.pinInputWatcher = pinInputWatcher;
    }
}

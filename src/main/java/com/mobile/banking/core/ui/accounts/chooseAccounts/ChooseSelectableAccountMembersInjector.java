/*
 * Fills a ChooseSelectableAccountActivity's injected fields from sixteen providers. The
 * constructor only stores them; injectMembers calls get() on each in turn. The first two values go
 * through dagger.android.support.c_2, the next ten through BaseActivityMembersInjector for
 * base-activity fields, and the last four through this class's static setters for accountService,
 * accountNumberFormatter, settings and userSession. Whether two activities share an instance
 * depends on each provider's scope, not on this class.
 */
package com.mobile.banking.core.ui.accounts.chooseAccounts;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.security.AppSettings;
import com.mobile.banking.core.security.Navigator;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.StringConverter;

import dagger.MembersInjector;
import dagger.android.f_2;

import javax.inject.Provider;

/**
 * Its only state is the provider fields, assigned once in the constructor, so one instance can
 * inject any number of activities.
 */
public final class ChooseSelectableAccountMembersInjector
        implements MembersInjector<ChooseSelectableAccountActivity> {

  @Override
  public void injectMembers(ChooseSelectableAccountActivity instance) {
    // Delegates to injectFields, which is public so the same sequence can be called directly.
    injectFields(instance);
  }

  public void injectFields(ChooseSelectableAccountActivity instance) {
    dagger.android.support.c_2.a(instance, fragmentInjector.get());
    dagger.android.support.c_2.b(instance, supportFragmentInjector.get());
    // The base-class setter names do not follow the provider field names: settingsProvider
    // supplies a StatusRepository to setSettings, repositoryProvider a SessionStorage to
    // setRepository, and sessionProvider a ServiceRequestRepository to setSession.
    BaseActivityMembersInjector.setApplication(instance, application.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    BaseActivityMembersInjector.setPrefs(instance, prefsProvider.get());
    BaseActivityMembersInjector.setSecurityManager(instance, securityManager.get());
    BaseActivityMembersInjector.setSettings(instance, settingsProvider.get());
    BaseActivityMembersInjector.setRepository(instance, repositoryProvider.get());
    BaseActivityMembersInjector.setSession(instance, sessionProvider.get());
    BaseActivityMembersInjector.setModel(instance, modelProvider.get());
    BaseActivityMembersInjector.setAppId(instance, appIdProvider.get());
    BaseActivityMembersInjector.setDatabase(instance, databaseProvider.get());
    // The screen's own fields come last, after every base-class field has been set.
    setAccountService(instance, profileStoreProvider.get());
    setAccountNumberFormatter(instance, stringConverterProvider.get());
    // This class's setSettings takes the AppSettings from appSettingsProvider and sets the
    // activity's settings field; BaseActivityMembersInjector.setSettings above is a different
    // method fed by a StatusRepository.
    setSettings(instance, appSettingsProvider.get());
    // The Navigator goes into userSession, which setupSearch reads for the search text appearance.
    setUserSession(instance, navigatorProvider.get());
  }

  /**
   * Each field holds a javax.inject.Provider, so values are fetched per injection rather than when
   * the injector is built.
   */
  private Provider<f_2<Fragment>> fragmentInjector;
  private Provider<f_2<android.app.Fragment>> supportFragmentInjector;
  private Provider<BaseApplication> application;
  private Provider<x.b_2> viewModelFactory;
  private Provider<FlagStore> prefsProvider;
  private Provider<SecurityClient> securityManager;
  private Provider<StatusRepository> settingsProvider;
  private Provider<SessionStorage> repositoryProvider;
  private Provider<ServiceRequestRepository> sessionProvider;
  private Provider<BalanceStore> modelProvider;
  private Provider<AppConfig> appIdProvider;
  private Provider<SessionCookieManager> databaseProvider;
  /**
   * These four providers feed the screen's own fields; the twelve above feed the base class.
   */
  private Provider<ProfileStore> profileStoreProvider;
  private Provider<StringConverter> stringConverterProvider;
  private Provider<AppSettings> appSettingsProvider;
  /**
   * Supplies the Navigator used for the search styling; ChooseAccountMembersInjector has a
   * ValueFormatter provider in this slot instead.
   */
  private Provider<Navigator> navigatorProvider;

  public ChooseSelectableAccountMembersInjector(
      Provider<f_2<Fragment>> fragmentInjector,
      Provider<f_2<android.app.Fragment>> supportFragmentInjector,
      Provider<BaseApplication> application,
      Provider<x.b_2> viewModelFactory,
      Provider<FlagStore> prefsProvider,
      Provider<SecurityClient> securityManager,
      Provider<StatusRepository> settingsProvider,
      Provider<SessionStorage> repositoryProvider,
      Provider<ServiceRequestRepository> sessionProvider,
      Provider<BalanceStore> modelProvider,
      Provider<AppConfig> appIdProvider,
      Provider<SessionCookieManager> databaseProvider,
      Provider<ProfileStore> profileStoreProvider,
      Provider<StringConverter> stringConverterProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<Navigator> navigatorProvider) {
    // Only assignments happen here; no get() is called, so building the injector resolves no
    // dependency.
    this.fragmentInjector = fragmentInjector;
    this.supportFragmentInjector = supportFragmentInjector;
    this.application = application;
    this.viewModelFactory = viewModelFactory;
    this.prefsProvider = prefsProvider;
    this.securityManager = securityManager;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.modelProvider = modelProvider;
    this.appIdProvider = appIdProvider;
    this.databaseProvider = databaseProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.stringConverterProvider = stringConverterProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * The ProfileStore becomes accountService, the source of the portfolio accounts the screen
   * lists. The setter is public and static, so it works without an injector instance.
   */
  public static void setAccountService(ChooseSelectableAccountActivity instance, ProfileStore accountService) {
    instance.accountService = accountService;
  }

  /**
   * The StringConverter becomes accountNumberFormatter, used both for display and for search
   * matching.
   */
  public static void setAccountNumberFormatter(ChooseSelectableAccountActivity instance,
                                               StringConverter accountNumberFormatter) {
    instance.accountNumberFormatter = accountNumberFormatter;
  }

  /**
   * The AppSettings becomes settings, whose isAccountSortingEnabled decides sorting.
   */
  public static void setSettings(ChooseSelectableAccountActivity instance, AppSettings settings) {
    instance.settings = settings;
  }

  /**
   * Assigns the Navigator to the activity's userSession field.
   */
  public static void setUserSession(ChooseSelectableAccountActivity instance, Navigator userSession) {
    instance.userSession = userSession;
  }
}

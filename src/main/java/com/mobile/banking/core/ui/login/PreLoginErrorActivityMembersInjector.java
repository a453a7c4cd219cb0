/*
 * Builds the dependencies of a PreLoginErrorActivity from eighteen Providers passed to the
 * constructor. injectMembers forwards to injectPreLoginErrorActivity, which calls get() on every
 * provider exactly once. It hands the first two values to dagger.android.support.c_2, the next ten
 * to the BaseActivityMembersInjector setters for inherited fields, and the last six to this
 * class's static setters. The provider, setter and field names for the last three dependencies do
 * not line up with one another, so follow the types when changing the wiring.
 */
package com.mobile.banking.core.ui.login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsCache;
import com.mobile.banking.core.data.repository.PaymentRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.ServicesRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.ui.accounts.chooseAccounts.integrity.DeviceIntegrityChecker;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.base.ChallengeManager;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.secured.device.DeviceInfoEncoder;

import javax.inject.Provider;

public final class PreLoginErrorActivityMembersInjector implements dagger.MembersInjector<PreLoginErrorActivity> {
  /**
   * Its value goes to dagger.android.support.c_2.a during injection.
   */
  private Provider<dagger.android.f_2<Fragment>> fragmentInjectorProvider;

  /**
   * Its value goes to dagger.android.support.c_2.b during injection.
   */
  private Provider<dagger.android.f_2<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private Provider<BaseApplication> applicationProvider;

  private Provider<x.b_2> viewModelFactoryProvider;

  private Provider<FlagStore> utilComponentsProvider;

  private Provider<SecurityClient> securityClientProvider;

  /**
   * StatusRepository provider, passed to BaseActivityMembersInjector.setSettings.
   */
  private Provider<StatusRepository> dataManagerProvider;

  /**
   * SessionStorage provider, passed to BaseActivityMembersInjector.setRepository.
   */
  private Provider<SessionStorage> dataComponentProvider;

  /**
   * ServiceRequestRepository provider, read once for BaseActivityMembersInjector.setSession.
   */
  private Provider<ServiceRequestRepository> settingsProvider;

  /**
   * BalanceStore provider, read once for BaseActivityMembersInjector.setBalanceStore. Unlike the
   * login-success injector, it feeds no activity field.
   */
  private Provider<BalanceStore> servicesModelIProvider;

  /**
   * AppConfig provider, passed to BaseActivityMembersInjector.setAppId.
   */
  private Provider<AppConfig> appComponentProvider;

  /**
   * SessionCookieManager provider, passed to BaseActivityMembersInjector.setDatabase.
   */
  private Provider<SessionCookieManager> cacheProvider;

  /**
   * PaymentRepository provider that ends up in the activity's errorModel field.
   */
  private Provider<PaymentRepository> errorModelProvider;

  private Provider<ServicesRepository> userSessionProvider;

  /**
   * Supplies the ContactsCache; injectContactsCache stores it in contactsCache.
   */
  private Provider<ContactsCache> secureStorageProvider;

  /**
   * Supplies the DeviceInfoEncoder; injectSecureStorage stores it in the secureStorage field.
   */
  private Provider<DeviceInfoEncoder> chooseAccountsProvider;

  /**
   * Supplies the DeviceIntegrityChecker; injectChooseAccounts stores it in the chooseAccounts
   * field.
   */
  private Provider<DeviceIntegrityChecker> sessionHelperProvider;

  private Provider<ChallengeManager> baseHelperProvider;

  /**
   * Keeps each provider as given, with no null check. A null provider surfaces as a
   * NullPointerException at its get() call during injection.
   */
  public PreLoginErrorActivityMembersInjector(
      Provider<dagger.android.f_2<Fragment>> fragmentInjectorProvider,
      Provider<dagger.android.f_2<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<x.b_2> viewModelFactoryProvider,
      Provider<FlagStore> utilComponentsProvider,
      Provider<SecurityClient> securityClientProvider,
      Provider<StatusRepository> dataManagerProvider,
      Provider<SessionStorage> dataComponentProvider,
      Provider<ServiceRequestRepository> settingsProvider,
      Provider<BalanceStore> servicesModelIProvider,
      Provider<AppConfig> appComponentProvider,
      Provider<SessionCookieManager> cacheProvider,
      Provider<PaymentRepository> errorModelProvider,
      Provider<ServicesRepository> userSessionProvider,
      Provider<ContactsCache> secureStorageProvider,
      Provider<DeviceInfoEncoder> chooseAccountsProvider,
      Provider<DeviceIntegrityChecker> sessionHelperProvider,
      Provider<ChallengeManager> baseHelperProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.applicationProvider = applicationProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.utilComponentsProvider = utilComponentsProvider;
    this.securityClientProvider = securityClientProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.dataComponentProvider = dataComponentProvider;
    this.settingsProvider = settingsProvider;
    this.servicesModelIProvider = servicesModelIProvider;
    this.appComponentProvider = appComponentProvider;
    this.cacheProvider = cacheProvider;
    this.errorModelProvider = errorModelProvider;
    this.userSessionProvider = userSessionProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.chooseAccountsProvider = chooseAccountsProvider;
    this.sessionHelperProvider = sessionHelperProvider;
    this.baseHelperProvider = baseHelperProvider;
  }

  /**
   * Called by Dagger for each activity instance. All the work is in injectPreLoginErrorActivity.
   */
  @Override
  public void injectMembers(PreLoginErrorActivity instance) {
    injectPreLoginErrorActivity(instance);
  }

  /**
   * The static setters write one field each and need no injector. A null instance throws
   * NullPointerException at the assignment, and a null value is stored unchanged.
   */
  public static void injectErrorModel(PreLoginErrorActivity instance,
      PaymentRepository errorModel) {
    instance.errorModel = errorModel;
  }

  public static void injectUserSession(PreLoginErrorActivity instance,
      ServicesRepository userSession) {
    instance.userSession = userSession;
  }

  /**
   * Parameter secureStorage carries the ContactsCache, which is written to contactsCache.
   */
  public static void injectContactsCache(PreLoginErrorActivity instance,
      ContactsCache secureStorage) {
    instance.contactsCache = secureStorage;
  }

  /**
   * Parameter chooseAccounts carries the DeviceInfoEncoder, which is written to the secureStorage
   * field.
   */
  public static void injectSecureStorage(PreLoginErrorActivity instance,
      DeviceInfoEncoder chooseAccounts) {
    instance.secureStorage = chooseAccounts;
  }

  /**
   * Parameter sessionHelper carries the DeviceIntegrityChecker, which is written to the
   * chooseAccounts field.
   */
  public static void injectChooseAccounts(PreLoginErrorActivity instance,
      DeviceIntegrityChecker sessionHelper) {
    instance.chooseAccounts = sessionHelper;
  }

  public static void injectBaseHelper(PreLoginErrorActivity instance, ChallengeManager baseHelper) {
    instance.baseHelper = baseHelper;
  }

  /**
   * Inherited fields are set first, then the six fields declared on PreLoginErrorActivity. Each
   * provider is asked once per call, so every injection gets whatever its binding yields at that
   * moment.
   */
  public void injectPreLoginErrorActivity(PreLoginErrorActivity instance) {
    dagger.android.support.c_2.a(instance, fragmentInjectorProvider.get());
    dagger.android.support.c_2.b(instance, frameworkFragmentInjectorProvider.get());
    BaseActivityMembersInjector.setApplication(instance, applicationProvider.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivityMembersInjector.setFlagStore(instance, utilComponentsProvider.get());
    BaseActivityMembersInjector.setSecurityClient(instance, securityClientProvider.get());
    BaseActivityMembersInjector.setSettings(instance, dataManagerProvider.get());
    BaseActivityMembersInjector.setRepository(instance, dataComponentProvider.get());
    BaseActivityMembersInjector.setSession(instance, settingsProvider.get());
    BaseActivityMembersInjector.setBalanceStore(instance, servicesModelIProvider.get());
    BaseActivityMembersInjector.setAppId(instance, appComponentProvider.get());
    BaseActivityMembersInjector.setDatabase(instance, cacheProvider.get());
    // From here on, only PreLoginErrorActivity's own fields are written.
    injectErrorModel(instance, errorModelProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectContactsCache(instance, secureStorageProvider.get());
    injectSecureStorage(instance, chooseAccountsProvider.get());
    injectChooseAccounts(instance, sessionHelperProvider.get());
    injectBaseHelper(instance, baseHelperProvider.get());
  }
}

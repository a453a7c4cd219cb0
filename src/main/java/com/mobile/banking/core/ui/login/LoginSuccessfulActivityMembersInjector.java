/*
 * Builds the dependencies of a LoginSuccessfulActivity from seventeen Providers handed to the
 * constructor. Dagger calls injectMembers, which forwards to injectLoginSuccessfulActivity. That
 * method calls get() on each provider at that moment and writes the value into the activity. It
 * does this first through the two dagger.android.support.c_2 calls, then through the
 * BaseActivityMembersInjector setters for inherited fields, and last through this class's own
 * static setters for fields declared on the activity. Only the providers are stored, so no
 * dependency is obtained until an activity is injected.
 */
package com.mobile.banking.core.ui.login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.session.response.ResponseHolder;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.ServicesRepository;
import com.mobile.banking.core.data.repository.SettingsRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.wear.WearDataSender;

import javax.inject.Provider;

public final class LoginSuccessfulActivityMembersInjector implements dagger.MembersInjector<LoginSuccessfulActivity> {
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
   * Holds the ServiceRequestRepository provider. get() is called on it twice per injection: once
   * for BaseActivityMembersInjector.setSession and once for injectDataSource.
   */
  private Provider<ServiceRequestRepository> settingsProvider;

  /**
   * get() is also called twice per injection on this one: for
   * BaseActivityMembersInjector.setBalanceStore and for injectServicesModel.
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

  private Provider<ServicesRepository> userSessionProvider;

  private Provider<ProfileStore> loginModelProvider;

  private Provider<ResponseHolder> sessionModelProvider;

  /**
   * Supplies the SettingsRepository for injectSettings. Keep it apart from settingsProvider, which
   * carries the ServiceRequestRepository.
   */
  private Provider<SettingsRepository> settingsProvider2;

  private Provider<WearDataSender> wearHelperProvider;

  /**
   * Stores each provider as given, with no null checks. A null provider therefore fails only
   * later, with a NullPointerException when injectLoginSuccessfulActivity calls get() on it.
   */
  public LoginSuccessfulActivityMembersInjector(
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
      Provider<ServicesRepository> userSessionProvider,
      Provider<ProfileStore> loginModelProvider,
      Provider<ResponseHolder> sessionModelProvider,
      Provider<SettingsRepository> settingsProvider2,
      Provider<WearDataSender> wearHelperProvider) {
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
    this.userSessionProvider = userSessionProvider;
    this.loginModelProvider = loginModelProvider;
    this.sessionModelProvider = sessionModelProvider;
    this.settingsProvider2 = settingsProvider2;
    this.wearHelperProvider = wearHelperProvider;
  }

  /**
   * Entry point from dagger.MembersInjector. All the work happens in
   * injectLoginSuccessfulActivity, which is public and can also be called directly.
   */
  @Override
  public void injectMembers(LoginSuccessfulActivity instance) {
    injectLoginSuccessfulActivity(instance);
  }

  /**
   * Each static setter writes one activity field and needs no injector instance. A null instance
   * throws NullPointerException at the assignment, while a null value is stored as it is.
   */
  public static void injectUserSession(LoginSuccessfulActivity instance,
      ServicesRepository userSession) {
    instance.userSession = userSession;
  }

  public static void injectLoginModel(LoginSuccessfulActivity instance, ProfileStore loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectSessionModel(LoginSuccessfulActivity instance,
      ResponseHolder sessionModel) {
    instance.sessionModel = sessionModel;
  }

  /**
   * Receives a ServiceRequestRepository, the same type the base setSession setter is given.
   */
  public static void injectDataSource(LoginSuccessfulActivity instance,
      ServiceRequestRepository dataSource) {
    instance.dataSource = dataSource;
  }

  /**
   * The BalanceStore lands in the activity's servicesModel field, next to the value set through
   * BaseActivityMembersInjector.setBalanceStore from the same provider.
   */
  public static void injectServicesModel(LoginSuccessfulActivity instance,
      BalanceStore servicesModelI) {
    instance.servicesModel = servicesModelI;
  }

  /**
   * Fed from settingsProvider2, not from settingsProvider.
   */
  public static void injectSettings(LoginSuccessfulActivity instance,
      SettingsRepository settings) {
    instance.settings = settings;
  }

  public static void injectWearHelper(LoginSuccessfulActivity instance, WearDataSender wearHelper) {
    instance.wearHelper = wearHelper;
  }

  /**
   * Inherited fields are filled before the activity's own ones. Every get() happens here, so two
   * reads of one provider yield one shared object or two separate ones depending on how that
   * binding is scoped.
   */
  public void injectLoginSuccessfulActivity(LoginSuccessfulActivity instance) {
    dagger.android.support.c_2.a(instance, fragmentInjectorProvider.get());
    dagger.android.support.c_2.b(instance, frameworkFragmentInjectorProvider.get());
    // These ten setters cover the inherited fields, and they match the sequence used by the
    // pre-login error injector.
    BaseActivityMembersInjector.setApplication(instance, applicationProvider.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivityMembersInjector.setFlagStore(instance, utilComponentsProvider.get());
    BaseActivityMembersInjector.setSecurityClient(instance, securityClientProvider.get());
    BaseActivityMembersInjector.setSettings(instance, dataManagerProvider.get());
    BaseActivityMembersInjector.setRepository(instance, dataComponentProvider.get());
    // settingsProvider is read here and again for injectDataSource below.
    BaseActivityMembersInjector.setSession(instance, settingsProvider.get());
    BaseActivityMembersInjector.setBalanceStore(instance, servicesModelIProvider.get());
    BaseActivityMembersInjector.setAppId(instance, appComponentProvider.get());
    BaseActivityMembersInjector.setDatabase(instance, cacheProvider.get());
    // From this point on, only fields declared on LoginSuccessfulActivity are written.
    injectUserSession(instance, userSessionProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectSessionModel(instance, sessionModelProvider.get());
    injectDataSource(instance, settingsProvider.get());
    injectServicesModel(instance, servicesModelIProvider.get());
    injectSettings(instance, settingsProvider2.get());
    injectWearHelper(instance, wearHelperProvider.get());
  }
}

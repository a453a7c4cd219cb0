/*
 * Fills an AuthorizationSummaryActivity's injected fields from nineteen providers when Dagger
 * calls injectMembers. injectActivity first sets the fragment injectors through the
 * DaggerAppCompatActivity helper. It then sets the base-activity dependencies through
 * BaseActivityMembersInjector, and last the activity's own fields through the static setters
 * below. Each injection calls get() on every provider, so each binding's scope decides whether the
 * activity receives shared or fresh objects.
 */
package com.mobile.banking.core.ui.authorization.summary;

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
import com.mobile.banking.core.security.Navigator;
import com.mobile.banking.core.util.DateRangeHelper;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.base.ChallengeManager;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.StringConverter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AuthorizationSummaryActivity_MembersInjector implements MembersInjector<AuthorizationSummaryActivity> {
  /**
   * The provider field names do not match the types they carry. The pairing that counts is the one
   * in injectActivity; for example, componentManager supplies the FlagStore that is passed to
   * setAppId.
   */
  private Provider<BaseApplication> application;

  private Provider<ViewModelProvider.Factory> viewModelFactory;

  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;

  private Provider<FlagStore> componentManager;

  private Provider<SecurityClient> securityManager;

  private Provider<StatusRepository> settingsStore;

  private Provider<SessionStorage> repository;

  private Provider<ServiceRequestRepository> userSession;

  private Provider<BalanceStore> serviceProvider;

  private Provider<AppConfig> sessionManager;

  private Provider<SessionCookieManager> localStore;

  private Provider<ProfileStore> ordersCache;

  private Provider<DateSelection> appPreferences;

  private Provider<StringConverter> dataManager;

  private Provider<ValueFormatter> navigator;

  private Provider<DateRangeHelper> appSettings;

  private Provider<Navigator> userData;

  private Provider<ChallengeManager> baseDelegate;

  /**
   * The parameters arrive with the two fragment injectors first, which differs from the field
   * order. Each one is stored as given and read only when injectActivity runs, so no provider is
   * queried at construction.
   */
  public AuthorizationSummaryActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector, Provider<BaseApplication> application, Provider<ViewModelProvider.Factory> viewModelFactory, Provider<FlagStore> componentManager, Provider<SecurityClient> securityManager, Provider<StatusRepository> settingsStore, Provider<SessionStorage> repository, Provider<ServiceRequestRepository> userSession, Provider<BalanceStore> serviceProvider, Provider<AppConfig> sessionManager, Provider<SessionCookieManager> localStore, Provider<ProfileStore> ordersCache, Provider<DateSelection> appPreferences, Provider<StringConverter> dataManager, Provider<ValueFormatter> navigator, Provider<DateRangeHelper> appSettings, Provider<Navigator> userData, Provider<ChallengeManager> baseDelegate) {
    this.fragmentInjector = fragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.application = application;
    this.viewModelFactory = viewModelFactory;
    this.componentManager = componentManager;
    this.securityManager = securityManager;
    this.settingsStore = settingsStore;
    this.repository = repository;
    this.userSession = userSession;
    this.serviceProvider = serviceProvider;
    this.sessionManager = sessionManager;
    this.localStore = localStore;
    this.ordersCache = ordersCache;
    this.appPreferences = appPreferences;
    this.dataManager = dataManager;
    this.navigator = navigator;
    this.appSettings = appSettings;
    this.userData = userData;
    this.baseDelegate = baseDelegate;
  }

  @Override
  public void injectMembers(AuthorizationSummaryActivity instance) {
    // Hands all the work to injectActivity, which is also public and can be called directly.
    injectActivity(instance);
  }

  public void injectActivity(AuthorizationSummaryActivity instance) {
    // The fragment injectors are set first. This class's own setters further down only assign
    // fields, so their relative order carries no dependency.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.fragmentInjector.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjector.get());
    BaseActivityMembersInjector.setApplication(instance, this.application.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, this.viewModelFactory.get());
    BaseActivityMembersInjector.setAppId(instance, this.componentManager.get());
    BaseActivityMembersInjector.setDatabase(instance, this.securityManager.get());
    BaseActivityMembersInjector.setSettings(instance, this.settingsStore.get());
    BaseActivityMembersInjector.setRepository(instance, this.repository.get());
    BaseActivityMembersInjector.setSession(instance, this.userSession.get());
    BaseActivityMembersInjector.setBalanceStore(instance, this.serviceProvider.get());
    // The sessionManager provider's AppConfig is requested here and again for setSessionCallback;
    // the two get() calls return the same object only if the binding is scoped.
    BaseActivityMembersInjector.setAppConfig(instance, this.sessionManager.get());
    BaseActivityMembersInjector.setCookieManager(instance, this.localStore.get());
    AuthorizationSummaryActivity_MembersInjector.setDataManager(instance, this.ordersCache.get());
    AuthorizationSummaryActivity_MembersInjector.setAppPreferences(instance, this.appPreferences.get());
    AuthorizationSummaryActivity_MembersInjector.setDataCache(instance, this.dataManager.get());
    AuthorizationSummaryActivity_MembersInjector.setNavigator(instance, this.navigator.get());
    AuthorizationSummaryActivity_MembersInjector.setAppSettings(instance, this.appSettings.get());
    AuthorizationSummaryActivity_MembersInjector.setUserData(instance, this.userData.get());
    AuthorizationSummaryActivity_MembersInjector.setBaseDelegate(instance, this.baseDelegate.get());
    AuthorizationSummaryActivity_MembersInjector.setSessionCallback(instance, this.sessionManager.get());
  }

  /**
   * The static setters write the activity's fields directly, so each target field must stay
   * non-private and visible from this package. Renaming one of those fields means changing the
   * matching setter here.
   */
  public static void setDataManager(AuthorizationSummaryActivity instance, ProfileStore dataManager) {
    instance.authorizationRepository = dataManager;
  }

  public static void setAppPreferences(AuthorizationSummaryActivity instance,
      DateSelection appPreferences) {
    instance.configProvider = appPreferences;
  }

  public static void setDataCache(AuthorizationSummaryActivity instance, StringConverter dataCache) {
    instance.dataCache = dataCache;
  }

  public static void setNavigator(AuthorizationSummaryActivity instance, ValueFormatter navigator) {
    instance.moneyFormatter = navigator;
  }

  public static void setAppSettings(AuthorizationSummaryActivity instance,
      DateRangeHelper appSettings) {
    instance.dateHelper = appSettings;
  }

  public static void setUserData(AuthorizationSummaryActivity instance, Navigator userData) {
    instance.authorizationHelper = userData;
  }

  public static void setBaseDelegate(AuthorizationSummaryActivity instance,
      ChallengeManager baseDelegate) {
    instance.tokenStore = baseDelegate;
  }

  public static void setSessionCallback(AuthorizationSummaryActivity instance,
      AppConfig sessionCallback) {
    // The AppConfig type also reaches the base activity through setAppConfig, so after injection
    // the activity holds it in two fields.
    instance.sessionManager = sessionCallback;
  }
}

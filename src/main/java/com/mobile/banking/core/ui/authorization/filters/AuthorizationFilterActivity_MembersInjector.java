/*
 * Dagger members injector that fills the fields of an AuthorizationFilterActivity from seventeen
 * providers it keeps from construction. injectMembers hands off to injectActivity, which sets the
 * two fragment injectors through DaggerAppCompatActivity_MembersInjector first. It then sets the
 * ten base-activity fields through BaseActivityMembersInjector, and last the five fields this
 * activity declares, through the static setters at the bottom. Each injection calls get() once on
 * every provider, so whether the activity receives a shared or a fresh object depends on how that
 * provider is scoped.
 */
package com.mobile.banking.core.ui.authorization.filters;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.app.AppConfig;
import com.mobile.banking.core.app.Navigator;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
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

/**
 * Holds providers rather than objects, so nothing is built until injectMembers runs, and one
 * injector can serve any number of activity instances.
 */
public final class AuthorizationFilterActivity_MembersInjector implements MembersInjector<AuthorizationFilterActivity> {
  /**
   * Provider field names do not follow their types; injectActivity alone decides which activity
   * field each one fills, for example componentProvider's FlagStore goes to setAppId.
   */
  private Provider<AppConfig> settingsProvider;
  private Provider<Navigator> permissionCheckerProvider;
  private Provider<SessionStorage> databaseProvider;
  private Provider<StatusRepository> repositoryProvider;
  private Provider<SessionCookieManager> sessionManagerProvider;
  private Provider<FlagStore> componentProvider;
  private Provider<BalanceStore> appHidingStrategyProvider;
  private Provider<ServiceRequestRepository> resourceProvider;
  private Provider<com.talronor.security.ecsl.a_2> configManagerProvider;
  private Provider<ProfileStore> accountsServiceProvider;
  private Provider<DateSelection> calendarProvider;
  private Provider<StringConverter> accountNumberFormatterProvider;
  private Provider<ValueFormatter> textFormatterProvider;
  private Provider<BaseApplication> applicationProvider;
  private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
  private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;
  private Provider<x.b_2> viewModelFactoryProvider;

  /**
   * Providers are stored as given with no null check; a null one only shows up as a
   * NullPointerException when injectActivity calls get() on it.
   */
  public AuthorizationFilterActivity_MembersInjector(
      Provider<AppConfig> settingsProvider,
      Provider<Navigator> permissionCheckerProvider,
      Provider<SessionStorage> databaseProvider,
      Provider<StatusRepository> repositoryProvider,
      Provider<SessionCookieManager> sessionManagerProvider,
      Provider<FlagStore> componentProvider,
      Provider<BalanceStore> appHidingStrategyProvider,
      Provider<ServiceRequestRepository> resourceProvider,
      Provider<com.talronor.security.ecsl.a_2> configManagerProvider,
      Provider<ProfileStore> accountsServiceProvider,
      Provider<DateSelection> calendarProvider,
      Provider<StringConverter> accountNumberFormatterProvider,
      Provider<ValueFormatter> textFormatterProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<x.b_2> viewModelFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.componentProvider = componentProvider;
    this.appHidingStrategyProvider = appHidingStrategyProvider;
    this.resourceProvider = resourceProvider;
    this.configManagerProvider = configManagerProvider;
    this.accountsServiceProvider = accountsServiceProvider;
    this.calendarProvider = calendarProvider;
    this.accountNumberFormatterProvider = accountNumberFormatterProvider;
    this.textFormatterProvider = textFormatterProvider;
    this.applicationProvider = applicationProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(AuthorizationFilterActivity instance) {
    // The MembersInjector entry point does nothing beyond delegating, so callers may use either
    // method with the same effect.
    injectActivity(instance);
  }

  /**
   * Fragment injectors come first, then base-class fields, then this activity's own fields; the
   * activity must be injected before it touches any of them.
   */
  public void injectActivity(AuthorizationFilterActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivityMembersInjector.setApplication(instance, applicationProvider.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivityMembersInjector.setAppId(instance, componentProvider.get());
    // The setter names in this block do not line up with the provider names: setDatabase takes the
    // configManagerProvider value, setSettings the StatusRepository, setRepository the
    // SessionStorage and setSession the ServiceRequestRepository; keep this pairing when
    // reordering.
    BaseActivityMembersInjector.setDatabase(instance, configManagerProvider.get());
    BaseActivityMembersInjector.setSettings(instance, repositoryProvider.get());
    BaseActivityMembersInjector.setRepository(instance, databaseProvider.get());
    BaseActivityMembersInjector.setSession(instance, resourceProvider.get());
    BaseActivityMembersInjector.setBalanceStore(instance, appHidingStrategyProvider.get());
    BaseActivityMembersInjector.setAppConfig(instance, settingsProvider.get());
    BaseActivityMembersInjector.setCookieManager(instance, sessionManagerProvider.get());
    setAccountsService(instance, accountsServiceProvider.get());
    setResourceProvider(instance, calendarProvider.get());
    setDataStore(instance, accountNumberFormatterProvider.get());
    setHelper(instance, textFormatterProvider.get());
    // This resolves to this class's own static setSettings(Navigator), not the
    // BaseActivityMembersInjector one above, and fills permissionChecker.
    setSettings(instance, permissionCheckerProvider.get());
  }

  /**
   * The static setters write the activity's fields directly, so those fields must stay visible to
   * this package.
   */
  public static void setAccountsService(AuthorizationFilterActivity instance,
      ProfileStore accountsService) {
    instance.accountsService = accountsService;
  }

  /**
   * Receives the DateSelection from calendarProvider and stores it in the activity's
   * calendarProvider field.
   */
  public static void setResourceProvider(AuthorizationFilterActivity instance,
      DateSelection calendarProvider) {
    instance.calendarProvider = calendarProvider;
  }

  /**
   * Receives the StringConverter and stores it in accountNumberFormatter.
   */
  public static void setDataStore(AuthorizationFilterActivity instance,
      StringConverter accountNumberFormatter) {
    instance.accountNumberFormatter = accountNumberFormatter;
  }

  /**
   * Receives the ValueFormatter and stores it in textFormatter.
   */
  public static void setHelper(AuthorizationFilterActivity instance,
      ValueFormatter textFormatter) {
    instance.textFormatter = textFormatter;
  }

  /**
   * Receives the Navigator and stores it in permissionChecker; it shares only its name with the
   * base-class setSettings.
   */
  public static void setSettings(AuthorizationFilterActivity instance,
      Navigator permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }
}

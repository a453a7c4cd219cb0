/*
 * Fills an AutomaticNotificationListActivity's injected fields from fifteen providers stored at
 * construction. injectMembers hands off to injectActivity. injectActivity first sets the support
 * and framework fragment injectors, then the base-activity dependencies through
 * BaseActivityMembersInjector, and last the activity's own three fields through the static inject
 * methods below. Each provider is paired with its setter by position in injectActivity, not by
 * field name. For example, userSession holds the StatusRepository provider and feeds setSettings,
 * and logger holds the AppConfig provider and feeds setAppId, so rewire by type and setter.
 */
package com.mobile.banking.core.ui.home.notifications;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talronor.security.ecsl.a_2;
import com.mobile.banking.core.config.ActivitiesConfiguration;
import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.util.DateRangeHelper;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AutomaticNotificationListActivityMembersInjector implements MembersInjector<AutomaticNotificationListActivity> {
  /**
   * Provider for the support-library fragment injector, passed to the DaggerAppCompatActivity
   * setter.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;

  private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;

  private Provider<BaseApplication> application;

  private Provider<ViewModelProvider.Factory> viewModelFactory;

  /**
   * Supplies the FlagStore that goes to setPreferences.
   */
  private Provider<FlagStore> componentFactory;

  private Provider<a_2> securityManager;

  /**
   * Supplies the StatusRepository that goes to setSettings.
   */
  private Provider<StatusRepository> userSession;

  /**
   * Supplies the SessionStorage that goes to setRepository.
   */
  private Provider<SessionStorage> preferencesManager;

  /**
   * Supplies the ServiceRequestRepository that goes to setSession.
   */
  private Provider<ServiceRequestRepository> accountRepository;

  /**
   * Supplies the BalanceStore that goes to setModel.
   */
  private Provider<BalanceStore> serviceProvider;

  private Provider<AppConfig> logger;

  /**
   * Supplies the SessionCookieManager that goes to setDatabase.
   */
  private Provider<SessionCookieManager> cacheManager;

  private Provider<DateRangeHelper> localSettings;

  /**
   * Supplies the ActivitiesConfiguration that injectPreferences stores.
   */
  private Provider<ActivitiesConfiguration> navigator;

  private Provider<ValueFormatter> formatterUtils;

  public AutomaticNotificationListActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<BaseApplication> application,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<FlagStore> componentFactory,
      Provider<a_2> securityManager,
      Provider<StatusRepository> userSession,
      Provider<SessionStorage> preferencesManager,
      Provider<ServiceRequestRepository> accountRepository,
      Provider<BalanceStore> serviceProvider,
      Provider<AppConfig> logger,
      Provider<SessionCookieManager> cacheManager,
      Provider<DateRangeHelper> localSettings,
      Provider<ActivitiesConfiguration> navigator,
      Provider<ValueFormatter> formatterUtils) {
    // Only keeps the providers; no dependency instance is created until injectActivity runs.
    this.supportFragmentInjector = supportFragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.application = application;
    this.viewModelFactory = viewModelFactory;
    this.componentFactory = componentFactory;
    this.securityManager = securityManager;
    this.userSession = userSession;
    this.preferencesManager = preferencesManager;
    this.accountRepository = accountRepository;
    this.serviceProvider = serviceProvider;
    this.logger = logger;
    this.cacheManager = cacheManager;
    this.localSettings = localSettings;
    this.navigator = navigator;
    this.formatterUtils = formatterUtils;
  }

  @Override
  public void injectMembers(AutomaticNotificationListActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(AutomaticNotificationListActivity activity) {
    // Each provider's get() is called once per injection, in this order: fragment injectors, then
    // base-activity dependencies, then this activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, supportFragmentInjector.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, frameworkFragmentInjector.get());
    BaseActivityMembersInjector.setApplication(activity, application.get());
    BaseActivityMembersInjector.setViewModelFactory(activity, viewModelFactory.get());
    BaseActivityMembersInjector.setPreferences(activity, componentFactory.get());
    BaseActivityMembersInjector.setSecurityManager(activity, securityManager.get());
    BaseActivityMembersInjector.setSettings(activity, userSession.get());
    BaseActivityMembersInjector.setRepository(activity, preferencesManager.get());
    BaseActivityMembersInjector.setSession(activity, accountRepository.get());
    BaseActivityMembersInjector.setModel(activity, serviceProvider.get());
    BaseActivityMembersInjector.setAppId(activity, logger.get());
    BaseActivityMembersInjector.setDatabase(activity, cacheManager.get());
    // The last three calls write fields declared on the activity itself, so they are not covered
    // by the base-activity setters.
    injectLocalSettings(activity, localSettings.get());
    injectPreferences(activity, navigator.get());
    injectFormatterUtils(activity, formatterUtils.get());
  }

  /**
   * Static, so the field can be set without an injector instance; the DateRangeHelper is stored in
   * pageListUtils.
   */
  public static void injectLocalSettings(AutomaticNotificationListActivity instance,
      DateRangeHelper localSettings) {
    instance.pageListUtils = localSettings;
  }

  public static void injectPreferences(AutomaticNotificationListActivity instance,
      ActivitiesConfiguration preferences) {
    // The ActivitiesConfiguration lands in activitiesConfiguration, whatever the method's name
    // suggests.
    instance.activitiesConfiguration = preferences;
  }

  public static void injectFormatterUtils(AutomaticNotificationListActivity instance,
      ValueFormatter formatterUtils) {
    instance.formatterUtils = formatterUtils;
  }
}

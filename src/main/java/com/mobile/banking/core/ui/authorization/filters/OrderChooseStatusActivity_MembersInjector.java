/*
 * Dagger members injector that fills an OrderChooseStatusActivity from thirteen providers kept
 * since construction. injectMembers hands off to injectActivity. That method sets the two fragment
 * injectors through DaggerAppCompatActivity_MembersInjector, then the ten base-activity fields
 * through BaseActivityMembersInjector, and last the one field this activity declares,
 * ordersRepository. Every provider's get() runs once per injection, so the objects handed over are
 * shared or fresh according to each provider's scope.
 */
package com.mobile.banking.core.ui.authorization.filters;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.app.AppConfig;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Stores providers only; no dependency is created until an activity is injected, and one injector
 * can serve any number of activities.
 */
public final class OrderChooseStatusActivity_MembersInjector implements MembersInjector<OrderChooseStatusActivity> {
  /**
   * Provider field names do not follow their types; injectActivity alone decides which activity
   * field each provider fills.
   */
  private Provider<AppConfig> settingsProvider;
  private Provider<SessionStorage> databaseProvider;
  private Provider<StatusRepository> repositoryProvider;
  private Provider<SessionCookieManager> sessionManagerProvider;
  private Provider<FlagStore> componentProvider;
  private Provider<BalanceStore> appHidingStrategyProvider;
  private Provider<ServiceRequestRepository> resourceProvider;
  private Provider<com.talronor.security.ecsl.a_2> configManagerProvider;
  /**
   * The ProfileStore supplied here becomes the activity's ordersRepository, which it reads for the
   * order-state dictionary.
   */
  private Provider<ProfileStore> ordersRepositoryProvider;
  private Provider<BaseApplication> applicationProvider;
  private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
  private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;
  private Provider<x.b_2> viewModelFactoryProvider;

  /**
   * Providers are stored as given with no null check; a null one fails only when injectActivity
   * calls get() on it.
   */
  public OrderChooseStatusActivity_MembersInjector(
      Provider<AppConfig> settingsProvider,
      Provider<SessionStorage> databaseProvider,
      Provider<StatusRepository> repositoryProvider,
      Provider<SessionCookieManager> sessionManagerProvider,
      Provider<FlagStore> componentProvider,
      Provider<BalanceStore> appHidingStrategyProvider,
      Provider<ServiceRequestRepository> resourceProvider,
      Provider<com.talronor.security.ecsl.a_2> configManagerProvider,
      Provider<ProfileStore> ordersRepositoryProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<x.b_2> viewModelFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.componentProvider = componentProvider;
    this.appHidingStrategyProvider = appHidingStrategyProvider;
    this.resourceProvider = resourceProvider;
    this.configManagerProvider = configManagerProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(OrderChooseStatusActivity instance) {
    // The MembersInjector entry point only delegates, so the two methods have the same effect.
    injectActivity(instance);
  }

  /**
   * Base-class fields are set before the subclass field, and all of them must be in place before
   * the activity's initViews reads ordersRepository.
   */
  public void injectActivity(OrderChooseStatusActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivityMembersInjector.setApplication(instance, applicationProvider.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivityMembersInjector.setAppId(instance, componentProvider.get());
    // The setter names here do not match the provider names: setDatabase takes the
    // configManagerProvider value, setSettings the StatusRepository, setRepository the
    // SessionStorage and setSession the ServiceRequestRepository; keep this pairing when changing
    // the list.
    BaseActivityMembersInjector.setDatabase(instance, configManagerProvider.get());
    BaseActivityMembersInjector.setSettings(instance, repositoryProvider.get());
    BaseActivityMembersInjector.setRepository(instance, databaseProvider.get());
    BaseActivityMembersInjector.setSession(instance, resourceProvider.get());
    BaseActivityMembersInjector.setBalanceStore(instance, appHidingStrategyProvider.get());
    BaseActivityMembersInjector.setAppConfig(instance, settingsProvider.get());
    BaseActivityMembersInjector.setCookieManager(instance, sessionManagerProvider.get());
    // The one activity-specific field, set last through this class's own static setter.
    setOrdersRepository(instance, ordersRepositoryProvider.get());
  }

  /**
   * Writes the activity's field directly, so ordersRepository must stay visible to this package.
   */
  public static void setOrdersRepository(OrderChooseStatusActivity instance,
      ProfileStore ordersRepository) {
    instance.ordersRepository = ordersRepository;
  }
}

/*
 * Fills the dependencies of an EventDetailsActivity from thirteen providers captured by the
 * constructor. injectMembers hands off to injectFields, which first sets the support and framework
 * fragment injectors through the DaggerAppCompatActivity helper, then sets the base activity's
 * fields through BaseActivityMembersInjector, and finally sets the activity's own formatterUtils
 * field. Each provider's get is called once per injection, at injection time rather than at
 * construction, so what the activity receives depends on how each provider is bound. The types,
 * not the field names, decide which setter each value reaches.
 */
package com.mobile.banking.core.ui.home.events;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class EventDetailsActivityMembersInjector implements MembersInjector<EventDetailsActivity> {
  private Provider<BaseApplication> applicationProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Supplies the ValueFormatter that injectPresenter stores in formatterUtils.
   */
  private Provider<ValueFormatter> presenterProvider;

  private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Supplies the value passed to setViewModelFactory.
   */
  private Provider<x.b_2> viewModelFactoryProvider;

  private Provider<com.talronor.security.ecsl.a_2> ecslClientProvider;

  /**
   * Supplies the FlagStore passed to setFlagStore.
   */
  private Provider<FlagStore> componentProvider;

  /**
   * Supplies the StatusRepository passed to setSettings.
   */
  private Provider<StatusRepository> accountRepositoryProvider;

  /**
   * Supplies the SessionStorage passed to setRepository.
   */
  private Provider<SessionStorage> preferencesProvider;

  /**
   * Supplies the ServiceRequestRepository passed to setSession.
   */
  private Provider<ServiceRequestRepository> apiServiceProvider;

  /**
   * Supplies the BalanceStore passed to setBalanceStore.
   */
  private Provider<BalanceStore> serviceModelProvider;

  /**
   * Supplies the AppConfig passed to setAppId.
   */
  private Provider<AppConfig> analyticsProvider;

  /**
   * Supplies the SessionCookieManager passed to setDatabase.
   */
  private Provider<SessionCookieManager> configProvider;

  public EventDetailsActivityMembersInjector(
      Provider<BaseApplication> applicationProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ValueFormatter> presenterProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<x.b_2> viewModelFactoryProvider,
      Provider<com.talronor.security.ecsl.a_2> ecslClientProvider,
      Provider<FlagStore> componentProvider,
      Provider<StatusRepository> accountRepositoryProvider,
      Provider<SessionStorage> preferencesProvider,
      Provider<ServiceRequestRepository> apiServiceProvider,
      Provider<BalanceStore> serviceModelProvider,
      Provider<AppConfig> analyticsProvider,
      Provider<SessionCookieManager> configProvider) {
    this.applicationProvider = applicationProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.ecslClientProvider = ecslClientProvider;
    this.componentProvider = componentProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.serviceModelProvider = serviceModelProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(EventDetailsActivity instance) {
    // The MembersInjector entry point holds no logic of its own, so the same injection can also be
    // run by calling injectFields directly.
    injectFields(instance);
  }

  public void injectFields(EventDetailsActivity instance) {
    // The two fragment injectors from the DaggerAppCompatActivity side are set before any
    // base-activity field.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // Each setter takes a value from its own provider, and the pairing comes from the argument
    // types that each setter accepts.
    BaseActivityMembersInjector.setApplication(instance, applicationProvider.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivityMembersInjector.setFlagStore(instance, componentProvider.get());
    BaseActivityMembersInjector.setEcslClient(instance, ecslClientProvider.get());
    BaseActivityMembersInjector.setSettings(instance, accountRepositoryProvider.get());
    BaseActivityMembersInjector.setRepository(instance, preferencesProvider.get());
    BaseActivityMembersInjector.setSession(instance, apiServiceProvider.get());
    BaseActivityMembersInjector.setBalanceStore(instance, serviceModelProvider.get());
    BaseActivityMembersInjector.setAppId(instance, analyticsProvider.get());
    BaseActivityMembersInjector.setDatabase(instance, configProvider.get());
    // The activity's own field is set last, after every inherited field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EventDetailsActivity instance, ValueFormatter presenter) {
    // Assigns the field directly, so formatterUtils must stay accessible from this package.
    instance.formatterUtils = presenter;
  }
}

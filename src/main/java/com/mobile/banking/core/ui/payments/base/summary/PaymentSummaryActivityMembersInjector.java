/*
 * Fills the injected fields of a CoreAbstractPaymentSummaryActivity from seventeen providers that
 * are handed in at construction. The constructor only stores the providers, and nothing is
 * resolved until injectMembers casts the target and calls injectFields. injectFields calls get on
 * each provider once per injection, in a fixed order: the two fragment-injector values first, then
 * ten base-activity fields through BaseActivityMembersInjector, and last the activity's own five
 * fields through the static inject methods.
 */
package com.mobile.banking.core.ui.payments.base.summary;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.repository.OrderDataRepository;
import com.mobile.banking.core.data.repository.OrdersRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.security.AppSettings;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.base.ChallengeManager;

import dagger.MembersInjector;
import dagger.android.f_2;

import javax.inject.Provider;

/**
 * Implements the raw MembersInjector type, so injectMembers receives an Object and has to cast it.
 */
public final class PaymentSummaryActivityMembersInjector implements MembersInjector {
  private Provider<BaseApplication> application;

  private Provider<ViewModelProvider.Factory> viewModelFactory;

  private Provider<com.mobile.banking.core.util.components.FlagStore> utilityProvider;

  private Provider<com.talronor.security.ecsl.a_2> securityManager;

  private Provider<StatusRepository> statusRepositoryProvider;

  private Provider<SessionStorage> sessionStorageProvider;

  private Provider<ServiceRequestRepository> serviceRequestRepositoryProvider;

  private Provider<BalanceStore> balanceStoreProvider;

  private Provider<AppConfig> appConfigProvider;

  private Provider<SessionCookieManager> cookieManagerProvider;

  private Provider<AddressFormatter> addressFormatterProvider;

  private Provider<OrdersRepository> ordersRepositoryProvider;

  private Provider<OrderDataRepository> orderDataRepositoryProvider;

  private Provider<f_2<Fragment>> supportFragmentInjector;

  private Provider<f_2<android.app.Fragment>> frameworkFragmentInjector;

  private Provider<ChallengeManager> challengeManagerProvider;

  private Provider<AppSettings> appSettingsProvider;

  public PaymentSummaryActivityMembersInjector(
      Provider<BaseApplication> application,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<com.mobile.banking.core.util.components.FlagStore> utilityProvider,
      Provider<com.talronor.security.ecsl.a_2> securityManager,
      Provider<StatusRepository> statusRepositoryProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<ServiceRequestRepository> serviceRequestRepositoryProvider,
      Provider<BalanceStore> balanceStoreProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<SessionCookieManager> cookieManagerProvider,
      Provider<AddressFormatter> addressFormatterProvider,
      Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<OrderDataRepository> orderDataRepositoryProvider,
      Provider<f_2<Fragment>> supportFragmentInjector,
      Provider<f_2<android.app.Fragment>> frameworkFragmentInjector,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<AppSettings> appSettingsProvider) {
    // Stores each provider unchanged without calling it, so building the injector resolves no
    // dependency; the values are fetched only when injectFields runs.
    this.application = application;
    this.viewModelFactory = viewModelFactory;
    this.utilityProvider = utilityProvider;
    this.securityManager = securityManager;
    this.statusRepositoryProvider = statusRepositoryProvider;
    this.sessionStorageProvider = sessionStorageProvider;
    this.serviceRequestRepositoryProvider = serviceRequestRepositoryProvider;
    this.balanceStoreProvider = balanceStoreProvider;
    this.appConfigProvider = appConfigProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.addressFormatterProvider = addressFormatterProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.orderDataRepositoryProvider = orderDataRepositoryProvider;
    this.supportFragmentInjector = supportFragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.challengeManagerProvider = challengeManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException for any object that is not a CoreAbstractPaymentSummaryActivity or
    // a subclass of it.
    injectFields((CoreAbstractPaymentSummaryActivity) instance);
  }

  public void injectFields(CoreAbstractPaymentSummaryActivity instance) {
    // The two fragment-injector values are set before any base-activity or own field.
    dagger.android.support.c_2.a(instance, supportFragmentInjector.get());
    dagger.android.support.c_2.b(instance, frameworkFragmentInjector.get());
    // Each BaseActivityMembersInjector setter receives the provider at its position, whatever its
    // name: setAppId takes the FlagStore, setSettings the StatusRepository, setRepository the
    // SessionStorage, setSession the ServiceRequestRepository and setDatabase the
    // SessionCookieManager.
    com.mobile.banking.core.util.base.BaseActivityMembersInjector.setApplication(instance, application.get());
    com.mobile.banking.core.util.base.BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    com.mobile.banking.core.util.base.BaseActivityMembersInjector.setAppId(instance, utilityProvider.get());
    com.mobile.banking.core.util.base.BaseActivityMembersInjector.setSecurityManager(instance, securityManager.get());
    com.mobile.banking.core.util.base.BaseActivityMembersInjector.setSettings(instance, statusRepositoryProvider.get());
    com.mobile.banking.core.util.base.BaseActivityMembersInjector.setRepository(instance, sessionStorageProvider.get());
    com.mobile.banking.core.util.base.BaseActivityMembersInjector.setSession(instance, serviceRequestRepositoryProvider.get());
    com.mobile.banking.core.util.base.BaseActivityMembersInjector.setBalanceStore(instance, balanceStoreProvider.get());
    com.mobile.banking.core.util.base.BaseActivityMembersInjector.setAppConfig(instance, appConfigProvider.get());
    com.mobile.banking.core.util.base.BaseActivityMembersInjector.setDatabase(instance, cookieManagerProvider.get());
    // The remaining five values go into this activity's own fields through the static helpers
    // below; the helper names do not say what they store, which only the parameter types show.
    injectUtility(instance, addressFormatterProvider.get());
    injectRepository(instance, ordersRepositoryProvider.get());
    injectSettings(instance, orderDataRepositoryProvider.get());
    injectSession(instance, challengeManagerProvider.get());
    injectNavigator(instance, appSettingsProvider.get());
  }

  /**
   * Public and static, so they can be called with a ready value and no injector instance; because
   * each one assigns a field of the activity directly from this class, those fields cannot be
   * private.
   */
  public static void injectUtility(CoreAbstractPaymentSummaryActivity instance, AddressFormatter addressLabels) {
    instance.addressLabels = addressLabels;
  }

  /**
   * Stores the OrdersRepository in the field named configRepository.
   */
  public static void injectRepository(CoreAbstractPaymentSummaryActivity instance, OrdersRepository configRepository) {
    instance.configRepository = configRepository;
  }

  /**
   * Stores the OrderDataRepository in the field named orderRepository.
   */
  public static void injectSettings(CoreAbstractPaymentSummaryActivity instance, OrderDataRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  /**
   * Stores the ChallengeManager in the field named userSession.
   */
  public static void injectSession(CoreAbstractPaymentSummaryActivity instance, ChallengeManager userSession) {
    instance.userSession = userSession;
  }

  /**
   * This is the last field injectFields sets, so every injected value is in place only once
   * injectFields returns.
   */
  public static void injectNavigator(CoreAbstractPaymentSummaryActivity instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}

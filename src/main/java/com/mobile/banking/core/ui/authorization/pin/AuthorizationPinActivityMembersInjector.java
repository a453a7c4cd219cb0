/*
 * Fills the dependencies of an AuthorizationPinActivity from eighteen providers handed to the
 * constructor. injectMembers casts the object and delegates to injectFields. injectFields calls
 * get() on each provider once per injection and passes the result on in a fixed order: first to
 * the dagger.android activity injectors, then to the static setters of
 * BaseActivityMembersInjector, and last to this class's own static inject methods, which assign
 * fields of the activity directly. Those static methods can also be called on their own to set a
 * single field.
 */
package com.mobile.banking.core.ui.authorization.pin;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.repository.OrdersRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.base.ChallengeManager;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.payments.PaymentHandler;
import com.talronor.security.ecsl.SecurityClient;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AuthorizationPinActivityMembersInjector implements MembersInjector {
  /**
   * Providers are kept rather than their values, so each injection asks them again; whether that
   * yields a fresh or a shared object depends on each provider's binding.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;

  private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;

  private Provider<BaseApplication> application;

  private Provider<x.b_2> viewModelFactory;

  private Provider<FlagStore> securityManager;

  private Provider<SecurityClient> securityClient;

  private Provider<StatusRepository> statusRepository;

  private Provider<SessionStorage> sessionStorage;

  private Provider<ServiceRequestRepository> serviceRequestRepository;

  private Provider<BalanceStore> balanceStore;

  private Provider<AppConfig> appConfig;

  private Provider<SessionCookieManager> sessionCookieManager;

  private Provider<ProfileStore> profileStore;

  private Provider<OrdersRepository> ordersRepository;

  private Provider<PaymentHandler> paymentHandler;

  private Provider<StringConverter> stringConverter;

  private Provider<ValueFormatter> valueFormatter;

  private Provider<ChallengeManager> challengeManager;

  /**
   * Only stores the providers and resolves nothing, so a null provider goes unnoticed here and
   * only throws a NullPointerException when injectFields calls get() on it.
   */
  public AuthorizationPinActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<BaseApplication> application,
      Provider<x.b_2> viewModelFactory,
      Provider<FlagStore> securityManager,
      Provider<SecurityClient> securityClient,
      Provider<StatusRepository> statusRepository,
      Provider<SessionStorage> sessionStorage,
      Provider<ServiceRequestRepository> serviceRequestRepository,
      Provider<BalanceStore> balanceStore,
      Provider<AppConfig> appConfig,
      Provider<SessionCookieManager> sessionCookieManager,
      Provider<ProfileStore> profileStore,
      Provider<OrdersRepository> ordersRepository,
      Provider<PaymentHandler> paymentHandler,
      Provider<StringConverter> stringConverter,
      Provider<ValueFormatter> valueFormatter,
      Provider<ChallengeManager> challengeManager) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.application = application;
    this.viewModelFactory = viewModelFactory;
    this.securityManager = securityManager;
    this.securityClient = securityClient;
    this.statusRepository = statusRepository;
    this.sessionStorage = sessionStorage;
    this.serviceRequestRepository = serviceRequestRepository;
    this.balanceStore = balanceStore;
    this.appConfig = appConfig;
    this.sessionCookieManager = sessionCookieManager;
    this.profileStore = profileStore;
    this.ordersRepository = ordersRepository;
    this.paymentHandler = paymentHandler;
    this.stringConverter = stringConverter;
    this.valueFormatter = valueFormatter;
    this.challengeManager = challengeManager;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any object that is not an AuthorizationPinActivity,
    // so this injector only works when bound to that type.
    injectFields((AuthorizationPinActivity) instance);
  }

  public void injectFields(AuthorizationPinActivity instance) {
   // Base-class members are set before the activity's own fields. Each get() runs inline, so a
   // provider that throws stops injection at that line and leaves every later field unset.
   dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get()) ;
   dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector.get()) ;
   BaseActivityMembersInjector.setApplication(instance, application.get()) ;
   BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get()) ;
   // Setters are paired with providers by position in this method, not by matching names: for
   // example the FlagStore from securityManager goes through setPrefs, and the SecurityClient goes
   // through setSecurityManager.
   BaseActivityMembersInjector.setPrefs(instance, securityManager.get()) ;
   BaseActivityMembersInjector.setSecurityManager(instance, securityClient.get()) ;
   BaseActivityMembersInjector.setSettings(instance, statusRepository.get()) ;
   BaseActivityMembersInjector.setRepository(instance, sessionStorage.get()) ;
   BaseActivityMembersInjector.setSession(instance, serviceRequestRepository.get()) ;
   BaseActivityMembersInjector.setModel(instance, balanceStore.get()) ;
   BaseActivityMembersInjector.setAppId(instance, appConfig.get()) ;
   BaseActivityMembersInjector.setDatabase(instance, sessionCookieManager.get()) ;
   // From here on the fields belong to AuthorizationPinActivity itself and are assigned through
   // the static helpers below.
   injectDataStore(instance, profileStore.get());
   injectRepository(instance, ordersRepository.get());
   injectPaymentsHelper(instance, paymentHandler.get());
   injectAccountNoFormatter(instance, stringConverter.get());
   injectPreferences(instance, valueFormatter.get());
   injectNavigator(instance, challengeManager.get());
  }

  /**
   * Each helper writes one field straight into the instance, so those fields cannot be private in
   * AuthorizationPinActivity. A helper's name need not match the field it writes; injectDataStore,
   * for example, sets initData.
   */
  public static void injectDataStore(AuthorizationPinActivity instance, ProfileStore initData) {
    instance.initData = initData;
  }

  public static void injectRepository(AuthorizationPinActivity instance,
      OrdersRepository ordersAuthRepository) {
    instance.ordersAuthRepository = ordersAuthRepository;
  }

  public static void injectPaymentsHelper(AuthorizationPinActivity instance,
      PaymentHandler paymentTypeHelper) {
    instance.paymentTypeHelper = paymentTypeHelper;
  }

  public static void injectAccountNoFormatter(AuthorizationPinActivity instance,
      StringConverter accountNoFormatter) {
    instance.accountNoFormatter = accountNoFormatter;
  }

  public static void injectPreferences(AuthorizationPinActivity instance,
      ValueFormatter formatterUtils) {
    instance.formatterUtils = formatterUtils;
  }

  public static void injectNavigator(AuthorizationPinActivity instance,
      ChallengeManager challengeManager) {
    instance.challengeManager = challengeManager;
  }
}

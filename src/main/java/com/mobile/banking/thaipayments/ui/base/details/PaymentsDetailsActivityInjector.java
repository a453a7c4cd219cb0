/*
 * Dagger members injector that fills the injected fields of a ThaiBasePaymentsDetailsActivity from
 * thirty providers. The constructor only stores the providers, and nothing is resolved until
 * injectMembers forwards to injectActivity. That method calls get on each provider once per
 * injection and hands each result to the setters of one layer at a time. The layers are the
 * dagger-android activity, the shared BaseActivity, the shared payments-details activity, and last
 * the three Thai-specific fields written by this class's own static helpers.
 */
package com.mobile.banking.thaipayments.ui.base.details;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsCache;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderStateHolder;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.PaymentAccountsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.Counterparty;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.ScheduleHolder;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesCache;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.CounterpartiesRepository;
import com.mobile.banking.core.data.repository.OrderDataRepository;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.ui.payments.base.details.BasePaymentsDetailsActivity_MembersInjector;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.DateRangeHelper;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.payments.PaymentHandler;
import com.mobile.banking.thaipayments.data.dto.charges.ChargesHolder;
import com.mobile.banking.thaipayments.data.repository.PaymentRepository;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PaymentsDetailsActivityInjector
        implements MembersInjector<ThaiBasePaymentsDetailsActivity> {
  /**
   * Supplies the support-library fragment injector. With fragmentInjector below, it forms the
   * first pair injected, on the DaggerAppCompatActivity layer.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;

  /**
   * Supplies the framework android.app.Fragment injector, kept apart from the support one above
   * only by its generic type.
   */
  private Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;

  /**
   * This provider and the next nine, down to sessionCookieManager, feed
   * BaseActivityMembersInjector setters in field order.
   */
  private Provider<BaseApplication> application;

  private Provider<ViewModelProvider.Factory> viewModelFactory;

  private Provider<FlagStore> componentsHelper;

  private Provider<SecurityClient> securityManager;

  /**
   * Supplies a StatusRepository, which is passed to setSettings.
   */
  private Provider<StatusRepository> settings;

  private Provider<SessionStorage> sessionStorage;

  /**
   * Passed to setSession rather than to a setter named after the repository.
   */
  private Provider<ServiceRequestRepository> serviceRequestRepository;

  private Provider<BalanceStore> balanceStore;

  /**
   * Passed to setAppId.
   */
  private Provider<AppConfig> appConfig;

  private Provider<SessionCookieManager> sessionCookieManager;

  /**
   * This provider and the next fourteen, down to paymentsHelper, feed
   * BasePaymentsDetailsActivity_MembersInjector setters.
   */
  private Provider<ProfileStore> profileStore;

  /**
   * Passed to setCurrencyFormatter.
   */
  private Provider<ValueFormatter> valueFormatter;

  private Provider<OrderDataRepository> operationsRepository;

  private Provider<OrderStateHolder> orderStateHolder;

  /**
   * Supplies the core PaymentsRepository through setAccountsRepository. It is a different type
   * from the Thai PaymentRepository held in paymentsRepository below.
   */
  private Provider<PaymentsRepository> accountsRepository;

  /**
   * Passed to setPreferences.
   */
  private Provider<DateRangeHelper> dateRangeHelper;

  /**
   * Supplies a PaymentAccountsResponse object itself rather than a repository that loads one,
   * injected as is.
   */
  private Provider<PaymentAccountsResponse> paymentAccountsResponse;

  private Provider<Counterparty> counterparty;

  private Provider<StringConverter> stringConverter;

  private Provider<AddressFormatter> addressFormatter;

  private Provider<CounterpartiesRepository> counterpartiesRepository;

  private Provider<CounterpartyDetailsCache> counterpartyDetailsCache;

  private Provider<ScheduleHolder> scheduleHolder;

  private Provider<PaymentsTypesCache> paymentsTypesCache;

  private Provider<PaymentHandler> paymentsHelper;

  /**
   * Supplies the PaymentTypeRouter, which injectSettings stores in the activity field named
   * paymentRepository.
   */
  private Provider<PaymentTypeRouter> paymentsSettings;

  /**
   * Supplies the Thai PaymentRepository, which injectDetailsDto stores in the activity's
   * detailsRepository field.
   */
  private Provider<PaymentRepository> paymentsRepository;

  /**
   * Supplies the ChargesHolder, which injectPaymentConfig stores in the activity's paymentConfig
   * field.
   */
  private Provider<ChargesHolder> detailsDto;

  /**
   * Stores each provider unchanged and calls none of them, so building the injector creates no
   * dependency. Callers pass the providers positionally in this order, and each is kept in the
   * field of the same name.
   */
  public PaymentsDetailsActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<BaseApplication> application,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<FlagStore> componentsHelper,
      Provider<SecurityClient> securityManager,
      Provider<StatusRepository> settings,
      Provider<SessionStorage> sessionStorage,
      Provider<ServiceRequestRepository> serviceRequestRepository,
      Provider<BalanceStore> balanceStore,
      Provider<AppConfig> appConfig,
      Provider<SessionCookieManager> sessionCookieManager,
      Provider<ProfileStore> profileStore,
      Provider<ValueFormatter> valueFormatter,
      Provider<OrderDataRepository> operationsRepository,
      Provider<OrderStateHolder> orderStateHolder,
      Provider<PaymentsRepository> accountsRepository,
      Provider<DateRangeHelper> dateRangeHelper,
      Provider<PaymentAccountsResponse> paymentAccountsResponse,
      Provider<Counterparty> counterparty,
      Provider<StringConverter> stringConverter,
      Provider<AddressFormatter> addressFormatter,
      Provider<CounterpartiesRepository> counterpartiesRepository,
      Provider<CounterpartyDetailsCache> counterpartyDetailsCache,
      Provider<ScheduleHolder> scheduleHolder,
      Provider<PaymentsTypesCache> paymentsTypesCache,
      Provider<PaymentHandler> paymentsHelper,
      Provider<PaymentTypeRouter> paymentsSettings,
      Provider<PaymentRepository> paymentsRepository,
      Provider<ChargesHolder> detailsDto) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.fragmentInjector = fragmentInjector;
    this.application = application;
    this.viewModelFactory = viewModelFactory;
    this.componentsHelper = componentsHelper;
    this.securityManager = securityManager;
    this.settings = settings;
    this.sessionStorage = sessionStorage;
    this.serviceRequestRepository = serviceRequestRepository;
    this.balanceStore = balanceStore;
    this.appConfig = appConfig;
    this.sessionCookieManager = sessionCookieManager;
    this.profileStore = profileStore;
    this.valueFormatter = valueFormatter;
    this.operationsRepository = operationsRepository;
    this.orderStateHolder = orderStateHolder;
    this.accountsRepository = accountsRepository;
    this.dateRangeHelper = dateRangeHelper;
    this.paymentAccountsResponse = paymentAccountsResponse;
    this.counterparty = counterparty;
    this.stringConverter = stringConverter;
    this.addressFormatter = addressFormatter;
    this.counterpartiesRepository = counterpartiesRepository;
    this.counterpartyDetailsCache = counterpartyDetailsCache;
    this.scheduleHolder = scheduleHolder;
    this.paymentsTypesCache = paymentsTypesCache;
    this.paymentsHelper = paymentsHelper;
    this.paymentsSettings = paymentsSettings;
    this.paymentsRepository = paymentsRepository;
    this.detailsDto = detailsDto;
  }

  /**
   * This is the MembersInjector entry point Dagger calls; all the work happens in injectActivity.
   */
  @Override
  public void injectMembers(ThaiBasePaymentsDetailsActivity instance) {
    injectActivity(instance);
  }

  /**
   * Calls every provider once per invocation, so an unscoped provider yields a fresh object for
   * each activity injected. The layers run from the most general base class to this activity's own
   * fields, following the class hierarchy. A new dependency needs a field, a constructor parameter
   * and a step here; otherwise the activity field keeps Java's default null.
   */
  public void injectActivity(ThaiBasePaymentsDetailsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.supportFragmentInjector.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.fragmentInjector.get());
    // BaseActivity layer: ten setters fed in the same order as the fields are declared.
    BaseActivityMembersInjector.setApplication(instance, this.application.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, this.viewModelFactory.get());
    BaseActivityMembersInjector.setComponentsHelper(instance, this.componentsHelper.get());
    BaseActivityMembersInjector.setSecurityManager(instance, this.securityManager.get());
    BaseActivityMembersInjector.setSettings(instance, this.settings.get());
    BaseActivityMembersInjector.setSessionStorage(instance, this.sessionStorage.get());
    BaseActivityMembersInjector.setSession(instance, this.serviceRequestRepository.get());
    BaseActivityMembersInjector.setBalanceStore(instance, this.balanceStore.get());
    BaseActivityMembersInjector.setAppId(instance, this.appConfig.get());
    BaseActivityMembersInjector.setSessionCookieManager(instance, this.sessionCookieManager.get());
    // Payments-details layer: fifteen setters, some named differently from their providers, such
    // as setPreferences receiving the DateRangeHelper.
    BasePaymentsDetailsActivity_MembersInjector.setProfileStore(instance, this.profileStore.get());
    BasePaymentsDetailsActivity_MembersInjector.setCurrencyFormatter(instance, this.valueFormatter.get());
    BasePaymentsDetailsActivity_MembersInjector.setOperationsRepository(instance, this.operationsRepository.get());
    BasePaymentsDetailsActivity_MembersInjector.setOrderStateHolder(instance, this.orderStateHolder.get());
    BasePaymentsDetailsActivity_MembersInjector.setAccountsRepository(instance, this.accountsRepository.get());
    BasePaymentsDetailsActivity_MembersInjector.setPreferences(instance, this.dateRangeHelper.get());
    BasePaymentsDetailsActivity_MembersInjector.setPaymentAccountsResponse(instance, this.paymentAccountsResponse.get());
    BasePaymentsDetailsActivity_MembersInjector.setCounterparty(instance, this.counterparty.get());
    BasePaymentsDetailsActivity_MembersInjector.setStringConverter(instance, this.stringConverter.get());
    BasePaymentsDetailsActivity_MembersInjector.setAddressFormatter(instance, this.addressFormatter.get());
    BasePaymentsDetailsActivity_MembersInjector.setCounterpartiesRepository(instance, this.counterpartiesRepository.get());
    BasePaymentsDetailsActivity_MembersInjector.setCounterpartyDetailsCache(instance, this.counterpartyDetailsCache.get());
    BasePaymentsDetailsActivity_MembersInjector.setScheduleHolder(instance, this.scheduleHolder.get());
    BasePaymentsDetailsActivity_MembersInjector.setPaymentsTypesCache(instance, this.paymentsTypesCache.get());
    BasePaymentsDetailsActivity_MembersInjector.setPaymentHandler(instance, this.paymentsHelper.get());
    // The Thai-specific fields come last. The router goes to injectSettings, the Thai repository
    // to injectDetailsDto and the charges holder to injectPaymentConfig.
    injectSettings(instance, this.paymentsSettings.get());
    injectDetailsDto(instance, this.paymentsRepository.get());
    injectPaymentConfig(instance, this.detailsDto.get());
  }

  /**
   * Writes the router straight into the activity's paymentRepository field, so that field must be
   * visible from this package. The method is static, so other injectors can set the same field
   * without an instance of this class.
   */
  public static void injectSettings(ThaiBasePaymentsDetailsActivity instance,
      PaymentTypeRouter settings) {
    instance.paymentRepository = settings;
  }

  /**
   * Stores the Thai PaymentRepository in the activity's detailsRepository field by the same direct
   * field write.
   */
  public static void injectDetailsDto(ThaiBasePaymentsDetailsActivity instance,
      PaymentRepository detailsDto) {
    instance.detailsRepository = detailsDto;
  }

  /**
   * Stores the ChargesHolder in the activity's paymentConfig field by a direct field write.
   */
  public static void injectPaymentConfig(ThaiBasePaymentsDetailsActivity instance,
      ChargesHolder paymentConfig) {
    instance.paymentConfig = paymentConfig;
  }
}

/*
 * Fills the dependency fields of a BasePaymentsDetailsActivity from twenty-seven Dagger providers
 * held since construction. injectMembers first hands the two fragment injectors to
 * DaggerAppCompatActivity_MembersInjector, then ten values shared by the base activity type to
 * BaseActivityMembersInjector setters, and last the fifteen fields declared on the details
 * activity itself through the static inject methods below. Each provider is asked for a value
 * exactly once per injectMembers call, so the provider's own scoping decides whether instances are
 * shared between activities. The static methods assign the activity's fields directly, which
 * requires those fields to be visible within this package.
 */
package com.mobile.banking.core.ui.payments.base.details;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderStateHolder;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.PaymentAccountsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.Counterparty;
import com.mobile.banking.core.data.model.servicesModel.payments.details.BasePaymentsDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.ScheduleHolder;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsCache;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesCache;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.repository.CounterpartiesRepository;
import com.mobile.banking.core.data.repository.OrderDataRepository;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.DateRangeHelper;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.payments.PaymentHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * The type parameter T only ties this injector to the matching BasePaymentsDetailsActivity<T>; no
 * member here reads or creates a T value.
 */
public final class BasePaymentsDetailsActivity_MembersInjector<T extends BasePaymentsDetailsResponse>
        implements MembersInjector<BasePaymentsDetailsActivity<T>> {
  /**
   * Providers are stored rather than resolved, so no dependency is created until an activity is
   * actually injected.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
  private Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;
  private Provider<BaseApplication> baseApplication;
  private Provider<x.b_2> viewModelFactory;
  private Provider<FlagStore> componentsManager;
  private Provider<SecurityClient> securityManager;
  private Provider<StatusRepository> configurationRepository;
  private Provider<SessionStorage> preferencesStore;
  private Provider<ServiceRequestRepository> sessionManager;
  private Provider<BalanceStore> profileService;
  private Provider<AppConfig> appSettings;
  private Provider<SessionCookieManager> networkCache;
  /**
   * Field names here follow the constructor parameters, not the types they hold or the activity
   * fields they fill; for example detailsDataSource holds a ProfileStore that ends up in the
   * activity's accountsRepository field.
   */
  private Provider<ProfileStore> detailsDataSource;
  private Provider<ValueFormatter> dateFormatter;
  private Provider<OrderDataRepository> operationsRepository;
  private Provider<OrderStateHolder> ordersRepository;
  private Provider<PaymentsRepository> accountsRepository;
  private Provider<DateRangeHelper> preferences;
  private Provider<PaymentAccountsResponse> paymentsRemoteSource;
  private Provider<Counterparty> paymentsLocalSource;
  private Provider<StringConverter> dataStorage;
  private Provider<AddressFormatter> navigator;
  private Provider<CounterpartiesRepository> currencyFormatter;
  private Provider<CounterpartyDetailsCache> counterpartiesRepository;
  private Provider<ScheduleHolder> paymentsMapper;
  private Provider<PaymentsTypesCache> paymentTypesRepository;
  private Provider<PaymentHandler> paymentsValidator;

  /**
   * Stores each provider exactly as given with no null checks, so a null provider only fails when
   * injectMembers later calls get on it.
   */
  public BasePaymentsDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<BaseApplication> baseApplication,
      Provider<x.b_2> viewModelFactory,
      Provider<FlagStore> componentsManager,
      Provider<SecurityClient> securityManager,
      Provider<StatusRepository> configurationRepository,
      Provider<SessionStorage> preferencesStore,
      Provider<ServiceRequestRepository> sessionManager,
      Provider<BalanceStore> profileService,
      Provider<AppConfig> appSettings,
      Provider<SessionCookieManager> networkCache,
      Provider<ProfileStore> detailsDataSource,
      Provider<ValueFormatter> dateFormatter,
      Provider<OrderDataRepository> operationsRepository,
      Provider<OrderStateHolder> ordersRepository,
      Provider<PaymentsRepository> accountsRepository,
      Provider<DateRangeHelper> preferences,
      Provider<PaymentAccountsResponse> paymentsRemoteSource,
      Provider<Counterparty> paymentsLocalSource,
      Provider<StringConverter> dataStorage,
      Provider<AddressFormatter> navigator,
      Provider<CounterpartiesRepository> currencyFormatter,
      Provider<CounterpartyDetailsCache> counterpartiesRepository,
      Provider<ScheduleHolder> paymentsMapper,
      Provider<PaymentsTypesCache> paymentTypesRepository,
      Provider<PaymentHandler> paymentsValidator) {
    this.childFragmentInjector = childFragmentInjector;
    this.fragmentInjector = fragmentInjector;
    this.baseApplication = baseApplication;
    this.viewModelFactory = viewModelFactory;
    this.componentsManager = componentsManager;
    this.securityManager = securityManager;
    this.configurationRepository = configurationRepository;
    this.preferencesStore = preferencesStore;
    this.sessionManager = sessionManager;
    this.profileService = profileService;
    this.appSettings = appSettings;
    this.networkCache = networkCache;
    this.detailsDataSource = detailsDataSource;
    this.dateFormatter = dateFormatter;
    this.operationsRepository = operationsRepository;
    this.ordersRepository = ordersRepository;
    this.accountsRepository = accountsRepository;
    this.preferences = preferences;
    this.paymentsRemoteSource = paymentsRemoteSource;
    this.paymentsLocalSource = paymentsLocalSource;
    this.dataStorage = dataStorage;
    this.navigator = navigator;
    this.currencyFormatter = currencyFormatter;
    this.counterpartiesRepository = counterpartiesRepository;
    this.paymentsMapper = paymentsMapper;
    this.paymentTypesRepository = paymentTypesRepository;
    this.paymentsValidator = paymentsValidator;
  }

  @Override
  public void injectMembers(BasePaymentsDetailsActivity<T> instance) {
    // The two fragment injectors go in first through the DaggerAppCompatActivity helper, so the
    // superclass parts of the activity are set before any subclass field.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, childFragmentInjector.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector.get());
    // These ten calls fill fields shared by all activities of the base type; the setter names
    // differ from the provider names, for example configurationRepository feeds setSettings and
    // networkCache feeds setDatabase.
    BaseActivityMembersInjector.setApplication(instance, baseApplication.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    BaseActivityMembersInjector.setFlagStore(instance, componentsManager.get());
    BaseActivityMembersInjector.setSecurityManager(instance, securityManager.get());
    BaseActivityMembersInjector.setSettings(instance, configurationRepository.get());
    BaseActivityMembersInjector.setRepository(instance, preferencesStore.get());
    BaseActivityMembersInjector.setSession(instance, sessionManager.get());
    BaseActivityMembersInjector.setModel(instance, profileService.get());
    BaseActivityMembersInjector.setAppId(instance, appSettings.get());
    BaseActivityMembersInjector.setDatabase(instance, networkCache.get());
    // From here on only fields declared on the details activity are filled, one static method per
    // field, in the same order as the constructor parameters.
    injectDetailsDataSource(instance, detailsDataSource.get());
    injectDateFormatter(instance, dateFormatter.get());
    injectOperationsRepository(instance, operationsRepository.get());
    injectOrdersRepository(instance, ordersRepository.get());
    injectAccountsRepository(instance, accountsRepository.get());
    injectPreferences(instance, preferences.get());
    injectPaymentsRemoteSource(instance, paymentsRemoteSource.get());
    injectPaymentsLocalSource(instance, paymentsLocalSource.get());
    injectDataStorage(instance, dataStorage.get());
    injectNavigator(instance, navigator.get());
    injectCurrencyFormatter(instance, currencyFormatter.get());
    injectCounterpartiesRepository(instance, counterpartiesRepository.get());
    injectPaymentsMapper(instance, paymentsMapper.get());
    injectPaymentTypesRepository(instance, paymentTypesRepository.get());
    injectPaymentsValidator(instance, paymentsValidator.get());
  }

  /**
   * Writes the ProfileStore into the activity's accountsRepository field, replacing any earlier
   * value; being static, it can also be called on its own without building the whole injector.
   */
  public static <T extends BasePaymentsDetailsResponse> void injectDetailsDataSource(
      BasePaymentsDetailsActivity<T> instance, ProfileStore detailsDataSource) {
    instance.accountsRepository = detailsDataSource;
  }

  /**
   * The ValueFormatter lands in the activity's moneyFormatter field.
   */
  public static <T extends BasePaymentsDetailsResponse> void injectDateFormatter(
      BasePaymentsDetailsActivity<T> instance, ValueFormatter dateFormatter) {
    instance.moneyFormatter = dateFormatter;
  }

  /**
   * The OrderDataRepository lands in the activity's orderService field.
   */
  public static <T extends BasePaymentsDetailsResponse> void injectOperationsRepository(
      BasePaymentsDetailsActivity<T> instance, OrderDataRepository operationsRepository) {
    instance.orderService = operationsRepository;
  }

  /**
   * The OrderStateHolder lands in the activity's orderSigner field.
   */
  public static <T extends BasePaymentsDetailsResponse> void injectOrdersRepository(
      BasePaymentsDetailsActivity<T> instance, OrderStateHolder ordersRepository) {
    instance.orderSigner = ordersRepository;
  }

  /**
   * The PaymentsRepository lands in the activity's requestFactory field.
   */
  public static <T extends BasePaymentsDetailsResponse> void injectAccountsRepository(
      BasePaymentsDetailsActivity<T> instance, PaymentsRepository accountsRepository) {
    instance.requestFactory = accountsRepository;
  }

  /**
   * The DateRangeHelper lands in the activity's textStyler field.
   */
  public static <T extends BasePaymentsDetailsResponse> void injectPreferences(
      BasePaymentsDetailsActivity<T> instance, DateRangeHelper preferences) {
    instance.textStyler = preferences;
  }

  /**
   * The PaymentAccountsResponse lands in the activity's paymentOperations field.
   */
  public static <T extends BasePaymentsDetailsResponse> void injectPaymentsRemoteSource(
      BasePaymentsDetailsActivity<T> instance, PaymentAccountsResponse paymentsRemoteSource) {
    instance.paymentOperations = paymentsRemoteSource;
  }

  /**
   * The Counterparty lands in the activity's paymentDataSource field.
   */
  public static <T extends BasePaymentsDetailsResponse> void injectPaymentsLocalSource(
      BasePaymentsDetailsActivity<T> instance, Counterparty paymentsLocalSource) {
    instance.paymentDataSource = paymentsLocalSource;
  }

  /**
   * The StringConverter lands in the activity's dataFormatter field.
   */
  public static <T extends BasePaymentsDetailsResponse> void injectDataStorage(
      BasePaymentsDetailsActivity<T> instance, StringConverter dataStorage) {
    instance.dataFormatter = dataStorage;
  }

  /**
   * The AddressFormatter lands in the activity's preferences field.
   */
  public static <T extends BasePaymentsDetailsResponse> void injectNavigator(
      BasePaymentsDetailsActivity<T> instance, AddressFormatter navigator) {
    instance.preferences = navigator;
  }

  /**
   * The CounterpartiesRepository lands in the activity's userSession field.
   */
  public static <T extends BasePaymentsDetailsResponse> void injectCurrencyFormatter(
      BasePaymentsDetailsActivity<T> instance, CounterpartiesRepository currencyFormatter) {
    instance.userSession = currencyFormatter;
  }

  /**
   * Here the parameter name and the target field name match; the CounterpartyDetailsCache goes
   * into counterpartiesRepository.
   */
  public static <T extends BasePaymentsDetailsResponse> void injectCounterpartiesRepository(
      BasePaymentsDetailsActivity<T> instance,
      CounterpartyDetailsCache counterpartiesRepository) {
    instance.counterpartiesRepository = counterpartiesRepository;
  }

  /**
   * The ScheduleHolder lands in the activity's paymentsRepository field.
   */
  public static <T extends BasePaymentsDetailsResponse> void injectPaymentsMapper(
      BasePaymentsDetailsActivity<T> instance, ScheduleHolder paymentsMapper) {
    instance.paymentsRepository = paymentsMapper;
  }

  /**
   * The PaymentsTypesCache goes into the field of the same name, paymentTypesRepository.
   */
  public static <T extends BasePaymentsDetailsResponse> void injectPaymentTypesRepository(
      BasePaymentsDetailsActivity<T> instance, PaymentsTypesCache paymentTypesRepository) {
    instance.paymentTypesRepository = paymentTypesRepository;
  }

  /**
   * The PaymentHandler lands in the activity's paymentsLauncher field, the last field this
   * injector fills.
   */
  public static <T extends BasePaymentsDetailsResponse> void injectPaymentsValidator(
      BasePaymentsDetailsActivity<T> instance, PaymentHandler paymentsValidator) {
    instance.paymentsLauncher = paymentsValidator;
  }
}

/*
 * Injects dependencies into a BaseTransferActivity for Dagger. The constructor only stores one
 * Provider per dependency, and injectMembers casts the object and hands it to
 * injectBaseTransferMembers, which calls get() on each provider once. It writes the results in
 * three groups: the two Dagger fragment injectors through DaggerAppCompatActivity_MembersInjector,
 * the shared activity fields through BaseActivityMembersInjector, and fourteen fields of
 * BaseTransferActivity through this class's own public static setters. The providers are read
 * nowhere else, so whether an injection gets a fresh or a shared object depends entirely on each
 * Provider's get().
 */
package com.mobile.banking.thaipayments.ui.base.newPayment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.SelectedBankState;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.PaymentAccountsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.Counterparty;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.ScheduleHolder;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesCache;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.thaipayments.data.dto.charges.ChargesHolder;
import com.mobile.banking.thaipayments.data.repository.PaymentRepository;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseTransferActivityMembersInjector implements MembersInjector {
  /**
   * Supplies the ProfileStore that setProfileStore stores in the activity's accountRepository
   * field. Each provider is tied to its target only by the pairing of get() and setter in
   * injectBaseTransferMembers, not by the field name.
   */
  private Provider<ProfileStore> paymentTypesStore;

  private Provider<com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.PaymentAccountsResponse> paymentAccountsResponse;

  private Provider<PaymentsRepository> paymentsRepository;

  private Provider<PaymentRepository> thaiPayRepository;

  private Provider<PaymentsTypesCache> paymentTypeRepository;

  private Provider<com.mobile.banking.core.data.model.servicesModel.bankSelection.SelectedBankState> contactsRepository;

  private Provider<ChargesHolder> thaiPayDtoMapper;

  private Provider<ScheduleHolder> paymentDetailsStore;

  private Provider<DateSelection> preferencesManager;

  private Provider<PaymentTypeRouter> thaiPayConfig;

  private Provider<StringConverter> textFormatter;

  private Provider<ValueFormatter> resourceProvider;

  private Provider<AddressFormatter> dateFormatter;

  /**
   * Dispatching injector for platform android.app.Fragment types, passed to
   * injectFrameworkFragmentInjector. The next field is its counterpart for androidx fragments.
   */
  private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;

  private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;

  private Provider<BaseApplication> application;

  private Provider<ViewModelProvider.Factory> viewModelFactory;

  private Provider<FlagStore> connectivityMonitor;

  private Provider<SecurityClient> cipher;

  private Provider<StatusRepository> accountRepository;

  private Provider<SessionStorage> sessionManager;

  private Provider<ServiceRequestRepository> servicesRepository;

  private Provider<BalanceStore> orderRepository;

  private Provider<AppConfig> appSettings;

  private Provider<SessionCookieManager> apiClient;

  private Provider<Counterparty> paymentOptionsStore;

  /**
   * Stores the providers without calling any of them, so no dependency is created until injection
   * runs.
   */
  public BaseTransferActivityMembersInjector(
      Provider<ProfileStore> paymentTypesStore,
      Provider<com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.PaymentAccountsResponse> paymentAccountsResponse,
      Provider<PaymentsRepository> paymentsRepository,
      Provider<PaymentRepository> thaiPayRepository,
      Provider<PaymentsTypesCache> paymentTypeRepository,
      Provider<com.mobile.banking.core.data.model.servicesModel.bankSelection.SelectedBankState> contactsRepository,
      Provider<ChargesHolder> thaiPayDtoMapper,
      Provider<ScheduleHolder> paymentDetailsStore,
      Provider<DateSelection> preferencesManager,
      Provider<PaymentTypeRouter> thaiPayConfig,
      Provider<StringConverter> textFormatter,
      Provider<ValueFormatter> resourceProvider,
      Provider<AddressFormatter> dateFormatter,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<BaseApplication> application,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<FlagStore> connectivityMonitor,
      Provider<SecurityClient> cipher,
      Provider<StatusRepository> accountRepository,
      Provider<SessionStorage> sessionManager,
      Provider<ServiceRequestRepository> servicesRepository,
      Provider<BalanceStore> orderRepository,
      Provider<AppConfig> appSettings,
      Provider<SessionCookieManager> apiClient,
      Provider<Counterparty> paymentOptionsStore) {
    this.paymentTypesStore = paymentTypesStore;
    this.paymentAccountsResponse = paymentAccountsResponse;
    this.paymentsRepository = paymentsRepository;
    this.thaiPayRepository = thaiPayRepository;
    this.paymentTypeRepository = paymentTypeRepository;
    this.contactsRepository = contactsRepository;
    this.thaiPayDtoMapper = thaiPayDtoMapper;
    this.paymentDetailsStore = paymentDetailsStore;
    this.preferencesManager = preferencesManager;
    this.thaiPayConfig = thaiPayConfig;
    this.textFormatter = textFormatter;
    this.resourceProvider = resourceProvider;
    this.dateFormatter = dateFormatter;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.childFragmentInjector = childFragmentInjector;
    this.application = application;
    this.viewModelFactory = viewModelFactory;
    this.connectivityMonitor = connectivityMonitor;
    this.cipher = cipher;
    this.accountRepository = accountRepository;
    this.sessionManager = sessionManager;
    this.servicesRepository = servicesRepository;
    this.orderRepository = orderRepository;
    this.appSettings = appSettings;
    this.apiClient = apiClient;
    this.paymentOptionsStore = paymentOptionsStore;
  }

  /**
   * Throws ClassCastException when given anything that is not a BaseTransferActivity or a subclass
   * of it.
   */
  @Override
  public void injectMembers(Object instance) {
    injectBaseTransferMembers((BaseTransferActivity) instance);
  }

  /**
   * Each get() runs during this call, so a provider that throws stops the method and leaves the
   * remaining fields of the activity unset.
   */
  public void injectBaseTransferMembers(BaseTransferActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, childFragmentInjector.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector.get());
    // Fields declared on the base activity are set through BaseActivityMembersInjector's static
    // setters, the same ones ThaiPaySomeoneNewActivityMembersInjector calls.
    BaseActivityMembersInjector.setApplication(instance, application.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    BaseActivityMembersInjector.setConnectivityMonitor(instance, connectivityMonitor.get());
    BaseActivityMembersInjector.setCipher(instance, cipher.get());
    BaseActivityMembersInjector.setSettings(instance, accountRepository.get());
    BaseActivityMembersInjector.setRepository(instance, sessionManager.get());
    BaseActivityMembersInjector.setSession(instance, servicesRepository.get());
    BaseActivityMembersInjector.setOrderRepository(instance, orderRepository.get());
    BaseActivityMembersInjector.setAppId(instance, appSettings.get());
    BaseActivityMembersInjector.setDatabase(instance, apiClient.get());
    // From here on, the targets are fields of BaseTransferActivity itself. Each setter's body
    // shows which activity field it actually writes.
    setProfileStore(instance, paymentTypesStore.get());
    setPaymentAccounts(instance, paymentAccountsResponse.get());
    setPaymentsRepository(instance, paymentsRepository.get());
    setPaymentRepository(instance, thaiPayRepository.get());
    setPaymentTypesCache(instance, paymentTypeRepository.get());
    setContactsRepository(instance, contactsRepository.get());
    setChargesHolder(instance, thaiPayDtoMapper.get());
    setScheduleHolder(instance, paymentDetailsStore.get());
    setPreferencesManager(instance, preferencesManager.get());
    setThaiPayConfig(instance, thaiPayConfig.get());
    setTextFormatter(instance, textFormatter.get());
    setResourceProvider(instance, resourceProvider.get());
    setDateFormatter(instance, dateFormatter.get());
    setPaymentOptionsStore(instance, paymentOptionsStore.get());
  }

  /**
   * Writes the ProfileStore into accountRepository, which BillPaymentActivity uses to look up the
   * chosen account and the profile's company id. Public and static, so any injector can call it
   * without an instance of this class.
   */
  public static void setProfileStore(BaseTransferActivity instance,
      ProfileStore profileStore) {
    instance.accountRepository = profileStore;
  }

  /**
   * Writes into paymentRepository, which BillPaymentActivity passes to loadDebitableAccounts when
   * opening the account chooser.
   */
  public static void setPaymentAccounts(BaseTransferActivity instance,
      PaymentAccountsResponse paymentAccounts) {
    instance.paymentRepository = paymentAccounts;
  }

  /**
   * Writes into requestBuilder, the object BillPaymentActivity calls loadDebitableAccounts on.
   */
  public static void setPaymentsRepository(BaseTransferActivity instance,
      PaymentsRepository paymentsRepository) {
    instance.requestBuilder = paymentsRepository;
  }

  /**
   * Writes into thaiPaymentsApi, through which BillPaymentActivity sends both requestBill and
   * requestBillPayment.
   */
  public static void setPaymentRepository(BaseTransferActivity instance,
      PaymentRepository paymentRepository) {
    instance.thaiPaymentsApi = paymentRepository;
  }

  /**
   * Writes the PaymentsTypesCache into the activity's paymentTypeRepository field.
   */
  public static void setPaymentTypesCache(BaseTransferActivity instance,
      PaymentsTypesCache paymentTypesCache) {
    instance.paymentTypeRepository = paymentTypesCache;
  }

  /**
   * Writes the SelectedBankState into configRepository.
   */
  public static void setContactsRepository(BaseTransferActivity instance,
      SelectedBankState selectedBankState) {
    instance.configRepository = selectedBankState;
  }

  /**
   * Writes the ChargesHolder into dataStore.
   */
  public static void setChargesHolder(BaseTransferActivity instance,
      ChargesHolder chargesHolder) {
    instance.dataStore = chargesHolder;
  }

  /**
   * Writes the ScheduleHolder into availableDatesRepository.
   */
  public static void setScheduleHolder(BaseTransferActivity instance,
      ScheduleHolder scheduleHolder) {
    instance.availableDatesRepository = scheduleHolder;
  }

  /**
   * Writes the DateSelection into calendarProvider.
   */
  public static void setPreferencesManager(BaseTransferActivity instance,
      DateSelection dateSelection) {
    instance.calendarProvider = dateSelection;
  }

  /**
   * Writes the PaymentTypeRouter into paymentRules.
   */
  public static void setThaiPayConfig(BaseTransferActivity instance,
      PaymentTypeRouter paymentTypeRouter) {
    instance.paymentRules = paymentTypeRouter;
  }

  /**
   * Writes this StringConverter into preferencesStore. BillPaymentActivity also has its own
   * separately injected StringConverter field.
   */
  public static void setTextFormatter(BaseTransferActivity instance,
      StringConverter stringConverter) {
    instance.preferencesStore = stringConverter;
  }

  /**
   * Writes into amountFormatter, which BillPaymentActivity uses to parse the entered amount,
   * format the execution date and format currency amounts.
   */
  public static void setResourceProvider(BaseTransferActivity instance,
      ValueFormatter valueFormatter) {
    instance.amountFormatter = valueFormatter;
  }

  /**
   * Writes the AddressFormatter into addressHelper.
   */
  public static void setDateFormatter(BaseTransferActivity instance,
      AddressFormatter addressFormatter) {
    instance.addressHelper = addressFormatter;
  }

  /**
   * Writes the Counterparty into recipientType.
   */
  public static void setPaymentOptionsStore(BaseTransferActivity instance,
      Counterparty counterparty) {
    instance.recipientType = counterparty;
  }
}

/*
 * Fills a DirectCreditActivity's injected fields from Dagger providers passed in once through the
 * constructor. injectMembers casts its argument and hands it to injectActivity. injectActivity
 * calls get on each provider at injection time and passes the value to a static setter for each
 * ancestor level in turn: the dagger-android fragment injectors first, then
 * BaseActivityMembersInjector, then BaseTransferActivityMembersInjector, and last this class's own
 * two setters. The providers are stored rather than their values, so each injection gets whatever
 * each provider's own scoping yields at that moment.
 */
package com.mobile.banking.thaipayments.ui.directCredit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.SelectedBankState;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.PaymentAccountsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparty.CounterpartyRepository;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.ScheduleHolder;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesCache;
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
import com.mobile.banking.thaipayments.data.repository.PaymentRepository;
import com.mobile.banking.thaipayments.data.dto.charges.ChargesHolder;
import com.mobile.banking.thaipayments.routing.OptionLookup;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;
import com.mobile.banking.thaipayments.ui.base.newPayment.BaseTransferActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Implemented as a raw MembersInjector, so injectMembers accepts any Object; passing anything that
 * is not a DirectCreditActivity fails with a ClassCastException at the cast.
 */
public final class DirectCreditActivityMembersInjector implements MembersInjector {
  /**
   * Provider for the support-library fragment injector, applied through
   * DaggerAppCompatActivity_MembersInjector.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Provider for the framework android.app fragment injector, applied right after the support one.
   */
  private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private Provider<BaseApplication> applicationProvider;

  /**
   * Provider of the x.b_2 value stored through BaseActivityMembersInjector.setViewModelFactory.
   */
  private Provider<x.b_2> viewModelFactoryProvider;

  private Provider<FlagStore> flagStoreProvider;

  /**
   * Provider of the a_2 value handed to BaseActivityMembersInjector.setSecurityClient.
   */
  private Provider<com.talronor.security.ecsl.a_2> securityClientProvider;

  /**
   * Its value is passed to setSettings, so match it by argument rather than by the setter's name.
   */
  private Provider<StatusRepository> statusRepositoryProvider;

  /**
   * Its value is passed to setRepository.
   */
  private Provider<SessionStorage> sessionStorageProvider;

  /**
   * Its value is passed to setSession.
   */
  private Provider<ServiceRequestRepository> serviceRequestRepositoryProvider;

  private Provider<BalanceStore> balanceStoreProvider;

  /**
   * Its value is passed to setAppId.
   */
  private Provider<AppConfig> appConfigProvider;

  private Provider<SessionCookieManager> cookieManagerProvider;

  private Provider<ProfileStore> profileStoreProvider;

  private Provider<PaymentAccountsResponse> paymentAccountsResponseProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<PaymentRepository> paymentRepositoryProvider;

  private Provider<PaymentsTypesCache> paymentsTypesCacheProvider;

  private Provider<SelectedBankState> selectedBankStateProvider;

  private Provider<ChargesHolder> chargesHolderProvider;

  private Provider<ScheduleHolder> scheduleHolderProvider;

  private Provider<DateSelection> dateSelectionProvider;

  /**
   * Its value is passed to BaseTransferActivityMembersInjector.setThaiPayConfig.
   */
  private Provider<PaymentTypeRouter> paymentTypeRouterProvider;

  private Provider<StringConverter> stringConverterProvider;

  /**
   * Its value is passed to setResourceProvider.
   */
  private Provider<ValueFormatter> valueFormatterProvider;

  private Provider<AddressFormatter> addressFormatterProvider;

  /**
   * Read twice per injection: once for the base transfer field and once for this activity's own
   * paymentsApi field.
   */
  private Provider<CounterpartyRepository> counterpartyRepositoryProvider;

  /**
   * Its value ends up in the activity's paymentsFormatter field through setThaiPaymentProcessor.
   */
  private Provider<OptionLookup> optionLookupProvider;

  /**
   * Parameters arrive in the same order as the fields, and each is stored as it is without calling
   * get, so no dependency is created until injectActivity runs.
   */
  public DirectCreditActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<x.b_2> viewModelFactoryProvider,
      Provider<FlagStore> flagStoreProvider,
      Provider<com.talronor.security.ecsl.a_2> securityClientProvider,
      Provider<StatusRepository> statusRepositoryProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<ServiceRequestRepository> serviceRequestRepositoryProvider,
      Provider<BalanceStore> balanceStoreProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<SessionCookieManager> cookieManagerProvider,
      Provider<ProfileStore> profileStoreProvider,
      Provider<PaymentAccountsResponse> paymentAccountsResponseProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PaymentsTypesCache> paymentsTypesCacheProvider,
      Provider<SelectedBankState> selectedBankStateProvider,
      Provider<ChargesHolder> chargesHolderProvider,
      Provider<ScheduleHolder> scheduleHolderProvider,
      Provider<DateSelection> dateSelectionProvider,
      Provider<PaymentTypeRouter> paymentTypeRouterProvider,
      Provider<StringConverter> stringConverterProvider,
      Provider<ValueFormatter> valueFormatterProvider,
      Provider<AddressFormatter> addressFormatterProvider,
      Provider<CounterpartyRepository> counterpartyRepositoryProvider,
      Provider<OptionLookup> optionLookupProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.applicationProvider = applicationProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.flagStoreProvider = flagStoreProvider;
    this.securityClientProvider = securityClientProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
    this.sessionStorageProvider = sessionStorageProvider;
    this.serviceRequestRepositoryProvider = serviceRequestRepositoryProvider;
    this.balanceStoreProvider = balanceStoreProvider;
    this.appConfigProvider = appConfigProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.paymentAccountsResponseProvider = paymentAccountsResponseProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.paymentsTypesCacheProvider = paymentsTypesCacheProvider;
    this.selectedBankStateProvider = selectedBankStateProvider;
    this.chargesHolderProvider = chargesHolderProvider;
    this.scheduleHolderProvider = scheduleHolderProvider;
    this.dateSelectionProvider = dateSelectionProvider;
    this.paymentTypeRouterProvider = paymentTypeRouterProvider;
    this.stringConverterProvider = stringConverterProvider;
    this.valueFormatterProvider = valueFormatterProvider;
    this.addressFormatterProvider = addressFormatterProvider;
    this.counterpartyRepositoryProvider = counterpartyRepositoryProvider;
    this.optionLookupProvider = optionLookupProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectActivity((DirectCreditActivity) instance);
  }

  /**
   * Each step calls get on one provider and passes the value to a static setter. The
   * dagger-android fragment injectors are set first, then the base activity fields, then the base
   * transfer fields, and last the two fields declared on DirectCreditActivity.
   */
  public void injectActivity(DirectCreditActivity instance) {
    // These two assignments use dagger-android's own injector for DaggerAppCompatActivity.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // These setters fill fields declared on the common base activity; several setter names differ
    // from the types passed to them, so match each one by its argument.
    BaseActivityMembersInjector.setApplication(instance, applicationProvider.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivityMembersInjector.setFlagStore(instance, flagStoreProvider.get());
    BaseActivityMembersInjector.setSecurityClient(instance, securityClientProvider.get());
    BaseActivityMembersInjector.setSettings(instance, statusRepositoryProvider.get());
    BaseActivityMembersInjector.setRepository(instance, sessionStorageProvider.get());
    BaseActivityMembersInjector.setSession(instance, serviceRequestRepositoryProvider.get());
    BaseActivityMembersInjector.setBalanceStore(instance, balanceStoreProvider.get());
    BaseActivityMembersInjector.setAppId(instance, appConfigProvider.get());
    BaseActivityMembersInjector.setCookieManager(instance, cookieManagerProvider.get());
    // These setters fill the fields of the transfer-screen base class that DirectCreditActivity
    // builds on.
    BaseTransferActivityMembersInjector.setProfileStore(instance, profileStoreProvider.get());
    BaseTransferActivityMembersInjector.setPaymentAccountsResponse(instance, paymentAccountsResponseProvider.get());
    BaseTransferActivityMembersInjector.setPaymentsRepository(instance, paymentsRepositoryProvider.get());
    BaseTransferActivityMembersInjector.setPaymentRepository(instance, paymentRepositoryProvider.get());
    BaseTransferActivityMembersInjector.setPaymentsTypesCache(instance, paymentsTypesCacheProvider.get());
    BaseTransferActivityMembersInjector.setSelectedBankState(instance, selectedBankStateProvider.get());
    BaseTransferActivityMembersInjector.setChargesHolder(instance, chargesHolderProvider.get());
    BaseTransferActivityMembersInjector.setScheduleHolder(instance, scheduleHolderProvider.get());
    BaseTransferActivityMembersInjector.setDateSelection(instance, dateSelectionProvider.get());
    BaseTransferActivityMembersInjector.setThaiPayConfig(instance, paymentTypeRouterProvider.get());
    BaseTransferActivityMembersInjector.setStringConverter(instance, stringConverterProvider.get());
    BaseTransferActivityMembersInjector.setResourceProvider(instance, valueFormatterProvider.get());
    BaseTransferActivityMembersInjector.setAddressFormatter(instance, addressFormatterProvider.get());
    BaseTransferActivityMembersInjector.setCounterpartyRepository(instance, counterpartyRepositoryProvider.get());
    // This is a second get on the same provider. Whether paymentsApi and the base counterparty
    // repository end up as one object depends on that provider's scope: a singleton-scoped
    // provider returns the same instance both times.
    setPaymentsModel(instance, counterpartyRepositoryProvider.get());
    setThaiPaymentProcessor(instance, optionLookupProvider.get());
  }

  /**
   * Static and taking the instance, like the base injectors' helpers. It writes the paymentsApi
   * field directly, so that field must be accessible from this package.
   */
  public static void setPaymentsModel(DirectCreditActivity instance, CounterpartyRepository paymentsModel) {
    instance.paymentsApi = paymentsModel;
  }

  /**
   * Writes the paymentsFormatter field directly; the method name and parameter name both differ
   * from the field, so go by the assignment.
   */
  public static void setThaiPaymentProcessor(DirectCreditActivity instance,
      OptionLookup paymentsFormatter) {
    instance.paymentsFormatter = paymentsFormatter;
  }
}

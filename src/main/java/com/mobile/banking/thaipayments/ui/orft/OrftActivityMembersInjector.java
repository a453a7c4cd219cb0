/*
 * Fills the dependency fields of an OrftActivity from 28 Providers that are held from construction
 * onward. The constructor only stores the providers and resolves nothing. When injectMembers or
 * injectActivity runs, it calls get() on each provider and passes the result to static setters in
 * three groups: base-activity fields, transfer-activity fields, and finally the three fields
 * declared on OrftActivity itself. Each injection asks the providers again, so injecting a second
 * activity, or the same one twice, can yield different objects unless a binding is scoped.
 */
package com.mobile.banking.thaipayments.ui.orft;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.SelectedBankState;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.PaymentAccountsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparty.CounterpartyModel;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.ScheduleHolder;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesCache;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.CardRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccountHolder;
import com.mobile.banking.thaipayments.data.dto.charges.ChargesHolder;
import com.mobile.banking.thaipayments.data.repository.PaymentRepository;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;
import com.mobile.banking.thaipayments.ui.base.newPayment.BaseTransferActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.f_2;

import javax.inject.Provider;

/**
 * Implements Dagger's raw MembersInjector, so injectMembers takes a plain Object and has to narrow
 * it to OrftActivity itself.
 */
public final class OrftActivityMembersInjector
        implements MembersInjector {
  /**
   * Every provider field stays unresolved until injectActivity calls get(), so a binding that
   * fails to build reports its error at injection time, not when this injector is created.
   */
  private Provider<f_2<Fragment>> fragmentInjector;

  private Provider<f_2<android.app.Fragment>> frameworkFragmentInjector;

  private Provider<BaseApplication> application;

  private Provider<x.b_2> viewModelFactory;

  private Provider<FlagStore> flagStore;

  private Provider<SecurityClient> securityManager;

  private Provider<StatusRepository> settingsProvider;

  private Provider<SessionStorage> repositoryProvider;

  private Provider<ServiceRequestRepository> sessionProvider;

  private Provider<BalanceStore> modelProvider;

  private Provider<AppConfig> appIdProvider;

  private Provider<SessionCookieManager> databaseProvider;

  private Provider<ProfileStore> contactsRepository;

  private Provider<PaymentAccountsResponse> paymentAccountsResponse;

  private Provider<PaymentsRepository> paymentsRepository;

  private Provider<PaymentRepository> thaiPayRepository;

  private Provider<PaymentsTypesCache> paymentTypesCache;

  private Provider<SelectedBankState> selectedBankState;

  private Provider<ChargesHolder> chargesHolder;

  private Provider<ScheduleHolder> scheduleHolder;

  private Provider<DateSelection> dateSelection;

  private Provider<PaymentTypeRouter> paymentTypeRouter;

  private Provider<StringConverter> stringConverter;

  private Provider<ValueFormatter> valueFormatter;

  private Provider<AddressFormatter> addressFormatter;

  /**
   * This provider is read twice per injection: once for the transfer-layer counterparty field and
   * once for OrftActivity's own paymentsModel field.
   */
  private Provider<CounterpartyModel> counterparty;

  private Provider<CardRepository> cardRepository;

  private Provider<BankAccountHolder> bankAccountHolder;

  /**
   * The constructor does no null checks. A null provider is accepted here and only fails, with a
   * NullPointerException, when injectActivity calls get() on it.
   */
  public OrftActivityMembersInjector(
      Provider<f_2<Fragment>> fragmentInjector,
      Provider<f_2<android.app.Fragment>> frameworkFragmentInjector,
      Provider<BaseApplication> application,
      Provider<x.b_2> viewModelFactory,
      Provider<FlagStore> flagStore,
      Provider<SecurityClient> securityManager,
      Provider<StatusRepository> settingsProvider,
      Provider<SessionStorage> repositoryProvider,
      Provider<ServiceRequestRepository> sessionProvider,
      Provider<BalanceStore> modelProvider,
      Provider<AppConfig> appIdProvider,
      Provider<SessionCookieManager> databaseProvider,
      Provider<ProfileStore> contactsRepository,
      Provider<PaymentAccountsResponse> paymentAccountsResponse,
      Provider<PaymentsRepository> paymentsRepository,
      Provider<PaymentRepository> thaiPayRepository,
      Provider<PaymentsTypesCache> paymentTypesCache,
      Provider<SelectedBankState> selectedBankState,
      Provider<ChargesHolder> chargesHolder,
      Provider<ScheduleHolder> scheduleHolder,
      Provider<DateSelection> dateSelection,
      Provider<PaymentTypeRouter> paymentTypeRouter,
      Provider<StringConverter> stringConverter,
      Provider<ValueFormatter> valueFormatter,
      Provider<AddressFormatter> addressFormatter,
      Provider<CounterpartyModel> counterparty,
      Provider<CardRepository> cardRepository,
      Provider<BankAccountHolder> bankAccountHolder) {
    this.fragmentInjector = fragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.application = application;
    this.viewModelFactory = viewModelFactory;
    this.flagStore = flagStore;
    this.securityManager = securityManager;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.modelProvider = modelProvider;
    this.appIdProvider = appIdProvider;
    this.databaseProvider = databaseProvider;
    this.contactsRepository = contactsRepository;
    this.paymentAccountsResponse = paymentAccountsResponse;
    this.paymentsRepository = paymentsRepository;
    this.thaiPayRepository = thaiPayRepository;
    this.paymentTypesCache = paymentTypesCache;
    this.selectedBankState = selectedBankState;
    this.chargesHolder = chargesHolder;
    this.scheduleHolder = scheduleHolder;
    this.dateSelection = dateSelection;
    this.paymentTypeRouter = paymentTypeRouter;
    this.stringConverter = stringConverter;
    this.valueFormatter = valueFormatter;
    this.addressFormatter = addressFormatter;
    this.counterparty = counterparty;
    this.cardRepository = cardRepository;
    this.bankAccountHolder = bankAccountHolder;
  }

  @Override
  public void injectMembers(Object instance) {
    // If the instance is not an OrftActivity, this cast throws ClassCastException before any field
    // is written.
    injectActivity((OrftActivity) instance);
  }

  public void injectActivity(OrftActivity activity) {
    // Steps run in a fixed order: the two fragment-injector calls, then the
    // BaseActivityMembersInjector setters, then the BaseTransferActivityMembersInjector setters,
    // then this class's own setters. Each get() result is used immediately, so a provider failure
    // leaves every later field unset.
    dagger.android.support.c_2.a(activity, fragmentInjector.get());
    dagger.android.support.c_2.b(activity, frameworkFragmentInjector.get());
    BaseActivityMembersInjector.setApplication(activity, application.get());
    BaseActivityMembersInjector.setViewModelFactory(activity, viewModelFactory.get());
    BaseActivityMembersInjector.setFlagStore(activity, flagStore.get());
    BaseActivityMembersInjector.setSecurityManager(activity, securityManager.get());
    BaseActivityMembersInjector.setSettings(activity, settingsProvider.get());
    BaseActivityMembersInjector.setRepository(activity, repositoryProvider.get());
    BaseActivityMembersInjector.setSession(activity, sessionProvider.get());
    BaseActivityMembersInjector.setBalanceStore(activity, modelProvider.get());
    BaseActivityMembersInjector.setAppId(activity, appIdProvider.get());
    BaseActivityMembersInjector.setDatabase(activity, databaseProvider.get());
    // In this group several setter names do not match the value passed in. For example,
    // setPreferencesManager receives dateSelection and setDateFormatter receives addressFormatter.
    // When changing a binding, follow the argument rather than the setter name.
    BaseTransferActivityMembersInjector.setContactsRepository(activity, contactsRepository.get());
    BaseTransferActivityMembersInjector.setPaymentAccountsResponse(activity, paymentAccountsResponse.get());
    BaseTransferActivityMembersInjector.setPaymentsRepository(activity, paymentsRepository.get());
    BaseTransferActivityMembersInjector.setThaiPayRepository(activity, thaiPayRepository.get());
    BaseTransferActivityMembersInjector.setPaymentTypesCache(activity, paymentTypesCache.get());
    BaseTransferActivityMembersInjector.setSelectedBankState(activity, selectedBankState.get());
    BaseTransferActivityMembersInjector.setChargesHolder(activity, chargesHolder.get());
    BaseTransferActivityMembersInjector.setScheduleHolder(activity, scheduleHolder.get());
    BaseTransferActivityMembersInjector.setPreferencesManager(activity, dateSelection.get());
    BaseTransferActivityMembersInjector.setThaiPayConfig(activity, paymentTypeRouter.get());
    BaseTransferActivityMembersInjector.setTextFormatter(activity, stringConverter.get());
    BaseTransferActivityMembersInjector.setResourceProvider(activity, valueFormatter.get());
    BaseTransferActivityMembersInjector.setDateFormatter(activity, addressFormatter.get());
    BaseTransferActivityMembersInjector.setCounterparty(activity, counterparty.get());
    // This calls counterparty.get() again instead of reusing the value from the line above.
    // paymentsModel and the transfer-layer counterparty field therefore hold the same object only
    // if the provider returns the same instance on each call.
    setPaymentsModel(activity, counterparty.get());
    setAccountModel(activity, cardRepository.get());
    setThaiPaymentsDto(activity, bankAccountHolder.get());
  }

  /**
   * Being public and static, this can be called without an injector instance. It writes the field
   * directly, so a null argument leaves paymentsModel null.
   */
  public static void setPaymentsModel(OrftActivity instance, CounterpartyModel paymentsModel) {
    instance.paymentsModel = paymentsModel;
  }

  /**
   * Stores the CardRepository into OrftActivity's field named analytics. The setter name,
   * parameter name and field name differ, so search by field when tracing its use.
   */
  public static void setAccountModel(OrftActivity instance, CardRepository analytics) {
    instance.analytics = analytics;
  }

  /**
   * Writes the BankAccountHolder from bankAccountHolder into the thaiPaymentsDto field, as the
   * last step of injectActivity.
   */
  public static void setThaiPaymentsDto(OrftActivity instance,
      BankAccountHolder thaiPaymentsDto) {
    instance.thaiPaymentsDto = thaiPaymentsDto;
  }
}

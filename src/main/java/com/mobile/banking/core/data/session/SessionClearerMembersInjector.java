/*
 * Assigns the twenty-three field dependencies of an already built SessionClearer. It holds one
 * provider per field, and through injectMembers or injectFields it calls each provider once and
 * writes the result into the matching package-private field. The ProfileStore is absent because
 * SessionClearer receives it in its constructor. SessionClearerFactory.createInstance also calls
 * the static setters directly, each of which writes a single field with no checks, so both paths
 * assign fields through the same code.
 */
package com.mobile.banking.core.data.session;

import com.mobile.banking.core.data.model.servicesModel.account.AccountHolder;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.pages.post.AccountOperationsStore;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.SelectedBankState;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.branchSelection.SelectedBranchState;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsCache;
import com.mobile.banking.core.data.model.servicesModel.counterparties.pages.CounterpartiesPagesCache;
import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsCache;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsCache;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderStateHolder;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.cache.PageCache;
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesCache;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.card.PaymentsCardService;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.PaymentAccountsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyStore;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.ScheduleHolder;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesCache;
import com.mobile.banking.core.data.model.servicesModel.portfolio.GroupsStore;
import com.mobile.banking.core.data.model.servicesModel.rates.RatesStore;
import com.mobile.banking.core.data.model.servicesModel.session.response.ResponseHolder;
import com.mobile.banking.core.util.safetynet.SafetyNetNonceHolder;
import com.mobile.banking.core.data.repository.SafetyNetAttestation;
import com.mobile.banking.core.util.DisplayNameHolder;
import com.mobile.banking.core.util.PostPageHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements the raw MembersInjector type, so injectMembers takes Object and narrows the argument
 * itself.
 */
public final class SessionClearerMembersInjector implements MembersInjector {
  /**
   * The provider fields are private but not final; they are set once in the constructor, and
   * nothing in this class reassigns them.
   */
  private Provider<ResponseHolder> balanceServiceProvider;

  private Provider<AccountOperationsStore> accountOperationsServiceProvider;

  private Provider<AccountHolder> accountsServiceProvider;

  private Provider<CounterpartiesPagesCache> counterpartiesPagesServiceProvider;

  private Provider<CounterpartyDetailsCache> domesticCounterpartiesServiceProvider;

  private Provider<SelectedBankState> cardsServiceProvider;

  private Provider<SelectedBranchState> cardsDetailsServiceProvider;

  private Provider<OrdersPagesCache> ordersPagesServiceProvider;

  private Provider<OrderDetailsCache> orderDetailsServiceProvider;

  private Provider<PageCache> orderHistoryServiceProvider;

  private Provider<OrderStateHolder> ordersServiceProvider;

  private Provider<GroupsStore> fundsServiceProvider;

  private Provider<PaymentsCardService> paymentsCardServiceProvider;

  private Provider<PaymentAccountsResponse> paymentsAccountServiceProvider;

  private Provider<CounterpartyStore> paymentsBankServiceProvider;

  private Provider<PaymentsTypesCache> paymentTypesServiceProvider;

  private Provider<ScheduleHolder> paymentsCServiceProvider;

  private Provider<PostPageHolder> appUtilsProvider;

  private Provider<RatesStore> profileServiceProvider;

  /**
   * Its value becomes tokenService, the one field that clearToken needs and clearSession never
   * clears.
   */
  private Provider<ContactsCache> tokenServiceProvider;

  private Provider<SafetyNetAttestation> preferencesStoreProvider;

  private Provider<SafetyNetNonceHolder> safetyNetClientProvider;

  private Provider<DisplayNameHolder> deviceInfoProvider;

  /**
   * Takes the same parameters as SessionClearerFactory's constructor minus the leading
   * ProfileStore provider. The twenty-three type arguments all differ, so a misplaced argument
   * does not compile.
   */
  public SessionClearerMembersInjector(
      Provider<ResponseHolder> balanceServiceProvider,
      Provider<AccountOperationsStore> accountOperationsServiceProvider,
      Provider<AccountHolder> accountsServiceProvider,
      Provider<CounterpartiesPagesCache> counterpartiesPagesServiceProvider,
      Provider<CounterpartyDetailsCache> domesticCounterpartiesServiceProvider,
      Provider<SelectedBankState> cardsServiceProvider,
      Provider<SelectedBranchState> cardsDetailsServiceProvider,
      Provider<OrdersPagesCache> ordersPagesServiceProvider,
      Provider<OrderDetailsCache> orderDetailsServiceProvider,
      Provider<PageCache> orderHistoryServiceProvider,
      Provider<OrderStateHolder> ordersServiceProvider,
      Provider<GroupsStore> fundsServiceProvider,
      Provider<PaymentsCardService> paymentsCardServiceProvider,
      Provider<PaymentAccountsResponse> paymentsAccountServiceProvider,
      Provider<CounterpartyStore> paymentsBankServiceProvider,
      Provider<PaymentsTypesCache> paymentTypesServiceProvider,
      Provider<ScheduleHolder> paymentsCServiceProvider,
      Provider<PostPageHolder> appUtilsProvider,
      Provider<RatesStore> profileServiceProvider,
      Provider<ContactsCache> tokenServiceProvider,
      Provider<SafetyNetAttestation> preferencesStoreProvider,
      Provider<SafetyNetNonceHolder> safetyNetClientProvider,
      Provider<DisplayNameHolder> deviceInfoProvider) {
    // No null checks: a null provider is stored as is and only fails, with a NullPointerException,
    // when injectFields calls get on it.
    this.balanceServiceProvider = balanceServiceProvider;
    this.accountOperationsServiceProvider = accountOperationsServiceProvider;
    this.accountsServiceProvider = accountsServiceProvider;
    this.counterpartiesPagesServiceProvider = counterpartiesPagesServiceProvider;
    this.domesticCounterpartiesServiceProvider = domesticCounterpartiesServiceProvider;
    this.cardsServiceProvider = cardsServiceProvider;
    this.cardsDetailsServiceProvider = cardsDetailsServiceProvider;
    this.ordersPagesServiceProvider = ordersPagesServiceProvider;
    this.orderDetailsServiceProvider = orderDetailsServiceProvider;
    this.orderHistoryServiceProvider = orderHistoryServiceProvider;
    this.ordersServiceProvider = ordersServiceProvider;
    this.fundsServiceProvider = fundsServiceProvider;
    this.paymentsCardServiceProvider = paymentsCardServiceProvider;
    this.paymentsAccountServiceProvider = paymentsAccountServiceProvider;
    this.paymentsBankServiceProvider = paymentsBankServiceProvider;
    this.paymentTypesServiceProvider = paymentTypesServiceProvider;
    this.paymentsCServiceProvider = paymentsCServiceProvider;
    this.appUtilsProvider = appUtilsProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.safetyNetClientProvider = safetyNetClientProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * Casts its argument to SessionClearer, so any other object throws ClassCastException before a
   * field is touched. A null argument reaches injectFields, whose first setter throws
   * NullPointerException when it writes to the null instance.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFields((SessionClearer) instance);
  }

  /**
   * Calls get on each provider exactly once and assigns the results in declaration order. An
   * exception from a provider or a setter leaves the earlier fields assigned and the later ones
   * null. A second call replaces every field with freshly obtained values, so clearSession
   * afterwards acts on whatever the providers returned last.
   */
  public void injectFields(SessionClearer instance) {
    // First field written, matching the first setter call in SessionClearerFactory.createInstance
    // so that both paths assign in the same order.
    setBalanceService(instance, balanceServiceProvider.get());
    setAccountOperationsService(instance, accountOperationsServiceProvider.get());
    setAccountsService(instance, accountsServiceProvider.get());
    setCounterpartiesPagesService(instance, counterpartiesPagesServiceProvider.get());
    setDomesticCounterpartiesService(instance, domesticCounterpartiesServiceProvider.get());
    setCardsService(instance, cardsServiceProvider.get());
    setCardsDetailsService(instance, cardsDetailsServiceProvider.get());
    setOrdersPagesService(instance, ordersPagesServiceProvider.get());
    setOrderDetailsService(instance, orderDetailsServiceProvider.get());
    setOrderHistoryService(instance, orderHistoryServiceProvider.get());
    setOrdersService(instance, ordersServiceProvider.get());
    setFundsService(instance, fundsServiceProvider.get());
    setPaymentsCardService(instance, paymentsCardServiceProvider.get());
    setPaymentsAccountService(instance, paymentsAccountServiceProvider.get());
    setPaymentsBankService(instance, paymentsBankServiceProvider.get());
    setPaymentTypesService(instance, paymentTypesServiceProvider.get());
    setPaymentsCService(instance, paymentsCServiceProvider.get());
    setAppUtils(instance, appUtilsProvider.get());
    setProfileService(instance, profileServiceProvider.get());
    // Fills tokenService, which only clearToken reads; without this line, clearToken would throw
    // NullPointerException while clearSession still worked.
    setTokenService(instance, tokenServiceProvider.get());
    setPreferencesStore(instance, preferencesStoreProvider.get());
    setSafetyNetClient(instance, safetyNetClientProvider.get());
    // Last assignment; after it returns, every injected field of SessionClearer is set, with
    // sessionStore already fixed by the constructor.
    setDeviceInfo(instance, deviceInfoProvider.get());
  }

  /**
   * Static so that SessionClearerFactory can reuse it without an injector instance. It writes the
   * field directly, which works only because this class shares SessionClearer's package and the
   * field is package-private. A null value is stored as is and surfaces as NullPointerException in
   * clearSession or clearToken.
   */
  public static void setBalanceService(SessionClearer instance, ResponseHolder balanceService) {
    instance.balanceService = balanceService;
  }

  /**
   * Like every setter below, this is a single unchecked assignment. Adding a field to
   * SessionClearer needs a new setter here, a provider field, a constructor parameter, and a call
   * in both injectFields and createInstance.
   */
  public static void setAccountOperationsService(
      SessionClearer instance, AccountOperationsStore accountOperationsService) {
    instance.accountOperationsService = accountOperationsService;
  }

  public static void setAccountsService(SessionClearer instance, AccountHolder accountsService) {
    instance.accountsService = accountsService;
  }

  public static void setCounterpartiesPagesService(
      SessionClearer instance, CounterpartiesPagesCache counterpartiesPagesService) {
    instance.counterpartiesPagesService = counterpartiesPagesService;
  }

  public static void setDomesticCounterpartiesService(
      SessionClearer instance, CounterpartyDetailsCache domesticCounterpartiesService) {
    instance.domesticCounterpartiesService = domesticCounterpartiesService;
  }

  public static void setCardsService(SessionClearer instance, SelectedBankState cardsService) {
    instance.cardsService = cardsService;
  }

  public static void setCardsDetailsService(
      SessionClearer instance, SelectedBranchState cardsDetailsService) {
    instance.cardsDetailsService = cardsDetailsService;
  }

  public static void setOrdersPagesService(
      SessionClearer instance, OrdersPagesCache ordersPagesService) {
    instance.ordersPagesService = ordersPagesService;
  }

  public static void setOrderDetailsService(
      SessionClearer instance, OrderDetailsCache orderDetailsService) {
    instance.orderDetailsService = orderDetailsService;
  }

  public static void setOrderHistoryService(
      SessionClearer instance, PageCache orderHistoryService) {
    instance.orderHistoryService = orderHistoryService;
  }

  public static void setOrdersService(SessionClearer instance, OrderStateHolder ordersService) {
    instance.ordersService = ordersService;
  }

  public static void setFundsService(SessionClearer instance, GroupsStore fundsService) {
    instance.fundsService = fundsService;
  }

  /**
   * paymentsCardService is cleared through clearAccounts rather than clear, and only by
   * clearSession.
   */
  public static void setPaymentsCardService(
      SessionClearer instance, PaymentsCardService paymentsCardService) {
    instance.paymentsCardService = paymentsCardService;
  }

  public static void setPaymentsAccountService(
      SessionClearer instance, PaymentAccountsResponse paymentsAccountService) {
    instance.paymentsAccountService = paymentsAccountService;
  }

  public static void setPaymentsBankService(
      SessionClearer instance, CounterpartyStore paymentsBankService) {
    instance.paymentsBankService = paymentsBankService;
  }

  public static void setPaymentTypesService(
      SessionClearer instance, PaymentsTypesCache paymentTypesService) {
    instance.paymentTypesService = paymentTypesService;
  }

  /**
   * paymentsCService is emptied through clearWorkingDays, called from clearSession only.
   */
  public static void setPaymentsCService(
      SessionClearer instance, ScheduleHolder paymentsCService) {
    instance.paymentsCService = paymentsCService;
  }

  public static void setAppUtils(SessionClearer instance, PostPageHolder appUtils) {
    instance.appUtils = appUtils;
  }

  public static void setProfileService(SessionClearer instance, RatesStore profileService) {
    instance.profileService = profileService;
  }

  /**
   * The value written here is read by clearToken only.
   */
  public static void setTokenService(SessionClearer instance, ContactsCache tokenService) {
    instance.tokenService = tokenService;
  }

  /**
   * preferencesStore is cleared through clearError by both clearSession and clearToken, so a null
   * here breaks both methods.
   */
  public static void setPreferencesStore(
      SessionClearer instance, SafetyNetAttestation preferencesStore) {
    instance.preferencesStore = preferencesStore;
  }

  /**
   * safetyNetClient is likewise read by both clear methods, through clearNonce.
   */
  public static void setSafetyNetClient(
      SessionClearer instance, SafetyNetNonceHolder safetyNetClient) {
    instance.safetyNetClient = safetyNetClient;
  }

  /**
   * Last of the setters; deviceInfo is cleared only by clearSession, through clearDisplayName.
   */
  public static void setDeviceInfo(SessionClearer instance, DisplayNameHolder deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}

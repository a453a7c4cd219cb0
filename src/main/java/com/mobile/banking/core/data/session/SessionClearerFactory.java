/*
 * Builds a SessionClearer from twenty-four javax.inject providers, one per dependency. The
 * constructor and the static create method take the providers in the same positional order and
 * only store them. get delegates to createInstance, which calls each provider once and passes the
 * ProfileStore to the SessionClearer constructor. It then hands the other twenty-three values to
 * the static setters of SessionClearerMembersInjector. No instance is cached here, so every get or
 * createInstance call constructs a new SessionClearer and asks each provider again.
 */
package com.mobile.banking.core.data.session;

import com.mobile.banking.core.data.model.servicesModel.account.AccountHolder;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.pages.post.AccountOperationsStore;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.SelectedBankState;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.branchSelection.SelectedBranchState;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsCache;
import com.mobile.banking.core.data.model.servicesModel.counterparties.pages.CounterpartiesPagesCache;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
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

import javax.inject.Provider;

/**
 * All providers are final, set once in the constructor and read only inside createInstance; the
 * factory never stores a SessionClearer itself.
 */
public final class SessionClearerFactory implements dagger.a.c_2 {
  /**
   * Feeds the only constructor argument of SessionClearer; every other provider feeds a field
   * setter instead.
   */
  private final Provider<ProfileStore> sessionStoreProvider;

  /**
   * First of the twenty-three providers whose values go through SessionClearerMembersInjector
   * setters, declared in the same order as the setter calls in createInstance.
   */
  private final Provider<ResponseHolder> balanceServiceProvider;

  private final Provider<AccountOperationsStore> accountOperationsServiceProvider;

  private final Provider<AccountHolder> accountsServiceProvider;

  private final Provider<CounterpartiesPagesCache> counterpartiesPagesServiceProvider;

  private final Provider<CounterpartyDetailsCache> domesticCounterpartiesServiceProvider;

  /**
   * cardsService and cardsDetailsService receive SelectedBankState and SelectedBranchState; which
   * provider fills which field is fixed only by the setter calls in createInstance.
   */
  private final Provider<SelectedBankState> cardsServiceProvider;

  private final Provider<SelectedBranchState> cardsDetailsServiceProvider;

  private final Provider<OrdersPagesCache> ordersPagesServiceProvider;

  private final Provider<OrderDetailsCache> orderDetailsServiceProvider;

  private final Provider<PageCache> orderHistoryServiceProvider;

  private final Provider<OrderStateHolder> ordersServiceProvider;

  private final Provider<GroupsStore> fundsServiceProvider;

  private final Provider<PaymentsCardService> paymentsCardServiceProvider;

  private final Provider<PaymentAccountsResponse> paymentsAccountServiceProvider;

  private final Provider<CounterpartyStore> paymentsBankServiceProvider;

  private final Provider<PaymentsTypesCache> paymentTypesServiceProvider;

  private final Provider<ScheduleHolder> paymentsCServiceProvider;

  private final Provider<PostPageHolder> appUtilsProvider;

  private final Provider<RatesStore> profileServiceProvider;

  /**
   * The ContactsCache from this provider ends up in tokenService, which only clearToken reads.
   */
  private final Provider<ContactsCache> tokenServiceProvider;

  private final Provider<SafetyNetAttestation> preferencesStoreProvider;

  private final Provider<SafetyNetNonceHolder> safetyNetClientProvider;

  private final Provider<DisplayNameHolder> deviceInfoProvider;

  /**
   * Every argument is stored without a null check, so a null provider only surfaces later, as a
   * NullPointerException when createInstance calls get on it. All twenty-four Provider type
   * arguments differ, so passing two providers in swapped positions fails to compile rather than
   * wiring the wrong field.
   */
  public SessionClearerFactory(
      Provider<ProfileStore> sessionStoreProvider,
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
    // Plain assignments in parameter order. Adding a SessionClearer dependency means adding a
    // field, a parameter here and in create, an assignment, and a setter call in createInstance.
    this.sessionStoreProvider = sessionStoreProvider;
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
   * Returns the SessionClearer from createInstance typed as Object, so callers that go through get
   * need a cast, while createInstance returns the concrete type.
   */
  @Override
  public Object get() {
    return createInstance();
  }

  /**
   * Static entry point with the same twenty-four parameters, in the same order as the constructor,
   * to which it forwards them unchanged.
   */
  public static SessionClearerFactory create(
      Provider<ProfileStore> sessionStoreProvider,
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
    // Passes the providers positionally, so this argument order must stay in step with the
    // constructor's parameter list.
    return new SessionClearerFactory(
        sessionStoreProvider,
        balanceServiceProvider,
        accountOperationsServiceProvider,
        accountsServiceProvider,
        counterpartiesPagesServiceProvider,
        domesticCounterpartiesServiceProvider,
        cardsServiceProvider,
        cardsDetailsServiceProvider,
        ordersPagesServiceProvider,
        orderDetailsServiceProvider,
        orderHistoryServiceProvider,
        ordersServiceProvider,
        fundsServiceProvider,
        paymentsCardServiceProvider,
        paymentsAccountServiceProvider,
        paymentsBankServiceProvider,
        paymentTypesServiceProvider,
        paymentsCServiceProvider,
        appUtilsProvider,
        profileServiceProvider,
        tokenServiceProvider,
        preferencesStoreProvider,
        safetyNetClientProvider,
        deviceInfoProvider);
  }

  /**
   * Builds one SessionClearer in two phases: constructor injection of the ProfileStore, then field
   * injection of the rest. Each provider's get is called exactly once per invocation.
   */
  public SessionClearer createInstance() {
    // sessionStoreProvider.get runs before any other provider, so a failure there stops creation
    // before any field is set.
    SessionClearer instance =
        new SessionClearer(
            sessionStoreProvider.get());
    // Uses the injector's static setters rather than an injector instance, so the providers held
    // by a SessionClearerMembersInjector play no part here.
    SessionClearerMembersInjector.setBalanceService(instance, balanceServiceProvider.get());
    SessionClearerMembersInjector.setAccountOperationsService(instance, accountOperationsServiceProvider.get());
    SessionClearerMembersInjector.setAccountsService(instance, accountsServiceProvider.get());
    SessionClearerMembersInjector.setCounterpartiesPagesService(instance, counterpartiesPagesServiceProvider.get());
    SessionClearerMembersInjector.setDomesticCounterpartiesService(instance, domesticCounterpartiesServiceProvider.get());
    SessionClearerMembersInjector.setCardsService(instance, cardsServiceProvider.get());
    SessionClearerMembersInjector.setCardsDetailsService(instance, cardsDetailsServiceProvider.get());
    SessionClearerMembersInjector.setOrdersPagesService(instance, ordersPagesServiceProvider.get());
    SessionClearerMembersInjector.setOrderDetailsService(instance, orderDetailsServiceProvider.get());
    SessionClearerMembersInjector.setOrderHistoryService(instance, orderHistoryServiceProvider.get());
    SessionClearerMembersInjector.setOrdersService(instance, ordersServiceProvider.get());
    // The setter calls follow the field declaration order in SessionClearer and match the sequence
    // in the injector's injectFields; each setter writes only its own field.
    SessionClearerMembersInjector.setFundsService(instance, fundsServiceProvider.get());
    SessionClearerMembersInjector.setPaymentsCardService(instance, paymentsCardServiceProvider.get());
    SessionClearerMembersInjector.setPaymentsAccountService(instance, paymentsAccountServiceProvider.get());
    SessionClearerMembersInjector.setPaymentsBankService(instance, paymentsBankServiceProvider.get());
    SessionClearerMembersInjector.setPaymentTypesService(instance, paymentTypesServiceProvider.get());
    SessionClearerMembersInjector.setPaymentsCService(instance, paymentsCServiceProvider.get());
    SessionClearerMembersInjector.setAppUtils(instance, appUtilsProvider.get());
    SessionClearerMembersInjector.setProfileService(instance, profileServiceProvider.get());
    // tokenService receives the ContactsCache here; without this line, clearToken would throw
    // NullPointerException on its first call.
    SessionClearerMembersInjector.setTokenService(instance, tokenServiceProvider.get());
    SessionClearerMembersInjector.setPreferencesStore(instance, preferencesStoreProvider.get());
    SessionClearerMembersInjector.setSafetyNetClient(instance, safetyNetClientProvider.get());
    SessionClearerMembersInjector.setDeviceInfo(instance, deviceInfoProvider.get());
    // Once the last setter has run, every field of the instance is assigned, provided no provider
    // returned null. Only then can clearSession and clearToken run without hitting an unassigned
    // field.
    return instance;
  }
}

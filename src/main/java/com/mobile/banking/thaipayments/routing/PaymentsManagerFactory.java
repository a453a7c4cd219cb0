/*
 * Creates a PaymentsManager for dependency injection in two phases: constructor injection with the
 * session clearer, then the four store fields set through PaymentsManagerMembersInjector's static
 * setters. Each get or createInstance call yields a new instance and calls every provider once, so
 * the stores it receives are whatever the providers return at that time.
 */
package com.mobile.banking.thaipayments.routing;

import com.mobile.banking.core.data.session.SessionClearer;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccountHolder;
import com.mobile.banking.thaipayments.data.dto.bill.biller.BillerStore;
import com.mobile.banking.thaipayments.data.dto.charges.ChargesHolder;
import com.mobile.banking.thaipayments.data.dto.order.CounterpartyStore;

import javax.inject.Provider;

public final class PaymentsManagerFactory implements dagger.internal.Factory {
  /**
   * Holds one provider per dependency; none of them is called until createInstance runs.
   */
  private final Provider<SessionClearer> coreSessionProvider;

  private final Provider<CounterpartyStore> smartCreditDtoProvider;

  private final Provider<BillerStore> billDtoProvider;

  private final Provider<ChargesHolder> bahtnetDtoProvider;

  private final Provider<BankAccountHolder> orftDtoProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public PaymentsManagerFactory(Provider<SessionClearer> coreSessionProvider,
                                Provider<CounterpartyStore> smartCreditDtoProvider,
                                Provider<BillerStore> billDtoProvider,
                                Provider<ChargesHolder> bahtnetDtoProvider,
                                Provider<BankAccountHolder> orftDtoProvider) {
    this.coreSessionProvider = coreSessionProvider;
    this.smartCreditDtoProvider = smartCreditDtoProvider;
    this.billDtoProvider = billDtoProvider;
    this.bahtnetDtoProvider = bahtnetDtoProvider;
    this.orftDtoProvider = orftDtoProvider;
  }

  /**
   * The fields are assigned only after the constructor returns, so the constructor must not use
   * the stores; until the last setter runs, a clearSession call would meet null fields.
   */
  public PaymentsManager createInstance() {
    PaymentsManager instance = new PaymentsManager(coreSessionProvider.get());
    PaymentsManagerMembersInjector.setSmartCreditDto(instance, smartCreditDtoProvider.get());
    PaymentsManagerMembersInjector.setBillDto(instance, billDtoProvider.get());
    PaymentsManagerMembersInjector.setBahtnetDto(instance, bahtnetDtoProvider.get());
    PaymentsManagerMembersInjector.setOrftDto(instance, orftDtoProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static PaymentsManagerFactory create(Provider<SessionClearer> coreSessionProvider,
                                              Provider<CounterpartyStore> smartCreditDtoProvider,
                                              Provider<BillerStore> billDtoProvider,
                                              Provider<ChargesHolder> bahtnetDtoProvider,
                                              Provider<BankAccountHolder> orftDtoProvider) {
    return new PaymentsManagerFactory(coreSessionProvider, smartCreditDtoProvider, billDtoProvider, bahtnetDtoProvider, orftDtoProvider);
  }
}

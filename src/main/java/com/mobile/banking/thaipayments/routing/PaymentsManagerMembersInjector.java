/*
 * Fills PaymentsManager's four injected store fields. injectMembers casts its argument and passes
 * it to injectFields, which pulls one object from each provider and assigns it through the static
 * setters. The factory calls those same setters directly, so both paths set the fields the same
 * way.
 */
package com.mobile.banking.thaipayments.routing;

import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccountHolder;
import com.mobile.banking.thaipayments.data.dto.bill.biller.BillerStore;
import com.mobile.banking.thaipayments.data.dto.charges.ChargesHolder;
import com.mobile.banking.thaipayments.data.dto.order.CounterpartyStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentsManagerMembersInjector implements MembersInjector {
    private Provider<CounterpartyStore> smartCreditDtoProvider;
    private Provider<BillerStore> billDtoProvider;
    private Provider<ChargesHolder> bahtnetDtoProvider;
    private Provider<BankAccountHolder> orftDtoProvider;

    public PaymentsManagerMembersInjector(
            Provider<CounterpartyStore> smartCreditDtoProvider,
            Provider<BillerStore> billDtoProvider,
            Provider<ChargesHolder> bahtnetDtoProvider,
            Provider<BankAccountHolder> orftDtoProvider) {
        this.smartCreditDtoProvider = smartCreditDtoProvider;
        this.billDtoProvider = billDtoProvider;
        this.bahtnetDtoProvider = bahtnetDtoProvider;
        this.orftDtoProvider = orftDtoProvider;
    }

    /**
     * Any object other than a PaymentsManager causes a ClassCastException at the cast.
     */
    @Override
    public void injectMembers(Object instance) {
        injectFields((PaymentsManager) instance);
    }

    /**
     * Each call fetches new values from the providers and replaces whatever the fields held
     * before.
     */
    public void injectFields(PaymentsManager instance) {

        setSmartCreditDto(instance, smartCreditDtoProvider.get());
        setBillDto(instance, billDtoProvider.get());
        setBahtnetDto(instance, bahtnetDtoProvider.get());
        setOrftDto(instance, orftDtoProvider.get());
    }

    /**
     * Writes the package-private field directly, which is why this injector must stay in
     * PaymentsManager's package.
     */
    public static void setSmartCreditDto(PaymentsManager instance, CounterpartyStore smartCreditDto) {
        instance.smartCreditDto = smartCreditDto;
    }

    public static void setBillDto(PaymentsManager instance, BillerStore billDto) {
        instance.billDto = billDto;
    }

    public static void setBahtnetDto(PaymentsManager instance, ChargesHolder bahtnetDto) {
        instance.bahtnetDto = bahtnetDto;
    }

    public static void setOrftDto(PaymentsManager instance, BankAccountHolder orftDto) {
        instance.orftDto = orftDto;
    }
}

/*
 * Clears the Thai payment stores when the session ends. The core session clearer arrives through
 * the constructor, while the four stores are field-injected afterwards, so clearSession relies on
 * injection having finished. clearToken touches only the core session and leaves the stores
 * intact.
 */
package com.mobile.banking.thaipayments.routing;

import com.mobile.banking.core.data.session.SessionCleanup;
import com.mobile.banking.core.data.session.SessionClearer;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccountHolder;
import com.mobile.banking.thaipayments.data.dto.bill.biller.BillerStore;
import com.mobile.banking.thaipayments.data.dto.charges.ChargesHolder;
import com.mobile.banking.thaipayments.data.dto.order.CounterpartyStore;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PaymentsManager implements SessionCleanup {

    private SessionClearer coreSession;
    @Inject
    CounterpartyStore smartCreditDto;
    @Inject
    BillerStore billDto;
    @Inject
    ChargesHolder bahtnetDto;
    @Inject
    BankAccountHolder orftDto;

   @Inject
    public PaymentsManager(SessionClearer coreSession) {
        this.coreSession = coreSession;
    }

    /**
     * Clears the core session first, then charges, billers, counterparties and the bank account,
     * in that order.
     */
    @Override
    public void clearSession() {
        coreSession.clearSession();
        bahtnetDto.clearCharges();
        billDto.clear();
        smartCreditDto.clear();
        orftDto.clearBankAccount();
    }

    @Override
    public void clearToken() {
        coreSession.clearToken();
    }
}

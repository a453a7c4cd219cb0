/*
 * Resets in-memory session state by calling clear methods on the collaborators this object holds.
 * Only the ProfileStore arrives through the constructor. The other twenty-three dependencies are
 * package-private fields that the static setters of SessionClearerMembersInjector assign after
 * construction, which SessionClearerFactory.createInstance does right after calling new.
 * clearSession empties the wide set of caches, while clearToken touches a narrow group of four:
 * the ContactsCache plus three holders that clearSession also empties.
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

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Clears cached session data.
 *
 */
@Singleton
public class SessionClearer implements SessionCleanup {

    /**
     * This is the only dependency set by the constructor, so it is final and non-null from
     * construction on; every other field stays null until the injector setters run.
     */
    private final ProfileStore sessionStore;
    
    @Inject
    ResponseHolder balanceService;

    @Inject
    AccountOperationsStore accountOperationsService;

    @Inject
    AccountHolder accountsService;

    @Inject
    CounterpartiesPagesCache counterpartiesPagesService;

    @Inject
    CounterpartyDetailsCache domesticCounterpartiesService;

    @Inject
    SelectedBankState cardsService;

    @Inject
    SelectedBranchState cardsDetailsService;

    @Inject
    OrdersPagesCache ordersPagesService;

    @Inject
    OrderDetailsCache orderDetailsService;

    @Inject
    PageCache orderHistoryService;

    @Inject
    OrderStateHolder ordersService;

    @Inject
    GroupsStore fundsService;

    @Inject
    PaymentsCardService paymentsCardService;

    @Inject
    PaymentAccountsResponse paymentsAccountService;

    @Inject
    CounterpartyStore paymentsBankService;

    @Inject
    PaymentsTypesCache paymentTypesService;

    @Inject
    ScheduleHolder paymentsCService;

    @Inject
    PostPageHolder appUtils;

    @Inject
    RatesStore profileService;

    /**
     * Read only by clearToken; clearSession never clears it.
     */
    @Inject
    ContactsCache tokenService;

    @Inject
    SafetyNetAttestation preferencesStore;

    @Inject
    SafetyNetNonceHolder safetyNetClient;

    @Inject
    DisplayNameHolder deviceInfo;

    /**
     * Takes only the ProfileStore; the object is not ready for either clear method until field
     * injection has finished.
     */
    @Inject
    public SessionClearer(ProfileStore sessionStore) {
        this.sessionStore = sessionStore;
    }

    /**
     * Calls the clear methods one after another with no error handling, so an exception from one
     * call skips every call after it and leaves those holders filled. Every field except
     * tokenService is cleared here.
     */
    @Override
    public void clearSession() {
        balanceService.clearResponse();
        sessionStore.clear();
        accountOperationsService.clear();
        accountsService.clear();
        counterpartiesPagesService.clear();
        domesticCounterpartiesService.clear();
        cardsService.clear();
        cardsDetailsService.clear();
        ordersPagesService.clear();
        orderDetailsService.clear();
        orderHistoryService.clear();
        ordersService.clear();
        fundsService.clear();
        paymentsCardService.clearAccounts();
        paymentsAccountService.clearAccountNames();
        paymentsBankService.clearResponse();
        paymentTypesService.clear();
        paymentsCService.clearWorkingDays();
        appUtils.clearPage();
        profileService.clear();
        preferencesStore.clearError();
        safetyNetClient.clearNonce();
        deviceInfo.clearDisplayName();
    }

    /**
     * Clears four holders, starting with the ContactsCache in tokenService. balanceService,
     * safetyNetClient and preferencesStore are cleared by clearSession too, so calling both
     * methods clears those three twice.
     */
    @Override
    public void clearToken() {
        tokenService.clear();
        balanceService.clearResponse();
        safetyNetClient.clearNonce();
        preferencesStore.clearError();
    }
}

/*
 * Fetches and updates balance data through MobileApi and caches it in the BalanceStore the caller
 * supplies. fetchItems and fetchDetails each pass the store's current value and a network Single
 * to ResultOrFallback.valueOrFallback, with the flag fixed at true. Both write the fetched value
 * into the store inside map, so the store changes only when the network call emits.
 */
package com.mobile.banking.core.data.repository;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import com.mobile.banking.core.data.cookies.MobileApi;
import com.mobile.banking.core.data.model.servicesModel.balance.AccountBalance;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.balance.CurrencyBalances;
import com.mobile.banking.core.data.model.servicesModel.balance.DeviceTokenRequest;
import com.mobile.banking.core.data.subscription.ResultOrFallback;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ServiceRequestRepository {
    @Inject
    public ServiceRequestRepository() {
    }

    public Single<AccountBalance> fetchItems(BalanceStore store, MobileApi service, DeviceTokenRequest deviceTokenRequest){
        return ResultOrFallback.valueOrFallback(store.getAccountBalance(),
                true,
                service.fetchSmartwatchAnonymousData(deviceTokenRequest)
                        .map((Function<AccountBalance, AccountBalance>) (AccountBalance item) ->
                                applyItem(store, item)
                        ));

    }

    /**
     * Returns the store's value after setting it, not the argument.
     */
    private static AccountBalance applyItem(BalanceStore store, AccountBalance item) throws Exception {
        store.setAccountBalance(item);
        return store.getAccountBalance();
    }

    public Single<CurrencyBalances> fetchDetails(BalanceStore store, MobileApi service) {
        return ResultOrFallback.valueOrFallback(store.getCurrencyBalances(),
                true,
                service.fetchSmartwatchSettings()
                        .map((Function<CurrencyBalances, CurrencyBalances>) (CurrencyBalances item) ->
                                applyDetails(store, item)
                        ));
    }

    private static CurrencyBalances applyDetails(BalanceStore store, CurrencyBalances item) throws Exception {
        store.setCurrencyBalances(item);
        return store.getCurrencyBalances();
    }

    /**
     * Unlike the two fetch methods, this one writes nothing back. Its fallback is the stored
     * CurrencyBalances, and the server reply passes through identity unchanged as a plain Object,
     * so the store keeps its previous settings after a submit.
     */
    public Single<Object> submitRequest(BalanceStore store, MobileApi service, CurrencyBalances currencyBalances) {
        return ResultOrFallback.valueOrFallback(store.getCurrencyBalances(),
                true,
                service.updateSmartwatchSettings(currencyBalances)
                        .map((Function<Object, Object>) (Object item) ->
                                identity(item)
                        ));
    }


    private static Object identity(Object item) throws Exception {
        return item;
    }

}

/*
 * Fetches account balances for an account request and caches them in the AccountHolder the caller
 * passes in. The holder's current balance and the network Single go to
 * ResultOrFallback.valueOrFallback with the flag fixed at true. The map step writes each fetched
 * balance back into the holder, so the holder changes only when the network call emits.
 */
package com.mobile.banking.core.data.repository;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import com.mobile.banking.core.data.cookies.MobileApi;
import com.mobile.banking.core.data.model.servicesModel.account.AccountBalance;
import com.mobile.banking.core.data.model.servicesModel.account.AccountHolder;
import com.mobile.banking.core.data.model.servicesModel.account.AccountRequest;
import com.mobile.banking.core.data.subscription.ResultOrFallback;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProfileRepository {
    @Inject
    public ProfileRepository() {
    }

    public Single<AccountBalance> fetchProfile(AccountHolder store, MobileApi service, AccountRequest deviceIdRequest) {
        return ResultOrFallback.valueOrFallback(store.getBalance(), true,
                service.fetchAccountBalances(deviceIdRequest)
                        .map((Function<AccountBalance, AccountBalance>) (AccountBalance item) -> saveProfile(store, item)));

    }

    /**
     * Returns the fetched object itself rather than reading it back from the holder.
     */
    private static AccountBalance saveProfile(AccountHolder store, AccountBalance profile) throws Exception {
        store.setBalance(profile);
        return profile;
    }
}

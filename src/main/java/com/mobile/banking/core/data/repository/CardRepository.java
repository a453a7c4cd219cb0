/*
 * Loads bank and branch lists through MobileApi and writes each fetched list into the selection
 * state object the caller passes in. Both overloads of fetchCardDetails follow one path. The list
 * the state currently holds, the caller's networkBound flag and the network Single all go to
 * ResultOrFallback.valueOrFallback. The state is updated inside map, so it changes only when the
 * network Single actually emits. The repository keeps no fields, so all cached data lives in the
 * state objects passed in.
 */
package com.mobile.banking.core.data.repository;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import com.mobile.banking.core.data.cookies.MobileApi;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.BankList;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.SelectedBankState;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.branchSelection.BranchList;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.branchSelection.SelectedBranchState;
import com.mobile.banking.core.data.subscription.ResultOrFallback;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CardRepository {
    @Inject
    public CardRepository() {
    }

    public Single<BankList> fetchCardDetails(SelectedBankState selectedBankState, MobileApi service, boolean networkBound, String content) {
        return ResultOrFallback.valueOrFallback(selectedBankState.getBankList(),
                networkBound,
                service.fetchBanks(content)
                        .map((Function<BankList, BankList>) (BankList bankList) ->
                                saveCard(selectedBankState, content, bankList)
                        ));


    }

    /**
     * Returns what the state holds after select(bankList, content), not the bankList argument, so
     * downstream subscribers receive whatever select chose to keep.
     */
    private static BankList saveCard(SelectedBankState selectedBankState, String content, BankList bankList) throws Exception {
        selectedBankState.select(bankList, content);
        return selectedBankState.getBankList();
    }

    public Single<BranchList> fetchCardDetails(SelectedBranchState selectedBranchState, MobileApi service, boolean networkBound, String content) {
        return ResultOrFallback.valueOrFallback(selectedBranchState.getBranchList(),
                networkBound,
                service.fetchBankBranches(content)
                        .map((Function<BranchList, BranchList>) (BranchList branchList) ->
                                saveCardDetails(selectedBranchState, branchList)
                        ));

    }

    private static BranchList saveCardDetails(SelectedBranchState selectedBranchState, BranchList branchList) throws Exception {
        selectedBranchState.setBranchList(branchList);
        return selectedBranchState.getBranchList();
    }

}

/*
 * Gets the groups response for a report either from the given GroupsStore or from the orders
 * summary call, letting ResultOrFallback.valueOrFallback choose between them.
 */
package com.mobile.banking.core.data.repository;

import io.reactivex.Single;

import com.mobile.banking.core.data.model.servicesModel.portfolio.GroupsResponse;
import com.mobile.banking.core.data.model.servicesModel.portfolio.GroupsStore;
import com.mobile.banking.core.data.cookies.MobileApi;
import com.mobile.banking.core.data.subscription.ResultOrFallback;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReportRepository {

    @Inject
    public ReportRepository(){
    }

    public Single<GroupsResponse> getReport(GroupsStore store, MobileApi api, boolean fallback) {

        // fetchOrdersSummary() is called while building the arguments, but its response is written
        // to the store through storeGroups only when it emits.
        return ResultOrFallback.valueOrFallback(store.getResponse(), fallback,
                api.fetchOrdersSummary().map((io.reactivex.functions.Function<GroupsResponse, GroupsResponse>) items -> storeGroups(store, items)));
    }

    private static GroupsResponse storeGroups(GroupsStore store, GroupsResponse items) throws Exception {
        // The method returns what the store gives back after the set, not items itself, so callers
        // see the store's copy of the response.
        store.setResponse(items);
        return store.getResponse();
    }
}

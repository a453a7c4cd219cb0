/*
 * Keeps at most one counterparty details response in a Dagger singleton; getDetails returns it,
 * and clear sets it back to null.
 */
package com.mobile.banking.core.data.model.servicesModel.counterparties.domestic;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CounterpartyDetailsCache {

    private CounterpartyDetailsResponse details;

    @Inject
    public CounterpartyDetailsCache() {
    }

    public CounterpartyDetailsResponse getDetails() {
        return details;
    }

    public void clear() {
        details = null;
    }
}

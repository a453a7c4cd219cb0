/*
 * Converts a list of counterparty search results into CounterpartyItem rows and tags every row
 * with the same SearchMeta type. toItems drives the conversion, and toItem builds each row.
 */
package com.mobile.banking.core.ui.counterparty.fragment.items;

import io.reactivex.Observable;

import com.mobile.banking.core.data.model.servicesModel.counterparties.pages.CounterpartiesPagesResponse.Counterparty;
import com.mobile.banking.core.data.model.servicesModel.counterparties.pages.CounterpartiesPagesResponse.SearchMeta;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CounterpartyItemMapper {

    @Inject
    public CounterpartyItemMapper() {}

    private CounterpartyItem toItem(Counterparty counterparty, SearchMeta type) {
        return CounterpartyItem.builder()
                .setName(counterparty.getId())
                .setIban(counterparty.getName())
                .setBankName(counterparty.getAccountNumber())
                .setType(type)
                .build();
    }

    /**
     * Runs synchronously on the caller's thread, because no scheduler is set and blockingGet waits
     * for the finished list. The output keeps the input order, and an empty input yields an empty
     * list.
     */
    public List<CounterpartyItem> toItems(List<Counterparty> counterparties, SearchMeta type) {
        return Observable.fromIterable(counterparties)
                .map(arg -> toItemChecked(type, arg))
                .toList()
                .blockingGet();
    }

    private CounterpartyItem toItemChecked(SearchMeta type, Counterparty counterparty) throws Exception {
        return toItem(counterparty, type);
    }
}

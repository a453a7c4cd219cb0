/*
 * Converts the operations of a search-result page into AccountHistoryItem rows. Every row receives
 * the same searchMeta, and missing optional values are replaced with defaults.
 */
package com.mobile.banking.core.ui.accounts.operations.history;

import androidx.annotation.NonNull;

import com.mobile.banking.core.data.model.servicesModel.accounts.operations.pages.post.AccountOperationsVO;
import com.mobile.banking.core.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AccountHistoryMapper {

    @Inject
    public AccountHistoryMapper() {
    }

    @NonNull
    public final List<AccountHistoryItem> toHistoryItems(@NonNull List<? extends AccountOperationsVO.Operations> operations, @NonNull AccountOperationsVO.SearchMeta searchMeta) {
        // Keeps input order and produces exactly one row per operation; an empty list yields an
        // empty list.
        List<AccountHistoryItem> resultList = new ArrayList<>();
        for (AccountOperationsVO.Operations operation : operations) {
            resultList.add(toHistoryItem(operation, searchMeta));
        }
        return resultList;
    }

    @NonNull
    private AccountHistoryItem toHistoryItem(@NonNull AccountOperationsVO.Operations operation, AccountOperationsVO.SearchMeta searchMeta) {
        // A missing counterparty gives a null counterparty name, and missing actions or
        // viewDetails make the row non-viewable. A null name becomes "" and a null sub-operation
        // count becomes 0, so MassOperationParams is always created, even for ordinary operations;
        // for example, both null gives MassOperationParams("", 0).
        return new AccountHistoryItem(
                operation.getId(),
                searchMeta,
                operation.getAmount(),
                operation.getCurrency(),
                operation.getDescription(),
                operation.getCounterparty() != null ? operation.getCounterparty().getName() : null,
                operation.getDate(),
                operation.getTime(),
                ValueUtils.isTrue(operation.getActions() != null && operation.getActions().getViewDetails() != null
                        ? operation.getActions().getViewDetails() : Boolean.FALSE),
                new AccountHistoryItem.MassOperationParams(operation.getName() != null ? operation.getName() : "", operation.getSubOperationsCount() != null
                        ? operation.getSubOperationsCount() : 0)
        );
    }
}

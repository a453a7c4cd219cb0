/*
 * Provides two checks that tell whether an operation groups sub-operations, one reading a details
 * response and one reading a history item. Each returns true only for a positive count.
 */
package com.mobile.banking.core.ui.accounts.operations.details;

import com.mobile.banking.core.data.model.servicesModel.accounts.operations.details.AccountsOperationDetailsResponse;
import com.mobile.banking.core.ui.accounts.operations.history.AccountHistoryItem;

import kotlin.jvm.internal.Intrinsics;

public final class OperationDetailsHelper {

    public static final boolean hasOperations(AccountsOperationDetailsResponse response) {
        Integer subOperationsCount;
        // A missing response or count is treated as zero
        if (response == null || (subOperationsCount = response.getSubOperationsCount()) == null) {
            subOperationsCount = 0;
        }
        // A count of 3 gives true, while a null response, a null count, 0 or a negative count
        // gives false.
        return Intrinsics.compare(subOperationsCount.intValue(), 0) > 0;
    }

    public static final boolean hasPendingOperations(AccountHistoryItem data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        AccountHistoryItem.MassOperationParams massOperationParams = data.getMassOperationParams();
        // A missing mass-operation block counts as zero, so plain operations give false; unlike
        // hasOperations, a null item throws here.
        return (massOperationParams != null ? massOperationParams.getSubOperationsCount() : 0) > 0;
    }
}

/*
 * Function used by the map step in AccountInfoViewModel to repackage each lookup result before
 * observers see it.
 */
package com.mobile.banking.thaipayments.ui.accountinfo;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccount;

// Copies status, data and throwable into a new Resource
final class ResultMapper implements Function<Resource<BankAccount>, Resource<BankAccount>> {
    /**
     * A single shared instance is enough, because the mapper holds no state.
     */
    public static final ResultMapper INSTANCE = new ResultMapper();

    ResultMapper() {
    }

    @Override
    public final Resource<BankAccount> apply(Resource<BankAccount> it) {
        // Throws if the incoming Resource is null, rather than passing null on.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        return new Resource<>(it.getStatus(), it.getData(), it.getError());
    }
}

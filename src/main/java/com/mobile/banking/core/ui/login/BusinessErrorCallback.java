/*
 * Adapts a Kotlin one-argument function to SubscriptionHelper's business-error listener: each
 * HttpException passed to onBusinessError goes straight to that function, and its return value is
 * discarded.
 */
package com.mobile.banking.core.ui.login;

import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.subscription.SubscriptionHelper;

import kotlin.jvm.functions.Function1;

final class BusinessErrorCallback implements SubscriptionHelper.BusinessErrorListener {
    private final Function1 callback;

    BusinessErrorCallback(Function1 function) {
        this.callback = function;
    }

    @Override
    public final void onBusinessError(HttpException error) {
        this.callback.invoke(error);
    }
}

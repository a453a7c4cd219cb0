package com.mobile.banking.core.data.repository;

import androidx.lifecycle.p;

import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.subscription.SubscriptionHelper;

/**
 * Holds the raw result holder. Errors go to the repository's postIfConnected.
 */
final class DashboardErrorCallback implements SubscriptionHelper.BusinessErrorListener {
    final p result;
    final EventsRepository repository;

    @Override
    public final void onBusinessError(HttpException err) {
        this.repository.postIfConnected(err, this.result);
    }

    DashboardErrorCallback(p result, EventsRepository repository) {
        this.result = result;
        this.repository = repository;
    }
}

/*
 * Error listener for the dashboard events call. It forwards any business error, together with the
 * LiveData it was built with, to the repository's postIfConnected.
 */
package com.mobile.banking.core.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.subscription.SubscriptionHelper;

final class DashboardErrorCallback implements SubscriptionHelper.BusinessErrorListener {
    final MutableLiveData result;
    final EventsRepository repository;

    @Override
    public final void onBusinessError(HttpException err) {
        // The repository's postIfConnected, which EventsRepository does not declare itself,
        // chooses the error state; this class only carries the target LiveData.
        this.repository.postIfConnected(err, this.result);
    }

    DashboardErrorCallback(MutableLiveData result, EventsRepository repository) {
        this.result = result;
        this.repository = repository;
    }
}

/*
 * Error listener for a paged events request. It is built with the target LiveData, the repository
 * and the request that was sent, and on a business error it hands the error and the LiveData to
 * the repository's postIfConnected.
 */
package com.mobile.banking.core.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.data.model.servicesModel.events.pages.EventsPagesRequest;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.subscription.SubscriptionHelper;

final class EventsPagesErrorCallback implements SubscriptionHelper.BusinessErrorListener {
    final MutableLiveData result;
    final EventsRepository repository;
    final EventsPagesRequest request;

    @Override
    public final void onBusinessError(HttpException err) {
        // postIfConnected, which comes from the repository's base class rather than
        // EventsRepository itself, decides whether an error state or a no-connection state is set.
        this.repository.postIfConnected(err, this.result);
    }

    EventsPagesErrorCallback(MutableLiveData result, EventsRepository repository, EventsPagesRequest request) {
        this.result = result;
        this.repository = repository;
        this.request = request;
    }
}

/*
 * Error listener for an events search. It keeps the search token and page it was built with, and
 * on a business error it passes the error and its LiveData to the repository's postIfConnected.
 */
package com.mobile.banking.core.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.subscription.SubscriptionHelper;

final class EventsSearchErrorCallback implements SubscriptionHelper.BusinessErrorListener {
    final MutableLiveData result;
    final EventsRepository repository;
    final String searchToken;
    final int page;

    @Override
    public final void onBusinessError(HttpException err) {
        // The choice between an error state and a no-connection state is made in postIfConnected,
        // which the repository inherits.
        this.repository.postIfConnected(err, this.result);
    }

    EventsSearchErrorCallback(MutableLiveData result, EventsRepository repository, String searchToken, int page) {
        this.result = result;
        this.repository = repository;
        this.searchToken = searchToken;
        this.page = page;
    }
}

/*
 * Success listener for an events search. It casts the untyped value to EventsPagesResponse and
 * sets a success Resource on the LiveData given at construction.
 */
package com.mobile.banking.core.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.data.model.servicesModel.events.pages.EventsPagesResponse;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.data.subscription.SubscriptionHelper;

final class EventsSearchSuccessCallback<T> implements SubscriptionHelper.SuccessListener {
    final MutableLiveData result;

    @Override
    public void onSuccess(Object o) {
        // The cast throws ClassCastException for other types, so this listener must be paired with
        // fetchEventsPageByToken.
        onSearchResponse((EventsPagesResponse) o);
    }

    public final void onSearchResponse(EventsPagesResponse t) {
        this.result.setValue(Resource.success(t));
    }

    EventsSearchSuccessCallback(MutableLiveData result) {
        this.result = result;
    }
}

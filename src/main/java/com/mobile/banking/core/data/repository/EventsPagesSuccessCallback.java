/*
 * Success listener for a paged events request. It casts the untyped value to EventsPagesResponse
 * and sets a success Resource on the LiveData given at construction.
 */
package com.mobile.banking.core.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.data.model.servicesModel.events.pages.EventsPagesResponse;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.data.subscription.SubscriptionHelper;

final class EventsPagesSuccessCallback<T> implements SubscriptionHelper.SuccessListener {
    final MutableLiveData result;

    @Override
    public void onSuccess(Object o) {
        // Any value that is not an EventsPagesResponse throws ClassCastException, so this listener
        // must only be paired with fetchEventsPage.
        onEventsPagesResponse((EventsPagesResponse) o);
    }

    public final void onEventsPagesResponse(EventsPagesResponse t) {
        this.result.setValue(Resource.success(t));
    }

    EventsPagesSuccessCallback(MutableLiveData result) {
        this.result = result;
    }
}

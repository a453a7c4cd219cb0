/*
 * Success listener for the dashboard events call. It casts the untyped value to
 * DashboardEventsResponse and sets a success Resource on the LiveData given at construction.
 */
package com.mobile.banking.core.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.data.model.servicesModel.events.DashboardEventsResponse;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.data.subscription.SubscriptionHelper;

final class DashboardSuccessCallback<T> implements SubscriptionHelper.SuccessListener {
    final MutableLiveData result;

    @Override
    public void onSuccess(Object o) {
        // A value of any other type throws ClassCastException here, so this listener must only be
        // paired with fetchDashboardEvents.
        onDashboardResponse((DashboardEventsResponse) o);
    }

    public final void onDashboardResponse(DashboardEventsResponse t) {
        this.result.setValue(Resource.success(t));
    }

    DashboardSuccessCallback(MutableLiveData result) {
        this.result = result;
    }
}

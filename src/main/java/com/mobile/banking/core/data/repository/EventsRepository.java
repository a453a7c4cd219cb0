/*
 * Loads dashboard events and paged or searched event lists as LiveData of Resource. Each method
 * sets a new LiveData to loading and subscribes the matching data call through the inherited
 * compositeDisposable with a success listener object and an error listener object. It then returns
 * the LiveData at once. The success listeners set a success Resource, and the error listeners call
 * back into this repository's postIfConnected with the same LiveData.
 */
package com.mobile.banking.core.data.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.data.model.servicesModel.events.DashboardEventsResponse;
import com.mobile.banking.core.data.model.servicesModel.events.pages.EventsPagesRequest;
import com.mobile.banking.core.data.model.servicesModel.events.pages.EventsPagesResponse;
import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.data.cookies.MobileApi;
import com.mobile.banking.core.data.result.Resource;

import javax.inject.Inject;

public final class EventsRepository extends BaseRepository<MobileApi> {

    @Inject
    public EventsRepository(ApiServiceHolder serviceApiProvider) {
        super(serviceApiProvider);

    }

    public final LiveData<Resource<DashboardEventsResponse>> getDashboardEvents() {
        final MutableLiveData<Resource<DashboardEventsResponse>> result = new MutableLiveData<>();
        result.setValue(Resource.loading());
        // Passing this to the error callback lets it reach postIfConnected. Observers see loading,
        // then success or the error state.
        compositeDisposable.subscribe(data.fetchDashboardEvents(), new DashboardSuccessCallback<>(result), new DashboardErrorCallback(result, this));
        return result;
    }

    public final LiveData<Resource<EventsPagesResponse>> searchEventsPages(String searchToken, int page) {
        final MutableLiveData<Resource<EventsPagesResponse>> result = new MutableLiveData<>();
        result.setValue(Resource.loading());
        // searchToken and page go unchanged to fetchEventsPageByToken; for example, token "fee"
        // with page 3 asks for that page of matches.
        compositeDisposable.subscribe(data.fetchEventsPageByToken(searchToken, page), new EventsSearchSuccessCallback<>(result), new EventsSearchErrorCallback(result, this, searchToken, page));
        return result;
    }

    public final LiveData<Resource<EventsPagesResponse>> getEventsPages(EventsPagesRequest eventsPagesRequest) {
        final MutableLiveData<Resource<EventsPagesResponse>> result = new MutableLiveData<>();
        result.setValue(Resource.loading());
        // The request object goes to both fetchEventsPage and the error callback; the success
        // callback only needs the LiveData.
        compositeDisposable.subscribe(data.fetchEventsPage(eventsPagesRequest), new EventsPagesSuccessCallback<>(result), new EventsPagesErrorCallback(result, this, eventsPagesRequest));
        return result;
    }
}

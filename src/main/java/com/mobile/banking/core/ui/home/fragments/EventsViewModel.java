/*
 * Exposes dashboard events as display items, plus a flag telling whether the latest load
 * succeeded. Each triggerEventsFetch call sets a trigger LiveData; switchMap turns each new
 * trigger value into a fresh repository request. A map then converts the response into
 * EventItemModel lists, and a second map reduces each Resource to true only on SUCCESS status.
 * Events with marketing content become items with a banner icon, events with an automatic
 * notification become items with a category icon, and other events are dropped. Nothing is fetched
 * until the trigger is first set while the LiveData is observed.
 */
package com.mobile.banking.core.ui.home.fragments;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.repository.BaseRepository;
import com.mobile.banking.core.data.repository.EventsRepository;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.data.model.servicesModel.contextualMarketing.ContextualMarketingContent;
import com.mobile.banking.core.data.model.servicesModel.events.DashboardEventsResponse;
import com.mobile.banking.core.data.model.servicesModel.events.Event;
import com.mobile.banking.core.data.model.servicesModel.events.pages.AutomaticNotification;
import com.mobile.banking.core.data.model.servicesModel.events.pages.ModuleEntry;
import com.mobile.banking.core.ui.home.presentationModel.EventItemModel;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class EventsViewModel extends ErrorAggregatingViewModel {
    private final EventsRepository eventsRepository;

    private final LiveData<Resource<List<EventItemModel>>> eventItems;
    private final LiveData<Boolean> eventsSuccess;

    public final LiveData<Resource<List<EventItemModel>>> getEventItems() { return
	eventItems; }

    public final LiveData<Boolean> getEventsSuccess() { return eventsSuccess; }

    private final LiveData<Resource<List<EventItemModel>>> fetchEventItems() {
	return Transformations.map(this.fetchEvents(), new
		Function<Resource<DashboardEventsResponse>, Resource<
			java.util.List<EventItemModel>>>() {
	    @Override
	    public Resource<List<EventItemModel>>
		    apply(Resource<DashboardEventsResponse> it) {
		Resource resource = it;
		return resource.map(new java.util.function.Function<DashboardEventsResponse,
			List<EventItemModel>>() {
		    @Override
		    public List<EventItemModel>
			    apply(DashboardEventsResponse result) {
			DashboardEventsResponse it = result;
			return toEventItems(it);
		    }
		});
	    }
	});
    }

    /**
     * A null response or null event list gives null, not an empty list; only a present list
     * reaches mapEvents, so its null check never fires from this path.
     */
    private final List<EventItemModel>
	    toEventItems(DashboardEventsResponse response) {
	return response != null && response.getEvents() != null ? this.mapEvents(response) :
		null;
    }

    // Converts every event to an item model, skipping events that have no displayable content.
    private final List<EventItemModel>
	    mapEvents(DashboardEventsResponse response) {
	List<Event> events = response.getEvents();
	if (events == null) {
	    Intrinsics.throwNpe();
	}
	EventItemModel item;

	// For example, events [marketing, bare, notification] give two items in that order, because
	// the bare one yields null from toEventItem.
	List<EventItemModel> items = new ArrayList<>();

	Iterator<Event> iterator = events.iterator();

	while (iterator.hasNext()) {
	    Event event = iterator.next();

	    item = this.toEventItem(event);

	    if (item != null)
		items.add(item);
	}

	return items;
    }

    /**
     * Marketing content takes precedence: an event carrying both is shown as marketing. Title,
     * event date and text content are required, and a null one throws NullPointerException through
     * throwNpe.
     */
    private final EventItemModel toEventItem(Event event) {
	Integer icon;
	String code;
	String title;
	String date;
	String message;
	if (event.getMarketingContent() != null) {
	    ContextualMarketingContent marketingContent = event
		    .getMarketingContent();
	    title = marketingContent.getTitle();
	    if (title == null) {
		Intrinsics.throwNpe();
	    }
	    date = event.getEventDate();
	    if (date == null) {
		Intrinsics.throwNpe();
	    }
	    message = marketingContent.getTextContent();
	    if (message == null) {
		Intrinsics.throwNpe();
	    }

	    return new EventItemModel(title, date, message, this
		    .iconForBannerType(marketingContent.getPlaceholderId()),
		    marketingContent);
	} else {
	    if (event.getAutomaticNotification() != null) {
		AutomaticNotification notification = event
			.getAutomaticNotification();
		title = notification.getTitle();
		if (title == null) {
		    Intrinsics.throwNpe();
		}
		date = event.getEventDate();
		if (date == null) {
		    Intrinsics.throwNpe();
		}

		// The description is not checked, so a notification item can carry a null message, unlike
		// a marketing item.
		message = notification.getDescription();
		ModuleEntry module = notification.getModule();

		// A missing module or module code falls back to the empty string, which matches no case
		// and so gives a null icon.
		if (module != null && (code = module.getCode()) != null)
		    icon = this.iconForCategory(code);
		else
		    icon = iconForCategory("");

		return new EventItemModel(title, date, message, icon,
			notification);
	    } else {
		return null;
	    }
	}
    }

    // Icon for the module an automatic notification belongs to.
    private final Integer iconForCategory(String category) {
	// A String switch compares with equals, so matching is case sensitive: "PAYMENTS" gives
	// R.drawable.payment, but "payments" gives null.
	switch (category) {
	    case "PAYMENTS":
		return R.drawable.payment;
	    case "ORDERS":
		return R.drawable.orders_management;
	    case "ADMINISTRATION":
		return R.drawable.administration;
	    case "IMPORT_EXPORT":
		return R.drawable.import_ic;
	    case "CHEQUES":
		return R.drawable.cheques;
	    case "DEPOSITS":
		return R.drawable.deposits;
	    default:
		return null;
	}
    }

    // Icon for the placeholder a marketing content is shown in.
    private final Integer iconForBannerType(String placeholderId) {
	// Any id other than the two listed yields null, leaving the item without an icon.
	switch (placeholderId) {
	    case "LOGIN_MESSAGE":
		return R.drawable.info;
	    case "DASHBOARD_BANNER":
		return R.drawable.ad;
	    default:
		return null;
	}
    }

    private final LiveData<Resource<DashboardEventsResponse>> fetchEvents() {
	LiveData<Boolean> trigger = this.eventsFetchingTrigger;

	// The Boolean passed to triggerEventsFetch is ignored; every value set, even a repeated one,
	// makes switchMap call getDashboardEvents again and follow the LiveData it returns.
	Function<Boolean, LiveData<Resource<DashboardEventsResponse>>> fetch = new
		Function<Boolean, LiveData<Resource<DashboardEventsResponse>>>() {
	    @Override
	    public LiveData<Resource<DashboardEventsResponse>> apply(Boolean input) {
		return eventsRepository.getDashboardEvents();
	    }
	};
	return Transformations.switchMap(trigger, fetch);
    }

    /**
     * Although declared after the methods, this field initializer runs right after the superclass
     * constructor and before the constructor body, so fetchEvents sees a non-null trigger.
     */
    private final MutableLiveData<Boolean> eventsFetchingTrigger = new MutableLiveData<>();

    public final boolean isEventsFetching() {
	// Before the first triggerEventsFetch call the trigger holds no value, and this throws
	// NullPointerException; afterwards it returns the flag last passed in.
	Boolean value = (Boolean) this.eventsFetchingTrigger.getValue();
	if (value == null) {
	    Intrinsics.throwNpe();
	}

	Intrinsics.checkExpressionValueIsNotNull(value, "eventsFetchingTrigger.value!!");
	return value.booleanValue();
    }

    public final void triggerEventsFetch(boolean accountChanged) {
	this.eventsFetchingTrigger.setValue(Boolean.valueOf(accountChanged));
    }

    @Inject
    public EventsViewModel(EventsRepository eventsRepository) {
	super((BaseRepository) eventsRepository);
	Intrinsics.checkParameterIsNotNull(eventsRepository, "eventsRepository");

	this.eventsRepository = eventsRepository;
	this.eventItems = this.fetchEventItems();

	// The shared mapper is used through its raw type; Transformations.map calls it with each item
	// Resource and receives a Boolean.
	Function successMapper = (Function) SuccessStatusMapper.INSTANCE;

	LiveData successData = Transformations.map((LiveData) this.eventItems, successMapper);
	Intrinsics.checkExpressionValueIsNotNull(successData, "Transformations.map(even\u2026 -> false\n        }\n    }");
	this.eventsSuccess = (LiveData) successData;
    }
}

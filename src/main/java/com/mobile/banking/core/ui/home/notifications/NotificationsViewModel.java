/*
 * Drives loading and searching of notification events. A period plus a query becomes an
 * events-page request, and a token plus a number becomes a search. Each is posted to its own
 * MutableLiveData, which switchMap turns into a repository LiveData for observers.
 * resolveDateRange turns LastWeek, CurrentMonth or CustomRange into two formatted date strings
 * using DateSelection and ValueFormatter. mapToItems converts a response into EventItemModel rows,
 * and updateNotifications caches them only while the current request has a blank query.
 * CustomRange requires both custom dates to be set before requestEvents.
 */
package com.mobile.banking.core.ui.home.notifications;

import android.os.Parcelable;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.contextualMarketing.ContextualMarketingContent;
import com.mobile.banking.core.data.model.servicesModel.events.pages.AutomaticNotification;
import com.mobile.banking.core.data.model.servicesModel.events.pages.Event;
import com.mobile.banking.core.data.model.servicesModel.events.pages.EventsFilter;
import com.mobile.banking.core.data.model.servicesModel.events.pages.EventsPagesRequest;
import com.mobile.banking.core.data.model.servicesModel.events.pages.EventsPagesResponse;
import com.mobile.banking.core.data.repository.EventsRepository;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.ui.home.presentationModel.EventItemModel;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public final class NotificationsViewModel extends ErrorAggregatingViewModel {
    private final EventsRepository eventsRepository;
    private final DateSelection serverDate;
    private final ValueFormatter formatterUtils;
    /**
     * Latest page request; while observed, every setValue, even of the same object, makes
     * eventsPages ask the repository again.
     */
    private final MutableLiveData<EventsPagesRequest> eventsPagesRequest;
    private final LiveData<Resource<EventsPagesResponse>> eventsPages;
    /**
     * Search token paired with the integer given to search; each new pair starts a new
     * searchEventsPages call.
     */
    private final MutableLiveData<Pair<String, Integer>> searchTokens;
    private final LiveData<Resource<EventsPagesResponse>> searchResults;
    /**
     * Custom period bounds in milliseconds; read only for CustomRange, and null until set.
     */
    private Long customDateFrom;
    private Long customDateTo;
    /**
     * Rows from the last unfiltered load; starts empty and is replaced only by
     * updateNotifications.
     */
    private List<EventItemModel> notificationItems = CollectionsKt.emptyList();

    @Inject
    public NotificationsViewModel(final EventsRepository eventsRepository, final DateSelection serverDate, final ValueFormatter formatterUtils) {
        this.eventsRepository = eventsRepository;
        this.serverDate = serverDate;
        this.formatterUtils = formatterUtils;
        eventsPagesRequest = new MutableLiveData<>();
        // switchMap drops the previous repository LiveData whenever a new request arrives, so only
        // the latest request's result reaches observers.
        LiveData<Resource<EventsPagesResponse>> eventsPages = Transformations.switchMap(eventsPagesRequest, new Function() {
            @Override
            public final Object apply(Object request) {
                return loadPages((EventsPagesRequest) request);
            }
            
            public final LiveData<Resource<EventsPagesResponse>> loadPages(EventsPagesRequest eventsPagesRequest) {
                EventsRepository repository = NotificationsViewModel.this.eventsRepository;
                // Fails fast if a null request is posted.
                Intrinsics.checkExpressionValueIsNotNull(eventsPagesRequest, "it");
                return repository.getEventsPages(eventsPagesRequest);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(eventsPages, "Transformations.switchMa…EventsPages(it)\n        }");
        this.eventsPages = eventsPages;
        searchTokens = new MutableLiveData<>();
        LiveData<Resource<EventsPagesResponse>> searchResults = Transformations.switchMap(searchTokens, new Function() {
            @Override
            public final Object apply(Object tokenAndPage) {
                return searchPages((Pair) tokenAndPage);
            }

            public final LiveData<Resource<EventsPagesResponse>> searchPages(Pair<String, Integer> pair) {
                // The boxed number is unwrapped to int and passed with the token unchanged.
                return eventsRepository.searchEventsPages(pair.getFirst(), ((Number) pair.getSecond()).intValue());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(searchResults, "Transformations.switchMa…rst, it.second)\n        }");
        this.searchResults = searchResults;
    }

    public static final Companion Companion = new Companion(null);

    public final void setCustomDateFrom(Long dateFrom) {
        customDateFrom = dateFrom;
    }

    public final Long getCustomDateFrom() {
        return customDateFrom;
    }

    public final void setCustomDateTo(Long dateTo) {
        customDateTo = dateTo;
    }

    public final Long getCustomDateTo() {
        return customDateTo;
    }

    public final List<EventItemModel> getNotificationItems() {
        return notificationItems;
    }

    public final LiveData<Resource<EventsPagesResponse>> getEventsPages() {
        return eventsPages;
    }

    public final LiveData<Resource<EventsPagesResponse>> getSearchResults() {
        return searchResults;
    }

    public final void requestEvents(NotificationPeriod period, String query) {
        Intrinsics.checkParameterIsNotNull(period, "period");
        Intrinsics.checkParameterIsNotNull(query, "query");
        // Builds a fresh request each time from the period's (from, to) strings and the query; the
        // remaining filter slots stay null, and the last argument is an empty list.
        Pair<String, String> resolveDateRange = resolveDateRange(period);
        eventsPagesRequest.setValue(new EventsPagesRequest(new EventsFilter(null, resolveDateRange.getFirst(), null, resolveDateRange.getSecond(), null, 21, null), 1, query, CollectionsKt.emptyList()));
    }

    /**
     * Edits the query on the current request object and re-posts it, so the repository is queried
     * again with the same filter and the new query.
     */
    public final void applySearchQuery(String query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        EventsPagesRequest value = eventsPagesRequest.getValue();
        if (value != null) {
            value.setQuery(query);
        }
        eventsPagesRequest.setValue(value);
    }
    
    /**
     * Chooses the branch by equality with the shared INSTANCE objects and returns a (from, to)
     * pair of formatted dates.
     */
    private final Pair<String, String> resolveDateRange(NotificationPeriod period) {
        Pair pair;
        if (Intrinsics.areEqual(period, LastWeek.INSTANCE)) {
            pair = new Pair<>(formatDate(getOneWeekBackMillis()), formatDate(getTodayMillis()));
        } else if (Intrinsics.areEqual(period, CurrentMonth.INSTANCE)) {
            pair = new Pair<>(formatDate(getCurrentMonthFromMillis()), formatDate(getCurrentMonthToMillis()));
        } else if (Intrinsics.areEqual(period, CustomRange.INSTANCE)) {
            // Unboxing throws NullPointerException if either custom date was never set.
            pair = new Pair<>(formatDate(this.customDateFrom.longValue()), formatDate(this.customDateTo.longValue()));
        } else {
            // Reached only by a NotificationPeriod subclass other than these three.
            throw new NoWhenBranchMatchedException();
        }
        return pair;
    }
    
    private final long getCurrentMonthFromMillis() {
        // The month start is the "dateFrom" entry of the bounds map; a missing or null entry
        // throws through throwNpe.
        Object obj = this.serverDate.getMonthBounds().get("dateFrom");
        if (obj == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(obj, "serverDate.currentMonthR…e[ServerDate.DATE_FROM]!!");
        return ((Date) obj).getTime();
    }
    
    private final long getCurrentMonthToMillis() {
        // Same as above for the "dateTo" entry.
        Object obj = this.serverDate.getMonthBounds().get("dateTo");
        if (obj == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(obj, "serverDate.currentMonthRange[ServerDate.DATE_TO]!!");
        return ((Date) obj).getTime();
    }
    
    /**
     * Both ends of every range go through formatLongDate, so they share one string format.
     */
    private final String formatDate(long millis) {
        return formatterUtils.formatLongDate(Long.valueOf(millis));
    }
    
    /**
     * Week-back and today are read from the injected DateSelection calendars, not from the device
     * clock.
     */
    private final long getOneWeekBackMillis() {
        Calendar oneWeekBack = serverDate.getWeekAgoCalendar();
        Intrinsics.checkExpressionValueIsNotNull(oneWeekBack, "serverDate.oneWeekBack");
        return oneWeekBack.getTimeInMillis();
    }

    private final long getTodayMillis() {
        Calendar today = serverDate.getDateCalendar();
        Intrinsics.checkExpressionValueIsNotNull(today, "serverDate.today");
        return today.getTimeInMillis();
    }

    public final void search(String searchToken, int i) {
        Intrinsics.checkParameterIsNotNull(searchToken, "searchToken");
        // Posting the pair triggers searchEventsPages(searchToken, i) through the switchMap.
        searchTokens.setValue(new Pair<>(searchToken, Integer.valueOf(i)));
    }

    /**
     * Keeps only events carrying an automatic notification or marketing content and maps each kept
     * event to one row. When both are present, the automatic notification is used.
     */
    public final List<EventItemModel> mapToItems(EventsPagesResponse eventsPages) {
        Intrinsics.checkParameterIsNotNull(eventsPages, "eventsPages");
        List<Event> events = eventsPages.getEvents();
        List<Event> filter = new ArrayList<>();
        for (Object obj : events) {
            Event it = (Event) obj;
            if (it.getAutomaticNotification() != null || it.getMarketingContent() != null) filter.add(it);
        }
        List<Event> list = filter;
        // The list holds its elements, so the initial capacity is the filtered list's size.
        ArrayList<EventItemModel> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Event event : list) {
            AutomaticNotification automaticNotification = event.getAutomaticNotification();
            EventItemModel model;
            if (automaticNotification != null) {
                // A null title becomes "". A null module or module code becomes "", so
                // getCategoryIcon's string switch never receives null and returns no icon.
                model = new EventItemModel(automaticNotification.getTitle() != null ? automaticNotification.getTitle() : "", event.getEventDate(), automaticNotification.getDescription(), getCategoryIcon(automaticNotification.getModule() != null ? automaticNotification.getModule().getCode() != null ? automaticNotification.getModule().getCode() : "" : ""), (Parcelable) automaticNotification);
            } else {
                ContextualMarketingContent marketingContent = event.getMarketingContent();
                // Cannot be null here: the event passed the filter, and its automatic notification
                // is null, so its marketing content is set.
                if (marketingContent == null) {
                    Intrinsics.throwNpe();
                }
                String title = marketingContent.getTitle() != null ? marketingContent.getTitle() : "";
                String textContent = marketingContent.getTextContent();
                // Unlike the title, missing marketing text is not defaulted; it throws
                // NullPointerException.
                if (textContent == null) {
                    Intrinsics.throwNpe();
                }
                // Marketing rows always use the ad drawable and carry the content itself as the
                // Parcelable payload.
                model = new EventItemModel(title, event.getEventDate(), textContent, Integer.valueOf(R.drawable.ad), (Parcelable) marketingContent);
            }
            arrayList.add(model);
        }
        return arrayList;
    }

    /**
     * Exact, case-sensitive match on six module codes. For example, "PAYMENTS" gives the payment
     * drawable, while "payments" or "" gives null, meaning no icon.
     */
    private final Integer getCategoryIcon(String moduleCode) {
        switch (moduleCode) {
            case "PAYMENTS":
                return Integer.valueOf(R.drawable.payment);
            case "ORDERS":
                return Integer.valueOf(R.drawable.orders_management);
            case "ADMINISTRATION":
                return Integer.valueOf(R.drawable.administration);
            case "IMPORT_EXPORT":
                return Integer.valueOf(R.drawable.import_ic);
            case "CHEQUES":
                return Integer.valueOf(R.drawable.cheques);
            case "DEPOSITS":
                return Integer.valueOf(R.drawable.deposits);
            default:
                break;
        }
        return null;
    }

    /**
     * Month name of the DateSelection's calendar, formatted by ValueFormatter.
     */
    public final String getCurrentMonthName() {
        Calendar calendar = serverDate.createCalendar();
        Intrinsics.checkExpressionValueIsNotNull(calendar, "serverDate.calendarInstance");
        String formatMonthName = formatMonthName(calendar);
        Intrinsics.checkExpressionValueIsNotNull(formatMonthName, "formatToMonthName(serverDate.calendarInstance)");
        return formatMonthName;
    }

    private final String formatMonthName(Calendar calendar) {
        return formatterUtils.formatMonthName(calendar.getTime());
    }

    /**
     * Stores rows only when a request exists and its query is non-null and blank. For example, a
     * query of "" or "  " stores the list, while "abc" keeps the previous cache, so
     * search-filtered pages never replace the full list.
     */
    public final void updateNotifications(List<EventItemModel> notifications) {
        Intrinsics.checkParameterIsNotNull(notifications, "notifications");
        EventsPagesRequest value = eventsPagesRequest.getValue();
        if (value != null) {
            String query = value.getQuery();
            if (query != null) {
                boolean isBlank = StringsKt.isBlank(query);
                Boolean valueOf = Boolean.valueOf(isBlank);
                if (valueOf.booleanValue()) {
                    notificationItems = notifications;
                }
            }
        }
    }

    /**
     * Holder with no members beyond its constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

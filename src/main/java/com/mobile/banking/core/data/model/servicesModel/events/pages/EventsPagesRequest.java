/*
 * Gson request body for one page of an events search, combining an EventsFilter, an optional page
 * number, a query string and an optional sorting list. filter and query must be non-null at
 * construction, and query stays non-null because setQuery applies the same check, so the query can
 * be swapped on an existing request. equals, hashCode and toString cover all four fields.
 */
package com.mobile.banking.core.data.model.servicesModel.events.pages;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class EventsPagesRequest {

    @SerializedName("filter")
    private final EventsFilter filter;
    @SerializedName("page")
    private final Integer page;
    @SerializedName("query")
    private String query;
    @SerializedName("sorting")
    private final List<Object> sorting;

    public final String getQuery() {
        return this.query;
    }

    public final void setQuery(String str) {
        // Throws on null, keeping query non-null for the lifetime of the object.
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.query = str;
    }

    /**
     * page and sorting are not checked and may be null; they then hash as 0 and print as null.
     */
    public EventsPagesRequest(EventsFilter filter, Integer page, String query, List<Object> sorting) {
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        Intrinsics.checkParameterIsNotNull(query, "query");
        this.filter = filter;
        this.page = page;
        this.query = query;
        this.sorting = sorting;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EventsPagesRequest) {
                EventsPagesRequest eventsPagesRequest = (EventsPagesRequest) obj;
                if (Intrinsics.areEqual(this.filter, eventsPagesRequest.filter) && Intrinsics.areEqual(this.page, eventsPagesRequest.page) && Intrinsics.areEqual(this.query, eventsPagesRequest.query) && Intrinsics.areEqual(this.sorting, eventsPagesRequest.sorting)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds filter, page, query and sorting with multiplier 31, treating null as 0, so the
        // result depends on EventsFilter.hashCode.
        int i = 0;
        EventsFilter eventsFilter = this.filter;
        int filterHash = (eventsFilter != null ? eventsFilter.hashCode() : 0) * 31;
        Integer num = this.page;
        int pageHash = (filterHash + (num != null ? num.hashCode() : 0)) * 31;
        String str = this.query;
        int queryHash = (pageHash + (str != null ? str.hashCode() : 0)) * 31;
        List<Object> list = this.sorting;
        if (list != null) {
            i = list.hashCode();
        }
        return queryHash + i;
    }

    @Override
    public String toString() {
        return "EventsPagesRequest(filter=" + this.filter + ", page=" + this.page + ", query=" + this.query + ", sorting=" + this.sorting + ")";
    }
}

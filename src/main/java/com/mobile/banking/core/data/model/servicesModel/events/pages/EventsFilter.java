/*
 * Value object describing which events to fetch: company ids, a date range or named period, and
 * event types, serialized by Gson under matching keys. The no-argument constructor goes through
 * the mask constructor, which fills in defaults and passes them to the five-argument constructor
 * that stores the fields. equals, hashCode and toString compare, hash and print all five fields,
 * so two filters built from equal lists and strings are interchangeable as map keys.
 */
package com.mobile.banking.core.data.model.servicesModel.events.pages;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class EventsFilter {

    @SerializedName("companyIds")
    private final List<String> companyIds;
    @SerializedName("dateFrom")
    private String dateFrom;
    @SerializedName("datePeriod")
    private String datePeriod;
    @SerializedName("dateTo")
    private String dateTo;
    @SerializedName("types")
    private final List<String> types;

    public EventsFilter() {
        // Mask 31 sets all five bits, so companyIds and the three date strings become null and
        // types becomes an empty list rather than null.
        this(null, null, null, null, null, 31, null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public EventsFilter(List companyIds, String dateFrom, String datePeriod, String dateTo, List types, int mask, DefaultConstructorMarker marker) {
        // Bit 16 defaults types to an empty list, while bits 1 through 8 default to null; for
        // example, mask 6 keeps companyIds, dateTo and types but nulls dateFrom and datePeriod.
        this((mask & 1) != 0 ? (List) null : companyIds, (mask & 2) != 0 ? (String) null : dateFrom, (mask & 4) != 0 ? (String) null : datePeriod, (mask & 8) != 0 ? (String) null : dateTo, (mask & 16) != 0 ? CollectionsKt.emptyList() : types);
    }

    public EventsFilter(List<String> companyIds, String dateFrom, String datePeriod, String dateTo, List<String> types) {
        this.companyIds = companyIds;
        this.dateFrom = dateFrom;
        this.datePeriod = datePeriod;
        this.dateTo = dateTo;
        this.types = types;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EventsFilter) {
                EventsFilter eventsFilter = (EventsFilter) obj;
                if (Intrinsics.areEqual(this.companyIds, eventsFilter.companyIds) && Intrinsics.areEqual((Object) this.dateFrom, (Object) eventsFilter.dateFrom) && Intrinsics.areEqual((Object) this.datePeriod, (Object) eventsFilter.datePeriod) && Intrinsics.areEqual((Object) this.dateTo, (Object) eventsFilter.dateTo) && Intrinsics.areEqual(this.types, eventsFilter.types)) {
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
        // Folds the five fields in declaration order with multiplier 31, counting null as 0; the
        // default filter hashes to 1 because an empty List hashes to 1.
        int i = 0;
        List<String> list = this.companyIds;
        int companyIdsHash = (list != null ? list.hashCode() : 0) * 31;
        String from = this.dateFrom;
        int dateFromHash = (companyIdsHash + (from != null ? from.hashCode() : 0)) * 31;
        String period = this.datePeriod;
        int datePeriodHash = (dateFromHash + (period != null ? period.hashCode() : 0)) * 31;
        String to = this.dateTo;
        int dateToHash = (datePeriodHash + (to != null ? to.hashCode() : 0)) * 31;
        List<String> typeList = this.types;
        if (typeList != null) {
            i = typeList.hashCode();
        }
        return dateToHash + i;
    }

    @Override
    public String toString() {
        return "Filter(companyIds=" + this.companyIds + ", dateFrom=" + this.dateFrom + ", datePeriod=" + this.datePeriod + ", dateTo=" + this.dateTo + ", types=" + this.types + ")";
    }
}

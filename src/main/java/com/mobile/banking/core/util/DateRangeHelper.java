/*
 * Formats dates for display and fills date filters on request objects, using the injected
 * ValueFormatter for every string and DateSelection for the current calendar. The range methods
 * write formatted start and end values into the filter the request already holds, so that filter
 * must be present. findUpperValue maps an order status code to an uppercase display name taken
 * from the startup order states.
 */
package com.mobile.banking.core.util;

import com.mobile.banking.core.data.model.servicesModel.accounts.operations.pages.post.OperationsRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesRequest;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DateRangeHelper {

    private final ValueFormatter dateFormatter;

    private final DateSelection calendarProvider;

    @Inject
    public DateRangeHelper(ValueFormatter dateFormatter, DateSelection calendarProvider) {
        this.dateFormatter = dateFormatter;
        this.calendarProvider = calendarProvider;
    }

    public String currentDateString() {
        return dateFormatter.formatDisplayDate(calendarProvider.getDateCalendar().getTime());
    }

    public String yesterdayDateString() {
        Calendar yesterday = calendarProvider.createCalendar();
        // Calendar.add rolls over month and year boundaries, so 1 January yields 31 December of
        // the previous year.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return dateFormatter.formatDisplayDate(yesterday.getTime());
    }

    public void applyOrdersDateRange(
            OrdersPagesRequest orderRequest,
            Long startDate,
            Long endDate
    ) {
        orderRequest.getFilter().setDateFrom(
                dateFormatter.formatLongDate(startDate));
        orderRequest.getFilter().setDateTo(
                dateFormatter.formatLongDate(endDate));
    }


    public void applyPostDateRange(
            OperationsRequest request,
            Long startDate,
            Long endDate
    ) {
        request.getFilter().withDateFrom(
                dateFormatter.formatLongDate(startDate));
        request.getFilter().withDateTo(
                dateFormatter.formatLongDate(endDate));
    }

    public String findUpperValue(String status, List<StartupData.OrderState> orderStates) {
        String novoStatus = status.toUpperCase();
        //base por codigo
        if (orderStates == null) {
            return novoStatus;
        }

        // Each state's code is compared with the original status, not the uppercased one, and the
        // first match wins. With a state coded "pend" and named "Pending", "pend" returns
        // "PENDING", while an unmatched "x" returns "X".
        for (StartupData.OrderState orderState : orderStates) {
            if (orderState.getCode().equals(status)) {
                novoStatus = orderState.getName().toUpperCase();
                break;
            }
        }

        return novoStatus;
    }
}

package com.mobile.banking.core.security;

import java.text.SimpleDateFormat;

/**
 * The date formats of the app. The ISO display format may be null, and ValueFormatter then
 * gives null for ISO dates.
 */
public class DateFormats {

    private final SimpleDateFormat inputDateFormat;
    private final SimpleDateFormat displayDateFormat;
    private final SimpleDateFormat longDateFormat;
    private final SimpleDateFormat isoDateFormat;
    private final SimpleDateFormat isoDisplayFormat;
    private final SimpleDateFormat monthNameFormat;

    public DateFormats(SimpleDateFormat inputDateFormat, SimpleDateFormat displayDateFormat,
                       SimpleDateFormat longDateFormat, SimpleDateFormat isoDateFormat,
                       SimpleDateFormat isoDisplayFormat, SimpleDateFormat monthNameFormat) {
        this.inputDateFormat = inputDateFormat;
        this.displayDateFormat = displayDateFormat;
        this.longDateFormat = longDateFormat;
        this.isoDateFormat = isoDateFormat;
        this.isoDisplayFormat = isoDisplayFormat;
        this.monthNameFormat = monthNameFormat;
    }

    /** Dates as the server sends and takes them. */
    public SimpleDateFormat getInputDateFormat() {
        return inputDateFormat;
    }

    /** Dates as the screens show them. */
    public SimpleDateFormat getDisplayDateFormat() {
        return displayDateFormat;
    }

    /** Timestamps as charts and date ranges show them. */
    public SimpleDateFormat getLongDateFormat() {
        return longDateFormat;
    }

    /** ISO date-times as the server sends them. */
    public SimpleDateFormat getIsoDateFormat() {
        return isoDateFormat;
    }

    /** ISO date-times as the screens show them. */
    public SimpleDateFormat getIsoDisplayFormat() {
        return isoDisplayFormat;
    }

    public SimpleDateFormat getMonthNameFormat() {
        return monthNameFormat;
    }
}

/*
 * Singleton holding one mutable date that setDate overwrites in place. Each public method copies
 * it into a new Calendar in the default time zone, so callers can change the returned calendars
 * without touching the stored date. Month bounds and a week-ago calendar are derived from it.
 */
package com.mobile.banking.core.util;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DateSelection {

  private final Date date;

  // Dagger
  @Inject
  public DateSelection( ) {
    // Holds the construction time until setDate is called.
    this.date = new Date( );
  }

  public void setDate( final long date ) {
    this.date.setTime( date );
  }

  /**
   * A LinkedHashMap keeps "dateFrom" before "dateTo" when iterated, and both keep the stored time
   * of day. Example: the 15th of a 30-day month gives the 1st and the 30th.
   */
  public HashMap<String, Date> getMonthBounds( ) {
    final HashMap<String, Date> dates = new LinkedHashMap<>( );

    final Calendar calendar = createCalendar( );
    calendar.setTime( getDate( ) );
    calendar.set( Calendar.DATE, 1 );

    dates.put( "dateFrom", calendar.getTime( ) );
    calendar.set( Calendar.DAY_OF_MONTH, calendar.getActualMaximum( Calendar.DAY_OF_MONTH ) );

    dates.put( "dateTo", calendar.getTime( ) );

    return dates;
  }

  public Calendar createCalendar( ) {
    final Calendar calendar = Calendar.getInstance( );
    calendar.setTime( getDate( ) );

    return calendar;
  }

  private Date getDate( ) {
    return date;
  }

  public Calendar getDateCalendar( ) {
    final Calendar calendar = createCalendar( );
    calendar.setTime( getDate( ) );

    return calendar;
  }

  public Calendar getWeekAgoCalendar( ) {
    final Calendar weekAgoThan = createCalendar( );
    weekAgoThan.setTime( getDate( ) );
    // Subtracting six days gives a seven-day span that includes the stored day: from the 10th it
    // gives the 4th.
    weekAgoThan.add( Calendar.DATE, -6 );

    return weekAgoThan;
  }

}

/*
 * Singleton period spanning from one week back through today.
 */
package com.mobile.banking.core.ui.home.notifications;

public final class LastWeek extends NotificationPeriod {

    public static final LastWeek INSTANCE = new LastWeek();

    private LastWeek() {
        super(null);
    }

}

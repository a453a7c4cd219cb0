/*
 * Singleton period that the view model resolves to the DateSelection month bounds.
 */
package com.mobile.banking.core.ui.home.notifications;

public final class CurrentMonth extends NotificationPeriod {

    public static final CurrentMonth INSTANCE = new CurrentMonth();

    private CurrentMonth() {
        super(null);
    }

}

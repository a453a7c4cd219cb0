/*
 * Singleton period whose bounds come from the view model's stored custom dates.
 */
package com.mobile.banking.core.ui.home.notifications;

public final class CustomRange extends NotificationPeriod {

    public static final CustomRange INSTANCE = new CustomRange();

    private CustomRange() {
        super(null);
    }

}

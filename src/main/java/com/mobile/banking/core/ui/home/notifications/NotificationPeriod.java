/*
 * Base for the period singletons; subclasses reach the private constructor by passing null to the
 * marker constructor.
 */
package com.mobile.banking.core.ui.home.notifications;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NotificationPeriod {

    private NotificationPeriod() {
    }

    public NotificationPeriod(DefaultConstructorMarker marker) {
        this();
    }

}

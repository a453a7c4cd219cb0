/*
 * Maps authorization status names to a pair of resources, a text color and a background drawable.
 * fromString turns a name into a constant, and unknown names are logged and fall back to
 * NON_SPECIFIED. NON_SPECIFIED shares its resources with WORKING_VERSION.
 */
package com.mobile.banking.core.ui.authorization;

import com.mobile.banking.core.R;
import com.mobile.banking.core.util.base.CrashlyticsLogger;

public enum AuthorizationStatus {
    WORKING_VERSION(R.color.authorization_status_text_default_color, R.drawable.authorization_status_default),
    SAVED(R.color.authorization_status_text_saved_color, R.drawable.authorization_status_saved),
    APPROVED(R.color.authorization_status_text_approved_color, R.drawable.authorization_status_approved),
    REJECTED(R.color.authorization_status_text_rejected_color, R.drawable.authorization_status_rejected),
    WAITING(R.color.authorization_status_text_waiting_color, R.drawable.authorization_status_waiting),
    PENDING_APPROVAL(R.color.authorization_status_text_pending_approval_color, R.drawable.authorization_status_pending_approval),
    DELETED(R.color.authorization_status_text_deleted_color, R.drawable.authorization_status_deleted),
    CANCELLED(R.color.authorization_status_text_cancelled_color, R.drawable.authorization_status_cancelled),
    SENT_TO_EXECUTION(R.color.authorization_status_text_sent_to_execution_color, R.drawable.authorization_status_sent_to_execution),
    EXECUTED(R.color.authorization_status_text_executed_color, R.drawable.authorization_status_executed),
    PENDING_EXECUTION(R.color.authorization_status_text_pending_execution_color, R.drawable.authorization_status_pending_execution),
    PARTIALLY_EXECUTED(R.color.authorization_status_text_partially_executed_color, R.drawable.authorization_status_partialy_executed),
    FUTURE_DATE(R.color.authorization_status_text_future_date_color, R.drawable.authorization_status_future_date),
    NON_SPECIFIED(R.color.authorization_status_text_default_color, R.drawable.authorization_status_default);

    /**
     * Resource ids stored boxed and set only by the constructor.
     */
    private Integer textColor;
    private Integer stateBackground;

    AuthorizationStatus(Integer textColor, Integer stateBackground) {
        this.textColor = textColor;
        this.stateBackground = stateBackground;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public Integer getStateBackground() {
        return stateBackground;
    }

    /**
     * Matching is by exact, case-sensitive constant name. "APPROVED" gives APPROVED, while
     * "approved" or an unlisted name makes valueOf throw; the exception is logged and
     * NON_SPECIFIED is returned. A null value makes valueOf throw NullPointerException, which this
     * catch does not handle.
     */
    public static AuthorizationStatus fromString(String value) {
        try {
            return AuthorizationStatus.valueOf(value);
        } catch (IllegalArgumentException ex) {
            CrashlyticsLogger.logError(ex);
        }
        return NON_SPECIFIED;
    }
}

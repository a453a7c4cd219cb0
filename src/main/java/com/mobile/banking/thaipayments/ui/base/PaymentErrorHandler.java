/*
 * Sends an HTTP error from a payment screen to the right handling. A 422 response hides the
 * loading indicator and is acted on by its message key, while every other status goes to the
 * activity's onError.
 */
package com.mobile.banking.thaipayments.ui.base;

import com.mobile.banking.app.R;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.ui.payments.base.PaymentErrorHandlerKt;
import com.mobile.banking.core.util.base.BaseActivity;

public final class PaymentErrorHandler {

    public static final void handle(BaseActivity activity, HttpException errorMessage) {
        if (errorMessage.getCode() == 422) {
            activity.hideLoading();
            // 422 errors are dispatched by their message key
            String message = errorMessage.getErrorMessage();
            if (message != null) {
                // The hash test picks a branch and equals then confirms the key, so only an exact
                // match of one of the two keys acts; a null message or any other 422 message
                // returns with nothing shown.
                int hashCode = message.hashCode();
                if (hashCode != -1907866752) {
                    if (hashCode == -47911245 && message.equals("payments.action-failed")) {
                        PaymentErrorHandlerKt.handleError(activity, errorMessage);
                        return;
                    }
                    return;
                }
                if (message.equals("payments.fee-error")) {
                    activity.showErrorSnackbar(activity.getString(R.string.payment_fee_error));
                    return;
                }
                return;
            }
            return;
        }
        activity.onError(errorMessage);
    }
}

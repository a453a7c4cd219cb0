/*
 * Static helpers for network failures: classifying errors by HTTP status code, showing a
 * no-connection snackbar on a BaseActivity, and spotting a timeout wrapped in an HttpException.
 */
package com.mobile.banking.core.util;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.util.base.BaseActivity;

import java.net.SocketTimeoutException;

public final class NetworkErrors {

    public static boolean isRetryableError(final Throwable error) {
        if (error instanceof HttpException) {
            final HttpException httpError = (HttpException) error;
            // Only an HttpException with status 420, 403, 401, 422 or 410 gives true; every other
            // throwable, null included, gives false.
            return (httpError.getCode() == 420) || (httpError.getCode() == 403) || (httpError.getCode() == 401) ||
                   (httpError.getCode() == 422) || (httpError.getCode() == 410);
        }
        return false;
    }

    public static void showNoInternetMessage(final BaseActivity activity) {
        final String part1 = activity.getString(R.string.activation_error_header_5);
        final String part2 = activity.getString(R.string.all_no_internet_connection_part2);
        // The two strings are joined with no separator, so any spacing must come from the
        // resources.
        activity.showErrorSnackbar(part1 + part2 );
    }

    public static boolean isTimeoutException(final HttpException httpError) {
        // Only the direct cause is checked; a timeout nested deeper is not found.
        return (httpError != null) && (httpError.getCause() != null)
                && (httpError.getCause() instanceof SocketTimeoutException);
    }
}

/*
 * Static facade that reports errors to Crashlytics with custom keys and also logs them through
 * Timber. init stores one context for the process, used only to read the network type.
 * logNetworkError and logException need that context and throw IllegalStateException without it,
 * while logError and logMessage never touch it. Before each report, resetErrorKeys clears all six
 * keys so values from an earlier report do not carry into the next one.
 */
package com.mobile.banking.core.util.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.mobile.banking.core.data.errors.ApiException;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.util.secured.device.DeviceInfo;
import com.mobile.banking.core.util.ext.StringExtensions;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * This class logs exceptions to crashlytics.
 */
public final class CrashlyticsLogger {

    @SuppressLint("StaticFieldLeak")
    private static CrashlyticsLogger instance;
    private final Context context;

    private CrashlyticsLogger(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        // The first context wins and later calls are ignored. A null context throws
        // NullPointerException.
        if (instance == null) {
            instance = new CrashlyticsLogger(Objects.requireNonNull(context));
        }
    }

    public static void logNetworkError(HttpException e) {
        ensureInitialized();
        resetErrorKeys();
        // The URL key holds the short label from buildUrlLabel, not the full address.
        setCustomKey("URL", buildUrlLabel(e));
        setCustomKey("HTTP_STATUS", String.valueOf(e.getCode()));
        setCustomKey("ERROR_CODE", e.getErrorMessage());
        setCustomKey("TRACKING_ID", e.getTrackingId());
        setCustomKey("NETWORK_TYPE", DeviceInfo.getNetworkType(instance.context));
        setCustomKey("TIME", Calendar.getInstance().getTime().toString());
        // The report wraps the HttpException's cause, not the HttpException itself.
        Crashlytics.logException(new ApiException(e.getCause()));
        timber.log.Timber.e(e.getCause());
    }

    /**
     * Builds a short lowercase label from the URL. Segments ["x", "accounts", "card-list", "123"]
     * give the first two characters of the request method plus "ac" and "ca-li". The first segment, segments under 2
     * characters and numeric segments are skipped. An empty URL gives "".
     */
    private static String buildUrlLabel(HttpException e) {
        if (TextUtils.isEmpty(e.getUrl())) {
            return "";
        }

        List<String> pathSegments = e.getResponse().raw().request().url().pathSegments();
        StringBuilder urlLabelBuilder = new StringBuilder();
        // Takes the first two letters of the request method, so GET becomes ge after the final
        // lowercasing.
        urlLabelBuilder.append(e.getResponse().raw().request().method().substring(0, 2));

        for (int i = 1; i < pathSegments.size(); i++) {
            String part = pathSegments.get(i);
            if (part.length() < 2 || StringExtensions.isNumber(part)) {
                continue;
            }
            urlLabelBuilder.append(part.substring(0, 2));
            appendSegment(part, urlLabelBuilder);
        }

        return urlLabelBuilder.toString().toLowerCase();
    }

    private static void appendSegment(String part, StringBuilder urlLabelBuilder) {
        // Appends the first hyphen and up to two characters after it. card-list adds -li, a-b adds
        // -b, and later hyphens are ignored.
        if (part.contains("-")) {
            urlLabelBuilder
                    .append(part.substring(part.indexOf("-"), Math.min(part.indexOf("-") + 3, part.length())));
        }
    }

    public static void logException(Throwable throwable) {
        ensureInitialized();
        resetErrorKeys();
        setCustomKey("URL", throwable.getMessage());
        // Errors reported this way carry status 200 and the throwable's message in the URL key.
        setCustomKey("HTTP_STATUS", String.valueOf(200));
        setCustomKey("NETWORK_TYPE", DeviceInfo.getNetworkType(instance.context));
        setCustomKey("TIME", Calendar.getInstance().getTime().toString());
        Crashlytics.logException(throwable);
    }

    public static void logError(Throwable throwable) {
        // Needs no init. All keys are cleared and only TIME is set.
        resetErrorKeys();
        setCustomKey("TIME", Calendar.getInstance().getTime().toString());
        Crashlytics.logException(throwable);
        timber.log.Timber.e(throwable);
    }

    public static void logMessage(String message) {
        // Adds a line to the Crashlytics log without clearing keys or creating a report.
        Crashlytics.log(message);
        timber.log.Timber.w(message);
    }

    private static void ensureInitialized() {
        if (instance == null) {
            throw new IllegalStateException("CrashlyticsLogger should be initialized before use by calling \"init\" method.");
        }
    }

    private static void setCustomKey(String key, String value) {
        // Null and empty strings both clear the key by setting it to null.
        if (!TextUtils.isEmpty(value)) {
            Crashlytics.setString(key, value);
        } else {
            Crashlytics.setString(key, (String)null);
        }
    }

    private static void resetErrorKeys() {
        setCustomKey("URL", (String)null);
        setCustomKey("HTTP_STATUS", (String)null);
        setCustomKey("ERROR_CODE", (String)null);
        setCustomKey("TRACKING_ID", (String)null);
        setCustomKey("NETWORK_TYPE", (String)null);
        setCustomKey("TIME", (String)null);
    }
}

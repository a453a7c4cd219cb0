package com.mobile.banking.core.config;

/**
 * Build-time configuration: where the bank server is and who the app is.
 * The endpoint URL is getServerUrl() + getServerPort() + getContextPath() + getApiPath(), and it
 * ends with "/" so that the Retrofit paths ("mobile/...") follow it directly.
 */
public interface AppConfig {

    /** Scheme and host up to and including the ':' before the port, e.g. "http://127.0.0.1:". */
    String getServerUrl();

    /** Port as text; the SERVER_PORT preference overrides it when it is a number. */
    String getServerPort();

    /** Path of the server application, starting and ending with "/". */
    String getContextPath();

    /** Path of the API below the context path; with it the URL ends with "/". */
    String getApiPath();

    /** Application identifier; the platform id is "AND" + this. */
    String getAppId();

    /** Key passed to the SafetyNet attestation. */
    String getSafetyNetApiKey();

    /** Package name; the share FileProvider authority is this + ".shareProvider". */
    String getApplicationId();
}

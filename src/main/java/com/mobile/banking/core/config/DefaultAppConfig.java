package com.mobile.banking.core.config;

/**
 * Points the app at the bank server on this machine: "http://127.0.0.1:8080/" unless the
 * SERVER_PORT preference names another port. Documents given by the server as "/path" resolve
 * against getServerUrl() + getServerPort() + getContextPath().
 */
public class DefaultAppConfig implements AppConfig {

    @Override
    public String getServerUrl() {
        return "http://127.0.0.1:";
    }

    @Override
    public String getServerPort() {
        return "8080";
    }

    @Override
    public String getContextPath() {
        return "/";
    }

    @Override
    public String getApiPath() {
        return "";
    }

    @Override
    public String getAppId() {
        return "1";
    }

    @Override
    public String getSafetyNetApiKey() {
        return "local";
    }

    @Override
    public String getApplicationId() {
        return "com.mobile.banking.core";
    }
}

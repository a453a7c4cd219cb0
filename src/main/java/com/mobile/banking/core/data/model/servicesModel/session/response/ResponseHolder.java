/*
 * One injected instance shares a LoginResponse between the code that stores it and the code that
 * reads it.
 */
package com.mobile.banking.core.data.model.servicesModel.session.response;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the last login response in memory.
 */
@Singleton
public class ResponseHolder {

    private LoginResponse response;

    @Inject
    public ResponseHolder() {}

    public LoginResponse getResponse() {
        return response;
    }
    public void setResponse(LoginResponse response) {
        this.response = response;
    }

    /**
     * After this call getResponse returns null, just as it does before any setResponse.
     */
    public void clearResponse() {
        response = null;
    }
}

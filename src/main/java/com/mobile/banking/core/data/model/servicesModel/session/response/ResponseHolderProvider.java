/*
 * Factory for ResponseHolder: get() delegates to createResponseHolder, which returns a new holder
 * on each call, while getInstance hands out the single provider kept in a static field.
 */
package com.mobile.banking.core.data.model.servicesModel.session.response;

import dagger.internal.Factory;

public final class ResponseHolderProvider implements Factory {
    private static final ResponseHolderProvider instance = new ResponseHolderProvider();

    @Override
    public Object get() {
        return createResponseHolder();
    }

    public ResponseHolder createResponseHolder() {
        return new ResponseHolder();
    }

    public static ResponseHolderProvider getInstance() {
        return instance;
    }
}

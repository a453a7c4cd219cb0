/*
 * Dagger factory for PaymentsCardService with no dependencies: get delegates to create, each call
 * makes a new instance, and the factory itself is one shared constant.
 */
package com.mobile.banking.core.data.model.servicesModel.payments.accounts.card;

import dagger.internal.Factory;

public final class PaymentsCardServiceFactory implements Factory {
    private static final PaymentsCardServiceFactory INSTANCE = new PaymentsCardServiceFactory();

    @Override
    public Object get() {
        return create();
    }

    public PaymentsCardService create() {
        return new PaymentsCardService();
    }

    public static PaymentsCardServiceFactory getInstance() {
        return INSTANCE;
    }
}

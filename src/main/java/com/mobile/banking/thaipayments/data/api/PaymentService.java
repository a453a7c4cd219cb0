/*
 * Binds PaymentApi to the ServiceHolder base: the constructor passes the interface class and the
 * injected ServiceBuilder upward, and @Singleton keeps one instance per component.
 */
package com.mobile.banking.thaipayments.data.api;

import com.mobile.banking.core.data.cookies.ServiceBuilder;
import com.mobile.banking.core.data.cookies.ServiceHolder;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PaymentService extends ServiceHolder<PaymentApi> {

    @Inject
    public PaymentService(ServiceBuilder serviceBuilder) {
        super(PaymentApi.class, serviceBuilder);
    }

}

/*
 * Supplies PaymentsTypesCache instances through the Factory interface, with one shared factory
 * returned by getInstance.
 */
package com.mobile.banking.core.data.model.servicesModel.payments.types;

import dagger.internal.Factory;

public final class PaymentsTypesCacheFactory implements Factory<PaymentsTypesCache> {

	private static final PaymentsTypesCacheFactory INSTANCE = new PaymentsTypesCacheFactory();

	@Override
	public PaymentsTypesCache get() {
		// Delegates to newCache, so each call yields a distinct cache that holds no response.
		return newCache();
	}

	public PaymentsTypesCache newCache() {
		return new PaymentsTypesCache();
	}

	public static PaymentsTypesCacheFactory getInstance() {
		return INSTANCE;
	}
}

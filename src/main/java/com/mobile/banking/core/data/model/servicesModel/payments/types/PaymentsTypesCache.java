/*
 * Holds one payment-types response in memory for later reads; setResponse replaces it and clear
 * sets it back to null.
 */
package com.mobile.banking.core.data.model.servicesModel.payments.types;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PaymentsTypesCache {

	private PaymentsTypesResponse response;

	@Inject
	public PaymentsTypesCache() {
	}

	public PaymentsTypesResponse getResponse() {
		return response;
	}

	/**
	 * False when no response is held, its list is null, or the list is empty.
	 */
	public boolean hasPaymentTypes() {
		return response != null && response.getPaymentTypes() != null && !response.getPaymentTypes().isEmpty();
	}

	public void setResponse(PaymentsTypesResponse response) {
		this.response = response;
	}

	public void clear() {
		this.response = null;
	}
}

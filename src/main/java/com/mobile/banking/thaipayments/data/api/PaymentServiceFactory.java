/*
 * Builds PaymentService objects for dependency injection from a ServiceBuilder provider. Both get
 * and newInstance create a new service on every call, asking the provider for a ServiceBuilder at
 * that moment rather than when the factory is constructed.
 */
package com.mobile.banking.thaipayments.data.api;

import com.mobile.banking.core.data.cookies.ServiceBuilder;

import javax.inject.Provider;

public final class PaymentServiceFactory implements dagger.a.c_2 {
  private final Provider<ServiceBuilder> serviceBuilderProvider;

  public PaymentServiceFactory(Provider<ServiceBuilder> serviceBuilderProvider) {
    this.serviceBuilderProvider = serviceBuilderProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public static PaymentServiceFactory create(Provider<ServiceBuilder> serviceBuilderProvider) {
    return new PaymentServiceFactory(serviceBuilderProvider);
  }

  public PaymentService newInstance() {
    return new PaymentService(serviceBuilderProvider.get());
  }
}

/*
 * Stateless factory: create() returns one static instance, and each get() or newInstance()
 * constructs a new ServiceRequestRepository.
 */
package com.mobile.banking.core.data.repository;

public final class ServiceRequestRepositoryFactory implements dagger.a.c_2 {
  private static final ServiceRequestRepositoryFactory INSTANCE = new ServiceRequestRepositoryFactory();

  @Override
  public Object get() {
    return newInstance();
  }

  public ServiceRequestRepository newInstance() {
    return new ServiceRequestRepository();
  }

  public static ServiceRequestRepositoryFactory create() {
    return INSTANCE;
  }
}

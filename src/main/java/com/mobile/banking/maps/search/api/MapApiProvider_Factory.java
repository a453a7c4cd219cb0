/*
 * Builds MapApiProvider instances from a Provider of ServiceBuilder. get() and createInstance()
 * resolve the client provider at call time and return a new MapApiProvider on every call. The
 * static create() only wraps the client provider.
 */
package com.mobile.banking.maps.search.api;

import com.mobile.banking.core.data.cookies.ServiceBuilder;

import javax.inject.Provider;

public final class MapApiProvider_Factory implements dagger.a.c_2 {
  private final Provider<ServiceBuilder> clientProvider;

  public MapApiProvider_Factory(Provider<ServiceBuilder> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    return createInstance();
  }

  public MapApiProvider createInstance() {
    return new MapApiProvider(clientProvider.get());
  }

  public static MapApiProvider_Factory create(Provider<ServiceBuilder> clientProvider) {
    return new MapApiProvider_Factory(clientProvider);
  }
}

/*
 * Builds OptionLookup objects for dependency injection: get and createInstance both construct a
 * new OptionLookup on every call, passing whatever ChargesHolder the provider returns at that
 * moment.
 */
package com.mobile.banking.thaipayments.routing;

import com.mobile.banking.thaipayments.data.dto.charges.ChargesHolder;

import javax.inject.Provider;

public final class OptionLookupFactory implements dagger.internal.Factory {
  private final Provider<ChargesHolder> dtoProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public OptionLookupFactory(Provider<ChargesHolder> dtoProvider) {
    this.dtoProvider = dtoProvider;
  }

  public OptionLookup createInstance() {
    return new OptionLookup(dtoProvider.get());
  }

  public static OptionLookupFactory create(Provider<ChargesHolder> dtoProvider) {
    return new OptionLookupFactory(dtoProvider);
  }
}

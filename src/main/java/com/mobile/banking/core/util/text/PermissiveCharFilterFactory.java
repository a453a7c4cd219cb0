/*
 * A Dagger factory that creates a new PermissiveCharFilter on each get; create returns the single
 * shared factory.
 */
package com.mobile.banking.core.util.text;

import dagger.internal.Factory;

public final class PermissiveCharFilterFactory implements Factory {
  private static final PermissiveCharFilterFactory INSTANCE = new PermissiveCharFilterFactory();

  @Override
  public Object get() {
    return createInstance();
  }

  public PermissiveCharFilterFactory() {
  }

  public PermissiveCharFilter createInstance() {
    return new PermissiveCharFilter();
  }

  public static PermissiveCharFilterFactory create() {
    return INSTANCE;
  }
}

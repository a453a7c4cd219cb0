/*
 * A Dagger factory for BasicCharFilter whose get and createInstance each build a new filter.
 */
package com.mobile.banking.core.util.text;

import dagger.internal.Factory;

public final class BasicCharFilterFactory implements Factory {
  /**
   * A single shared factory, handed out by create.
   */
  private static final BasicCharFilterFactory INSTANCE = new BasicCharFilterFactory();

  @Override
  public Object get() {
    return createInstance();
  }

  public BasicCharFilterFactory() {
  }

  public BasicCharFilter createInstance() {
    return new BasicCharFilter();
  }

  public static BasicCharFilterFactory create() {
    return INSTANCE;
  }
}

/*
 * Supplies DisplayNameHolder through get() and create(); the shared factory from getInstance
 * builds a new holder on each call.
 */
package com.mobile.banking.core.util;

public final class DisplayNameHolderFactory implements dagger.a.c_2 {
  private static final DisplayNameHolderFactory INSTANCE = new DisplayNameHolderFactory();

  @Override
  public Object get() {
    return create();
  }

  public DisplayNameHolder create() {
    return new DisplayNameHolder();
  }

  public static DisplayNameHolderFactory getInstance() {
    return INSTANCE;
  }
}

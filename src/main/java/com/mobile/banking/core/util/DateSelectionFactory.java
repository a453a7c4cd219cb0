/*
 * Supplies DateSelection through get() and create(); the shared factory from getInstance builds a
 * new object on each call.
 */
package com.mobile.banking.core.util;

public final class DateSelectionFactory implements dagger.a.c_2 {
  private static final DateSelectionFactory INSTANCE = new DateSelectionFactory();

  @Override
  public Object get() {
    return create();
  }

  public DateSelection create() {
    return new DateSelection();
  }

  public static DateSelectionFactory getInstance() {
    return INSTANCE;
  }
}

/*
 * Reuses one factory instance, but get and newInstance each build a new ChargesHolder with no
 * charges stored; sharing depends on the injection scope.
 */
package com.mobile.banking.thaipayments.data.dto.charges;

public final class ChargesHolderFactory implements dagger.a.c_2 {
  private static final ChargesHolderFactory INSTANCE = new ChargesHolderFactory();

  @Override
  public Object get() {
    return newInstance();
  }

  public static ChargesHolderFactory create() {
    return INSTANCE;
  }

  public ChargesHolder newInstance() {
    return new ChargesHolder();
  }
}

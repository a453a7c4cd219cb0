/*
 * Hands out Base64Validator objects through get() and create(); getInstance shares one factory,
 * but each call builds a new validator.
 */
package com.mobile.banking.core.util;

public final class Base64ValidatorFactory implements dagger.a.c_2 {
  private static final Base64ValidatorFactory INSTANCE = new Base64ValidatorFactory();

  @Override
  public Object get() {
    return create();
  }

  public Base64Validator create() {
    return new Base64Validator();
  }

  public static Base64ValidatorFactory getInstance() {
    return INSTANCE;
  }
}

/*
 * Shares one stateless factory instance, yet get and newInstance each construct a new
 * BankAccountHolder; sharing one holder depends on the injection scope.
 */
package com.mobile.banking.thaipayments.data.dto.bankaccount;

public final class BankAccountHolderFactory implements dagger.a.c_2 {
  private static final BankAccountHolderFactory INSTANCE = new BankAccountHolderFactory();

  @Override
  public Object get() {
    return newInstance();
  }

  public static BankAccountHolderFactory create() {
    return INSTANCE;
  }

  public BankAccountHolder newInstance() {
    return new BankAccountHolder();
  }
}

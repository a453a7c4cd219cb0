/*
 * Supplies AccountHolder objects to Dagger. create always returns the one shared factory, but each
 * call to get or newInstance builds a new holder.
 */
package com.mobile.banking.core.data.model.servicesModel.account;

import dagger.internal.Factory;

public final class AccountHolderFactory implements Factory<AccountHolder> {
  private static final AccountHolderFactory INSTANCE = new AccountHolderFactory();

  @Override
  public AccountHolder get() {
    return newInstance();
  }

  public AccountHolder newInstance() {
    return new AccountHolder();
  }

  public static AccountHolderFactory create() {
    return INSTANCE;
  }
}

/*
 * create always returns the one shared factory instance, but get and newInstance construct a new
 * AccountHistoryMapper on every call.
 */
package com.mobile.banking.core.ui.accounts.operations.history;

import dagger.a.c_2;

public final class AccountHistoryMapperFactory implements c_2<AccountHistoryMapper> {
  private static final AccountHistoryMapperFactory INSTANCE = new AccountHistoryMapperFactory();

  @Override
  public AccountHistoryMapper get() {
    return newInstance();
  }

  public static AccountHistoryMapperFactory create() {
    return INSTANCE;
  }

  public AccountHistoryMapper newInstance() {
    return new AccountHistoryMapper();
  }
}

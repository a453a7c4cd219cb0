/*
 * Dagger factory for ItemRepository. create() always returns the one shared INSTANCE, while each
 * provide() builds a new repository.
 */
package com.mobile.banking.core.data.repository;

import dagger.a.c_2;

public final class ItemRepositoryFactory implements c_2 {
  private static final ItemRepositoryFactory INSTANCE = new ItemRepositoryFactory();

  @Override
  public Object get() {
    return provide();
  }

  public ItemRepository provide() {
    return new ItemRepository();
  }

  public static ItemRepositoryFactory create() {
    return INSTANCE;
  }
}

/*
 * Stateless factory for CardRepository: create() returns one shared instance, while each get() or
 * newInstance() builds a new repository.
 */
package com.mobile.banking.core.data.repository;

public final class CardRepositoryFactory implements dagger.a.c_2 {
  private static final CardRepositoryFactory INSTANCE = new CardRepositoryFactory();

  @Override
  public Object get() {
    return newInstance();
  }

  public CardRepository newInstance() {
    return new CardRepository();
  }

  public static CardRepositoryFactory create() {
    return INSTANCE;
  }
}

/*
 * Dagger factory for the view model: get() builds a new PaymentsMoreViewModel on each call, while
 * create() returns one shared factory.
 */
package com.mobile.banking.core.ui.payments.base.more;

public final class PaymentsMoreViewModel_Factory implements dagger.a.c_2 {
  private static final PaymentsMoreViewModel_Factory INSTANCE = new PaymentsMoreViewModel_Factory();

  @Override
  public PaymentsMoreViewModel get() {
    return provideInstance();
  }

  public PaymentsMoreViewModel provideInstance() {
    return new PaymentsMoreViewModel();
  }

  public static PaymentsMoreViewModel_Factory create() {
    return INSTANCE;
  }
}

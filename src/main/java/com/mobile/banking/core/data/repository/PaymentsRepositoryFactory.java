/*
 * Builds PaymentsRepository instances for dependency injection from five providers: the service
 * holder and the four cache objects. get() and newPaymentsRepository() both construct a new
 * repository and call each provider once per construction. create() is a static shorthand for the
 * constructor.
 */
package com.mobile.banking.core.data.repository;

import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.card.PaymentsCardService;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.PaymentAccountsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.ScheduleHolder;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesCache;

import javax.inject.Provider;

public final class PaymentsRepositoryFactory implements dagger.a.c_2 {
  private final Provider<ApiServiceHolder> dataSourceProvider;

  private final Provider<PaymentsTypesCache> paymentTypesModelProvider;

  /**
   * Supplies the PaymentAccountsResponse that becomes the debitable accounts cache, the third
   * constructor argument.
   */
  private final Provider<PaymentAccountsResponse> paymentModelBProvider;

  /**
   * Supplies the ScheduleHolder that becomes the working days cache, the fourth constructor
   * argument.
   */
  private final Provider<ScheduleHolder> paymentModelCProvider;

  /**
   * Supplies the PaymentsCardService that becomes the creditable accounts cache, passed last.
   */
  private final Provider<PaymentsCardService> paymentModelAProvider;

  public PaymentsRepositoryFactory(Provider<ApiServiceHolder> dataSourceProvider, Provider<PaymentsTypesCache> paymentTypesModelProvider, Provider<PaymentAccountsResponse> paymentModelBProvider, Provider<ScheduleHolder> paymentModelCProvider, Provider<PaymentsCardService> paymentModelAProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.paymentTypesModelProvider = paymentTypesModelProvider;
    this.paymentModelBProvider = paymentModelBProvider;
    this.paymentModelCProvider = paymentModelCProvider;
    this.paymentModelAProvider = paymentModelAProvider;
  }

  @Override
  public Object get() {
    return newPaymentsRepository();
  }

  public PaymentsRepository newPaymentsRepository() {
    // Arguments follow the constructor order, not the A, B, C naming; since all five parameter
    // types differ, a misplaced argument fails to compile.
    return new PaymentsRepository(dataSourceProvider.get(), paymentTypesModelProvider.get(), paymentModelBProvider.get(), paymentModelCProvider.get(), paymentModelAProvider.get());
  }

  public static PaymentsRepositoryFactory create(Provider<ApiServiceHolder> dataSourceProvider, Provider<PaymentsTypesCache> paymentTypesModelProvider, Provider<PaymentAccountsResponse> paymentModelBProvider, Provider<ScheduleHolder> paymentModelCProvider, Provider<PaymentsCardService> paymentModelAProvider) {
    return new PaymentsRepositoryFactory(dataSourceProvider, paymentTypesModelProvider, paymentModelBProvider, paymentModelCProvider, paymentModelAProvider);
  }
}
